/*
 * An observer of list updates that installs each new list in one of three RecyclerView setups
 * chosen by kind, with owner and view cast to match. The setups are a CreateFragment's command
 * list, a DbFileListAdapter, or a SubActivity's record list. Every value delivered must be a List.
 */
package app.ui;

import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import selvevel.inagakih.customin.CreateFragment;
import selvevel.inagakih.customin.SubActivity;

import java.util.List;
import androidx.lifecycle.Observer;

public final class ListObserver implements Observer<Object> {

    public final int kind;
    public final Object owner;
    public final Object view;

    public ListObserver(int kind, Object owner, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        Object object = this.view;
        Object object2 = this.owner;
        int kind = this.kind;
        List list = (List) obj;
        switch (kind) {
            case 0:
                v3.f_2.e(list, "it");
                CreateFragment frag = (CreateFragment) object2;
                // The fragment's adapter gets the list and is attached again, then the view
                // scrolls to the last item. A missing adapter ends in v3.f_2.g and throw null.
                CommandListAdapter adapter = frag.commandListAdapter;
                if (adapter != null) {
                    adapter.items = list;
                    RecyclerView recycler = (RecyclerView) object;
                    recycler.setAdapter(adapter);
                    CommandListAdapter adapter2 = frag.commandListAdapter;
                    if (adapter2 != null) {
                        recycler.scrollToPosition(adapter2.items.size() - 1);
                        return;
                    } else {
                        v3.f_2.g("commandListAdapter");
                        throw null;
                    }
                } else {
                    v3.f_2.g("commandListAdapter");
                    throw null;
                }
            case 1:
                v3.f_2.e(list, "it");
                DbFileListAdapter adapter3 = (DbFileListAdapter) object2;
                // Here the adapter itself is the owner and the RecyclerView is the view;
                // notifyDataSetChanged redraws the rows from the new records.
                adapter3.records = list;
                ((RecyclerView) object).setAdapter(adapter3);
                adapter3.notifyDataSetChanged();
                return;
            default:
                v3.f_2.e(list, "it");
                SubActivity activity = (SubActivity) object2;
                LinearLayoutManager layoutManager = activity.layoutManager;
                if (layoutManager != null) {
                    // The layout manager's state is saved before the adapter is set again and
                    // restored after, so the record list keeps its scroll position across the
                    // update.
                    Parcelable stateObj = layoutManager.onSaveInstanceState();
                    RecordAdapter adapter4 = (RecordAdapter) object;
                    adapter4.getClass();
                    // The activity's recycler and layout manager must both exist; if either is
                    // null, the branch ends in v3.f_2.g and throw null.
                    adapter4.items = list;
                    RecyclerView recycler2 = activity.inputPadRecordListRecyclerView;
                    if (recycler2 != null) {
                        recycler2.setAdapter(adapter4);
                        LinearLayoutManager layoutManager2 = activity.layoutManager;
                        if (layoutManager2 != null) {
                            layoutManager2.onRestoreInstanceState(stateObj);
                            return;
                        } else {
                            v3.f_2.g("inputPadRecordListLayoutManager");
                            throw null;
                        }
                    } else {
                        v3.f_2.g("inputPadRecordListRecyclerView");
                        throw null;
                    }
                } else {
                    v3.f_2.g("inputPadRecordListLayoutManager");
                    throw null;
                }
        }
    }
}
