/*
 * Opens the record database named by the "openDbFileName" intent extra and shows one record at a
 * time in a RecyclerView, with arrow buttons and a center button for moving between records.
 * onCreate must run first. It reads the column layout tables into parallel lists and builds a
 * one-line text for each record in recordTexts and recordDisplayTexts. It also fixes recordIds,
 * the ids that navigation can reach, which the menu, navigation and dialog methods all read.
 * Moving to a record sets currentRecordId, posts that record's values to the view model's
 * LiveData, whose observer feeds the adapter, relabels the center button and stamps the access
 * time. Create and copy also write recordTable and stamp the update time.
 */
package selvevel.inagakih.customin

import app.ui.MultiHandler
import app.ui.RecordActionTask
import app.ui.FilterCallback
import app.ui.ArrowLayoutListener
import app.ui.SubActivityClickListener
import app.ui.LongClickActions
import app.ui.PermissionResultCallback
import app.ui.ListObserver
import app.ui.MediaResultHandler
import app.ui.HideKeyboardClickListener
import app.ui.OperationCallback
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.GnssPermissionLambda
import app.ui.ItemClickLambda
import app.ui.MediaRecorderLambda
import app.ui.TextChangeSaver
import app.ui.ViewUpdateLambda
import com.google.android.material.floatingactionbutton.FloatingActionButton
import d0.E_2
import selvevel.inagakih.customin.databinding.ActivitySubBinding
import app.ui.RecordDialog
import app.ui.FilterDialogFragment
import app.ui.RecordAdapter
import app.ui.RecordSelectDialogFragment
import app.ui.InputPadViewModel
import app.ui.RecordDbHelper
import app.ui.adjustColor
import app.ui.normalizeSpaces as formatCenterText
import app.ui.formatDate
import app.ui.readRecordValues
import app.ui.vibrateIfEnabled as notifyRecordMove
import app.ui.showSnackbar
import app.ui.themeTextColors
import app.ui.trimTrailingComma
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Listener objects built with `this` (click, long-click, text-change and media handlers) receive
 * this activity, so the public fields below are the state they share with these methods.
 */
class SubActivity : host.ElementSource() {

    /**
     * recordListLiveData holds the values of the record being shown; assigning its value reaches
     * the adapter through the ListObserver registered in onCreate.
     */
    val viewModel: InputPadViewModel by viewModels()

    companion object {
        // Marks that no record was loaded; onCreate compares against it to detect an empty
        // recordTable, and records it creates start at id 1.
        const val NO_RECORD_ID = 0
    }

    /**
     * _id of the record on screen; it keeps NO_RECORD_ID only until onCreate has read or created a
     * record.
     */
    @JvmField var currentRecordId: Int = NO_RECORD_ID
    /**
     * Column numbers read from the single row of columnList, in table order; onCreate indexes this
     * list with the indices of commandNames, so both tables must have the same number of columns.
     */
    @JvmField val columnIndexes = arrayListOf<Int>()
    @JvmField var dbFileName: String? = null
    /**
     * Ids that the arrows, first/last items and select dialog move through, in recordTexts
     * insertion order, limited to records whose text contains currentFilterTextSub.
     */
    @JvmField var recordIds: List<Int> = emptyList()
    lateinit var currentDateTime: String
    /**
     * Filter text persisted in shared preferences under the key "currentFilterTextSub", so it
     * survives leaving and reopening the screen.
     */
    lateinit var currentFilterTextSub: String
    lateinit var dbFileAttribute: String
    lateinit var dbFileRecordMode: String
    @JvmField val commandNames = arrayListOf<String>()
    val labelNames = arrayListOf<String>()
    val labelSizes = arrayListOf<String>()
    val labelStyles = arrayListOf<String>()
    val labelColors = arrayListOf<String>()
    val backgroundColors = arrayListOf<String>()
    val pageBreaks = arrayListOf<String>()
    /**
     * Keyed by the column number of each "List" column; values come from columns 1 onward of the
     * table named "list" plus the zero-padded number.
     */
    val listItemsByColumn = LinkedHashMap<Int, ArrayList<String>>()
    val subListItemsByColumn = LinkedHashMap<Int, ArrayList<String>>()
    /**
     * For each List group in subListMap, every SubList column except the group's last one, in map
     * order.
     */
    val flattenedDisplayColumns = ArrayList<Int>()
    /**
     * Column numbers whose command type is in the display set chosen in onCreate; only these
     * recordTable columns make up a record's text.
     */
    @JvmField val displayColumnIndexes = ArrayList<Int>()
    lateinit var inputPadRecordListRecyclerView: RecyclerView
    /**
     * Record id to full text ("id: date, value, value…" or without the date), used for filter
     * matching and by the select dialog.
     */
    @JvmField val recordTexts = LinkedHashMap<Int, String>()
    /**
     * Record id to the short text shown on the center button: the id and date when the date is
     * shown, otherwise the id and the first display column only.
     */
    @JvmField val recordDisplayTexts = LinkedHashMap<Int, String>()
    lateinit var arrowButtonLeft: FloatingActionButton
    lateinit var arrowButtonRight: FloatingActionButton
    lateinit var centerButton: Button
    lateinit var currentDateTimeFormat: String
    lateinit var currentDateTimeFormatForDateTimeDialog: String
    lateinit var currentColorTheme: String
    lateinit var layoutManager: LinearLayoutManager
    lateinit var requestPermissionWriteExternalStorage: ActivityResultLauncher<Any>
    lateinit var requestPermissionRecordAudio: ActivityResultLauncher<Any>
    lateinit var requestPermissionLocation: ActivityResultLauncher<Any>
    lateinit var activityResultLauncherPhotoPicker: ActivityResultLauncher<Any>
    lateinit var inputMethodManager: InputMethodManager
    lateinit var progressBarSub: ProgressBar
    lateinit var binding: ActivitySubBinding

    // Column id of a "List" column -> column ids of the "SubList" columns that follow it
    val subListMap = LinkedHashMap<Int, ArrayList<Int>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before the binding is inflated, so the inflated views take their
        // attributes from it.
        setTheme(R.style.Theme_CustomIn)

        binding = ActivitySubBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)

        progressBarSub = findViewById(R.id.progressBar_SubActivity)
        // The bar starts hidden, and each navigation and menu action below hides it again when it
        // finishes.
        progressBarSub.visibility = View.INVISIBLE

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Orientation comes from preferences and falls back to SCREEN_ORIENTATION_UNSPECIFIED when
        // nothing was saved.
        this.requestedOrientation = sharedPreferences.getInt(
            "SCREEN_ORIENTATION",
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        )

        currentDateTimeFormat =
            sharedPreferences.getString("DATE_TIME_FORMAT_TYPE", "MM/dd/yyyy HH:mm:ss")!!

        val dateTimeFormatItems = resources.getStringArray(R.array.dateTimeDialogItems)
        val dateTimeFormatValues = resources.getStringArray(R.array.dateTimeValue_Default)

        // The stored format is looked up in dateTimeValue_Default and the entry at the same index
        // of dateTimeDialogItems is used, so the stored format must be one of those values or
        // indexOf returns -1 and the array access throws.
        currentDateTimeFormatForDateTimeDialog =
            dateTimeFormatItems[dateTimeFormatValues.indexOf(currentDateTimeFormat)]

        currentFilterTextSub = sharedPreferences.getString("currentFilterTextSub", "")!!
        // Activity result launchers are registered here in onCreate because the Activity Result
        // API requires registration before the activity reaches STARTED.
        requestPermissionWriteExternalStorage =
            registerForActivityResult(E_2(3), PermissionResultCallback(view, 0))
        requestPermissionRecordAudio =
            registerForActivityResult(E_2(3), PermissionResultCallback(view, 1))
        requestPermissionLocation =
            registerForActivityResult(E_2(2), OperationCallback(this, view))

        val displayMetrics = resources.displayMetrics
        val heightPixels = displayMetrics.heightPixels.toFloat()
        val widthPixels = displayMetrics.widthPixels.toFloat()
        val density = displayMetrics.density
        // Width in dp decides sizes below; for example 1080 px at density 2.625 gives 411 dp,
        // which is under 500, so the buttons get the mini size and the smaller text dimension.
        val widthDp = (widthPixels / density).toInt()
        val colorThemeColors = resources.getStringArray(R.array.color_theme_color)

        // Index 1 means a random theme: a new index in 0 until the palette size is stored and read
        // straight back, which works because apply updates the in-memory preferences at once; for
        // example, a palette of 8 colors yields an index from 0 to 7.
        currentColorTheme = if (sharedPreferences.getInt("COLOR_THEME_INDEX", 0) == 1) {
            val editor = sharedPreferences.edit()
            val randomInt = (0 until colorThemeColors.size).random()
            editor.putInt("COLOR_THEME_INDEX_RANDOM", randomInt)
            editor.apply()
            colorThemeColors[sharedPreferences.getInt("COLOR_THEME_INDEX_RANDOM", 0)]
        } else {
            colorThemeColors[sharedPreferences.getInt("COLOR_THEME_INDEX", 0)]
        }
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                Color.parseColor(currentColorTheme).adjustColor(
                    resources
                )
            )
        )
        // The text color uses the same index as the theme color, so themeTextColors needs at least
        // as many entries as color_theme_color.
        val itemTextColor =
            if (sharedPreferences.getInt("COLOR_THEME_INDEX", 0) == 1) {
                themeTextColors[sharedPreferences.getInt("COLOR_THEME_INDEX_RANDOM", 0)]
            } else {
                themeTextColors[sharedPreferences.getInt("COLOR_THEME_INDEX", 0)]
            }

        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        view.setOnClickListener(HideKeyboardClickListener(this, view))

        val coordinatorLayout = binding.activitySub
        // The Ref boxes are mutable holders shared with the listener objects; the height is read
        // before the first layout pass, so it is normally 0 here.
        val initialViewHeight = Ref.IntRef()
        initialViewHeight.element = coordinatorLayout.height

        // The same isRunning holder is later passed to TextChangeSaver, so the layout listener and
        // the text-change handler see one shared flag.
        val isRunning = Ref.BooleanRef()
        isRunning.element = true
        coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(
            ArrowLayoutListener(
                initialViewHeight,
                coordinatorLayout,
                isRunning,
                sharedPreferences,
                this
            )
        )

        dbFileName = intent.getStringExtra("openDbFileName")

        supportActionBar?.title = dbFileName

        // The helper opens "<name>.db"; database.use closes the database when the block ends, and
        // each cursor.use closes its cursor.
        val myOpenHelperRecord = RecordDbHelper(this, "$dbFileName.db")
        val database = myOpenHelperRecord.readableDatabase
        database.use { dbVal ->
            var cursorVal = dbVal.query(
                "dbFileAttribute", null,
                null, null, null,
                null, null, null
            )
            // Each of these settings tables is read from its first row; column 0 is skipped and
            // the value is taken from column 1.
            cursorVal.use { cursorDBFileAttribute ->
                cursorDBFileAttribute!!.moveToFirst()
                dbFileAttribute = cursorDBFileAttribute.getString(1)
            }

            cursorVal = dbVal.query(
                "dbFileRecordMode", null,
                null, null, null,
                null, null, null
            )
            cursorVal.use { cursorDBFileRecordMode ->
                cursorDBFileRecordMode!!.moveToFirst()
                dbFileRecordMode = cursorDBFileRecordMode.getString(1)
            }

            cursorVal = dbVal.query(
                "columnList", null,
                null, null, null,
                null, null, null
            )
            cursorVal.use { cursorColumnList ->
                cursorColumnList!!.moveToFirst()
                val columnQuantity = cursorColumnList.columnCount
                // Columns from index 1 onward become entries; a columnList row with four columns
                // yields three numbers, each parsed with toInt, which throws on non-numeric text.
                for (i in 1 until columnQuantity) {
                    columnIndexes += cursorColumnList.getString(i).toInt()
                }
            }

            cursorVal = dbVal.query(
                "commandNameList", null,
                null, null, null,
                null, null, null
            )
            cursorVal.use { cursorCommandNames ->
                cursorCommandNames!!.moveToFirst()
                for (j in 1 until cursorCommandNames.columnCount) {
                    commandNames += cursorCommandNames.getString(j)
                }
            }

            cursorVal = dbVal.query(
                "labelList", null,
                null, null, null,
                null, null, null
            )
            cursorVal.use { cursorLabelNames ->
                cursorLabelNames!!.moveToFirst()
                for (k in 1 until cursorLabelNames.columnCount) {
                    labelNames += cursorLabelNames.getString(k)
                }
            }

            cursorVal = dbVal.query(
                "labelSizeList", null,
                null, null, null,
                null, null, null
            )
            cursorVal.use { cursorLabelSizes ->
                cursorLabelSizes!!.moveToFirst()
                for (l in 1 until cursorLabelSizes.columnCount) {
                    labelSizes += cursorLabelSizes.getString(l)
                }
            }

            cursorVal = dbVal.query(
                "labelStyleList", null,
                null, null, null,
                null, null, null
            )
            cursorVal.use { cursorLabelStyles ->
                cursorLabelStyles!!.moveToFirst()
                for (m in 1 until cursorLabelStyles.columnCount) {
                    labelStyles += cursorLabelStyles.getString(m)
                }
            }

            cursorVal = dbVal.query(
                "labelColorList", null,
                null, null, null,
                null, null, null
            )
            cursorVal.use { cursorLabelColors ->
                cursorLabelColors!!.moveToFirst()
                for (n in 1 until cursorLabelColors.columnCount) {
                    labelColors += cursorLabelColors.getString(n)
                }
            }

            cursorVal = dbVal.query(
                "backgroundColorList", null,
                null, null, null,
                null, null, null
            )
            cursorVal.use { cursorBackgroundColors ->
                cursorBackgroundColors!!.moveToFirst()
                for (o in 1 until cursorBackgroundColors.columnCount) {
                    backgroundColors += cursorBackgroundColors.getString(o)
                }
            }

            cursorVal = dbVal.query(
                "pageBreakList", null,
                null, null, null,
                null, null, null
            )
            cursorVal.use { cursorPageBreaks ->
                cursorPageBreaks!!.moveToFirst()
                for (p in 1 until cursorPageBreaks.columnCount) {
                    pageBreaks += cursorPageBreaks.getString(p)
                }
            }

            // Holds the position of the most recent "List" command; each "SubList" is attached to
            // the List before it, so a SubList that comes before any List would index
            // columnIndexes with -1.
            var lastListIndex = -1
            for (i in commandNames.indices) {
                when (commandNames[i]) {
                    "List" -> {
                        cursorVal = dbVal.query(
                            "list" + String.format("%03d", columnIndexes[i]), null,
                            null, null, null,
                            null, null, null
                        )
                        cursorVal.use { cursorList ->
                            cursorList!!.moveToFirst()
                            listItemsByColumn[columnIndexes[i]] = ArrayList()
                            for (q in 1 until cursorList.columnCount) {
                                listItemsByColumn[columnIndexes[i]]?.add(cursorList.getString(q))
                            }
                        }
                        lastListIndex = i
                    }

                    "SubList" -> {
                        // For example, commands [List, SubList, SubList] on columns [4, 5, 6]
                        // produce subListMap {4: [5, 6]}, and sub-list items are stored under 5
                        // and 6.
                        subListMap.getOrPut(columnIndexes[lastListIndex]) { arrayListOf() }
                            .add(columnIndexes[i])
                        cursorVal = dbVal.query(
                            "subList" + String.format("%03d", columnIndexes[i]), null,
                            null, null, null,
                            null, null, null
                        )
                        cursorVal.use { cursorSubList ->
                            cursorSubList!!.moveToFirst()
                            subListItemsByColumn[columnIndexes[i]] = ArrayList()
                            for (q in 1 until cursorSubList.columnCount) {
                                subListItemsByColumn[columnIndexes[i]]?.add(cursorSubList.getString(q))
                            }
                        }
                    }
                }
            }

            // Each group adds every column but its last; {4: [5, 6]} adds 5, and a group holding
            // one SubList adds nothing.
            for (subListColumns in subListMap.values) {
                for (i in 0 until subListColumns.lastIndex) {
                    flattenedDisplayColumns.add(subListColumns[i])
                }
            }

            // Only the command types listed here become part of a record's text; columns with any
            // other command are left out of recordTexts and recordDisplayTexts.
            for (i in commandNames.indices) {
                when (commandNames[i]) {
                    "Number", "Counter", "MultiLineText", "SubList", "Map", "Date", "List",
                    "Text", "Time", "Audio", "Image", "Video", "DateTime" -> {
                        displayColumnIndexes.add(columnIndexes[i])
                    }
                }
            }

            cursorVal = dbVal.query(
                "recordTable", null,
                null, null, null,
                null, null, null
            )
            // In recordTable, column 0 is the id, column 2 the date, and column number n sits at
            // cursor index n + 1; for example, display column 3 is read from index 4.
            cursorVal.use { cursorRecord ->
                if (cursorRecord.moveToFirst()) {
                    do {
                        val textBuilder = StringBuilder()
                        // The id is right-aligned to width 3, so id 7 begins as "  7: " and ids up
                        // to 999 line up.
                        textBuilder.append(String.format("%3s", cursorRecord.getString(0)) + ": ")
                        // With the date shown, the display text is stored after the date is
                        // appended, and the full text after each display column follows; each
                        // piece ends with ", " before trimTrailingComma is applied, and a null
                        // value becomes an empty string.
                        if (sharedPreferences.getBoolean("DATETIME_CHECK", true)) {
                            textBuilder.append((cursorRecord.getString(2) ?: "") + ", ")
                            recordDisplayTexts[cursorRecord.getInt(0)] =
                                trimTrailingComma(textBuilder.toString())
                            for (columnIndex in displayColumnIndexes) {
                                textBuilder.append((cursorRecord.getString(columnIndex + 1) ?: "") + ", ")
                            }
                            recordTexts[cursorRecord.getInt(0)] =
                                trimTrailingComma(textBuilder.toString())
                        } else {
                            // Without the date, the first display column takes the date's place in
                            // the short text, so this branch needs displayColumnIndexes to be
                            // non-empty.
                            textBuilder.append(
                                (cursorRecord.getString(displayColumnIndexes[0] + 1) ?: "") + ", "
                            )
                            recordDisplayTexts[cursorRecord.getInt(0)] =
                                trimTrailingComma(textBuilder.toString())
                            // When there is only one display column the range 1..0 is empty and
                            // the full text equals the short text.
                            for (i in 1..displayColumnIndexes.lastIndex) {
                                textBuilder.append(
                                    (cursorRecord.getString(displayColumnIndexes[i] + 1) ?: "") + ", "
                                )
                            }
                            recordTexts[cursorRecord.getInt(0)] =
                                trimTrailingComma(textBuilder.toString())
                        }
                    } while (cursorRecord.moveToNext())
                    // Only records whose full text contains the saved filter can be navigated to,
                    // and the newest matching record is opened first. A saved filter that no record
                    // matches is cleared, as after a copy, so the navigable list is not empty.
                    recordIds = recordTexts.filter { it.value.contains(currentFilterTextSub) }.keys.toList()
                    if (recordIds.isEmpty()) {
                        currentFilterTextSub = ""
                        sharedPreferences.edit().putString("currentFilterTextSub", currentFilterTextSub).apply()
                        recordIds = recordTexts.keys.toList()
                    }
                    currentRecordId = recordIds.last()
                }
            }
        }

        // Opening the file only stamps the access time; false leaves the update time alone.
        updateDbFileTimestamps(this, false)

        // An empty recordTable leaves currentRecordId at NO_RECORD_ID, so record 1 is written with
        // only its id and the current date, and the texts and recordIds are built to match.
        if (currentRecordId == NO_RECORD_ID) {
            currentRecordId = 1
            currentDateTime = formatDate(Date(), currentDateTimeFormat)
            val myOpenHelperRecordFirstly = RecordDbHelper(this, "$dbFileName.db")
            val databaseFirstly = myOpenHelperRecordFirstly.writableDatabase
            databaseFirstly.use { dbValFirstly ->
                val cursorValFirstly = dbValFirstly.query(
                    "recordTable", null, null,
                    null, null, null, null, null
                )
                // The cursor is used only to get the name of column 2, the date column;
                // CONFLICT_REPLACE overwrites any row that already has this id.
                cursorValFirstly.use { cursorRecord ->
                    val valuesFirstly = ContentValues()
                    valuesFirstly.put("_id", currentRecordId)
                    valuesFirstly.put(cursorRecord.getColumnName(2), currentDateTime)
                    dbValFirstly.insertWithOnConflict(
                        "recordTable", null,
                        valuesFirstly, SQLiteDatabase.CONFLICT_REPLACE
                    )
                }
            }
            // The new record's text is "  1: " followed by the date, or just "  1: " when the date
            // is hidden, since it has no column values yet.
            recordIds = listOf(currentRecordId)

            val textBuilder = StringBuilder()
            textBuilder.append(
                String.format(
                    "%3s",
                    currentRecordId
                ) + ": "
            )
            if (sharedPreferences.getBoolean("DATETIME_CHECK", true)) {
                textBuilder.append(currentDateTime)
            }
            recordTexts[currentRecordId] = textBuilder.toString()
            recordDisplayTexts[currentRecordId] = textBuilder.toString()

            // Creating the first record counts as a change, so the update time is stamped as well.
            updateDbFileTimestamps(this, true)
        }

        // Rebuilds the menu now that dbFileAttribute, dbFileRecordMode and recordTexts are loaded,
        // since onPrepareOptionsMenu reads all three.
        invalidateOptionsMenu()

        inputPadRecordListRecyclerView = findViewById(R.id.recordListView)
        inputPadRecordListRecyclerView.setHasFixedSize(true)
        // The view cache size equals the number of columns, so every row of one record can stay
        // cached.
        inputPadRecordListRecyclerView.setItemViewCacheSize(columnIndexes.size)
        layoutManager = LinearLayoutManager(this)
        inputPadRecordListRecyclerView.layoutManager = layoutManager
        // The adapter gets the current record's values from readRecordValues and the same list and
        // map instances onCreate filled, together with the theme, text color and screen size.
        val recordListViewAdapter = RecordAdapter(
            this,
            progressBarSub,
            supportFragmentManager,
            readRecordValues(currentRecordId, this, dbFileName!!, columnIndexes),
            dbFileName!!,
            dbFileAttribute,
            dbFileRecordMode,
            columnIndexes,
            commandNames,
            labelNames,
            labelSizes,
            labelStyles,
            labelColors,
            backgroundColors,
            pageBreaks,
            listItemsByColumn,
            subListItemsByColumn,
            subListMap,
            currentColorTheme,
            currentDateTimeFormatForDateTimeDialog,
            itemTextColor,
            widthPixels,
            heightPixels,
            density
        )
        inputPadRecordListRecyclerView.adapter = recordListViewAdapter

        // Every later assignment to recordListLiveData, from navigation, create, copy or restore,
        // reaches this adapter through the observer.
        viewModel.recordListLiveData.observe(this, ListObserver(2, this, recordListViewAdapter))

        arrowButtonLeft = findViewById(R.id.arrow_button_left)
        arrowButtonLeft.setColorFilter(Color.WHITE)
        // Both arrows and the center text use the same 500 dp threshold to pick the larger size.
        arrowButtonLeft.size = if (widthDp > 500) FloatingActionButton.SIZE_NORMAL else
            FloatingActionButton.SIZE_MINI
        arrowButtonLeft.backgroundTintList =
            ColorStateList.valueOf(
                Color.parseColor(currentColorTheme)
                    .adjustColor(arrowButtonLeft.resources)
            )
        arrowButtonRight = findViewById(R.id.arrow_button_right)
        arrowButtonRight.setColorFilter(Color.WHITE)
        arrowButtonRight.size = if (widthDp > 500) FloatingActionButton.SIZE_NORMAL else
            FloatingActionButton.SIZE_MINI
        arrowButtonRight.backgroundTintList =
            ColorStateList.valueOf(
                Color.parseColor(currentColorTheme)
                    .adjustColor(arrowButtonRight.resources)
            )
        centerButton = findViewById(R.id.center_button)
        centerButton.setTextColor(Color.WHITE)
        // The center button shows the short text passed through formatCenterText and trimmed; it
        // stays empty if the id has no display text.
        centerButton.text =
            recordDisplayTexts[currentRecordId]?.let { formatCenterText(it).trim() }
        centerButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (widthDp > 500) centerButton.resources.getDimension(R.dimen.center_button_store_xx_large) else
                centerButton.resources.getDimension(R.dimen.center_button_store_x_large)
        )
        centerButton.backgroundTintList =
            ColorStateList.valueOf(
                Color.parseColor(currentColorTheme)
                    .adjustColor(centerButton.resources)
            )

        // The numbers 0, 1 and 2 tell the shared listener classes which of the left arrow, the
        // right arrow or the center button was used.
        arrowButtonLeft.setOnClickListener(SubActivityClickListener(this, 0))
        arrowButtonLeft.setOnLongClickListener(LongClickActions(this, 0))

        arrowButtonRight.setOnClickListener(SubActivityClickListener(this, 1))
        arrowButtonRight.setOnLongClickListener(LongClickActions(this, 1))

        centerButton.setOnClickListener(app.ui.ItemClickListener(widthDp, 2, this))
        centerButton.setOnLongClickListener(LongClickActions(this, 2))

        // The image and video launchers go to MediaRecorderLambda, while the photo-picker launcher
        // is kept in a field so code holding this activity can start it.
        val imageCaptureLauncher =
            registerForActivityResult(
                E_2(4),
                MediaResultHandler(this, sharedPreferences, 0)
            )
        val videoCaptureLauncher =
            registerForActivityResult(
                E_2(4),
                MediaResultHandler(this, sharedPreferences, 1)
            )
        activityResultLauncherPhotoPicker =
            registerForActivityResult(
                E_2(1),
                MediaResultHandler(this, sharedPreferences, 2)
            )

        // TextChangeSaver gets a main-looper handler together with the shared isRunning flag.
        val mainHandler = Handler(Looper.getMainLooper())

        recordListViewAdapter.setOnTextChangedListener(
            TextChangeSaver(
                this,
                mainHandler,
                sharedPreferences,
                isRunning,
                4
            )
        )

        recordListViewAdapter.setOnMediaSelectListener(
            MediaRecorderLambda(
                this,
                sharedPreferences,
                imageCaptureLauncher,
                videoCaptureLauncher,
                4
            )
        )

        recordListViewAdapter.setOnCommandListener(
            ItemClickLambda(
                sharedPreferences,
                this, 10, false
            )
        )

        recordListViewAdapter.setOnItemClickListener(ViewUpdateLambda(23, this))

        recordListViewAdapter.setOnItemLongClickListener(GnssPermissionLambda(20, this))
    }

    /**
     * Hides the progress bar and moves focus to the root layout before opening the filter dialog;
     * FilterCallback receives the records map passed in, which the menu passes as recordTexts.
     */
    fun showFilterDialog(filterText: String, records: LinkedHashMap<Int, String>) {
        progressBarSub.visibility = View.INVISIBLE
        binding.activitySub.requestFocus()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        FilterDialogFragment(
            currentColorTheme,
            filterText,
            FilterCallback(this, records, sharedPreferences, 1),
            RecordActionTask(this, sharedPreferences, 1)
        ).show(supportFragmentManager, "InputPadFilterDialog")
    }

    /**
     * Opens the record picker over recordIdList with selectedRecordId marked; the chosen record
     * comes back through MultiHandler with this activity.
     */
    fun showSelectDialog(
        recordIdList: List<Int>,
        records: LinkedHashMap<Int, String>,
        selectedRecordId: Int,
        widthDp: Int
    ) {
        progressBarSub.visibility = View.INVISIBLE
        binding.activitySub.requestFocus()
        RecordSelectDialogFragment(
            currentColorTheme,
            recordIdList,
            records,
            selectedRecordId,
            widthDp,
            MultiHandler(3, this)
        ).show(supportFragmentManager, "InputPadSelectDialog")
    }

    /**
     * When currentRecordId is not in recordIds its index is -1, so this still jumps to the first
     * id; notifyRecordMove is called whether or not the record changed.
     */
    fun moveToFirstRecord() {
        if (recordIds.indexOf(currentRecordId) != 0) {
            currentRecordId = recordIds.first()
            viewModel.recordListLiveData.value =
                readRecordValues(currentRecordId, this, dbFileName!!, columnIndexes)
            updateDbFileTimestamps(this, false)
            centerButton.text =
                recordDisplayTexts[currentRecordId]?.let { formatCenterText(it).trim() }
            progressBarSub.visibility = View.INVISIBLE
        }
        notifyRecordMove(this)
    }

    /**
     * An empty recordIds gives lastIndex -1, which matches indexOf's -1, so nothing moves;
     * otherwise the jump mirrors moveToFirstRecord.
     */
    fun moveToLastRecord() {
        if (recordIds.indexOf(currentRecordId) != recordIds.lastIndex) {
            currentRecordId = recordIds.last()
            viewModel.recordListLiveData.value =
                readRecordValues(currentRecordId, this, dbFileName!!, columnIndexes)
            updateDbFileTimestamps(this, false)
            centerButton.text =
                recordDisplayTexts[currentRecordId]?.let { formatCenterText(it).trim() }
            progressBarSub.visibility = View.INVISIBLE
        }
        notifyRecordMove(this)
    }

    /**
     * For recordIds [1, 3, 4] and current 3, the index 1 becomes 2 and record 4 is shown; an id
     * outside the list gives index -1 + 1 = 0, the first record. notifyRecordMove runs only when
     * already at the end.
     */
    fun moveToNextRecord() {
        if (recordIds.indexOf(currentRecordId) != recordIds.lastIndex) {
            currentRecordId =
                recordIds[minOf(recordIds.lastIndex, recordIds.indexOf(currentRecordId) + 1)]
            viewModel.recordListLiveData.value =
                readRecordValues(currentRecordId, this, dbFileName!!, columnIndexes)
            updateDbFileTimestamps(this, false)
            centerButton.text =
                recordDisplayTexts[currentRecordId]?.let { formatCenterText(it).trim() }
            progressBarSub.visibility = View.INVISIBLE
        } else {
            notifyRecordMove(this)
        }
    }

    /**
     * For recordIds [1, 3, 4] and current 4, record 3 is shown; an id outside the list gives
     * maxOf(0, -2) = 0, the first record. notifyRecordMove runs only at the start.
     */
    fun moveToPreviousRecord() {
        if (recordIds.indexOf(currentRecordId) != 0) {
            currentRecordId = recordIds[maxOf(0, recordIds.indexOf(currentRecordId) - 1)]
            viewModel.recordListLiveData.value =
                readRecordValues(currentRecordId, this, dbFileName!!, columnIndexes)
            updateDbFileTimestamps(this, false)
            centerButton.text =
                recordDisplayTexts[currentRecordId]?.let { formatCenterText(it).trim() }
            progressBarSub.visibility = View.INVISIBLE
        } else {
            notifyRecordMove(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sub_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        // In SingleMode the close-keyboard item is hidden and shown in every other mode.
        if (dbFileRecordMode == "SingleMode") {
            menu.findItem(R.id.menu_sub_closeKeyboard).isVisible = false
        } else {
            menu.findItem(R.id.menu_sub_closeKeyboard).isVisible = true
        }

        // In a read-only file only the save item is shown, and create, copy and delete are
        // disabled.
        if (dbFileAttribute == "ReadOnly") {
            menu.findItem(R.id.menu_sub_onlySave).isVisible = true
            menu.findItem(R.id.menu_sub_doneEditing).isVisible = false
            menu.findItem(R.id.menu_sub_createRecord).isEnabled = false
            menu.findItem(R.id.menu_sub_copyRecord).isEnabled = false
            menu.findItem(R.id.menu_sub_deleteRecord).isEnabled = false
        } else {
            menu.findItem(R.id.menu_sub_onlySave).isVisible = false
            menu.findItem(R.id.menu_sub_doneEditing).isVisible = true
            // SingleMode disables create and copy and dims their icons to alpha 85 of 255, while
            // delete stays enabled at full alpha.
            if (dbFileRecordMode == "SingleMode") {
                menu.findItem(R.id.menu_sub_createRecord).isEnabled = false
                menu.findItem(R.id.menu_sub_createRecord).icon?.alpha = 85

                menu.findItem(R.id.menu_sub_copyRecord).isEnabled = false
                menu.findItem(R.id.menu_sub_copyRecord).icon?.alpha = 85

                menu.findItem(R.id.menu_sub_deleteRecord).isEnabled = true
                menu.findItem(R.id.menu_sub_deleteRecord).icon?.alpha = 255
            } else {
                val recordTotalQuantity = recordTexts.keys.size
                // The cap is 128 records when the resource string is "true" and 999 otherwise; for
                // example, with the cap on and 128 records, create and copy are disabled while
                // delete stays enabled.
                val maxRecordQuantity =
                    if (resources.getString(R.string.recordQuantityLimit_enabled) == "true") 128 else 999
                if (recordTotalQuantity < maxRecordQuantity) {
                    menu.findItem(R.id.menu_sub_createRecord).isEnabled = true
                    menu.findItem(R.id.menu_sub_createRecord).icon?.alpha = 255

                    menu.findItem(R.id.menu_sub_copyRecord).isEnabled = true
                    menu.findItem(R.id.menu_sub_copyRecord).icon?.alpha = 255

                    menu.findItem(R.id.menu_sub_deleteRecord).isEnabled = true
                    menu.findItem(R.id.menu_sub_deleteRecord).icon?.alpha = 255
                } else {
                    menu.findItem(R.id.menu_sub_createRecord).isEnabled = false
                    menu.findItem(R.id.menu_sub_createRecord).icon?.alpha = 85

                    menu.findItem(R.id.menu_sub_copyRecord).isEnabled = false
                    menu.findItem(R.id.menu_sub_copyRecord).icon?.alpha = 85

                    menu.findItem(R.id.menu_sub_deleteRecord).isEnabled = true
                    menu.findItem(R.id.menu_sub_deleteRecord).icon?.alpha = 255
                }
            }
        }

        // Icon tint follows the night-mode bit of the current configuration.
        val iconColorType =
            if ((resources.configuration.uiMode
                    .and(Configuration.UI_MODE_NIGHT_MASK))
                == Configuration.UI_MODE_NIGHT_YES
            ) R.color.icon_night_color else R.color.icon_day_color

        // Only these nine items are tinted; the save, done-editing and close-keyboard items keep
        // their own colors.
        intArrayOf(
            R.id.menu_sub_createRecord,
            R.id.menu_sub_copyRecord,
            R.id.menu_sub_deleteRecord,
            R.id.menu_sub_toggleRecord,
            R.id.menu_sub_lastRecord,
            R.id.menu_sub_nextRecord,
            R.id.menu_sub_previousRecord,
            R.id.menu_sub_firstRecord,
            R.id.menu_sub_filterRecords
        ).forEach {
            menu.findItem(it).icon?.setTint(getColor(iconColorType))
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Width in dp is recomputed here because the select dialog needs it and onCreate's value
        // is a local.
        val widthDp =
            (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        when (item.itemId) {
            R.id.menu_sub_createRecord -> {
                // The new id is one above the largest id in recordTexts, so ids [1, 2, 5] give 6
                // and gaps are not reused; max() needs recordTexts to be non-empty, which onCreate
                // ensures.
                currentRecordId = recordTexts.keys.toList().max() + 1
                val date = Date()
                currentDateTime = formatDate(date, currentDateTimeFormat)
                val myOpenHelperRecord = RecordDbHelper(this, "$dbFileName.db")
                val database = myOpenHelperRecord.writableDatabase
                database.use { dbVal ->
                    val cursorVal = dbVal.query(
                        "recordTable", null, null,
                        null, null, null, null, null
                    )
                    cursorVal.use { cursorRecord ->
                        val values = ContentValues()
                        values.put("_id", currentRecordId)
                        values.put(cursorRecord.getColumnName(2), currentDateTime)
                        dbVal.insertWithOnConflict(
                            "recordTable", null,
                            values, SQLiteDatabase.CONFLICT_REPLACE
                        )
                    }
                }

                val textBuilder = StringBuilder()
                textBuilder.append(
                    String.format(
                        "%3s",
                        currentRecordId
                    ) + ": "
                )
                if (sharedPreferences.getBoolean("DATETIME_CHECK", true)) {
                    textBuilder.append(currentDateTime)
                }
                recordTexts[currentRecordId] = textBuilder.toString()
                recordDisplayTexts[currentRecordId] = textBuilder.toString()

                // Creating a record clears the saved filter, so recordIds below covers every
                // record, including the new one.
                currentFilterTextSub = ""
                val editor = sharedPreferences.edit()
                editor.putString("currentFilterTextSub", currentFilterTextSub)
                editor.apply()

                // The new id was added last to recordTexts, so it is also the last entry of
                // recordIds.
                recordIds = recordTexts.keys.toList()
                viewModel.recordListLiveData.value = readRecordValues(
                    currentRecordId,
                    this@SubActivity,
                    dbFileName!!,
                    columnIndexes
                )

                // The update time is stamped because recordTable changed.
                updateDbFileTimestamps(this, true)

                centerButton.text =
                    recordDisplayTexts[currentRecordId]?.let { formatCenterText(it).trim() }
                // The record count changed, so the menu is rebuilt against the limit.
                invalidateOptionsMenu()
                showSnackbar(binding.root, "Record Created.")
                progressBarSub.visibility = View.INVISIBLE
            }

            // Reads the current record, then writes a copy under a new id with the current date;
            // each cursor index i from 3 onward is stored as "Column" plus i - 1 padded, so index
            // 3 goes to Column002, and nulls are saved as empty strings.
            R.id.menu_sub_copyRecord -> {
                currentDateTime = formatDate(Date(), currentDateTimeFormat)
                val myOpenHelperRecord = RecordDbHelper(this, "$dbFileName.db")
                val database = myOpenHelperRecord.writableDatabase
                database.use { dbVal ->
                    val cursorVal = dbVal.query(
                        "recordTable",
                        null, "_id = ?",
                        arrayOf(currentRecordId.toString()), null, null, null, null
                    )
                    cursorVal.use { cursorRecord ->
                        cursorRecord!!.moveToFirst()
                        // currentRecordId switches to the new id only after the query has selected
                        // the source row, so the cursor still reads the original record's values.
                        currentRecordId = recordTexts.keys.toList().max() + 1
                        val values = ContentValues()
                        values.put("_id", currentRecordId)
                        values.put(cursorRecord.getColumnName(2), currentDateTime)
                        for (i in 3 until cursorRecord.columnCount) {
                            values.put(
                                "Column" + String.format("%03d", i - 1),
                                cursorRecord.getString(i) ?: ""
                            )
                        }
                        dbVal.insertWithOnConflict(
                            "recordTable", null,
                            values, SQLiteDatabase.CONFLICT_REPLACE
                        )

                        val textBuilder = StringBuilder()
                        textBuilder.append(
                            String.format(
                                "%3s",
                                currentRecordId
                            ) + ": "
                        )
                        // The copy's texts are built from the source cursor exactly as onCreate
                        // builds them, but with the new id and the current date.
                        if (sharedPreferences.getBoolean("DATETIME_CHECK", true)) {
                            textBuilder.append("$currentDateTime, ")
                            recordDisplayTexts[currentRecordId] =
                                trimTrailingComma(textBuilder.toString())
                            for (columnIndex in displayColumnIndexes) {
                                textBuilder.append((cursorRecord.getString(columnIndex + 1) ?: "") + ", ")
                            }
                            recordTexts[currentRecordId] = trimTrailingComma(textBuilder.toString())
                        } else {
                            textBuilder.append(
                                (cursorRecord.getString(displayColumnIndexes[0] + 1) ?: "") + ", "
                            )
                            recordDisplayTexts[currentRecordId] =
                                trimTrailingComma(textBuilder.toString())
                            for (i in 1..displayColumnIndexes.lastIndex) {
                                textBuilder.append(
                                    (cursorRecord.getString(displayColumnIndexes[i] + 1) ?: "") + ", "
                                )
                            }
                            recordTexts[currentRecordId] = trimTrailingComma(textBuilder.toString())
                        }

                        // The saved filter is cleared only when no record at all matches it.
                        val recordDisplayTextsFromFilterText =
                            recordTexts.filter { it.value.contains(currentFilterTextSub) }
                        if (recordDisplayTextsFromFilterText.keys.isEmpty()) {
                            currentFilterTextSub = ""
                            val editor = sharedPreferences.edit()
                            editor.putString("currentFilterTextSub", currentFilterTextSub)
                            editor.apply()
                        }

                        // If other records match the filter but the copy does not, currentRecordId
                        // ends up outside recordIds, and the move methods then treat its index as
                        // -1.
                        recordIds =
                            recordTexts.filter { it.value.contains(currentFilterTextSub) }.keys.toList()
                    }
                }

                viewModel.recordListLiveData.value = readRecordValues(
                    currentRecordId,
                    this@SubActivity,
                    dbFileName!!,
                    columnIndexes
                )

                updateDbFileTimestamps(this, true)

                centerButton.text =
                    recordDisplayTexts[currentRecordId]?.let { formatCenterText(it).trim() }
                invalidateOptionsMenu()
                showSnackbar(binding.root, "Record Copied.")
                progressBarSub.visibility = View.INVISIBLE
            }

            // Delete only opens a confirmation dialog; RecordActionTask with mode 0 receives the
            // outcome.
            R.id.menu_sub_deleteRecord -> {
                val deleteCallback = RecordActionTask(this, sharedPreferences, 0)
                RecordDialog(currentColorTheme, deleteCallback).show(
                    supportFragmentManager,
                    "InputPadDeleteDialog"
                )
            }

            // Opens the picker over the filtered recordIds, with full texts from recordTexts and
            // the current record selected.
            R.id.menu_sub_toggleRecord -> {
                showSelectDialog(
                    recordIds,
                    recordTexts,
                    currentRecordId, widthDp
                )
            }

            // Done-editing and close-keyboard both hide the soft keyboard using the root layout's
            // window token.
            R.id.menu_sub_doneEditing -> {
                inputMethodManager.hideSoftInputFromWindow(binding.activitySub.windowToken, 0)
                progressBarSub.visibility = View.INVISIBLE
            }

            R.id.menu_sub_closeKeyboard -> {
                inputMethodManager.hideSoftInputFromWindow(binding.activitySub.windowToken, 0)
                progressBarSub.visibility = View.INVISIBLE
            }

            R.id.menu_sub_filterRecords -> {
                showFilterDialog(currentFilterTextSub, recordTexts)
            }

            R.id.menu_sub_firstRecord -> {
                moveToFirstRecord()
            }

            R.id.menu_sub_lastRecord -> {
                moveToLastRecord()
            }

            R.id.menu_sub_nextRecord -> {
                moveToNextRecord()
            }

            R.id.menu_sub_previousRecord -> {
                moveToPreviousRecord()
            }
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Focus moves to the root layout whenever the activity pauses.
     */
    override fun onPause() {
        super.onPause()
        binding.activitySub.requestFocus()
    }

    /**
     * Only the record id is saved; everything else is reloaded from the database by onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentRecordId", currentRecordId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate has picked the newest matching record, so the saved position
        // replaces it and that record is shown again.
        currentRecordId = savedInstanceState.getInt("currentRecordId")
        // The restored record's values and center text are refreshed here, but no timestamp is
        // written.
        viewModel.recordListLiveData.value = readRecordValues(currentRecordId, this, dbFileName!!, columnIndexes)
        centerButton.text = recordDisplayTexts[currentRecordId]?.let { formatCenterText(it).trim() }
    }

    // 指定したデータベースファイルの更新日時と参照日時を更新するメソッド
    fun updateDbFileTimestamps(
        context: Context,
        isModified: Boolean
    ) {
        // The file name comes from dbFileName while the context comes from the argument; the time
        // is formatted with currentDateTimeFormat, which onCreate sets before the first call.
        val myOpenHelperRecord = RecordDbHelper(context, "$dbFileName.db")
        val database = myOpenHelperRecord.writableDatabase
        database.use { dbVal ->
            val cursorValDbFileAccessDateTime = dbVal.query(
                "dbFileAccessDateTime",
                null, null,
                null, null,
                null, null, null
            )
            // The cursor is used only to get the name of column 1, which receives the formatted
            // current time in the row with _id 1; if that row is missing, update changes nothing.
            cursorValDbFileAccessDateTime.use { cursorDbFileAccessDateTime ->
                val contentValuesDbFileAccessDateTimes = ContentValues().apply {
                    put(
                        cursorDbFileAccessDateTime.getColumnName(1),
                        formatDate(Date(), currentDateTimeFormat)
                    )
                }
                dbVal.update(
                    "dbFileAccessDateTime",
                    contentValuesDbFileAccessDateTimes,
                    "_id = 1",
                    null
                )
            }
            // Only calls that change records (first-record creation, create and copy) pass true,
            // which also stamps dbFileUpdateDateTime in the same way.
            if (isModified) {
                val cursorValDbFileUpdateDateTime = dbVal.query(
                    "dbFileUpdateDateTime",
                    null, null,
                    null, null,
                    null, null, null
                )
                cursorValDbFileUpdateDateTime.use { cursorDbFileUpdateDateTime ->
                    val contentValuesDbFileUpdateDateTimes = ContentValues().apply {
                        put(
                            cursorDbFileUpdateDateTime.getColumnName(1),
                            formatDate(Date(), currentDateTimeFormat)
                        )
                    }
                    dbVal.update(
                        "dbFileUpdateDateTime",
                        contentValuesDbFileUpdateDateTimes,
                        "_id = 1",
                        null
                    )
                }
            }
        }
    }
}
