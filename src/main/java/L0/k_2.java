package L0;

import app.ui.RecordDatabaseKt;

import selvevel.inagakih.customin.SubActivity;

/**
 * The input pad's "viewUpdate" (an R8 lambda group): x(position) reloads the record shown after the
 * row at position was set from a dialog or a background task, so every row shows what was saved.
 */
public final class k_2 {
    public final int kind;
    public final SubActivity activity;

    public k_2(int kind, SubActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void x(int position) {
        SubActivity activity = this.activity;
        activity.getViewModel().getRecordListLiveData().setValue(RecordDatabaseKt.readRecordValues(activity.currentRecordId, activity, activity.dbFileName, activity.columnIndexes));
    }
}
