/*
 * Holds one shared zero-arity function object, FALSE_INSTANCE, whose provide call returns
 * Boolean.FALSE.
 */
package app.ui;

import functions.ValueProvider;
import runtime.FunctionBase;

public final class FalseProvider extends FunctionBase implements ValueProvider {
    public static final FalseProvider FALSE_INSTANCE = new FalseProvider(0);

    @Override
    public final Object provide() {
        return Boolean.FALSE;
    }

    public FalseProvider(int arity) {
        super(arity);
    }
}
