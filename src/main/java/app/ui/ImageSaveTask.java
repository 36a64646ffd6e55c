/*
 * Runs one of two jobs, chosen by the constructor used. Kind 0 applies a lookup status to a record
 * view holder. When StringUtils.contains finds OK in the status, it copies the MapQuery position
 * into the holder and starts the MapView; otherwise it shows the status and an error drawable and
 * stops the map. Kind 1 reads the picked image's display name, numbers it with a counter taken
 * from CommandLineData.txt and appends a Figure line. It then downsamples the image and writes it
 * as PNG into the files directory, posting MainActivityTask kinds 1 and 2 to the main looper
 * around the write.
 */
package app.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.drawerlayout.widget.DrawerLayout;

import selvevel.inagakih.customin.MainActivity;

import runtime.CounterHolder;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import text.ChoiceItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;
import androidx.core.os.HandlerCompat;
import kotlin.io.FilesKt;
import kotlin.io.CloseableKt;

// kind 0 shows the result of a map lookup, kind 1 copies a picked image into the app's files
public final class ImageSaveTask implements Runnable {
    public final int kind;
    /**
     * A status String for kind 0 and a Uri for kind 1; both types are Comparable.
     */
    public final Comparable input;
    /**
     * A RecordViewHolder for kind 0 and a MainActivity for kind 1.
     */
    public final Object target;
    /**
     * A MapQuery for kind 0 and a ChoiceItem that receives the display name for kind 1.
     */
    public final Object data;
    /**
     * A RecordAdapter that supplies the failure drawable for kind 0, and a DrawerLayout that hosts
     * the error snackbar for kind 1.
     */
    public final Object owner;
    /**
     * Kind 0 stores it as the holder's viewType; kind 1 passes it as the first size argument to
     * calculateInSampleSize.
     */
    public final int firstNumber;
    /**
     * Kind 0 uses it as the drawable resource id for the failure foreground; kind 1 passes it as
     * the second size argument to calculateInSampleSize.
     */
    public final int secondNumber;

    public ImageSaveTask(Uri input, MainActivity target, ChoiceItem data, DrawerLayout owner, int firstNumber, int secondNumber) {
        kind = 1;
        this.input = input;
        this.target = target;
        this.data = data;
        this.owner = owner;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public final void run() {
        try {
            Object owner = this.owner;
            Object data = this.data;
            Comparable input = this.input;
            Object target = this.target;
            int secondNumber = this.secondNumber;
            int firstNumber = this.firstNumber;
            switch (this.kind) {
                case 0:
                    {
                        String status = (String) input;
                        boolean found = text.StringUtils.contains(status, "OK");
                        RecordViewHolder holder = (RecordViewHolder) target;
                        com.google.android.material.textfield.TextInputLayout inputLayout = holder.inputLayout;
                        com.google.android.gms.maps.MapView mapView = holder.mapView;
                        // On success the foreground is cleared, the helper text shows the query's
                        // address and the holder takes latitude, longitude and zoom before the
                        // map's lifecycle calls run.
                        if (found) {
                            mapView.setForeground(null);
                            MapQuery query = (MapQuery) data;
                            inputLayout.setHelperText(query.address);
                            holder.latitude = query.latitude;
                            holder.longitude = query.longitude;
                            holder.zoom = query.zoom;
                            holder.viewType = firstNumber;
                            mapView.onCreate(null);
                            mapView.onStart();
                            mapView.onResume();
                        } else {
                            mapView.setForeground(((RecordAdapter) owner).activity.getDrawable(secondNumber));
                            inputLayout.setHelperText(status);
                            // The failure path still calls onCreate, then onPause and onStop, so
                            // the map is created and left stopped.
                            mapView.onCreate(null);
                            mapView.onPause();
                            mapView.onStop();
                        }
                        return;
                    }
                default:
                    {
                        MainActivity activity = (MainActivity) target;
                        ContentResolver contentResolver = activity.getContentResolver();
                        Uri uri = (Uri) input;
                        Cursor cursor = contentResolver.query(uri, null, null, null, null);
                        ChoiceItem item = (ChoiceItem) data;
                        // A null cursor leaves item.value as it was. If reading the name throws,
                        // the cursor is closed through closeFinally and the error is rethrown;
                        // otherwise the cursor is closed after the name is taken.
                        if (cursor != null) {
                            try {
                                int columnIndex = cursor.getColumnIndex("_display_name");
                                cursor.moveToFirst();
                                item.value = cursor.getString(columnIndex);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CloseableKt.closeFinally(cursor, e);
                                }
                            }
                            cursor.close();
                        }
                        // The handler fills counter while every line of CommandLineData.txt is read,
                        // and the result numbers the picture. A missing file throws out of run().
                        CounterHolder counter = new CounterHolder(0);
                        FileInputStream stream = activity.openFileInput("CommandLineData.txt");
                        Charset charset = Charsets.UTF_8;
                        InputStreamReader reader = new InputStreamReader(stream, charset);
                        // forEachLine reads to the end of the reader and closes it.
                        TextStreamsKt.forEachLine(new BufferedReader(reader, 8192), new MultiHandler(2, counter));
                        // Picture file name: <record file name>_<counter>_<display name>
                        String displayName = (String) item.value;
                        // getName strips any directory part, so a/b/photo.jpg becomes photo.jpg; a
                        // null value stays null, and the concatenation below writes the word null
                        // in its place.
                        if (displayName != null) {
                            displayName = new File(displayName).getName();
                        }
                        // %02d pads to two digits. With counter 3 and "photo.jpg", the name is
                        // CommandLineData.txt without its extension followed by "_03_photo.jpg". A
                        // counter of 123 stays "123".
                        String name = RecordDatabaseKt.removeExtension("CommandLineData.txt") + "_"
                                + String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(counter.count)}, 1)) + "_"
                                + displayName;
                        File file = new File(activity.getFilesDir(), "CommandLineData.txt");
                        // The Figure line is appended before the picture is written, so it stays
                        // in the file even when saving fails.
                        FilesKt.appendText(file, "Figure(" + name + ")", Charsets.UTF_8);
                        String lineSeparator = System.lineSeparator();
                        FilesKt.appendText(file, lineSeparator, Charsets.UTF_8);
                        // MainActivityTask kind 1 is posted before decoding starts and kind 2
                        // after the save attempt, whether it succeeded or not; createAsync makes
                        // the handler's messages asynchronous.
                        HandlerCompat.createAsync(activity.getMainLooper()).post(new MainActivityTask(activity, 1));
                        // Only a successful close of the output breaks out of saved and skips the
                        // snackbar; every break out of failed, and a failed close, reaches the
                        // snackbar.
                        saved: {
                            failed: {
                                InputStream boundsStream;
                                try {
                                    boundsStream = activity.getContentResolver().openInputStream(uri);
                                } catch (Exception e) {
                                    break failed;
                                }
                                BitmapFactory.Options options;
                                try {
                                    options = new BitmapFactory.Options();
                                    // The first pass decodes only the bounds into options, without
                                    // pixels, so calculateInSampleSize can size the second pass
                                    // from firstNumber and secondNumber.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeStream(boundsStream, null, options);
                                    options.inSampleSize = RecordDatabaseKt.calculateInSampleSize(options, firstNumber, secondNumber);
                                    options.inJustDecodeBounds = false;
                                } catch (Throwable t) {
                                    try {
                                        // The stream is closed with the error attached and the
                                        // error is rethrown; any Exception from either step leads
                                        // to the snackbar, while an Error escapes here and leaves
                                        // run() through the outer handler.
                                        throw t;
                                    } catch (Throwable rethrown) {
                                        try {
                                            CloseableKt.closeFinally(boundsStream, t);
                                            throw rethrown;
                                        } catch (Exception e) {
                                            break failed;
                                        }
                                    }
                                }
                                InputStream bitmapStream;
                                try {
                                    CloseableKt.closeFinally(boundsStream, null);
                                    // The image is opened a second time because the bounds pass
                                    // has consumed the first stream.
                                    bitmapStream = activity.getContentResolver().openInputStream(uri);
                                } catch (Exception e) {
                                    break failed;
                                }
                                Bitmap bitmap;
                                try {
                                    bitmap = BitmapFactory.decodeStream(bitmapStream, null, options);
                                    // decodeStream returns null when it cannot decode, and
                                    // requireNonNull turns that into an exception that takes the
                                    // failed path.
                                    Objects.requireNonNull(bitmap);
                                } catch (Throwable t) {
                                    try {
                                        throw t;
                                    } catch (Throwable rethrown) {
                                        try {
                                            CloseableKt.closeFinally(bitmapStream, t);
                                            throw rethrown;
                                        } catch (Exception e) {
                                            break failed;
                                        }
                                    }
                                }
                                FileOutputStream output;
                                try {
                                    CloseableKt.closeFinally(bitmapStream, null);
                                    output = new FileOutputStream(new File(activity.getFilesDir(), name));
                                } catch (Exception e) {
                                    break failed;
                                }
                                try {
                                    // PNG is lossless, so this format ignores the quality value of
                                    // 100.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                                } catch (Throwable t) {
                                    try {
                                        throw t;
                                    } catch (Throwable rethrown) {
                                        try {
                                            CloseableKt.closeFinally(output, t);
                                            throw rethrown;
                                        } catch (Exception e) {
                                            break failed;
                                        }
                                    }
                                }
                                try {
                                    output.close();
                                    break saved;
                                } catch (Exception e) {
                                }
                            }
                            RecordDatabaseKt.showSnackbar((DrawerLayout) owner, "Fatal Error! Unexpected Exception Detected.");
                        }
                        HandlerCompat.createAsync(activity.getMainLooper()).post(new MainActivityTask(activity, 2));
                        return;
                    }
            }
        } catch (Throwable undeclared) {
            // The leading throw never runs, since rethrow always throws; it only tells the
            // compiler that run ends here.
            throw rethrow(undeclared);
        }
    }

    public ImageSaveTask(String input, RecordViewHolder target, MapQuery data, int firstNumber, RecordAdapter owner, int secondNumber) {
        kind = 0;
        this.input = input;
        this.target = target;
        this.data = data;
        this.firstNumber = firstNumber;
        this.owner = owner;
        this.secondNumber = secondNumber;
    }

    // Rethrows checked exceptions from run() without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
