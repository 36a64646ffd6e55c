package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The row of the builder's command list (CommandListAdapter): the full command, its name and label,
 * the figure image and up to four options or values.
 */
public final class CommandItemViewHolder extends x0.U_2 {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final ImageView imageView;
    public final TextView counterView;
    public final TextView valueView;
    public final TextView tagView;
    public final TextView extraView;

    public CommandItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131296406);
        this.subtitleView = (TextView) view.findViewById(2131296411);
        this.dateView = (TextView) view.findViewById(2131296407);
        this.imageView = (ImageView) view.findViewById(2131296405);
        this.counterView = (TextView) view.findViewById(2131296412);
        this.valueView = (TextView) view.findViewById(2131296413);
        this.tagView = (TextView) view.findViewById(2131296414);
        this.extraView = (TextView) view.findViewById(2131296415);
    }
}
