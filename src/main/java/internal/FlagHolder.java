package internal;

import java.io.Serializable;

/** Stands for kotlin.jvm.internal.Ref.BooleanRef under an invented name; flag is element. */
public final class FlagHolder implements Serializable {
    /**
     * A mutable box, so a lambda can change a captured boolean; it starts false.
     */
    public boolean flag;

    public FlagHolder() {
    }

    // The int is R8's merged-class selector and carries no value.
    public FlagHolder(int unused) {
    }
}
