package app.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Item commands: the type name, then the argument in parentheses, e.g. "Text(Name)".
private val itemCommandTypes = listOf(
    "Text", "MultiLineText", "Number", "Counter", "Date", "Time", "DateTime", "Map",
    "Image", "Audio", "Video", "List", "SubList", "Caption", "Figure"
)

// Display commands: items that take no input.
private val displayCommandTypes = listOf("Caption", "Figure")

// Identification and control commands, without an argument.
private val controlCommandTypes = listOf(
    "MultiMode", "SingleMode", "BackgroundColorAliceBlue", "BackgroundColorAntiqueWhite", "LabelSizeLarge",
    "LabelSizeSmall", "LabelColorMediumVioletRed", "LabelColorForestGreen", "LabelColorChocolate",
    "LabelColorSpringGreen", "BackgroundColorSkyBlue", "LabelColorMediumSeaGreen", "LabelColorDarkOrange",
    "LabelColorDarkOrchid", "BackgroundColorBlanchedAlmond", "BackgroundColorGainsboro",
    "LabelColorYellowGreen", "LabelColorDarkViolet", "LabelColorSteelBlue", "BackgroundColorNavajoWhite",
    "BackgroundColorMediumSlateBlue", "LabelColorLawnGreen", "LabelColorSlateGray",
    "LabelColorDarkOliveGreen", "LabelColorFuchsia", "BackgroundColorMediumAquamarine",
    "BackgroundColorBurlywood", "LabelColorSaddleBrown", "BackgroundColorDarkKhaki",
    "LabelColorDarkSlateBlue", "LabelColorDarkSlateGray", "BackgroundColorPeachPuff",
    "LabelColorDeepSkyBlue", "BackgroundColorDarkSalmon", "LabelColorOrangeRed", "BackgroundColorOldLace",
    "BackgroundColorDeepPink", "BackgroundColorThistle", "LabelColorLimeGreen",
    "BackgroundColorDarkSeaGreen", "BackgroundColorPowderBlue", "BackgroundColorRosyBrown",
    "BackgroundColorSeashell", "BackgroundColorLightSkyBlue", "BackgroundColorAzure", "BackgroundColorBeige",
    "BackgroundColorCoral", "BackgroundColorTan", "BackgroundColorIvory", "BackgroundColorKhaki",
    "BackgroundColorLinen", "BackgroundColorWheat", "BackgroundColorWhite", "LabelStyleBold",
    "BackgroundColorRoyalBlue", "LabelColorAqua", "LabelColorBlue", "LabelColorCyan", "LabelColorGold",
    "LabelColorGray", "LabelColorLime", "LabelColorNavy", "LabelColorTeal", "BackgroundColorLightCoral",
    "BackgroundColorLightGreen", "BackgroundColorLightGoldenrodYellow", "ResetFormat", "LabelColorBlack",
    "LabelColorBrown", "LabelColorGreen", "BackgroundColorCornflowerBlue", "LabelColorOlive",
    "LabelColorDarkGreen", "BackgroundColorIndianRed", "LabelColorMagenta", "BackgroundColorDarkGray",
    "LabelColorOliveDrab", "BackgroundColorSandyBrown", "LabelColorCrimson", "BackgroundColorWhiteSmoke",
    "BackgroundColorPaleVioletRed", "LabelColorDarkMagenta", "LabelColorGoldenrod",
    "BackgroundColorGhostWhite", "LabelStyleItalic", "LabelColorDarkRed", "BackgroundColorPaleGoldenrod",
    "LabelColorSeaGreen", "BackgroundColorTurquoise", "LabelStyleNormal", "LabelColorDarkGoldenrod",
    "LabelColorDimGray", "BackgroundColorBlueViolet", "BackgroundColorBisque",
    "BackgroundColorLightSteelBlue", "PageBreak", "BackgroundColorPeru", "BackgroundColorPink",
    "BackgroundColorPlum", "BackgroundColorSnow", "BackgroundColorLightSlateGray",
    "BackgroundColorDodgerBlue", "BackgroundColorAquamarine", "LabelColorChartreuse",
    "LabelColorLightSeaGreen", "BackgroundColorLavender", "BackgroundColorOrchid",
    "BackgroundColorLightBlue", "BackgroundColorLightCyan", "BackgroundColorLightGray",
    "BackgroundColorLightPink", "BackgroundColorSalmon", "BackgroundColorHotPink", "BackgroundColorSilver",
    "LabelColorFirebrick", "BackgroundColorTomato", "LabelColorRed", "LabelColorMediumSpringGreen",
    "LabelColorDarkBlue", "LabelColorDarkCyan", "LabelSizeMedium", "BackgroundColorViolet",
    "BackgroundColorPapayaWhip", "BackgroundColorLightSalmon", "BackgroundColorMediumTurquoise",
    "BackgroundColorPaleGreen", "BackgroundColorLightYellow", "BackgroundColorMintCream", "LabelColorIndigo",
    "BackgroundColorSlateBlue", "LabelSizeXlarge", "BackgroundColorMediumOrchid",
    "BackgroundColorPaleTurquoise", "LabelColorMidnightBlue", "BackgroundColorMediumPurple",
    "LabelColorMediumBlue", "LabelColorMaroon", "BackgroundColorMistyRose", "LabelColorDarkTurquoise",
    "BackgroundColorMoccasin", "LabelColorOrange", "BackgroundColorLavenderBlush",
    "BackgroundColorFloralWhite", "LabelColorPurple", "LabelColorCadetBlue", "BackgroundColorGreenYellow",
    "LabelColorSienna", "BackgroundColorCornsilk", "BackgroundColorHoneydew", "BackgroundColorLemonChiffon",
    "LabelColorYellow"
)

/** The command's type name ("List", "LabelSizeLarge", ...), or "" for an undefined command. */
fun parseCommandType(command: String): String {
    // Surrounding white space is ignored, so " Text(Name) " gives "Text".
    val trimmed = command.trim()
    // Anything with "(" and a final ")" is read as an item command, so "MultiMode()" gives "" and
    // not "MultiMode".
    if (trimmed.contains("(") && trimmed.endsWith(")")) {
        val name = trimmed.substringBefore("(")
        // Item names match case-sensitively and only when "(" follows at once: "text(Name)" and
        // "Text (Name)" both give "".
        return if (name in itemCommandTypes) name else ""
    }
    // Control names match ignoring case and come back in the list's spelling: "labelsizelarge"
    // gives "LabelSizeLarge".
    return controlCommandTypes.firstOrNull { it.equals(trimmed, ignoreCase = true) } ?: ""
}

/** The item type of an input or display command; "" for identification, control and undefined commands. */
fun getBasicCommandType(command: String): String {
    val commandType = parseCommandType(command)
    // This drops control names, so only one of the fifteen item types or "" comes out.
    return if (commandType in itemCommandTypes) commandType else ""
}

/** Whether the command is an input command. */
fun isTextCommand(command: String): Boolean {
    val basicType = getBasicCommandType(command)
    // Caption and Figure are items but take no input; "" is never an input command.
    return basicType.isNotEmpty() && basicType !in displayCommandTypes
}

/** Every run of white space, line breaks included, becomes one space. */
fun normalizeSpaces(text: String): String = text.replace(Regex("\\s+"), " ")

/**
 * A new formatter is made per call, since SimpleDateFormat is not thread-safe; month and day names
 * follow the device locale.
 */
fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

// ---- File names, database list, colours and messages (MainActivity and the drawer) ----

/** The name without its last extension: "Sample.txt" gives "Sample". */
fun String.removeExtension(): String = substringBeforeLast(".")

/** The line without the empty fields at its end: "A,B,," gives "A,B", and a record summary "1: A, B, " gives "1: A, B". */
fun String.trimTrailingCommas(): String = trimEnd(',', ' ')

/** Whether the .db file is one of the app's databases (it has the record table and the command line). */
fun isValidDatabase(context: android.content.Context, dbFileName: String): Boolean {
    val dbFile = context.getDatabasePath(dbFileName)
    // This is checked first so that a missing file gives false instead of an exception from the
    // read-only open.
    if (!dbFile.exists()) return false
    return try {
        // The file is opened read-only, so checking it never creates or changes a file.
        android.database.sqlite.SQLiteDatabase.openDatabase(dbFile.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN (?, ?)", arrayOf("recordTable", "commandLineOriginal")).use { it.count == 2 }
        }
    } catch (e: Exception) {
        // A file that is not SQLite or cannot be opened counts as not one of the app's databases.
        false
    }
}

/**
 * Only names ending in ".db" count, so journal files in the same list are skipped.
 */
fun countValidDatabases(context: android.content.Context): Int =
    context.databaseList().count { it.endsWith(".db") && isValidDatabase(context, it) }

/** The largest power of two that keeps the decoded image at least as large as the requested size. */
fun calculateInSampleSize(options: android.graphics.BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
    // An image no larger than the request on both sides keeps 1, full resolution.
    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        // The size doubles while the halved image still covers the request: 4000x3000 for 1000x750
        // gives 4, decoding at 1000x750. Requested sizes must be positive.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/** The colour, darkened in night mode. */
fun dimColorForDarkMode(color: Int, resources: android.content.res.Resources): Int {
    // uiMode also carries the device type, so only the night bits are compared.
    val nightMode = resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
    return if (nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
        // This moves the colour 30% toward black: a channel of 255 becomes about 178.
        androidx.core.graphics.ColorUtils.blendARGB(color, android.graphics.Color.BLACK, 0.3f)
    } else {
        color
    }
}

/** SORT_ORDER code: name adds 0 or 2, last access adds 10 or 11, record count adds 20 or 21. */
fun getSortOrderLabel(context: android.content.Context, sortOrder: Int): String {
    // Only a units digit of 2 labels the name descending; a units digit of 3 labels it ascending
    // here.
    val name = if (sortOrder % 10 == 2) "Name (descending)" else "Name (ascending)"
    // The tens digit picks the second key, and a units digit of 1 or 3 makes it descending: 21
    // gives "Name (ascending), Records (descending)". Any other tens value labels the name alone.
    return when (sortOrder / 10) {
        1 -> name + ", Last Access" + if (sortOrder % 10 == 1 || sortOrder % 10 == 3) " (descending)" else " (ascending)"
        2 -> name + ", Records" + if (sortOrder % 10 == 1 || sortOrder % 10 == 3) " (descending)" else " (ascending)"
        else -> name
    }
}

/**
 * This returns column 1 of the first row. An empty table, a one-column table or a null value gives
 * "", and a missing table throws from rawQuery.
 */
private fun readSetting(db: android.database.sqlite.SQLiteDatabase, tableName: String): String =
    db.rawQuery("SELECT * FROM $tableName", null).use { if (it.moveToFirst() && it.columnCount > 1) it.getString(1) ?: "" else "" }

/** One row per database of the app, sorted by the SORT_ORDER code. */
fun getDatabaseInfoList(context: android.content.Context, sortOrder: Int = 0): ArrayList<DbFileListCellData> {
    val list = ArrayList<DbFileListCellData>()
    // Each file is opened twice: once to check it, once here to read it.
    context.databaseList().filter { it.endsWith(".db") && isValidDatabase(context, it) }.forEach { dbFileName ->
        val dbFile = context.getDatabasePath(dbFileName)
        android.database.sqlite.SQLiteDatabase.openDatabase(dbFile.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
            val recordCount = db.rawQuery("SELECT COUNT(*) FROM recordTable", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
            // The record count is stored as the text "Records:" plus the count, and the
            // record-count sort parses it back.
            list.add(
                DbFileListCellData(
                    dbFileName.removeExtension(),
                    android.text.format.Formatter.formatShortFileSize(context, dbFile.length()),
                    "Records:" + recordCount,
                    readSetting(db, "dbFileUpdateDateTime"),
                    readSetting(db, "dbFileAccessDateTime"),
                    readSetting(db, "dbFileAttribute"),
                    readSetting(db, "dbFileRecordMode"),
                    readSetting(db, "exceedCommandLineLimit")
                )
            )
        }
    }
    // The lowercase name order comes first and stays the tie-break, since the later sorts are
    // stable.
    list.sortBy { it.dbFileName.lowercase() }
    // A units digit of 2 or 3 reverses the name order; with 3 this also reverses the tie-break of
    // the second key.
    if (sortOrder % 10 == 2 || sortOrder % 10 == 3) list.reverse()
    val descending = sortOrder % 10 == 1 || sortOrder % 10 == 3
    when (sortOrder / 10) {
        // This sorts by the file's modification time, looked up again from the name plus ".db",
        // not by the stored access setting.
        1 -> if (descending) list.sortByDescending { context.getDatabasePath(it.dbFileName + ".db").lastModified() } else list.sortBy { context.getDatabasePath(it.dbFileName + ".db").lastModified() }
        // substring(8) skips the eight characters of "Records:": "Records:12" gives 12.
        2 -> if (descending) list.sortByDescending { it.dbFileRecordNumber.substring(8).toInt() } else list.sortBy { it.dbFileRecordNumber.substring(8).toInt() }
    }
    return list
}

/** The banner hidden after an ad click shows again once a day has passed since the click. */
fun resetAdMobVisibility(view: android.view.View) {
    val sharedPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(view.context)
    // With no click stored, ADMOB_VISIBLE defaults to true and nothing changes; a missing
    // ADMOB_DATE reads as 0, which counts as long past.
    if (!sharedPref.getBoolean("ADMOB_VISIBLE", true) &&
        System.currentTimeMillis() - sharedPref.getLong("ADMOB_DATE", 0L) > 24L * 60 * 60 * 1000) {
        // apply writes in the background; only the preference changes here, not the banner.
        sharedPref.edit().putBoolean("ADMOB_VISIBLE", true).apply()
    }
}

fun showSnackbar(view: android.view.View, text: String) {
    com.google.android.material.snackbar.Snackbar.make(view, text, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
}

/** The line without the byte order mark that a file in a BOM charset starts with. */
fun removeByteOrderMark(line: String, charset: String): String = line.removePrefix("\uFEFF")

/** A database name from a file's display name: no extension, no characters a file name cannot hold, not yet taken. */
fun sanitizeFileName(context: android.content.Context, displayName: String): String {
    // Each of \ / : * ? " < > | and any white space becomes "_": "My Data?.csv" gives "My_Data_".
    val baseName = displayName.removeExtension().replace(Regex("[\\\\/:*?\"<>|\\s]"), "_")
        .ifEmpty { SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) }
    // A name left empty, as from ".csv", becomes the current time as yyyyMMddHHmmss.
    var name = baseName
    var number = 1
    // Numbers are tried on the fixed base, giving "base_1", "base_2" and so on, never "base_1_2";
    // only the .db file is checked.
    while (context.getDatabasePath("$name.db").exists()) {
        name = baseName + "_" + number
        number++
    }
    return name
}

/** Deletes the database (with its journal files) named without ".db". */
fun deleteDatabaseFiles(context: android.content.Context, dbName: String) {
    // dbName must come without ".db", or "x.db" would look for "x.db.db".
    context.deleteDatabase("$dbName.db")
}

/** The text as it is written to a file in the charset: with a byte order mark in front for a "-BOM" charset. */
fun decodeWithByteOrderMark(text: String, charset: String, withByteOrderMark: Boolean): String =
    if (withByteOrderMark) "\uFEFF" + text else text

// ---- The command-line working file (read for the builder's list) ----

private fun commandArgument(command: String): String {
    val trimmed = command.trim()
    // A command that does not end in parentheses has the argument "".
    if (!trimmed.contains("(") || !trimmed.endsWith(")")) return ""
    // The argument runs from the first "(" to the last character: "Caption(a(b))" gives "a(b)".
    return trimmed.substring(trimmed.indexOf("(") + 1, trimmed.length - 1)
}

/** The label of a command: the text in its parentheses; for List and SubList the caption before "||". */
fun getDisplayName(command: String): String {
    val argument = commandArgument(command)
    // A List or SubList without "||" has an empty label; "List(Colour||Red|Blue)" gives "Colour".
    return when (parseCommandType(command)) {
        "List", "SubList" -> if (argument.contains("||")) argument.substringBefore("||") else ""
        else -> argument
    }
}

/** The options of a List or SubList command (after "||", separated by "|"); none for other commands. */
fun getCommandParameters(command: String): List<String> {
    val argument = commandArgument(command)
    // Without "||" the whole argument is split, so "List(Red|Blue)" gives Red and Blue; blank
    // options are dropped.
    return when (parseCommandType(command)) {
        "List", "SubList" -> argument.substringAfter("||").split("|").filter { it.isNotBlank() }
        else -> emptyList()
    }
}

/** The name shown before the number of each option of a command. */
fun listTypeSuffix(command: String): String = "Option"

/** The command-line working file, one row per command. */
fun readFileLines(context: android.content.Context): ArrayList<CommandListCellData> {
    val list = ArrayList<CommandListCellData>()
    val file = java.io.File(context.filesDir, "CommandLineData.txt")
    // Having no working file yet gives an empty list.
    if (file.exists()) {
        // The file is read as UTF-8, the default of bufferedReader, and forEachLine closes the
        // reader.
        file.bufferedReader().forEachLine { LineCollector(1, list).invoke(it) }
    }
    return list
}

// ---- The input pad (SubActivity and its rows) ----

/** The values of one record, one cell per column of the list (column c is "Column" + c, padded to three digits). */
fun readRecordValues(recordId: Int, context: android.content.Context, dbFileName: String, columnIndexes: ArrayList<Int>): ArrayList<InputPadRecordListCellDataClass> {
    val list = ArrayList<InputPadRecordListCellDataClass>()
    // Opening through RecordDbHelper creates an empty file if "<dbFileName>.db" does not exist.
    RecordDbHelper(context, "$dbFileName.db").readableDatabase.use { db ->
        db.query("recordTable", null, "_id = ?", arrayOf(recordId.toString()), null, null, null).use { cursor ->
            val found = cursor.moveToFirst()
            for (columnIndex in columnIndexes) {
                // Column index 7 reads "Column007", and 1234 stays "Column1234".
                val position = cursor.getColumnIndex("Column" + String.format("%03d", columnIndex))
                // A missing record or column still adds an empty cell, so the list has one cell
                // per index, in order.
                list.add(InputPadRecordListCellDataClass(if (found && position >= 0) cursor.getString(position) ?: "" else ""))
            }
        }
    }
    return list
}

/** A short vibration when VIBRATION_CHECK is on. */
fun vibrateIfEnabled(context: android.content.Context) {
    // This stays off unless the setting has been stored as true.
    if (androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("VIBRATION_CHECK", false)) {
        val vibrator = context.getSystemService(android.content.Context.VIBRATOR_SERVICE) as android.os.Vibrator
        // This vibrates for 50 ms at default strength; VibrationEffect needs API level 26 or
        // higher.
        vibrator.vibrate(android.os.VibrationEffect.createOneShot(50L, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

/** The MediaStore collection of a media command type (Image, Video or Audio). */
fun getMediaContentUri(commandType: String): android.net.Uri = when (commandType) {
    "Image" -> android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    "Video" -> android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    else -> android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
}

/** The display name of a MediaStore item, or null. */
fun getPathFromUri(context: android.content.Context, uri: android.net.Uri?): String? {
    if (uri == null) return null
    // This reads the first column of the first row; a null cursor or an empty result gives null.
    return context.contentResolver.query(uri, arrayOf(android.provider.MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    }
}

/** The MediaStore item of the media type whose display name is the field text, or null. */
fun findMediaUri(context: android.content.Context, commandType: String, displayName: String): android.net.Uri? {
    // A blank name returns null without a query.
    if (displayName.isBlank()) return null
    val collection = getMediaContentUri(commandType)
    // If several items share the name, the first row returned wins; no order is requested.
    return context.contentResolver.query(collection, arrayOf(android.provider.BaseColumns._ID), android.provider.MediaStore.MediaColumns.DISPLAY_NAME + " = ?", arrayOf(displayName), null)?.use {
        // The item's URI is the collection with its _ID appended.
        if (it.moveToFirst()) android.content.ContentUris.withAppendedId(collection, it.getLong(0)) else null
    }
}

// ---- The database list's file options (list) ----

/** The item types of the database's form (row 1 of commandNameList). */
private fun readCommandTypes(context: android.content.Context, dbFileName: String): List<String> {
    val dbFile = context.getDatabasePath("$dbFileName.db")
    // A missing file gives no types instead of an open failure.
    if (!dbFile.exists()) return emptyList()
    return android.database.sqlite.SQLiteDatabase.openDatabase(dbFile.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("SELECT * FROM commandNameList", null).use { cursor ->
            if (!cursor.moveToFirst()) emptyList() else (1 until cursor.columnCount).map { cursor.getString(it) ?: "" }
        }
    }
}

/** Whether the database's form has an Image, Audio or Video item. */
fun hasMediaColumns(context: android.content.Context, dbFileName: String): Boolean =
    readCommandTypes(context, dbFileName).any { it == "Image" || it == "Audio" || it == "Video" }

/** Whether the database's form has an Audio item. */
fun hasAudioColumn(context: android.content.Context, dbFileName: String): Boolean =
    readCommandTypes(context, dbFileName).any { it == "Audio" }

fun showMessage(view: android.view.View, text: String) = showSnackbar(view, text)

/** Copies the database "<dbFileName>.db" to "<newName>.db", and each "<dbFileName>_FigureNNN.png" to "<newName>_FigureNNN.png". */
fun copyDatabaseFile(context: android.content.Context, dbFileName: String, newName: String) {
    // copyTo does not overwrite, so an existing "<newName>.db" makes it throw. Journal files are
    // not copied.
    context.getDatabasePath("$dbFileName.db").copyTo(context.getDatabasePath("$newName.db"))
    // The name is escaped, so a "." in it matches only a dot; a figure has three or more digits,
    // as in "Trip_Figure001.png".
    val figure = Regex(Regex.escape(dbFileName) + "_Figure\\d{3,}\\.png")
    // listFiles can return null, and then no figure is copied.
    context.filesDir.listFiles { file -> figure.matches(file.name) }?.forEach {
        // The part after the old name is kept, so "Trip_Figure001.png" becomes
        // "New_Figure001.png". Existing figures are overwritten, unlike the database.
        it.copyTo(java.io.File(context.filesDir, newName + it.name.substring(dbFileName.length)), true)
    }
}


// ---- Other names of the builder's helpers (its dialogs call them so) ----

/** The command's type name: parseCommandType. */
fun getCommandType(command: String): String = parseCommandType(command)

/** The name written before the label of an appended command: its type name. */
fun formatCommandName(command: String): String = parseCommandType(command)

/** A label as it is written into the command line, its white space runs made single spaces (as the option dialogs do). */
fun escapeForOutput(label: String): String = normalizeSpaces(label)

/** The command-line working file's rows: readFileLines. */
fun loadCommandItems(context: android.content.Context): ArrayList<CommandListCellData> = readFileLines(context)

/** Whether a part of a Map field's text sets the parameter: "zoom=12" sets "zoom". */
fun isParameterSet(part: String, name: String): Boolean = part.trim().lowercase().startsWith("$name=")
