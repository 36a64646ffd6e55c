package streams;

import java.io.Reader;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

/** Stands for kotlin.io.TextStreamsKt under an invented name. */
public final class ReaderUtils {
    private ReaderUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void forEachLine(Reader reader, Function1 action) {
        TextStreamsKt.forEachLine(reader, (Function1<? super String, Unit>) action);
    }
}
