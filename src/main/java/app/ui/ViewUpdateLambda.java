package app.ui;

import app.ui.RecordDatabaseKt;

import selvevel.inagakih.customin.SubActivity;

/**
 * The input pad's "viewUpdate" (an R8 lambda group): x(position) reloads the record shown after the
 * row at position was set from a dialog or a background task, so every row shows what was saved.
 */
public final class ViewUpdateLambda {
    public final int kind;
    public final SubActivity activity;

    public ViewUpdateLambda(int kind, SubActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Re-reads the whole current record from the database. setValue must run on the main thread.
     * The position is not read, so one call refreshes every row.
     */
    public final void x(int position) {
        SubActivity activity = this.activity;
        activity.getViewModel().getRecordListLiveData().setValue(RecordDatabaseKt.readRecordValues(activity.currentRecordId, activity, activity.dbFileName, activity.columnIndexes));
    }
}
