/*
 * Empties a record row's input field and then calls the adapter's viewUpdate.x with the row index.
 * The mode is stored, but every mode runs the same clearText().
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearTextLambda implements Function0<Object> {
    public final RecordViewHolder binding;
    public final int index;
    public final RecordAdapter fragment;
    public final int mode;

    public ClearTextLambda(RecordViewHolder binding, RecordAdapter fragment, int index, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Object invoke() {
        int currentMode = mode;
        switch (currentMode) {
            case 0:
                return this.clearText();
            case 1:
                return this.clearText();
            default:
                return this.clearText();
        }
    }

    /**
     * The field is emptied before x(index) is called. Returning Unit lets invoke() satisfy
     * Function0.
     */
    public final Unit clearText() {
        binding.inputEdit.setText((CharSequence) "");
        ViewUpdateLambda viewUpdate = fragment.viewUpdate;
        if (viewUpdate == null) {
            v3.f_2.g("viewUpdate");
        }

        viewUpdate.x(index);
        return Unit.INSTANCE;
    }
}
