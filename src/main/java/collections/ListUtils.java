package collections;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt under an invented name; distinct hands on to app.collections.CollectionUtils. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List distinct(Iterable iterable) {
        return app.collections.CollectionUtils.distinct(iterable);
    }
}
