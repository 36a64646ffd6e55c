/*
 * Handles the positive button of two confirmation dialogs, with the branch chosen by the
 * constructor that built it. Mode 0, from the command dialog, cuts CommandLineData.txt in the
 * app's files directory down to its first count lines, then deletes one numbered file for each
 * index from count upward. It then invalidates the options menu and reloads the record list into
 * RecordViewModel. Mode 1, from the database dialog, deletes the named database file, reloads the
 * database list into DbListViewModel and shows a snackbar. Checked I/O exceptions leave onClick
 * unchanged through sneakyThrow.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import selvevel.inagakih.customin.R;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    /**
     * In mode 0 this is the number of lines to keep and the first index to delete. In mode 1 it is
     * passed on to loadDbFileList.
     */
    public final int count;
    public final d0.m_2 owner;
    public final h.i dialogData;
    /**
     * This is 0 or 1, set by the two constructors, and it selects the branch in onClick.
     */
    public final int mode;
    /**
     * In mode 0 this is the AlertDialog.Builder, used for its Context. In mode 1 it is the
     * database file name.
     */
    public final Object target;

    public DeleteClickListener(AlertDialog.Builder builder, int i, DeleteCommandDialog deleteCommandDialog, h.i elementSource) {
        this.mode = 0;
        this.target = builder;
        this.count = i;
        this.owner = deleteCommandDialog;
        this.dialogData = elementSource;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            switch (this.mode) {
                case 0: {
                    StringBuilder sb = new StringBuilder("");
                    AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
                    File file = new File(builder.getContext().getFilesDir(), "CommandLineData.txt");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
                    Closeable bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    try {
                        kotlin.sequences.Sequence lineSequence = kotlin.io.TextStreamsKt.lineSequence((BufferedReader) bufferedReader);
                        int i2 = this.count;
                        // This mirrors the check inside Kotlin's take, so a negative count fails
                        // here with IllegalArgumentException before any line is read.
                        if (i2 < 0) {
                            throw new IllegalArgumentException("Requested element count " + i2 + " is less than zero.");
                        }
                        Iterator it = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.take(lineSequence, i2))
                                .iterator();
                        while (it.hasNext()) {
                            sb.append((String) it.next());
                            sb.append(System.lineSeparator());
                        }
                    } catch (Throwable th) {
                        // On failure the reader is closed through closeFinally and the first error
                        // is rethrown. On success it is closed after the block. The output stream
                        // below uses the same pattern.
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(bufferedReader, th);
                        }
                    }
                    bufferedReader.close();
                    File file2 = new File(builder.getContext().getFilesDir(), "CommandLineData.txt");
                    String sb2 = sb.toString();
                    v3.f_2.d(sb2, "toString(...)");
                    Charset charset2 = Charsets.UTF_8;
                    v3.f_2.e(charset2, "charset");
                    // FileOutputStream truncates the file, so afterwards it holds only the kept
                    // lines.
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        fileOutputStream.write(sb2.getBytes(charset2));
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } finally {
                            CloseableKt.closeFinally(fileOutputStream, th2);
                        }
                    }
                    fileOutputStream.close();
                    DeleteCommandDialog deleteCommandDialog = (DeleteCommandDialog) this.owner;
                    Context context = deleteCommandDialog.P();
                    boolean allowMultiple = v3.f_2.a(context.getResources().getString(R.string.allowMultipleDatabaseCreation), "true");
                    v3.f_2.a(context.getResources().getString(R.string.allowMultipleDatabaseCreation), "false");
                    // This is the upper bound of the deletion loop: 16 when the
                    // allowMultipleDatabaseCreation resource text equals "true", otherwise 128,
                    // and the loop caps it at 99. For example, count 2 with "true" visits indexes
                    // 2 to 15, and with any other text 2 to 98.
                    int i3 = allowMultiple ? 16 : 128;
                    q0.a_2.p(deleteCommandDialog.P(), R.string.allowMultipleDatabaseCreation, "true", R.string.allowMultipleDatabaseCreation, "false");
                    for (int i4 = this.count; i4 < Math.min(i3, 99); i4++) {
                        try {
                            File filesDir = builder.getContext().getFilesDir();
                            String[] fileList = builder.getContext().fileList();
                            v3.f_2.d(fileList, "fileList(...)");
                            ArrayList arrayList = new ArrayList();
                            for (String str : fileList) {
                                v3.f_2.b(str);
                                String removeExtension = RecordFramework.removeExtension("CommandLineData.txt");
                                // The prefix is the result of removeExtension, then '_', then the
                                // index padded to two digits, so index 7 ends in "_07". Only the
                                // first matching name in fileList order is deleted for each index.
                                StringBuilder prefix = new StringBuilder().append(removeExtension).append('_');
                                String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i4)}, 1));
                                prefix.append(format);
                                if (StringsKt.startsWith(str, prefix.toString(), false)) {
                                    arrayList.add(str);
                                }
                            }
                            // When no file matches, get(0) throws and the empty catch skips that
                            // index, so gaps in the numbering do not stop the loop.
                            new File(filesDir, (String) arrayList.get(0)).delete();
                        } catch (Exception unused) {
                        }
                    }
                    // The menu and record list are refreshed only after the files change, so both
                    // reflect the deletions.
                    deleteCommandDialog.O().invalidateOptionsMenu();
                    ((RecordViewModel) deleteCommandDialog.viewModel$delegate.getValue()).getStore().setValue(RecordFramework.loadRecordList(this.dialogData));
                    return;
                }
                default: {
                    String dbFileName = (String) this.target;
                    v3.f_2.b(dbFileName);
                    // The list is reloaded after the delete, so the LiveData's observers no longer
                    // see the removed file.
                    RecordFramework.deleteDatabaseFile(this.dialogData, dbFileName);
                    DeleteDatabaseDialog deleteDatabaseDialog = (DeleteDatabaseDialog) this.owner;
                    ((DbListViewModel) deleteDatabaseDialog.viewModel.getValue()).getLiveData().setValue(RecordFramework.loadDbFileList(this.dialogData, this.count));
                    View view = deleteDatabaseDialog.O().findViewById(android.R.id.content);
                    v3.f_2.d(view, "findViewById(...)");
                    RecordFramework.showSnackbar(view, "Database File Deleted: ".concat(dbFileName));
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, including checked IOExceptions from file access, leaves onClick as it
            // was thrown, without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    public DeleteClickListener(h.i elementSource, String dbFileName, DeleteDatabaseDialog deleteDatabaseDialog, int i) {
        this.mode = 1;
        this.dialogData = elementSource;
        this.target = dbFileName;
        this.owner = deleteDatabaseDialog;
        this.count = i;
    }

    // Rethrows checked exceptions through a callback that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
