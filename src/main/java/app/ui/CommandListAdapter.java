/*
 * Presents command rows in a RecyclerView, one row per entry of items, with a layout chosen per
 * command kind. getItemViewType rereads CommandLineData.txt from the app's files and maps each
 * line's command type to a base code plus the position. onCreateViewHolder divides that code by
 * 100 to pick a layout, then applies the theme color, night mode, font and size preferences.
 * onBindViewHolder fills a CommandItemViewHolder from the CommandListCellData at the same position
 * and loads a figure image whose file name carries the position, or a placeholder when no such
 * image loads.
 */
package app.ui;

import selvevel.inagakih.customin.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import androidx.core.content.ContextCompat;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.io.CloseableKt;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.preference.PreferenceManager;
import kotlin.text.StringsKt;

public final class CommandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public CommandItemClickListener clickListener;
    public CommandItemLongClickListener longClickListener;
    /**
     * Holds the CommandListCellData rows. getItemCount counts these rows, but view types come from
     * the file's lines, so each position must mean the same command in both.
     */
    public List items;

    public CommandListAdapter(Context context, ArrayList commandListCellData) {
        this.context = context;
        this.items = commandListCellData;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Each call reads the whole command file again instead of consulting items, so the type
     * reflects the file as it stands at that moment.
     */
    @Override
    public final int getItemViewType(int position) {
        int viewType;
        try {
            Context context = this.context;
            String fileName = "CommandLineData.txt";
            ArrayList<String> lines = new ArrayList<>();
            // If the file is missing, lines stays empty and lines.get(position) below throws
            // IndexOutOfBoundsException, which the catch rethrows unchanged.
            if (new File(context.getFilesDir(), fileName).exists()) {
                FileInputStream stream = context.openFileInput(fileName);
                v3.f_2.d(stream, "openFileInput(...)");
                // The file is decoded as UTF-8 and fed line by line to a LineCollector over lines,
                // and lines is then indexed by row position.
                TextStreamsKt.forEachLine(new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192), new LineCollector(0, lines));
            }
            // listSizes ends up parallel to lines: entry i is the parameter count of the nearest
            // List line at or above i, or 0 before any List line.
            ArrayList listSizes = new ArrayList();
            listSizes.add(0);
            for (String line : lines) {
                if (RecordDatabaseKt.getCommandType(line).equals("List")) {
                    listSizes.add(Integer.valueOf(RecordDatabaseKt.getCommandParameters(line).size()));
                } else {
                    // A non-List line inherits the count of the List line above it, which is how a
                    // SubList row learns how many values that List declared.
                    listSizes.add(CollectionsKt.last(listSizes));
                }
            }
            // Drops the leading 0 seed by index so that listSizes.get(i) lines up with
            // lines.get(i). Example: types Text, List with 3 parameters, SubList give [0, 0, 3, 3]
            // before the removal and [0, 3, 3] after it.
            listSizes.remove(0);
            String commandType = RecordDatabaseKt.getCommandType((String) lines.get(position));
            switch (commandType) {
                case "Caption":
                    viewType = 2000;
                    break;
                case "Number":
                    viewType = 2000;
                    break;
                case "Counter":
                    viewType = 2000;
                    break;
                case "MultiLineText":
                    viewType = 2000;
                    break;
                case "SubList":
                    // Example: a SubList at position 2 under a List of 3 parameters gets 3 * 100 +
                    // 3000 = 3300, then 3302 once the position is added, which onCreateViewHolder
                    // reads as layout group 33.
                    viewType = ((Number) listSizes.get(position)).intValue() * 100 + 3000;
                    break;
                case "Map":
                    viewType = 2000;
                    break;
                case "Date":
                    viewType = 2000;
                    break;
                case "List":
                    viewType = ((Number) listSizes.get(position)).intValue() * 100 + 3000;
                    break;
                case "Text":
                    viewType = 2000;
                    break;
                case "Time":
                    viewType = 2000;
                    break;
                case "Audio":
                    viewType = 2000;
                    break;
                case "Image":
                    viewType = 2000;
                    break;
                case "Video":
                    viewType = 2000;
                    break;
                case "DateTime":
                    viewType = 2000;
                    break;
                case "Figure":
                    // Group 40 has no layout case of its own, so Figure rows inflate the default
                    // command_list_item.
                    viewType = 4000;
                    break;
                default:
                    viewType = 1000;
                    break;
            }
            // Adding the position makes every row's type distinct, so views are not reused across
            // positions. Every base code is even, so the type is odd exactly when the position is
            // odd. Example: a Text row at position 5 returns 2005, an odd type, so
            // onCreateViewHolder tints it.
            return viewType + position;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a CommandItemViewHolder for every view
        // type.
        CommandItemViewHolder commandItemViewHolder = (CommandItemViewHolder) holder;
        Context context = this.context;
        commandItemViewHolder.fullCommandView.setText(((CommandListCellData) this.items.get(position)).itemFullData);
        commandItemViewHolder.nameView.setText(((CommandListCellData) this.items.get(position)).commandNameData);
        commandItemViewHolder.labelView.setText(((CommandListCellData) this.items.get(position)).commandLabelData);
        Bitmap bitmap;
        try {
            File filesDir = context.getFilesDir();
            String[] fileList = context.fileList();
            v3.f_2.d(fileList, "fileList(...)");
            ArrayList matchingFiles = new ArrayList();
            int length = fileList.length;
            int index = 0;
            while (index < length) {
                int next = index + 1;
                String fileName = fileList[index];
                v3.f_2.b(fileName);
                // Matches names that start with the base returned by removeExtension for
                // CommandLineData.txt, then an underscore, then the position padded to at least
                // two digits: position 7 needs _07 and position 123 uses _123.
                if (StringsKt.startsWith(fileName, RecordDatabaseKt.removeExtension("CommandLineData.txt") + "_" + String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(position)}, 1)), false)) {
                    matchingFiles.add(fileName);
                }
                index = next;
            }
            // With no match, get(0) throws IndexOutOfBoundsException and the catch substitutes a
            // placeholder. With several matches, the one fileList lists first is used.
            String firstFile = (String) matchingFiles.get(0);
            bitmap = BitmapFactory.decodeFile(new File(filesDir, firstFile).getPath());
        } catch (Exception e) {
            // uiMode & 48 isolates the night bits, and 32 means night mode is on. So dark theme
            // gets the night placeholder and any other mode gets the day one.
            if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.command_figure_placeholder_night);
                v3.f_2.b(drawable);
                bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.command_figure_placeholder_day);
                v3.f_2.b(drawable);
                bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
            }
        }
        commandItemViewHolder.figureView.setImageBitmap(bitmap);
        commandItemViewHolder.value1View.setText(((CommandListCellData) this.items.get(position)).commandOptionOrValue1Data);
        commandItemViewHolder.value2View.setText(((CommandListCellData) this.items.get(position)).commandOptionOrValue2Data);
        commandItemViewHolder.value3View.setText(((CommandListCellData) this.items.get(position)).commandOptionOrValue3Data);
        commandItemViewHolder.value4View.setText(((CommandListCellData) this.items.get(position)).commandOptionOrValue4Data);
        // New listeners are attached on every bind and capture the position passed in, so a
        // rebound view reports its current position.
        commandItemViewHolder.itemView.setOnClickListener(new ItemClickListener(position, 0, this));
        commandItemViewHolder.itemView.setOnLongClickListener(new ListRowLongClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        v3.f_2.e(viewGroup, "parent");
        // Integer division recovers the group from getItemViewType's code: 2000-range codes give
        // 20, unknown types give 10, List and SubList give 30 plus the parameter count, and Figure
        // gives 40.
        int layoutGroup = viewType / 100;
        View view = null;
        if (layoutGroup != 10) {
            if (layoutGroup != 20) {
                // Only groups 31 to 34 have dedicated layouts here. Group 30 (a zero parameter
                // count), group 40 and any group past 34 use command_list_item.
                switch (layoutGroup) {
                    case 31:
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.command_list_item_31, viewGroup, false);
                        v3.f_2.b(view);
                        break;
                    case 32:
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.command_list_item_32, viewGroup, false);
                        v3.f_2.b(view);
                        break;
                    case 33:
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.command_list_item_33, viewGroup, false);
                        v3.f_2.b(view);
                        break;
                    case 34:
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.command_list_item_34, viewGroup, false);
                        v3.f_2.b(view);
                        break;
                    default:
                        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.command_list_item, viewGroup, false);
                        v3.f_2.b(view);
                        break;
                }
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.command_list_item_20, viewGroup, false);
                v3.f_2.b(view);
            }
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.command_list_item_10, viewGroup, false);
            v3.f_2.b(view);
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(viewGroup.getContext());
        v3.f_2.d(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        String[] stringArray = viewGroup.getContext().getResources().getStringArray(R.array.color_theme_value_list);
        v3.f_2.d(stringArray, "getStringArray(...)");
        // When COLOR_THEME_INDEX is 1, the index stored under COLOR_THEME_INDEX_RANDOM picks the
        // color. Otherwise COLOR_THEME_INDEX indexes color_theme_value_list directly, so index 3
        // picks the fourth entry.
        String themeColor = defaultSharedPreferences.getInt("COLOR_THEME_INDEX", 0) == 1 ? stringArray[defaultSharedPreferences.getInt("COLOR_THEME_INDEX_RANDOM", 0)] : stringArray[defaultSharedPreferences.getInt("COLOR_THEME_INDEX", 0)];
        v3.f_2.b(themeColor);
        if ((viewGroup.getContext().getResources().getConfiguration().uiMode & 48) == 32) {
            ((ImageView) view.findViewById(R.id.commandListIcon)).setImageDrawable(viewGroup.getContext().getDrawable(R.drawable.db_file_icon_night));
            View separator = view.findViewById(R.id.commandDivider);
            v3.f_2.d(separator, "findViewById(...)");
            separator.setVisibility(0);
        } else {
            ((ImageView) view.findViewById(R.id.commandListIcon)).setImageDrawable(viewGroup.getContext().getDrawable(R.drawable.db_file_icon_day));
            View separator = view.findViewById(R.id.commandDivider);
            v3.f_2.d(separator, "findViewById(...)");
            separator.setVisibility(8);
        }
        // Odd view types, which are the odd positions, get a theme-colored background. Alpha 31 of
        // 255 leaves it at about 12 percent opacity, striping the list.
        if (viewType % 2 == 1) {
            View rowLayout = (ConstraintLayout) view.findViewById(R.id.commandLayout);
            rowLayout.setBackgroundColor(Color.parseColor(themeColor));
            rowLayout.getBackground().setAlpha(31);
        }
        // Sizes are in pixels: getDimension returns pixels and setTextSize gets unit 0, so a 40 px
        // dimension with a FONT_SIZE_DELTA of 4 gives 44 px. The name uses text_size_large, the
        // label and values text_size_medium, and the full text text_size_small.
        int fontSizeDelta = defaultSharedPreferences.getInt("FONT_SIZE_DELTA", 0);
        float mediumTextSize = viewGroup.getContext().getResources().getDimension(R.dimen.text_size_large);
        float smallTextSize = viewGroup.getContext().getResources().getDimension(R.dimen.text_size_medium);
        float smallerTextSize = viewGroup.getContext().getResources().getDimension(R.dimen.text_size_small);
        String fontType = defaultSharedPreferences.getString("FONT_TYPE", "DEFAULT");
        Map typefaces = (Map) FontOptions.typefaces;
        Typeface typeface = (Typeface) typefaces.get(fontType);
        v3.f_2.b(typeface);
        // FONT_STYLE must be a key of FontOptions.fontStyles. For a missing key, get returns null
        // and intValue throws NullPointerException.
        int fontStyle = ((Number) ((Map) FontOptions.fontStyles).get(defaultSharedPreferences.getString("FONT_STYLE", "NORMAL"))).intValue();
        ((TextView) view.findViewById(R.id.commandItemFull)).setTextSize(0, ((float) fontSizeDelta) + smallerTextSize);
        ((TextView) view.findViewById(R.id.commandItemFull)).setTypeface(typeface, fontStyle);
        ((TextView) view.findViewById(R.id.commandName)).setTextSize(0, ((float) fontSizeDelta) + mediumTextSize);
        ((TextView) view.findViewById(R.id.commandName)).setTypeface(typeface, fontStyle);
        if (layoutGroup != 10) {
            ((TextView) view.findViewById(R.id.commandLabel)).setTextSize(0, ((float) fontSizeDelta) + smallTextSize);
            ((TextView) view.findViewById(R.id.commandLabel)).setTypeface(typeface, fontStyle);
        }
        // The ranges nest so that group 3k styles the first k value views (31 styles one, 34
        // styles all four), matching the parameter count encoded in the view type.
        if (31 <= layoutGroup && layoutGroup <= 34) {
            ((TextView) view.findViewById(R.id.commandValue1)).setTextSize(0, ((float) fontSizeDelta) + smallTextSize);
            ((TextView) view.findViewById(R.id.commandValue1)).setTypeface(typeface, fontStyle);
        }
        if (32 <= layoutGroup && layoutGroup <= 34) {
            ((TextView) view.findViewById(R.id.commandValue2)).setTextSize(0, ((float) fontSizeDelta) + smallTextSize);
            ((TextView) view.findViewById(R.id.commandValue2)).setTypeface(typeface, fontStyle);
        }
        if (33 <= layoutGroup && layoutGroup <= 34) {
            ((TextView) view.findViewById(R.id.commandValue3)).setTextSize(0, ((float) fontSizeDelta) + smallTextSize);
            ((TextView) view.findViewById(R.id.commandValue3)).setTypeface(typeface, fontStyle);
        }
        if (34 <= layoutGroup && layoutGroup <= 34) {
            ((TextView) view.findViewById(R.id.commandValue4)).setTextSize(0, ((float) fontSizeDelta) + smallTextSize);
            ((TextView) view.findViewById(R.id.commandValue4)).setTypeface(typeface, fontStyle);
        }
        if (layoutGroup == 40) {
            ImageView imageView = (ImageView) view.findViewById(R.id.commandFigure);
        }
        return new CommandItemViewHolder(view);
    }

    // Rethrows the original throwable unchanged, even when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
