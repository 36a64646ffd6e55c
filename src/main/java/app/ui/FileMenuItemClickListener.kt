/*
 * Handles a tap on a table's file options menu, acting on the tapped label. It packs the table's
 * state into one Bundle. Then it either opens SubActivity after a media permission check, shows
 * one of several dialog fragments with that Bundle, or starts a CSV export. Several branches first
 * check the record count, table count or attribute, and return or skip without closing the menu.
 * Each branch that acts dismisses the owner's o0_3 dialog.
 */
package app.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.preference.PreferenceManager
import selvevel.inagakih.customin.MainActivity
import selvevel.inagakih.customin.SubActivity

class FileMenuItemClickListener(
    private val listener: FileOptionsDialog,
    private val databaseTableName: String?,
    private val databaseAttribute: String,
    private val databaseRecordNumber: String?,
    private val databaseRecordMode: String,
    private val mainListSize: Int,
    private val openDbAttribute: String,
    private val currentColorTheme: String,
    private val sortOrder: Int,
    private val currentDateTimeFormat: String
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The Bundle is built before the branch so every dialog gets the same keys. Note that
        // "dbFileAttribute" takes openDbAttribute, not databaseAttribute.
        val args = Bundle()
        args.putString("dbFileName", databaseTableName)
        args.putString("dbFileRecordNumber", databaseRecordNumber)
        args.putString("dbFileAttribute", openDbAttribute)
        args.putString("dbFileRecordMode", databaseRecordMode)
        args.putInt("dbFileListSize", mainListSize)
        args.putString("currentColorTheme", currentColorTheme)
        args.putInt("sortOrder", sortOrder)
        args.putString("currentDateTimeFormat", currentDateTimeFormat)

        val selected = parent.getItemAtPosition(position) as String
        val owner = listener

        // Labels must match exactly. Any other label does nothing and the menu stays open.
        when (selected) {
            "Open" -> {
                val activity = owner.callback as MainActivity
                val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
                // Tables with media columns need a read permission before opening. Other tables go
                // straight to SubActivity.
                if (hasMediaColumns(activity, databaseTableName!!)) {
                    // On API 33 and up, only audio permission is checked, and only when an audio
                    // column exists. checkSelfPermission returns 0 for PERMISSION_GRANTED.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (hasAudioColumn(activity, databaseTableName) && activity.checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) != 0) {
                            val launcher = activity.exportLauncher as ActivityResultLauncher<String>
                            // Only the permission request is launched here. SubActivity is not
                            // started in this call.
                            launcher.launch(Manifest.permission.READ_MEDIA_AUDIO)
                        } else {
                            val editor = prefs.edit()
                            // The stored sub filter text is cleared before each start of
                            // SubActivity.
                            editor.putString("currentFilterTextSub", "")
                            editor.apply()
                            val intent = Intent(activity, SubActivity::class.java)
                            intent.putExtra("openDbFileName", databaseTableName)
                            activity.startActivity(intent)
                        }
                    } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
                        val editor = prefs.edit()
                        editor.putString("currentFilterTextSub", "")
                        editor.apply()
                        val intent = Intent(activity, SubActivity::class.java)
                        intent.putExtra("openDbFileName", databaseTableName)
                        activity.startActivity(intent)
                    } else {
                        val launcher = activity.importLauncher as ActivityResultLauncher<String>
                        launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                } else {
                    val editor = prefs.edit()
                    editor.putString("currentFilterTextSub", "")
                    editor.apply()
                    val intent = Intent(activity, SubActivity::class.java)
                    intent.putExtra("openDbFileName", databaseTableName)
                    activity.startActivity(intent)
                }
                // Reached on every path above, including when only a permission was requested.
                owner.o0_3?.dismiss()
            }
            "Read Records" -> {
                // In SingleMode this returns without dismissing, so the menu stays open.
                if (databaseRecordMode == "SingleMode") return
                // Drops the first eight characters and parses the rest as an Int. A null value
                // throws at !!, and a non-numeric rest throws NumberFormatException.
                val recordCount = databaseRecordNumber!!.substring(8).toInt()
                val ctx = owner.P()
                val maxRecordsLow = 999
                val useLow = ctx.resources.getString(2131886163) == "true"
                val ignored = ctx.resources.getString(2131886163) == "false"
                // The dialog opens only below 999 records. For example, 998 shows it and 999
                // returns.
                if (recordCount >= maxRecordsLow) return
                val df = ReadRecordsDialog()
                df.T(args)
                df.Z(owner.o(), null)
                owner.o0_3?.dismiss()
            }
            "Copy w/ Records" -> {
                val ctx = owner.P()
                val maxTablesHigh = 16
                val maxTablesLow = 64
                val useHigh = ctx.resources.getString(2131886163) == "true"
                val ignored = ctx.resources.getString(2131886163) == "false"
                // The table limit is 16 when the string resource reads "true", otherwise 64. For
                // example, 20 tables with "true" does nothing.
                if (mainListSize < if (useHigh) maxTablesHigh else maxTablesLow) {
                    // Copying with records also needs a nonzero record count.
                    if (databaseRecordNumber!!.substring(8).toInt() != 0) {
                        val df = CopyWithRecordsDialog()
                        df.T(args)
                        df.Z(owner.o(), null)
                        owner.o0_3?.dismiss()
                    }
                }
            }
            "Copy w/o Records" -> {
                val ctx = owner.P()
                val maxTablesHigh = 16
                val maxTablesLow = 64
                val useHigh = ctx.resources.getString(2131886163) == "true"
                val ignored = ctx.resources.getString(2131886163) == "false"
                // Same table limit as the copy above, but with no record count check.
                if (mainListSize < if (useHigh) maxTablesHigh else maxTablesLow) {
                    val df = CopyWithoutRecordsDialog()
                    df.T(args)
                    df.Z(owner.o(), null)
                    owner.o0_3?.dismiss()
                }
            }
            "Rename" -> {
                // Rename and Delete run without any precondition.
                val df = RenameFileDialog()
                df.T(args)
                df.Z(owner.o(), null)
                owner.o0_3?.dismiss()
            }
            "Delete" -> {
                val df = DeleteDatabaseDialog()
                df.T(args)
                df.Z(owner.o(), null)
                owner.o0_3?.dismiss()
            }
            "Erase All Records" -> {
                val recordCount = databaseRecordNumber!!.substring(8).toInt()
                // With zero records no dialog is shown and the menu stays open.
                if (recordCount != 0) {
                    val df = EraseRecordsDialog()
                    df.T(args)
                    df.Z(owner.o(), null)
                    owner.o0_3?.dismiss()
                }
            }
            "Switch Attribute" -> {
                // ReadOnly tables return here without dismissing.
                if (databaseAttribute == "ReadOnly") return
                val recordCount = databaseRecordNumber!!.substring(8).toInt()
                val ctx = owner.P()
                val maxRecordsLow = 999
                val maxRecordsHigh = 128
                val useLow = ctx.resources.getString(2131886163) == "true"
                val ignored = ctx.resources.getString(2131886163) == "false"
                // This uses <=, unlike the strict < in Read Records. The limit is 128 when the
                // resource reads "true", otherwise 999. For example, 128 records with "true"
                // passes and 129 does not.
                if (recordCount <= if (useLow) maxRecordsHigh else maxRecordsLow) {
                    val df = AttributeSwitchDialog()
                    df.T(args)
                    df.Z(owner.o(), null)
                    owner.o0_3?.dismiss()
                }
            }
            "Export" -> {
                // Export takes its activity from secondaryCallback rather than callback.
                val activity = owner.secondaryCallback as MainActivity
                val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
                val intent = Intent()
                intent.action = Intent.ACTION_CREATE_DOCUMENT
                intent.type = "text/csv"
                // The suggested file name is the table name plus ".csv", so a table "notes" gives
                // "notes.csv".
                intent.putExtra(Intent.EXTRA_TITLE, databaseTableName!! + ".csv")
                val editor = prefs.edit()
                // The table name is saved under exportDbFileName before the picker is scheduled.
                editor.putString("exportDbFileName", databaseTableName)
                editor.apply()
                // With no saved CHARACTER_SET, this shows the second entry of charsetValueList.
                val snackbarText = "Character Set: " + prefs.getString(
                    "CHARACTER_SET",
                    activity.charsetValueList[1]
                )
                showMessage(activity.progressBarMain, snackbarText)
                // The snackbar appears first. The document picker task runs 500 ms later on the
                // main looper.
                Handler(Looper.getMainLooper()).postDelayed(
                    ExportLaunchTask(activity, intent, 1),
                    500L
                )
                // This dismisses right away, before the delayed export task runs.
                owner.o0_3?.dismiss()
            }
        }
    }
}
