/*
 * Copies images stored under the data key into figure files of a new database, then updates the
 * main screen. The work is split into three modes. Mode 0, which the three-argument constructor
 * also selects, writes each image as a PNG named after fileName and then posts mode 1 to the main
 * looper. Mode 1 hides progressBarMain, reloads the database list and shows a creation snackbar.
 * Any other mode does the same with progressBarMainHorizontal and shows fileName alone. All modes
 * use the activity, preferences and fileName given at construction.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ProgressBar;

import selvevel.inagakih.customin.MainActivity;

import runtime.KotlinIntrinsics;
import text.StringChecks;
import text.StringUtils;
import dialogs.DialogArgumentsBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import androidx.core.os.HandlerCompat;
import kotlin.io.CloseableKt;

public final class DbLoadTask implements Runnable {
   public final int mode;
   public final MainActivity activity;
   public final SharedPreferences preferences;
   public final String fileName;

   public DbLoadTask(MainActivity activity, SharedPreferences preferences, String fileName, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.preferences = preferences;
      this.fileName = fileName;
   }

   public DbLoadTask(MainActivity activity, String fileName, SharedPreferences preferences) {
      this.mode = 0;
      this.activity = activity;
      this.fileName = fileName;
      this.preferences = preferences;
   }

   @Override
   public final void run() {
      try {
         String fileName = this.fileName;
         int index = 0;
         MainActivity activity = this.activity;
         SharedPreferences preferences = this.preferences;
         switch (mode) {
            case 0: {
               // Scans every file in the app's private storage and keeps the names that start with
               // the prefix derived from the data file's name.
               String[] files = activity.fileList();
               KotlinIntrinsics.checkNotNullExpressionValue(files, "fileList(...)");
               ArrayList<String> matching = new ArrayList<>();
               int length = files.length;
               for (; index < length; index++) {
                  String name = files[index];
                  KotlinIntrinsics.checkNotNull(name);
                  if (StringChecks.startsWith(name, RecordDatabaseKt.removeExtension("CommandLineData.txt"))) {
                     matching.add(name);
                  }
               }
               ArrayList<String> images = new ArrayList<>();
               for (String name : matching) {
                  KotlinIntrinsics.checkNotNull(name);
                  // Names ending in txt are skipped; all other matching files are treated as
                  // images.
                  if (!name.endsWith("txt")) {
                     images.add(name);
                  }
               }
               // copy each stored image to a figure file of the new database
               for (String name : images) {
                  // A list refresh (DbListRefreshTask mode 2) is posted to the main thread once
                  // for each image, before that image is written.
                  HandlerCompat.createAsync(activity.getMainLooper()).post(new DbListRefreshTask(activity, preferences, 2));
                  // Keeps the two-digit position after the key prefix; e.g. "<key>_07_photo.jpg"
                  // becomes fileName + "_Figure007.png".
                  String figureName = fileName + "_Figure0" +
                        StringChecks.take(StringChecks.replace(name,
                        RecordDatabaseKt.removeExtension("CommandLineData.txt").concat("_"), ""), 2) +
                        ".png";
                  File file = new File(activity.getFilesDir(), figureName);
                  // decodeFile yields null for a file it cannot decode, and the check below
                  // rejects that, which stops the remaining copies.
                  Bitmap bitmap = BitmapFactory.decodeFile(new File(activity.getFilesDir(), name).getPath());
                  KotlinIntrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(...)");
                  FileOutputStream stream = new FileOutputStream(file);
                  try {
                     // PNG is lossless, so the quality argument 100 has no effect on the output.
                     bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  } catch (Throwable e) {
                     // close the stream, keeping the original failure
                     try {
                        throw e;
                     } finally {
                        CloseableKt.closeFinally(stream, e);
                     }
                  }
                  // On success the stream is closed here; on failure the catch path closes it
                  // through closeFinally instead, so each stream is closed once.
                  stream.close();
               }
               // Mode 1 changes views, so it is posted to the main looper, and only after all
               // images are written.
               HandlerCompat.createAsync(activity.getMainLooper()).post(new DbLoadTask(activity, preferences, fileName, 1));
               return;
            }
            case 1: {
               View view = activity.progressBarMain;
               if (view == null) {
                  KotlinIntrinsics.throwUninitialized("progressBarMain");
                  throw null;
               }
               // Visibility 4 (INVISIBLE) hides the bar but keeps its layout space.
               view.setVisibility(4);
               try {
                  activity.getMainViewModel().getStore().setValue(RecordDatabaseKt.getDatabaseInfoList(activity, preferences.getInt("SORT_ORDER", 0)));
               } catch (Exception e) {
               }
               ProgressBar bar = activity.progressBarMain;
               if (bar == null) {
                  KotlinIntrinsics.throwUninitialized("progressBarMain");
                  throw null;
               }
               // The snackbar is attached to the progress bar view.
               RecordDatabaseKt.showSnackbar(bar, "Database File Created: " + fileName);
               return;
            }
            default: {
               View view = activity.progressBarMainHorizontal;
               if (view == null) {
                  KotlinIntrinsics.throwUninitialized("progressBarMainHorizontal");
                  throw null;
               }
               view.setVisibility(4);
               try {
                  activity.getMainViewModel().getStore().setValue(RecordDatabaseKt.getDatabaseInfoList(activity, preferences.getInt("SORT_ORDER", 0)));
               } catch (Exception e) {
               }
               ProgressBar bar = activity.progressBarMainHorizontal;
               if (bar == null) {
                  KotlinIntrinsics.throwUninitialized("progressBarMainHorizontal");
                  throw null;
               }
               // Unlike mode 1, the snackbar shows only fileName, with no added text.
               RecordDatabaseKt.showSnackbar(bar, fileName);
               return;
            }
         }
      } catch (Throwable thrown) {
         // Any throwable, including a checked IOException from FileOutputStream, leaves run
         // unwrapped, since Runnable.run cannot declare checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without wrapping them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
