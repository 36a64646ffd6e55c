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

    /** DrawableKt.toBitmap with its defaults (the drawable's own size). */
    public static android.graphics.Bitmap G(android.graphics.drawable.Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
