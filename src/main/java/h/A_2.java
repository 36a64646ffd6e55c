package h;

import android.content.Context;

import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * Stands for the part of androidx.appcompat.app.AppCompatDelegateImpl that the drawer toggle uses,
 * under its minified name: y() is getActionBarThemedContext().
 */
public final class A_2 {
    private final ActionBarDrawerToggle.Delegate delegate;

    public A_2(ActionBarDrawerToggle.Delegate delegate) {
        this.delegate = delegate;
    }

    public Context y() {
        return delegate.getActionBarThemedContext();
    }

    void setActionBarDescription(int contentDescription) {
        delegate.setActionBarDescription(contentDescription);
    }
}
