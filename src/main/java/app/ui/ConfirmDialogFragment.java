/*
 * Builds one of four themed confirmation dialogs, chosen by the kind that the constructor sets: 0
 * offers CLEAR, 1 offers to create a database file, 2 confirms a map coordinate, and 3 offers to
 * reset or reduce a counter. Each constructor checks its non-null arguments, then stores the theme
 * colour, the shown text and a callback. X() reads kind, builds an AlertDialog with a styled
 * custom title, and hands this fragment to the button listeners. Every kind gets a CANCEL button
 * backed by NoOpClickListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import dialogs.DialogArgumentsBuilder;

public final class ConfirmDialogFragment extends d0.m_2 {
    /**
     * Fixed by the constructor: 0 for the (String, String, Function0) form, 1 for CreateDbFromCsv,
     * 2 for LatLngUpdater and 3 for the TextFieldLambda form.
     */
    public final int kind;
    /**
     * Colour string passed to Color.parseColor for the title style; a value it cannot parse throws
     * IllegalArgumentException when the dialog is built, not when the fragment is constructed.
     */
    public final String colorTheme;
    /**
     * Caller's callback, stored untyped; its runtime type follows kind (Function0,
     * CreateDbFromCsv, LatLngUpdater or TextFieldLambda).
     */
    public final Function0 listener;
    /**
     * A String for kinds 0 to 2, shown as the title for 0 and 1 and as the message for 2; a
     * TextFieldLambda for kind 3, where X() never reads it, so the String casts in X() only run
     * where a String was stored.
     */
    public final Object text;

    public ConfirmDialogFragment(String currentColorTheme, String title, Function0 function0) {
        this.kind = 0;
        // The checks run before any field is written, so a null theme or title fails construction;
        // function0 is not checked and may be null.
        Intrinsics.checkNotNullParameter(currentColorTheme, "currentColorTheme");
        Intrinsics.checkNotNullParameter(title, "title");
        this.colorTheme = currentColorTheme;
        this.text = title;
        this.listener = function0;
    }

    @Override
    public final void G() {
        // All four branches do the same thing: set K and call W(false, false).
        switch (this.kind) {
            case 0:
                this.K = true;
                W(false, false);
                return;
            case 1:
                this.K = true;
                W(false, false);
                return;
            case 2:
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
        // Stays null when k() returns null, which leads to the IllegalStateException at the end.
        AlertDialog alertDialog = null;
        String colorTheme = this.colorTheme;
        Object text = this.text;
        switch (this.kind) {
            case 0: {
                h.i activity = k();
                if (activity != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    TextView textView = new TextView(activity);
                    // Kinds 0 and 1 show the caller's text in a hand-built TextView, while kinds 2
                    // and 3 use DialogArgumentsBuilder.createTitleView with a fixed title.
                    textView.setText((String) text);
                    textView.setTextDirection(5);
                    textView.setTextColor(-1);
                    DialogArgumentsBuilder.applyTitleStyle(textView, "getResources(...)", Color.parseColor(colorTheme), 20.0f);
                    textView.setPadding(21, 14, 21, 14);
                    textView.setTypeface(Typeface.DEFAULT, 0);
                    builder.setCustomTitle(textView);
                    // The same DialogActionClickListener class is given index 0 here, 1 for kind 1
                    // and 4 for kind 2.
                    builder.setPositiveButton("CLEAR", new DialogActionClickListener(this, 0));
                    builder.setNeutralButton("CANCEL", new NoOpClickListener());
                    alertDialog = builder.create();
                }
                break;
            }
            case 1: {
                h.i activity2 = k();
                if (activity2 != null) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity2);
                    TextView textView2 = new TextView(activity2);
                    textView2.setText((String) text);
                    textView2.setTextDirection(5);
                    textView2.setTextColor(-1);
                    DialogArgumentsBuilder.applyTitleStyle(textView2, "getResources(...)", Color.parseColor(colorTheme), 20.0f);
                    textView2.setPadding(21, 14, 21, 14);
                    textView2.setTypeface(Typeface.DEFAULT, 0);
                    builder2.setCustomTitle(textView2);
                    // Kind 1 puts the database file name in the title and a fixed prompt in the
                    // message.
                    builder2.setMessage("Create Database File.");
                    builder2.setPositiveButton("CREATE", new DialogActionClickListener(this, 1));
                    builder2.setNeutralButton("CANCEL", new NoOpClickListener());
                    alertDialog = builder2.create();
                }
                break;
            }
            case 2: {
                h.i activity3 = k();
                if (activity3 != null) {
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(activity3);
                    TextView createTitleView = DialogArgumentsBuilder.createTitleView(activity3, "Map - GNSS", 5, -1);
                    DialogArgumentsBuilder.applyTitleStyle(createTitleView, "getResources(...)", Color.parseColor(colorTheme), 20.0f);
                    createTitleView.setPadding(21, 14, 21, 14);
                    createTitleView.setTypeface(Typeface.DEFAULT, 0);
                    builder3.setCustomTitle(createTitleView);
                    // For kind 2 the roles swap: the title is fixed and the coordinate text
                    // becomes the message.
                    builder3.setMessage((String) text);
                    builder3.setPositiveButton("OK", new DialogActionClickListener(this, 4));
                    builder3.setNeutralButton("CANCEL", new NoOpClickListener());
                    alertDialog = builder3.create();
                }
                break;
            }
            default: {
                h.i activity4 = k();
                if (activity4 != null) {
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(activity4);
                    TextView createTitleView2 = DialogArgumentsBuilder.createTitleView(activity4, "Reduce or Reset Counter", 5, -1);
                    DialogArgumentsBuilder.applyTitleStyle(createTitleView2, "getResources(...)", Color.parseColor(colorTheme), 20.0f);
                    createTitleView2.setPadding(21, 14, 21, 14);
                    createTitleView2.setTypeface(Typeface.DEFAULT, 0);
                    builder4.setCustomTitle(createTitleView2);
                    // Kind 3 is the only dialog with three buttons; RESET and REDUCE go to
                    // DialogClickListener with indices 0 and 1.
                    builder4.setPositiveButton("RESET", new DialogClickListener(this, 0));
                    builder4.setNegativeButton("REDUCE", new DialogClickListener(this, 1));
                    builder4.setNeutralButton("CANCEL", new NoOpClickListener());
                    alertDialog = builder4.create();
                }
                break;
            }
        }
        if (alertDialog != null) {
            return alertDialog;
        }
        throw new IllegalStateException("Activity is null.");
    }

    public ConfirmDialogFragment(String currentColorTheme, TextFieldLambda textFieldLambda, TextFieldLambda textFieldLambda2) {
        // Only the theme is checked here; both lambdas are stored without a null check.
        this.kind = 3;
        Intrinsics.checkNotNullParameter(currentColorTheme, "currentColorTheme");
        this.colorTheme = currentColorTheme;
        this.text = textFieldLambda;
        this.listener = textFieldLambda2;
    }

    public ConfirmDialogFragment(String currentColorTheme, String latlng, LatLngUpdater latLngUpdater) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(currentColorTheme, "currentColorTheme");
        Intrinsics.checkNotNullParameter(latlng, "latlng");
        this.colorTheme = currentColorTheme;
        this.text = latlng;
        this.listener = latLngUpdater;
    }

    public ConfirmDialogFragment(String currentColorTheme, String dbFileName, CreateDbFromCsv createDbFromCsv) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(currentColorTheme, "currentColorTheme");
        Intrinsics.checkNotNullParameter(dbFileName, "dbFileName");
        this.colorTheme = currentColorTheme;
        this.text = dbFileName;
        this.listener = createDbFromCsv;
    }
}
