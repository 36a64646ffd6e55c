package app.ui;

import android.widget.TextView;

import selvevel.inagakih.customin.SubActivity;

import androidx.lifecycle.A_2;

import core.Unit;
import runtime.Intrinsics;
import text.StringChecks;

/**
 * The input pad's record pick (the fourth kind of the merged MultiHandler): loads the picked record,
 * refreshes the file timestamps and shows the record's display text on the centre button.
 */
public final class RecordPickHandler implements functions.ValueCallback {
    public final int kind;
    public final Object lock;

    public RecordPickHandler(int i, Object obj) {
        this.kind = i;
        this.lock = obj;
    }

    @Override
    public final Object invoke(Object assetOutputStream) {
        Object tableColumnInfo = this.lock;
        // Loads the selected record, refreshes file timestamps and shows the record's
        // trimmed display text on the center button.
        int recordId = (Integer) assetOutputStream;
        SubActivity subActivity = (SubActivity) tableColumnInfo;
        subActivity.currentRecordId = recordId;
        A_2 records = subActivity.getViewModel().getRecords();
        String fileName = subActivity.dbFileName;
        Intrinsics.checkNotNull(fileName);
        records.e(RecordDatabaseKt.readRecordValues(subActivity.currentRecordId, subActivity, fileName, subActivity.columnIndexes));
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
