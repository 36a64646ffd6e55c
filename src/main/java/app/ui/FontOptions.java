package app.ui;

import android.graphics.Typeface;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.List;

/**
 * Lookup tables for font settings: typefaces by name, styles by name and font name string resource
 * ids.
 */
public abstract class FontOptions {
    public static final List fontNameIds;
    public static final Object fontStyles;
    public static final Object typefaces;

    static {
        Object typefaceEntries = MapsKt.mapOf(new Pair("DEFAULT", Typeface.DEFAULT), new Pair("DEFAULT_BOLD", Typeface.DEFAULT_BOLD), new Pair("SERIF", Typeface.SERIF), new Pair("SANS_SERIF", Typeface.SANS_SERIF), new Pair("MONOSPACE", Typeface.MONOSPACE));
        typefaces = typefaceEntries;
        // Style numbers match the Typeface constants NORMAL 0, BOLD 1, ITALIC 2 and BOLD_ITALIC 3.
        Object styleEntries = MapsKt.mapOf(new Pair("NORMAL", 0), new Pair("BOLD", 1), new Pair("ITALIC", 2), new Pair("BOLD_ITALIC", 3));
        fontStyles = styleEntries;
        // Order matters: stored indexes refer to positions in this list.
        List fontNameResourceIds = CollectionsKt.listOf(new Integer[]{2131951929, 2131951958, 2131951907, 2131951960, 2131951936, 2131951910, 2131951931, 2131951938, 2131951943, 2131951923, 2131951959, 2131951963, 2131951969, 2131951924, 2131951954, 2131951912, 2131951939, 2131951965, 2131951911, 2131951962, 2131951956, 2131951921, 2131951917, 2131951952, 2131951953, 2131951920, 2131951932, 2131951941, 2131951918, 2131951934, 2131951940, 2131951964, 2131951947, 2131951926, 2131951968, 2131951916, 2131951967, 2131951930, 2131951913, 2131951961, 2131951950, 2131951951, 2131951915, 2131951944, 2131951908, 2131951925, 2131951966, 2131951948, 2131951946, 2131951909, 2131951937, 2131951922, 2131951927, 2131951945, 2131951957, 2131951919, 2131951933, 2131951942, 2131951949, 2131951928, 2131951935, 2131951955, 2131951914});
        fontNameIds = fontNameResourceIds;
    }
}
