/*
 * A Kotlin no-argument task that, depending on mode, either deletes the current record or clears
 * the record filter. Deletion removes the row from recordTable and from both in-memory text maps.
 * If the table ends up empty, it recreates a single record 1, and it keeps the filter only if some
 * remaining record still matches it. Both modes then rebuild recordIds and select the last id.
 * They publish that record's values to the view model's LiveData, refresh the database timestamps,
 * label the center button and show a snackbar. LiveData.setValue and the view updates require the
 * main thread, so invoke must run there.
 */
package app.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import selvevel.inagakih.customin.SubActivity;

import selvevel.inagakih.customin.databinding.ActivitySubBinding;
import dialogs.DialogArgumentsBuilder;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;

public final class RecordActionTask implements Function0 {

    /**
     * 0 deletes the current record; any other value clears the filter.
     */
    public final int mode;
    public final SubActivity activity;
    public final SharedPreferences preferences;

    public RecordActionTask(SubActivity subActivity, SharedPreferences sharedPreferences, int i) {
        this.mode = i;
        this.activity = subActivity;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        SubActivity subActivity = this.activity;
        SharedPreferences sharedPreferences = this.preferences;
        switch (i) {
            case 0:
                // Opens the database file named dbFileName plus ".db" for writing. It is closed on
                // both the normal path and the exception path.
                SQLiteDatabase writableDatabase = new RecordDbHelper(subActivity, subActivity.dbFileName + ".db").getWritableDatabase();
                LinkedHashMap recordTexts;
                LinkedHashMap recordDisplayTexts;
                try {
                    // Deletes by primary key, then drops the same id from both maps so the
                    // in-memory lists agree with the table.
                    writableDatabase.delete("recordTable", "_id = ?", new String[]{String.valueOf(subActivity.currentRecordId)});
                    recordTexts = subActivity.recordTexts;
                    recordTexts.remove(Integer.valueOf(subActivity.currentRecordId));
                    recordDisplayTexts = subActivity.recordDisplayTexts;
                    recordDisplayTexts.remove(Integer.valueOf(subActivity.currentRecordId));
                    // Reads the whole table only to learn whether any row is left and, when none
                    // is, to get the name of the third column.
                    Cursor query = writableDatabase.query("recordTable", null, null, null, null, null, null, null);
                    Intrinsics.checkNotNullExpressionValue(query, "query(...)");
                    try {
                        // When the table is empty, a fresh record 1 is written so there is still a
                        // record to show and select.
                        if (!query.moveToFirst()) {
                            subActivity.currentRecordId = 1;
                            Date date = new Date();
                            String string2 = subActivity.currentDateTimeFormat;
                            if (string2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentDateTimeFormat");
                                throw null;
                            }
                            subActivity.currentDateTime = AppUtils.formatDate(date, string2);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_id", Integer.valueOf(subActivity.currentRecordId));
                            // Column index 2 receives the formatted current date-time, so
                            // recordTable needs at least three columns.
                            String columnName = query.getColumnName(2);
                            String string3 = subActivity.currentDateTime;
                            if (string3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentDateTime");
                                throw null;
                            }
                            contentValues.put(columnName, string3);
                            // conflict algorithm 5: replace
                            writableDatabase.insertWithOnConflict("recordTable", null, contentValues, 5);
                            // Both maps are cleared and rebuilt with just record 1.
                            recordTexts.clear();
                            recordDisplayTexts.clear();
                            StringBuilder sb = new StringBuilder();
                            // The id is right-aligned in three characters, e.g. 1 gives "  1: "
                            // and 123 gives "123: ". The date-time follows when DATETIME_CHECK is
                            // on, which it is by default.
                            sb.append(String.format("%3s", Arrays.copyOf(new Object[]{Integer.valueOf(subActivity.currentRecordId)}, 1)).concat(": "));
                            if (sharedPreferences.getBoolean("DATETIME_CHECK", true)) {
                                String string4 = subActivity.currentDateTime;
                                if (string4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("currentDateTime");
                                    throw null;
                                }
                                sb.append(string4);
                            }
                            // Both maps receive the same text for the new record.
                            recordDisplayTexts.put(Integer.valueOf(subActivity.currentRecordId), sb.toString());
                            Integer i3 = subActivity.currentRecordId;
                            recordTexts.put(i3, sb.toString());
                        }
                    } catch (Throwable th) {
                        // closeFinally closes the cursor while keeping the original exception,
                        // which is then rethrown; the database is handled the same way further
                        // out.
                        CloseableKt.closeFinally(query, th);
                        throw th;
                    }
                    query.close();
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(writableDatabase, th2);
                    throw th2;
                }
                writableDatabase.close();
                // This first pass only checks whether the current filter still matches any
                // remaining record.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (Map.Entry next : (Set<Map.Entry>) recordTexts.entrySet()) {
                    String value = (String) next.getValue();
                    String string3 = subActivity.currentFilterTextSub;
                    if (string3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentFilterTextSub");
                        throw null;
                    }
                    if (StringsKt.contains(value, string3, false)) {
                        linkedHashMap2.put(next.getKey(), next.getValue());
                    }
                }
                // If nothing matches, the filter is reset to the empty string and saved. The
                // second pass below then matches every record, so recordIds is empty only when
                // recordTexts is.
                if (CollectionsKt.toList(linkedHashMap2.keySet()).isEmpty()) {
                    subActivity.currentFilterTextSub = "";
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    String str2 = subActivity.currentFilterTextSub;
                    if (str2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentFilterTextSub");
                        throw null;
                    }
                    editor.putString("currentFilterTextSub", str2);
                    editor.apply();
                }
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                // The second pass builds the navigable ids using the filter as it stands now.
                for (Map.Entry entry : (Set<Map.Entry>) recordTexts.entrySet()) {
                    String value = (String) entry.getValue();
                    String str3 = subActivity.currentFilterTextSub;
                    if (str3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentFilterTextSub");
                        throw null;
                    }
                    if (StringsKt.contains(value, str3, false)) {
                        linkedHashMap3.put(entry.getKey(), entry.getValue());
                    }
                }
                subActivity.recordIds = CollectionsKt.toList(linkedHashMap3.keySet());
                // The last id, in recordTexts order, that passes the filter becomes the current
                // record.
                subActivity.currentRecordId = ((Number) CollectionsKt.last(subActivity.recordIds)).intValue();
                MutableLiveData aLifecycleA2 = subActivity.getViewModel().getRecordListLiveData();
                String str4 = subActivity.dbFileName;
                Intrinsics.checkNotNull(str4);
                // Loads that record's values from the database file and publishes them to LiveData
                // observers.
                aLifecycleA2.setValue(AppUtils.readRecordValues(subActivity.currentRecordId, subActivity, str4, subActivity.columnIndexes));
                subActivity.updateDbFileTimestamps(subActivity, true);
                TextView textView2 = subActivity.centerButton;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("centerButton");
                    throw null;
                }
                String displayText = (String) recordDisplayTexts.get(subActivity.currentRecordId);
                // The button label is the display text with its spaces normalized and trimmed, or
                // null when the id has no entry.
                textView2.setText(displayText != null ? StringsKt.trim(AppUtils.normalizeSpaces(displayText)).toString() : null);
                // Asks the activity to rebuild its options menu now that the record set has
                // changed.
                subActivity.invalidateOptionsMenu();
                ActivitySubBinding activitySubBinding = subActivity.binding;
                if (activitySubBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) activitySubBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                AppUtils.showSnackbar(coordinatorLayout, "Record Deleted.");
                View view = subActivity.progressBarSub;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarSub");
                    throw null;
                }
                // 4 is View.INVISIBLE: the progress bar is hidden but keeps its layout space.
                view.setVisibility(4);
                return Unit.INSTANCE;
            default:
                // Clearing resets the filter to the empty string and saves it. Every record in
                // recordTexts becomes navigable again, without querying the database first.
                subActivity.currentFilterTextSub = "";
                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                String string5 = subActivity.currentFilterTextSub;
                if (string5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentFilterTextSub");
                    throw null;
                }
                editor2.putString("currentFilterTextSub", string5);
                editor2.apply();
                subActivity.recordIds = CollectionsKt.toList(subActivity.recordTexts.keySet());
                // Selects the last id; last() throws on an empty list, so recordTexts must hold at
                // least one record.
                subActivity.currentRecordId = ((Number) CollectionsKt.last(subActivity.recordIds)).intValue();
                MutableLiveData aLifecycleA22 = subActivity.getViewModel().getRecordListLiveData();
                String string6 = subActivity.dbFileName;
                Intrinsics.checkNotNull(string6);
                aLifecycleA22.setValue(AppUtils.readRecordValues(subActivity.currentRecordId, subActivity, string6, subActivity.columnIndexes));
                subActivity.updateDbFileTimestamps(subActivity, false);
                TextView textView3 = subActivity.centerButton;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("centerButton");
                    throw null;
                }
                String displayText2 = (String) subActivity.recordDisplayTexts.get(subActivity.currentRecordId);
                // The label uses the same normalized, trimmed display text as the other paths, or
                // null when the id has no entry.
                textView3.setText(displayText2 != null ? StringsKt.trim(AppUtils.normalizeSpaces(displayText2)).toString() : null);
                ActivitySubBinding activitySubBinding2 = subActivity.binding;
                if (activitySubBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) activitySubBinding2.getRoot();
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout2, "getRoot(...)");
                AppUtils.showSnackbar(coordinatorLayout2, "Filter Cleared.");
                return Unit.INSTANCE;
        }
    }
}
