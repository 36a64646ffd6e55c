package h;

import android.view.View;

/** Stands for AlertController.AlertParams under its minified name: e the custom title view, o the content view. */
public final class d_2 {
    public View e;
    public View o;
}
