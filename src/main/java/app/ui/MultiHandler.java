/*
 * Four unrelated callbacks share this class, selected by kind: writing one CSV field, finishing
 * the main activity on back press, counting strings, and loading a chosen record into the sub
 * activity. Each kind must be paired with its matching target and argument types, because invoke
 * casts both without checking and a mismatch throws ClassCastException.
 */
package app.ui;

import android.widget.TextView;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.SubActivity;

import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import runtime.CounterHolder;
import kotlin.jvm.internal.Intrinsics;
import text.StringChecks;
import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;

/**
 * One callback with several jobs chosen by kind; target holds the object each job acts on.
 */
public final class MultiHandler implements Function1 {
    public final int kind;
    public final Object target;

    public MultiHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                // Every field, the last included, gets a trailing comma, so the caller has to
                // handle the final one. For example a,b is written as "a,b", and say "x" becomes
                // "say ""x""",.
                String it = (String) value;
                Intrinsics.checkNotNullParameter(it, "it");
                // values holding commas or quotes are quoted for CSV
                if (StringChecks.contains(it, ",") || StringChecks.contains(it, "\"")) {
                    ((StringBuilder) target).append("\"" + StringsKt.replace(it, "\"", "\"\"", false) + "\"");
                } else {
                    ((StringBuilder) target).append(it);
                }
                ((StringBuilder) target).append(",");
                return Unit.INSTANCE;
            case 1:
                OnBackPressedCallback addCallback = (OnBackPressedCallback) value;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                MainActivity mainActivity = (MainActivity) target;
                // Back press closes the main activity instead of running the default back
                // navigation.
                mainActivity.finish();
                return Unit.INSTANCE;
            case 2:
                String it2 = (String) value;
                Intrinsics.checkNotNullParameter(it2, "it");
                ((CounterHolder) target).count++;
                return Unit.INSTANCE;
            default:
                int recordId = (Integer) value;
                SubActivity subActivity = (SubActivity) target;
                // The id is stored first because the database read and the display-text lookup
                // below both use currentRecordId.
                subActivity.currentRecordId = recordId;
                MutableLiveData records = subActivity.getViewModel().getRecordListLiveData();
                String fileName = subActivity.dbFileName;
                // dbFileName must already be set; a null name throws here before any record is
                // read.
                Intrinsics.checkNotNull(fileName);
                records.setValue(RecordDatabaseKt.readRecordValues(subActivity.currentRecordId, subActivity, fileName, subActivity.columnIndexes));
                subActivity.updateDbFileTimestamps(subActivity, false);
                TextView textView = subActivity.centerButton;
                // centerButton must be initialized before this runs; otherwise an exception naming
                // the property is thrown.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("centerButton");
                    throw null;
                }
                String displayText = (String) subActivity.recordDisplayTexts.get(subActivity.currentRecordId);
                // A record with no display text passes null, which clears the button text.
                textView.setText(displayText == null ? null : StringChecks.trim(RecordDatabaseKt.normalizeSpaces(displayText)).toString());
                return Unit.INSTANCE;
        }
    }
}
