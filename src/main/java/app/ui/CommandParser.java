/*
 * Checks a comma-split sequence of commands in one constructor pass and turns it into parallel
 * per-item lists that are exposed as public fields. Each column is one of four kinds: a mode
 * command, allowed only in the first column; a format command that changes the running label size,
 * style, colour, background colour or pending page break; an undefined column, which is skipped;
 * or an item. Each item appends its type, argument, display value and current formatting at the
 * same index of every item list. List and SubList items also fill option maps keyed by column, and
 * each SubList is checked against the options of the nearest earlier List. The first broken rule
 * stops the pass and sets errorMessage; afterwards, end-of-input checks and soft limits, whose
 * size depends on a string resource, set errorMessage or warningMessage.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import dialogs.DialogArgumentsBuilder;
import runtime.KotlinIntrinsics;
import text.StringChecks;

/**
 * All parsing happens in the constructor, so every instance is a finished result. The item lists
 * are complete and line up index by index only when errorMessage is empty. After an error break
 * they can differ in length, because some lists have already been appended to for the failing
 * item.
 */
public final class CommandParser {
    /**
     * Set when the first column is the multimode command. At most one of multiMode and singleMode
     * becomes true, because a mode command in any later column is an error.
     */
    public boolean multiMode;
    /**
     * Set when the first column matches singlemode; both mode flags stay false when the first
     * column is an item.
     */
    public boolean singleMode;
    /**
     * Stored as given and not read again during parsing.
     */
    public final String originalCommandLine;
    /**
     * The column sequence that is parsed. Its total size is checked against 128 on every pass, and
     * its last element must have a basic command type.
     */
    public final List commandList;
    /**
     * An empty string means success. Otherwise it holds the first rule that failed, and for
     * column-specific errors the 1-based column where it failed.
     */
    public String errorMessage;
    /**
     * Holds at most one warning: the first limit exceeded, checked in the order command items,
     * maps, list options, then undefined columns.
     */
    public String warningMessage;
    /**
     * Trimmed text of every column with a non-empty parseCommandType result, including mode and
     * format commands. Its size can therefore exceed the number of items.
     */
    public final ArrayList commandNames;
    /**
     * Index-aligned with commandNames and holds the parseCommandType result for the same column.
     */
    public final ArrayList commandLabels;
    /**
     * 1-based Integer columns whose parseCommandType result is empty. These columns are skipped
     * rather than rejected and raise only the lowest-priority warning.
     */
    public final ArrayList emptyCommandColumns;
    /**
     * Item columns as decimal strings. The list is index-aligned with itemTypes, itemArguments,
     * itemValues, the four style lists and pageBreaks.
     */
    public final ArrayList itemColumns;
    public final ArrayList itemTypes;
    /**
     * Raw text between the first "(" and the last character of each item, before any space
     * normalising.
     */
    public final ArrayList itemArguments;
    /**
     * Display value per item: the caption for List and SubList, the file name for Figure, a single
     * space for an empty Caption, the type name for other empty items, or the normalised argument.
     */
    public final ArrayList itemValues;
    /**
     * The label size in effect when each item was reached; labelStyles, labelColors and
     * backgroundColors are snapshots of the same kind.
     */
    public final ArrayList labelSizes;
    public final ArrayList labelStyles;
    public final ArrayList labelColors;
    public final ArrayList backgroundColors;
    /**
     * Either "PageBreak" or an empty string per item; the first item always gets an empty string.
     */
    public final ArrayList pageBreaks;
    /**
     * Keyed by Integer column. A List stores its own options here. A SubList stores a copy of the
     * preceding List's options here, used only to compare lengths.
     */
    public final LinkedHashMap listOptions;
    /**
     * Holds a SubList's own options, keyed by the same column as its listOptions entry.
     */
    public final LinkedHashMap subListOptions;
    /**
     * Number of SubLists since the latest List. Each List resets it to 0, and it becomes an error
     * once it passes 16.
     */
    public int subListCount;
    /**
     * Total Maps in the whole sequence. It is a parse error above 4 and a warning above the limit
     * chosen from the resource.
     */
    public int mapCount;
    /**
     * Largest option count among accepted Lists. SubLists do not change it because they must match
     * a List's size.
     */
    public int maxOptionCount;
    /**
     * Set only by the three limit warnings; the undefined-column warning leaves it false.
     */
    public boolean hasWarning;

    public CommandParser(Context context, String commandLineOriginal, List commandLineTrimEndCommaList) {
        super();

        // Each check throws before any field is assigned if its argument is null.
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(commandLineOriginal, "commandLineOriginal");
        KotlinIntrinsics.checkNotNullParameter(commandLineTrimEndCommaList, "commandLineTrimEndCommaList");

        this.originalCommandLine = commandLineOriginal;
        this.commandList = commandLineTrimEndCommaList;
        // Empty strings, not null, mean "no message". Every later check tests length() == 0.
        this.errorMessage = "";
        this.warningMessage = "";
        this.commandNames = new ArrayList();
        this.commandLabels = new ArrayList();
        this.emptyCommandColumns = new ArrayList();
        this.itemColumns = new ArrayList();
        this.itemTypes = new ArrayList();
        this.itemArguments = new ArrayList();
        this.itemValues = new ArrayList();
        this.labelSizes = new ArrayList();
        this.labelStyles = new ArrayList();
        this.labelColors = new ArrayList();
        this.backgroundColors = new ArrayList();
        this.pageBreaks = new ArrayList();
        this.listOptions = new LinkedHashMap();
        this.subListOptions = new LinkedHashMap();

        String commandType;
        String basicType;
        List subListItems;
        // Running format state, copied into the four style lists for each item. Format commands
        // change it, and resetformat restores exactly these four defaults.
        String curLabelSize = "LabelSizeMedium";
        String curLabelStyle = "LabelStyleNormal";
        String curLabelColor = "LabelColorBlack";
        String curBackgroundColor = "BackgroundColorWhite";
        // A pending page break. It is set by the pagebreak command, taken by the next item and
        // then cleared, so it affects only one item.
        String curPageBreak = "";
        // Becomes true when any item passes isTextCommand. If no item does, the whole sequence is
        // rejected after the loop.
        boolean foundInputCommand = false;
        // Column of the most recent List that passed all its checks. The value 0 means there is
        // none yet, which makes a SubList an error.
        int lastListColumn = 0;

        Iterator commandIterator = commandLineTrimEndCommaList.iterator();
        // Column of the previous command, set at the end of each pass that did not break. It is 0
        // only during the first pass, which is how the first column is recognised for mode
        // commands.
        int lastIndex = 0;
        // 1-based and incremented before any use, so the third element reports "Column:3" in its
        // messages.
        int commandIndex = 0;
        // Lets a failure inside the labelled option loop stop this outer loop too.
        boolean parsed = true;
        while (commandIterator.hasNext()) {
            String command = (String) commandIterator.next();
            ++commandIndex;

            DialogArgumentsBuilder.readResourceFlag(context, 2131886163, "true", 2131886163, "false");
            // The limit applies to the size of the whole list, not to the position. A list of 129
            // commands therefore fails on the first pass and reports Column:1.
            if (this.commandList.size() > 128) {
                this.errorMessage = "Error! Exceed App Limit: Command Item. Column:" + commandIndex;
                break;
            }

            // A blank element stops the pass at once. For example, a whitespace-only second
            // element reports Column:2.
            if (StringChecks.isBlank(command)) {
                this.errorMessage = "Error! Blank Command Item Found. Column:" + commandIndex;
                break;
            }

            // An empty parseCommandType result marks the column as undefined. It is recorded
            // without a name or an item, and lastIndex still moves past it.
            if (RecordDatabaseKt.parseCommandType(command).length() == 0) {
                this.emptyCommandColumns.add(commandIndex);
            } else {
                this.commandNames.add(StringChecks.trim(command).toString());
                this.commandLabels.add(RecordDatabaseKt.parseCommandType(command));

                // An empty basic type means the column is a mode or format command rather than an
                // item. A non-empty basic type leads to the item branch.
                if (RecordDatabaseKt.getBasicCommandType(command).length() <= 0) {
                    // The mode command is only allowed in the first column
                    if (lastIndex == 0) {
                        // Only multimode or singlemode is accepted in the first column; a format
                        // command or any other non-item name there is an error. An accepted mode
                        // command still continues to the switch below, where no case matches it.
                        commandType = StringChecks.trim(command).toString();
                        basicType = commandType.toLowerCase(Locale.ROOT);
                        KotlinIntrinsics.checkNotNullExpressionValue(basicType, "toLowerCase(...)");
                        if (KotlinIntrinsics.areEqual(basicType, "multimode")) {
                            multiMode = true;
                        } else if (DialogArgumentsBuilder.matchesLowerCase(command, Locale.ROOT, "toLowerCase(...)", "singlemode")) {
                            singleMode = true;
                        } else {
                            this.errorMessage = "Error! Identification Command. Column:" + commandIndex;
                            break;
                        }
                    }

                    // After the first column, both mode commands are errors. Each is caught by its
                    // own block with the same message.
                    if (lastIndex != 0) {
                        basicType = StringChecks.trim(command).toString().toLowerCase(Locale.ROOT);
                        KotlinIntrinsics.checkNotNullExpressionValue(basicType, "toLowerCase(...)");
                        if (KotlinIntrinsics.areEqual(basicType, "multimode")) {
                            this.errorMessage = "Error! Identification Command. Column:" + commandIndex;
                            break;
                        }
                    }

                    if (lastIndex != 0) {
                        basicType = StringChecks.trim(command).toString().toLowerCase(Locale.ROOT);
                        KotlinIntrinsics.checkNotNullExpressionValue(basicType, "toLowerCase(...)");
                        if (KotlinIntrinsics.areEqual(basicType, "singlemode")) {
                            this.errorMessage = "Error! Identification Command. Column:" + commandIndex;
                            break;
                        }
                    }

                    // Format commands change the style applied to the following items
                    basicType = StringChecks.trim(command).toString().toLowerCase(Locale.ROOT);
                    KotlinIntrinsics.checkNotNullExpressionValue(basicType, "toLowerCase(...)");
                    // Cases are matched against the trimmed, lower-cased command, so
                    // "LabelColorRed " and "labelcolorred" both set curLabelColor to
                    // LabelColorRed. Each case writes one running value, except resetformat which
                    // writes four. Case order has no effect because every case ends in break.
                    switch (basicType) {
                        case "backgroundcoloraliceblue":
                            curBackgroundColor = "BackgroundColorAliceBlue";
                            break;
                        case "backgroundcolorantiquewhite":
                            curBackgroundColor = "BackgroundColorAntiqueWhite";
                            break;
                        case "labelsizelarge":
                            curLabelSize = "LabelSizeLarge";
                            break;
                        case "labelsizesmall":
                            curLabelSize = "LabelSizeSmall";
                            break;
                        case "labelcolormediumvioletred":
                            curLabelColor = "LabelColorMediumVioletRed";
                            break;
                        case "labelcolorforestgreen":
                            curLabelColor = "LabelColorForestGreen";
                            break;
                        case "labelcolorchocolate":
                            curLabelColor = "LabelColorChocolate";
                            break;
                        case "labelcolorspringgreen":
                            curLabelColor = "LabelColorSpringGreen";
                            break;
                        case "backgroundcolorskyblue":
                            curBackgroundColor = "BackgroundColorSkyBlue";
                            break;
                        case "labelcolormediumseagreen":
                            curLabelColor = "LabelColorMediumSeaGreen";
                            break;
                        case "labelcolordarkorange":
                            curLabelColor = "LabelColorDarkOrange";
                            break;
                        case "labelcolordarkorchid":
                            curLabelColor = "LabelColorDarkOrchid";
                            break;
                        case "backgroundcolorblanchedalmond":
                            curBackgroundColor = "BackgroundColorBlanchedAlmond";
                            break;
                        case "backgroundcolorgainsboro":
                            curBackgroundColor = "BackgroundColorGainsboro";
                            break;
                        case "labelcoloryellowgreen":
                            curLabelColor = "LabelColorYellowGreen";
                            break;
                        case "labelcolordarkviolet":
                            curLabelColor = "LabelColorDarkViolet";
                            break;
                        case "labelcolorsteelblue":
                            curLabelColor = "LabelColorSteelBlue";
                            break;
                        case "backgroundcolornavajowhite":
                            curBackgroundColor = "BackgroundColorNavajoWhite";
                            break;
                        case "backgroundcolormediumslateblue":
                            curBackgroundColor = "BackgroundColorMediumSlateBlue";
                            break;
                        case "labelcolorlawngreen":
                            curLabelColor = "LabelColorLawnGreen";
                            break;
                        case "labelcolorslategray":
                            curLabelColor = "LabelColorSlateGray";
                            break;
                        case "labelcolordarkolivegreen":
                            curLabelColor = "LabelColorDarkOliveGreen";
                            break;
                        case "labelcolorfuchsia":
                            curLabelColor = "LabelColorFuchsia";
                            break;
                        case "backgroundcolormediumaquamarine":
                            curBackgroundColor = "BackgroundColorMediumAquamarine";
                            break;
                        case "backgroundcolorburlywood":
                            curBackgroundColor = "BackgroundColorBurlywood";
                            break;
                        case "labelcolorsaddlebrown":
                            curLabelColor = "LabelColorSaddleBrown";
                            break;
                        case "backgroundcolordarkkhaki":
                            curBackgroundColor = "BackgroundColorDarkKhaki";
                            break;
                        case "labelcolordarkslateblue":
                            curLabelColor = "LabelColorDarkSlateBlue";
                            break;
                        case "labelcolordarkslategray":
                            curLabelColor = "LabelColorDarkSlateGray";
                            break;
                        case "backgroundcolorpeachpuff":
                            curBackgroundColor = "BackgroundColorPeachPuff";
                            break;
                        case "labelcolordeepskyblue":
                            curLabelColor = "LabelColorDeepSkyBlue";
                            break;
                        case "backgroundcolordarksalmon":
                            curBackgroundColor = "BackgroundColorDarkSalmon";
                            break;
                        case "labelcolororangered":
                            curLabelColor = "LabelColorOrangeRed";
                            break;
                        case "backgroundcoloroldlace":
                            curBackgroundColor = "BackgroundColorOldLace";
                            break;
                        case "backgroundcolordeeppink":
                            curBackgroundColor = "BackgroundColorDeepPink";
                            break;
                        case "backgroundcolorthistle":
                            curBackgroundColor = "BackgroundColorThistle";
                            break;
                        case "labelcolorlimegreen":
                            curLabelColor = "LabelColorLimeGreen";
                            break;
                        case "backgroundcolordarkseagreen":
                            curBackgroundColor = "BackgroundColorDarkSeaGreen";
                            break;
                        case "backgroundcolorpowderblue":
                            curBackgroundColor = "BackgroundColorPowderBlue";
                            break;
                        case "backgroundcolorrosybrown":
                            curBackgroundColor = "BackgroundColorRosyBrown";
                            break;
                        case "backgroundcolorseashell":
                            curBackgroundColor = "BackgroundColorSeashell";
                            break;
                        case "backgroundcolorlightskyblue":
                            curBackgroundColor = "BackgroundColorLightSkyBlue";
                            break;
                        case "backgroundcolorazure":
                            curBackgroundColor = "BackgroundColorAzure";
                            break;
                        case "backgroundcolorbeige":
                            curBackgroundColor = "BackgroundColorBeige";
                            break;
                        case "backgroundcolorcoral":
                            curBackgroundColor = "BackgroundColorCoral";
                            break;
                        case "backgroundcolortan":
                            curBackgroundColor = "BackgroundColorTan";
                            break;
                        case "backgroundcolorivory":
                            curBackgroundColor = "BackgroundColorIvory";
                            break;
                        case "backgroundcolorkhaki":
                            curBackgroundColor = "BackgroundColorKhaki";
                            break;
                        case "backgroundcolorlinen":
                            curBackgroundColor = "BackgroundColorLinen";
                            break;
                        case "backgroundcolorwheat":
                            curBackgroundColor = "BackgroundColorWheat";
                            break;
                        case "backgroundcolorwhite":
                            curBackgroundColor = "BackgroundColorWhite";
                            break;
                        case "labelstylebold":
                            curLabelStyle = "LabelStyleBold";
                            break;
                        case "backgroundcolorroyalblue":
                            curBackgroundColor = "BackgroundColorRoyalBlue";
                            break;
                        case "labelcoloraqua":
                            curLabelColor = "LabelColorAqua";
                            break;
                        case "labelcolorblue":
                            curLabelColor = "LabelColorBlue";
                            break;
                        case "labelcolorcyan":
                            curLabelColor = "LabelColorCyan";
                            break;
                        case "labelcolorgold":
                            curLabelColor = "LabelColorGold";
                            break;
                        case "labelcolorgray":
                            curLabelColor = "LabelColorGray";
                            break;
                        case "labelcolorlime":
                            curLabelColor = "LabelColorLime";
                            break;
                        case "labelcolornavy":
                            curLabelColor = "LabelColorNavy";
                            break;
                        case "labelcolorteal":
                            curLabelColor = "LabelColorTeal";
                            break;
                        case "backgroundcolorlightcoral":
                            curBackgroundColor = "BackgroundColorLightCoral";
                            break;
                        case "backgroundcolorlightgreen":
                            curBackgroundColor = "BackgroundColorLightGreen";
                            break;
                        case "backgroundcolorlightgoldenrodyellow":
                            curBackgroundColor = "BackgroundColorLightGoldenrodYellow";
                            break;
                        // Restores the four style defaults but leaves a pending page break in
                        // place.
                        case "resetformat":
                            curLabelSize = "LabelSizeMedium";
                            curLabelColor = "LabelColorBlack";
                            curLabelStyle = "LabelStyleNormal";
                            curBackgroundColor = "BackgroundColorWhite";
                            break;
                        case "labelcolorblack":
                            curLabelColor = "LabelColorBlack";
                            break;
                        case "labelcolorbrown":
                            curLabelColor = "LabelColorBrown";
                            break;
                        case "labelcolorgreen":
                            curLabelColor = "LabelColorGreen";
                            break;
                        case "backgroundcolorcornflowerblue":
                            curBackgroundColor = "BackgroundColorCornflowerBlue";
                            break;
                        case "labelcolorolive":
                            curLabelColor = "LabelColorOlive";
                            break;
                        case "labelcolordarkgreen":
                            curLabelColor = "LabelColorDarkGreen";
                            break;
                        case "backgroundcolorindianred":
                            curBackgroundColor = "BackgroundColorIndianRed";
                            break;
                        case "labelcolormagenta":
                            curLabelColor = "LabelColorMagenta";
                            break;
                        case "backgroundcolordarkgray":
                            curBackgroundColor = "BackgroundColorDarkGray";
                            break;
                        case "labelcolorolivedrab":
                            curLabelColor = "LabelColorOliveDrab";
                            break;
                        case "backgroundcolorsandybrown":
                            curBackgroundColor = "BackgroundColorSandyBrown";
                            break;
                        case "labelcolorcrimson":
                            curLabelColor = "LabelColorCrimson";
                            break;
                        case "backgroundcolorwhitesmoke":
                            curBackgroundColor = "BackgroundColorWhiteSmoke";
                            break;
                        case "backgroundcolorpalevioletred":
                            curBackgroundColor = "BackgroundColorPaleVioletRed";
                            break;
                        case "labelcolordarkmagenta":
                            curLabelColor = "LabelColorDarkMagenta";
                            break;
                        case "labelcolorgoldenrod":
                            curLabelColor = "LabelColorGoldenrod";
                            break;
                        case "backgroundcolorghostwhite":
                            curBackgroundColor = "BackgroundColorGhostWhite";
                            break;
                        case "labelstyleitalic":
                            curLabelStyle = "LabelStyleItalic";
                            break;
                        case "labelcolordarkred":
                            curLabelColor = "LabelColorDarkRed";
                            break;
                        case "backgroundcolorpalegoldenrod":
                            curBackgroundColor = "BackgroundColorPaleGoldenrod";
                            break;
                        case "labelcolorseagreen":
                            curLabelColor = "LabelColorSeaGreen";
                            break;
                        case "backgroundcolorturquoise":
                            curBackgroundColor = "BackgroundColorTurquoise";
                            break;
                        case "labelstylenormal":
                            curLabelStyle = "LabelStyleNormal";
                            break;
                        case "labelcolordarkgoldenrod":
                            curLabelColor = "LabelColorDarkGoldenrod";
                            break;
                        case "labelcolordimgray":
                            curLabelColor = "LabelColorDimGray";
                            break;
                        case "backgroundcolorblueviolet":
                            curBackgroundColor = "BackgroundColorBlueViolet";
                            break;
                        case "backgroundcolorbisque":
                            curBackgroundColor = "BackgroundColorBisque";
                            break;
                        case "backgroundcolorlightsteelblue":
                            curBackgroundColor = "BackgroundColorLightSteelBlue";
                            break;
                        // Only marks the next item, so several pagebreak commands before one item
                        // still give that item a single break.
                        case "pagebreak":
                            curPageBreak = "PageBreak";
                            break;
                        case "backgroundcolorperu":
                            curBackgroundColor = "BackgroundColorPeru";
                            break;
                        case "backgroundcolorpink":
                            curBackgroundColor = "BackgroundColorPink";
                            break;
                        case "backgroundcolorplum":
                            curBackgroundColor = "BackgroundColorPlum";
                            break;
                        case "backgroundcolorsnow":
                            curBackgroundColor = "BackgroundColorSnow";
                            break;
                        case "backgroundcolorlightslategray":
                            curBackgroundColor = "BackgroundColorLightSlateGray";
                            break;
                        case "backgroundcolordodgerblue":
                            curBackgroundColor = "BackgroundColorDodgerBlue";
                            break;
                        case "backgroundcoloraquamarine":
                            curBackgroundColor = "BackgroundColorAquamarine";
                            break;
                        case "labelcolorchartreuse":
                            curLabelColor = "LabelColorChartreuse";
                            break;
                        case "labelcolorlightseagreen":
                            curLabelColor = "LabelColorLightSeaGreen";
                            break;
                        case "backgroundcolorlavender":
                            curBackgroundColor = "BackgroundColorLavender";
                            break;
                        case "backgroundcolororchid":
                            curBackgroundColor = "BackgroundColorOrchid";
                            break;
                        case "backgroundcolorlightblue":
                            curBackgroundColor = "BackgroundColorLightBlue";
                            break;
                        case "backgroundcolorlightcyan":
                            curBackgroundColor = "BackgroundColorLightCyan";
                            break;
                        case "backgroundcolorlightgray":
                            curBackgroundColor = "BackgroundColorLightGray";
                            break;
                        case "backgroundcolorlightpink":
                            curBackgroundColor = "BackgroundColorLightPink";
                            break;
                        case "backgroundcolorsalmon":
                            curBackgroundColor = "BackgroundColorSalmon";
                            break;
                        case "backgroundcolorhotpink":
                            curBackgroundColor = "BackgroundColorHotPink";
                            break;
                        case "backgroundcolorsilver":
                            curBackgroundColor = "BackgroundColorSilver";
                            break;
                        case "labelcolorfirebrick":
                            curLabelColor = "LabelColorFirebrick";
                            break;
                        case "backgroundcolortomato":
                            curBackgroundColor = "BackgroundColorTomato";
                            break;
                        case "labelcolorred":
                            curLabelColor = "LabelColorRed";
                            break;
                        case "labelcolormediumspringgreen":
                            curLabelColor = "LabelColorMediumSpringGreen";
                            break;
                        case "labelcolordarkblue":
                            curLabelColor = "LabelColorDarkBlue";
                            break;
                        case "labelcolordarkcyan":
                            curLabelColor = "LabelColorDarkCyan";
                            break;
                        case "labelsizemedium":
                            curLabelSize = "LabelSizeMedium";
                            break;
                        case "backgroundcolorviolet":
                            curBackgroundColor = "BackgroundColorViolet";
                            break;
                        case "backgroundcolorpapayawhip":
                            curBackgroundColor = "BackgroundColorPapayaWhip";
                            break;
                        case "backgroundcolorlightsalmon":
                            curBackgroundColor = "BackgroundColorLightSalmon";
                            break;
                        case "backgroundcolormediumturquoise":
                            curBackgroundColor = "BackgroundColorMediumTurquoise";
                            break;
                        case "backgroundcolorpalegreen":
                            curBackgroundColor = "BackgroundColorPaleGreen";
                            break;
                        case "backgroundcolorlightyellow":
                            curBackgroundColor = "BackgroundColorLightYellow";
                            break;
                        case "backgroundcolormintcream":
                            curBackgroundColor = "BackgroundColorMintCream";
                            break;
                        case "labelcolorindigo":
                            curLabelColor = "LabelColorIndigo";
                            break;
                        case "backgroundcolorslateblue":
                            curBackgroundColor = "BackgroundColorSlateBlue";
                            break;
                        case "labelsizexlarge":
                            curLabelSize = "LabelSizeXlarge";
                            break;
                        case "backgroundcolormediumorchid":
                            curBackgroundColor = "BackgroundColorMediumOrchid";
                            break;
                        case "backgroundcolorpaleturquoise":
                            curBackgroundColor = "BackgroundColorPaleTurquoise";
                            break;
                        case "labelcolormidnightblue":
                            curLabelColor = "LabelColorMidnightBlue";
                            break;
                        case "backgroundcolormediumpurple":
                            curBackgroundColor = "BackgroundColorMediumPurple";
                            break;
                        case "labelcolormediumblue":
                            curLabelColor = "LabelColorMediumBlue";
                            break;
                        case "labelcolormaroon":
                            curLabelColor = "LabelColorMaroon";
                            break;
                        case "backgroundcolormistyrose":
                            curBackgroundColor = "BackgroundColorMistyRose";
                            break;
                        case "labelcolordarkturquoise":
                            curLabelColor = "LabelColorDarkTurquoise";
                            break;
                        case "backgroundcolormoccasin":
                            curBackgroundColor = "BackgroundColorMoccasin";
                            break;
                        case "labelcolororange":
                            curLabelColor = "LabelColorOrange";
                            break;
                        case "backgroundcolorlavenderblush":
                            curBackgroundColor = "BackgroundColorLavenderBlush";
                            break;
                        case "backgroundcolorfloralwhite":
                            curBackgroundColor = "BackgroundColorFloralWhite";
                            break;
                        case "labelcolorpurple":
                            curLabelColor = "LabelColorPurple";
                            break;
                        case "labelcolorcadetblue":
                            curLabelColor = "LabelColorCadetBlue";
                            break;
                        case "backgroundcolorgreenyellow":
                            curBackgroundColor = "BackgroundColorGreenYellow";
                            break;
                        case "labelcolorsienna":
                            curLabelColor = "LabelColorSienna";
                            break;
                        case "backgroundcolorcornsilk":
                            curBackgroundColor = "BackgroundColorCornsilk";
                            break;
                        case "backgroundcolorhoneydew":
                            curBackgroundColor = "BackgroundColorHoneydew";
                            break;
                        case "backgroundcolorlemonchiffon":
                            curBackgroundColor = "BackgroundColorLemonChiffon";
                            break;
                        case "labelcoloryellow":
                            curLabelColor = "LabelColorYellow";
                            break;
                        // Unmatched names, including an accepted mode command, leave the
                        // formatting unchanged without an error; they still appear in
                        // commandNames.
                        default:
                            break;
                    }
                } else {
                    // From here, each item that passes its checks adds exactly one entry to every
                    // item list, which keeps them index-aligned.
                    this.itemColumns.add(String.valueOf(commandIndex));
                    this.itemTypes.add(RecordDatabaseKt.getBasicCommandType(command));
                    // One text item anywhere is enough to pass the check after the loop.
                    if (RecordDatabaseKt.isTextCommand(command)) {
                        foundInputCommand = true;
                    }

                    // The argument is the text between the first "(" and the final character
                    this.itemArguments.add(StringChecks.trim(command).toString().substring(StringChecks.indexOf(StringChecks.trim(command).toString(), "(", 0, 6) + 1, StringChecks.trim(command).toString().length() - 1));
                    // Each Map increments mapCount and the fifth Map stops parsing. The lower,
                    // resource-dependent warning limit is checked only after the loop.
                    if (KotlinIntrinsics.areEqual(CollectionsKt.last(this.itemTypes), "Map")) {
                        ++this.mapCount;
                        DialogArgumentsBuilder.readResourceFlag(context, 2131886163, "true", 2131886163, "false");
                        if (this.mapCount > 4) {
                            this.errorMessage = "Error! Exceed App Limit: Map(Label). Column:" + commandIndex;
                            break;
                        }
                    }

                    if (KotlinIntrinsics.areEqual(CollectionsKt.last(this.itemTypes), "List") || KotlinIntrinsics.areEqual(CollectionsKt.last(this.itemTypes), "SubList")) {
                        // Spaces are normalised before any separator test. A blank argument, or
                        // one containing "|||", is rejected before the caption split.
                        String allParam = RecordDatabaseKt.normalizeSpaces((String) CollectionsKt.last(this.itemArguments));
                        if (StringChecks.isBlank(allParam)) {
                            this.errorMessage = "Error! Argument Error. Column:" + commandIndex;
                            break;
                        }
                        if (StringChecks.contains(allParam, "|||")) {
                            this.errorMessage = "Error! Argument Error. Column:" + commandIndex;
                            break;
                        }

                        // An optional caption precedes "||", the options follow it
                        String printParam;
                        if (StringChecks.contains(allParam, "||")) {
                            // With "Color||Red|Blue", splitIndex is 5, printParam is "Color", and
                            // allParam becomes the text after the two separator characters,
                            // "Red|Blue". Without "||" the caption is empty and the whole argument
                            // is the option list.
                            int splitIndex = StringChecks.indexOf(allParam, "||", 0, 6);
                            printParam = StringChecks.take(allParam, splitIndex);
                            allParam = allParam.substring(printParam.length() + 2);
                            KotlinIntrinsics.checkNotNullExpressionValue(allParam, "substring(...)");
                        } else {
                            printParam = "";
                        }

                        // An empty caption makes the type name itself, "List" or "SubList", the
                        // display value.
                        if (StringChecks.isBlank(printParam)) {
                            this.itemValues.add(CollectionsKt.last(this.itemTypes));
                        } else {
                            commandType = StringChecks.trim(printParam).toString();
                            this.itemValues.add(commandType);
                        }

                        commandType = allParam;
                        // Rejects a caption with no options, such as "Color||".
                        if (StringChecks.isBlank(commandType)) {
                            this.errorMessage = "Error! Argument Error. Column:" + commandIndex;
                            break;
                        }

                        // Only one "||" is allowed, so "A||b||c" stops parsing here.
                        if (StringChecks.contains(allParam, "||")) {
                            this.errorMessage = "Error! Argument Error. Column:" + commandIndex;
                            break;
                        }

                        // Both branches create an empty listOptions entry for this column. A
                        // SubList also gets its own subListOptions entry, and its listOptions
                        // entry is filled later with the preceding List's options.
                        if (KotlinIntrinsics.areEqual(CollectionsKt.last(this.itemTypes), "List")) {
                            this.listOptions.put(commandIndex, new ArrayList());
                        } else {
                            this.listOptions.put(commandIndex, new ArrayList());
                            this.subListOptions.put(commandIndex, new ArrayList());
                        }

                        parsed = true;
                        // Splitting "Red|Blue" gives "Red" and "Blue", and each option is trimmed
                        // before it is stored.
                        Iterator subIterator = ((List) StringChecks.split(allParam, new String[]{"|"})).iterator();

                        // The nested loops end only through break parseOptions: either the options
                        // run out, or a blank option clears parsed so the main loop can stop too.
                        parseOptions:
                        while (true) {
                            while (true) {
                                if (!subIterator.hasNext()) {
                                    break parseOptions;
                                }

                                String subItem = (String) subIterator.next();
                                // A whitespace-only option such as the middle one in "Red| |Blue"
                                // is an error.
                                if (StringChecks.isBlank(subItem)) {
                                    this.errorMessage = "Error! Argument Error. Column:" + commandIndex;
                                    parsed = false;
                                    break parseOptions;
                                }

                                // The map entries were created just above, so the null checks do
                                // not skip the add.
                                if (KotlinIntrinsics.areEqual(CollectionsKt.last(this.itemTypes), "List")) {
                                    subListItems = (List) this.listOptions.get(commandIndex);
                                    if (subListItems != null) {
                                        subListItems.add(StringChecks.trim(subItem).toString());
                                    }
                                } else {
                                    subListItems = (List) this.subListOptions.get(commandIndex);
                                    if (subListItems != null) {
                                        subListItems.add(StringChecks.trim(subItem).toString());
                                    }
                                }
                            }
                        }

                        if (!parsed) {
                            break;
                        }

                        // SubList branch: it needs an earlier List, counts towards that List's
                        // SubList limit, and must have the same number of options.
                        if (!KotlinIntrinsics.areEqual(CollectionsKt.last(this.itemTypes), "List")) {
                            // lastListColumn is set only by a List that passed all its checks, so
                            // a SubList after a failed or absent List cannot get this far.
                            if (lastListColumn == 0) {
                                this.errorMessage = "Error! No List Found Before SubList. Column:" + commandIndex;
                                break;
                            }

                            // Counted per List: the 17th SubList after the same List is an error,
                            // and the next List resets the count to 0.
                            ++this.subListCount;
                            DialogArgumentsBuilder.readResourceFlag(context, 2131886163, "true", 2131886163, "false");
                            if (this.subListCount > 16) {
                                this.errorMessage = "Error! Too Much SubList. Column:" + commandIndex;
                                break;
                            }

                            // A SubList shares the options of the preceding List
                            subListItems = (List) this.listOptions.get(commandIndex);
                            // The SubList's listOptions entry receives a copy of the last accepted
                            // List's options, so both counts are available for the size check
                            // below.
                            if (subListItems != null) {
                                List listItems = (List) this.listOptions.get(lastListColumn);
                                KotlinIntrinsics.checkNotNull(listItems);
                                subListItems.addAll((Collection) listItems);
                            }

                            List listItemsAtColumn = (List) this.listOptions.get(commandIndex);
                            // Sizes are compared as boxed values. For List "a|b|c" followed by
                            // SubList "x|y", 3 and 2 differ and parsing stops with a size
                            // mismatch.
                            Integer listSize = listItemsAtColumn != null ? Integer.valueOf(listItemsAtColumn.size()) : null;
                            List subOptions = (List) this.subListOptions.get(commandIndex);
                            Object subSize = null;
                            if (subOptions != null) {
                                subSize = subOptions.size();
                            }

                            if (!KotlinIntrinsics.areEqual(listSize, subSize)) {
                                this.errorMessage = "Error! Size Mismatch: List - SubList. Column:" + commandIndex;
                                break;
                            }
                        } else {
                            // A List starts a new group, so later SubLists are counted and sized
                            // against this List.
                            this.subListCount = 0;
                            subListItems = (List) this.listOptions.get(commandIndex);
                            KotlinIntrinsics.checkNotNull(subListItems);
                            DialogArgumentsBuilder.readResourceFlag(context, 2131886163, "true", 2131886163, "false");
                            // Up to 128 options are accepted; the 129th stops parsing.
                            if (subListItems.size() > 128) {
                                this.errorMessage = "Error! Exceed App Limit: List(Options). Column:" + commandIndex;
                                break;
                            }

                            // Keeps the largest List size for the soft option limit checked after
                            // the loop.
                            maxOptionCount = Math.max(maxOptionCount, ((List) this.listOptions.get(commandIndex)).size());
                            // distinct keeps the first occurrence of each option in order, so the
                            // two lists are equal only without duplicates. "a|b|a" gives [a, b],
                            // which differs from [a, b, a].
                            if (!KotlinIntrinsics.areEqual(this.listOptions.get(commandIndex), CollectionsKt.distinct((List) this.listOptions.get(commandIndex)))) {
                                this.errorMessage = "Error! Duplicate Options In List. Column:" + commandIndex;
                                break;
                            }

                            // Updated only after every check has passed, so later SubLists refer
                            // to a valid List.
                            lastListColumn = commandIndex;
                        }
                    } else if (KotlinIntrinsics.areEqual(CollectionsKt.last(this.itemTypes), "Figure")) {
                        // The trimmed argument, without space normalising, is the Figure's value
                        // and is checked as a file name.
                        this.itemValues.add(StringChecks.trim((String) CollectionsKt.last(this.itemArguments)).toString());

                        if (StringChecks.isBlank((CharSequence) CollectionsKt.last(this.itemValues))) {
                            this.errorMessage = "Error! Argument Error. Column:" + commandIndex;
                            break;
                        }

                        // The last four characters, lower-cased, must be ".jpg" or ".png".
                        // "photo.PNG" passes, while "photo.jpeg" ends in "jpeg" and is rejected.
                        commandType = StringChecks.takeLast((String) CollectionsKt.last(this.itemValues), 4);
                        basicType = commandType.toLowerCase(Locale.ROOT);
                        KotlinIntrinsics.checkNotNullExpressionValue(basicType, "toLowerCase(...)");
                        if (!KotlinIntrinsics.areEqual(basicType, ".jpg")) {
                            commandType = StringChecks.takeLast((String) CollectionsKt.last(this.itemValues), 4);
                            basicType = commandType.toLowerCase(Locale.ROOT);
                            KotlinIntrinsics.checkNotNullExpressionValue(basicType, "toLowerCase(...)");
                            if (!KotlinIntrinsics.areEqual(basicType, ".png")) {
                                this.errorMessage = "Error! Figure File Must Be JPG/PNG. Column:" + commandIndex;
                                break;
                            }
                        }
                    } else if (KotlinIntrinsics.areEqual(CollectionsKt.last(this.itemTypes), "Caption") && StringChecks.isBlank((CharSequence) CollectionsKt.last(this.itemArguments))) {
                        this.itemValues.add(" ");
                    } else if (!KotlinIntrinsics.areEqual(CollectionsKt.last(this.itemTypes), "Caption") && StringChecks.isBlank((CharSequence) CollectionsKt.last(this.itemArguments))) {
                        this.itemValues.add(CollectionsKt.last(this.itemTypes));
                    } else {
                        this.itemValues.add(RecordDatabaseKt.normalizeSpaces((String) CollectionsKt.last(this.itemArguments)));
                    }

                    // Each item takes a snapshot of the formatting in effect at its column; later
                    // format commands do not change earlier items.
                    this.labelSizes.add(curLabelSize);
                    this.labelStyles.add(curLabelStyle);
                    this.labelColors.add(curLabelColor);
                    this.backgroundColors.add(curBackgroundColor);
                    // The first item never carries a page break, so a pagebreak before any item is
                    // discarded. For item, pagebreak, item, pageBreaks becomes ["", "PageBreak"].
                    if (this.itemColumns.size() == 1) {
                        this.pageBreaks.add("");
                    } else {
                        this.pageBreaks.add(curPageBreak);
                    }

                    // Clearing here limits each pagebreak command to the single item that follows
                    // it.
                    curPageBreak = "";
                }
            }
            // Skipped on every error break, but reached for undefined, mode, format and item
            // columns alike.
            lastIndex = commandIndex;
        }

        // Runs only when no earlier error exists. An empty command list also ends here, because
        // the loop never runs.
        if (this.errorMessage.length() == 0 && !foundInputCommand) {
            this.errorMessage = "Error! No Input Command Found.";
        }

        // An empty list already has an error from the check above, so last is never called on an
        // empty list. A trailing format command such as labelstylebold fails this check.
        if (this.errorMessage.length() == 0 && RecordDatabaseKt.getBasicCommandType(StringChecks.trim((String) CollectionsKt.last(this.commandList)).toString()).length() == 0) {
            this.errorMessage = "Error! No Input/Display Command On Last.";
        }

        // The resource flag selects the lower warning limits
        int maxItemCount = (KotlinIntrinsics.areEqual(context.getResources().getString(2131886163), "true") ? 16 : 128);
        String warning;
        // The limits are checked in turn and only the first one exceeded is kept. These checks run
        // even when errorMessage is already set. With the flag "true", 17 named commands,
        // including format commands, give the command-item warning.
        if (commandNames.size() > maxItemCount) {
            hasWarning = true;
            warning = "Warning! Exceed Limit: Command Item.";
            this.warningMessage = warning;
        } else {
            // With the flag "true", two Maps already warn. Otherwise the limit equals the error
            // limit, which parsing has already enforced.
            int maxMapCount = (KotlinIntrinsics.areEqual(context.getResources().getString(2131886163), "true") ? 1 : 4);
            if (mapCount > maxMapCount) {
                hasWarning = true;
                warning = "Warning! Exceed Limit: Map(Label).";
                this.warningMessage = warning;
            } else {
                // Compared with the largest List only. With the flag "true", a List of 5 options
                // warns even though it parsed without error.
                int maxListCount = (KotlinIntrinsics.areEqual(context.getResources().getString(2131886163), "true") ? 4 : 128);
                if (maxOptionCount > maxListCount) {
                    hasWarning = true;
                    warning = "Warning! Exceed Limit: List(Options).";
                    this.warningMessage = warning;
                } else if (!emptyCommandColumns.isEmpty()) {
                    warning = "Warning! Undefined Command Item Found.";
                    this.warningMessage = warning;
                }
            }
        }
    }
}
