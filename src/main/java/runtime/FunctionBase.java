package runtime;

/** Stands for kotlin.jvm.internal.Lambda under another invented name; it is runtime.KotlinLambda. */
public abstract class FunctionBase extends KotlinLambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
