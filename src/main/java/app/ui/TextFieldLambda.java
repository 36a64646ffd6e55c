/*
 * Edits a record row's input field by mode: 0 writes "0", 1 lowers the number by one, and any
 * other mode empties the field. Unlike ClearTextLambda and TextUpdateLambda, it does not call the
 * adapter's viewUpdate.
 */
package app.ui;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TextFieldLambda implements Function0<Object> {
    public final RecordViewHolder binding;
    public final int mode;

    public TextFieldLambda(RecordViewHolder binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                resetToZero();
                return Unit.INSTANCE;
            case 1:
                decrement();
                return Unit.INSTANCE;
            default:
                clear();
                return Unit.INSTANCE;
        }
    }

    private void resetToZero() {
        binding.inputEdit.setText("0");

    }

    // Decreases the number by one, never below zero; unparsable text counts as zero
    private void decrement() {
        TextInputEditText $this$update$receiver = binding.inputEdit;
        String text = String.valueOf($this$update$receiver.getText());
        // Examples: "5" becomes "4", "0" stays "0", and "-3" becomes "0". "abc", an empty field or
        // a number too large for int also become "0", since toIntOrNull returns null for them.
        Integer parsed = StringsKt.toIntOrNull(text);
        int value = parsed != null ? parsed.intValue() : 0;
        value -= 1;
        $this$update$receiver.setText((CharSequence)String.valueOf(Math.max(0, value)));
    }

    private void clear() {
        binding.inputEdit.setText("");

    }

}
