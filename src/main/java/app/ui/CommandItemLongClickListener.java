package app.ui;

/**
 * The builder's command-item long-click listener (a lambda that R8 merged into a class chosen by
 * kind); ListRowLongClickListener mode 0 only checks that it is set and consumes the press.
 */
public final class CommandItemLongClickListener {
    public final int kind;

    /**
     * kind is the only state this class holds.
     */
    public CommandItemLongClickListener(int kind) {
        this.kind = kind;
    }
}
