/*
 * A fragment screen that lists command items, colours its add button by the chosen theme, and
 * offers menu actions to check the command line, export a record file or create a database.
 * onAttach takes the listener interfaces from the host context. onCreateView builds the list, the
 * view-model observer and the button listeners. onCreateMenu scans CommandLineData.txt to decide
 * which menu items are enabled. onMenuItemSelected reads that file again, builds a command-line
 * string and a database name from it, then either shows validation snackbars, hands off to
 * MainActivity for a CSV export, or opens a confirm dialog. Checked exceptions in both menu
 * callbacks are rethrown unchanged through sneakyThrow.
 */
package selvevel.inagakih.customin;

import text.ChoiceItem;
import text.StringUtils;

import kotlin.text.Charsets;

import kotlin.Lazy;

import androidx.core.view.MenuProvider;

import app.ui.ActionClickListener;
import app.ui.CommandListAdapter;
import app.ui.CommandLineListener;
import app.ui.ConfirmDialogFragment;
import app.ui.ConsumeLongClickListener;
import app.ui.CreateDbFromCsv;
import app.ui.ExportRecordListener;
import app.ui.ExportRunnable;
import app.ui.FilterCallback;
import app.ui.FragmentOwnerProvider;
import app.ui.ItemTypeHandler;
import app.ui.ListObserver;
import app.ui.MultiHandler;
import app.ui.RecordDatabaseKt;
import app.ui.RecordViewModel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CommandItemLongClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fragment.BaseFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import kotlin.io.TextStreamsKt;

import android.preference.PreferenceManager;

import app.ui.CommandItemClickListener;
import selvevel.inagakih.customin.databinding.FragmentCreateBinding;

import dialogs.DialogArgumentsBuilder;

import runtime.CounterHolder;
import internal.FlagHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * The fragment registers itself as a MenuProvider in onCreateView, tied to the view lifecycle
 * owner, so the menu callbacks below only run while the view exists.
 */
public final class CreateFragment extends BaseFragment implements MenuProvider {
    public CommandLineListener commandLineListener;
    /**
     * Created in onCreateView and reused there to attach both item listeners; accessing it before
     * that throws the uninitialized-property exception.
     */
    public CommandListAdapter commandListAdapter;
    /**
     * Theme colour strings, indexed by an int read from shared preferences; onMenuItemSelected
     * reloads them each time.
     */
    public String[] colorValueList;
    /**
     * Set from the host context in onAttach; the export branch casts it to MainActivity, so export
     * only works when that activity hosts the fragment.
     */
    public ExportRecordListener exportRecordFileFromCommandLineListener;

    public CreateFragment() {
        // The view model is not built here; it is created on the first viewModel.getValue() call,
        // which happens in onCreateView when the store is observed.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordViewModel.class), new FragmentOwnerProvider(this, 0), new FragmentOwnerProvider(this, 1), new FragmentOwnerProvider(this, 2));
    }

    public final Lazy viewModel;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentCreateBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        final View inflate = inflater.inflate(R.layout.fragment_create, container, false);
        // i records which ID is being looked up, so the exception at the end names whichever
        // required view was missing.
        int i = R.id.fab;
        final FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.fab);
        if (floatingActionButton != null) {
            i = R.id.recyclerView;
            final RecyclerView childViewById = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (childViewById != null) {
                final ConstraintLayout root = (ConstraintLayout) inflate;
                this.binding = new FragmentCreateBinding(root, floatingActionButton, childViewById);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                final Context requireContext = this.requireContext();
                final SharedPreferences defaultSharedPreferences = requireContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(requireContext), 0);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
                this.getResources().getStringArray(R.array.color_theme_key_list);
                this.colorValueList = this.getResources().getStringArray(R.array.color_theme_value_list);
                // One mutable holder carries the resolved colour string and is shared by the item
                // click listener, the button tint and the button click listener.
                final ChoiceItem themeColor = new ChoiceItem(1);
                // A stored index of 1 switches to a second key: with COLOR_THEME_INDEX 1 and
                // COLOR_THEME_INDEX_RANDOM 5 the colour is colorValueList[5], while
                // COLOR_THEME_INDEX 3 gives colorValueList[3]. An index past the array end throws
                // ArrayIndexOutOfBoundsException.
                if (defaultSharedPreferences.getInt("COLOR_THEME_INDEX", 0) == 1) {
                    final String[] colorValueList = this.colorValueList;
                    if (colorValueList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorValueList");
                        throw null;
                    }
                    themeColor.value = colorValueList[defaultSharedPreferences.getInt("COLOR_THEME_INDEX_RANDOM", 0)];
                } else {
                    final String[] colorValueList2 = this.colorValueList;
                    if (colorValueList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorValueList");
                        throw null;
                    }
                    themeColor.value = colorValueList2[defaultSharedPreferences.getInt("COLOR_THEME_INDEX", 0)];
                }
                // Passing the view lifecycle owner removes the menu provider automatically when
                // the view is destroyed.
                this.requireActivity().addMenuProvider(this, this.getViewLifecycleOwner());
                final FragmentCreateBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                final RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                this.requireContext();
                // Orientation 1 is vertical, and false keeps the layout in normal, unreversed
                // order.
                recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
                final Context requireContext2 = this.requireContext();
                // The adapter starts from the lines readFileLines returns and is also kept in the
                // field so the listeners below can be set on it.
                recyclerView.setAdapter(this.commandListAdapter = new CommandListAdapter(requireContext2, RecordDatabaseKt.readFileLines(this.requireContext())));
                final ListObserver observer = new ListObserver(0, this, recyclerView);
                ((RecordViewModel) this.viewModel.getValue()).getStore().observe(this.getViewLifecycleOwner(), observer);
                final CommandListAdapter commandListAdapter = this.commandListAdapter;
                if (commandListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commandListAdapter");
                    throw null;
                }
                // The click listener gets the same colour holder and preferences as the button,
                // plus this fragment.
                commandListAdapter.clickListener = new CommandItemClickListener(themeColor, defaultSharedPreferences, this, 14);
                if (commandListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commandListAdapter");
                    throw null;
                }
                commandListAdapter.longClickListener = new CommandItemLongClickListener(16);
                final FragmentCreateBinding fragmentCreateBinding = this.binding;
                Intrinsics.checkNotNull(fragmentCreateBinding);
                final FloatingActionButton fab = (FloatingActionButton) fragmentCreateBinding.fab;
                // -1 is 0xFFFFFFFF, opaque white, so the button icon is drawn white.
                fab.setColorFilter(-1);
                // Color.parseColor throws IllegalArgumentException if the theme string is not a
                // colour format it accepts.
                final int parseColor = Color.parseColor((String) themeColor.value);
                final Resources resources = fab.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // The tint is the theme colour after dimColorForDarkMode has adjusted it using the
                // view's resources.
                final ColorStateList valueOf = ColorStateList.valueOf(RecordDatabaseKt.dimColorForDarkMode(parseColor, resources));
                fab.setBackgroundTintList(valueOf);
                fab.setOnClickListener(new ActionClickListener(this, themeColor, defaultSharedPreferences, 2));
                fab.setOnLongClickListener(new ConsumeLongClickListener());
                return root;
            }
        }
        // Reached when either the button or the list is missing from the layout; the message uses
        // the resource name for i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // The binding is dropped so no view
        // references outlive the view.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onCreateMenu(final Menu menu, final MenuInflater menuInflater) {
        try {
            Intrinsics.checkNotNullParameter(menu, "menu");
            Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
            menuInflater.inflate(R.menu.menu_create, menu);
            // Both flags start false, and ItemTypeHandler may set them while scanning each line;
            // if the file does not exist neither is set, so the else branch disables both items.
            final FlagHolder inputCommandUse = new FlagHolder(0);
            final FlagHolder controlCommandUse = new FlagHolder(0);
            if (new File(this.requireContext().getFilesDir(), "CommandLineData.txt").exists()) {
                final FileInputStream openFileInput = this.requireContext().openFileInput("CommandLineData.txt");
                Intrinsics.checkNotNullExpressionValue(openFileInput, "openFileInput(...)");
                TextStreamsKt.forEachLine(new BufferedReader(new InputStreamReader(openFileInput, Charsets.UTF_8), 8192), new ItemTypeHandler(inputCommandUse, controlCommandUse, 0));
            }
            // uiMode & 0x30 keeps the night-mode bits, and 0x20 means night mode is on, so icons
            // are tinted white in dark mode and black otherwise.
            if ((this.getResources().getConfiguration().uiMode & 0x30) == 0x20) {
                final Drawable icon = menu.findItem(R.id.exportRecordFile).getIcon();
                if (icon != null) {
                    icon.setTint(this.requireContext().getColor(R.color.white));
                }
                final Drawable icon2 = menu.findItem(R.id.createDatabase).getIcon();
                if (icon2 != null) {
                    icon2.setTint(this.requireContext().getColor(R.color.white));
                }
            } else {
                final Drawable icon3 = menu.findItem(R.id.exportRecordFile).getIcon();
                if (icon3 != null) {
                    icon3.setTint(this.requireContext().getColor(R.color.black));
                }
                final Drawable icon4 = menu.findItem(R.id.createDatabase).getIcon();
                if (icon4 != null) {
                    icon4.setTint(this.requireContext().getColor(R.color.black));
                }
            }
            // Export needs both flags; database creation additionally depends on how many
            // databases already exist.
            if (inputCommandUse.flag && controlCommandUse.flag) {
                menu.findItem(R.id.exportRecordFile).setEnabled(true);
                final Drawable icon5 = menu.findItem(R.id.exportRecordFile).getIcon();
                if (icon5 != null) {
                    icon5.setAlpha(255);
                }
                final int countValidDatabases = RecordDatabaseKt.countValidDatabases(this.requireContext());
                final Context context = this.requireContext();
                // A resource value of exactly "true" selects the 16 limit and anything else
                // selects 64; with 16 existing databases, creation is disabled under the limited
                // value but still enabled under the other.
                final boolean limited = Intrinsics.areEqual(context.getResources().getString(R.string.record_file_name_16_key), "true");
                Intrinsics.areEqual(context.getResources().getString(R.string.record_file_name_16_key), "false");
                // The limited variant allows 16 databases, the full one 64
                if (countValidDatabases >= (limited ? 16 : 64)) {
                    menu.findItem(R.id.createDatabase).setEnabled(false);
                    final Drawable icon7 = menu.findItem(R.id.createDatabase).getIcon();
                    if (icon7 != null) {
                        // Alpha 85 out of 255 draws the icon at one third opacity to match its
                        // disabled state, while 255 restores it fully.
                        icon7.setAlpha(85);
                    }
                } else {
                    menu.findItem(R.id.createDatabase).setEnabled(true);
                    final Drawable icon6 = menu.findItem(R.id.createDatabase).getIcon();
                    if (icon6 != null) {
                        icon6.setAlpha(255);
                    }
                }
            } else {
                menu.findItem(R.id.exportRecordFile).setEnabled(false);
                final Drawable icon9 = menu.findItem(R.id.exportRecordFile).getIcon();
                if (icon9 != null) {
                    icon9.setAlpha(85);
                }
                menu.findItem(R.id.createDatabase).setEnabled(false);
                final Drawable icon8 = menu.findItem(R.id.createDatabase).getIcon();
                if (icon8 != null) {
                    icon8.setAlpha(85);
                }
            }
        } catch (final Throwable throwable) {
            // The original throwable, such as an IOException from openFileInput, propagates
            // unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onPrepareMenu(final Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(final MenuItem menuItem) {
        try {
            Intrinsics.checkNotNullParameter(menuItem, "menuItem");
            final Context requireContext = this.requireContext();
            final SharedPreferences defaultSharedPreferences = requireContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(requireContext), 0);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
            // The theme colour is resolved with the same index rules as in onCreateView, but only
            // as a plain string for the confirm dialog.
            this.colorValueList = this.getResources().getStringArray(R.array.color_theme_value_list);
            String themeColor;
            if (defaultSharedPreferences.getInt("COLOR_THEME_INDEX", 0) == 1) {
                final String[] colorValueList = this.colorValueList;
                if (colorValueList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorValueList");
                    throw null;
                }
                themeColor = colorValueList[defaultSharedPreferences.getInt("COLOR_THEME_INDEX_RANDOM", 0)];
            } else {
                final String[] colorValueList2 = this.colorValueList;
                if (colorValueList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorValueList");
                    throw null;
                }
                themeColor = colorValueList2[defaultSharedPreferences.getInt("COLOR_THEME_INDEX", 0)];
            }
            // Any exception while opening or reading the file is swallowed, so a missing file
            // yields an empty command line, and a failed read keeps whatever lines were already
            // appended.
            final StringBuilder sb = new StringBuilder();
            try {
                final FileInputStream openFileInput = this.requireContext().openFileInput("CommandLineData.txt");
                Intrinsics.checkNotNullExpressionValue(openFileInput, "openFileInput(...)");
                TextStreamsKt.forEachLine(new BufferedReader(new InputStreamReader(openFileInput, Charsets.UTF_8), 8192), new MultiHandler(0, sb));
            } catch (final Exception ex) {}
            final String string = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            // The trailing commas left after the joined lines are trimmed before the prefixes are
            // stripped.
            String commandLine = RecordDatabaseKt.trimTrailingCommas(string);
            int n = 1;
            DialogArgumentsBuilder.putChoices(this.requireContext(), R.string.record_file_name_16_key, "true", R.string.record_file_name_16_key, "false");
            // Remove the numbered file-name prefixes (01 to 16) from the command line
            while (true) {
                String s3 = RecordDatabaseKt.removeExtension("CommandLineData.txt");
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(s3);
                sb2.append("_");
                // For n = 3 the removed text is the base name from removeExtension, then "_03_";
                // the loop runs n from 1 through 16 and stops after replacing the 16th prefix.
                String format = String.format("%02d", Arrays.copyOf(new Object[] { n }, 1));
                sb2.append(format);
                sb2.append("_");
                commandLine = StringUtils.replace(commandLine, sb2.toString(), "");
                if (n == 16) {
                    break;
                }
                ++n;
            }
            // The timestamp has one-second precision, so two databases requested within the same
            // second get the same name.
            final String format2 = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
            // The database name is "CD" followed by the sanitized timestamp.
            final String dbName = "CD" + RecordDatabaseKt.sanitizeFileName(this.requireContext(), format2);
            final FlagHolder lastCommandIsItem = new FlagHolder(0);
            final FlagHolder inputCommandUse = new FlagHolder(0);
            final CounterHolder commandCount = new CounterHolder(0);
            // commandCount counts the lines of the file. inputCommandUse marks that an input command
            // was seen, and lastCommandIsItem that the last line is no control command. If
            // the file is missing, all stay zero or false.
            if (new File(this.requireContext().getFilesDir(), "CommandLineData.txt").exists()) {
                final FileInputStream openFileInput2 = this.requireContext().openFileInput("CommandLineData.txt");
                Intrinsics.checkNotNullExpressionValue(openFileInput2, "openFileInput(...)");
                // FilterCallback sees every line in order, updating the counter and both flags
                // described above.
                TextStreamsKt.forEachLine(new BufferedReader(new InputStreamReader(openFileInput2, Charsets.UTF_8), 8192), new FilterCallback(commandCount, lastCommandIsItem, inputCommandUse, 0));
            }
            switch (menuItem.getItemId()) {
                case R.id.checkCommandLine: {
                    // The checks run in order and only the first failing one shows a snackbar; an
                    // empty or missing file stops at the first message, and when all three pass
                    // nothing is shown.
                    if (commandCount.count == 0) {
                        final View viewById = this.requireActivity().findViewById(android.R.id.content);
                        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                        RecordDatabaseKt.showSnackbar(viewById, "First Command Item is always 'MultiMode' or 'SingleMode'.");
                        break;
                    }
                    if (!inputCommandUse.flag) {
                        final View viewById2 = this.requireActivity().findViewById(android.R.id.content);
                        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
                        RecordDatabaseKt.showSnackbar(viewById2, "At least one Input Command must be used.");
                        break;
                    }
                    if (!lastCommandIsItem.flag) {
                        final View viewById3 = this.requireActivity().findViewById(android.R.id.content);
                        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
                        RecordDatabaseKt.showSnackbar(viewById3, "Control Commands cannot be placed at the end of Command Line.");
                        break;
                    }
                    break;
                }
                case R.id.exportRecordFile: {
                    final ExportRecordListener exportRecordFileListener = this.exportRecordFileFromCommandLineListener;
                    if (exportRecordFileListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exportRecordFileFromCommandLineListener");
                        throw null;
                    }
                    // This cast throws ClassCastException if the listener is not a MainActivity.
                    final MainActivity mainActivity = (MainActivity) exportRecordFileListener;
                    final SharedPreferences defaultSharedPreferences2 = mainActivity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(mainActivity), 0);
                    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences2, "getDefaultSharedPreferences(...)");
                    final String exportFileName = "Customin_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    final Intent intent = new Intent();
                    // CREATE_DOCUMENT asks the user where to save a CSV file and suggests
                    // Customin_ followed by the timestamp and .csv as its name.
                    intent.setAction("android.intent.action.CREATE_DOCUMENT");
                    intent.setType("text/csv");
                    intent.putExtra("android.intent.extra.TITLE", exportFileName + ".csv");
                    final SharedPreferences.Editor edit = defaultSharedPreferences2.edit();
                    // The stripped command line is written to shared preferences before the export
                    // runs, under the key commandLineForExportRecordFile.
                    edit.putString("commandLineForExportRecordFile", commandLine);
                    edit.apply();
                    final ProgressBar progressBarMain = mainActivity.progressBarMain;
                    if (progressBarMain == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBarMain");
                        throw null;
                    }
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append("Character Set: ");
                    final String[] charsetValueList2 = mainActivity.charsetValueList;
                    if (charsetValueList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("charsetValueList");
                        throw null;
                    }
                    // The snackbar shows the saved CHARACTER_SET preference, falling back to
                    // charsetValueList[1] when none is stored.
                    sb3.append(defaultSharedPreferences2.getString("CHARACTER_SET", charsetValueList2[1]));
                    RecordDatabaseKt.showSnackbar(progressBarMain, sb3.toString());
                    // ExportRunnable receives the activity and the intent and is posted to the
                    // main looper 500 ms later, so the charset snackbar is shown first.
                    new Handler(Looper.getMainLooper()).postDelayed(new ExportRunnable(mainActivity, intent, 0), 500L);
                    break;
                }
                case R.id.createDatabase: {
                    // Confirming creates a database from commandLine under dbName, with themeColor
                    // as the theme colour passed to the dialog.
                    new ConfirmDialogFragment(themeColor, dbName, new CreateDbFromCsv(this, commandLine, dbName)).show(this.getParentFragmentManager(), null);
                    // This runs as soon as the dialog is shown, not after confirmation, so
                    // onCreateMenu rebuilds the menu and recomputes which items are enabled.
                    this.requireActivity().invalidateOptionsMenu();
                    break;
                }
                default:
                    break;
            }
            // Every item, handled or not, returns false.
            return false;
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onMenuClosed(final Menu menu) {
    }

    @Override
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host context implements
        // CommandLineListener and ExportRecordListener.
        this.commandLineListener = (CommandLineListener) context;
        this.exportRecordFileFromCommandLineListener = (ExportRecordListener) context;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime; callers write throw
        // sneakyThrow(...) so the compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
