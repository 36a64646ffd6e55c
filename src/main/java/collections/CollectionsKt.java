package collections;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt under its minified member names: D0 toList, v0 last. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static List D0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static Object v0(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
