/*
 * Handles long clicks on rows of two adapters, with the row position fixed at construction. Mode 0
 * serves the command list: it checks that a long-click listener exists and that the row's command
 * name is non-null, then consumes the event. Any other mode serves the database file list. It
 * gathers the row's fields, the theme colour, the sort order and the date-time format into a
 * bundle, then shows FileOptionsDialog. Both paths return true, so a long press never also counts
 * as a click.
 */
package app.ui;

import selvevel.inagakih.customin.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import fragment.BaseFragment;
import runtime.KotlinIntrinsics;

import selvevel.inagakih.customin.ListFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class ListRowLongClickListener implements View.OnLongClickListener {
    // Selects which of the combined behaviours this instance runs.
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ListRowLongClickListener(RecyclerView.Adapter recyclerAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = recyclerAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        int mode = this.mode;
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        int position = this.position;
        switch (mode) {
            case 0:
                CommandListAdapter commandListAdapter = (CommandListAdapter) recyclerAdapter;
                // Throws if the adapter's long-click listener was never set.
                if (commandListAdapter.longClickListener == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("longClickListener");
                    throw null;
                }
                KotlinIntrinsics.checkNotNull(view);
                commandListAdapter.items.size();
                // Throws if the command name at this position is null; the size read above does
                // not change the outcome.
                KotlinIntrinsics.checkNotNullParameter(((CommandListCellData) commandListAdapter.items.get(position)).itemFullData, "commandName");
                return true;
            default:
                DbFileListAdapter recordAdapter2 = (DbFileListAdapter) recyclerAdapter;
                DbFileLongClickListener dbFileLongClickListener = recordAdapter2.menuHandler;
                if (dbFileLongClickListener == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("longClickListener");
                    throw null;
                }
                KotlinIntrinsics.checkNotNull(view);
                // Every field is read from the same row. The non-null checks below throw before
                // any dialog is built if one is missing.
                String dbFileName = ((DbFileListCellData) recordAdapter2.records.get(position)).dbFileName;
                String dbFileRecordNumber = ((DbFileListCellData) recordAdapter2.records.get(position)).dbFileRecordNumber;
                String dbFileAttribute = ((DbFileListCellData) recordAdapter2.records.get(position)).dbFileAttribute;
                String dbFileRecordMode = ((DbFileListCellData) recordAdapter2.records.get(position)).dbFileRecordMode;
                String exceedCommandLineLimit = ((DbFileListCellData) recordAdapter2.records.get(position)).exceedCommandLineLimit;
                int size = recordAdapter2.records.size();
                KotlinIntrinsics.checkNotNullParameter(dbFileName, "dbFileName");
                KotlinIntrinsics.checkNotNullParameter(dbFileRecordNumber, "dbFileRecordNumber");
                KotlinIntrinsics.checkNotNullParameter(dbFileAttribute, "dbFileAttribute");
                KotlinIntrinsics.checkNotNullParameter(dbFileRecordMode, "dbFileRecordMode");
                KotlinIntrinsics.checkNotNullParameter(exceedCommandLineLimit, "exceedCommandLineLimit");
                BaseFragment baseFragment = (ListFragment) dbFileLongClickListener.fragment;
                // Colours here come from the color_theme_value_list resource array, not from a
                // fragment field as in ItemClickListener.
                String[] stringArray = baseFragment.getResources().getStringArray(R.array.color_theme_value_list);
                KotlinIntrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                SharedPreferences sharedPreferences = (SharedPreferences) dbFileLongClickListener.prefs;
                String colorTheme;
                // An index of 1 defers to COLOR_THEME_INDEX_RANDOM. For example, random index 2
                // selects stringArray[2].
                if (sharedPreferences.getInt("COLOR_THEME_INDEX", 0) == 1) {
                    colorTheme = stringArray[sharedPreferences.getInt("COLOR_THEME_INDEX_RANDOM", 0)];
                } else {
                    colorTheme = stringArray[sharedPreferences.getInt("COLOR_THEME_INDEX", 0)];
                }
                // The sort order defaults to 0 when never saved.
                int sortOrder = sharedPreferences.getInt("SORT_ORDER", 0);
                // The default format matches the fallback used in CopyWithoutRecordsDialog.
                String string = sharedPreferences.getString("DATE_TIME_FORMAT_TYPE", "MM/dd/yyyy HH:mm:ss");
                KotlinIntrinsics.checkNotNull(string);
                Bundle bundle = new Bundle();
                // dbFileName, currentColorTheme, sortOrder and currentDateTimeFormat are the same
                // keys CopyWithoutRecordsDialog reads.
                bundle.putString("dbFileName", dbFileName);
                bundle.putString("dbFileRecordNumber", dbFileRecordNumber);
                bundle.putString("dbFileAttribute", dbFileAttribute);
                bundle.putString("dbFileRecordMode", dbFileRecordMode);
                bundle.putString("exceedCommandLineLimit", exceedCommandLineLimit);
                // The total row count goes along so the dialog knows the list size at long-press
                // time.
                bundle.putInt("dbFileListSize", size);
                bundle.putString("currentColorTheme", colorTheme);
                bundle.putInt("sortOrder", sortOrder);
                bundle.putString("currentDateTimeFormat", string);
                FileOptionsDialog fileOptionsDialog = new FileOptionsDialog();
                fileOptionsDialog.setArguments(bundle);
                View findViewById = baseFragment.requireActivity().findViewById(R.id.menuItemHideLayout);
                KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                // the options dialog is only shown while this view is hidden
                if (findViewById.getVisibility() != 0) {
                    fileOptionsDialog.show(baseFragment.getParentFragmentManager(), null);
                }
                // Returns true even when the dialog was suppressed, so the long press is still
                // consumed.
                return true;
        }
    }
}
