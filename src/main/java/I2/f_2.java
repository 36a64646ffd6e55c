package I2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Stands for MaterialAlertDialogBuilder under its minified name: its field i holds the alert
 * parameters set directly (h.d_2: e custom title view, o content view) and i() builds the dialog
 * from them (create()).
 */
public class f_2 extends MaterialAlertDialogBuilder {
    public final h.d_2 i = new h.d_2();

    public f_2(Context context) {
        super(context);
    }

    public final AlertDialog i() {
        if (i.e != null) {
            setCustomTitle(i.e);
        }
        if (i.o != null) {
            setView(i.o);
        }
        return create();
    }
}
