package flags;

import android.content.Context;

import dialogs.DialogArgumentsBuilder;

/**
 * Another name of the R8-outlined helper dialogs.DialogArgumentsBuilder.readResourceFlag: two
 * string-resource comparisons whose results the callers discard.
 */
public final class ResourceChecks {
    private ResourceChecks() {
    }

    /**
     * These are the same two lookups as readResourceFlag: nothing is returned, and an unknown id
     * throws.
     */
    public static void compareStrings(Context context, int firstId, String firstValue, int secondId, String secondValue) {
        DialogArgumentsBuilder.readResourceFlag(context, firstId, firstValue, secondId, secondValue);
    }
}
