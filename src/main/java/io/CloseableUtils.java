package io;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Stands for kotlin.io.CloseableKt under an invented name. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
