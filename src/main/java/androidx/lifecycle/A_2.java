package androidx.lifecycle;

/** Stands for androidx.lifecycle.MutableLiveData under its minified name; e(x) is setValue(x). */
public class A_2 extends MutableLiveData<Object> {
    public final void e(Object value) {
        setValue(value);
    }

    public final void update(Object value) {
        setValue(value);
    }

    /** setValue under the name AppendFourOptionsClickListener uses. */
    public final void save(Object value) {
        setValue(value);
    }
}
