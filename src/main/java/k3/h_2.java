package k3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt under its minified name: h0 is lastIndex. */
public final class h_2 {
    private h_2() {
    }

    public static int h0(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
