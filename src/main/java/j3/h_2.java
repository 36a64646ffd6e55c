package j3;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stands for kotlin.Lazy made by lazy { } (SynchronizedLazyImpl) under its minified name. */
public final class h_2 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public h_2(u3.a_2 initializer) {
        this.lazy = LazyKt.lazy(initializer);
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
