/*
 * Holds the views of one row of the builder's command list. They are looked up once, when the
 * holder is made, so the adapter can fill them on each bind without searching the layout again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvevel.inagakih.customin.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of the builder's command list (CommandListAdapter): the full command, its name and label,
 * the figure image and up to four options or values.
 */
public final class CommandItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView fullCommandView;
    public final TextView nameView;
    public final TextView labelView;
    public final ImageView figureView;
    public final TextView value1View;
    public final TextView value2View;
    public final TextView value3View;
    public final TextView value4View;

    public CommandItemViewHolder(View view) {
        super(view);
        // Each cast assumes the row layout gives that id the widget type shown; a view of another
        // type throws ClassCastException here, and a missing id leaves the field null.
        this.fullCommandView = (TextView) view.findViewById(R.id.commandItemFull);
        this.nameView = (TextView) view.findViewById(R.id.commandName);
        this.labelView = (TextView) view.findViewById(R.id.commandLabel);
        this.figureView = (ImageView) view.findViewById(R.id.commandFigure);
        this.value1View = (TextView) view.findViewById(R.id.commandValue1);
        this.value2View = (TextView) view.findViewById(R.id.commandValue2);
        this.value3View = (TextView) view.findViewById(R.id.commandValue3);
        this.value4View = (TextView) view.findViewById(R.id.commandValue4);
    }
}
