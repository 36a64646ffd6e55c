package app.lazy;

/** Stands for kotlin.Lazy under another name (CopyWithoutRecordsDialog). */
public final class Lazy extends lazy.LazyValue {
    public Lazy(kotlin.Lazy<?> lazy) {
        super(lazy);
    }
}
