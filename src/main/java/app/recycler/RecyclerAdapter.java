package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Stands for androidx RecyclerView.Adapter (the name ListRowLongClickListener uses); x0.x_2 is the same class with its minified members. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<x0.U_2> {
}
