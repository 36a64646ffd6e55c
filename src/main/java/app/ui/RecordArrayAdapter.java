/*
 * Adapts a string array to list rows for three dialogs, with the mode fixed by the constructor
 * that is used. RecordSelectDialogFragment gives mode 0, RecordDialog mode 1 and
 * FilterDialogFragment mode 2. All three use simple_list_item_1 and fill its text1 view. In mode
 * 0, rows are enabled or dimmed by the record's filter state and the selected record is made bold.
 * Mode 1 shows single-line ellipsized text, and mode 2 plain text.
 */
package app.ui;

import selvevel.inagakih.customin.R;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import android.content.Context;
import kotlin.collections.CollectionsKt;
import runtime.KotlinIntrinsics;

import java.util.LinkedHashMap;

public final class RecordArrayAdapter extends ArrayAdapter {
    // Selects which of the combined behaviours this instance runs.
    public final int mode;
    /**
     * Holds the same row layout passed to the superclass, so getView inflates what ArrayAdapter
     * would.
     */
    public final int itemLayoutId;
    public final String[] items;
    /**
     * The owning dialog, cast back in getView to the concrete type that matches mode.
     */
    public final d0.m_2 fragment;

    public RecordArrayAdapter(RecordDialog recordDialog, Context context, String[] objects) {
        super(context, android.R.layout.simple_list_item_1, objects);
        this.mode = 1;
        this.fragment = recordDialog;
        this.itemLayoutId = android.R.layout.simple_list_item_1;
        this.items = objects;
    }

    public RecordArrayAdapter(RecordSelectDialogFragment recordSelectDialogFragment, Context context, String[] objects) {
        super(context, android.R.layout.simple_list_item_1, objects);
        this.mode = 0;
        this.fragment = recordSelectDialogFragment;
        this.itemLayoutId = android.R.layout.simple_list_item_1;
        this.items = objects;
    }

    public RecordArrayAdapter(FilterDialogFragment filterDialogFragment, Context context, String[] objects) {
        super(context, android.R.layout.simple_list_item_1, objects);
        this.mode = 2;
        this.fragment = filterDialogFragment;
        this.itemLayoutId = android.R.layout.simple_list_item_1;
        this.items = objects;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
        int mode = this.mode;
        int layoutId = this.itemLayoutId;
        d0.m_2 baseDialogFragment = this.fragment;
        String[] strings = this.items;
        switch (mode) {
            case 0:
                if (view == null) {
                    // Mode 0 inflates without a parent, so layout parameters declared on the row's
                    // root are not applied.
                    view = LayoutInflater.from(getContext()).inflate(layoutId, (ViewGroup) null);
                    KotlinIntrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                }
                View findViewById = view.findViewById(android.R.id.text1);
                final TextView textView = (TextView) findViewById;
                final RecordSelectDialogFragment recordSelectDialogFragment = (RecordSelectDialogFragment) baseDialogFragment;
                // Rows get medium text when the dialog's stored screenWidth exceeds 500, and small
                // text otherwise.
                if (recordSelectDialogFragment.screenWidth > 500) {
                    textView.setTextSize(0, textView.getResources().getDimension(R.dimen.text_size_medium));
                } else {
                    textView.setTextSize(0, textView.getResources().getDimension(R.dimen.text_size_small));
                }
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "apply(...)");
                TextView textView2 = (TextView) findViewById;
                LinkedHashMap linkedHashMap = recordSelectDialogFragment.idColumnMap;
                // The position maps to the key at the same index in idColumnMap's insertion order.
                // This works because the dialog builds the strings array from the same map's
                // values, in the same order.
                Object obj = CollectionsKt.toList(linkedHashMap.keySet()).get(position);
                // records outside the current filter are shown dimmed and disabled
                if (!recordSelectDialogFragment.filteredIds.contains(obj)) {
                    textView2.setEnabled(false);
                    textView2.setAlpha(0.25f);
                } else {
                    textView2.setEnabled(true);
                    textView2.setAlpha(1.0f);
                }
                // Bold marks the row whose id equals selectedId; every other row is set back to
                // the default typeface.
                if (((Number) CollectionsKt.toList(linkedHashMap.keySet()).get(position)).intValue() == recordSelectDialogFragment.selectedId) {
                    textView2.setTypeface(Typeface.DEFAULT_BOLD, 0);
                } else {
                    textView2.setTypeface(Typeface.DEFAULT, 0);
                }
                textView2.setText(strings[position]);
                return textView2;
            case 1:
                if (view == null) {
                    final RecordDialog recordDialog = (RecordDialog) baseDialogFragment;
                    LayoutInflater layoutInflater = recordDialog.getLayoutInflater();
                    // Inflating with attachToRoot false lets ListView add the row itself while the
                    // parent's layout parameters still apply.
                    view = layoutInflater.inflate(layoutId, viewGroup, false);
                    KotlinIntrinsics.checkNotNull(view);
                }
                View findViewById2 = view.findViewById(android.R.id.text1);
                KotlinIntrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                final TextView textView3 = (TextView) findViewById2;
                textView3.setSingleLine();
                textView3.setEllipsize(TextUtils.TruncateAt.END);
                textView3.setText(strings[position]);
                // Direction 5 is TEXT_DIRECTION_LOCALE.
                textView3.setTextDirection(5);
                return textView3;
            default:
                if (view == null) {
                    FilterDialogFragment filterDialogFragment = (FilterDialogFragment) baseDialogFragment;
                    LayoutInflater filterInflater = filterDialogFragment.getLayoutInflater();
                    view = filterInflater.inflate(layoutId, viewGroup, false);
                    KotlinIntrinsics.checkNotNull(view);
                }
                // The filter rows set no single-line or ellipsizing, so long entries wrap.
                final TextView textView4 = (TextView) view.findViewById(android.R.id.text1);
                textView4.setText(strings[position]);
                textView4.setTextDirection(5);
                return textView4;
        }
    }
}
