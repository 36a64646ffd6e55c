/*
 * Shows a themed DatePickerDialog opened at today's date. It formats the chosen date through the
 * caller's format string and hands the result to the listener as a String. The fragment is its own
 * OnDateSetListener.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.DatePicker;

import app.fragment.BaseDialogFragment;
import kotlin.jvm.functions.Function1;
import runtime.KotlinIntrinsics;

import java.util.Arrays;
import java.util.Calendar;

public final class DatePickerFragment extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Format applied to the year, the one-based month and the day, in that order; for example, a
     * pattern using %1$d, %2$02d and %3$02d.
     */
    public final String dateFormat;
    public final int theme;
    public final Function1 listener;

    public DatePickerFragment(String dateFormat, int dialogTheme, Function1 listener) {
        KotlinIntrinsics.checkParameterNotNull(dateFormat, "dateTimeFormatForDateTimeDialog");
        this.dateFormat = dateFormat;
        this.theme = dialogTheme;
        this.listener = listener;
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismissInternal(false, false);
    }

    @Override
    public final Dialog onCreateDialog() {
        Calendar currentDate = Calendar.getInstance();
        KotlinIntrinsics.checkExpressionNotNull(currentDate, "getInstance(...)");
        // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and DAY_OF_MONTH, which
        // DatePickerDialog takes as they are.
        int year = currentDate.get(1);
        int month = currentDate.get(2);
        int day = currentDate.get(5);
        return new DatePickerDialog(requireContext(), this.theme, this, year, month, day);
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        // The picker's month is zero-based, so month 0 is passed to the format as 1.
        Object[] args = new Object[]{Integer.valueOf(selectedYear), Integer.valueOf(selectedMonth + 1), Integer.valueOf(selectedDay)};
        String date = String.format(this.dateFormat, Arrays.copyOf(args, args.length));
        this.listener.invoke(date);
    }
}
