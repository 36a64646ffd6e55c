package q0;

/** Stands for R8-outlined string helpers of the app under their minified name: j is concatenation. */
public final class a_2 {
    private a_2() {
    }

    public static String j(String first, Object second) {
        return first + second;
    }

    public static android.widget.TextView g(android.content.Context context, String text, int textDirection, int textColor) {
        return dialogs.DialogArgumentsBuilder.g(context, text, textDirection, textColor);
    }

    public static void q(android.widget.TextView textView, String expression, int color, float textSize) {
        dialogs.DialogArgumentsBuilder.q(textView, expression, color, textSize);
    }

    public static String i(int n, String prefix, String suffix) {
        return dialogs.DialogArgumentsBuilder.i(n, prefix, suffix);
    }

    public static void p(android.content.Context context, int firstId, String firstValue, int secondId, String secondValue) {
        dialogs.DialogArgumentsBuilder.readResourceFlag(context, firstId, firstValue, secondId, secondValue);
    }

    public static String l(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
