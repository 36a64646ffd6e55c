/*
 * Builds a dialog that offers other database files from which records can be read into the file
 * named by the dbFileName argument. For each entry from getDatabaseInfoList other than that file,
 * it opens both .db files through RecordDbHelper. A candidate is kept only if the first rows of
 * columnList and of commandNameList join to the same text in both, recordTable has the same column
 * count in both, and the candidate's recordTable has a row. Kept names fill a spinner after a
 * placeholder entry, and READ RECORDS hands the spinner, this dialog and the current name to
 * DbFileSelectListener.
 */
package app.ui;

import selvevel.inagakih.customin.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import dialogs.DialogArgumentsBuilder;
import kotlin.io.CloseableKt;
import androidx.appcompat.widget.AppCompatSpinner;

public final class ReadRecordsDialog extends d0.m_2 {
   /**
    * Set from the context passed to y, which must implement DbFileReadRecordsListener.
    */
   public DbFileReadRecordsListener listener;

   @Override
   public final void G() {
      K = true;
      W(false, false);
   }

   @Override
   public final Dialog X() {
      h.i activity = this.k();
      // When k() returns null, nothing is built and the final check throws IllegalStateException.
      AlertDialog dialog = null;
      if (activity != null) {
         BaseBundle arguments = this.m;
         String dbFileName = null;
         if (arguments != null) {
            // The "" default applies when the key is absent, but both names stay null if the
            // fragment has no arguments at all.
            dbFileName = arguments.getString("dbFileName", "");
         }

         arguments = this.m;
         String currentColorTheme = null;
         if (arguments != null) {
            currentColorTheme = arguments.getString("currentColorTheme", "");
         }

         v3.f_2.b(currentColorTheme);
         AlertDialog.Builder dbFileListDialog = new AlertDialog.Builder(activity);
         TextView title = DialogArgumentsBuilder.createTitleView(activity, dbFileName, 5, -1);
         // parseColor throws IllegalArgumentException for a string it does not recognize as a
         // color, so the theme argument must hold a valid one.
         DialogArgumentsBuilder.applyTitleStyle(title, "getResources(...)", Color.parseColor(currentColorTheme), 20.0F);
         title.setPadding(21, 14, 21, 14);
         title.setTypeface(Typeface.DEFAULT, 0);
         dbFileListDialog.setCustomTitle(title);
         LinearLayout dialogLinearLayout = new LinearLayout(activity);
         dialogLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
         dialogLinearLayout.setOrientation(1);
         ViewGroup.MarginLayoutParams selectFileParams = new LinearLayout.LayoutParams(-1, -1);
         selectFileParams.setMargins(30, 0, 30, 0);
         // The spinner is the only child of the vertical layout; the -1 parameters are
         // MATCH_PARENT and the margins are 30 pixels on each side.
         AppCompatSpinner selectFile = new AppCompatSpinner(activity, null);
         selectFile.setLayoutParams(selectFileParams);
         dialogLinearLayout.addView(selectFile);
         ArrayList selectableDbFileNameList = new ArrayList<>();
         // The placeholder sits at index 0, so a list size of 1 after the loop means that no file
         // qualified.
         selectableDbFileNameList.add("(Select Database File)");
         ArrayList databaseInfoList = RecordDatabaseKt.getDatabaseInfoList(activity, 0);
         int size = databaseInfoList.size();

         for (int index = 0; index < size; index++) {
            v3.f_2.b(dbFileName);
            String dbFileNameElementOfDbFileList = ((DbFileListCellData) databaseInfoList.get(index)).dbFileName;
            // The current file is never offered as its own source.
            if (dbFileName.equals(dbFileNameElementOfDbFileList)) {
               continue;
            }

            // A file is offered only if its column list matches the current file's
            StringBuilder selectableDbFileColumnList = new StringBuilder();
            // Each comparison opens a fresh helper and database and closes both the cursor and the
            // database in finally through closeFinally. That call adds any failure during closing
            // as suppressed to an exception already thrown, which is then rethrown.
            SQLiteDatabase selectableColumnDb = new RecordDbHelper(activity, dbFileName.concat(".db")).getReadableDatabase();
            Throwable selectableColumnDbError = null;
            try {
               Cursor cursor = selectableColumnDb.query("columnList", null, null, null, null, null, null, null);
               Throwable cursorError = null;
               try {
                  // Only the first row is read and the result of moveToFirst is not checked, so
                  // the table needs at least one row. Column 0 is skipped and the rest are joined
                  // with trailing commas, so a row (1, Name, Age) becomes "Name,Age,".
                  cursor.moveToFirst();
                  int columnCount = cursor.getColumnCount();
                  for (int i = 1; i < columnCount; i++) {
                     // A null cell is concatenated as the text null, so two nulls in the same
                     // position still compare equal.
                     selectableDbFileColumnList.append(cursor.getString(i) + ",");
                  }
               } catch (Throwable e) {
                  cursorError = e;
                  throw e;
               } finally {
                  CloseableKt.closeFinally(cursor, cursorError);
               }
            } catch (Throwable e) {
               selectableColumnDbError = e;
               throw e;
            } finally {
               CloseableKt.closeFinally(selectableColumnDb, selectableColumnDbError);
            }

            StringBuilder cellFileColumnList = new StringBuilder();
            // The same read is repeated on the candidate's database so that the two joined strings
            // can be compared directly.
            SQLiteDatabase cellColumnDb = new RecordDbHelper(activity, dbFileNameElementOfDbFileList.concat(".db")).getReadableDatabase();
            Throwable cellColumnDbError = null;
            try {
               Cursor cursor = cellColumnDb.query("columnList", null, null, null, null, null, null, null);
               Throwable cursorError = null;
               try {
                  cursor.moveToFirst();
                  int columnCount = cursor.getColumnCount();
                  for (int i = 1; i < columnCount; i++) {
                     cellFileColumnList.append(cursor.getString(i) + ",");
                  }
               } catch (Throwable e) {
                  cursorError = e;
                  throw e;
               } finally {
                  CloseableKt.closeFinally(cursor, cursorError);
               }
            } catch (Throwable e) {
               cellColumnDbError = e;
               throw e;
            } finally {
               CloseableKt.closeFinally(cellColumnDb, cellColumnDbError);
            }

            // This is plain string equality: names must match in the same order, and a different
            // column count also changes the joined text.
            if (!selectableDbFileColumnList.toString().equals(cellFileColumnList.toString())) {
               continue;
            }

            // ... and its command name list matches too
            StringBuilder selectableDbFileCommandList = new StringBuilder();
            SQLiteDatabase selectableCommandDb = new RecordDbHelper(activity, dbFileName.concat(".db")).getReadableDatabase();
            Throwable selectableCommandDbError = null;
            try {
               // commandNameList is joined the same way, skipping column 0 of its first row.
               Cursor cursor = selectableCommandDb.query("commandNameList", null, null, null, null, null, null, null);
               Throwable cursorError = null;
               try {
                  cursor.moveToFirst();
                  int columnCount = cursor.getColumnCount();
                  for (int i = 1; i < columnCount; i++) {
                     selectableDbFileCommandList.append(cursor.getString(i) + ",");
                  }
               } catch (Throwable e) {
                  cursorError = e;
                  throw e;
               } finally {
                  CloseableKt.closeFinally(cursor, cursorError);
               }
            } catch (Throwable e) {
               selectableCommandDbError = e;
               throw e;
            } finally {
               CloseableKt.closeFinally(selectableCommandDb, selectableCommandDbError);
            }

            StringBuilder cellFileCommandList = new StringBuilder();
            SQLiteDatabase cellCommandDb = new RecordDbHelper(activity, dbFileNameElementOfDbFileList.concat(".db")).getReadableDatabase();
            Throwable cellCommandDbError = null;
            try {
               Cursor cursor = cellCommandDb.query("commandNameList", null, null, null, null, null, null, null);
               Throwable cursorError = null;
               try {
                  cursor.moveToFirst();
                  int columnCount = cursor.getColumnCount();
                  for (int i = 1; i < columnCount; i++) {
                     cellFileCommandList.append(cursor.getString(i) + ",");
                  }
               } catch (Throwable e) {
                  cursorError = e;
                  throw e;
               } finally {
                  CloseableKt.closeFinally(cursor, cursorError);
               }
            } catch (Throwable e) {
               cellCommandDbError = e;
               throw e;
            } finally {
               CloseableKt.closeFinally(cellCommandDb, cellCommandDbError);
            }

            // Any difference in command names or in their order excludes the candidate.
            if (!selectableDbFileCommandList.toString().equals(cellFileCommandList.toString())) {
               continue;
            }

            // ... and both record tables have the same number of columns
            int selectableRecordColumnCount;
            SQLiteDatabase selectableRecordDb = new RecordDbHelper(activity, dbFileName.concat(".db")).getReadableDatabase();
            Throwable selectableRecordDbError = null;
            try {
               // getColumnCount depends only on the result's columns, so it works without moving
               // the cursor and even when recordTable has no rows.
               Cursor cursor = selectableRecordDb.query("recordTable", null, null, null, null, null, null, null);
               Throwable cursorError = null;
               try {
                  selectableRecordColumnCount = cursor.getColumnCount();
               } catch (Throwable e) {
                  cursorError = e;
                  throw e;
               } finally {
                  CloseableKt.closeFinally(cursor, cursorError);
               }
            } catch (Throwable e) {
               selectableRecordDbError = e;
               throw e;
            } finally {
               CloseableKt.closeFinally(selectableRecordDb, selectableRecordDbError);
            }

            int cellRecordColumnCount;
            SQLiteDatabase cellRecordDb = new RecordDbHelper(activity, dbFileNameElementOfDbFileList.concat(".db")).getReadableDatabase();
            Throwable cellRecordDbError = null;
            try {
               Cursor cursor = cellRecordDb.query("recordTable", null, null, null, null, null, null, null);
               Throwable cursorError = null;
               try {
                  cellRecordColumnCount = cursor.getColumnCount();
               } catch (Throwable e) {
                  cursorError = e;
                  throw e;
               } finally {
                  CloseableKt.closeFinally(cursor, cursorError);
               }
            } catch (Throwable e) {
               cellRecordDbError = e;
               throw e;
            } finally {
               CloseableKt.closeFinally(cellRecordDb, cellRecordDbError);
            }

            // Only the counts are compared here, so recordTable columns that differ in name but
            // not in number still pass this step.
            if (selectableRecordColumnCount != cellRecordColumnCount) {
               continue;
            }

            // ... and the candidate actually holds records
            boolean cellHasRecords;
            SQLiteDatabase cellRecordCheckDb = new RecordDbHelper(activity, dbFileNameElementOfDbFileList.concat(".db")).getReadableDatabase();
            Throwable cellRecordCheckDbError = null;
            try {
               Cursor cursor = cellRecordCheckDb.query("recordTable", null, null, null, null, null, null, null);
               Throwable cursorError = null;
               try {
                  // moveToFirst returns false on an empty result, which excludes a candidate with
                  // no records.
                  cellHasRecords = cursor.moveToFirst();
               } catch (Throwable e) {
                  cursorError = e;
                  throw e;
               } finally {
                  CloseableKt.closeFinally(cursor, cursorError);
               }
            } catch (Throwable e) {
               cellRecordCheckDbError = e;
               throw e;
            } finally {
               CloseableKt.closeFinally(cellRecordCheckDb, cellRecordCheckDbError);
            }

            if (!cellHasRecords) {
               continue;
            }

            // Only names that pass all four checks reach the spinner, in the order
            // getDatabaseInfoList returned them.
            selectableDbFileNameList.add(dbFileNameElementOfDbFileList);
         }

         // With only the placeholder left, a snackbar reports that no readable file exists before
         // W(false, false) is called; the dialog is still built below.
         if (selectableDbFileNameList.size() == 1) {
            View content = this.O().findViewById(android.R.id.content);
            RecordDatabaseKt.showSnackbar(content, "Error! No Readable Database File Found.");
            this.W(false, false);
         }

         // The adapter lays out names with R.layout.spinner_item, and the placeholder at position
         // 0 is the item shown first.
         selectFile.setAdapter(new ArrayAdapter(activity, R.layout.spinner_item, selectableDbFileNameList));
         // Text direction 5 follows the locale.
         selectFile.setTextDirection(5);
         dbFileListDialog.setView(dialogLinearLayout);
         dbFileListDialog.setMessage("Read Records From Selected Database File.");
         // DbFileSelectListener receives the spinner itself rather than a chosen name, along with
         // this dialog and the current file name.
         dbFileListDialog.setPositiveButton("READ RECORDS", new DbFileSelectListener(selectFile, this, dbFileName));
         dbFileListDialog.setNeutralButton("CANCEL", new NoOpClickListener());
         dialog = dbFileListDialog.create();
      }

      if (dialog == null) {
         throw new IllegalStateException("Activity is null.");
      }
      return dialog;
   }

   @Override
   public final void y(h.i context) {
      super.y(context);
      // The cast throws ClassCastException unless the context passed to y implements
      // DbFileReadRecordsListener.
      this.listener = (DbFileReadRecordsListener) context;
   }
}
