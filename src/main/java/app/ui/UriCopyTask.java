package app.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ui.MediaResultHandler;
import app.ui.RecordDatabaseKt;
import e.ActivityResult;
import selvevel.inagakih.customin.SubActivity;

import app.ui.HelperTextUpdater;
import app.ui.RecordAdapter;
import app.ui.RecordViewHolder;

/**
 * Background work of the input pad, chosen by kind (an R8-merged Runnable group). Kind 1 follows a
 * Counter click: the row's helper text goes back to "0" on the main thread, with the vibration
 * (HelperTextUpdater). Kind 3 copies a picked media Uri for a media row (MediaResultHandler).
 */
public final class UriCopyTask implements Runnable {
    /**
     * The three payloads are typed only by kind. Kind 1 reads second and third as RecordAdapter
     * and RecordViewHolder. Kind 3 reads first, second and third as Uri, SubActivity and
     * SharedPreferences. A mismatch throws ClassCastException in run().
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public UriCopyTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                new HelperTextUpdater((RecordAdapter) second, (RecordViewHolder) third).run();
                return;
            case 3:
                // The picked item is copied into the app's media collection under its own name; the
                // record gets the name as a camera result would (MediaResultHandler modes 0/1).
                Uri uri = (Uri) first;
                SubActivity activity = (SubActivity) second;
                SharedPreferences sp = (SharedPreferences) third;
                // The type is the command name at the saved position, which is 1 when none is
                // stored. Anything other than "Image" is stored as video/mp4.
                String type = activity.commandNames.get(sp.getInt("currentMediaPosition", 1));
                String name = RecordDatabaseKt.getPathFromUri(activity, uri);
                ContentValues values = new ContentValues();
                values.put("_display_name", name);
                values.put("mime_type", type.equals("Image") ? "image/jpeg" : "video/mp4");
                // Both streams close when the block ends, even on failure. A read of the filled
                // buffer returns -1 at the end of input, which ends the loop.
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = activity.getContentResolver().openOutputStream(activity.getContentResolver().insert(RecordDatabaseKt.getMediaContentUri(type), values))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (IOException e) {
                    // A failed copy leaves as an unchecked exception, so the name is not saved and
                    // the UI step is never posted.
                    throw new RuntimeException(e);
                }
                // The name is stored before the UI step is posted, so it is already in the
                // preferences when that step runs.
                sp.edit().putString("mediaFileName", name).apply();
                // The view change and the result handler need the main thread. -1 is
                // Activity.RESULT_OK.
                activity.runOnUiThread(() -> {
                    activity.progressBarSub.setVisibility(View.INVISIBLE);
                    new MediaResultHandler(activity, sp, type.equals("Image") ? 0 : 1).e(new ActivityResult(-1, null));
                });
                return;
            default:
                return;
        }
    }
}
