package h;

import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * Stands for AppCompatDelegateImpl.ActionBarDrawableToggleImpl (the activity's drawer toggle
 * delegate) under its minified name: h is the delegate impl, b(id) is setActionBarDescription.
 */
public final class q_2 {
    public final A_2 h;

    public q_2(ActionBarDrawerToggle.Delegate delegate) {
        this.h = new A_2(delegate);
    }

    public void b(int contentDescription) {
        h.setActionBarDescription(contentDescription);
    }
}
