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
}
