package X;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stands for androidx.drawerlayout.widget.DrawerLayout.DrawerListener under its minified name:
 * a(offset) is onDrawerSlide, b(view) onDrawerOpened, c(view) onDrawerClosed.
 */
public interface c_2 extends DrawerLayout.DrawerListener {
    void a(float slideOffset);

    void b(View drawerView);

    void c(View drawerView);

    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
        a(slideOffset);
    }

    @Override
    default void onDrawerOpened(View drawerView) {
        b(drawerView);
    }

    @Override
    default void onDrawerClosed(View drawerView) {
        c(drawerView);
    }

    @Override
    default void onDrawerStateChanged(int newState) {
    }
}
