package app.ui;

import androidx.lifecycle.A_2;
import androidx.lifecycle.ViewModel;

/**
 * Holds the store for the record list; it is created lazily on first access.
 */
public final class RecordViewModel extends ViewModel {

    public final j3.h_2 store = new j3.h_2(new ViewModelInitializer(0));

    public final A_2 getStore() {
        return (A_2) this.store.getValue();
    }
}
