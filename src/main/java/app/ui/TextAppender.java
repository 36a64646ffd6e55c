/*
 * Writes a delivered string into a record view holder's input field in one of two ways, chosen by
 * kind. Kind 0 shows it appended to the item's current value, and any other kind shows it alone
 * and also stores it in the item.
 */
package app.ui;

import core.VoidResult;
import functions.ValueCallback;
import text.ChoiceItem;
import text.StringChecks;

public final class TextAppender implements ValueCallback {
    public final int kind;
    public final RecordViewHolder holder;
    public final ChoiceItem item;

    public TextAppender(RecordViewHolder holder, ChoiceItem item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        String text = (String) value;
        switch (kind) {
            case 0:
                {
                    RecordViewHolder holder = this.holder;
                    StringBuilder builder = new StringBuilder();
                    ChoiceItem item = this.item;
                    // Appends the new text to the current item value
                    String combined = StringChecks.trim(builder.append(!StringChecks.isEmpty((CharSequence) item.value) ? (String) item.value : "").append(' ')
                            .append(text).toString()).toString();
                    holder.inputEdit.setText(combined);
                    return VoidResult.INSTANCE;
                }
            default:
                this.holder.inputEdit.setText(text);
                this.item.value = text;
                return VoidResult.INSTANCE;
        }
    }
}
