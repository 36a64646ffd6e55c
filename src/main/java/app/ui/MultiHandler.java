package app.ui;

import android.widget.TextView;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.SubActivity;

import backpress.OnBackPressedCallbackScope;
import kotlin.Unit;
import functions.ValueCallback;
import runtime.CounterHolder;
import kotlin.jvm.internal.Intrinsics;
import text.StringChecks;
import text.StringsKt;
import androidx.lifecycle.MutableLiveData;

/**
 * One callback with several jobs chosen by kind; lock holds the object each job acts on.
 */
public final class MultiHandler implements ValueCallback {
    public final int kind;
    public final Object lock;

    public MultiHandler(int i, Object obj) {
        this.kind = i;
        this.lock = obj;
    }

    @Override
    public final Object invoke(Object assetOutputStream) {
        int i = this.kind;
        Object tableColumnInfo = this.lock;
        switch (i) {
            case 0:
                String it = (String) assetOutputStream;
                Intrinsics.checkNotNullParameter(it, "it");
                // values holding commas or quotes are quoted for CSV
                if (StringChecks.contains(it, ",") || StringChecks.contains(it, "\"")) {
                    ((StringBuilder) tableColumnInfo).append("\"" + StringsKt.replace(it, "\"", "\"\"") + "\"");
                } else {
                    ((StringBuilder) tableColumnInfo).append(it);
                }
                ((StringBuilder) tableColumnInfo).append(",");
                return Unit.INSTANCE;
            case 1:
                OnBackPressedCallbackScope addCallback = (OnBackPressedCallbackScope) assetOutputStream;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                MainActivity mainActivity = (MainActivity) tableColumnInfo;
                mainActivity.finish();
                return Unit.INSTANCE;
            case 2:
                String it2 = (String) assetOutputStream;
                int defaultIndexForCount = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(it2, "it");
                ((CounterHolder) tableColumnInfo).count++;
                return Unit.INSTANCE;
            default:
                // Loads the selected record, refreshes file timestamps and shows the record's
                // trimmed display text on the center button.
                int recordId = (Integer) assetOutputStream;
                SubActivity subActivity = (SubActivity) tableColumnInfo;
                subActivity.currentRecordId = recordId;
                MutableLiveData records = subActivity.getViewModel().getRecordListLiveData();
                String fileName = subActivity.dbFileName;
                Intrinsics.checkNotNull(fileName);
                records.setValue(RecordDatabaseKt.readRecordValues(subActivity.currentRecordId, subActivity, fileName, subActivity.columnIndexes));
                subActivity.updateDbFileTimestamps(subActivity, false);
                TextView textView = subActivity.centerButton;
                // An unset centerButton throws instead of failing silently.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("centerButton");
                    throw null;
                }
                String displayText = (String) subActivity.recordDisplayTexts.get(subActivity.currentRecordId);
                textView.setText(displayText == null ? null : StringChecks.trim(RecordDatabaseKt.normalizeSpaces(displayText)).toString());
                return Unit.INSTANCE;
        }
    }
}
