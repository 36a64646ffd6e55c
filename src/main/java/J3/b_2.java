package J3;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Stands for kotlin.io.CloseableKt under its minified name: f is closeFinally. */
public final class b_2 {
    private b_2() {
    }

    public static void f(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
