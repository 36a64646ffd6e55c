/*
 * Supplies the rows of a file options list, one plain text row per label in items, and greys out
 * options that do not fit the current file. Each row is matched by its exact label: Open, Export
 * and Rename stay enabled, while the others are checked against the attribute and mode strings, a
 * record total parsed from records, the count field, and whether the is_tablet resource reads
 * "true". A disabled row is both set not enabled and drawn at 25% opacity.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import selvevel.inagakih.customin.R;

import dialogs.DialogArgumentsBuilder;
import host.ElementSource;
import runtime.KotlinIntrinsics;

public final class FileOptionsAdapter extends ArrayAdapter<String> {
    public final String[] items;
    public final int layoutRes;
    public final String attribute;
    /**
     * Holds a number after its first eight characters; every check needing the record total parses
     * records.substring(8).
     */
    public final String records;
    public final FileOptionsDialog fragment;
    public final String mode;
    /**
     * Compared with the copy limits; separate from the record total parsed from records.
     */
    public final int count;

    public FileOptionsAdapter(String attribute, String records, FileOptionsDialog fragment, String mode, int count,
            ElementSource activity, String[] items) {
        // The same built-in one-line layout is kept in layoutRes for getView.
        super(activity, android.R.layout.simple_list_item_1, items);
        this.attribute = attribute;
        this.records = records;
        this.fragment = fragment;
        this.mode = mode;
        this.count = count;
        this.layoutRes = android.R.layout.simple_list_item_1;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        // Inflates a fresh simple_list_item_1 row; its text1 view is what gets returned as the
        // row.
        View itemView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        TextView textView = itemView.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        CharSequence label = textView.getText();

        // Labels are compared exactly, so any text not matched below falls through every branch
        // and stays enabled.
        if (!KotlinIntrinsics.areEqual(label, "Open") &&
                !KotlinIntrinsics.areEqual(label, "Export") &&
                !KotlinIntrinsics.areEqual(label, "Rename")) {

            if (KotlinIntrinsics.areEqual(label, "Switch Attribute")) {
                // ReadOnly always disables Switch Attribute; otherwise it stays enabled only while
                // the record total is at most 128 on a tablet or 999 elsewhere, so 200 records is
                // enabled on a phone but disabled on a tablet.
                if (!KotlinIntrinsics.areEqual(attribute, "ReadOnly")) {
                    KotlinIntrinsics.checkNotNull(records);
                    // Throws StringIndexOutOfBoundsException if records is shorter than eight
                    // characters, and NumberFormatException if the rest is not an integer.
                    String countStr = records.substring(8);
                    KotlinIntrinsics.checkNotNullExpressionValue(countStr, "substring(...)");
                    int count = Integer.parseInt(countStr);
                    FileOptionsDialog fragment = this.fragment;
                    Context resources = fragment.requireContext();
                    boolean tablet = KotlinIntrinsics.areEqual(
                            resources.getResources().getString(R.string.is_tablet), "true");
                    boolean phone = KotlinIntrinsics.areEqual(
                            resources.getResources().getString(R.string.is_tablet), "false");
                    if (count <= (tablet ? 128 : 999)) {
                        return textView;
                    }
                }
                textView.setEnabled(false);
                textView.setAlpha(0.25f);
            } else {

                // Read Records
                if (KotlinIntrinsics.areEqual(label, "Read Records")) {
                    // SingleMode always disables Read Records; in other modes it needs fewer than
                    // 999 records on either device class, so 998 passes and 999 does not.
                    if (!KotlinIntrinsics.areEqual(mode, "SingleMode")) {
                        KotlinIntrinsics.checkNotNull(records);
                        String countStr = records.substring(8);
                        KotlinIntrinsics.checkNotNullExpressionValue(countStr, "substring(...)");
                        int count = Integer.parseInt(countStr);
                        FileOptionsDialog fragment = this.fragment;
                        DialogArgumentsBuilder.compareResourceStrings(fragment.requireContext(), R.string.is_tablet, "true", R.string.is_tablet, "false");
                        if (count < 999) {
                            return textView;
                        }
                    }
                    textView.setEnabled(false);
                    textView.setAlpha(0.25f);
                } else {

                    // Copy w/ Records
                    if (KotlinIntrinsics.areEqual(label, "Copy w/ Records")) {
                        FileOptionsDialog fragment = this.fragment;
                        Context resources = fragment.requireContext();
                        boolean tablet = KotlinIntrinsics.areEqual(resources.getResources().getString(R.string.is_tablet), "true");
                        boolean phone = KotlinIntrinsics.areEqual(resources.getResources().getString(R.string.is_tablet), "false");
                        if (count < (tablet ? 16 : 64)) {
                            KotlinIntrinsics.checkNotNull(records);
                            String countStr = records.substring(8);
                            KotlinIntrinsics.checkNotNullExpressionValue(countStr, "substring(...)");
                            if (Integer.parseInt(countStr) != 0) {
                                return textView;
                            }
                        }
                        textView.setEnabled(false);
                        textView.setAlpha(0.25f);
                    } else {

                        // Copy w/o Records
                        if (KotlinIntrinsics.areEqual(label, "Copy w/o Records")) {
                            FileOptionsDialog fragment = this.fragment;
                            Context resources3 = fragment.requireContext();
                            boolean tablet = KotlinIntrinsics.areEqual(resources3.getResources().getString(R.string.is_tablet), "true");
                            boolean phone = KotlinIntrinsics.areEqual(resources3.getResources().getString(R.string.is_tablet), "false");
                            if (count >= (tablet ? 16 : 64)) {
                                textView.setEnabled(false);
                                textView.setAlpha(0.25f);
                            }
                        } else {

                            // Erase All Records
                            if (KotlinIntrinsics.areEqual(label, "Erase All Records")) {
                                KotlinIntrinsics.checkNotNull(records);
                                String countStr = records.substring(8);
                                KotlinIntrinsics.checkNotNullExpressionValue(countStr, "substring(...)");
                                if (Integer.parseInt(countStr) == 0) {
                                    textView.setEnabled(false);
                                    textView.setAlpha(0.25f);
                                }
                            } else if (KotlinIntrinsics.areEqual(label, "Delete")) {
                            }
                        }
                    }
                }
            }
        }
        return textView;
    }
}
