package app.ui;

import androidx.lifecycle.ViewModel;

public final class DbListViewModel extends ViewModel {
    public final j3.h_2 lazyState;

    public DbListViewModel() {
        // The LiveData is made on first use, not when the ViewModel is built.
        j3.h_2 lazy = new j3.h_2(new ViewModelInitializer(1));
        this.lazyState = lazy;
    }

    public final androidx.lifecycle.A_2 getLiveData() {
        return (androidx.lifecycle.A_2) this.lazyState.getValue();
    }

    // The same list under the names the list screen and the file dialogs use
    public final androidx.lifecycle.A_2 getData() {
        return getLiveData();
    }

    public final androidx.lifecycle.A_2 getDbFileList() {
        return getLiveData();
    }

    // The same list under the name the drawer and the import use
    public final androidx.lifecycle.A_2 getStore() {
        return getLiveData();
    }

    // The label of the current sort order (MainActivity.onResume)
    public final j3.h_2 sortOrder = new j3.h_2(new ViewModelInitializer(1));

    public final androidx.lifecycle.A_2 getSortOrder() {
        return (androidx.lifecycle.A_2) this.sortOrder.getValue();
    }

    // Told when the drawer header's info panel changes (NavLongClickListener)
    public final j3.h_2 refreshEvent = new j3.h_2(new ViewModelInitializer(1));

    public final androidx.lifecycle.A_2 getRefreshEvent() {
        return (androidx.lifecycle.A_2) this.refreshEvent.getValue();
    }

    /** The database list under the name CreateDbFromCsv uses (the same LiveData). */
    public final androidx.lifecycle.A_2 getDatabaseList() {
        return getLiveData();
    }
}
