/*
 * Builds the input rows of a RecyclerView, one row per entry of columnList, with parallel lists
 * giving each row's command type, label, label size, style, colour, background and page break.
 * getItemViewType packs those choices into one decimal integer and the companion decoders split it
 * again, so onCreateViewHolder styles each holder once and RecyclerView reuses it only for rows
 * with the same combination. onBindViewHolder then fills the row's value from items, sets margins,
 * focus, click and long-click behaviour, attaches a FieldTextWatcher, and loads audio, image,
 * video, map or figure previews. The set methods store callbacks in public fields of the adapter,
 * which the row listeners receive.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import selvevel.inagakih.customin.R
import selvevel.inagakih.customin.SubActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.util.concurrent.Executors

import androidx.fragment.app.FragmentManager
import app.ui.dimColorForDarkMode as applyOnDarkTheme

/**
 * Every list parameter is read by adapter position, so each must hold at least columnList.size
 * entries, the row count. Bind casts labelList entries to CharSequence, items entries to
 * InputPadRecordListCellDataClass and, at Figure rows, columnList entries to Number, so those must
 * have these types. screenWidth and screenHeight are used as pixel sizes for preview heights, and
 * displayDensity turns dp amounts into pixels. dbFileAttribute decides editability when holders
 * are created, dbFileRecordMode the last-row margin, and dbFileName prefixes figure file names.
 */
class RecordAdapter(
    @JvmField val activity: SubActivity,
    @JvmField val progressBar: ProgressBar,
    @JvmField val source: FragmentManager,
    items: ArrayList<*>,
    private val dbFileName: String,
    @JvmField val dbFileAttribute: String,
    private val dbFileRecordMode: String,
    @JvmField val columnList: ArrayList<*>,
    @JvmField val commandNameList: ArrayList<String>,
    private val labelList: ArrayList<*>,
    private val labelSizeList: ArrayList<*>,
    private val labelStyleList: ArrayList<*>,
    private val labelColorList: ArrayList<*>,
    private val backgroundColorList: ArrayList<*>,
    private val pageBreakList: ArrayList<*>,
    @JvmField val listMapList: LinkedHashMap<*, *>,
    @JvmField val subListMapList: LinkedHashMap<*, *>,
    @JvmField val subListIndexMapForList: LinkedHashMap<*, *>,
    @JvmField val currentColorTheme : String,
    @JvmField val currentDateTimeFormat : String,
    @JvmField val displayDpi: Int,
    private val screenWidth: Float,
    private val screenHeight: Float,
    private val displayDensity: Float,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held as a public var, so other code can swap the list after construction; getItemCount does
     * not read it, so a replacement must still cover columnList.size positions.
     */
    @JvmField var items: List<*> = items
    @JvmField var flag = false
    /**
     * Starts at -1, a value no adapter position can take.
     */
    @JvmField var focusedRow = -1
    /**
     * The five lambda fields start null and are filled only by the set methods at the end of the
     * class; as public fields they can be read by any code handed this adapter, such as the
     * listeners built in bind.
     */
    @JvmField var getGnssPermission: GnssPermissionLambda? = null
    @JvmField var startMediaRecorder: MediaRecorderLambda? = null
    @JvmField var startPhotoPicker: ItemClickLambda? = null
    @JvmField var filePicker: TextChangeSaver? = null
    @JvmField var viewUpdate: ViewUpdateLambda? = null
    private var savedMenuId: Int = -1

    /**
     * The row count comes from columnList, not from items; every other per-position list is read
     * at the same indices and must be at least this long.
     */
    override fun getItemCount(): Int {
        return columnList.size
    }

    /**
     * Packs the row's six settings into decimal digit groups, so one Int identifies the whole look
     * of a row: type in units of 10,000,000, label size 1,000,000, style 100,000, colour 1,000
     * with two digits, background 10 with two digits, and page break in the ones digit. Example:
     * Text, LabelSizeLarge, Bold, Red, White and PageBreak give 10,000,000 + 3,000,000 + 200,000 +
     * 8,000 + 60 + 1 = 13,208,061. Each group stays below the next group's unit, so the companion
     * decoders recover every part.
     */
    override fun getItemViewType(position: Int): Int {
        // An unknown command name gives 0 in this group, which typeName turns into an empty string
        // and onCreateViewHolder into the fallback layout. The largest possible total, Map with
        // every other group at its maximum, is 154,359,811, well inside Int.
        val itemViewType: Int = when (commandNameList[position]) {
            "Text" -> 10000000
            "MultiLineText" -> 20000000
            "Number" -> 30000000
            "Counter" -> 40000000
            "Date" -> 50000000
            "Time" -> 60000000
            "DateTime" -> 70000000
            "Image" -> 80000000
            "Audio" -> 90000000
            "Video" -> 100000000
            "List" -> 110000000
            "SubList" -> 120000000
            "Caption" -> 130000000
            "Figure" -> 140000000
            "Map" -> 150000000
            else -> 0
        }
        // Label size fills the millions digit with 1 to 4; any other entry, including null, gives
        // 0, which decodes to an empty name and leaves the layout's own label size.
        val labelSizeVal: Int = when (labelSizeList[position]) {
            "LabelSizeMedium" -> 1000000
            "LabelSizeSmall" -> 2000000
            "LabelSizeLarge" -> 3000000
            "LabelSizeXlarge" -> 4000000
            else -> 0
        }
        // Style takes the hundred-thousands digit; an unknown value gives 0 and the label keeps
        // its inflated typeface.
        val labelStyleVal: Int = when (labelStyleList[position]) {
            "LabelStyleNormal" -> 100000
            "LabelStyleBold" -> 200000
            "LabelStyleItalic" -> 300000
            else -> 0
        }
        // Colour uses two digits counted in thousands, 1 to 59, so the largest code, 59,000, stays
        // under the style unit of 100,000. Aqua and Cyan keep separate codes, so rows using them
        // get separate view types even though both map to the same hex value when the holder is
        // styled.
        val labelColorVal: Int = when (labelColorList[position]) {
            "LabelColorBlack" -> 1000
            "LabelColorDimGray" -> 2000
            "LabelColorGray" -> 3000
            "LabelColorBrown" -> 4000
            "LabelColorFirebrick" -> 5000
            "LabelColorMaroon" -> 6000
            "LabelColorDarkRed" -> 7000
            "LabelColorRed" -> 8000
            "LabelColorOrangeRed" -> 9000
            "LabelColorSienna" -> 10000
            "LabelColorChocolate" -> 11000
            "LabelColorSaddleBrown" -> 12000
            "LabelColorDarkOrange" -> 13000
            "LabelColorOrange" -> 14000
            "LabelColorGoldenrod" -> 15000
            "LabelColorDarkGoldenrod" -> 16000
            "LabelColorGold" -> 17000
            "LabelColorOlive" -> 18000
            "LabelColorYellow" -> 19000
            "LabelColorOliveDrab" -> 20000
            "LabelColorYellowGreen" -> 21000
            "LabelColorDarkOliveGreen" -> 22000
            "LabelColorLawnGreen" -> 23000
            "LabelColorChartreuse" -> 24000
            "LabelColorForestGreen" -> 25000
            "LabelColorLimeGreen" -> 26000
            "LabelColorDarkGreen" -> 27000
            "LabelColorGreen" -> 28000
            "LabelColorLime" -> 29000
            "LabelColorSeaGreen" -> 30000
            "LabelColorMediumSeaGreen" -> 31000
            "LabelColorSpringGreen" -> 32000
            "LabelColorMediumSpringGreen" -> 33000
            "LabelColorLightSeaGreen" -> 34000
            "LabelColorDarkSlateGray" -> 35000
            "LabelColorTeal" -> 36000
            "LabelColorDarkCyan" -> 37000
            "LabelColorAqua" -> 38000
            "LabelColorCyan" -> 39000
            "LabelColorDarkTurquoise" -> 40000
            "LabelColorCadetBlue" -> 41000
            "LabelColorDeepSkyBlue" -> 42000
            "LabelColorSteelBlue" -> 43000
            "LabelColorSlateGray" -> 44000
            "LabelColorMidnightBlue" -> 45000
            "LabelColorNavy" -> 46000
            "LabelColorDarkBlue" -> 47000
            "LabelColorMediumBlue" -> 48000
            "LabelColorBlue" -> 49000
            "LabelColorDarkSlateBlue" -> 50000
            "LabelColorIndigo" -> 51000
            "LabelColorDarkOrchid" -> 52000
            "LabelColorDarkViolet" -> 53000
            "LabelColorPurple" -> 54000
            "LabelColorDarkMagenta" -> 55000
            "LabelColorFuchsia" -> 56000
            "LabelColorMagenta" -> 57000
            "LabelColorMediumVioletRed" -> 58000
            "LabelColorCrimson" -> 59000
            else -> 0
        }
        // Background uses the tens and hundreds digits, 10 to 810 in steps of 10, leaving the ones
        // digit free for the page break flag.
        val backgroundColorVal: Int = when (backgroundColorList[position]) {
            "BackgroundColorDarkGray" -> 10
            "BackgroundColorSilver" -> 20
            "BackgroundColorLightGray" -> 30
            "BackgroundColorGainsboro" -> 40
            "BackgroundColorWhiteSmoke" -> 50
            "BackgroundColorWhite" -> 60
            "BackgroundColorRosyBrown" -> 70
            "BackgroundColorIndianRed" -> 80
            "BackgroundColorLightCoral" -> 90
            "BackgroundColorSnow" -> 100
            "BackgroundColorSalmon" -> 110
            "BackgroundColorMistyRose" -> 120
            "BackgroundColorTomato" -> 130
            "BackgroundColorDarkSalmon" -> 140
            "BackgroundColorCoral" -> 150
            "BackgroundColorLightSalmon" -> 160
            "BackgroundColorSeashell" -> 170
            "BackgroundColorSandyBrown" -> 180
            "BackgroundColorPeachPuff" -> 190
            "BackgroundColorPeru" -> 200
            "BackgroundColorLinen" -> 210
            "BackgroundColorBisque" -> 220
            "BackgroundColorTan" -> 230
            "BackgroundColorBurlywood" -> 240
            "BackgroundColorAntiqueWhite" -> 250
            "BackgroundColorNavajoWhite" -> 260
            "BackgroundColorBlanchedAlmond" -> 270
            "BackgroundColorPapayaWhip" -> 280
            "BackgroundColorMoccasin" -> 290
            "BackgroundColorWheat" -> 300
            "BackgroundColorOldLace" -> 310
            "BackgroundColorFloralWhite" -> 320
            "BackgroundColorCornsilk" -> 330
            "BackgroundColorKhaki" -> 340
            "BackgroundColorLemonChiffon" -> 350
            "BackgroundColorPaleGoldenrod" -> 360
            "BackgroundColorDarkKhaki" -> 370
            "BackgroundColorBeige" -> 380
            "BackgroundColorLightGoldenrodYellow" -> 390
            "BackgroundColorLightYellow" -> 400
            "BackgroundColorIvory" -> 410
            "BackgroundColorGreenYellow" -> 420
            "BackgroundColorDarkSeaGreen" -> 430
            "BackgroundColorLightGreen" -> 440
            "BackgroundColorPaleGreen" -> 450
            "BackgroundColorHoneydew" -> 460
            "BackgroundColorMintCream" -> 470
            "BackgroundColorMediumAquamarine" -> 480
            "BackgroundColorAquamarine" -> 490
            "BackgroundColorTurquoise" -> 500
            "BackgroundColorMediumTurquoise" -> 510
            "BackgroundColorPaleTurquoise" -> 520
            "BackgroundColorLightCyan" -> 530
            "BackgroundColorAzure" -> 540
            "BackgroundColorPowderBlue" -> 550
            "BackgroundColorLightBlue" -> 560
            "BackgroundColorSkyBlue" -> 570
            "BackgroundColorLightSkyBlue" -> 580
            "BackgroundColorAliceBlue" -> 590
            "BackgroundColorLightSlateGray" -> 600
            "BackgroundColorDodgerBlue" -> 610
            "BackgroundColorLightSteelBlue" -> 620
            "BackgroundColorCornflowerBlue" -> 630
            "BackgroundColorRoyalBlue" -> 640
            "BackgroundColorLavender" -> 650
            "BackgroundColorGhostWhite" -> 660
            "BackgroundColorSlateBlue" -> 670
            "BackgroundColorMediumSlateBlue" -> 680
            "BackgroundColorMediumPurple" -> 690
            "BackgroundColorBlueViolet" -> 700
            "BackgroundColorMediumOrchid" -> 710
            "BackgroundColorThistle" -> 720
            "BackgroundColorPlum" -> 730
            "BackgroundColorViolet" -> 740
            "BackgroundColorOrchid" -> 750
            "BackgroundColorDeepPink" -> 760
            "BackgroundColorHotPink" -> 770
            "BackgroundColorPaleVioletRed" -> 780
            "BackgroundColorLavenderBlush" -> 790
            "BackgroundColorPink" -> 800
            "BackgroundColorLightPink" -> 810
            else -> 0
        }
        // Only an entry equal to "PageBreak" sets the flag; the comparison uses equals, so null or
        // a non-String entry simply gives 0.
        val pageBreakVal = if(pageBreakList[position] == "PageBreak") 1 else 0
        // The groups never overlap, so plain addition here and plain subtraction and division in
        // the decoders are exact. Two rows with equal settings get equal view types, and
        // RecyclerView then lets them share holders.
        return itemViewType + labelSizeVal + labelStyleVal + labelColorVal + backgroundColorVal + pageBreakVal
    }

    /**
     * Runs only when RecyclerView needs a new holder for a view type, and styling is done here
     * rather than in bind: a holder is reused only for rows of the same view type, so the size,
     * style, colours, divider and editability set here stay right for every row it later shows.
     * Preferences read here therefore reach only newly created holders, not ones already in use.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        // The inflater comes from the parent's context, so the inflated views take the
        // RecyclerView's theme.
        val inflater = LayoutInflater.from(parent.context)
        // Each of the fifteen known types inflates its own layout resource, and an empty type name
        // from an unknown command inflates the fallback one; attachToRoot is false because
        // RecyclerView adds the view to the parent itself.
        val inflatedView: View = when (typeName(viewType)) {
            "Text" -> inflater.inflate(2131492946, parent, false)
            "Number" -> inflater.inflate(2131492944, parent, false)
            "Counter" -> inflater.inflate(2131492936, parent, false)
            "Date" -> inflater.inflate(2131492937, parent, false)
            "Time" -> inflater.inflate(2131492947, parent, false)
            "DateTime" -> inflater.inflate(2131492938, parent, false)
            "Image" -> inflater.inflate(2131492940, parent, false)
            "Audio" -> inflater.inflate(2131492934, parent, false)
            "Video" -> inflater.inflate(2131492948, parent, false)
            "MultiLineText" -> inflater.inflate(2131492943, parent, false)
            "List" -> inflater.inflate(2131492941, parent, false)
            "SubList" -> inflater.inflate(2131492945, parent, false)
            "Caption" -> inflater.inflate(2131492935, parent, false)
            "Figure" -> inflater.inflate(2131492939, parent, false)
            "Map" -> inflater.inflate(2131492942, parent, false)
            else -> inflater.inflate(2131492933, parent, false)
        }
        // Preferences are read once per created holder, not on each bind.
        val sharedPreferences : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(parent.context)

        // TypeMultiLine の場合、行数を設定
        if (typeName(viewType) == "MultiLineText") {
            // MULTILINETEXT_ROW sets the visible line count of the multi-line field, 5 when the
            // key has never been stored.
            inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).setLines(sharedPreferences.getInt("MULTILINETEXT_ROW", 5))
        }

        // FONT_SIZE_DELTA, default 0, is added straight to pixel dimensions, so it counts pixels:
        // a dimension resolving to 42 px with a delta of 3 gives 45 px.
        val fontSizeAdjustDiff =  sharedPreferences.getInt("FONT_SIZE_DELTA", 0)
        // getDimension already converts each resource to pixels, which is why every size below is
        // applied with COMPLEX_UNIT_PX; the same four values serve both the input field and the
        // label.
        val inputFontSizeXLarge = parent.context.resources.getDimension(2131165998)
        val inputFontSizeLarge = parent.context.resources.getDimension(2131165995)
        val inputFontSizeMedium = parent.context.resources.getDimension(2131165996)
        val inputFontSizeSmall = parent.context.resources.getDimension(2131165997)
        // Both branches give the input field the medium size plus the delta. Every known type's
        // layout must contain inputEditMultiLineText, because findViewById would otherwise return
        // null and the call would throw; an unknown type matches no branch and keeps its inflated
        // size.
        when (typeName(viewType)) {
            "MultiLineText" -> inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).setTextSize(TypedValue.COMPLEX_UNIT_PX, inputFontSizeMedium + fontSizeAdjustDiff)
            "Text", "Number", "Counter", "Date", "Time", "DateTime", "List", "SubList", "Map", "Image", "Audio", "Video", "Figure", "Caption" -> inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).setTextSize(TypedValue.COMPLEX_UNIT_PX, inputFontSizeMedium + fontSizeAdjustDiff)
        }

        // The label view inputLayoutText takes one of four sizes chosen by the decoded millions
        // digit; a 0 digit decodes to an empty name and the label keeps the layout's size.
        when (labelSizeName(viewType)) {
            "LabelSizeXlarge" -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextSize(TypedValue.COMPLEX_UNIT_PX, inputFontSizeXLarge + fontSizeAdjustDiff)
            "LabelSizeLarge"  -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextSize(TypedValue.COMPLEX_UNIT_PX, inputFontSizeLarge + fontSizeAdjustDiff)
            "LabelSizeSmall"  -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextSize(TypedValue.COMPLEX_UNIT_PX, inputFontSizeSmall + fontSizeAdjustDiff)
            "LabelSizeMedium" -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextSize(TypedValue.COMPLEX_UNIT_PX, inputFontSizeMedium + fontSizeAdjustDiff)
        }

        // Each style is applied on Typeface.DEFAULT, so any font family the layout set for the
        // label is replaced whenever a style is chosen.
        when (labelStyleName(viewType)) {
            "LabelStyleNormal" -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            "LabelStyleBold" -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            "LabelStyleItalic" -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
        }

        // Each colour name maps to a fixed hex value that goes through applyOnDarkTheme, the
        // import alias of dimColorForDarkMode, together with the activity's resources before it
        // becomes the label's text colour. A 0 colour digit leaves the layout's own colour.
        when (labelColorName(viewType)) {
            "LabelColorBlack"             -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#000000"), activity.resources))
            "LabelColorDimGray"           -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#696969"), activity.resources))
            "LabelColorGray"              -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#808080"), activity.resources))
            "LabelColorBrown"             -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#A52A2A"), activity.resources))
            "LabelColorFirebrick"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#B22222"), activity.resources))
            "LabelColorMaroon"            -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#800000"), activity.resources))
            "LabelColorDarkRed"           -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#8B0000"), activity.resources))
            "LabelColorRed"               -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#FF0000"), activity.resources))
            "LabelColorOrangeRed"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#FF4500"), activity.resources))
            "LabelColorSienna"            -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#A0522D"), activity.resources))
            "LabelColorChocolate"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#D2691E"), activity.resources))
            "LabelColorSaddleBrown"       -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#8B4513"), activity.resources))
            "LabelColorDarkOrange"        -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#FF8C00"), activity.resources))
            "LabelColorOrange"            -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#FFA500"), activity.resources))
            "LabelColorGoldenrod"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#DAA520"), activity.resources))
            "LabelColorDarkGoldenrod"     -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#B8860B"), activity.resources))
            "LabelColorGold"              -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#FFD700"), activity.resources))
            "LabelColorOlive"             -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#808000"), activity.resources))
            "LabelColorYellow"            -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#FFFF00"), activity.resources))
            "LabelColorOliveDrab"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#6B8E23"), activity.resources))
            "LabelColorYellowGreen"       -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#9ACD32"), activity.resources))
            "LabelColorDarkOliveGreen"    -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#556B2F"), activity.resources))
            "LabelColorLawnGreen"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#7CFC00"), activity.resources))
            "LabelColorChartreuse"        -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#7FFF00"), activity.resources))
            "LabelColorForestGreen"       -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#228B22"), activity.resources))
            "LabelColorLimeGreen"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#32CD32"), activity.resources))
            "LabelColorDarkGreen"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#006400"), activity.resources))
            "LabelColorGreen"             -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#008000"), activity.resources))
            "LabelColorLime"              -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#00FF00"), activity.resources))
            "LabelColorSeaGreen"          -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#2E8B57"), activity.resources))
            "LabelColorMediumSeaGreen"    -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#3CB371"), activity.resources))
            "LabelColorSpringGreen"       -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#00FF7F"), activity.resources))
            "LabelColorMediumSpringGreen" -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#00FA9A"), activity.resources))
            "LabelColorLightSeaGreen"     -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#20B2AA"), activity.resources))
            "LabelColorDarkSlateGray"     -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#2F4F4F"), activity.resources))
            "LabelColorTeal"              -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#008080"), activity.resources))
            "LabelColorDarkCyan"          -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#008B8B"), activity.resources))
            "LabelColorAqua"              -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#00FFFF"), activity.resources))
            "LabelColorCyan"              -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#00FFFF"), activity.resources))
            "LabelColorDarkTurquoise"     -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#00CED1"), activity.resources))
            "LabelColorCadetBlue"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#5F9EA0"), activity.resources))
            "LabelColorDeepSkyBlue"       -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#00BFFF"), activity.resources))
            "LabelColorSteelBlue"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#4682B4"), activity.resources))
            "LabelColorSlateGray"         -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#708090"), activity.resources))
            "LabelColorMidnightBlue"      -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#191970"), activity.resources))
            "LabelColorNavy"              -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#000080"), activity.resources))
            "LabelColorDarkBlue"          -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#00008B"), activity.resources))
            "LabelColorMediumBlue"        -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#0000CD"), activity.resources))
            "LabelColorBlue"              -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#0000FF"), activity.resources))
            "LabelColorDarkSlateBlue"     -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#483D8B"), activity.resources))
            "LabelColorIndigo"            -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#4B0082"), activity.resources))
            "LabelColorDarkOrchid"        -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#9932CC"), activity.resources))
            "LabelColorDarkViolet"        -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#9400D3"), activity.resources))
            "LabelColorPurple"            -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#800080"), activity.resources))
            "LabelColorDarkMagenta"       -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#8B008B"), activity.resources))
            "LabelColorFuchsia"           -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#FF00FF"), activity.resources))
            "LabelColorMagenta"           -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#FF00FF"), activity.resources))
            "LabelColorMediumVioletRed"   -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#C71585"), activity.resources))
            "LabelColorCrimson"           -> inflatedView.findViewById<TextView>(R.id.inputLayoutText).setTextColor(applyOnDarkTheme(Color.parseColor("#DC143C"), activity.resources))
        }

        // Background colours take the same path onto the row's list_row ConstraintLayout, so any
        // layout used with a background code must contain that id.
        when (backgroundColorName(viewType)) {
            "BackgroundColorDarkGray"              -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#A9A9A9"), activity.resources))
            "BackgroundColorSilver"                -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#C0C0C0"), activity.resources))
            "BackgroundColorLightGray"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#D3D3D3"), activity.resources))
            "BackgroundColorGainsboro"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#DCDCDC"), activity.resources))
            "BackgroundColorWhiteSmoke"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F5F5F5"), activity.resources))
            "BackgroundColorWhite"                 -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFFFFF"), activity.resources))
            "BackgroundColorRosyBrown"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#BC8F8F"), activity.resources))
            "BackgroundColorIndianRed"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#CD5C5C"), activity.resources))
            "BackgroundColorLightCoral"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F08080"), activity.resources))
            "BackgroundColorSnow"                  -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFFAFA"), activity.resources))
            "BackgroundColorSalmon"                -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FA8072"), activity.resources))
            "BackgroundColorMistyRose"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFE4E1"), activity.resources))
            "BackgroundColorTomato"                -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FF6347"), activity.resources))
            "BackgroundColorDarkSalmon"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#E9967A"), activity.resources))
            "BackgroundColorCoral"                 -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FF7F50"), activity.resources))
            "BackgroundColorLightSalmon"           -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFA07A"), activity.resources))
            "BackgroundColorSeashell"              -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFF5EE"), activity.resources))
            "BackgroundColorSandyBrown"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F4A460"), activity.resources))
            "BackgroundColorPeachPuff"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFDAB9"), activity.resources))
            "BackgroundColorPeru"                  -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#CD853F"), activity.resources))
            "BackgroundColorLinen"                 -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FAF0E6"), activity.resources))
            "BackgroundColorBisque"                -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFE4C4"), activity.resources))
            "BackgroundColorTan"                   -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#D2B48C"), activity.resources))
            "BackgroundColorBurlywood"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#DEB887"), activity.resources))
            "BackgroundColorAntiqueWhite"          -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FAEBD7"), activity.resources))
            "BackgroundColorNavajoWhite"           -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFDEAD"), activity.resources))
            "BackgroundColorBlanchedAlmond"        -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFEBCD"), activity.resources))
            "BackgroundColorPapayaWhip"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFEFD5"), activity.resources))
            "BackgroundColorMoccasin"              -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFE4B5"), activity.resources))
            "BackgroundColorWheat"                 -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F5DEB3"), activity.resources))
            "BackgroundColorOldLace"               -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FDF5E6"), activity.resources))
            "BackgroundColorFloralWhite"           -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFFAF0"), activity.resources))
            "BackgroundColorCornsilk"              -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFF8DC"), activity.resources))
            "BackgroundColorKhaki"                 -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F0E68C"), activity.resources))
            "BackgroundColorLemonChiffon"          -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFFACD"), activity.resources))
            "BackgroundColorPaleGoldenrod"         -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#EEE8AA"), activity.resources))
            "BackgroundColorDarkKhaki"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#BDB76B"), activity.resources))
            "BackgroundColorBeige"                 -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F5F5DC"), activity.resources))
            "BackgroundColorLightGoldenrodYellow"  -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FAFAD2"), activity.resources))
            "BackgroundColorLightYellow"           -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFFFE0"), activity.resources))
            "BackgroundColorIvory"                 -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFFFF0"), activity.resources))
            "BackgroundColorGreenYellow"           -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#ADFF2F"), activity.resources))
            "BackgroundColorDarkSeaGreen"          -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#8FBC8F"), activity.resources))
            "BackgroundColorLightGreen"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#90EE90"), activity.resources))
            "BackgroundColorPaleGreen"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#98FB98"), activity.resources))
            "BackgroundColorHoneydew"              -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F0FFF0"), activity.resources))
            "BackgroundColorMintCream"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F5FFFA"), activity.resources))
            "BackgroundColorMediumAquamarine"      -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#66CDAA"), activity.resources))
            "BackgroundColorAquamarine"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#7FFFD4"), activity.resources))
            "BackgroundColorTurquoise"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#40E0D0"), activity.resources))
            "BackgroundColorMediumTurquoise"       -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#48D1CC"), activity.resources))
            "BackgroundColorPaleTurquoise"         -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#AFEEEE"), activity.resources))
            "BackgroundColorLightCyan"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#E0FFFF"), activity.resources))
            "BackgroundColorAzure"                 -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F0FFFF"), activity.resources))
            "BackgroundColorPowderBlue"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#B0E0E6"), activity.resources))
            "BackgroundColorLightBlue"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#ADD8E6"), activity.resources))
            "BackgroundColorSkyBlue"               -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#87CEEB"), activity.resources))
            "BackgroundColorLightSkyBlue"          -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#87CEFA"), activity.resources))
            "BackgroundColorAliceBlue"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F0F8FF"), activity.resources))
            "BackgroundColorLightSlateGray"        -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#778899"), activity.resources))
            "BackgroundColorDodgerBlue"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#1E90FF"), activity.resources))
            "BackgroundColorLightSteelBlue"        -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#B0C4DE"), activity.resources))
            "BackgroundColorCornflowerBlue"        -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#6495ED"), activity.resources))
            "BackgroundColorRoyalBlue"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#4169E1"), activity.resources))
            "BackgroundColorLavender"              -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#E6E6FA"), activity.resources))
            "BackgroundColorGhostWhite"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#F8F8FF"), activity.resources))
            "BackgroundColorSlateBlue"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#6A5ACD"), activity.resources))
            "BackgroundColorMediumSlateBlue"       -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#7B68EE"), activity.resources))
            "BackgroundColorMediumPurple"          -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#9370DB"), activity.resources))
            "BackgroundColorBlueViolet"            -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#8A2BE2"), activity.resources))
            "BackgroundColorMediumOrchid"          -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#BA55D3"), activity.resources))
            "BackgroundColorThistle"               -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#D8BFD8"), activity.resources))
            "BackgroundColorPlum"                  -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#DDA0DD"), activity.resources))
            "BackgroundColorViolet"                -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#EE82EE"), activity.resources))
            "BackgroundColorOrchid"                -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#DA70D6"), activity.resources))
            "BackgroundColorDeepPink"              -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FF1493"), activity.resources))
            "BackgroundColorHotPink"               -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FF69B4"), activity.resources))
            "BackgroundColorPaleVioletRed"         -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#DB7093"), activity.resources))
            "BackgroundColorLavenderBlush"         -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFF0F5"), activity.resources))
            "BackgroundColorPink"                  -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFC0CB"), activity.resources))
            "BackgroundColorLightPink"             -> inflatedView.findViewById<ConstraintLayout>(R.id.list_row).setBackgroundColor(applyOnDarkTheme(Color.parseColor("#FFB6C1"), activity.resources))
        }

        // The page break flag only colours the underline_divider image, with a colour resource
        // also passed through applyOnDarkTheme; rows without the flag keep the layout's divider as
        // inflated.
        if (pageBreakName(viewType) == "PageBreak") {
            inflatedView.findViewById<ImageView>(R.id.underline_divider).setBackgroundColor(applyOnDarkTheme(activity.getColor(2131100462), activity.resources))
        }

        // Editability is fixed per holder from dbFileAttribute. A value other than "ReadOnly" or
        // "Writable" leaves the layout defaults, and so do Caption, Figure and unknown types under
        // either value.
        when (dbFileAttribute) {
            "ReadOnly" -> when (typeName(viewType)) {
                "Counter", "SubList", "Map", "Date", "Time", "Audio", "Image", "Video", "DateTime" -> {
                    // Types whose value comes from a picker, counter or media action lose only
                    // their click flags; their focus flags stay as inflated.
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isClickable = false
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isLongClickable = false
                }
                "Number", "Text", "MultiLineText", "List" -> {
                    // Typed types also lose both focus flags, so neither touch nor keyboard
                    // navigation can put a cursor in a read-only field.
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isClickable = false
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isLongClickable = false
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isFocusable = false
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isFocusableInTouchMode = false
                }
            }
            "Writable" -> when (typeName(viewType)) {
                "Counter", "SubList", "Map", "Date", "Time", "Audio", "Image", "Video", "DateTime" -> {
                    // The Writable branch sets the same flags to true explicitly, so the result
                    // does not depend on the layout defaults.
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isClickable = true
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isLongClickable = true
                }
                "Number", "Text", "MultiLineText", "List" -> {
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isClickable = true
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isLongClickable = true
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isFocusable = true
                    inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).isFocusableInTouchMode = true
                }
            }
        }

        // Removing the key listener stops keyboard input for the non-typed types whatever
        // dbFileAttribute says; the field can still take clicks, so in Writable files the click
        // listener set in bind still reaches it.
        when (typeName(viewType)) {
            "Counter", "SubList", "Map", "Date", "Time", "Audio", "Image", "Video", "DateTime" -> {
                inflatedView.findViewById<TextInputEditText>(R.id.inputEditMultiLineText).keyListener = null
            }
        }
        // The holder is built from the fully styled view together with the adapter; all per-row
        // work happens later in onBindViewHolder.
        return RecordViewHolder(this, inflatedView)
    }

    /**
     * Runs for each row shown and again on every rebind, so everything that depends on the
     * position rather than the view type is set here: guidelines, text, colours, listeners and
     * previews. Listeners are replaced on each bind, so the position they hold is always that of
     * the holder's latest binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RecordViewHolder instances.
        val viewHolder: RecordViewHolder = holder as RecordViewHolder
        // The input method manager and the preferences are fetched on every bind and shared by the
        // listeners made below.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)

        // define item height if caption
        if (commandNameList[position]=="Caption") {
            // Caption rows get 4 dp side guidelines truncated to whole pixels: at a density of
            // 2.625, 10.5 becomes 10 px. Other types keep the layout's start guideline.
            var densityTmp = 4 * displayDensity
            densityTmp = densityTmp.toInt().toFloat()
            // Guidelines are set in pixels, hence the conversion from dp before the calls.
            viewHolder.startGuideline.setGuidelineBegin(densityTmp.toInt())
            viewHolder.endGuideline.setGuidelineEnd(densityTmp.toInt())
        }

        // The last row in MultiMode, with ARROWS_CHECK on (true when never stored), gets a 75 dp
        // end guideline, 150 px at density 2. This check comes before the Caption test, so a
        // Caption in the last row gets 75 dp instead of the 4 dp set above, while a Caption
        // elsewhere keeps its 4 dp.
        if (position == columnList.size - 1 && sharedPreferences.getBoolean("ARROWS_CHECK", true) && dbFileRecordMode == "MultiMode") {
            viewHolder.endGuideline.setGuidelineEnd((75 * displayDensity).toInt())
        } else if (commandNameList[position] != "Caption") {
            // A holder that showed the last row gets the layouts' 8 dp back.
            viewHolder.endGuideline.setGuidelineEnd((8 * displayDensity).toInt())
        }

        // Tapping the row container outside the field moves focus to the holder's root view.
        viewHolder.container.setOnClickListener {
            viewHolder.itemView.requestFocus()
        }

        // When the container gains focus the soft keyboard is requested with SHOW_IMPLICIT, a
        // request the system may decline.
        viewHolder.container.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        }

        // items[position] must be an InputPadRecordListCellDataClass, otherwise this cast throws.
        var inputBoxText = (items[position] as InputPadRecordListCellDataClass).inputBoxTextData
        // The watcher of the holder's previous binding goes first, so this text is not written to its old row.
        (viewHolder.inputEdit.tag as? FieldTextWatcher)?.let { viewHolder.inputEdit.removeTextChangedListener(it) }
        // The new watcher is attached only further down, after this text is in place, so filling
        // the field during bind reports no change.
        viewHolder.inputEdit.setText(inputBoxText)

        // Night mode is read once per bind, and the focus listener below keeps using this captured
        // value, so a theme switch shows on the next bind.
        val nightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only UI_MODE_NIGHT_YES counts as dark; NIGHT_NO and an undefined mode both take the
        // light box colour.
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            viewHolder.inputLayout.setBoxBackgroundColor(activity.getColor(2131100465))
        } else {
            viewHolder.inputLayout.setBoxBackgroundColor(activity.getColor(2131100473))
        }

        // Focus gives the field highlight colours and puts the cursor after the last character;
        // losing focus restores the normal colours. The label is found two levels up through a
        // safe cast, so if the field does not sit inside a TextInputLayout there, the label step
        // is skipped and only the colours change.
        viewHolder.inputEdit.onFocusChangeListener =  View.OnFocusChangeListener { v, hasFocus ->
            val inputLayoutText = (v.parent?.parent as? TextInputLayout)?.findViewById<TextView>(R.id.inputLayoutText)
            if(hasFocus) {
                inputLayoutText?.isSelected = true
                v.setBackgroundColor(v.resources.getColor(R.color.buttonBackgroundColor, null))
                (v as TextInputEditText).setSelection( v.getText().toString().length)
                // The focused box colour comes from Material colour resources, picked by the night
                // mode captured at bind.
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    viewHolder.inputLayout.setBoxBackgroundColor(activity.getColor(com.google.android.material.R.color.m3_default_color_secondary_text))
                } else {
                    viewHolder.inputLayout.setBoxBackgroundColor(activity.getColor(com.google.android.material.R.color.material_blue_grey_950))
                }
            } else {
                // The unfocused box colours are the same resources bind set at the start, so a
                // field that loses focus looks as it did right after binding.
                inputLayoutText?.isSelected = false
                v.setBackgroundColor(v.resources.getColor(R.color.inputEditBackgroundColor, null))
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    viewHolder.inputLayout.setBoxBackgroundColor(activity.getColor(2131100465))
                } else {
                    viewHolder.inputLayout.setBoxBackgroundColor(activity.getColor(2131100473))
                }
            }
        }

        // A fresh main-looper Handler per bind goes to the click listener, so anything it posts
        // runs on the UI thread.
        val uiHandler : Handler = Handler(Looper.getMainLooper())
        viewHolder.inputEdit.setOnClickListener(
            FormItemClickListener(this, position, viewHolder, imm, uiHandler)
        )
        // List rows do not open the keyboard on focus. Because the command type is part of the
        // view type, a holder given this setting only ever binds List rows, so it never needs
        // resetting.
        if (commandNameList[position] == "List") {
            viewHolder.inputEdit.showSoftInputOnFocus = false
        }

        // Text, MultiLineText and Number handle the long press here: label selected, field
        // highlighted, haptic feedback, focus and keyboard; returning true consumes the press, so
        // the field's own long-press handling does not run.
        viewHolder.inputEdit.setOnLongClickListener {
            // The other types have their own long-press actions (reduce or reset, choose, clear, ...).
            if (commandNameList[position] != "Text" && commandNameList[position] != "MultiLineText" && commandNameList[position] != "Number") {
                // A new ItemLongClickListener is made on each press, and its result becomes this
                // listener's result.
                return@setOnLongClickListener ItemLongClickListener(this, position, viewHolder, imm).onLongClick(it)
            }
            // The label is looked up the same safe way as in the focus listener.
            val inputLayoutText = (it.parent?.parent as? TextInputLayout)?.findViewById<TextView>(R.id.inputLayoutText)
            inputLayoutText?.isSelected = true
            // Uses the same colour resource as the focus listener, so a long-pressed field looks
            // like a focused one.
            it.setBackgroundColor(activity.getColor(R.color.buttonBackgroundColor))
            viewHolder.inputEdit.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // If the field was not yet focused, requesting focus also runs the focus listener,
            // which sets the box colour and moves the cursor to the end before the keyboard is
            // requested.
            viewHolder.inputEdit.requestFocus()
            imm.showSoftInput(viewHolder.inputEdit, InputMethodManager.SHOW_IMPLICIT)
            true
        }

        // A second main-looper Handler, separate from the click listener's, goes to the text
        // watcher.
        val textHandler : Handler = Handler(Looper.getMainLooper())
        // The holder keeps its one watcher in the tag; the next bind removes it before setting its text.
        val fieldTextWatcher = FieldTextWatcher(this, position, textHandler)
        viewHolder.inputEdit.tag = fieldTextWatcher
        viewHolder.inputEdit.addTextChangedListener(fieldTextWatcher)
        // A long press on clearIcon goes to MediaOpenLongClickListener for every type, including
        // those that show no media in it.
        viewHolder.clearIcon.setOnLongClickListener(
            MediaOpenLongClickListener(viewHolder, this, position)
        )

        // Previews depend on the command and on the field text just set; the images and sizes set
        // here replace whatever the holder showed for its previous row.
        when (commandNameList[position]) {
            "Audio" -> {
                // Audio caps the image at 100 dp, 262 px at density 2.625, then sets the
                // theme-dependent starting image and background.
                viewHolder.clearIcon.maxHeight = (100 * displayDensity).toInt()
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    viewHolder.clearIcon.setImageResource(2131230967)
                } else {
                    viewHolder.clearIcon.setImageResource(2131230968)
                }
                // Audio, Image, Video and Map use the same pair of theme background resources.
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    viewHolder.clearIcon.setBackgroundColor(activity.getColor(2131100466))
                } else {
                    viewHolder.clearIcon.setBackgroundColor(activity.getColor(2131100455))
                }
                // findMediaUri gets the command name and the field text. A non-null URI switches
                // to the single image used for found audio; non-blank text without a URI shows the
                // same theme pair as a missing Figure file; blank text keeps the starting image.
                val mAudioUri = findMediaUri(activity, commandNameList[position] as String, viewHolder.inputEdit.text.toString())
                if (mAudioUri != null) {
                    viewHolder.clearIcon.setImageResource(2131230964)
                } else {
                    // isBlank also treats whitespace-only text as blank.
                    if (!viewHolder.inputEdit.text.toString().isBlank()) {
                        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                            viewHolder.clearIcon.setImageResource(2131230965)
                        } else {
                            viewHolder.clearIcon.setImageResource(2131230966)
                        }
                    }
                }
            }
            "Image", "Video" -> {
                // The fallback image is chosen by theme and type and used three ways: as the
                // immediate placeholder, as Glide's error image and as the final image when
                // nothing is found. It stays 0 only for a command outside Image and Video, which
                // this branch never gets.
                var mResourceId: Int = 0
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    when (commandNameList[position] as String) {
                        "Image" -> {
                            mResourceId = 2131230969
                        }
                        "Video" -> {
                            mResourceId = 2131230973
                        }
                    }
                } else {
                    when (commandNameList[position] as String) {
                        "Image" -> {
                            mResourceId = 2131230970
                        }
                        "Video" -> {
                            mResourceId = 2131230974
                        }
                    }
                }

                // Starts with a cap of two thirds of screenHeight, 1200 px for an 1800 px screen;
                // a found URI replaces it below.
                viewHolder.clearIcon.maxHeight = (screenHeight * 400 / 600).toInt()

                // A load still pending from the holder's previous binding is cancelled first.
                Glide.with(activity).clear(viewHolder.clearIcon)
                viewHolder.clearIcon.setImageResource(mResourceId)
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    viewHolder.clearIcon.setBackgroundColor(activity.getColor(2131100466))
                } else {
                    viewHolder.clearIcon.setBackgroundColor(activity.getColor(2131100455))
                }

                // Null here means findMediaUri found no media for the field text.
                var mImageUri: Uri?

                mImageUri = findMediaUri(activity, commandNameList[position] as String, viewHolder.inputEdit.text.toString())
                // With a URI, the height cap depends on orientation: half of screenWidth in
                // portrait, 540 px for a 1080 px width, and the full screenWidth in landscape.
                if (mImageUri != null) {
                    val screenOrientation: Int = activity.resources.configuration.orientation
                    if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        viewHolder.clearIcon.maxHeight = (screenWidth / 2).toInt()
                    } else {
                        viewHolder.clearIcon.maxHeight = (screenWidth / 1).toInt()
                    }
                    // Glide.with(activity) ties the request to the activity's lifecycle; the image
                    // is downsampled to fit the view's bounds, and the fallback image shows if
                    // loading fails.
                    Glide.with(activity)
                            .load(mImageUri)
                            .downsample(DownsampleStrategy.FIT_CENTER)
                            .error(mResourceId)
                            .into(viewHolder.clearIcon)
                } else {
                    // Without a URI, non-blank text switches to the theme pair also used for a
                    // missing Figure, while blank text keeps the type's placeholder.
                    if (!viewHolder.inputEdit.text.toString().isBlank()) {
                        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                            viewHolder.clearIcon.setImageResource(2131230965)
                        } else {
                            viewHolder.clearIcon.setImageResource(2131230966)
                        }
                    }
                }
            }
            "Map" -> {
                // The map view's height is set to two thirds of screenHeight on each bind, 1200 px
                // for an 1800 px screen.
                viewHolder.mapView.layoutParams.height = (400F * screenHeight / 600F).toInt()
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    viewHolder.mapView.setBackgroundColor(activity.getColor(2131100466))
                } else {
                    viewHolder.mapView.setBackgroundColor(activity.getColor(2131100455))
                }
                // Night mode picks the icon resource handed to TaskRunnable together with the
                // adapter and the holder; the last argument is passed as 0.
                val mapIconResId = if (nightMode == Configuration.UI_MODE_NIGHT_YES) 2131230971 else 2131230972
                // The map work runs on a fresh single-thread executor per bind, off the main
                // thread, and TaskRunnable gets the theme-specific icon; the executor then shuts down.
                val executor = Executors.newSingleThreadExecutor()
                executor.execute(
                    TaskRunnable(
                        this,
                        viewHolder,
                        mapIconResId,
                        0
                    )
                )
                // shutdown does not cancel the queued TaskRunnable: bind returns at once while the
                // task runs, and a rebind of the same holder starts another executor and task.
                executor.shutdown()
            }
        }
        // Figure rows read a PNG from the app's files directory, named from dbFileName and the
        // row's column number minus one in three digits: dbFileName "notes" with column 5 gives
        // notes_Figure004.png. The column entry must be a Number, or the cast throws.
        if (commandNameList[position] == "Figure") {
            val dir = activity.filesDir
            // %03d pads with zeros but never truncates, so column 1001 gives Figure1000 and column
            // 0 gives Figure-01.
            val fileName = dbFileName + "_" + "Figure" + String.format("%03d", (columnList[position] as Number).toInt() - 1) + ".png"
            val file = File(dir, fileName)

            // An existing file is loaded into the thumbnail with a fixed background whatever the
            // theme; the height cap is one screenWidth in portrait and four in landscape.
            if (file.exists()) {
                // into replaces any earlier Glide request on the thumbnail before starting this
                // one.
                Glide.with(activity)
                        .load(file)
                        .downsample(DownsampleStrategy.FIT_CENTER)
                        .into(viewHolder.thumbnail)
                viewHolder.thumbnail.setBackgroundColor(activity.getColor(2131100454))
                val screenOrientation = activity.resources.configuration.orientation
                if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    viewHolder.thumbnail.maxHeight = (1 * screenWidth).toInt()
                } else {
                    viewHolder.thumbnail.maxHeight = (4 * screenWidth).toInt()
                }
            } else {
                // Without the file, the thumbnail is capped at 100 dp and shows the theme image
                // pair on the theme background.
                viewHolder.thumbnail.maxHeight = (100 * displayDensity).toInt()
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    viewHolder.thumbnail.setImageResource(2131230965)
                } else {
                    viewHolder.thumbnail.setImageResource(2131230966)
                }
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    viewHolder.thumbnail.setBackgroundColor(activity.getColor(2131100466))
                } else {
                    viewHolder.thumbnail.setBackgroundColor(activity.getColor(2131100455))
                }
            }
        }
        // The label must be a non-null CharSequence, since the cast has no fallback; it is set
        // last, after the listeners and previews.
        val labelText = labelList[position] as CharSequence
        viewHolder.titleText.setText(labelText)
    }

    /**
     * Stores the lambda in getGnssPermission, replacing any earlier one; the field stays null
     * until this is called.
     */
    fun setOnItemLongClickListener(listener: GnssPermissionLambda) {
        this.getGnssPermission = listener
    }

    /**
     * Stores the lambda in startMediaRecorder; the latest call wins.
     */
    fun setOnMediaSelectListener(mAdView: MediaRecorderLambda) {
        this.startMediaRecorder = mAdView
    }

    /**
     * Stores the lambda in startPhotoPicker; the latest call wins.
     */
    fun setOnCommandListener(dateTimePicker: ItemClickLambda) {
        this.startPhotoPicker = dateTimePicker
    }

    /**
     * Stores the saver in filePicker; the latest call wins.
     */
    fun setOnTextChangedListener(filePicker: TextChangeSaver) {
        this.filePicker = filePicker
    }

    /**
     * Stores the lambda in viewUpdate; the latest call wins.
     */
    fun setOnItemClickListener(imageOptions: ViewUpdateLambda) {
        this.viewUpdate = imageOptions
    }

    /**
     * The decoders reverse getItemViewType. Each drops the digits above its group by subtracting
     * the integer quotient times the next group's unit, then drops the digits below by dividing
     * and multiplying by its own unit. Unknown codes decode to an empty string, which matches no
     * branch in onCreateViewHolder. Living in the companion, they need no adapter instance.
     */
    companion object {
        /**
         * Integer division drops everything below the type unit: 13,208,061 / 10,000,000 is 1, and
         * times 10,000,000 gives 10,000,000, "Text". Values below 10,000,000 or from 160,000,000
         * up give an empty string.
         */
        fun typeName(typeVal: Int): String {
            return when ((typeVal / 10000000) * 10000000) {
                10000000 -> "Text"
                20000000 -> "MultiLineText"
                30000000 -> "Number"
                40000000 -> "Counter"
                50000000 -> "Date"
                60000000 -> "Time"
                70000000 -> "DateTime"
                80000000 -> "Image"
                90000000 -> "Audio"
                100000000 -> "Video"
                110000000 -> "List"
                120000000 -> "SubList"
                130000000 -> "Caption"
                140000000 -> "Figure"
                150000000 -> "Map"
                else -> ""
            }
        }

        /**
         * Keeps the ones digit, the value modulo 10: 13,208,061 − 1,320,806 × 10 = 1, so
         * "PageBreak"; any other digit gives an empty string.
         */
        fun pageBreakName(pageBreakVal: Int): String {
            val pageBreakName : String
            pageBreakName = when (pageBreakVal - pageBreakVal / 10 * 10) {
                1 -> "PageBreak"
                else -> ""
            }
            return pageBreakName
        }
        /**
         * Removes the type part, then keeps the millions digit: 13,208,061 − 10,000,000 =
         * 3,208,061, and 3,208,061 / 1,000,000 = 3 gives LabelSizeLarge. Digits 5 to 9 never come
         * from getItemViewType and decode to an empty string.
         */
        fun labelSizeName(labelSizeVal: Int): String {
            val labelSizeName: String = when ((labelSizeVal - labelSizeVal / 10000000 * 10000000) / 1000000 * 1000000) {
                1000000 -> "LabelSizeMedium"
                2000000 -> "LabelSizeSmall"
                3000000 -> "LabelSizeLarge"
                4000000 -> "LabelSizeXlarge"
                else -> ""
            }
            return labelSizeName
        }

        /**
         * Removes everything from millions up, then keeps the hundred-thousands digit: 13,208,061
         * − 13,000,000 = 208,061, and 208,061 / 100,000 = 2 gives LabelStyleBold.
         */
        fun labelStyleName(labelStyleVal: Int): String {
            val labelStyleName: String = when ((labelStyleVal - labelStyleVal / 1000000 * 1000000) / 100000 * 100000) {
                100000 -> "LabelStyleNormal"
                200000 -> "LabelStyleBold"
                300000 -> "LabelStyleItalic"
                else -> ""
            }
            return labelStyleName
        }
        /**
         * Removes everything from hundred-thousands up and keeps the ten-thousands and thousands
         * digits together: 13,208,061 − 13,200,000 = 8,061, and 8,061 / 1,000 = 8 gives
         * LabelColorRed. Codes 60 to 99 decode to an empty string.
         */
        fun labelColorName(labelColorVal: Int): String {
            val labelColorName: String = when ((labelColorVal - labelColorVal / 100000 * 100000) / 1000 * 1000) {
                1000 -> "LabelColorBlack"
                2000 -> "LabelColorDimGray"
                3000 -> "LabelColorGray"
                4000 -> "LabelColorBrown"
                5000 -> "LabelColorFirebrick"
                6000 -> "LabelColorMaroon"
                7000 -> "LabelColorDarkRed"
                8000 -> "LabelColorRed"
                9000 -> "LabelColorOrangeRed"
                10000 -> "LabelColorSienna"
                11000 -> "LabelColorChocolate"
                12000 -> "LabelColorSaddleBrown"
                13000 -> "LabelColorDarkOrange"
                14000 -> "LabelColorOrange"
                15000 -> "LabelColorGoldenrod"
                16000 -> "LabelColorDarkGoldenrod"
                17000 -> "LabelColorGold"
                18000 -> "LabelColorOlive"
                19000 -> "LabelColorYellow"
                20000 -> "LabelColorOliveDrab"
                21000 -> "LabelColorYellowGreen"
                22000 -> "LabelColorDarkOliveGreen"
                23000 -> "LabelColorLawnGreen"
                24000 -> "LabelColorChartreuse"
                25000 -> "LabelColorForestGreen"
                26000 -> "LabelColorLimeGreen"
                27000 -> "LabelColorDarkGreen"
                28000 -> "LabelColorGreen"
                29000 -> "LabelColorLime"
                30000 -> "LabelColorSeaGreen"
                31000 -> "LabelColorMediumSeaGreen"
                32000 -> "LabelColorSpringGreen"
                33000 -> "LabelColorMediumSpringGreen"
                34000 -> "LabelColorLightSeaGreen"
                35000 -> "LabelColorDarkSlateGray"
                36000 -> "LabelColorTeal"
                37000 -> "LabelColorDarkCyan"
                38000 -> "LabelColorAqua"
                39000 -> "LabelColorCyan"
                40000 -> "LabelColorDarkTurquoise"
                41000 -> "LabelColorCadetBlue"
                42000 -> "LabelColorDeepSkyBlue"
                43000 -> "LabelColorSteelBlue"
                44000 -> "LabelColorSlateGray"
                45000 -> "LabelColorMidnightBlue"
                46000 -> "LabelColorNavy"
                47000 -> "LabelColorDarkBlue"
                48000 -> "LabelColorMediumBlue"
                49000 -> "LabelColorBlue"
                50000 -> "LabelColorDarkSlateBlue"
                51000 -> "LabelColorIndigo"
                52000 -> "LabelColorDarkOrchid"
                53000 -> "LabelColorDarkViolet"
                54000 -> "LabelColorPurple"
                55000 -> "LabelColorDarkMagenta"
                56000 -> "LabelColorFuchsia"
                57000 -> "LabelColorMagenta"
                58000 -> "LabelColorMediumVioletRed"
                59000 -> "LabelColorCrimson"
                else -> ""
            }
            return labelColorName
        }

        /**
         * Keeps the value modulo 1,000, then drops the ones digit that holds the page break:
         * 13,208,061 − 13,208,000 = 61, and 61 / 10 × 10 = 60 gives BackgroundColorWhite. Codes
         * 820 to 990 decode to an empty string.
         */
        fun backgroundColorName(backgroundColorVal: Int): String {
            val backgroundColorName: String = when ((backgroundColorVal - backgroundColorVal / 1000 * 1000) / 10 * 10) {
                10 -> "BackgroundColorDarkGray"
                20 -> "BackgroundColorSilver"
                30 -> "BackgroundColorLightGray"
                40 -> "BackgroundColorGainsboro"
                50 -> "BackgroundColorWhiteSmoke"
                60 -> "BackgroundColorWhite"
                70 -> "BackgroundColorRosyBrown"
                80 -> "BackgroundColorIndianRed"
                90 -> "BackgroundColorLightCoral"
                100 -> "BackgroundColorSnow"
                110 -> "BackgroundColorSalmon"
                120 -> "BackgroundColorMistyRose"
                130 -> "BackgroundColorTomato"
                140 -> "BackgroundColorDarkSalmon"
                150 -> "BackgroundColorCoral"
                160 -> "BackgroundColorLightSalmon"
                170 -> "BackgroundColorSeashell"
                180 -> "BackgroundColorSandyBrown"
                190 -> "BackgroundColorPeachPuff"
                200 -> "BackgroundColorPeru"
                210 -> "BackgroundColorLinen"
                220 -> "BackgroundColorBisque"
                230 -> "BackgroundColorTan"
                240 -> "BackgroundColorBurlywood"
                250 -> "BackgroundColorAntiqueWhite"
                260 -> "BackgroundColorNavajoWhite"
                270 -> "BackgroundColorBlanchedAlmond"
                280 -> "BackgroundColorPapayaWhip"
                290 -> "BackgroundColorMoccasin"
                300 -> "BackgroundColorWheat"
                310 -> "BackgroundColorOldLace"
                320 -> "BackgroundColorFloralWhite"
                330 -> "BackgroundColorCornsilk"
                340 -> "BackgroundColorKhaki"
                350 -> "BackgroundColorLemonChiffon"
                360 -> "BackgroundColorPaleGoldenrod"
                370 -> "BackgroundColorDarkKhaki"
                380 -> "BackgroundColorBeige"
                390 -> "BackgroundColorLightGoldenrodYellow"
                400 -> "BackgroundColorLightYellow"
                410 -> "BackgroundColorIvory"
                420 -> "BackgroundColorGreenYellow"
                430 -> "BackgroundColorDarkSeaGreen"
                440 -> "BackgroundColorLightGreen"
                450 -> "BackgroundColorPaleGreen"
                460 -> "BackgroundColorHoneydew"
                470 -> "BackgroundColorMintCream"
                480 -> "BackgroundColorMediumAquamarine"
                490 -> "BackgroundColorAquamarine"
                500 -> "BackgroundColorTurquoise"
                510 -> "BackgroundColorMediumTurquoise"
                520 -> "BackgroundColorPaleTurquoise"
                530 -> "BackgroundColorLightCyan"
                540 -> "BackgroundColorAzure"
                550 -> "BackgroundColorPowderBlue"
                560 -> "BackgroundColorLightBlue"
                570 -> "BackgroundColorSkyBlue"
                580 -> "BackgroundColorLightSkyBlue"
                590 -> "BackgroundColorAliceBlue"
                600 -> "BackgroundColorLightSlateGray"
                610 -> "BackgroundColorDodgerBlue"
                620 -> "BackgroundColorLightSteelBlue"
                630 -> "BackgroundColorCornflowerBlue"
                640 -> "BackgroundColorRoyalBlue"
                650 -> "BackgroundColorLavender"
                660 -> "BackgroundColorGhostWhite"
                670 -> "BackgroundColorSlateBlue"
                680 -> "BackgroundColorMediumSlateBlue"
                690 -> "BackgroundColorMediumPurple"
                700 -> "BackgroundColorBlueViolet"
                710 -> "BackgroundColorMediumOrchid"
                720 -> "BackgroundColorThistle"
                730 -> "BackgroundColorPlum"
                740 -> "BackgroundColorViolet"
                750 -> "BackgroundColorOrchid"
                760 -> "BackgroundColorDeepPink"
                770 -> "BackgroundColorHotPink"
                780 -> "BackgroundColorPaleVioletRed"
                790 -> "BackgroundColorLavenderBlush"
                800 -> "BackgroundColorPink"
                810 -> "BackgroundColorLightPink"
                else -> ""
            }
            return backgroundColorName
        }
    }
}
