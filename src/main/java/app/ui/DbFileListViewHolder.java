package app.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the seven text views of one list row, resolved once at construction time.
 */
public final class DbFileListViewHolder extends x0.U_2 {
    public final TextView counterView;
    public final TextView timeView;
    public final TextView valueView;
    public final TextView dateView;
    public final TextView subtitleView;
    public final TextView tagView;
    public final TextView titleView;

    public DbFileListViewHolder(View view) {
        // Each findViewById result is asserted non-null, so the row layout must contain every one
        // of these IDs.
        super(view);
        View title = view.findViewById(2131296447);
        v3.f_2.d(title, "findViewById(...)");
        this.titleView = (TextView) title;
        View subtitle = view.findViewById(2131296450);
        v3.f_2.d(subtitle, "findViewById(...)");
        this.subtitleView = (TextView) subtitle;
        View date = view.findViewById(2131296449);
        v3.f_2.d(date, "findViewById(...)");
        this.dateView = (TextView) date;
        View time = view.findViewById(2131296451);
        v3.f_2.d(time, "findViewById(...)");
        this.timeView = (TextView) time;
        View counter = view.findViewById(2131296438);
        v3.f_2.d(counter, "findViewById(...)");
        this.counterView = (TextView) counter;
        View value = view.findViewById(2131296439);
        v3.f_2.d(value, "findViewById(...)");
        this.valueView = (TextView) value;
        View tag = view.findViewById(2131296448);
        v3.f_2.d(tag, "findViewById(...)");
        this.tagView = (TextView) tag;
    }
}
