/*
 * Holds fixed lookup tables for font choices: a map from name to built-in Typeface, a map from
 * style name to Typeface style constant, and a list of style resource ids. All three are filled
 * once, in the static initializer, when the class is first loaded, and are never reassigned.
 */
package app.ui;

import android.graphics.Typeface;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.List;

import selvevel.inagakih.customin.R;

public abstract class FontOptions {
    public static final List fontNameIds;
    public static final Object fontStyles;
    public static final Object typefaces;

    static {
        // The maps are exposed as Object, so a reader must cast them to Map before a lookup; mapOf
        // keeps insertion order, so iteration follows the order written here.
        Object typefaceEntries = MapsKt.mapOf(new Pair("DEFAULT", Typeface.DEFAULT), new Pair("DEFAULT_BOLD", Typeface.DEFAULT_BOLD), new Pair("SERIF", Typeface.SERIF), new Pair("SANS_SERIF", Typeface.SANS_SERIF), new Pair("MONOSPACE", Typeface.MONOSPACE));
        typefaces = typefaceEntries;
        // These values are Android's Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC constants, the
        // style argument Typeface.create expects.
        Object styleEntries = MapsKt.mapOf(new Pair("NORMAL", 0), new Pair("BOLD", 1), new Pair("ITALIC", 2), new Pair("BOLD_ITALIC", 3));
        fontStyles = styleEntries;
        // The entries are not in the numeric order of their name suffixes, so a list position
        // differs from the suffix, and reordering this array changes which style each position
        // selects.
        List fontNameResourceIds = CollectionsKt.listOf(new Integer[]{R.style.FontName_23, R.style.FontName_52, R.style.FontName_01, R.style.FontName_54, R.style.FontName_30, R.style.FontName_04, R.style.FontName_25, R.style.FontName_32, R.style.FontName_37, R.style.FontName_17, R.style.FontName_53, R.style.FontName_57, R.style.FontName_63, R.style.FontName_18, R.style.FontName_48, R.style.FontName_06, R.style.FontName_33, R.style.FontName_59, R.style.FontName_05, R.style.FontName_56, R.style.FontName_50, R.style.FontName_15, R.style.FontName_11, R.style.FontName_46, R.style.FontName_47, R.style.FontName_14, R.style.FontName_26, R.style.FontName_35, R.style.FontName_12, R.style.FontName_28, R.style.FontName_34, R.style.FontName_58, R.style.FontName_41, R.style.FontName_20, R.style.FontName_62, R.style.FontName_10, R.style.FontName_61, R.style.FontName_24, R.style.FontName_07, R.style.FontName_55, R.style.FontName_44, R.style.FontName_45, R.style.FontName_09, R.style.FontName_38, R.style.FontName_02, R.style.FontName_19, R.style.FontName_60, R.style.FontName_42, R.style.FontName_40, R.style.FontName_03, R.style.FontName_31, R.style.FontName_16, R.style.FontName_21, R.style.FontName_39, R.style.FontName_51, R.style.FontName_13, R.style.FontName_27, R.style.FontName_36, R.style.FontName_43, R.style.FontName_22, R.style.FontName_29, R.style.FontName_49, R.style.FontName_08});
        fontNameIds = fontNameResourceIds;
    }
}
