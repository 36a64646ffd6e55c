package k3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt under its minified name: v0 is last, q0 distinct. */
public final class g_2 {
    private g_2() {
    }

    public static Object v0(List list) {
        return CollectionsKt.last(list);
    }

    public static List q0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }
}
