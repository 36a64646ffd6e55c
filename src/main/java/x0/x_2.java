package x0;

import android.view.ViewGroup;

/**
 * Stands for androidx RecyclerView.Adapter under its minified name: a() getItemCount, c(int) getItemViewType,
 * d(holder, position) onBindViewHolder, e(parent, viewType) onCreateViewHolder; field a (the observable) with
 * b() = notifyDataSetChanged.
 */
public abstract class x_2 extends app.recycler.RecyclerAdapter {
    public final Observable a = new Observable(this);

    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void d(U_2 holder, int position);

    public abstract U_2 e(ViewGroup parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(U_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final U_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }

    /** The adapter's observable (mObservable); b() tells the observers that the data changed. */
    public static final class Observable {
        private final x_2 adapter;

        Observable(x_2 adapter) {
            this.adapter = adapter;
        }

        public void b() {
            adapter.notifyDataSetChanged();
        }
    }
}
