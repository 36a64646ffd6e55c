/*
 * Holds a j3.h_2 built from ViewModelInitializer(3); getDatabaseState returns its value cast to
 * androidx.lifecycle.A_2.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

public final class DbViewModel extends ViewModel {
    public final j3.h_2 state;

    public DbViewModel() {
        ViewModelInitializer initializer = new ViewModelInitializer(3);
        this.state = new j3.h_2(initializer);
    }

    public final androidx.lifecycle.A_2 getDatabaseState() {
        return (androidx.lifecycle.A_2) this.state.getValue();
    }
}
