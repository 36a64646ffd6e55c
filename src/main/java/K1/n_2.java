package K1;

/** Stands for kotlin.Lazy (the ViewModelLazy that createViewModelLazy returns) under its minified name. */
public final class n_2 extends lazy.LazyValue {
    public n_2(kotlin.Lazy<?> lazy) {
        super(lazy);
    }
}
