package k3;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** Stands for kotlin.collections.EmptyList (internal in the library) under its minified name; h is the instance. */
public final class o_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final o_2 h = new o_2();

    private o_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
