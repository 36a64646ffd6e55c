package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The two pickers of a DateTime row share one text holder: kind 1 (the date dialog, answered first)
 * keeps the date, kind 0 (the time dialog) adds the time and sets "date time" in the row.
 */
public final class DateTimeCallback implements Function1 {
    public final RecordViewHolder views;
    public final C3.c_2 currentDateTime;
    public final int kind;

    /**
     * Both callbacks of one row must receive the same holder object so the date reaches the time
     * step.
     */
    public DateTimeCallback(RecordViewHolder views, C3.c_2 currentDateTime, int kind) {
        this.views = views;
        this.currentDateTime = currentDateTime;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        switch (kind) {
            case 1:
                currentDateTime.i = text;
                return Unit.INSTANCE;
            default:
                // Joins the kept date and this time with one space and shows the result in the
                // row's input field.
                currentDateTime.i = currentDateTime.i + " " + text;
                views.inputEdit.setText((String) currentDateTime.i);
                return Unit.INSTANCE;
        }
    }
}
