/*
 * Serves two roles, chosen by constructor. Built with a PreferencesFragment and a
 * CheckBoxPreference, c reacts to the rotation checkbox: it sets the requested screen orientation,
 * saves it as SCREEN_ORIENTATION and updates the checkbox summary. Built with a MainActivity and a
 * DrawerLayout, e takes an activity result carrying a destination Uri and writes an export there.
 * Mode 0 writes the saved command line and every row of recordTable from the database named by
 * exportDbFileName. Any other mode writes the commandLineForExportRecordFile text. Both then show
 * the file's display name in a snackbar.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.PreferencesFragment;
import selvevel.inagakih.customin.R;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.Charset;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class SettingsActionHandler implements e.b_2, o0.l_2 {
    /**
     * The first constructor passes 0 or another value to pick the export branch in e. The
     * preferences constructor sets 2.
     */
    public final int mode;
    /**
     * This is a MainActivity for e and a PreferencesFragment for c. Each method casts it to the
     * type it needs, so each constructor suits only one of the two callbacks.
     */
    public final Object owner;
    public final SharedPreferences preferences;
    /**
     * This is the DrawerLayout that hosts the export snackbar, or the CheckBoxPreference whose
     * summary c updates.
     */
    public final Object target;

    public SettingsActionHandler(int mode, SharedPreferences preferences, DrawerLayout drawerLayout, MainActivity mainActivity) {
        this.mode = mode;
        this.preferences = preferences;
        this.owner = mainActivity;
        this.target = drawerLayout;
    }

    /**
     * newValue must be a Boolean. A checked box (true) frees rotation, while an unchecked box
     * locks the screen to its current orientation. Each outcome requests the orientation, stores
     * the same value under SCREEN_ORIENTATION through apply, and sets the matching summary text.
     */
    @Override
    public void c(Preference preference, Serializable newValue) {
        v3.f_2.e(preference, "preference");
        v3.f_2.e(newValue, "newValue");
        boolean booleanValue = ((Boolean) newValue).booleanValue();
        PreferencesFragment preferencesFragment = (PreferencesFragment) this.owner;
        if (!booleanValue) {
            SharedPreferences sharedPreferences = this.preferences;
            int i = preferencesFragment.getResources().getConfiguration().orientation;
            // Configuration orientation 1 is portrait and 2 is landscape. Any other value returns
            // without saving anything or changing the summary.
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE, so the screen may still turn between
                // the two landscape directions. 7 below is the portrait counterpart.
                preferencesFragment.requireActivity().setRequestedOrientation(6);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("SCREEN_ORIENTATION", 6);
                editor.apply();
                ((CheckBoxPreference) this.target).setSummary(preferencesFragment.getResources().getString(R.string.summary_rotation_landscape));
                return;
            }
            preferencesFragment.requireActivity().setRequestedOrientation(7);
            SharedPreferences.Editor editor2 = sharedPreferences.edit();
            editor2.putInt("SCREEN_ORIENTATION", 7);
            editor2.apply();
            ((CheckBoxPreference) this.target).setSummary(preferencesFragment.getResources().getString(R.string.summary_rotation_portrait));
            return;
        }
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which removes the lock and leaves orientation to
        // the system.
        preferencesFragment.requireActivity().setRequestedOrientation(-1);
        SharedPreferences.Editor editor3 = this.preferences.edit();
        editor3.putInt("SCREEN_ORIENTATION", -1);
        editor3.apply();
        ((CheckBoxPreference) this.target).setSummary(preferencesFragment.getResources().getString(R.string.summary_rotation_free));
    }

    /**
     * Both branches act only on result code -1, RESULT_OK. On any other code, or when the Intent
     * or its data Uri is null, nothing is written and no snackbar shows.
     */
    @Override
    public void e(Object obj) {
        try {
            switch (this.mode) {
                case 0: {
                    e.ActivityResult activityResult = (e.ActivityResult) obj;
                    v3.f_2.e(activityResult, "activityResult");
                    if (activityResult.h == -1) {
                        MainActivity mainActivity = (MainActivity) this.owner;
                        // charsetValueList must be set before a result arrives. If it is null,
                        // v3.f_2.g is called and throw null raises a NullPointerException.
                        String[] strArr = mainActivity.charsetValueList;
                        if (strArr == null) {
                            v3.f_2.g("charsetValueList");
                            throw null;
                        }
                        // When CHARACTER_SET was never saved, the second entry of charsetValueList
                        // is the default.
                        String string = this.preferences.getString("CHARACTER_SET", strArr[1]);
                        v3.f_2.b(string);
                        boolean z = false;
                        // When C3.e_2.U(name, 4) equals "-BOM", the name is replaced by
                        // C3.e_2.T(name, length - 4) and z is set. z then goes to
                        // decodeWithByteOrderMark and the resulting name to Charset.forName, which
                        // throws for a name it does not support.
                        if (C3.e_2.U(string, 4).equals("-BOM")) {
                            string = C3.e_2.T(string, string.length() - 4);
                            z = true;
                        }
                        // This names the database to export, and ".db" is appended when it is
                        // opened, so "sales" opens sales.db.
                        String string2 = this.preferences.getString("exportDbFileName", "");
                        Intent intent = activityResult.i;
                        if (intent != null) {
                            Uri data = intent.getData();
                            if (data != null) {
                                // openOutputStream may return null. In that case nothing is
                                // written, but the display-name lookup and snackbar below still
                                // run.
                                OutputStream openOutputStream = mainActivity.getContentResolver().openOutputStream(data);
                                if (openOutputStream != null) {
                                    Charset forName = Charset.forName(string);
                                    v3.f_2.d(forName, "forName(...)");
                                    // Closing this writer at the end also closes openOutputStream
                                    // beneath it.
                                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(openOutputStream, forName), 8192);
                                    try {
                                        // The database and both cursors are closed in reverse
                                        // order of opening, each with the closeFinally pattern: on
                                        // failure the resource is closed and the first error is
                                        // rethrown.
                                        SQLiteDatabase readableDatabase = new RecordDbHelper(mainActivity, string2 + ".db").getReadableDatabase();
                                        try {
                                            Cursor query2 = readableDatabase.query("commandLineOriginal", null, null, null, null, null, null, null);
                                            v3.f_2.d(query2, "query(...)");
                                            try {
                                                // The header line is column 1 of the first row of
                                                // commandLineOriginal, passed through
                                                // decodeWithByteOrderMark with the charset name and
                                                // z, then ended by newLine, the platform line
                                                // separator.
                                                query2.moveToFirst();
                                                String string3 = query2.getString(1);
                                                v3.f_2.d(string3, "getString(...)");
                                                bufferedWriter.write(RecordFramework.decodeWithByteOrderMark(string3, string, z));
                                                bufferedWriter.newLine();
                                            } catch (Throwable th) {
                                                try {
                                                    throw th;
                                                } finally {
                                                    CloseableKt.closeFinally(query2, th);
                                                }
                                            }
                                            query2.close();
                                            // Exports all of recordTable in query order, one
                                            // output line per row.
                                            Cursor query3 = readableDatabase.query("recordTable", null, null, null, null, null, null, null);
                                            v3.f_2.d(query3, "query(...)");
                                            try {
                                                if (query3.moveToFirst()) {
                                                    do {
                                                        StringBuilder sb = new StringBuilder("");
                                                        int columnCount = query3.getColumnCount();
                                                        // Columns 0 and 1 are left out, so the export starts
                                                        // at index 2.
                                                        for (int i = 2; i < columnCount; i++) {
                                                            String string4 = query3.getString(i);
                                                            // A SQL NULL is exported as an empty field.
                                                            if (string4 == null) {
                                                                string4 = "";
                                                            }
                                                            // When a C3.e_2.G check against a comma, a double
                                                            // quote or a line feed holds, the value is wrapped
                                                            // in double quotes and each inner quote is doubled.
                                                            // For example, a"b becomes "a""b" and x,y becomes
                                                            // "x,y".
                                                            if (C3.e_2.G(string4, ",") || C3.e_2.G(string4, "\"") || C3.e_2.G(string4, "\n")) {
                                                                string4 = '\"' + StringsKt.replace(string4, "\"", "\"\"", false) + '\"';
                                                            }
                                                            // Every field, the last one included, is followed by
                                                            // a comma. For example, values a, null and b build
                                                            // "a,,b," before trimTrailingCommas.
                                                            sb.append(string4 + ',');
                                                        }
                                                        String sb2 = sb.toString();
                                                        v3.f_2.d(sb2, "toString(...)");
                                                        // Rows end with '\n' on every platform, unlike the
                                                        // header, which uses newLine.
                                                        Appendable append = bufferedWriter.append(RecordFramework.trimTrailingCommas(sb2));
                                                        v3.f_2.d(append, "append(...)");
                                                        v3.f_2.d(append.append('\n'), "append(...)");
                                                    } while (query3.moveToNext());
                                                }
                                            } catch (Throwable th2) {
                                                try {
                                                    throw th2;
                                                } finally {
                                                    CloseableKt.closeFinally(query3, th2);
                                                }
                                            }
                                            query3.close();
                                        } catch (Throwable th3) {
                                            try {
                                                throw th3;
                                            } finally {
                                                CloseableKt.closeFinally(readableDatabase, th3);
                                            }
                                        }
                                        readableDatabase.close();
                                    } catch (Throwable th4) {
                                        try {
                                            throw th4;
                                        } finally {
                                            CloseableKt.closeFinally(bufferedWriter, th4);
                                        }
                                    }
                                    bufferedWriter.close();
                                }
                                if (openOutputStream != null) {
                                    openOutputStream.close();
                                }
                                String string5 = "";
                                // Asks the content provider for the Uri's _display_name column to
                                // show in the snackbar. A null cursor leaves the shown name as "".
                                Cursor query4 = mainActivity.getContentResolver().query(data, null, null, null, null);
                                if (query4 != null) {
                                    try {
                                        int columnIndex = query4.getColumnIndex("_display_name");
                                        query4.moveToFirst();
                                        string5 = query4.getString(columnIndex);
                                    } catch (Throwable th5) {
                                        try {
                                            throw th5;
                                        } finally {
                                            CloseableKt.closeFinally(query4, th5);
                                        }
                                    }
                                    query4.close();
                                }
                                String message = "Record File Exported: " + string5;
                                RecordFramework.showSnackbar((DrawerLayout) this.target, message);
                            }
                        }
                    }
                    return;
                }
                default: {
                    // Writes the commandLineForExportRecordFile text, after
                    // decodeWithByteOrderMark, as the file's only content, with no database
                    // access. The charset choice, Uri checks and snackbar follow the same steps as
                    // mode 0.
                    e.ActivityResult activityResult2 = (e.ActivityResult) obj;
                    v3.f_2.e(activityResult2, "activityResult");
                    if (activityResult2.h == -1) {
                        MainActivity mainActivity2 = (MainActivity) this.owner;
                        String[] strArr2 = mainActivity2.charsetValueList;
                        if (strArr2 == null) {
                            v3.f_2.g("charsetValueList");
                            throw null;
                        }
                        String string6 = this.preferences.getString("CHARACTER_SET", strArr2[1]);
                        v3.f_2.b(string6);
                        boolean z3 = false;
                        if (C3.e_2.U(string6, 4).equals("-BOM")) {
                            string6 = C3.e_2.T(string6, string6.length() - 4);
                            z3 = true;
                        }
                        String string7 = this.preferences.getString("commandLineForExportRecordFile", "");
                        Intent intent2 = activityResult2.i;
                        if (intent2 != null) {
                            Uri data2 = intent2.getData();
                            if (data2 != null) {
                                OutputStream openOutputStream2 = mainActivity2.getContentResolver().openOutputStream(data2);
                                if (openOutputStream2 != null) {
                                    Charset forName2 = Charset.forName(string6);
                                    v3.f_2.d(forName2, "forName(...)");
                                    BufferedWriter bufferedWriter2 = new BufferedWriter(new OutputStreamWriter(openOutputStream2, forName2), 8192);
                                    try {
                                        String decodeWithByteOrderMark;
                                        if (string7 != null) {
                                            decodeWithByteOrderMark = RecordFramework.decodeWithByteOrderMark(string7, string6, z3);
                                        } else {
                                            decodeWithByteOrderMark = null;
                                        }
                                        bufferedWriter2.write(decodeWithByteOrderMark);
                                    } catch (Throwable th6) {
                                        try {
                                            throw th6;
                                        } finally {
                                            CloseableKt.closeFinally(bufferedWriter2, th6);
                                        }
                                    }
                                    bufferedWriter2.close();
                                }
                                if (openOutputStream2 != null) {
                                    openOutputStream2.close();
                                }
                                String string8 = "";
                                Cursor query5 = mainActivity2.getContentResolver().query(data2, null, null, null, null);
                                if (query5 != null) {
                                    try {
                                        int columnIndex2 = query5.getColumnIndex("_display_name");
                                        query5.moveToFirst();
                                        string8 = query5.getString(columnIndex2);
                                    } catch (Throwable th7) {
                                        try {
                                            throw th7;
                                        } finally {
                                            CloseableKt.closeFinally(query5, th7);
                                        }
                                    }
                                    query5.close();
                                }
                                String message2 = "Record File Exported: " + string8;
                                RecordFramework.showSnackbar((DrawerLayout) this.target, message2);
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the streams, database and charset lookup leave e unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    public SettingsActionHandler(PreferencesFragment preferencesFragment, SharedPreferences sharedPreferences, CheckBoxPreference checkBoxPreference) {
        this.mode = 2;
        this.owner = preferencesFragment;
        this.preferences = sharedPreferences;
        this.target = checkBoxPreference;
    }

    // Rethrows checked exceptions through a callback that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter is erased, so the throwable passes out
        // unchanged. The return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
