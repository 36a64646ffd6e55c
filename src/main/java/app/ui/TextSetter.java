/*
 * Sets a record view holder's input text to the string passed to invoke; every kind takes the same
 * path and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSetter implements Function1 {
    public final int kind;
    public final RecordViewHolder holder;

    public TextSetter(RecordViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // An argument that is not a String fails here with ClassCastException.
        String text = (String) value;
        switch (kind) {
            case 0:
                holder.inputEdit.setText(text);
                return Unit.INSTANCE;
            case 1:
                holder.inputEdit.setText(text);
                return Unit.INSTANCE;
            default:
                holder.inputEdit.setText(text);
                return Unit.INSTANCE;
        }
    }
}
