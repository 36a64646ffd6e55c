/*
 * Sets up the app's main screen: theme, toolbar, ad banner, navigation drawer, the drawer header
 * and menu, and the activity result launchers. On first boot it also turns each bundled CSV asset
 * into a SQLite database plus downsampled PNG figures in internal storage. It also deletes figure
 * PNGs whose database no longer exists. Shared state lives in the default SharedPreferences
 * (FIRST_BOOT, COLOR_THEME_INDEX, COLOR_THEME_INDEX_RANDOM, SORT_ORDER and others) and in lateinit
 * fields that onCreate fills. onCreate must therefore run before onResume, applyColorTheme or
 * getCurrentColor read them. Most behaviour is handed to listener and handler objects built with
 * this activity and the root view.
 */
package selvevel.inagakih.customin

import app.ui.CsvTable
import com.google.android.gms.ads.AdView
import app.ui.StartDestinationTask
import app.ui.DrawerResetListener
import app.ui.SettingsActionHandler
import app.ui.AdBannerSetup
import app.ui.CommandLineDatabase
import app.ui.CommandListListener
import app.ui.CommandParser
import app.ui.DbListHost
import app.ui.DbListViewModel
import app.ui.PermissionResultHandler
import app.ui.DrawerHost
import app.ui.DrawerMenuItemListener
import app.ui.ActionClickListener
import app.ui.ImportCsvMenuListener
import app.ui.NavLongClickListener
import app.ui.ExportListener
import app.ui.ExportRecordListener
import app.ui.CsvImportCallback
import app.ui.NavDestinationListener
import app.ui.NavDrawerListener
import app.ui.BootRedirectClickListener
import app.ui.RecordViewModel
import app.ui.FileSelectionHandler
import app.ui.WebLinkMenuListener
import app.ui.calculateInSampleSize
import app.ui.dimColorForDarkMode
import app.ui.getDatabaseInfoList
import app.ui.getSortOrderLabel
import app.ui.isValidDatabase
import app.ui.removeExtension
import app.ui.resetAdMobVisibility
import app.ui.showSnackbar
import app.ui.trimTrailingCommas
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.toColorInt
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import selvevel.inagakih.customin.databinding.ActivityMainBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import material.NavigationView
import d0.E_2
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * The activity implements several host and listener interfaces so it can be passed as `this` to
 * the helper objects it builds in onCreate.
 */
class MainActivity : host.ElementSource(), DrawerHost, DbListHost, CommandListListener, ExportListener,
    ExportRecordListener {

    /**
     * Delegated property, so the view model is created lazily on first access and then kept for
     * the activity's scope.
     */
    val mainViewModel: DbListViewModel by viewModels()
    @JvmField val listViewModel = viewModels<RecordViewModel>()

    /**
     * All lateinit views and controllers below are assigned in onCreate; reading them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var navController: NavController
    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var navView: NavigationView

    // Activity result launchers
    lateinit var importLauncher: ActivityResultLauncher<*>
    /**
     * Launchers are registered in onCreate because AndroidX requires registerForActivityResult
     * before the activity reaches STARTED.
     */
    lateinit var exportLauncher: ActivityResultLauncher<*>
    lateinit var backupLauncher: ActivityResultLauncher<*>
    lateinit var restoreLauncher: ActivityResultLauncher<*>
    lateinit var shareLauncher: ActivityResultLauncher<*>

    /**
     * Parallel string arrays loaded from resources in onCreate; colorValueList is indexed by the
     * stored theme indexes, so those indexes must stay below its size.
     */
    lateinit var colorKeyList: Array<String>
    lateinit var colorValueList: Array<String>
    lateinit var fontStyleNameList: Array<String>
    lateinit var fontTypeNameList: Array<String>
    lateinit var charsetValueList: Array<String>

    /**
     * Circular progress indicator; the horizontal one below also gates up navigation in
     * onSupportNavigateUp.
     */
    lateinit var progressBarMain: ProgressBar
    lateinit var progressBarMainHorizontal: ProgressBar

    companion object {
        /**
         * Fallback for preference reads and the lower bound of the random theme range.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Order matters here: the string arrays and launchers are set before any listener that may
     * read them, and the first-boot import runs before the drawer header and menu are wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup theme and layout
        setTheme(R.style.AppTheme_NoActionBar)
        // View binding inflates the layout once; its root is passed to many handlers as the anchor
        // view for snackbars and UI updates.
        val mainBinding = ActivityMainBinding.inflate(layoutInflater)
        val rootView = mainBinding.root

        setContentView(rootView)
        setSupportActionBar(findViewById(R.id.toolbar))

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        colorKeyList = resources.getStringArray(R.array.theme_name_list)
        colorValueList = resources.getStringArray(R.array.color_value_list)
        fontStyleNameList = resources.getStringArray(R.array.font_style_list)
        fontTypeNameList = resources.getStringArray(R.array.font_name_list)
        charsetValueList = resources.getStringArray(R.array.charset_list)

        // Activity result launchers
        importLauncher = registerForActivityResult(E_2(3, false), PermissionResultHandler(rootView, 1))
        // Both launchers share the same contract arguments and differ only by the mode number
        // given to PermissionResultHandler.
        exportLauncher = registerForActivityResult(E_2(3, false), PermissionResultHandler(rootView, 0))

        // Delete figure images whose database no longer exists
        val templateFileName = "CommandLineData.txt".removeExtension()
        // Only databases that pass isValidDatabase count as existing, so figures of a database
        // that fails validation are deleted too.
        val databaseNames = databaseList().filter { it.endsWith(".db") }
            .filter { isValidDatabase(this, it) }
            .map { it.removeExtension() }
        // PNGs starting with the template name are never deleted; every other PNG whose name minus
        // its last 14 characters is not a valid database name is removed.
        fileList().filter { it.endsWith(".png") }
            .filterNot { it.startsWith(templateFileName) }
            .forEach { fileName -> if (fileName.dropLast(14) !in databaseNames) deleteFile(fileName) }

        // Screen size in dp
        val windowH = resources.displayMetrics.heightPixels.toFloat()
        // Pixel sizes are divided by density to get dp; for example 1080 x 2400 px at density
        // 2.625 gives 411 x 914 dp.
        val windowW = resources.displayMetrics.widthPixels.toFloat()
        val density = resources.displayMetrics.density
        // Despite the names, these dp sizes are reused as the target size for bitmap subsampling
        // in the first-boot import and in the CSV and restore handlers.
        val adMobTargetH = (windowH / density).toInt()
        val adMobTargetW = (windowW / density).toInt()
        val adMobView = AdView(this)
        // The RELEASE string resource is compared with "true"; this flag also chooses the edition
        // label shown in the drawer header.
        val adMobLiveOrTest = resources.getString(R.string.RELEASE) == "true"
        if (adMobLiveOrTest){
            resetAdMobVisibility(rootView)
        }

        // Posting defers the banner setup to a later main-thread message, so it runs after
        // onCreate has returned.
        Handler(Looper.getMainLooper()).post(
            AdBannerSetup(
                this,
                windowH, windowW,
                adMobView,
                adMobTargetW, sharedPref
            )
        )

        // Initialize progress bars
        progressBarMain = findViewById(R.id.progress_bar_main)
        progressBarMainHorizontal = findViewById(R.id.progress_bar_main_horizontal)
        // Drawer layout must be assigned before AppBarConfiguration below, which takes it.
        drawerLayout = findViewById(R.id.drawer_layout)

        // Set up NavController
        navController = findNavController(R.id.nav_host_fragment_content_main)

        // Set up AppBarConfiguration
        val topLevelDestinations = setOf(R.id.nav_list_item)
        // Only the list destination is top level, so it shows the drawer icon while every other
        // destination shows an up arrow.
        appBarConfiguration = AppBarConfiguration(topLevelDestinations, drawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)

        navView = findViewById(R.id.nav_view)
        navView.setupWithNavController(navController)

        // The graph is inflated separately and given to the start and redirect tasks rather than
        // set on the controller here.
        val graph = navController.navInflater.inflate(R.navigation.navigation_main)

        // Only the exact value "false" relabels these items; any other RELEASE value leaves the
        // menu as inflated.
        if (resources.getString(R.string.RELEASE) == "false"){
            navView.menu.findItem(R.id.nav_go_to_site).title = "App Info Site"
            navView.menu.findItem(R.id.nav_go_to_site).setIcon(R.drawable.ic_action_info)
            navView.menu.findItem(R.id.nav_rate).title = "Go to Play"
        }

        // Delayed start-up action while the settings destination is shown
        val delayFirstMills = if (sharedPref.getBoolean("FIRST_BOOT",true)){
            // First boot waits 3360 ms, later launches 1999 ms; FIRST_BOOT is still true here
            // because it is cleared only at the end of the import block below.
            3360L
        }else{
            1999L
        }

        // One main-thread handler is shared by the delayed start task and the redirect click
        // listener, so both post onto the same queue.
        val handler = Handler(Looper.getMainLooper())
        val runnable: Runnable
        // Only when the controller starts on the settings destination is the orientation locked
        // and the delayed start task scheduled; otherwise no delayed task is posted.
        if(navController.currentDestination?.id == R.id.nav_settings) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            runnable = StartDestinationTask(this, graph, sharedPref,2)
            handler.postDelayed(
                runnable,
                delayFirstMills // 指定したミリ秒後に実行
            )
        }

        // Safe call: the click listener is attached only if the layout contains this image view.
        findViewById<ImageView>(R.id.listApps)?.setOnClickListener(
            BootRedirectClickListener(
                sharedPref, this,
                handler, graph
            )
        )

        // First boot: build databases and figures from the bundled CSV assets
        if (sharedPref.getBoolean("FIRST_BOOT",true)){
            // The block below runs only while FIRST_BOOT is unset or true, then writes false so
            // later launches skip it.
            showSnackbar(rootView, "Welcome to Customin !")

            //  アセットフォルダ内のファイル一覧を作成する
            val assetManager = resources.assets
            // Only .csv files at the asset root are imported, each into its own database named
            // after the file.
            val filesList = assetManager.list("")!!
                .filter { it.endsWith(".csv") }

            // Each CSV needs at least one line: commandTable[0] and commandsMatrix[0] below throw
            // IndexOutOfBoundsException on an empty file or a blank header.
            filesList.forEach { fileName ->
                val commandTable = mutableListOf<String>()
                // The whole file is read into memory line by line, with line terminators dropped.
                assetManager.open(fileName).bufferedReader().forEachLine { commandTable.add(it) }

                // The untrimmed first line is kept for CommandParser, while the trimmed copy is
                // parsed into fields.
                val firstLineWithTrailingComma = commandTable[0]

                val firstLine = firstLineWithTrailingComma.trimTrailingCommas()
                // After removal commandTable holds only data rows, which go to CsvTable.
                commandTable.removeAt(0)    //　最初の行を除去する
                // Splitting on line breaks lets a quoted field that spans lines be merged back in
                // the loop below.
                val commandLines = firstLine.lines()
                val commandsMatrix = mutableListOf<List<String>>()
                // Index of the last line already appended to a quoted field; the outer loop skips
                // every index up to it.
                var lastCombinedIndex = -1
                // Widest parsed row seen so far.
                var maxColumnCount = 0
                // Each surviving line becomes one list of fields in commandsMatrix, split on
                // commas with double-quote quoting.
                commandLines.forEachIndexed { index, line ->
                    // Skip lines already merged into a quoted field
                    if (lastCombinedIndex < index) {
                        val commands = mutableListOf<String>()
                        var nextString = line
                        var hasNext = true
                        // Fast path: a line with no quote character is split on every comma, so
                        // "a,b," yields "a", "b" and "" before trailing blanks are trimmed.
                        if (!nextString.contains("\"")) {
                            // Parse unquoted lines directly
                            while (hasNext) {
                                // When the comma is the last character, the remainder becomes "",
                                // so the next pass adds an empty final field and stops.
                                if (nextString.contains(",")) {
                                    val commandString = nextString.substring(0, nextString.indexOf(","))
                                    commands.add(commandString)
                                    nextString = if (nextString.length > nextString.indexOf(",") + 1) {
                                        nextString.substring(nextString.indexOf(",") + 1)
                                    } else ""
                                } else {
                                    commands.add(nextString)
                                    nextString = ""
                                    hasNext = false
                                }
                            }
                        } else {
                            // Mixed line: unquoted fields are cut at commas until a field starting
                            // with a quote is reached.
                            while (hasNext) {
                                // An unquoted field with a comma continues the loop; the last
                                // field without a comma is added and the loop ends through the
                                // hasNext=false at its bottom.
                                if (nextString.take(1) != "\"") {
                                    if (nextString.contains(",")) {
                                        val commandString = nextString.substring(0, nextString.indexOf(","))
                                        commands.add(commandString)
                                        nextString = if (nextString.length > nextString.indexOf(",") + 1) {
                                            nextString.substring(nextString.indexOf(",") + 1)
                                        } else ""
                                        continue
                                    }
                                    commands.add(nextString)
                                    nextString = ""
                                } else {
                                    // Combine following lines until the closing quote is found
                                    val quotedString = nextString.substring(1).replace("\"\"", "  ")
                                    // Escaped quote pairs were swapped for two spaces, so offsets
                                    // match nextString and indexOf finds only the closing quote;
                                    // endIndex is that quote's index in nextString.
                                    var endIndex = if (quotedString.contains("\"")) {
                                        quotedString.indexOf("\"") + 1
                                    } else -1
                                    // Merging starts after the current line or after lines already
                                    // merged, whichever is later.
                                    var lineIndex = maxOf(lastCombinedIndex, index) + 1
                                    val lineCount = commandLines.size
                                    // Following lines are appended with the platform separator
                                    // until a closing quote appears or the lines run out.
                                    while (lineIndex < lineCount && endIndex == -1) {
                                        // Appending grows nextString, so later slices use
                                        // positions in the merged text.
                                        nextString = nextString + System.lineSeparator() + commandLines[lineIndex]
                                        // Same two-space swap as above, redone on the merged text
                                        // so the closing-quote search ignores escaped pairs.
                                        val combinedLine = nextString.substring(1).replace("\"\"", "  ")
                                        if (combinedLine.contains("\"")) {
                                            endIndex = combinedLine.indexOf("\"") + 1
                                        }
                                        // Records the consumed line so the outer loop will not
                                        // parse it again as a new row.
                                        lastCombinedIndex = lineIndex
                                        lineIndex++
                                    }

                                    // Worked example: nextString = "\"a,b\",c" gives endIndex 4,
                                    // field "a,b", and leaves "c" for the next pass.
                                    if (endIndex != -1) {
                                        // Extract the quoted field and the text up to the next comma
                                        val commandString = nextString.substring(1, endIndex).replace("\"\"", "\"")
                                        // The rest begins after the closing quote; the index
                                        // endIndex is the quote itself and is skipped.
                                        val restString = if (nextString.length > endIndex + 1) {
                                            nextString.substring(endIndex + 1)
                                        } else ""
                                        val command: String
                                        if (restString.contains(",")) {
                                            // Any text between the closing quote and the next
                                            // comma is appended to the quoted content.
                                            command = commandString + restString.substring(0, restString.indexOf(","))
                                            nextString = if (restString.length > restString.indexOf(",") + 1) {
                                                restString.substring(restString.indexOf(",") + 1)
                                            } else ""
                                        } else {
                                            command = commandString + restString
                                            nextString = ""
                                            // Without a further comma the row is complete, so the
                                            // loop ends after this field is added.
                                            hasNext = false
                                        }
                                        commands.add(command)
                                        continue
                                    }
                                    // No closing quote: take the rest of the text
                                    commands.add(nextString.substring(1).replace("\"\"", "\""))
                                    // An unterminated quote takes everything after the opening
                                    // quote, including merged lines, as one last field.
                                    nextString = ""
                                }
                                // Reached only after a field that ends the row; quoted fields
                                // followed by a comma skip it through continue.
                                hasNext = false
                            }
                        }

                        // Clean up trailing blank entries
                        for (i in commands.lastIndex downTo 0) {
                            // Scans from the end and stops at the first non-blank field, so blank
                            // fields in the middle are kept.
                            if (commands[i].isNotBlank()) break
                            commands.removeAt(i)
                        }

                        // Save valid command line fragments
                        if (commands.isNotEmpty()) {
                            // Rows that are wholly blank are dropped, so commandsMatrix indexes
                            // can differ from commandLines indexes.
                            commandsMatrix.add(commands)
                            maxColumnCount = maxOf(maxColumnCount, commands.size)
                        }
                    }
                }
                // Data rows go to CsvTable and the first parsed header row goes to CommandParser;
                // both feed CommandLineDatabase, named after the asset ("Sample.csv" becomes
                // "Sample.db"). The empty use block below opens that database once and closes it
                // straight away.
                val commandTableStore = CsvTable(commandTable)
                // create commandClass
                val commandLine = CommandParser(this, firstLineWithTrailingComma, commandsMatrix[0])

                // Initiate SQLite Database
                val dbHelper = CommandLineDatabase(this, fileName.removeExtension() + ".db", commandLine, commandTableStore)
                // Open as readable
                dbHelper.readableDatabase.use { }

                // The header field's index is the three-digit suffix of its figure file, so figure
                // names follow column positions.
                commandsMatrix[0].forEachIndexed { index, commandLine ->
                    if (commandLine.startsWith("Figure")) {
                        // Skips the seven characters of "Figure(" and stops at the last ")":
                        // "Figure(map.png)" gives the asset name "map.png".
                        val figureFileName = commandLine.substring(7, commandLine.lastIndexOf(")"))
                        // This name must keep the "_Figure" plus three-digit index plus ".png"
                        // layout, because the start-up cleanup strips exactly 14 characters to
                        // recover the database name. Index 2 in "Sample.csv" gives
                        // "Sample_Figure002.png".
                        val reflectFilePath = File(filesDir, fileName.removeExtension() + "_Figure" + String.format("%03d", index) + ".png")
                        // First pass reads only the image bounds, so no pixel memory is allocated
                        // before the sample size is known.
                        val figureAsset = resources.assets.open(figureFileName)
                        val opts = figureAsset.use {
                            BitmapFactory.Options().apply {
                                inJustDecodeBounds = true
                                // With inJustDecodeBounds set, the decode fills outWidth and
                                // outHeight and returns no bitmap.
                                BitmapFactory.decodeStream(figureAsset, null, this)
                                // calculateInSampleSize compares the image bounds with the dp
                                // screen size computed above to pick the subsampling factor.
                                inSampleSize = calculateInSampleSize(this, adMobTargetH, adMobTargetW)
                                // Cleared so the second decode produces real pixels with the
                                // chosen sample size.
                                inJustDecodeBounds = false
                            }
                        }
                        // The asset is opened again because the bounds pass consumed the first
                        // stream; the !! throws if decoding fails.
                        var bitmapFigure = resources.assets.open(figureFileName).use { BitmapFactory.decodeStream(it, null, opts) }!!
                        FileOutputStream(reflectFilePath).use {
                            // PNG output is lossless, so the quality value 100 does not change the
                            // result.
                            bitmapFigure.compress(Bitmap.CompressFormat.PNG, 100, it)
                        }
                    }
                }
            }
            if (resources.getString(R.string.RELEASE) == "true"){
                // Only the release build marks the banner visible and stores 0 as its timestamp.
                sharedPref.edit {
                    putBoolean("ADMOB_VISIBLE", true)
                }
                sharedPref.edit{
                    putLong("ADMOB_DATE", 0L)
                }
            }
            // Written last, so the import repeats on the next launch if anything above throws.
            sharedPref.edit{
                putBoolean("FIRST_BOOT", false)
            }
        }

        // 背景イメージのアニメーション開始
        val animationNavHeader = navView.getHeaderView(0).findViewById<ImageView>(R.id.nav_image_button).background as AnimationDrawable
        // The cast assumes the header image's background is an AnimationDrawable; the same
        // instance goes to the drawer and long-click listeners.
        animationNavHeader.start()

        // Drawer listener with the header animation
        drawerLayout.addDrawerListener(NavDrawerListener(this, animationNavHeader, sharedPref, drawerLayout))

        // Retrieve version and edition info
        val packageVersionName: String
        val packageVersionCode: String
        // Android 13 and later use the PackageInfoFlags overload; 9 and later read
        // longVersionCode, and older versions read the int versionCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageVersionName = this.packageManager.getPackageInfo(this.packageName, PackageManager.PackageInfoFlags.of(0)).versionName!!
            packageVersionCode = this.packageManager.getPackageInfo(this.packageName, PackageManager.PackageInfoFlags.of(0)).longVersionCode.toString()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageVersionName = this.packageManager.getPackageInfo(this.packageName, 0).versionName!!
            packageVersionCode = this.packageManager.getPackageInfo(this.packageName, 0).longVersionCode.toString()
        } else {
            packageVersionName = this.packageManager.getPackageInfo(this.packageName, 0).versionName!!
            packageVersionCode = this.packageManager.getPackageInfo(this.packageName, 0).versionCode.toString()
        }
        // Free Edition when RELEASE is "true", otherwise Corp Edition.
        val editionString = if (adMobLiveOrTest) {
            "Free Edition"
        } else {
            "Corp Edition"
        }
        // Debug package names get the build time resource appended to the edition label.
        val packageNameString = if (this.packageName.endsWith("debug")){
            editionString + " - DEBUG MODE(" + resources.getString(R.string.buildTimeKey) + ")"
        }else {
            editionString
        }

        sharedPref.edit {
            // Edition suffixes are stripped from the version name, so "1.2.free" with code 15
            // gives "Ver.1.2.15 : Free Edition".
            putString("VERSION_EDITION", "Ver." + packageVersionName.removeSuffix(".free").removeSuffix(".corp") + "." + packageVersionCode + " : " + packageNameString)
        }
        // Reads back the value just written, with "" as fallback.
        navView.getHeaderView(0).findViewById<TextView>(R.id.versionEdition).text = sharedPref.getString("VERSION_EDITION", "")

        // Long-click listener for the header image
        navView.getHeaderView(0).findViewById<ImageView>(R.id.nav_image_button).setOnLongClickListener(
            NavLongClickListener(
                animationNavHeader,
                this
            )
        )

        // Click and long-click listeners for the swap images
        navView.getHeaderView(0).findViewById<ImageView>(R.id.swap_down_image).setOnClickListener(
            ActionClickListener(
                this,
                rootView,
                sharedPref,
                0
            )
        )
        // The two swap images share one listener class, told apart by the mode 0 or 1; their long
        // clicks below use DrawerResetListener the same way.
        navView.getHeaderView(0).findViewById<ImageView>(R.id.swap_up_image).setOnClickListener(
            ActionClickListener(
                this,
                rootView,
                sharedPref,
                1
            )
        )

        navView.getHeaderView(0).findViewById<ImageView>(R.id.swap_down_image).setOnLongClickListener(
            DrawerResetListener(
                0,
                sharedPref,
                rootView,
                this
            )
        )
        navView.getHeaderView(0).findViewById<ImageView>(R.id.swap_up_image).setOnLongClickListener(
            DrawerResetListener(
                1,
                sharedPref,
                rootView,
                this
            )
        )

        // Remaining activity result launchers
        val permissionsLauncherExtra = registerForActivityResult(E_2(4, false), CsvImportCallback(sharedPref, this, rootView, adMobTargetH, adMobTargetW))
        // Backup and share use one handler class, told apart by 0 and 1; restore uses
        // FileSelectionHandler with the dp target size for bitmaps.
        backupLauncher = registerForActivityResult(E_2(4, false), SettingsActionHandler(0, sharedPref, rootView, this))
        restoreLauncher = registerForActivityResult(E_2(1, false), FileSelectionHandler(this, rootView, adMobTargetH, adMobTargetW))
        shareLauncher = registerForActivityResult(E_2(4, false), SettingsActionHandler(1, sharedPref, rootView, this))

        // Set up additional menu items with corresponding actions
        navView.menu.findItem(R.id.nav_list_item).setOnMenuItemClickListener(DrawerMenuItemListener(this, 0))
        // The CSV menu item is given the launcher created just above, so that launcher must exist
        // before this line.
        navView.menu.findItem(R.id.nav_export_csv).setOnMenuItemClickListener(ImportCsvMenuListener(this, rootView, sharedPref, permissionsLauncherExtra))
        navView.menu.findItem(R.id.nav_go_to_site).setOnMenuItemClickListener(WebLinkMenuListener(this, rootView, 0))
        // One web link listener class serves both items, told apart by 0 and 1.
        navView.menu.findItem(R.id.nav_rate).setOnMenuItemClickListener(WebLinkMenuListener(this, rootView, 1))
        navView.menu.findItem(R.id.nav_settings).setOnMenuItemClickListener(DrawerMenuItemListener(this, 1))

        // Added last, after the header, menu and launchers are set up, so the destination listener
        // can use them.
        navController.addOnDestinationChangedListener(NavDestinationListener(this, rootView, sharedPref, adMobView))
    }

    /**
     * Closes the drawer when the activity is paused.
     */
    override fun onPause() {
        // Closing on every pause means the drawer is shut whenever the activity comes back to the
        // foreground.
        super.onPause()
        // Close the drawer
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Updates UI elements when the activity resumes.
     * Refreshes the sort order label, the database list and the color theme.
     */
    override fun onResume() {
        super.onResume()

        // The stored SORT_ORDER, or 0 by default, drives both the label and the order of the
        // database list.
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        try {
            // setValue must run on the main thread, which holds for onResume.
            mainViewModel.getSortOrder().setValue(
                getSortOrderLabel(
                    this,
                    sharedPref.getInt("SORT_ORDER",0)
                )
            )
            mainViewModel.getStore().setValue(getDatabaseInfoList(this, sharedPref.getInt("SORT_ORDER",0)))
            // Must run before getCurrentColor below: in random mode it picks and stores a new
            // random index, which getCurrentColor then reads, so the FAB matches the header and
            // action bar.
            applyColorTheme()

            val fab = findViewById<FloatingActionButton>(R.id.fab)
            fab.setColorFilter(Color.WHITE)

            // Color.parseColor throws on a malformed string; the surrounding catch then swallows
            // it, along with any other failure in this block.
            val currentThemeColor = Color.parseColor(getCurrentColor())
            fab.backgroundTintList =
                ColorStateList.valueOf(dimColorForDarkMode(currentThemeColor, fab.resources))

        }catch (e: Exception){
        }
    }

    override fun onSupportNavigateUp(): Boolean {

        // ProgressBar Horizontal 表示中は制御を返すだけ
        if (progressBarMainHorizontal.visibility == View.VISIBLE){
            // Returning false while the horizontal progress bar is visible means up navigation
            // does nothing during that time.
            return false
        }

        // Navigation-UI Support
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Retrieves the current font size offset.
     */
    private fun getFontSizeOffset(context: Context): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The offset defaults to 0 when never set, which getFontSizeLabel shows as "Default".
        return sharedPreferences.getInt("FONT_SIZE_DELTA", 0)
    }

    /**
     * Retrieves the current color theme.
     */
    public fun getCurrentColor(): String {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Index 1 means random mode; its color then comes from the stored random index, not from
        // entry 1 itself.
        val useRandomColor = sharedPreferences.getInt("COLOR_THEME_INDEX", DEFAULT_INDEX) == 1
        return if (useRandomColor) {
            // Reads the index last saved by applyColorTheme, so it returns whatever color that
            // call picked.
            colorValueList[sharedPreferences.getInt("COLOR_THEME_INDEX_RANDOM", DEFAULT_INDEX)]
        } else {
            colorValueList[sharedPreferences.getInt("COLOR_THEME_INDEX", DEFAULT_INDEX)]
        }
    }

    /**
     * Applies the selected color theme to UI components.
     */
    public fun applyColorTheme() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Each call in random mode draws a new index from 0 up to colorValueList.size - 1, so
        // every resume can change the theme color.
        val selectedColor = if (sharedPreferences.getInt("COLOR_THEME_INDEX", DEFAULT_INDEX) == 1) {
            sharedPreferences.edit {
                putInt("COLOR_THEME_INDEX_RANDOM", ((DEFAULT_INDEX until colorValueList.size).random()))
            }
            // edit commits to the in-memory map at once, so this read already sees the new index.
            colorValueList[sharedPreferences.getInt("COLOR_THEME_INDEX_RANDOM", DEFAULT_INDEX)]
        } else {
            colorValueList[sharedPreferences.getInt("COLOR_THEME_INDEX", DEFAULT_INDEX)]
        }

        val navigationHeaderLayout = navView.getHeaderView(0).findViewById<ConstraintLayout>(R.id.nav_header_layout)
        // Header and action bar get the same color, passed through dimColorForDarkMode.
        navigationHeaderLayout.setBackgroundColor(
            dimColorForDarkMode(selectedColor.toColorInt(), resources)
        )

        supportActionBar?.setBackgroundDrawable(
            dimColorForDarkMode(selectedColor.toColorInt(), resources).toDrawable()
        )

        // Night mode uses fixed teal, white and gray; day mode uses the theme color for the
        // checked item.
        val colorStateList = if ((resources.getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            // ColorStateList returns the first state set that matches, so checked items take the
            // first color even though they are enabled too.
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                ), intArrayOf(
                    applicationContext.getColor(R.color.teal_200),
                    applicationContext.getColor(R.color.white),
                    applicationContext.getColor(R.color.gray)
                )
            )
        } else {
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                ), intArrayOf(
                    selectedColor.toColorInt(),
                    applicationContext.getColor(R.color.black),
                    applicationContext.getColor(R.color.light_gray)
                )
            )
        }

        // The same list tints icons and text, so both follow the checked, enabled and disabled
        // states together.
        navView.itemIconTintList = colorStateList
        navView.itemTextColor = colorStateList

        // Night mode tints the item background white; day mode tints it with the dimmed theme
        // color.
        if ((resources.getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            navView.itemBackground?.setTint(Color.WHITE)
        } else {
            navView.itemBackground?.setTint(dimColorForDarkMode(selectedColor.toColorInt(), resources))
        }
    }

    /**
     * Converts the stored font size offset into a readable label.
     */
    fun getFontSizeLabel(): String {
        val fontSizeOffset = getFontSizeOffset(this)
        // Zero gives "Default"; other offsets always show a sign, so 2 becomes "+2" and -1 stays
        // "-1".
        return if (fontSizeOffset == 0) {
            "Default"
        } else {
            String.format("%+d", fontSizeOffset)
        }
    }
}
