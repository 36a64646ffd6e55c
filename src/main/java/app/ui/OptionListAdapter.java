/*
 * Shows each string of an array as a single text row and greys out and disables rows by their
 * text, using the limit and remaining counts, per-option Boolean flags and the currently chosen
 * label and background values given to the constructor. getView dispatches on the row text, and
 * any text it does not recognise stays enabled. Label and background style rows require limit
 * below remaining minus one, element rows require limit below remaining, and the two mode rows are
 * enabled only while limit is zero. All fields are final, so each row's state follows from the
 * constructor arguments alone.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import host.ElementSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OptionListAdapter extends ArrayAdapter {
    /**
     * A limit of 0 disables every checked row except SingleMode and MultiMode, which are disabled
     * for any other limit.
     */
    public final int limit;
    public final int remaining;
    /**
     * Each Boolean flag disables its option only when it equals Boolean.FALSE; because the checks
     * compare against FALSE with Intrinsics.areEqual, a null flag behaves like true.
     */
    public final Boolean mapLabelFlag;
    /**
     * A null list leaves SubList(Values) eligible, while an empty list disables it.
     */
    public final ArrayList subListValues;
    public final Boolean subListFlag;
    public final Boolean labelSizeFlag;
    /**
     * Each current-value string disables the option whose name ends in the same value, so a
     * labelSize of Large shows LabelSizeLarge faded while the other sizes depend only on the
     * counts and flag.
     */
    public final String labelSize;
    public final Boolean labelStyleFlag;
    public final String labelStyle;
    public final Boolean labelColorFlag;
    public final String labelColor;
    public final Boolean backgroundFlag;
    public final String backgroundColor;
    public final Boolean resetFlag;
    public final Boolean pageBreakFlag;
    public final int layoutResId;
    public final String[] items;

    public OptionListAdapter(
        int limit, int remaining, Boolean mapLabelFlag, ArrayList subListValues, Boolean subListFlag, 
        Boolean labelSizeFlag, String labelSize, Boolean labelStyleFlag, String labelStyle, Boolean labelColorFlag, 
        String labelColor, Boolean backgroundFlag, String backgroundColor, Boolean resetFlag, Boolean pageBreakFlag, 
        ElementSource elementSource, String[] items) {
        // The base adapter receives the same array and layout that getView uses, so the row count
        // is items.length.
        super(elementSource, android.R.layout.simple_list_item_1, items);
        this.limit = limit;
        this.remaining = remaining;
        this.mapLabelFlag = mapLabelFlag;
        this.subListValues = subListValues;
        this.subListFlag = subListFlag;
        this.labelSizeFlag = labelSizeFlag;
        this.labelSize = labelSize;
        this.labelStyleFlag = labelStyleFlag;
        this.labelStyle = labelStyle;
        this.labelColorFlag = labelColorFlag;
        this.labelColor = labelColor;
        this.backgroundFlag = backgroundFlag;
        this.backgroundColor = backgroundColor;
        this.resetFlag = resetFlag;
        this.pageBreakFlag = pageBreakFlag;
        this.layoutResId = android.R.layout.simple_list_item_1;
        this.items = items;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A fresh row is inflated on every call and the passed view is not reused, so enabled
        // state and alpha set for one position never carry over to another; position must be a
        // valid index into items.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(this.layoutResId, null).findViewById(android.R.id.text1);
        textView.setText(this.items[position]);
        textView.setTextDirection(5);
        
        // Each case confirms the exact text with equals before acting; a text that matches no
        // case, or matches a case's hash but not its string, is returned enabled and at full
        // alpha.
        String itemText = textView.getText().toString();
        switch (itemText.hashCode()) {
            case -2064019166:
                if (!itemText.equals("LabelColorRed")) return textView;
                // Red stays enabled only if all four conditions hold; for example limit 3 with
                // remaining 5 passes 3 < 4, while limit 4 with remaining 5 fails 4 < 4 and
                // disables it, as does labelColorFlag FALSE or labelColor already Red.
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelColorFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelColor, "Red")) {
                    return textView;
                }
                // Disabling always pairs setEnabled(false) with alpha 0.25 so the row looks faded;
                // every disabling branch below uses the same pair.
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case -1660169182:
                if (!itemText.equals("BackgroundColorLightGreen")) return textView;
                // Background rows use backgroundFlag and backgroundColor in place of the label
                // colour pair, with the same minus-one bound.
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.backgroundFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.backgroundColor, "LightGreen")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 1782005528:
                if (!itemText.equals("LabelSizeXlarge")) return textView;
                // Label size rows compare labelSize with the size word in their own name, here
                // Xlarge, under the same minus-one bound.
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelSizeFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelSize, "Xlarge")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case -1654047011:
                if (!itemText.equals("SubList(Values)")) return textView;
                // SubList(Values) uses the looser limit < remaining, so limit 4 with remaining 5
                // keeps it enabled where a style row would be disabled; it then also needs a null
                // or non-empty list and a flag that is not FALSE.
                if (this.limit != 0 && this.limit < this.remaining) {
                    ArrayList arrayList = this.subListValues;
                    if (arrayList == null || arrayList.size() != 0) {
                        if (!Intrinsics.areEqual(this.subListFlag, Boolean.FALSE)) {
                            return textView;
                        }
                    }
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case -1388074453:
                if (!itemText.equals("SingleMode")) return textView;
                // Mode rows reverse the rule: enabled only while limit is 0, disabled for any
                // other limit regardless of remaining, and never affected by flags.
                if (this.limit != 0) {
                    textView.setEnabled(false);
                    textView.setAlpha(0.25f);
                }
                return textView;
            case -1062288570:
                if (!itemText.equals("LabelSizeLarge")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelSizeFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelSize, "Large")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case -179137936:
                if (!itemText.equals("Time(Label)")) return textView;
                // Element rows leave the switch with break instead of returning, so they all share
                // the final count check after it.
                break;
            case 84993380:
                if (!itemText.equals("BackgroundColorLightGray")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.backgroundFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.backgroundColor, "LightGray")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 431071555:
                if (!itemText.equals("MultiLineText(Label)")) return textView;
                break;
            case 518468102:
                if (!itemText.equals("ResetFormat")) return textView;
                // ResetFormat uses the style bound but compares no current value, so only limit,
                // remaining and resetFlag decide; limit 2 with remaining 4 passes 2 < 3 and stays
                // enabled when resetFlag is null or true.
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.resetFlag, Boolean.FALSE)) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case -1433966704:
                if (!itemText.equals("PageBreak")) return textView;
                // PageBreak follows the ResetFormat rule with pageBreakFlag.
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.pageBreakFlag, Boolean.FALSE)) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 796810844:
                if (!itemText.equals("MultiMode")) return textView;
                if (this.limit != 0) {
                    textView.setEnabled(false);
                    textView.setAlpha(0.25f);
                }
                return textView;
            case 1141674145:
                if (!itemText.equals("Counter(Label)")) return textView;
                break;
            case 1460701386:
                if (!itemText.equals("LabelSizeMedium")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelSizeFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelSize, "Medium")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 1557107329:
                if (!itemText.equals("List(4 Options)")) return textView;
                break;
            case 1761336642:
                if (!itemText.equals("Video(Label)")) return textView;
                break;
            case -2061934110:
                if (!itemText.equals("DateTime(Label)")) return textView;
                break;
            case 85253239:
                if (!itemText.equals("BackgroundColorLightPink")) return textView;
                // LightPink is disabled when backgroundColor is already LightPink, even if the
                // counts and flag would otherwise allow it.
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.backgroundFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.backgroundColor, "LightPink")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 737904720:
                if (!itemText.equals("LabelColorBlack")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelColorFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelColor, "Black")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case -1788212126:
                if (!itemText.equals("Image(Label)")) return textView;
                break;
            case 312141423:
                if (!itemText.equals("Date(Label)")) return textView;
                break;
            case 322136455:
                if (!itemText.equals("Audio(Label)")) return textView;
                break;
            case 1870361947:
                if (!itemText.equals("List(1 Option)")) return textView;
                break;
            case 469846660:
                if (!itemText.equals("LabelStyleNormal")) return textView;
                // Label style rows compare labelStyle with Normal, Bold or Italic from their
                // names, using labelStyleFlag.
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelStyleFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelStyle, "Normal")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 1002828151:
                if (!itemText.equals("Caption(Label)")) return textView;
                break;
            case 1376392820:
                if (!itemText.equals("BackgroundColorWhite")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.backgroundFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.backgroundColor, "White")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case -1509011852:
                if (!itemText.equals("Number(Label)")) return textView;
                break;
            case -1722862576:
                if (!itemText.equals("Text(Label)")) return textView;
                break;
            case -440974015:
                if (!itemText.equals("Map(Label)")) return textView;
                // Map(Label) uses the element bound limit < remaining rather than the style bound,
                // and additionally needs mapLabelFlag not to be FALSE; unlike SubList(Values) no
                // list is checked.
                if (this.limit != 0 && this.limit < this.remaining) {
                    Boolean bool = this.mapLabelFlag;
                    if (!Intrinsics.areEqual(bool, Boolean.FALSE)) {
                        return textView;
                    }
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case -1055482606:
                if (!itemText.equals("LabelSizeSmall")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelSizeFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelSize, "Small")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case -1566783767:
                // Figure(File) is treated as an element row although its name has no Label suffix.
                if (!itemText.equals("Figure(File)")) return textView;
                break;
            case 84839259:
                if (!itemText.equals("BackgroundColorLightBlue")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.backgroundFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.backgroundColor, "LightBlue")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 263818082:
                if (!itemText.equals("LabelStyleBold")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelStyleFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelStyle, "Bold")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 439600114:
                if (!itemText.equals("LabelColorGray")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelColorFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelColor, "Gray")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 1753620834:
                if (!itemText.equals("List(3 Options)")) return textView;
                break;
            case 577897269:
                if (!itemText.equals("BackgroundColorLightYellow")) return textView;
                // LightYellow follows the same background rule; limit 0 disables it whatever the
                // colour or flag.
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.backgroundFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.backgroundColor, "LightYellow")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 439445993:
                if (!itemText.equals("LabelColorBlue")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelColorFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelColor, "Blue")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 330811341:
                if (!itemText.equals("LabelStyleItalic")) return textView;
                if (this.limit != 0 && this.limit < this.remaining - 1 && !Intrinsics.areEqual(this.labelStyleFlag, Boolean.FALSE) && !Intrinsics.areEqual(this.labelStyle, "Italic")) {
                    return textView;
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
                return textView;
            case 1950134339:
                if (!itemText.equals("List(2 Options)")) return textView;
                break;
            default:
                return textView;
        }
        // Element items stay enabled only while limit is non-zero and below remaining.
        if (this.limit == 0 || this.limit >= this.remaining) {
            textView.setEnabled(false);
            textView.setAlpha(0.25f);
            return textView;
        }
        return textView;
    }
}
