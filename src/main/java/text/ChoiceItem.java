package text;

/** Stands for kotlin.jvm.internal.Ref.ObjectRef under an invented name; value is element. */
public final class ChoiceItem {
    /**
     * Mutable box so a lambda can reassign a captured local; null until set.
     */
    public Object value;

    public ChoiceItem() {
    }

    // The int is R8's merged-class selector and carries no value.
    public ChoiceItem(int unused) {
    }
}
