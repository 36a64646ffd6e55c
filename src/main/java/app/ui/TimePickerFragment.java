/*
 * Shows a themed 24-hour TimePickerDialog opened at the current hour and minute, then passes the
 * chosen time, formatted as HH:mm, to the listener.
 */
package app.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.fragment.BaseDialogFragment;
import kotlin.jvm.functions.Function1;
import runtime.KotlinIntrinsics;

import java.util.Arrays;
import java.util.Calendar;

public final class TimePickerFragment extends BaseDialogFragment implements TimePickerDialog.OnTimeSetListener {
    public final int theme;
    public final Function1 listener;

    public TimePickerFragment(int dialogTheme, Function1 listener) {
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
        Calendar currentTime = Calendar.getInstance();
        KotlinIntrinsics.checkExpressionNotNull(currentTime, "getInstance(...)");
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE; the final true selects the 24-hour
        // view.
        int hour = currentTime.get(11);
        int minute = currentTime.get(12);
        return new TimePickerDialog(requireContext(), this.theme, this, hour, minute, true);
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
        Object[] args = new Object[]{Integer.valueOf(selectedHour), Integer.valueOf(selectedMinute)};
        // Both parts are zero-padded to two digits: hour 9 and minute 5 give 09:05.
        String time = String.format("%1$02d:%2$02d", Arrays.copyOf(args, args.length));
        this.listener.invoke(time);
    }
}
