/*
 * A Runnable that hides the RecordAdapter's progress bar by setting it to View.INVISIBLE (4).
 */
package app.ui;

public final class VisibilityHider implements Runnable {

    public final int mode;
    public final RecordAdapter owner;

    public VisibilityHider(RecordAdapter recordAdapter, int i) {
        this.mode = i;
        this.owner = recordAdapter;
    }

    @Override
    public final void run() {
        // Every mode, including any value other than 0 and 1, does the same thing.
        switch (mode) {
            case 0:
                owner.progressBar.setVisibility(4);
                break;
            case 1:
                owner.progressBar.setVisibility(4);
                break;
            default:
                owner.progressBar.setVisibility(4);
                break;
        }
    }
}
