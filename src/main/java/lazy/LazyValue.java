package lazy;

/** Stands for kotlin.Lazy (the view-model lazy of the fragments; deferred./delegates.LazyValue point here). */
public class LazyValue implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<?> lazy;

    public LazyValue(kotlin.Lazy<?> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
