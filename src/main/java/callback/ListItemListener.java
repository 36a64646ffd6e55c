package callback;

/**
 * The builder's command-item long-click listener (a lambda that R8 merged into a class chosen by
 * kind); ListRowLongClickListener mode 0 only checks that it is set and consumes the press.
 */
public final class ListItemListener {
    public final int kind;

    public ListItemListener(int kind) {
        this.kind = kind;
    }
}
