/*
 * Takes one command string per invoke and folds it into shared state for a form editor. That state
 * is the current label size, style, color and background values, plus enabled flags for those
 * controls and for reset, page break, lists and maps. Format commands store their value and switch
 * off their own control and page break. Content commands switch all format controls and page break
 * back on and recompute reset from whether any format differs from the Medium, Normal, Black and
 * White defaults. List, SubList and Map commands also maintain the sub-item list and the counters
 * that cap SubList and Map entries. All state sits in holders passed to the constructor, so each
 * result depends on the order in which commands are fed in and on what earlier calls left behind.
 */
package app.ui;

import android.content.Context;

import selvevel.inagakih.customin.CreateFragment;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FormItemStateUpdater implements Function1 {

    /**
     * This class only ever sets the boolean h of each v3.i holder. The holders come from outside,
     * so whoever supplied them sees every change.
     */
    public final v3.i sizeEnabled;

    public final v3.i styleEnabled;

    public final v3.i colorEnabled;

    public final v3.i backgroundEnabled;

    public final v3.i resetEnabled;

    /**
     * These holders keep the current format value in i, as a String. Reset decisions compare them
     * against Medium, Normal, Black and White.
     */
    public final C3.c_2 sizeValue;

    public final C3.c_2 styleValue;

    public final C3.c_2 colorValue;

    public final C3.c_2 backgroundValue;

    public final v3.i pageBreakEnabled;

    /**
     * A List command replaces the contents with its parameters. No other command changes this
     * list.
     */
    public final ArrayList subItems;

    /**
     * Counts SubList commands since the last List, which resets it to 0.
     */
    public final v3.j_2 subListCount;

    public final v3.i listEnabled;

    /**
     * Used only to reach a Context for the string resource read in the SubList and Map branches.
     */
    public final CreateFragment fragment;

    /**
     * Counts Map commands. This class never resets it, so the cap applies across all commands fed
     * to this instance.
     */
    public final v3.j_2 mapCount;

    public final v3.i mapEnabled;

    public FormItemStateUpdater(
            v3.i sizeEnabled,
            v3.i styleEnabled,
            v3.i colorEnabled,
            v3.i backgroundEnabled,
            v3.i resetEnabled,
            C3.c_2 sizeValue,
            C3.c_2 styleValue,
            C3.c_2 colorValue,
            C3.c_2 backgroundValue,
            v3.i pageBreakEnabled,
            ArrayList subItems,
            v3.j_2 subListCount,
            v3.i listEnabled,
            CreateFragment fragment,
            v3.j_2 mapCount,
            v3.i mapEnabled
    ) {
        this.sizeEnabled = sizeEnabled;
        this.styleEnabled = styleEnabled;
        this.colorEnabled = colorEnabled;
        this.backgroundEnabled = backgroundEnabled;
        this.resetEnabled = resetEnabled;
        this.sizeValue = sizeValue;
        this.styleValue = styleValue;
        this.colorValue = colorValue;
        this.backgroundValue = backgroundValue;
        this.pageBreakEnabled = pageBreakEnabled;
        this.subItems = subItems;
        this.subListCount = subListCount;
        this.listEnabled = listEnabled;
        this.fragment = fragment;
        this.mapCount = mapCount;
        this.mapEnabled = mapEnabled;
    }

    /**
     * Parses the command type, applies it inside the applyCommand block, and returns Unit whatever
     * the command.
     */
    @Override
    public final Object invoke(Object value)
    {
        String command = (String) value;
        v3.f_2.e(command, "it");
        String commandType = RecordDatabaseKt.parseCommandType(command);
        int hashCode = commandType.hashCode();
        v3.i sizeEnabled = this.sizeEnabled;
        v3.i styleEnabled = this.styleEnabled;
        v3.i colorEnabled = this.colorEnabled;
        v3.i backgroundEnabled = this.backgroundEnabled;
        v3.i resetEnabled = this.resetEnabled;
        C3.c_2 sizeValue = this.sizeValue;
        C3.c_2 styleValue = this.styleValue;
        C3.c_2 colorValue = this.colorValue;
        C3.c_2 backgroundValue = this.backgroundValue;
        v3.i pageBreakEnabled = this.pageBreakEnabled;
        // Format cases and unknown types leave through break applyCommand and skip the re-enable
        // code. Content types such as Text, Date or Figure use a plain break and so reach it.
        applyCommand:
        {
            switch(hashCode)
            {
                case -2077740602:
                    if(!commandType.equals("Caption"))
                    {
                        break applyCommand;
                    }
                    break;
                case -2064019166:
                    if(!commandType.equals("LabelColorRed"))
                    {
                        break applyCommand;
                    }
                    // A non-default label color disables the color control, reset and page break.
                    // Blue and Gray behave the same way with their own values.
                    colorValue.i = "Red";
                    colorEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case -1950496919:
                    if(!commandType.equals("Number"))
                    {
                        break applyCommand;
                    }
                    break;
                case -1672483364:
                    if(!commandType.equals("Counter"))
                    {
                        break applyCommand;
                    }
                    break;
                case -1660169182:
                    if(!commandType.equals("BackgroundColorLightGreen"))
                    {
                        break applyCommand;
                    }
                    // Each light background color stores its name and disables the background
                    // control, reset and page break. LightBlue, LightGray, LightPink and
                    // LightYellow do the same.
                    backgroundValue.i = "LightGreen";
                    backgroundEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case -1433966704:
                    if(!commandType.equals("PageBreak"))
                    {
                        break applyCommand;
                    }
                    // PageBreak disables only page break. The format controls and values keep
                    // whatever earlier commands set.
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case -1388074453:
                    // SingleMode and MultiMode change no state.
                    commandType.equals("SingleMode");
                    break applyCommand;
                case -1062288570:
                    if(!commandType.equals("LabelSizeLarge"))
                    {
                        break applyCommand;
                    }
                    // Large, Small and Xlarge follow one pattern: store the size, then disable the
                    // size control, reset and page break.
                    sizeValue.i = "Large";
                    sizeEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case -1055482606:
                    if(!commandType.equals("LabelSizeSmall"))
                    {
                        break applyCommand;
                    }
                    sizeValue.i = "Small";
                    sizeEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case -568234118:
                    if(!commandType.equals("MultiLineText"))
                    {
                        break applyCommand;
                    }
                    break;
                case -204121378:
                    if(!commandType.equals("SubList"))
                    {
                        break applyCommand;
                    }
                    break;
                case 77116:
                    if(!commandType.equals("Map"))
                    {
                        break applyCommand;
                    }
                    break;
                case 2122702:
                    if(!commandType.equals("Date"))
                    {
                        break applyCommand;
                    }
                    break;
                case 2368702:
                    if(!commandType.equals("List"))
                    {
                        break applyCommand;
                    }
                    break;
                case 2603341:
                    if(!commandType.equals("Text"))
                    {
                        break applyCommand;
                    }
                    break;
                case 2606829:
                    if(!commandType.equals("Time"))
                    {
                        break applyCommand;
                    }
                    break;
                case 63613878:
                    if(!commandType.equals("Audio"))
                    {
                        break applyCommand;
                    }
                    break;
                case 70760763:
                    if(!commandType.equals("Image"))
                    {
                        break applyCommand;
                    }
                    break;
                case 82650203:
                    if(!commandType.equals("Video"))
                    {
                        break applyCommand;
                    }
                    break;
                case 84839259:
                    if(!commandType.equals("BackgroundColorLightBlue"))
                    {
                        break applyCommand;
                    }
                    backgroundValue.i = "LightBlue";
                    backgroundEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 84993380:
                    if(!commandType.equals("BackgroundColorLightGray"))
                    {
                        break applyCommand;
                    }
                    backgroundValue.i = "LightGray";
                    backgroundEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 85253239:
                    if(!commandType.equals("BackgroundColorLightPink"))
                    {
                        break applyCommand;
                    }
                    backgroundValue.i = "LightPink";
                    backgroundEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 263818082:
                    if(!commandType.equals("LabelStyleBold"))
                    {
                        break applyCommand;
                    }
                    styleValue.i = "Bold";
                    styleEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 330811341:
                    if(!commandType.equals("LabelStyleItalic"))
                    {
                        break applyCommand;
                    }
                    styleValue.i = "Italic";
                    styleEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 439445993:
                    if(!commandType.equals("LabelColorBlue"))
                    {
                        break applyCommand;
                    }
                    colorValue.i = "Blue";
                    colorEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 439600114:
                    if(!commandType.equals("LabelColorGray"))
                    {
                        break applyCommand;
                    }
                    colorValue.i = "Gray";
                    colorEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 469846660:
                    if(!commandType.equals("LabelStyleNormal"))
                    {
                        break applyCommand;
                    }
                    styleValue.i = "Normal";
                    styleEnabled.h = false;
                    // Returning a value to its default recomputes reset instead of clearing it.
                    // With size Large and the rest at defaults, LabelStyleNormal leaves
                    // resetEnabled true; with all four at defaults it becomes false.
                    resetEnabled.h = !v3.f_2.a(sizeValue.i, "Medium") || !v3.f_2.a(styleValue.i, "Normal") || !v3.f_2.a(colorValue.i, "Black")
                            || !v3.f_2.a(backgroundValue.i, "White");
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 518468102:
                    if(!commandType.equals("ResetFormat"))
                    {
                        break applyCommand;
                    }
                    // ResetFormat restores all four defaults and disables reset. It leaves the
                    // four format controls and page break as they were.
                    sizeValue.i = "Medium";
                    styleValue.i = "Normal";
                    colorValue.i = "Black";
                    backgroundValue.i = "White";
                    resetEnabled.h = false;
                    break applyCommand;
                case 577897269:
                    if(!commandType.equals("BackgroundColorLightYellow"))
                    {
                        break applyCommand;
                    }
                    backgroundValue.i = "LightYellow";
                    backgroundEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 737904720:
                    if(!commandType.equals("LabelColorBlack"))
                    {
                        break applyCommand;
                    }
                    colorValue.i = "Black";
                    colorEnabled.h = false;
                    // Black is the default color, so reset is recomputed here, the same as for
                    // LabelStyleNormal.
                    resetEnabled.h = !v3.f_2.a(sizeValue.i, "Medium") || !v3.f_2.a(styleValue.i, "Normal") || !v3.f_2.a(colorValue.i, "Black")
                            || !v3.f_2.a(backgroundValue.i, "White");
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 796810844:
                    commandType.equals("MultiMode");
                    break applyCommand;
                case 1376392820:
                    if(!commandType.equals("BackgroundColorWhite"))
                    {
                        break applyCommand;
                    }
                    backgroundValue.i = "White";
                    backgroundEnabled.h = false;
                    // White is the default background, so reset again depends on the other values.
                    // Size Small with a white background still gives true.
                    resetEnabled.h = !v3.f_2.a(sizeValue.i, "Medium") || !v3.f_2.a(styleValue.i, "Normal") || !v3.f_2.a(colorValue.i, "Black")
                            || !v3.f_2.a(backgroundValue.i, "White");
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 1460701386:
                    if(!commandType.equals("LabelSizeMedium"))
                    {
                        break applyCommand;
                    }
                    sizeValue.i = "Medium";
                    sizeEnabled.h = false;
                    // Size has just become Medium, so only style, color and background decide
                    // reset.
                    resetEnabled.h = !v3.f_2.a(styleValue.i, "Normal") || !v3.f_2.a(colorValue.i, "Black") || !v3.f_2.a(backgroundValue.i, "White");
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 1782005528:
                    if(!commandType.equals("LabelSizeXlarge"))
                    {
                        break applyCommand;
                    }
                    sizeValue.i = "Xlarge";
                    sizeEnabled.h = false;
                    resetEnabled.h = false;
                    pageBreakEnabled.h = false;
                    break applyCommand;
                case 1857393595:
                    if(!commandType.equals("DateTime"))
                    {
                        break applyCommand;
                    }
                    break;
                case 2104194820:
                    if(!commandType.equals("Figure"))
                    {
                        break applyCommand;
                    }
                    break;
                default:
                    break applyCommand;
            }

            //書式以外の項目のとき
            sizeEnabled.h = true;
            styleEnabled.h = true;
            colorEnabled.h = true;
            backgroundEnabled.h = true;
            // Reset is available only when some format differs from its default. For example,
            // background LightBlue with the other three at defaults gives true.
            resetEnabled.h = !v3.f_2.a(sizeValue.i, "Medium") || !v3.f_2.a(styleValue.i, "Normal") || !v3.f_2.a(colorValue.i, "Black")
                    || !v3.f_2.a(backgroundValue.i, "White");
            pageBreakEnabled.h = true;
            // A List replaces subItems with its parameters, restarts the SubList count at 0 and
            // enables lists again.
            boolean isList = RecordDatabaseKt.parseCommandType(command).equals("List");
            v3.j_2 subListCount = this.subListCount;
            v3.i listEnabled = this.listEnabled;
            if(isList)
            {
                ArrayList subItems = this.subItems;
                subItems.clear();
                subItems.addAll(RecordDatabaseKt.getCommandParameters(command));
                subListCount.h = 0;
                listEnabled.h = true;
            }

            boolean isSubList = RecordDatabaseKt.parseCommandType(command).equals("SubList");
            CreateFragment fragment = this.fragment;
            if(isSubList)
            {
                // Pre-increment means the count including this SubList is compared. Starting from
                // 0 after a List, the sixteenth SubList reaches 16 and disables listEnabled.
                int count = ++subListCount.h;
                Context context = fragment.P();
                v3.f_2.a(context.getResources().getString(2131886163), "true");
                v3.f_2.a(context.getResources().getString(2131886163), "false");
                if(count >= 16)
                {
                    listEnabled.h = false;
                }
            }

            if(RecordDatabaseKt.parseCommandType(command).equals("Map"))
            {
                int countValue = ++this.mapCount.h;
                Context context = fragment.P();
                // The limit is 1 when the string resource reads "true" and 4 otherwise. With limit
                // 4, mapEnabled turns false on the Map that brings mapCount to 4, which is the
                // fourth Map if the count began at 0.
                boolean isTrue = v3.f_2.a(context.getResources().getString(2131886163), "true");
                v3.f_2.a(context.getResources().getString(2131886163), "false");
                if(countValue >= (isTrue ? 1 : 4))
                {
                    this.mapEnabled.h = false;
                }
            }
        }

        // Unknown command types reach this point with nothing changed.
        return Unit.INSTANCE;
    }

}
