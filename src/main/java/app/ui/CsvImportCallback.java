/*
 * Imports a picked CSV file into a new database when an activity result arrives. It reads the
 * saved character set and removes any -BOM suffix. It takes the picked file's display name as the
 * database name and reads the file line by line. The first line is the command line and the
 * remaining lines form a CsvTable. The command line is checked, split into rows of quoted or
 * unquoted fields and handed with the raw first line to CommandParser. If every check passes, the
 * database is created on the calling thread and FigureImportTask finishes the import on a single
 * background thread.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;

import C3.c_2;
import C3.e_2;
import e.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.io.TextStreamsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;

public final class CsvImportCallback implements ActivityResultCallback {

    /**
     * Supplies the CHARACTER_SET and SORT_ORDER settings and is handed on to FigureImportTask.
     */
    public final SharedPreferences prefs;

    public final MainActivity activity;

    /**
     * Passed unchanged to FigureImportTask and not otherwise read here, like secondIndex.
     */
    public final int firstIndex;

    public final int secondIndex;

    /**
     * Anchor view for every error snackbar this import shows.
     */
    public final DrawerLayout drawerLayout;

    public CsvImportCallback(SharedPreferences prefs, MainActivity activity, DrawerLayout drawerLayout, int firstIndex, int secondIndex) {
        this.prefs = prefs;
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        Intrinsics.checkNotNullParameter(result, "activityResult");
        // The import runs only when result.h is -1; for any other value the callback returns
        // without effect.
        if (result.h == -1) {
            c_2 charset = new c_2(1);
            String[] strArr = this.activity.charsetValueList;
            // charsetValueList must be set before a result arrives, or an exception is thrown; its
            // second entry is the default when no charset is saved.
            if (strArr == null) {
                Intrinsics.throwUninitializedPropertyAccessException("charsetValueList");
                throw null;
            }
            String string = this.prefs.getString("CHARACTER_SET", strArr[1]);
            Intrinsics.checkNotNull(string);
            charset.i = string;
            // A "-BOM" suffix is stripped to get the charset name
            if (e_2.U(string, 4).equals("-BOM")) {
                String str3 = (String) charset.i;
                charset.i = e_2.T(str3, str3.length() - 4);
            }
            c_2 choiceItem = new c_2(1);
            choiceItem.i = "";
            ArrayList arrayList = new ArrayList();
            // booleanReference is handed to FigureImportTask and is set below when the record
            // count passes the limit.
            v3.i booleanReference = new v3.i(0);
            Intent intent = result.i;
            Uri data;
            boolean readSucceeded;
            String firstLine;
            String commandLine;
            // With no Intent or no Uri, both lines stay empty and readSucceeded stays true, so the
            // outcome rests on validating an empty command line.
            if (intent != null && (data = intent.getData()) != null) {
                readSucceeded = true;
                try {
                    ContentResolver resolver = this.activity.getContentResolver();
                    Cursor query = resolver.query(data, null, null, null, null);

                    if (query != null) {
                        try {
                            int columnIndex = query.getColumnIndex("_display_name");
                            query.moveToFirst();
                            String str = query.getString(columnIndex);
                            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                            choiceItem.i = RecordDatabaseKt.sanitizeFileName(this.activity, str);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(query, th);
                            throw th;
                        }
                        query.close();
                    }
                } catch (Exception ex) {
                    readSucceeded = false;
                }
                firstLine = "";
                commandLine = "";
                try {
                    // A charset name that Charset.forName rejects, a read error, or a file with no
                    // lines (get(0) then throws) all land in the catch below and mark the read as
                    // failed.
                    InputStream openInputStream = this.activity.getContentResolver().openInputStream(data);
                    if (openInputStream != null) {
                        Charset forName = Charset.forName((String) charset.i);
                        Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
                        TextStreamsKt.forEachLine(new BufferedReader(new InputStreamReader(openInputStream, forName), 8192), new CharsetLineCollector(arrayList, charset, 1));
                    }
                    if (openInputStream != null) {
                        openInputStream.close();
                    }
                    // The first line is kept raw as firstLine for CommandParser and, with trailing
                    // commas trimmed, as commandLine; removing it leaves only data rows in
                    // arrayList for CsvTable.
                    firstLine = (String) arrayList.get(0);
                    commandLine = RecordDatabaseKt.trimTrailingCommas(firstLine);
                    arrayList.remove(0);
                } catch (Exception ex) {
                    readSucceeded = false;
                }
            } else {
                readSucceeded = true;
                firstLine = "";
                commandLine = "";
            }
            // Validation becomes true only after a successful read. It is cleared if the
            // lowercased, quote-free line starts with neither multimode nor singlemode, or if any
            // of the e_2.G checks for a comma, an opening or a closing parenthesis fails.
            boolean commandLineValid = false;
            if (readSucceeded) {
                String lowerCase = commandLine.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                commandLineValid = true;
                if (!StringsKt.startsWith(e_2.X(StringsKt.replace(lowerCase, "\"", "", false)).toString(), "multimode", false)) {
                    String lowerCase2 = commandLine.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    if (!StringsKt.startsWith(e_2.X(StringsKt.replace(lowerCase2, "\"", "", false)).toString(), "singlemode", false)) {
                        commandLineValid = false;
                    }
                }
                if (!e_2.G(commandLine, ",") || !e_2.G(commandLine, "(") || !e_2.G(commandLine, ")")) {
                    commandLineValid = false;
                }
            }
            if (!commandLineValid) {
                RecordDatabaseKt.showSnackbar(this.drawerLayout, "Error! Check Command Line and Character Set.");
            }
            if (commandLineValid) {
                // parsedData holds commandLine split into lines. arrayList3 collects each parsed
                // row and max the widest row's field count. i8 records the last row swallowed by a
                // multi-line quoted field, so the outer loop skips those rows.
                List parsedData = StringsKt.lines(commandLine);
                ArrayList arrayList3 = new ArrayList();
                int size3 = parsedData.size();
                int max = 0;
                int i8 = -1;

                for (int j = 0; j < size3; j++) {
                    if (i8 < j) {
                        String target = (String) parsedData.get(j);
                        ArrayList arrayList5 = new ArrayList();
                        // Rows that fail this quote check are cut at the e_2.K comma position
                        // again and again: the text before it becomes a field and the text after
                        // it is parsed again, until the rest is added as the last field.
                        if (!e_2.G(target, "\"")) {
                            boolean z2 = true;
                            while (z2) {
                                if (e_2.G(target, ",")) {
                                    String field = target.substring(0, e_2.K(target, ",", 0, 6));
                                    Intrinsics.checkNotNullExpressionValue(field, "substring(...)");
                                    arrayList5.add(field);
                                    if (target.length() > e_2.K(target, ",", 0, 6) + 1) {
                                        target = target.substring(e_2.K(target, ",", 0, 6) + 1);
                                        Intrinsics.checkNotNullExpressionValue(target, "substring(...)");
                                    } else {
                                        target = "";
                                    }
                                    z2 = true;
                                    continue;
                                }
                                arrayList5.add(target);
                                target = "";
                                z2 = false;
                            }
                            // Trailing fields for which e_2.L holds are dropped from the end. A
                            // row left with no fields is not added, so it neither counts toward
                            // max nor becomes arrayList3's first row.
                            for (int i12 = CollectionsKt.getLastIndex(arrayList5); -1 < i12 && e_2.L((CharSequence) arrayList5.get(i12)); i12--) {
                                arrayList5.remove(i12);
                            }
                            if (!arrayList5.isEmpty()) {
                                arrayList3.add(arrayList5);
                                max = Math.max(max, arrayList5.size());
                            }
                        } else {
                            boolean z = true;
                            while (z) {
                                if (!e_2.T(target, 1).equals("\"")) {
                                    if (e_2.G(target, ",")) {
                                        String field = target.substring(0, e_2.K(target, ",", 0, 6));
                                        Intrinsics.checkNotNullExpressionValue(field, "substring(...)");
                                        arrayList5.add(field);
                                        if (target.length() > e_2.K(target, ",", 0, 6) + 1) {
                                            target = target.substring(e_2.K(target, ",", 0, 6) + 1);
                                            Intrinsics.checkNotNullExpressionValue(target, "substring(...)");
                                        } else {
                                            target = "";
                                        }
                                        z = true;
                                        continue;
                                    }
                                    arrayList5.add(target);
                                    target = "";
                                } else {
                                    // Escaped quotes ("") are masked so that the closing quote can be found
                                    String substring2 = target.substring(1);
                                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                                    String masked = StringsKt.replace(substring2, "\"\"", "  ", false);
                                    int closeIndex;
                                    // The two spaces keep masked as long as substring2, and the +1
                                    // turns an index into masked back into an index into target,
                                    // which still has its opening character.
                                    if (e_2.G(masked, "\"")) {
                                        closeIndex = e_2.K(masked, "\"", 0, 6) + 1;
                                    } else {
                                        closeIndex = -1;
                                    }
                                    // An unclosed quoted field continues on the following rows
                                    int next = Math.max(i8, j) + 1;
                                    int rowCount = parsedData.size();
                                    // Each following row is appended after System.lineSeparator()
                                    // and searched again, and i8 records every row consumed. The
                                    // loop stops at the first closing quote or at the end of
                                    // parsedData.
                                    for (; next < rowCount && closeIndex == -1; next++) {
                                        target = target + System.lineSeparator() + (String) parsedData.get(next);
                                        String substring3 = target.substring(1);
                                        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                                        String masked2 = StringsKt.replace(substring3, "\"\"", "  ", false);
                                        if (e_2.G(masked2, "\"")) {
                                            closeIndex = e_2.K(masked2, "\"", 0, 6) + 1;
                                        }
                                        i8 = next;
                                    }
                                    if (closeIndex != -1) {
                                        // With target "a""b",c and closeIndex 5, substring(1, 5)
                                        // is a""b, which is un-doubled to a"b; afterQuote is 6, so
                                        // remainder is ,c.
                                        String substring5 = target.substring(1, closeIndex);
                                        Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
                                        String str = StringsKt.replace(substring5, "\"\"", "\"", false);
                                        int length = target.length();
                                        int afterQuote = closeIndex + 1;
                                        String remainder;
                                        if (length > afterQuote) {
                                            remainder = target.substring(afterQuote);
                                            Intrinsics.checkNotNullExpressionValue(remainder, "substring(...)");
                                        } else {
                                            remainder = "";
                                        }
                                        String field;
                                        // Text between the closing quote and the next comma is
                                        // appended to the quoted text: "ab"x,y gives closeIndex 3,
                                        // the field abx, and y is parsed next.
                                        if (e_2.G(remainder, ",")) {
                                            String tail = remainder.substring(0, e_2.K(remainder, ",", 0, 6));
                                            Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
                                            field = str.concat(tail);
                                            if (remainder.length() > e_2.K(remainder, ",", 0, 6) + 1) {
                                                target = remainder.substring(e_2.K(remainder, ",", 0, 6) + 1);
                                                Intrinsics.checkNotNullExpressionValue(target, "substring(...)");
                                            } else {
                                                target = "";
                                            }
                                            z = true;
                                        } else {
                                            field = str.concat(remainder);
                                            target = "";
                                            z = false;
                                        }
                                        arrayList5.add(field);
                                        continue;
                                    }
                                    // With no closing quote in any remaining row, everything after
                                    // the opening character, joined rows included, becomes one
                                    // final field with its doubled quotes un-doubled.
                                    String substring4 = target.substring(1);
                                    Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                                    arrayList5.add(StringsKt.replace(substring4, "\"\"", "\"", false));
                                    target = "";
                                }
                                // Reached only after a last field has been added, so this row's
                                // loop ends.
                                z = false;
                            }
                            for (int i11 = CollectionsKt.getLastIndex(arrayList5); -1 < i11 && e_2.L((CharSequence) arrayList5.get(i11)); i11--) {
                                arrayList5.remove(i11);
                            }
                            if (!arrayList5.isEmpty()) {
                                arrayList3.add(arrayList5);
                                max = Math.max(max, arrayList5.size());
                            }
                        }
                    }
                }

                // CsvTable is built from the data rows alone. Its columnCount must not exceed the
                // widest command row, and its recordCount must not exceed 999.
                CsvTable csvTable = new CsvTable(arrayList);
                int i10 = csvTable.recordCount;
                if (max < csvTable.columnCount) {
                    RecordDatabaseKt.showSnackbar(this.drawerLayout, "Error! Size Mismatch: Command Line - Record Table");
                } else {
                    Intrinsics.areEqual(this.activity.getResources().getString(2131886163), "true");
                    Intrinsics.areEqual(this.activity.getResources().getString(2131886163), "false");
                    if (i10 > 999) {
                        RecordDatabaseKt.showSnackbar(this.drawerLayout, "Error! Exceed App Limit: Record");
                    } else {
                        String str16 = firstLine;
                        // The first parsed command row and the raw first line feed CommandParser;
                        // a non-empty errorMessage stops the import with that text.
                        List list = (List) arrayList3.get(0);
                        CommandParser commandParser = new CommandParser(this.activity, str16, list);
                        String str17 = commandParser.errorMessage;
                        if (str17.length() > 0) {
                            RecordDatabaseKt.showSnackbar(this.drawerLayout, str17);
                        } else {
                            ProgressBar progressBar = this.activity.progressBarMain;
                            if (progressBar == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("progressBarMain");
                                throw null;
                            }
                            // The spinner is tinted with the activity's current color and shown
                            // above other views while the database is created.
                            progressBar.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor(this.activity.getCurrentColor()), PorterDuff.Mode.SRC_IN));
                            progressBar.setVisibility(0);
                            progressBar.bringToFront();
                            try {
                                // The file is named after the sanitized display name; an empty
                                // name from a failed query gives just .db.
                                String obj11 = ((String) choiceItem.i) + ".db";
                                CommandLineDatabase commandLineDatabase = new CommandLineDatabase(this.activity, obj11, commandParser, csvTable);

                                // The readable database is opened and closed at once, so any
                                // exception from opening it is caught here and the files for this
                                // name are removed.
                                CloseableKt.closeFinally(commandLineDatabase.getReadableDatabase(), null);
                                int recordLimit = 999;
                                // The limit drops to 128 when the resource string reads true and
                                // stays 999 otherwise; 200 records would set the flag only in the
                                // first case.
                                if (Intrinsics.areEqual(this.activity.getResources().getString(2131886163), "true")) {
                                    recordLimit = 128;
                                }
                                Intrinsics.areEqual(this.activity.getResources().getString(2131886163), "false");

                                // Flag passed to the import task when the record count exceeds the limit
                                if (i10 > recordLimit) {
                                    booleanReference.h = true;
                                }
                            } catch (Exception e3) {
                                // If creation fails, the database files for this name are removed,
                                // the progress bar is hidden and the import ends here.
                                RecordDatabaseKt.deleteDatabaseFiles(this.activity, (String) choiceItem.i);
                                RecordDatabaseKt.showSnackbar(this.drawerLayout, "Fatal Error! Unexpected Exception Detected.");
                                progressBar.setVisibility(4);
                                return;
                            }
                            // The shown database list is refreshed, ordered by the SORT_ORDER
                            // setting, before the background import starts.
                            this.activity.getMainViewModel().getStore().setValue(RecordDatabaseKt.getDatabaseInfoList(this.activity, this.prefs.getInt("SORT_ORDER", 0)));
                            // A single-thread executor runs FigureImportTask off the calling
                            // thread, and shutdown lets that task finish while accepting no
                            // further work. The progress bar stays visible at this point.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new FigureImportTask(this.activity, choiceItem, this.drawerLayout, booleanReference, commandParser, this.prefs, this.firstIndex, this.secondIndex));
                            executor.shutdown();
                        }
                    }
                }
            }
        }
    }
}
