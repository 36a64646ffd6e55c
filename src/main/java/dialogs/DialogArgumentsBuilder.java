package dialogs;

import android.content.Context;

import java.util.Locale;

import android.content.res.Resources;
import android.widget.TextView;

import app.ui.RecordDatabaseKt;

import runtime.KotlinIntrinsics;
import text.StringChecks;

/** R8-outlined helpers of the app (the minified q0.a_2). */
public final class DialogArgumentsBuilder {
    private DialogArgumentsBuilder() {
    }

    /** Two resource-string comparisons whose results the callers discard. */
    public static void readResourceFlag(Context context, int firstId, String firstValue, int secondId, String secondValue) {
        KotlinIntrinsics.areEqual(context.getResources().getString(firstId), firstValue);
        KotlinIntrinsics.areEqual(context.getResources().getString(secondId), secondValue);
    }

    /** The trimmed text, lower-cased with the locale, equals value. */
    public static boolean matchesLowerCase(String text, Locale locale, String expression, String value) {
        String lowerCase = StringChecks.trim(text).toString().toLowerCase(locale);
        KotlinIntrinsics.checkNotNullExpressionValue(lowerCase, expression);
        return KotlinIntrinsics.areEqual(lowerCase, value);
    }

    /** The text equals the string resource (the drawer header's setting and info labels). */
    public static boolean matches(Context context, int stringId, CharSequence text) {
        return KotlinIntrinsics.areEqual(text, context.getResources().getString(stringId));
    }

    public static boolean textEquals(Context context, int stringId, CharSequence text) {
        return matches(context, stringId, text);
    }

    public static boolean matchesString(Context context, int stringId, CharSequence text) {
        return matches(context, stringId, text);
    }

    /** The dialog title view: the text in white, with the given text direction. */
    public static TextView g(Context context, String text, int textDirection, int textColor) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextDirection(textDirection);
        textView.setTextColor(textColor);
        return textView;
    }

    /** The dialog title's background: the theme colour dimmed for dark mode; text size in sp. */
    public static void q(TextView textView, String expression, int color, float textSize) {
        Resources resources = textView.getResources();
        KotlinIntrinsics.checkNotNullExpressionValue(resources, expression);
        textView.setBackgroundColor(RecordDatabaseKt.dimColorForDarkMode(color, resources));
        textView.setTextSize(textSize);
    }

    public static TextView createTitleView(Context context, String text, int textDirection, int textColor) {
        return g(context, text, textDirection, textColor);
    }

    public static TextView createTextView(Context context, String text, int textDirection, int textColor) {
        return g(context, text, textDirection, textColor);
    }

    public static TextView createTitle(Context context, String text, int textDirection, int textColor) {
        return g(context, text, textDirection, textColor);
    }

    public static void styleTitleView(TextView textView, String expression, int color, float textSize) {
        q(textView, expression, color, textSize);
    }

    public static void applyTitleStyle(TextView textView, String expression, int color, float textSize) {
        q(textView, expression, color, textSize);
    }

    public static void applyTitleBackground(TextView textView, String expression, int color, float textSize) {
        q(textView, expression, color, textSize);
    }

    public static void putPair(Context context, int firstId, String firstValue, int secondId, String secondValue) {
        readResourceFlag(context, firstId, firstValue, secondId, secondValue);
    }

    public static void putChoices(Context context, int firstId, String firstValue, int secondId, String secondValue) {
        readResourceFlag(context, firstId, firstValue, secondId, secondValue);
    }

    public static void compareResourceStrings(Context context, int firstId, String firstValue, int secondId, String secondValue) {
        readResourceFlag(context, firstId, firstValue, secondId, secondValue);
    }

    /** sb.append(a).append(b).toString(). */
    public static String appendAll(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** The same as appendAll (q0.a_2.l), under the name RecordActionTask uses. */
    public static String concat(StringBuilder sb, String first, String second) {
        return appendAll(sb, first, second);
    }

    /** prefix + n + suffix. */
    public static String i(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }
    /** The title style under the name FileOptionsDialog uses. */
    public static void applyTextStyle(TextView textView, String expression, int color, float textSize) {
        q(textView, expression, color, textSize);
    }
}
