/*
 * One click listener serves several views: the kind given at construction picks the action, and
 * target must be the type that branch casts it to, or the click fails with ClassCastException.
 * Kinds 0, 2 and 3 act on a FormViews or an e3 controller, and every other kind toggles password
 * masking on an e3.t_2 field.
 */
package app.ui;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class ClickActions implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickActions(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FormViews) this.target).container.requestFocus();
                return;
            case 1:
                ((com.google.android.material.datepicker.k_2) this.target).a0();
                throw null;
            case 2:
                e3.c_2 controller = (e3.c_2) this.target;
                // With no EditText in field i the click does nothing; otherwise the text is
                // cleared when present, and q() runs even if getText returned null.
                EditText controlEdit = controller.i;
                if (controlEdit != null) {
                    Editable text = controlEdit.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller.q();
                    return;
                }
                return;
            case 3:
                ((e3.i) this.target).u();
                return;
            default:
                e3.t_2 controller2 = (e3.t_2) this.target;
                TextView secureControlEdit = controller2.f;
                if (secureControlEdit != null) {
                    // The cursor position is saved before the switch because changing the
                    // transformation method can move the cursor. getSelectionEnd gives -1 when
                    // there is no selection, and the check below then leaves the cursor alone.
                    int selection = secureControlEdit.getSelectionEnd();
                    // Toggle between hidden and visible password text
                    if (secureControlEdit.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        controller2.f.setTransformationMethod(null);
                    } else {
                        controller2.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        controller2.f.setSelection(selection);
                    }
                    controller2.q();
                    return;
                }
                return;
        }
    }
}
