package h;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands for androidx AppCompatActivity under its minified name (the activity the dialogs get from k()/O()):
 * o() getSupportFragmentManager.
 */
public class i extends AppCompatActivity {
    /**
     * This is the activity's own fragment manager, not a fragment's parent manager.
     */
    public final androidx.fragment.app.FragmentManager o() {
        return getSupportFragmentManager();
    }
}
