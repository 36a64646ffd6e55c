package functions;

/** Stands for kotlin.jvm.functions.Function0 under an invented name: provide() is invoke(). */
@SuppressWarnings("rawtypes")
public interface ValueProvider extends kotlin.jvm.functions.Function0 {
    Object provide();

    @Override
    default Object invoke() {
        return provide();
    }
}
