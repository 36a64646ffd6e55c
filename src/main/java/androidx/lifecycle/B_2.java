package androidx.lifecycle;

/** Stands for androidx.lifecycle.Observer under its minified name; b(x) is onChanged(x). */
public interface B_2 extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
