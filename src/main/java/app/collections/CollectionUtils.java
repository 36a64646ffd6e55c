package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt functions under the names the app's files use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
