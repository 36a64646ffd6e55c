package q0;

/** The R8-outlined resource-string check of the app under its minified name: p is DialogArgumentsBuilder.readResourceFlag. */
public final class a_2 {
    private a_2() {
    }

    /**
     * Returns nothing; an unknown id still throws from getString.
     */
    public static void p(android.content.Context context, int firstId, String firstValue, int secondId, String secondValue) {
        dialogs.DialogArgumentsBuilder.readResourceFlag(context, firstId, firstValue, secondId, secondValue);
    }
}
