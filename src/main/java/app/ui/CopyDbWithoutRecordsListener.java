/*
 * Handles the confirm click of the copy-without-records dialog. It copies the chosen database
 * under a sanitized new name, opens the copy, empties its recordTable and stamps its access and
 * update tables with the current time. It then reloads the DbListViewModel file list using the
 * given sort order and shows a snackbar with the new name. The deletes and updates go to the copy,
 * which is opened by its new name, not to dbFileName.
 */
package app.ui;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.util.Date;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContentValuesKt;

public final class CopyDbWithoutRecordsListener implements DialogInterface.OnClickListener {
    public final h.i activity;
    public final String dateFormat;
    public final String dbFileName;
    public final o.v_2 dbFileEdit;
    public final CopyWithoutRecordsDialog fragment;
    public final int sortOrder;

    public CopyDbWithoutRecordsListener(o.v_2 dbFileEdit, h.i activity, String dbFileName, CopyWithoutRecordsDialog fragment, int sortOrder, String dateFormat) {
        this.dbFileEdit = dbFileEdit;
        this.activity = activity;
        this.dbFileName = dbFileName;
        this.fragment = fragment;
        this.sortOrder = sortOrder;
        this.dateFormat = dateFormat;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String dateFormat = this.dateFormat;
        String enteredName = String.valueOf(this.dbFileEdit.getText());
        h.i activity = this.activity;
        String newFileName = AppUtils.sanitizeFileName(activity, enteredName);
        String dbFileName = this.dbFileName;
        // A null source name fails here, before any file is copied.
        Intrinsics.checkNotNull(dbFileName);
        // The copy must exist before it is opened below, so that the deletes and updates that
        // follow land in the new file.
        AppUtils.copyDatabaseFile(activity, dbFileName, newFileName);
        RecordDbHelper dbHelper = new RecordDbHelper(activity, newFileName.concat(".db"));
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        try {
            // A null where clause deletes every row, leaving an empty record table in the copy.
            writableDatabase.delete("recordTable", null, null);
            Cursor query = writableDatabase.query("dbFileAccessDateTime", null, null, null, null, null, null, null);
            Intrinsics.checkNotNullExpressionValue(query, "query(...)");
            try {
                // The column to write is taken by position, the cursor's second column (index 1),
                // so each timestamp table needs at least two columns with its value column second.
                String columnName = query.getColumnName(1);
                String accessDateTime = AppUtils.formatDate(new Date(), dateFormat);
                // Only the row with _id 1 is updated; if no such row exists, nothing changes.
                writableDatabase.update("dbFileAccessDateTime",
                        ContentValuesKt.contentValuesOf(new Pair(columnName, accessDateTime)), "_id = 1", null);
            } catch (Throwable th) {
                CloseableKt.closeFinally(query, th);
                throw th;
            }
            query.close();
            Cursor query2 = writableDatabase.query("dbFileUpdateDateTime", null, null, null, null, null, null, null);
            Intrinsics.checkNotNullExpressionValue(query2, "query(...)");
            try {
                String columnName = query2.getColumnName(1);
                String updateDateTime = AppUtils.formatDate(new Date(), dateFormat);
                writableDatabase.update("dbFileUpdateDateTime",
                        ContentValuesKt.contentValuesOf(new Pair(columnName, updateDateTime)), "_id = 1", null);
            } catch (Throwable th) {
                CloseableKt.closeFinally(query2, th);
                throw th;
            }
            query2.close();
        } catch (Throwable th) {
            CloseableKt.closeFinally(writableDatabase, th);
            throw th;
        }
        writableDatabase.close();
        CopyWithoutRecordsDialog fragment = this.fragment;
        DbListViewModel dbListViewModel = (DbListViewModel) fragment.viewModelLazy.getValue();
        // Refreshes the list held by the view model so the new copy appears, ordered by sortOrder.
        dbListViewModel.getDbFileList().setValue(AppUtils.getDatabaseInfoList(activity, this.sortOrder));
        View findViewById = fragment.O().findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        AppUtils.showSnackbar(findViewById, "Database File Copied w/o Records: ".concat(newFileName));
    }
}
