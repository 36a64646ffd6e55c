/*
 * A Runnable that checks for the record database named by item.i and, if it exists, scans row 1 of
 * commandNameList for columns whose value is "Figure", importing an image for each one. figureFile
 * reads the matching column of labelList. An https value is downloaded, and anything else is
 * looked up in MediaStore. Both routes decode the image twice (bounds first, then a sampled
 * bitmap) and save it as a PNG under filesDir. One snackbar then reports the outcome, and a
 * DbListRefreshTask is posted to the main looper.
 */
package app.ui

import android.content.ContentUris
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import androidx.drawerlayout.widget.DrawerLayout
import selvevel.inagakih.customin.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * reqWidth and reqHeight are only passed to calculateInSampleSize, and flags and recordInfo are
 * only read to pick the closing message.
 */
class FigureImportTask(
    private val activity: MainActivity,
    private val item: C3.c_2,
    private val drawer: DrawerLayout,
    private val flags: v3.i,
    private val recordInfo: CommandParser,
    private val prefs: SharedPreferences,
    private val reqWidth: Int,
    private val reqHeight: Int
) : Runnable {

    override fun run() {
        val start = MainActivity.DEFAULT_INDEX

        var checkFigure = true
        val dbs = "${item.i}.db"
        // If the database file is absent, the task shows no message and posts no refresh.
        if (activity.getDatabasePath(dbs).exists()) {
            showSnackbar(drawer, "Importing... Wait Until Completed.")

            val dbName = "${item.i}.db"
            val db = RecordDbHelper(activity, dbName).readableDatabase
            db.use {
                // Only the row with _id 1 is read, and its column index is reused as-is against
                // columnList and labelList in figureFile.
                val cursorNL = it.query("commandNameList", null, "_id = ?", arrayOf("1"), null, null, null, null)
                cursorNL.use { cNL ->
                    cNL.moveToFirst()
                    // The loop skips column 0, so with four columns i takes 1, 2 and 3.
                    for (i in 1..<cNL.columnCount) {
                        if (cNL.getString(i) == "Figure") {
                            Handler(activity.mainLooper).post(DbListRefreshTask(activity, prefs, 0))
                            // One failed figure column sets checkFigure false for good, but the
                            // later columns are still imported.
                            if (!figureFile(db, i)) checkFigure = false
                        }
                    }
                }
            }

            when {
                // Only the first true case is shown, so a missing figure hides both the limit flag
                // and any warningMessage.
                !checkFigure -> showSnackbar(drawer, "Warning! No Figure File Found. ${item.i}")
                flags.h -> showSnackbar(drawer, "Warning! Exceed Limit: Record. ${item.i}")
                recordInfo.warningMessage.isNotEmpty() -> showSnackbar(drawer, "${recordInfo.warningMessage} ${item.i}")
                else -> showSnackbar(drawer, "Record File Imported: ${item.i}")
            }
            Handler(activity.mainLooper).post(DbListRefreshTask(activity, prefs, 1))
        }
    }

    /**
     * Returns false when the image source for column cNLPosition could not be fetched, decoded or
     * saved.
     */
    private fun figureFile(db: SQLiteDatabase, cNLPosition: Int): Boolean {
        var figureExist = true

        // The file is numbered by the item's columnList value minus one, as the input pad reads it.
        val figureIndex = db.query("columnList", null, "_id = ?", arrayOf("1"), null, null, null, null)
            .use { it.moveToFirst(); it.getString(cNLPosition).toInt() - 1 }
        val cursorLL = db.query("labelList", null, "_id = ?", arrayOf("1"), null, null, null, null)
        cursorLL.use { cLL ->
            cLL.moveToFirst()
            val value = cLL.getString(cNLPosition)
            // Values starting with https:// are downloaded, anything else is looked up by display name in MediaStore
            if (value.take(8) == "https://") {
                if (!getImageFromUrl(value, figureIndex)) figureExist = false
            } else {
                if (!getImageFromMediaStore(value, figureIndex)) figureExist = false
            }
        }

        return figureExist
    }

    /**
     * The figure index is zero-padded to three digits, so index 7 of item "a" writes
     * "a_Figure007.png"; indexes above 999 widen the name.
     */
    private fun usePng(cNLPosition: Int): String = "${item.i}_Figure" + String.format("%03d", cNLPosition) + ".png"

    /**
     * Each call opens a new GET connection, so every URL image is fetched twice.
     */
    private fun getStream(url: URL) = (url.openConnection() as HttpURLConnection).apply {
        requestMethod = "GET"
    }.inputStream

    private fun getImageFromUrl(value: String, cNLPosition: Int): Boolean {
        val imageFile: Bitmap
        // Any exception, including a null decode turned into one by !!, makes this return false.
        return try {
            val url = URL(value)
            // First pass reads only the bounds to pick a sample size
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, decodeStream returns null and only fills outWidth and
            // outHeight.
            getStream(url).use {
                BitmapFactory.decodeStream(it, null, options)
            }

            // A sample size of 4 decodes a 4000x3000 image as 1000x750.
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

            options.inJustDecodeBounds = false
            getStream(url).use {
                imageFile = BitmapFactory.decodeStream(it, null, options)!!
            }

            // FileOutputStream replaces any PNG already saved under the same name.
            val txtFile = File(activity.filesDir, usePng(cNLPosition))
            FileOutputStream(txtFile).use {
                // PNG is lossless, so the quality value of 100 has no effect.
                imageFile.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            true
        } catch (_: Exception) { false }
    }

    private fun getImageFromMediaStore(value: String, cNLPosition: Int): Boolean {
        var stream: InputStream

        // From Android Q on, the external volume's URI comes from getContentUri, and older
        // versions use the static constant.
        val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        return try {
            // The lookup matches DISPLAY_NAME exactly, and only the first row returned is used.
            val cursorCR = activity.contentResolver.query(
                contentUri, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DISPLAY_NAME + " = ?", arrayOf(value), null)
            cursorCR?.use { cCR ->
                if (!cCR.moveToFirst()) return false
                val imageId = cCR.getLong(cCR.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val contentUriImage = ContentUris.withAppendedId(contentUri, imageId)

                // First pass reads only the bounds to pick a sample size
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                activity.contentResolver.openInputStream(contentUriImage).use {
                    BitmapFactory.decodeStream(it, null, options)
                }

                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

                options.inJustDecodeBounds = false
                activity.contentResolver.openInputStream(contentUriImage).use {
                    // A null stream throws here, and the catch below turns that into false.
                    stream = it!!
                    val imageFile: Bitmap = BitmapFactory.decodeStream(stream, null, options)!!
                    val txtFile = File(activity.filesDir, usePng(cNLPosition))
                    FileOutputStream(txtFile).use { fos ->
                        imageFile.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                }
            }
            true
        } catch (_: Exception) { false }
    }
}
