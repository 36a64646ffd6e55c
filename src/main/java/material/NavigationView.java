package material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands for com.google.android.material.navigation.NavigationView with its minified member
 * g() = getHeaderView(0). The layout names this class for the drawer's nav_view.
 */
public class NavigationView extends com.google.android.material.navigation.NavigationView {
    /**
     * The inflater needs the (Context, AttributeSet) form to build the view from the layout.
     */
    public NavigationView(Context context) {
        super(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final View g() {
        // Returns the header at index 0, which is null when the layout declares no header.
        return getHeaderView(0);
    }
}
