package app.ui;

public final class DbListViewModel extends androidx.lifecycle.T_2 {
    public final j3.h_2 lazyState;

    public DbListViewModel() {
        // The LiveData is made on first use, not when the ViewModel is built.
        j3.h_2 lazy = new j3.h_2(new ViewModelInitializer(1));
        this.lazyState = lazy;
    }

    public final androidx.lifecycle.A_2 getLiveData() {
        return (androidx.lifecycle.A_2) this.lazyState.getValue();
    }
}
