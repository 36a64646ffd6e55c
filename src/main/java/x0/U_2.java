package x0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stands for androidx RecyclerView.ViewHolder under its minified name; field a is itemView. */
public class U_2 extends RecyclerView.ViewHolder {
    public final View a;

    public U_2(View view) {
        super(view);
        this.a = view;
    }
}
