/*
 * Shows one of two dialogs chosen by the constructor used: the String constructor sets mode 0 and
 * builds a delete confirmation titled in that colour, while the String[] constructor sets mode 1
 * and builds a tappable list of the given strings. payload holds the colour or the array and host
 * holds the object passed with it; X casts payload by mode, so each constructor's pairing of mode
 * and payload type must be kept.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import dialogs.DialogArgumentsBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecordDialog extends d0.m_2 {
    /**
     * A colour string in mode 0 or a String array in mode 1; X casts it back without a check, so a
     * mismatch with mode raises ClassCastException.
     */
    public final Serializable payload;
    public final int mode;
    public final Object host;

    /**
     * Mode 0 constructor; the colour string later goes to Color.parseColor, which throws on text
     * it cannot parse.
     */
    public RecordDialog(String str, RecordActionTask actionHandler) {
        super();
        this.mode = 0;
        v3.f_2.e(str, "currentColorTheme");
        this.payload = str;
        this.host = actionHandler;
    }

    @Override
    public final void G() {
        switch (this.mode) {
            case 0:
                this.K = true;
                W(false, false);
                return;
            default:
                this.K = true;
                W(false, false);
                return;
        }
    }

    @Override
    public final Dialog X() {
        switch (this.mode) {
            case 0:
                {
                    h.i activity = k();
                    AlertDialog alertDialog;
                    if (activity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        TextView textView = DialogArgumentsBuilder.createTitleView(activity, "Delete This Record", 5, -1);
                        DialogArgumentsBuilder.applyTitleStyle(textView, "getResources(...)", Color.parseColor((String) this.payload), 20.0f);
                        textView.setPadding(21, 14, 21, 14);
                        textView.setTypeface(Typeface.DEFAULT, 0);
                        builder.setCustomTitle(textView);
                        // The DELETE action is handed to DialogActionClickListener with this
                        // dialog and the code 2.
                        builder.setPositiveButton("DELETE", new DialogActionClickListener(this, 2));
                        builder.setNeutralButton("CANCEL", new NoOpClickListener());
                        alertDialog = builder.create();
                    } else {
                        alertDialog = null;
                    }
                    // A null from k() leaves alertDialog null, which becomes an
                    // IllegalStateException instead of a null return; the list case below does the
                    // same.
                    if (alertDialog == null) {
                        throw new IllegalStateException("Activity is null.");
                    }
                    return alertDialog;
                }
            default:
                {
                    h.i activity = k();
                    AlertDialog alertDialog;
                    if (activity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // The list begins with one extra leading entry before the array's
                        // elements, so each adapter position is one more than the array index: for
                        // [a.txt, b.txt] the list has three entries and b.txt sits at position 2.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add("");
                        String[] strArr = (String[]) this.payload;
                        v3.f_2.e(strArr, "elements");
                        List<String> asList = Arrays.asList(strArr);
                        v3.f_2.d(asList, "asList(...)");
                        arrayList.addAll(asList);
                        RecordArrayAdapter adapter = new RecordArrayAdapter(this, activity, (String[]) arrayList.toArray(new String[0]));
                        ListView listView = new ListView(activity);
                        listView.setAdapter(adapter);
                        builder.setView(listView);
                        // Taps go to DialogItemClickListener with this dialog and code 0; this
                        // mode adds no buttons to the dialog.
                        listView.setOnItemClickListener(new DialogItemClickListener(this, 0));
                        alertDialog = builder.create();
                    } else {
                        alertDialog = null;
                    }
                    if (alertDialog == null) {
                        throw new IllegalStateException("Activity is null.");
                    }
                    return alertDialog;
                }
        }
    }

    /**
     * Mode 1 constructor; the array reference is stored as passed and the TextSetter goes into
     * host.
     */
    public RecordDialog(String[] strArr, TextSetter fileNameEditor) {
        super();
        this.mode = 1;
        v3.f_2.e(strArr, "list");
        this.payload = strArr;
        this.host = fileNameEditor;
    }
}
