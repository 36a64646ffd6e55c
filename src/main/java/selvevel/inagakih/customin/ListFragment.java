/*
 * Shows the list of database files in a RecyclerView and lets the options menu choose the sort
 * order. Sort state lives in the default SharedPreferences under SORT_NAME, SORT_ACCESS and
 * SORT_RECORD, plus a combined integer SORT_ORDER, which is the value passed when loading the
 * list. onCreateView loads the first list using SORT_ORDER and observes the view model's data.
 * onMenuItemSelected rewrites the string keys, recomputes SORT_ORDER and pushes a freshly loaded
 * list into that same data. It then invalidates the menu, so onCreateMenu redraws the arrow icons
 * from the stored keys.
 */
package selvevel.inagakih.customin;

import androidx.core.view.MenuProvider;

import app.ui.RecordDatabaseKt;
import app.ui.ListObserver;
import app.ui.ListPermissionResultCallback;
import app.ui.ListFragmentStoreLambda;
import app.ui.DbFileListAdapter;
import app.ui.DbListViewModel;

import app.ui.ItemClickLambda;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import selvevel.inagakih.customin.databinding.FragmentListBinding;

import androidx.activity.result.ActivityResultLauncher;
import fragment.ActivityResultRequest;
import fragment.BaseFragment;

import android.preference.PreferenceManager;

import app.ui.DbFileLongClickListener;

import runtime.KotlinIntrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * Registered as a MenuProvider from onCreateView against the view lifecycle, so its menu callbacks
 * run only while the fragment's view exists.
 */
public final class ListFragment extends BaseFragment implements MenuProvider {
    /**
     * Resolved on the first getValue(). onCreateView and onMenuItemSelected use the same
     * DbListViewModel through it, so a list set from the menu reaches the observer attached to the
     * adapter.
     */
    public final Lazy viewModel;
    /**
     * Holds a value only from onCreateView until onDestroyView, which sets it to null so the
     * fragment keeps no view past its view lifecycle.
     */
    public FragmentListBinding _binding;
    /**
     * Both launchers are assigned in onCreateView, each paired with a ListPermissionResultCallback
     * over the root layout: index 1 for this one, 0 for the external-storage one.
     */
    public ActivityResultLauncher requestPermissionReadMediaAudio;
    public ActivityResultLauncher requestPermissionReadExternalStorage;

    public ListFragment() {
        ListFragmentStoreLambda lambda0 = new ListFragmentStoreLambda(this, 0);
        ListFragmentStoreLambda lambda1 = new ListFragmentStoreLambda(this, 1);
        ListFragmentStoreLambda lambda2 = new ListFragmentStoreLambda(this, 2);
        // The three ListFragmentStoreLambda instances differ only by index and are passed as the
        // store, extras and factory producers. Nothing is created until viewModel.getValue() is
        // first called.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DbListViewModel.class), lambda0, lambda1, lambda2);
    }

    @Override  // MenuProvider
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        KotlinIntrinsics.checkNotNullParameter(menu, "menu");
        KotlinIntrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // Inflating comes first because every findItem call below relies on the items from
        // R.menu.menu being present.
        menuInflater.inflate(R.menu.menu, menu);
        Context context = requireContext();
        String defaultSharedPreferencesName = PreferenceManager.getDefaultSharedPreferencesName(context);
        // Mode 0 is MODE_PRIVATE. This is the same default preferences file that onCreateView and
        // onMenuItemSelected read and write.
        SharedPreferences pref = context.getSharedPreferences(defaultSharedPreferencesName, 0);
        KotlinIntrinsics.checkNotNullExpressionValue(pref, "getDefaultSharedPreferences(...)");
        // Name sort has two states, and its default of ascending gives the upward arrow when
        // nothing has been stored. Each hash case still checks with equals, and any other stored
        // value keeps the icon declared in the menu resource.
        String sortName = pref.getString("SORT_NAME", "ascending");
        if(sortName != null) {
            switch(sortName.hashCode()) {
                case -1116296456:
                    if(sortName.equals("descending"))
                        menu.findItem(R.id.menuSortName).setIcon(R.drawable.arrow_downward_black);
                    break;
                case -4931880:
                    if(sortName.equals("ascending"))
                        menu.findItem(R.id.menuSortName).setIcon(R.drawable.arrow_upward_black);
                    break;
            }
        }
        // Access sort has three states, and none shows the white downward arrow. The tint step
        // below recolours it anyway.
        String sortAccess = pref.getString("SORT_ACCESS", "none");
        if(sortAccess != null) {
            switch(sortAccess.hashCode()) {
                case -1116296456:
                    if(sortAccess.equals("descending"))
                        menu.findItem(R.id.menuSortAccess).setIcon(R.drawable.arrow_downward_black);
                    break;
                case -4931880:
                    if(sortAccess.equals("ascending"))
                        menu.findItem(R.id.menuSortAccess).setIcon(R.drawable.arrow_upward_black);
                    break;
                case 3387192:
                    if(sortAccess.equals("none"))
                        menu.findItem(R.id.menuSortAccess).setIcon(R.drawable.arrow_downward_white);
                    break;
            }
        }
        // Record sort uses the same three states, icons and default of none as access sort.
        String sortRecord = pref.getString("SORT_RECORD", "none");
        if(sortRecord != null) {
            switch(sortRecord.hashCode()) {
                case -1116296456:
                    if(sortRecord.equals("descending"))
                        menu.findItem(R.id.menuSortRecord).setIcon(R.drawable.arrow_downward_black);
                    break;
                case -4931880:
                    if(sortRecord.equals("ascending"))
                        menu.findItem(R.id.menuSortRecord).setIcon(R.drawable.arrow_upward_black);
                    break;
                case 3387192:
                    if(sortRecord.equals("none"))
                        menu.findItem(R.id.menuSortRecord).setIcon(R.drawable.arrow_downward_white);
                    break;
            }
        }
        // Masking uiMode with 0x30 keeps the night-mode bits, and 0x20 means night mode is on, so
        // icons are tinted white; otherwise they are tinted black. Tinting runs after the setIcon
        // calls, so it applies to the drawables just chosen.
        if((this.getResources().getConfiguration().uiMode & 0x30) == 0x20) {
            Drawable accessIcon = menu.findItem(R.id.menuSortAccess).getIcon();
            if(accessIcon != null)
                accessIcon.setTint(this.requireContext().getColor(R.color.white));
            Drawable recordIcon = menu.findItem(R.id.menuSortRecord).getIcon();
            if(recordIcon != null)
                recordIcon.setTint(this.requireContext().getColor(R.color.white));
            Drawable nameIcon = menu.findItem(R.id.menuSortName).getIcon();
            if(nameIcon != null)
                nameIcon.setTint(this.requireContext().getColor(R.color.white));
            // The default item is tinted as well, although its icon is never swapped.
            Drawable defaultIcon = menu.findItem(R.id.menuDefault).getIcon();
            if(defaultIcon != null) {
                defaultIcon.setTint(this.requireContext().getColor(R.color.white));
            }
        }
        else {
            Drawable accessIcon = menu.findItem(R.id.menuSortAccess).getIcon();
            if(accessIcon != null)
                accessIcon.setTint(this.requireContext().getColor(R.color.black));
            Drawable recordIcon = menu.findItem(R.id.menuSortRecord).getIcon();
            if(recordIcon != null)
                recordIcon.setTint(this.requireContext().getColor(R.color.black));
            Drawable nameIcon = menu.findItem(R.id.menuSortName).getIcon();
            if(nameIcon != null)
                nameIcon.setTint(this.requireContext().getColor(R.color.black));
            Drawable defaultIcon = menu.findItem(R.id.menuDefault).getIcon();
            if(defaultIcon != null) {
                defaultIcon.setTint(this.requireContext().getColor(R.color.black));
            }
        }
    }

    /**
     * Nothing is adjusted per display; icons are chosen only in onCreateMenu.
     */
    @Override  // MenuProvider
    public final void onPrepareMenu(Menu menu) {
    }

    @Override  // fragment.BaseFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with false, so the layout is not added to viewGroup here; returning it makes it
        // the fragment's view.
        View view = inflater.inflate(R.layout.fragment_list, viewGroup, false);
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        // If the layout has no recycler view, control skips to the end and throws a
        // NullPointerException that names the missing resource.
        if(recyclerView != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            this._binding = new FragmentListBinding(layout, recyclerView);
            Context context = this.requireContext();
            String defaultSharedPreferencesName = PreferenceManager.getDefaultSharedPreferencesName(context);
            SharedPreferences pref = context.getSharedPreferences(defaultSharedPreferencesName, 0);
            KotlinIntrinsics.checkNotNullExpressionValue(pref, "getDefaultSharedPreferences(...)");
            // Tied to the view lifecycle owner, so the provider is removed when the view is
            // destroyed and added again on the next onCreateView.
            this.requireActivity().addMenuProvider(this, this.getViewLifecycleOwner());
            int heightPx = this.getResources().getDisplayMetrics().heightPixels;
            // Screen width in dp, for example 1080 px at density 2.625 gives 411. The adapter
            // receives this width.
            int widthDp = (int)(this.getResources().getDisplayMetrics().widthPixels / this.getResources().getDisplayMetrics().density);
            ActivityResultRequest activityResultRequest = new ActivityResultRequest(3, false);
            this.requestPermissionReadExternalStorage = (ActivityResultLauncher) this.registerForActivityResult(new ListPermissionResultCallback(layout, 0), activityResultRequest);
            ActivityResultRequest activityResultRequest2 = new ActivityResultRequest(3, false);
            this.requestPermissionReadMediaAudio = (ActivityResultLauncher) this.registerForActivityResult(new ListPermissionResultCallback(layout, 1), activityResultRequest2);
            FragmentListBinding binding = this._binding;
            KotlinIntrinsics.checkNotNull(binding);
            RecyclerView recyclerListView = binding.recyclerView;
            // SORT_ORDER is the code computed in onMenuItemSelected. The default 0 matches what
            // that code yields for name ascending with access and record both none.
            int displayOrder = pref.getInt("SORT_ORDER", 0);
            recyclerListView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            // The first list is loaded directly here; later re-sorted lists arrive through the
            // view model data observed below.
            DbFileListAdapter adapter = new DbFileListAdapter(widthDp, RecordDatabaseKt.getDatabaseInfoList(this.requireContext(), displayOrder));
            recyclerListView.setAdapter(adapter);
            ((DbListViewModel) this.viewModel.getValue()).getData().observe(this.getViewLifecycleOwner(), new ListObserver(1, adapter, recyclerListView));
            // The click and long-click handlers both receive this fragment and the preferences,
            // and are set after the adapter is attached.
            adapter.clickHandler = new ItemClickLambda(this, pref, 9, false);
            adapter.menuHandler = new DbFileLongClickListener(9, this, pref);
            return layout;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override  // fragment.BaseFragment
    public final void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override  // MenuProvider
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        KotlinIntrinsics.checkNotNullParameter(menuItem, "menuItem");
        int sortOrder;
        String defaultSharedPreferencesName = PreferenceManager.getDefaultSharedPreferencesName(this.requireContext());
        SharedPreferences pref = this.requireContext().getSharedPreferences(defaultSharedPreferencesName, 0);
        KotlinIntrinsics.checkNotNullExpressionValue(pref, "getDefaultSharedPreferences(...)");
        String sortAccess;
        SharedPreferences.Editor editor;
        // Each branch changes only the preferences and the selected item's icon. Every id,
        // including ones not listed, then continues to the shared SORT_ORDER recompute below.
        switch(menuItem.getItemId()) {
            // Resets to name ascending with access and record set to none, which makes SORT_ORDER
            // 0 below.
            case R.id.menuDefault:
                SharedPreferences.Editor editor2 = pref.edit();
                editor2.putString("SORT_NAME", "ascending");
                editor2.apply();
                SharedPreferences.Editor editor1 = pref.edit();
                editor1.putString("SORT_ACCESS", "none");
                editor1.apply();
                SharedPreferences.Editor editor3 = pref.edit();
                editor3.putString("SORT_RECORD", "none");
                editor3.apply();
                break;
            case R.id.menuMenuSearch:
                View searchMenuLayout = this.requireActivity().findViewById(R.id.menuItemHideLayout);
                KotlinIntrinsics.checkNotNullExpressionValue(searchMenuLayout, "findViewById(...)");
                // Visibility 0 is View.VISIBLE: when the activity's search layout is already
                // showing, the search item is hidden.
                if(searchMenuLayout.getVisibility() == 0)
                    menuItem.setVisible(false);
                break;
            case R.id.menuSortAccess:
                // Cycles none to ascending to descending and back to none. Making access active
                // sets SORT_RECORD to none, so access and record sorts don't combine.
                sortAccess = pref.getString("SORT_ACCESS", "none");
                if(sortAccess != null) {
                    switch(sortAccess.hashCode()) {
                        case -1116296456:
                            if(sortAccess.equals("descending")) {
                                editor = pref.edit();
                                editor.putString("SORT_ACCESS", "none");
                                editor.apply();
                                menuItem.setIcon(R.drawable.arrow_downward_white);
                            }
                            break;
                        case -4931880:
                            if(sortAccess.equals("ascending")) {
                                editor1 = pref.edit();
                                editor1.putString("SORT_ACCESS", "descending");
                                editor1.apply();
                                menuItem.setIcon(R.drawable.arrow_downward_black);
                                SharedPreferences.Editor editor4 = pref.edit();
                                editor4.putString("SORT_RECORD", "none");
                                editor4.apply();
                            }
                            break;
                        case 3387192:
                            if(sortAccess.equals("none")) {
                                editor3 = pref.edit();
                                editor3.putString("SORT_ACCESS", "ascending");
                                editor3.apply();
                                menuItem.setIcon(R.drawable.arrow_upward_black);
                                SharedPreferences.Editor editor5 = pref.edit();
                                editor5.putString("SORT_RECORD", "none");
                                editor5.apply();
                            }
                            break;
                    }
                }
                // setIcon above gave a new drawable, so it is tinted again here. onCreateMenu
                // later repeats the tinting for all items after invalidateOptionsMenu.
                if((this.getResources().getConfiguration().uiMode & 0x30) != 0x20) {
                    Drawable accessIcon = menuItem.getIcon();
                    if(accessIcon != null)
                        accessIcon.setTint(this.requireContext().getColor(R.color.black));
                }
                else {
                    Drawable accessIcon = menuItem.getIcon();
                    if(accessIcon != null) {
                        accessIcon.setTint(this.requireContext().getColor(R.color.white));
                    }
                }
                break;
            case R.id.menuSortName:
                // Name sort only toggles between ascending and descending and never touches the
                // other keys.
                sortAccess = pref.getString("SORT_NAME", "ascending");
                if(sortAccess != null) {
                    switch(sortAccess.hashCode()) {
                        case -1116296456:
                            if(sortAccess.equals("descending")) {
                                editor1 = pref.edit();
                                editor1.putString("SORT_NAME", "ascending");
                                editor1.apply();
                                menuItem.setIcon(R.drawable.arrow_upward_black);
                            }
                            break;
                        case -4931880:
                            if(sortAccess.equals("ascending")) {
                                editor2 = pref.edit();
                                editor2.putString("SORT_NAME", "descending");
                                editor2.apply();
                                menuItem.setIcon(R.drawable.arrow_downward_black);
                            }
                            break;
                    }
                }
                if((this.getResources().getConfiguration().uiMode & 0x30) != 0x20) {
                    Drawable accessIcon = menuItem.getIcon();
                    if(accessIcon != null) {
                        accessIcon.setTint(this.requireContext().getColor(R.color.black));
                    }
                }
                else {
                    Drawable accessIcon = menuItem.getIcon();
                    if(accessIcon != null) {
                        accessIcon.setTint(this.requireContext().getColor(R.color.white));
                    }
                }
                break;
            case R.id.menuSortRecord:
                // Mirrors the access branch: cycles none, ascending, descending, and sets
                // SORT_ACCESS to none whenever record becomes active.
                sortAccess = pref.getString("SORT_RECORD", "none");
                if(sortAccess != null) {
                    switch(sortAccess.hashCode()) {
                        case -1116296456:
                            if(sortAccess.equals("descending")) {
                                editor = pref.edit();
                                editor.putString("SORT_RECORD", "none");
                                editor.apply();
                                menuItem.setIcon(R.drawable.arrow_downward_white);
                            }
                            break;
                        case -4931880:
                            if(sortAccess.equals("ascending")) {
                                editor1 = pref.edit();
                                editor1.putString("SORT_RECORD", "descending");
                                editor1.apply();
                                menuItem.setIcon(R.drawable.arrow_downward_black);
                                SharedPreferences.Editor editor6 = pref.edit();
                                editor6.putString("SORT_ACCESS", "none");
                                editor6.apply();
                            }
                            break;
                        case 3387192:
                            if(sortAccess.equals("none")) {
                                editor3 = pref.edit();
                                editor3.putString("SORT_RECORD", "ascending");
                                editor3.apply();
                                menuItem.setIcon(R.drawable.arrow_upward_black);
                                SharedPreferences.Editor editor7 = pref.edit();
                                editor7.putString("SORT_ACCESS", "none");
                                editor7.apply();
                            }
                            break;
                    }
                }
                if((this.getResources().getConfiguration().uiMode & 0x30) != 0x20) {
                    Drawable accessIcon = menuItem.getIcon();
                    if(accessIcon != null) {
                        accessIcon.setTint(this.requireContext().getColor(R.color.black));
                    }
                }
                else {
                    Drawable accessIcon = menuItem.getIcon();
                    if(accessIcon != null) {
                        accessIcon.setTint(this.requireContext().getColor(R.color.white));
                    }
                }
                break;
        }

        // Makes onCreateMenu run again and redraw every arrow from the stored keys. apply()
        // updates the in-memory preferences at once, so the reads below see the new values.
        this.requireActivity().invalidateOptionsMenu();
        SharedPreferences.Editor editorResult = pref.edit();
        String sortNameResult = pref.getString("SORT_NAME", "ascending");
        KotlinIntrinsics.checkNotNull(sortNameResult);
        sortAccess = pref.getString("SORT_ACCESS", "none");
        KotlinIntrinsics.checkNotNull(sortAccess);
        String sortRecord = pref.getString("SORT_RECORD", "none");
        KotlinIntrinsics.checkNotNull(sortRecord);
        // Combined order code: name adds 0 or 2, access adds 10 or 11, record adds 20 or 21
        if(sortNameResult.equals("ascending")) {
            sortOrder = 0;
        }
        else {
            // Any name value other than descending counts as 0, so only descending adds 2.
            sortOrder = sortNameResult.equals("descending") ? 2 : 0;
        }
        // Examples: name descending with access ascending gives 2 + 10 = 12; name ascending with
        // record descending gives 0 + 21 = 21. The branches above leave at most one of access and
        // record active, so normally only one of their offsets is added.
        if(sortAccess.equals("ascending")) {
            sortOrder += 10;

        }
        else if(sortAccess.equals("descending")) {
            sortOrder += 11;
        }
        if(sortRecord.equals("ascending")) {
            sortOrder += 20;
        }
        else if(sortRecord.equals("descending")) {
            sortOrder += 21;
        }
        editorResult.putInt("SORT_ORDER", sortOrder);
        editorResult.apply();
        DbListViewModel viewModel = (DbListViewModel) this.viewModel.getValue();
        // Reloads the list with the new code and sets it on the shared view model data; the
        // observer from onCreateView forwards it to the adapter.
        viewModel.getData().setValue(RecordDatabaseKt.getDatabaseInfoList(this.requireContext(), pref.getInt("SORT_ORDER", 0)));
        // Returns false even after handling an item, so the selection is reported as not consumed.
        return false;
    }

    @Override  // MenuProvider
    public final void onMenuClosed(Menu menu) {
    }
}
