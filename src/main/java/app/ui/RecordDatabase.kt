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
    val trimmed = command.trim()
    if (trimmed.contains("(") && trimmed.endsWith(")")) {
        val name = trimmed.substringBefore("(")
        return if (name in itemCommandTypes) name else ""
    }
    return controlCommandTypes.firstOrNull { it.equals(trimmed, ignoreCase = true) } ?: ""
}

/** The item type of an input or display command; "" for identification, control and undefined commands. */
fun getBasicCommandType(command: String): String {
    val commandType = parseCommandType(command)
    return if (commandType in itemCommandTypes) commandType else ""
}

/** Whether the command is an input command. */
fun isTextCommand(command: String): Boolean {
    val basicType = getBasicCommandType(command)
    return basicType.isNotEmpty() && basicType !in displayCommandTypes
}

/** Every run of white space, line breaks included, becomes one space. */
fun normalizeSpaces(text: String): String = text.replace(Regex("\\s+"), " ")

fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

// ---- File names, database list, colours and messages (MainActivity and the drawer) ----

/** The name without its last extension: "Sample.txt" gives "Sample". */
fun String.removeExtension(): String = substringBeforeLast(".")

/** The line without the empty fields at its end: "A,B,," gives "A,B". */
fun String.trimTrailingCommas(): String = trimEnd(',')

/** Whether the .db file is one of the app's databases (it has the record table and the command line). */
fun isValidDatabase(context: android.content.Context, dbFileName: String): Boolean {
    val dbFile = context.getDatabasePath(dbFileName)
    if (!dbFile.exists()) return false
    return try {
        android.database.sqlite.SQLiteDatabase.openDatabase(dbFile.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN (?, ?)", arrayOf("recordTable", "commandLineOriginal")).use { it.count == 2 }
        }
    } catch (e: Exception) {
        false
    }
}

fun countValidDatabases(context: android.content.Context): Int =
    context.databaseList().count { it.endsWith(".db") && isValidDatabase(context, it) }

/** The largest power of two that keeps the decoded image at least as large as the requested size. */
fun calculateInSampleSize(options: android.graphics.BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/** The colour, darkened in night mode. */
fun dimColorForDarkMode(color: Int, resources: android.content.res.Resources): Int {
    val nightMode = resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
    return if (nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
        androidx.core.graphics.ColorUtils.blendARGB(color, android.graphics.Color.BLACK, 0.3f)
    } else {
        color
    }
}

/** SORT_ORDER code: name adds 0 or 2, last access adds 10 or 11, record count adds 20 or 21. */
fun getSortOrderLabel(context: android.content.Context, sortOrder: Int): String {
    val name = if (sortOrder % 10 == 2) "Name (descending)" else "Name (ascending)"
    return when (sortOrder / 10) {
        1 -> name + ", Last Access" + if (sortOrder % 10 == 1 || sortOrder % 10 == 3) " (descending)" else " (ascending)"
        2 -> name + ", Records" + if (sortOrder % 10 == 1 || sortOrder % 10 == 3) " (descending)" else " (ascending)"
        else -> name
    }
}

private fun readSetting(db: android.database.sqlite.SQLiteDatabase, tableName: String): String =
    db.rawQuery("SELECT * FROM $tableName", null).use { if (it.moveToFirst() && it.columnCount > 1) it.getString(1) ?: "" else "" }

/** One row per database of the app, sorted by the SORT_ORDER code. */
fun getDatabaseInfoList(context: android.content.Context, sortOrder: Int = 0): ArrayList<DbFileListCellData> {
    val list = ArrayList<DbFileListCellData>()
    context.databaseList().filter { it.endsWith(".db") && isValidDatabase(context, it) }.forEach { dbFileName ->
        val dbFile = context.getDatabasePath(dbFileName)
        android.database.sqlite.SQLiteDatabase.openDatabase(dbFile.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
            val recordCount = db.rawQuery("SELECT COUNT(*) FROM recordTable", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
            list.add(
                DbFileListCellData(
                    dbFileName,
                    android.text.format.Formatter.formatShortFileSize(context, dbFile.length()),
                    recordCount.toString(),
                    readSetting(db, "dbFileUpdateDateTime"),
                    readSetting(db, "dbFileAccessDateTime"),
                    readSetting(db, "dbFileAttribute"),
                    readSetting(db, "dbFileRecordMode"),
                    readSetting(db, "exceedCommandLineLimit")
                )
            )
        }
    }
    list.sortBy { it.dbFileName.lowercase() }
    if (sortOrder % 10 == 2 || sortOrder % 10 == 3) list.reverse()
    val descending = sortOrder % 10 == 1 || sortOrder % 10 == 3
    when (sortOrder / 10) {
        1 -> if (descending) list.sortByDescending { context.getDatabasePath(it.dbFileName).lastModified() } else list.sortBy { context.getDatabasePath(it.dbFileName).lastModified() }
        2 -> if (descending) list.sortByDescending { it.dbFileRecordNumber.toInt() } else list.sortBy { it.dbFileRecordNumber.toInt() }
    }
    return list
}

/** The banner hidden after an ad click shows again once a day has passed since the click. */
fun resetAdMobVisibility(view: android.view.View) {
    val sharedPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(view.context)
    if (!sharedPref.getBoolean("ADMOB_VISIBLE", true) &&
        System.currentTimeMillis() - sharedPref.getLong("ADMOB_DATE", 0L) > 24L * 60 * 60 * 1000) {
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
    val baseName = displayName.removeExtension().replace(Regex("[\\\\/:*?\"<>|\\s]"), "_")
    var name = baseName
    var number = 1
    while (context.getDatabasePath("$name.db").exists()) {
        name = baseName + "_" + number
        number++
    }
    return name
}

/** Deletes the database (with its journal files) named without ".db". */
fun deleteDatabaseFiles(context: android.content.Context, dbName: String) {
    context.deleteDatabase("$dbName.db")
}

/** The text as it is written to a file in the charset: with a byte order mark in front for a "-BOM" charset. */
fun decodeWithByteOrderMark(text: String, charset: String, withByteOrderMark: Boolean): String =
    if (withByteOrderMark) "\uFEFF" + text else text

// ---- The command-line working file (read for the builder's list) ----

private fun commandArgument(command: String): String {
    val trimmed = command.trim()
    if (!trimmed.contains("(") || !trimmed.endsWith(")")) return ""
    return trimmed.substring(trimmed.indexOf("(") + 1, trimmed.length - 1)
}

/** The label of a command: the text in its parentheses; for List and SubList the caption before "||". */
fun getDisplayName(command: String): String {
    val argument = commandArgument(command)
    return when (parseCommandType(command)) {
        "List", "SubList" -> if (argument.contains("||")) argument.substringBefore("||") else ""
        else -> argument
    }
}

/** The options of a List or SubList command (after "||", separated by "|"); none for other commands. */
fun getCommandParameters(command: String): List<String> {
    val argument = commandArgument(command)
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
    if (file.exists()) {
        file.bufferedReader().forEachLine { LineCollector(1, list).invoke(it) }
    }
    return list
}
