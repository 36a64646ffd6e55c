package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt.listOf(element). */
public final class CsvParser {
    private CsvParser() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
