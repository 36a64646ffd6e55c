package k2;

import java.io.Reader;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

/** Stands for kotlin.io.TextStreamsKt under its minified name: y is forEachLine. */
public final class a_2 {
    private a_2() {
    }

    public static void y(Reader reader, Function1<? super String, Unit> action) {
        TextStreamsKt.forEachLine(reader, action);
    }

    /** The same for the app's line handlers under their minified Function1 names. */
    @SuppressWarnings("unchecked")
    public static void y(Reader reader, u3.l_2 action) {
        TextStreamsKt.forEachLine(reader, (Function1<? super String, Unit>) (Function1) action);
    }

    @SuppressWarnings("unchecked")
    public static void y(Reader reader, functions.ValueCallback action) {
        TextStreamsKt.forEachLine(reader, (Function1<? super String, Unit>) (Function1) action);
    }
}
