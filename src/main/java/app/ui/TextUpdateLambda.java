/*
 * Puts a given string into a record row's input field and then calls the adapter's viewUpdate.x
 * with the row index. Both modes do the same.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextUpdateLambda implements Function1 {
    public final RecordViewHolder binding;
    public final RecordAdapter fragment;
    public final int index;
    public final int mode;

    public TextUpdateLambda(RecordViewHolder binding, RecordAdapter fragment, int index, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1) {
        int currentMode = mode;
        // The argument is cast to String here, so a value of another type fails with
        // ClassCastException before the field is touched.
        String text = (String) p1;
        switch (currentMode) {
            case 0:
                return this.invoke(text);
            default:
                return this.invoke(text);
        }
    }

    public final Unit invoke(String it) {
        v3.f_2.e(it, "it");
        binding.inputEdit.setText((CharSequence) it);
        ViewUpdateLambda viewUpdate = fragment.viewUpdate;
        if (viewUpdate == null) {
            v3.f_2.g("viewUpdate");
        }

        viewUpdate.x(index);
        return Unit.INSTANCE;
    }
}
