/*
 * Runs one of four database actions when a dialog button is pressed, chosen by mode: 0 copies a
 * file, 1 erases all records, 2 renames a file and its companions, and any other value writes an
 * attribute. Each branch does its file or SQLite work, then refreshes the owning fragment's
 * DbListViewModel file list with sortOrder and shows a snackbar in that fragment's activity. The
 * two constructors fill target and payload with different types and each branch casts them, so the
 * constructor used must match the mode.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import androidx.core.content.ContentValuesKt;

public final class DbActionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final h.i activity;
    public final String dbFileName;
    /**
     * The owning fragment for modes 0 and 2; a String for the other modes, holding the date format
     * in mode 1 and the attribute value otherwise.
     */
    public final Object payload;
    public final int sortOrder;
    /**
     * The name input field for modes 0 and 2; the owning fragment for the other modes.
     */
    public final Object target;

    /**
     * Constructor for the modes that read a typed name: 0 (CopyWithRecordsDialog) and 2
     * (RenameFileDialog).
     */
    public DbActionClickListener(o.v_2 inputField, h.i activity, String dbFileName, d0.m_2 fragment, int sortOrder, int mode) {
        this.mode = mode;
        this.target = inputField;
        this.activity = activity;
        this.dbFileName = dbFileName;
        this.payload = fragment;
        this.sortOrder = sortOrder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        Context context = this.activity;
        String dbFileName = this.dbFileName;
        Object payload = this.payload;
        int sortOrder = this.sortOrder;
        switch (this.mode) {
            case 0: {
                // The new name is read from the field at click time and sanitized before use.
                String newFileName = AppUtils.sanitizeFileName(context, String.valueOf(((o.v_2) target).getText()));
                Intrinsics.checkNotNull(dbFileName);
                AppUtils.copyDatabaseFile(context, dbFileName, newFileName);
                CopyWithRecordsDialog fragment = (CopyWithRecordsDialog) payload;
                DbListViewModel dbListViewModel = (DbListViewModel) fragment.viewModel.getValue();
                dbListViewModel.getDbFileList().setValue(AppUtils.getDatabaseInfoList(context, sortOrder));
                View findViewById = fragment.O().findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                AppUtils.showSnackbar(findViewById, "Database File Copied w/ Records: ".concat(newFileName));
                return;
            }
            case 1: {
                String dateFormat = (String) payload;
                // Mode 1 works on the source file itself, not on a copy.
                RecordDbHelper dbHelper = new RecordDbHelper(context, dbFileName + ".db");
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                try {
                    // Deletes every row of recordTable, then stamps the access and update times
                    // the same way the copy-without-records path does.
                    writableDatabase.delete("recordTable", null, null);
                    Cursor query = writableDatabase.query("dbFileAccessDateTime", null, null, null, null, null, null, null);
                    Intrinsics.checkNotNullExpressionValue(query, "query(...)");
                    try {
                        // The timestamp column is taken by position 1, as in the copy path, and
                        // only row _id 1 is updated.
                        String columnName = query.getColumnName(1);
                        String accessDateTime = AppUtils.formatDate(new Date(), dateFormat);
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
                // In this mode target is the EraseRecordsDialog; the list refresh runs only after
                // the database is closed.
                EraseRecordsDialog fragment = (EraseRecordsDialog) target;
                DbListViewModel dbListViewModel2 = (DbListViewModel) fragment.viewModel.getValue();
                dbListViewModel2.getDbFileList().setValue(AppUtils.getDatabaseInfoList(context, sortOrder));
                View findViewById2 = fragment.O().findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                AppUtils.showSnackbar(findViewById2, "All Records Erased: " + dbFileName);
                return;
            }
            case 2: {
                String fileRename = AppUtils.sanitizeFileName(context, String.valueOf(((o.v_2) target).getText()));
                Intrinsics.checkNotNull(dbFileName);
                // Collects the databases whose name, up to the split index from C3.e_2.M, equals
                // dbFileName, then renames each one to fileRename plus its unchanged tail, so
                // files that share the base name follow the rename.
                String[] databaseList = context.databaseList();
                Intrinsics.checkNotNullExpressionValue(databaseList, "databaseList(...)");
                ArrayList<String> dottedDatabases = new ArrayList<>();
                for (String name : databaseList) {
                    if (C3.e_2.G(name, ".")) {
                        dottedDatabases.add(name);
                    }
                }
                ArrayList<String> matchingDatabases = new ArrayList<>();
                for (String name : dottedDatabases) {
                    // The text before the split index is compared with the old name; the tail from
                    // that index on is kept in the new name.
                    String baseName = name.substring(0, C3.e_2.M(6, name, "."));
                    if (baseName.equals(dbFileName)) {
                        matchingDatabases.add(name);
                    }
                }
                for (String name : matchingDatabases) {
                    File databasePath = context.getDatabasePath(name);
                    String extension = name.substring(C3.e_2.M(6, name, "."));
                    databasePath.renameTo(context.getDatabasePath(fileRename.concat(extension)));
                }
                // Files in the app files directory are renamed the same way, but with the split
                // point moved 10 characters earlier.
                String[] fileList = context.fileList();
                Intrinsics.checkNotNullExpressionValue(fileList, "fileList(...)");
                ArrayList<String> dottedFiles = new ArrayList<>();
                for (String name : fileList) {
                    if (C3.e_2.G(name, ".")) {
                        dottedFiles.add(name);
                    }
                }
                // Stored files carry 10 extra characters between the base name and the extension
                ArrayList<String> matchingFiles = new ArrayList<>();
                for (String name : dottedFiles) {
                    // Math.max keeps the end index from going negative. For example, a split index
                    // of 15 gives a base made of the first 5 characters and a suffix starting at
                    // index 5, which is appended to fileRename.
                    String baseName = name.substring(0, Math.max(0, C3.e_2.M(6, name, ".") - 10));
                    if (baseName.equals(dbFileName)) {
                        matchingFiles.add(name);
                    }
                }
                for (String name : matchingFiles) {
                    File file = new File(context.getFilesDir(), name);
                    File filesDir = context.getFilesDir();
                    String suffix = name.substring(C3.e_2.M(6, name, ".") - 10);
                    file.renameTo(new File(filesDir, fileRename.concat(suffix)));
                }
                // Here payload is the RenameFileDialog, whose view model field is
                // viewModel$delegate rather than viewModel.
                RenameFileDialog fragment = (RenameFileDialog) payload;
                DbListViewModel dbListViewModel3 = (DbListViewModel) fragment.viewModel$delegate.getValue();
                dbListViewModel3.getDbFileList().setValue(AppUtils.getDatabaseInfoList(context, sortOrder));
                View findViewById3 = fragment.O().findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                AppUtils.showSnackbar(findViewById3, "Database File Renamed: ".concat(fileRename));
                return;
            }
            default: {
                // In the default mode payload is the new attribute value, written into column 1 of
                // row _id 1 of dbFileAttribute.
                String attribute = (String) payload;
                RecordDbHelper dbHelper2 = new RecordDbHelper(context, dbFileName + ".db");
                SQLiteDatabase writableDatabase2 = dbHelper2.getWritableDatabase();
                try {
                    Cursor query3 = writableDatabase2.query("dbFileAttribute", null, null, null, null, null, null, null);
                    Intrinsics.checkNotNullExpressionValue(query3, "query(...)");
                    try {
                        String columnName = query3.getColumnName(1);
                        writableDatabase2.update("dbFileAttribute",
                                ContentValuesKt.contentValuesOf(new Pair(columnName, attribute)), "_id = 1", null);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(query3, th);
                        throw th;
                    }
                    query3.close();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(writableDatabase2, th);
                    throw th;
                }
                writableDatabase2.close();
                AttributeSwitchDialog fragment = (AttributeSwitchDialog) target;
                DbListViewModel dbListViewModel4 = (DbListViewModel) fragment.viewModel.getValue();
                dbListViewModel4.getDbFileList().setValue(AppUtils.getDatabaseInfoList(context, sortOrder));
                View findViewById4 = fragment.O().findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                AppUtils.showSnackbar(findViewById4, "Attribute Switched: " + dbFileName);
                return;
            }
        }
    }

    /**
     * Constructor for the modes that carry a String value: 1 (erase, with a date format) and 3
     * (attribute); no input field is needed there.
     */
    public DbActionClickListener(h.i activity, String dbFileName, d0.m_2 fragment, int sortOrder, String value, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dbFileName = dbFileName;
        this.target = fragment;
        this.sortOrder = sortOrder;
        this.payload = value;
    }
}
