package io;

import java.io.Reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands for kotlin.io.TextStreamsKt under an invented name (the line handlers are raw Function1s). */
public final class TextStreamsKt {
    private TextStreamsKt() {
    }

    @SuppressWarnings("unchecked")
    public static void forEachLine(Reader reader, Function1 action) {
        kotlin.io.TextStreamsKt.forEachLine(reader, (Function1<? super String, Unit>) action);
    }
}
