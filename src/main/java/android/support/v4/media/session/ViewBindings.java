package android.support.v4.media.session;

import android.view.View;

/** Stands for androidx.viewbinding.ViewBindings under the package CreateFragment imports; hands on to ViewUtils.findChildView. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewUtils.findChildView(rootView, id);
    }
}
