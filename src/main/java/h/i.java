package h;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stands for androidx AppCompatActivity under its minified name (the activity the dialogs get from k()/O()):
 * g() getViewModelStore, d() getDefaultViewModelCreationExtras, j() getDefaultViewModelProviderFactory.
 */
public class i extends AppCompatActivity {
    public final ViewModelStore g() {
        return getViewModelStore();
    }

    public final CreationExtras d() {
        return getDefaultViewModelCreationExtras();
    }

    public final androidx.fragment.app.FragmentManager o() {
        return getSupportFragmentManager();
    }

    public final androidx.lifecycle.V_2 j() {
        return new androidx.lifecycle.V_2(getDefaultViewModelProviderFactory());
    }
}
