/*
 * Turns CSV text into a new database file for a CreateFragment. invoke shows the main activity's
 * progress bar, splits the text into rows of columns and builds a CommandLineDatabase named after
 * dbName, with a CommandParser seeded by the first row. It then refreshes the activity's database
 * list and hands a DbLoadTask to a background thread. The fragment's listener must be a
 * MainActivity, and that activity's progress bar must be set, before invoke is called.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ProgressBar;

import selvevel.inagakih.customin.CreateFragment;
import selvevel.inagakih.customin.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import android.preference.PreferenceManager;

public final class CreateDbFromCsv implements Function0<Object> {

    public final CreateFragment fragment;
    public final String csvText;
    public final String dbName;

    public CreateDbFromCsv(CreateFragment createFragment, String csvText, String dbName) {
        this.fragment = createFragment;
        this.csvText = csvText;
        this.dbName = dbName;
    }

    @Override
    public final Object invoke() {
        // A null listener or progress bar ends in v3.f_2.g followed by throw null, so the method
        // never runs past either check without them. The cast below throws ClassCastException if
        // the listener is not a MainActivity.
        DbFileCreationListener listener = this.fragment.commandLineListener;
        if (listener == null) {
            v3.f_2.g("createDbFileFromCommandLineListener");
            throw null;
        }
        MainActivity activity = (MainActivity) listener;
        String str = this.csvText;
        String dbFileName = this.dbName;
        v3.f_2.e(dbFileName, "dbFileName");
        // Mode 0 is private mode; these preferences supply SORT_ORDER for the list refresh and are
        // passed on to DbLoadTask.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), 0);
        v3.f_2.d(sharedPreferences, "getDefaultSharedPreferences(...)");
        ProgressBar progressBarMain = activity.progressBarMain;
        if (progressBarMain == null) {
            v3.f_2.g("progressBarMain");
            throw null;
        }
        // The spinner is tinted with the activity's current color string, made visible (0 is
        // View.VISIBLE) and raised above its sibling views.
        progressBarMain.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor(activity.getCurrentColor()), PorterDuff.Mode.SRC_IN));
        progressBarMain.setVisibility(0);
        progressBarMain.bringToFront();
        List rawLines = StringsKt.lines(str);
        // Split each CSV line into columns; a quoted field may continue over following lines
        ArrayList mergedLines = new ArrayList();
        int n = rawLines.size();
        int maxColumnCount = 0;
        // index is the last raw line already merged into an earlier row as part of a quoted field.
        // The outer loop skips every origIndex up to it, so a continuation line is never parsed
        // again as a row of its own.
        int index = -1;
        for (int origIndex = 0; origIndex < n; origIndex++) {
            if (index >= origIndex) {
                continue;
            } else {
                String line = (String) rawLines.get(origIndex);
                ArrayList columnBuffer = new ArrayList();
                if (!C3.e_2.G(line, "\"")) {
                    boolean state = true;
                    while (state) {
                        // Each pass cuts one column off the front at the position K returns and
                        // goes on with the rest. For "a,b" and a position of 1 the column is "a"
                        // and line becomes "b"; a separator at the last character leaves line
                        // empty for the next pass.
                        if (C3.e_2.G(line, ",")) {
                            String v = line.substring(0, C3.e_2.K(line, ",", 0, 6));
                            v3.f_2.d(v, "substring(...)");
                            columnBuffer.add(v);
                            if (line.length() > C3.e_2.K(line, ",", 0, 6) + 1) {
                                String v2 = line.substring(C3.e_2.K(line, ",", 0, 6) + 1);
                                v3.f_2.d(v2, "substring(...)");
                                line = v2;
                            } else {
                                line = "";
                            }
                            state = true;
                        } else {
                            columnBuffer.add(line);
                            line = "";
                            state = false;
                        }
                    }
                    // Columns are dropped from the end while C3.e_2.L accepts them, stopping at
                    // the first one it rejects. A row left with no columns is skipped, and each
                    // kept row raises maxColumnCount to its size if it is wider.
                    for (int i = CollectionsKt.getLastIndex(columnBuffer); -1 < i; i--) {
                        if (!C3.e_2.L((CharSequence) columnBuffer.get(i))) {
                            break;
                        }
                        columnBuffer.remove(i);
                    }
                    if (!(!columnBuffer.isEmpty())) {
                        continue;
                    }
                    mergedLines.add(columnBuffer);
                    maxColumnCount = Math.max(maxColumnCount, columnBuffer.size());
                    continue;
                } else {
                    boolean state = true;
                    while (state) {
                        // When T(line, 1) is not the quote string, the rest of the line is split
                        // exactly as in the unquoted branch.
                        if (!C3.e_2.T(line, 1).equals("\"")) {
                            if (C3.e_2.G(line, ",")) {
                                String v = line.substring(0, C3.e_2.K(line, ",", 0, 6));
                                v3.f_2.d(v, "substring(...)");
                                columnBuffer.add(v);
                                if (line.length() > C3.e_2.K(line, ",", 0, 6) + 1) {
                                    String v2 = line.substring(C3.e_2.K(line, ",", 0, 6) + 1);
                                    v3.f_2.d(v2, "substring(...)");
                                    line = v2;
                                } else {
                                    line = "";
                                }
                                state = true;
                            } else {
                                columnBuffer.add(line);
                                line = "";
                                state = false;
                            }
                        } else {
                            String afterQuote = line.substring(1);
                            v3.f_2.d(afterQuote, "substring(...)");
                            // Doubled quotes become two spaces, which keeps the length unchanged,
                            // so a position found in v4 still matches the character one further
                            // along in line; the +1 on the result makes that shift.
                            String v4 = StringsKt.replace(afterQuote, "\"\"", "  ", false);
                            boolean b = C3.e_2.G(v4, "\"");
                            int v5 = b ? C3.e_2.K(v4, "\"", 0, 6) + 1 : -1;
                            // A later quoted field in the same row resumes after the last line
                            // already merged (index), not after origIndex.
                            int pos = index < origIndex ? origIndex + 1 : index + 1;
                            int lineCount = rawLines.size();
                            while (pos < lineCount && v5 == -1) {
                                // Following raw lines are joined with the platform line separator
                                // until a closing position is found or the lines run out, and
                                // index records each line taken.
                                line = line + System.lineSeparator() + ((String) rawLines.get(pos));
                                index = pos;
                                String sub = line.substring(1);
                                v3.f_2.d(sub, "substring(...)");
                                String content = StringsKt.replace(sub, "\"\"", "  ", false);
                                if (C3.e_2.G(content, "\"")) {
                                    v5 = C3.e_2.K(content, "\"", 0, 6) + 1;
                                }
                                pos = index + 1;
                            }
                            state = false;
                            if (v5 != -1) {
                                // Worked case: for line "x""y",z with the quote found at 4 in v4,
                                // v5 is 5 and the field is x""y, unescaped to x"y. The remainder
                                // from position 6 is ",z", so the column is x"y and parsing goes
                                // on with z.
                                String content = line.substring(1, v5);
                                v3.f_2.d(content, "substring(...)");
                                String content2 = StringsKt.replace(content, "\"\"", "\"", false);
                                int pos2 = v5 + 1;
                                String remainder;
                                if (line.length() > pos2) {
                                    remainder = line.substring(pos2);
                                    v3.f_2.d(remainder, "substring(...)");
                                } else {
                                    remainder = "";
                                }
                                if (C3.e_2.G(remainder, ",")) {
                                    String v = remainder.substring(0, C3.e_2.K(remainder, ",", 0, 6));
                                    v3.f_2.d(v, "substring(...)");
                                    // Text between the closing quote and the next separator is
                                    // appended to the field value.
                                    columnBuffer.add(content2 + v);
                                    if (remainder.length() > C3.e_2.K(remainder, ",", 0, 6) + 1) {
                                        String v2 = remainder.substring(C3.e_2.K(remainder, ",", 0, 6) + 1);
                                        v3.f_2.d(v2, "substring(...)");
                                        line = v2;
                                    } else {
                                        line = "";
                                    }
                                    state = true;
                                } else {
                                    columnBuffer.add(content2 + remainder);
                                    line = "";
                                }
                            } else {
                                // With no closing position anywhere, everything after the opening
                                // character, including every remaining raw line, becomes the last
                                // column of this row.
                                String content = line.substring(1);
                                v3.f_2.d(content, "substring(...)");
                                columnBuffer.add(StringsKt.replace(content, "\"\"", "\"", false));
                                line = "";
                            }
                        }
                    }
                    for (int i = CollectionsKt.getLastIndex(columnBuffer); -1 < i; i--) {
                        if (!C3.e_2.L((CharSequence) columnBuffer.get(i))) {
                            break;
                        }
                        columnBuffer.remove(i);
                    }
                    if (!(!columnBuffer.isEmpty())) {
                        continue;
                    }
                    mergedLines.add(columnBuffer);
                    maxColumnCount = Math.max(maxColumnCount, columnBuffer.size());
                    continue;
                }
            }
        }
        int columnCount = mergedLines.size();
        CsvTable commandListener = new CsvTable(CollectionsKt.emptyList());
        // At least one non-empty row is required: with none, get(0) throws
        // IndexOutOfBoundsException. The parser also receives the raw CSV text.
        CommandParser dbHandler = new CommandParser(activity, str, (List) mergedLines.get(0));
        // The file name is dbName plus .db. The helper's database is opened once and closed at
        // once via closeFinally, so the list refreshed below is read after that open.
        String str2 = dbFileName + ".db";
        CommandLineDatabase appInfoRepository = new CommandLineDatabase(activity, str2, dbHandler, commandListener);
        CloseableKt.closeFinally(appInfoRepository.getReadableDatabase(), null);
        // The list is rebuilt with the stored SORT_ORDER, which is 0 when unset, and stored with
        // setValue in the view model.
        activity.getMainViewModel().getDatabaseList().setValue(AppUtils.getDatabaseInfoList(activity, sharedPreferences.getInt("SORT_ORDER", 0)));
        // Each call starts a new single-thread executor for the file task, shut down after it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task gets the name without the .db suffix, along with the preferences; shutdown lets
        // it finish but accepts no more work.
        executor.execute(new DbLoadTask(activity, dbFileName, sharedPreferences));
        executor.shutdown();
        return Unit.INSTANCE;
    }
}
