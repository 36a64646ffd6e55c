package functions;

/**
 * Stands for kotlin.jvm.functions.Function0 under an invented name (the view-model owner lambdas implement it,
 * some as invoke(), some as get()).
 */
@SuppressWarnings("rawtypes")
public interface Function0 extends kotlin.jvm.functions.Function0 {
    default Object get() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return get();
    }
}
