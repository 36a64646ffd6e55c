package o2;

/**
 * R8-merged lambda class (kind 9: the database list's row long-press, which ListRowLongClickListener runs with the
 * captured fragment and preferences). handlers.FragmentCreateBinding imports point here.
 */
public final class FragmentCreateBinding {
    public final int kind;
    public final Object fragment;
    public final Object prefs;

    public FragmentCreateBinding(int kind, Object fragment, Object prefs) {
        this.kind = kind;
        this.fragment = fragment;
        this.prefs = prefs;
    }
}
