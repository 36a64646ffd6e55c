package dialogs;

import android.content.Context;

import java.util.Locale;

import android.content.res.Resources;
import android.widget.TextView;

import app.ui.RecordDatabaseKt;

import runtime.KotlinIntrinsics;
import text.StringChecks;

/** R8-outlined helpers of the app: the dialogs' title view and the resource-string checks. */
public final class DialogArgumentsBuilder {
    /**
     * Static helpers only; the class is never instantiated.
     */
    private DialogArgumentsBuilder() {
    }

    /** Two resource-string comparisons whose results the callers discard. */
    public static void readResourceFlag(Context context, int firstId, String firstValue, int secondId, String secondValue) {
        // Each getString throws Resources.NotFoundException for an unknown id, so a bad id still
        // fails even though nothing is returned.
        KotlinIntrinsics.areEqual(context.getResources().getString(firstId), firstValue);
        KotlinIntrinsics.areEqual(context.getResources().getString(secondId), secondValue);
    }

    /** The trimmed text, lower-cased with the locale, equals value. */
    public static boolean matchesLowerCase(String text, Locale locale, String expression, String value) {
        // Trims, then lower-cases with the given locale, so " Yes " becomes "yes". The locale
        // matters: in Turkish, "I" becomes a dotless i and will not match "i".
        String lowerCase = StringChecks.trim(text).toString().toLowerCase(locale);
        // expression is only the message of the exception thrown when the result is null.
        KotlinIntrinsics.checkNotNullExpressionValue(lowerCase, expression);
        return KotlinIntrinsics.areEqual(lowerCase, value);
    }

    /** The text equals the string resource (the drawer header's setting and info labels). */
    public static boolean matches(Context context, int stringId, CharSequence text) {
        // getString never returns null, so a null text never matches.
        return KotlinIntrinsics.areEqual(text, context.getResources().getString(stringId));
    }

    /** The dialog title view: the text in the given colour, with the given text direction. */
    public static TextView createTitleView(Context context, String text, int textDirection, int textColor) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // textDirection takes a View.TEXT_DIRECTION_* constant. textColor is a packed ARGB value,
        // not a resource id.
        textView.setTextDirection(textDirection);
        textView.setTextColor(textColor);
        return textView;
    }

    /** The dialog title's background: the theme colour dimmed for dark mode; text size in sp. */
    public static void applyTitleStyle(TextView textView, String expression, int color, float textSize) {
        Resources resources = textView.getResources();
        KotlinIntrinsics.checkNotNullExpressionValue(resources, expression);
        // color is a colour value, not an id. The view's own resources decide its dark-mode
        // adjustment.
        textView.setBackgroundColor(RecordDatabaseKt.dimColorForDarkMode(color, resources));
        // setTextSize(float) takes sp, so 20f is 20 sp and scales with the user's font size.
        textView.setTextSize(textSize);
    }

    /**
     * putPair, putChoices and compareResourceStrings all run the same two lookups and return
     * nothing.
     */
    public static void putPair(Context context, int firstId, String firstValue, int secondId, String secondValue) {
        readResourceFlag(context, firstId, firstValue, secondId, secondValue);
    }

    public static void putChoices(Context context, int firstId, String firstValue, int secondId, String secondValue) {
        readResourceFlag(context, firstId, firstValue, secondId, secondValue);
    }

    public static void compareResourceStrings(Context context, int firstId, String firstValue, int secondId, String secondValue) {
        readResourceFlag(context, firstId, firstValue, secondId, secondValue);
    }
}
