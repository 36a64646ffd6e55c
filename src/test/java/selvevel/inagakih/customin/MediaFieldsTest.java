/*
 * Drives the input pad's Image, Video and Audio rows from start to finish, with an in-memory media
 * store registered for the "media" authority. Each test builds Media.db from a command line with
 * one field of each kind and a single empty record, then opens SubActivity on it. It then taps or
 * long-taps a row and plays the other side's part: camera, picker, recording dialog or permission
 * prompt. Finally it reads recordTable straight from the file. Bytes written through the store's
 * content Uris land under files/media, where file() finds them.
 */
package selvevel.inagakih.customin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.ui.CsvTable;
import app.ui.CommandLineDatabase;
import app.ui.CommandParser;
import app.ui.RecordViewHolder;

/** Job 8: the Image, Video and Audio fields of the input pad (free edition). */
@RunWith(RobolectricTestRunner.class)
public class MediaFieldsTest {

    /** The device's MediaStore: rows in memory, files under the app's files dir. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Row i of the list has _id i + 1. getType, the id match in query and openFile all depend
         * on that, and no row is ever removed, since update and delete change nothing.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return rows.get((int) ContentUris.parseId(uri) - 1).getAsString("mime_type"); }

        /**
         * Strips a trailing numeric id so that a collection Uri and its item Uris compare equal.
         * The path /external/images/media/1 gives /external/images/media, while
         * /external/downloads stays as it is.
         */
        private static String collection(Uri uri) {
            String path = uri.getPath();
            return uri.getLastPathSegment().matches("\\d+") ? path.substring(0, path.lastIndexOf('/')) : path;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            // The id is taken before the add, so the first insert gets 1. The Uri returned below
            // appends rows.size() after the add, which is that same id.
            row.put("_id", (long) rows.size() + 1);
            // Stored so that query can keep collections apart, such as the images collection and
            // downloads.
            row.put("collection", collection(uri));
            if (!row.containsKey("_display_name")) row.put("_display_name", "tmp" + rows.size() + 1);
            rows.add(row);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A null projection falls back to _id, _display_name and mime_type.
            if (projection == null) projection = new String[]{"_id", "_display_name", "mime_type"};
            MatrixCursor cursor = new MatrixCursor(projection);
            // Walks backwards, so the newest insert comes first in the cursor.
            for (int i = rows.size() - 1; i >= 0; i--) {
                ContentValues row = rows.get(i);
                if (!row.getAsString("collection").equals(collection(uri))) continue;
                // When the Uri ends in an id, only that row passes. A collection Uri lets every
                // row of its collection through.
                if (!collection(uri).equals(uri.getPath()) && ContentUris.parseId(uri) != row.getAsLong("_id")) continue;
                // The selection text is not parsed; it only decides which column args[0] is
                // compared with. If both column names appear, args[0] must match both columns.
                if (args != null && selection != null && selection.contains("mime_type") && !args[0].equals(row.getAsString("mime_type"))) continue;
                if (args != null && selection != null && selection.contains("_display_name") && !args[0].equals(row.getAsString("_display_name"))) continue;
                Object[] values = new Object[projection.length];
                // Columns the row lacks come out as null, since ContentValues.get returns null for
                // a missing key.
                for (int j = 0; j < projection.length; j++) values[j] = row.get(projection[j]);
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * Both report zero rows and leave the list as it is.
         */
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        /**
         * Serves the resolver's openOutputStream and openInputStream calls. The row's
         * _display_name picks the file under files/media, and a mode string such as "w" or "r"
         * becomes open flags through parseMode.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            ContentValues row = rows.get((int) ContentUris.parseId(uri) - 1);
            return ParcelFileDescriptor.open(file(getContext(), row.getAsString("_display_name")), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * Shared by the provider and the assertions, so both resolve the same path. mkdirs creates the
     * directory on first use and does nothing once it exists.
     */
    static File file(Context context, String name) {
        File dir = new File(context.getFilesDir(), "media");
        dir.mkdirs();
        return new File(dir, name);
    }

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    private SubActivity start() {
        // The first token sets the mode. The three fields map in order to pad positions 0, 1 and 2
        // and to the three columns record() returns, which capture() relies on when it indexes the
        // split by position.
        String line = "MultiMode,Image(Photo),Video(Clip),Audio(Voice)";
        CommandParser parser = new CommandParser(context, line, Arrays.asList(line.split(",")));
        // An empty errorMessage means the line parsed before anything is written.
        assertEquals("", parser.errorMessage);
        // One CSV line: the date-time and three empty fields, which read back as "null" in
        // record() until something is saved.
        new CommandLineDatabase(context, "Media.db", parser, new CsvTable(Arrays.asList("01/01/2026 10:00:00,,,"))).getWritableDatabase().close();
        // The extra names the database without its .db suffix.
        Intent intent = new Intent(context, SubActivity.class).putExtra("openDbFileName", "Media");
        SubActivity activity = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        // Drains the work posted during start-up so the list holds the record before any row is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecordViewHolder row(SubActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.inputPadRecordListRecyclerView;
        // An exact 1080 by 20000 measure and layout lets the RecyclerView bind every row.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return (RecordViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** recordTable row 1 as "Column002|Column003|Column004". */
    private String record() {
        // Opened read-only and closed on each call, so every poll sees what the app has written so
        // far.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("Media.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT * FROM recordTable", null)) {
            cursor.moveToFirst();
            // Index 3 is Column002, since the columns run _id, Column000, Column001 and so on. A
            // NULL cell becomes the text "null" through string concatenation.
            return cursor.getString(3) + "|" + cursor.getString(4) + "|" + cursor.getString(5);
        }
    }

    /** The camera app: it writes the output Uri and answers RESULT_OK. */
    private void capture(SubActivity activity, int position, String action) throws Exception {
        // Granted first so the tap goes straight to the capture intent; without the grant, the tap
        // asks for RECORD_AUDIO, as the refusal test shows.
        shadowOf(context).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        row(activity, position).inputEdit.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        // Plays the camera app: one byte written to the EXTRA_OUTPUT Uri goes through the
        // provider's openFile and creates the file under files/media.
        try (OutputStream out = context.getContentResolver().openOutputStream((Uri) started.intent.getParcelableExtra("output"))) {
            out.write(1);
        }
        // The result carries no data Intent, as a camera that wrote to EXTRA_OUTPUT answers.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Polls at most 500 rounds of 20 ms, about ten seconds, until the field at this position
        // is no longer "null". If nothing is saved, the loop just ends and the caller's assertions
        // fail.
        for (int i = 0; i < 500 && record().split("\\|")[position].equals("null"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void imageCapture() throws Exception {
        SubActivity activity = start();
        capture(activity, 0, "android.media.action.IMAGE_CAPTURE");
        String name = record().split("\\|")[0];
        // The stored name is CP, then exactly 17 digits, then .jpg. The message argument shows the
        // actual name when the match fails.
        assertTrue(name, name.matches("CP\\d{17}\\.jpg"));
        assertTrue(file(context, name).exists());
        // Pops the next started activity, so the intent checked below is the one the long press on
        // the clear icon starts.
        shadowOf(activity).getNextStartedActivity();
        row(activity, 0).clearIcon.performLongClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.VIEW", view.getAction());
        // Id 1, because the capture's row was the first insert the store received, in the images
        // collection.
        assertEquals("content://media/external/images/media/1", view.getData().toString());
    }

    @Test
    public void videoCapture() throws Exception {
        SubActivity activity = start();
        capture(activity, 1, "android.media.action.VIDEO_CAPTURE");
        String name = record().split("\\|")[1];
        // Same pattern for video: CV, 17 digits, .mp4.
        assertTrue(name, name.matches("CV\\d{17}\\.mp4"));
        assertTrue(file(context, name).exists());
    }

    @Test
    public void imagePick() throws Exception {
        SubActivity activity = start();
        ContentValues values = new ContentValues();
        values.put("_display_name", "picked.jpg");
        values.put("mime_type", "image/jpeg");
        // Puts a file on the device in the downloads collection, kept apart from image rows. The
        // returned Uri ends in id 1, and the byte written next creates files/media/picked.jpg.
        Uri picked = context.getContentResolver().insert(Uri.parse("content://media/external/downloads"), values);
        try (OutputStream out = context.getContentResolver().openOutputStream(picked)) {
            out.write(1);
        }
        row(activity, 0).inputEdit.performLongClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Waits only on the Image field, with the same ten-second cap as capture().
        for (int i = 0; i < 500 && record().startsWith("null"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The display name is stored, not the Uri, and the Video and Audio fields stay empty.
        assertEquals("picked.jpg|null|null", record());
        assertTrue(file(context, "picked.jpg").exists());
    }

    @Test
    public void audioRecording() throws Exception {
        SubActivity activity = start();
        // With both permissions granted, the tap opens the recording dialog instead of a
        // permission request.
        shadowOf(context).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        row(activity, 2).inputEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is shown through the support fragment manager under the tag
        // AudioRecordDialog.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AudioRecordDialog");
        assertNotNull(dialog);
        android.app.AlertDialog alert = (android.app.AlertDialog) dialog.getDialog();
        // The positive button is pressed twice, with the looper drained after each press, before a
        // CA...mp3 name is expected in Column004.
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String name = record().split("\\|")[2];
        assertTrue(name, name.matches("CA\\d{17}\\.mp3"));
        assertTrue(file(context, name).exists());
    }

    /** Refusals: a denied microphone, a cancelled camera and a cancelled picker leave the record as it was. */
    @Test
    public void refusalsChangeNothing() {
        // No permissions are granted here, so the audio tap requests RECORD_AUDIO instead of
        // opening the dialog.
        SubActivity activity = start();
        row(activity, 2).inputEdit.performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.RECORD_AUDIO", request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED. After it, no recording dialog may be present.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("AudioRecordDialog"));

        row(activity, 0).inputEdit.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera answers RESULT_CANCELED with no data and no file written.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // A long press on the Video row starts a picker, which is also answered with a cancel.
        row(activity, 1).inputEdit.performLongClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("null|null|null", record());
        // The progress bar must end INVISIBLE, so no cancelled request leaves it showing.
        assertEquals(View.INVISIBLE, activity.progressBarSub.getVisibility());
    }
}
