package functions;

import kotlin.jvm.functions.Function1;

/** Stands for kotlin.jvm.functions.Function1 under an invented name. */
public interface ValueCallback extends Function1<Object, Object> {
}
