package app.ui;

/**
 * An R8 lambda group with the shape (Object, Object, int, boolean); kind selects the lambda:
 * 9 the database list's row click (ListFragment: the fragment and its preferences, read by
 * ItemClickListener mode 1), 10 the input pad's "startPhotoPicker" (SubActivity: the preferences and
 * the activity, read by ItemLongClickListener for an Image or Video row).
 */
public final class ItemClickLambda {
    public final Object listFragment;
    public final Object preferences;
    public final Object activity;
    public final int kind;
    public final boolean flag;

    public ItemClickLambda(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        // Only kind 10 swaps the roles, making the first argument the preferences. For every other
        // kind it is the fragment, and the slot not filled stays null.
        if (kind == 10) {
            this.preferences = first;
            this.activity = second;
            this.listFragment = null;
        } else {
            this.listFragment = first;
            this.preferences = second;
            this.activity = null;
        }
    }
}
