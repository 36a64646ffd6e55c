package app.ui;

/**
 * R8-merged lambda class (kind 9: the database list's row long-press, which ListRowLongClickListener runs with the
 * captured fragment and preferences).
 */
public final class DbFileLongClickListener {
    public final int kind;
    public final Object fragment;
    public final Object prefs;

    /**
     * Both captured values are stored untyped, so code that reads them must cast them back.
     */
    public DbFileLongClickListener(int kind, Object fragment, Object prefs) {
        this.kind = kind;
        this.fragment = fragment;
        this.prefs = prefs;
    }
}
