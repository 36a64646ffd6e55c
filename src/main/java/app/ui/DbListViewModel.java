package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DbListViewModel extends ViewModel {
    public final Lazy lazyState;

    public DbListViewModel() {
        // The LiveData is made on first use, not when the ViewModel is built.
        Lazy lazy = LazyKt.lazy(new ViewModelInitializer(1));
        this.lazyState = lazy;
    }

    public final MutableLiveData getLiveData() {
        return (MutableLiveData) this.lazyState.getValue();
    }

    // The same list under the names the list screen and the file dialogs use
    public final MutableLiveData getData() {
        return getLiveData();
    }

    public final MutableLiveData getDbFileList() {
        return getLiveData();
    }

    // The same list under the name the drawer and the import use
    public final MutableLiveData getStore() {
        return getLiveData();
    }

    // The label of the current sort order (MainActivity.onResume)
    public final Lazy sortOrder = LazyKt.lazy(new ViewModelInitializer(1));

    public final MutableLiveData getSortOrder() {
        return (MutableLiveData) this.sortOrder.getValue();
    }

    // Told when the drawer header's info panel changes (NavLongClickListener)
    public final Lazy refreshEvent = LazyKt.lazy(new ViewModelInitializer(1));

    public final MutableLiveData getRefreshEvent() {
        return (MutableLiveData) this.refreshEvent.getValue();
    }

    /** The database list under the name CreateDbFromCsv uses (the same LiveData). */
    public final MutableLiveData getDatabaseList() {
        return getLiveData();
    }
}
