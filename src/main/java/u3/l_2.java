package u3;

import kotlin.jvm.functions.Function1;

/** Stands for kotlin.jvm.functions.Function1 under its minified name; f(x) is invoke(x). */
public interface l_2 extends Function1<Object, Object> {
    Object f(Object value);

    @Override
    default Object invoke(Object value) {
        return f(value);
    }
}
