package runtime;

/** Stands for kotlin.jvm.internal.Lambda (app.reflect.KotlinLambda imports point here). */
@SuppressWarnings("rawtypes")
public abstract class KotlinLambda extends kotlin.jvm.internal.Lambda {
    public KotlinLambda(int arity) {
        super(arity);
    }
}
