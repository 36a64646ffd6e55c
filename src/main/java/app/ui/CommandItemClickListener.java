package app.ui;

import android.content.SharedPreferences;

import text.ChoiceItem;

/**
 * The builder's command-item click listener (a lambda that R8 merged into a class chosen by kind):
 * it holds the colour holder, the preferences and the fragment that ItemClickListener mode 0 reads
 * to open DeleteCommandDialog (the fragment is the CreateFragment).
 */
public final class CommandItemClickListener {
    public final int kind;
    public final Object choiceItem;
    public final Object preferences;
    public final Object fragment;

    /**
     * The parameter order differs from the field order: kind comes last here but is stored first.
     */
    public CommandItemClickListener(ChoiceItem choiceItem, SharedPreferences preferences, Object fragment, int kind) {
        this.kind = kind;
        this.choiceItem = choiceItem;
        this.preferences = preferences;
        this.fragment = fragment;
    }
}
