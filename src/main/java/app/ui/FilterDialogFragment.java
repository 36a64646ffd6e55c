/*
 * Builds one of three dialogs, chosen by which constructor ran: a record filter text prompt, a map
 * input text prompt, or a tappable list of media file names. Each constructor fixes kind and packs
 * its arguments into the shared fields colorTheme, text, data and listener, whose meaning depends
 * on kind. X() switches on kind, builds a title tinted from colorTheme and the body, and attaches
 * listener objects that receive this fragment. Each variant needs a host activity when X() runs,
 * otherwise it throws IllegalStateException.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dialogs.DialogArgumentsBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class FilterDialogFragment extends d0.m_2 {
    /**
     * A colour string passed to Color.parseColor in every variant; a value it cannot parse makes
     * X() throw IllegalArgumentException.
     */
    public final String colorTheme;
    /**
     * The title for the list variant, or the text prefilled into the input for the two prompt
     * variants.
     */
    public final String text;
    /**
     * Holds the String[] of file names for kind 2, the TextUpdateLambda for kind 1 and the
     * FilterCallback for kind 0; X() casts it to String[] only in its list-building branches.
     */
    public final Object data;
    /**
     * Holds the TextUpdateLambda for kind 2, the ClearTextLambda for kind 1 and the
     * RecordActionTask for kind 0; X() does not read it directly.
     */
    public final Object listener;
    /**
     * Set only by the constructors: 2 for the file list, 1 for map input and 0 for the record
     * filter.
     */
    public final int kind;

    /**
     * List variant: title becomes the dialog title and mediaFileList supplies the rows.
     */
    public FilterDialogFragment(String currentColorTheme, String title, String[] mediaFileList, TextUpdateLambda fileNameListener) {
        super();
        this.kind = 2;
        v3.f_2.e(currentColorTheme, "currentColorTheme");
        v3.f_2.e(title, "title");
        v3.f_2.e(mediaFileList, "mediaFileList");
        this.colorTheme = currentColorTheme;
        this.text = title;
        this.data = mediaFileList;
        this.listener = fileNameListener;
    }

    /**
     * Map input variant: currentFilterText is prefilled into the field, callback goes into data
     * and clearListener into listener.
     */
    public FilterDialogFragment(String currentColorTheme, String currentFilterText, TextUpdateLambda callback, ClearTextLambda clearListener) {
        super();
        this.kind = 1;
        v3.f_2.e(currentColorTheme, "currentColorTheme");
        this.colorTheme = currentColorTheme;
        this.text = currentFilterText;
        this.data = callback;
        this.listener = clearListener;
    }

    /**
     * Record filter variant: currentFilterTextSub is prefilled, filterCallback goes into data and
     * recordActionTask into listener.
     */
    public FilterDialogFragment(String currentColorTheme, String currentFilterTextSub, FilterCallback filterCallback, RecordActionTask recordActionTask) {
        super();
        this.kind = 0;
        v3.f_2.e(currentColorTheme, "currentColorTheme");
        v3.f_2.e(currentFilterTextSub, "currentFilterTextSub");
        this.colorTheme = currentColorTheme;
        this.text = currentFilterTextSub;
        this.data = filterCallback;
        this.listener = recordActionTask;
    }

    @Override
    public void G() {
        switch(this.kind) {
            case 0:
                this.K = true;
                this.W(false, false);
                return;
            case 1:
                this.K = true;
                this.W(false, false);
                return;
            case 2:
                this.K = true;
                this.W(false, false);
                return;
            default:
                this.K = true;
                this.W(false, false);
        }
    }

    @Override
    public Dialog X() {
        AlertDialog alertDialog;
        h.i activity;
        AlertDialog.Builder builder;
        MaterialAlertDialogBuilder materialBuilder;
        int margin;
        TextView titleView;
        ViewGroup.MarginLayoutParams params;
        o.v_2 editText;
        LinearLayout layout;
        ViewGroup.LayoutParams layoutParams;
        RecordArrayAdapter adapter;
        ListView listView;
        Dialog dialog;
        // Both prompt cases build the same layout and differ only in the title, the positive label
        // and the numbers given to the two listeners; the list cases use
        // MaterialAlertDialogBuilder instead.
        switch(this.kind) {
            case 0:
                alertDialog = null;
                activity = this.k();
                if (activity != null) {
                    builder = new AlertDialog.Builder(activity);
                    titleView = DialogArgumentsBuilder.createTitleView(activity, "Filter Record", 5, -1);
                    DialogArgumentsBuilder.applyTitleStyle(titleView, "getResources(...)", Color.parseColor(this.colorTheme), 20.0F);
                    titleView.setPadding(21, 14, 21, 14);
                    titleView.setTypeface(Typeface.DEFAULT, 0);
                    builder.setCustomTitle(titleView);
                    params = new LinearLayout.LayoutParams(-1, -1);
                    margin = 30;
                    params.setMargins(margin, 0, margin, 0);
                    editText = new o.v_2(activity, null, 0);
                    editText.setLayoutParams(params);
                    editText.setInputType(1);
                    editText.setText(this.text);
                    // Moving the cursor to the end of the prefilled text, for example to position
                    // 5 after "birds", lets typing continue the existing filter rather than start
                    // at its front.
                    editText.setSelection(editText.length());
                    editText.setTextDirection(5);
                    layout = new LinearLayout(activity);
                    layoutParams = new ViewGroup.LayoutParams(-1, -1);
                    layout.setLayoutParams(layoutParams);
                    layout.setOrientation(1);
                    layout.addView(editText);
                    builder.setView(layout);
                    builder.setMessage("");
                    // FILTER hands the field to ValueInputConfirmListener with 0, and CLEAR uses
                    // DialogActionClickListener with 3; the map case below passes 1 and 5 instead.
                    builder.setPositiveButton("FILTER", new ValueInputConfirmListener(this, editText, 0));
                    builder.setNegativeButton("CLEAR", new DialogActionClickListener(this, 3));
                    builder.setNeutralButton("CANCEL", new NoOpClickListener());
                    alertDialog = builder.create();
                }

                // A null activity leaves alertDialog null, which becomes an IllegalStateException
                // rather than a null return.
                if (alertDialog == null) {
                    throw new IllegalStateException("Activity is null.");
                }

                return alertDialog;
            case 1:
                alertDialog = null;
                activity = this.k();
                if (activity != null) {
                    builder = new AlertDialog.Builder(activity);
                    titleView = DialogArgumentsBuilder.createTitleView(activity, "Map - Input", 5, -1);
                    DialogArgumentsBuilder.applyTitleStyle(titleView, "getResources(...)", Color.parseColor(this.colorTheme), 20.0F);
                    titleView.setPadding(21, 14, 21, 14);
                    titleView.setTypeface(Typeface.DEFAULT, 0);
                    builder.setCustomTitle(titleView);
                    params = new LinearLayout.LayoutParams(-1, -1);
                    margin = 30;
                    params.setMargins(margin, 0, margin, 0);
                    editText = new o.v_2(activity, null, 0);
                    editText.setLayoutParams(params);
                    editText.setInputType(1);
                    editText.setText(this.text);
                    editText.setSelection(editText.length());
                    editText.setTextDirection(5);
                    layout = new LinearLayout(activity);
                    layoutParams = new ViewGroup.LayoutParams(-1, -1);
                    layout.setLayoutParams(layoutParams);
                    layout.setOrientation(1);
                    layout.addView(editText);
                    builder.setView(layout);
                    builder.setMessage("");
                    builder.setPositiveButton("OK", new ValueInputConfirmListener(this, editText, 1));
                    builder.setNegativeButton("CLEAR", new DialogActionClickListener(this, 5));
                    builder.setNeutralButton("CANCEL", new NoOpClickListener());
                    alertDialog = builder.create();
                }

                if (alertDialog == null) {
                    throw new IllegalStateException("Activity is null.");
                }

                return alertDialog;
            case 2:
                activity = this.k();
                if (activity != null) {
                    materialBuilder = new MaterialAlertDialogBuilder(activity);
                    titleView = new TextView(activity);
                    titleView.setText(this.text);
                    titleView.setTextDirection(5);
                    // -1 sets the title text to opaque white; the list title uses this.text
                    // directly instead of createTitleView.
                    titleView.setTextColor(-1);
                    DialogArgumentsBuilder.applyTitleStyle(titleView, "getResources(...)", Color.parseColor(this.colorTheme), 20.0F);
                    titleView.setPadding(21, 14, 21, 14);
                    titleView.setTypeface(Typeface.DEFAULT, 0);
                    // The title and the list are set on the builder before the dialog is made.
                    materialBuilder.setCustomTitle(titleView);
                    // The cast holds because only the list constructor stores a String[] in data.
                    adapter = new RecordArrayAdapter(this, activity, (String[]) this.data);
                    listView = new ListView(activity);
                    listView.setAdapter(adapter);
                    materialBuilder.setView(listView);
                    // Tapping a row goes to DialogItemClickListener with this fragment and 1, and
                    // long presses go to NoOpItemLongClickListener.
                    listView.setOnItemClickListener(new DialogItemClickListener(this, 1));
                    listView.setOnItemLongClickListener(new NoOpItemLongClickListener());
                    dialog = materialBuilder.create();
                } else {
                    dialog = null;
                }

                if (dialog == null) {
                    throw new IllegalStateException("Activity is null.");
                }

                return dialog;
            // The default branch repeats the list dialog of case 2.
            default:
                activity = this.k();
                if (activity != null) {
                    materialBuilder = new MaterialAlertDialogBuilder(activity);
                    titleView = new TextView(activity);
                    titleView.setText(this.text);
                    titleView.setTextDirection(5);
                    titleView.setTextColor(-1);
                    DialogArgumentsBuilder.applyTitleStyle(titleView, "getResources(...)", Color.parseColor(this.colorTheme), 20.0F);
                    titleView.setPadding(21, 14, 21, 14);
                    titleView.setTypeface(Typeface.DEFAULT, 0);
                    materialBuilder.setCustomTitle(titleView);
                    adapter = new RecordArrayAdapter(this, activity, (String[]) this.data);
                    listView = new ListView(activity);
                    listView.setAdapter(adapter);
                    materialBuilder.setView(listView);
                    listView.setOnItemClickListener(new DialogItemClickListener(this, 1));
                    listView.setOnItemLongClickListener(new NoOpItemLongClickListener());
                    dialog = materialBuilder.create();
                } else {
                    dialog = null;
                }

                if (dialog == null) {
                    throw new IllegalStateException("Activity is null.");
                }

                return dialog;
        }
    }
}
