/*
 * Dialog fragment that builds a list of command items to append, configured entirely from its
 * argument bundle. onCreateDialog reads availability flags, current format values, a command
 * count, the current list and a theme colour from the arguments. It picks a text size from the
 * wcag-mode resource and passes the same values to both the list adapter and the item click
 * listener. The host activity must implement CommandListListener, because onAttach casts it. The
 * dialog closes whenever the fragment pauses.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import selvevel.inagakih.customin.R;
import app.fragment.BaseDialogFragment;
import host.ElementSource;
import runtime.KotlinIntrinsics;
import dialogs.DialogArgumentsBuilder;

public final class CommandListDialog extends BaseDialogFragment {
    public CommandListListener listener;
    @Override
    public final void onPause() {
        super.onPause();
        // Closing on every pause means the dialog is not kept across the fragment going to the
        // background.
        dismissInternal(false, false);
    }

    @Override
    public final Dialog onCreateDialog() {
        // With a null activity nothing is built, and the IllegalStateException below is thrown.
        ElementSource activity = (ElementSource) getActivity();
        AlertDialog dialog = null;
        if (activity != null) {
            // Each read checks the bundle for null and leaves the value null when there are no
            // arguments; with a bundle present, a missing boolean key reads as false, a missing
            // int as 0 and a missing string as null.
            BaseBundle bundle = this.arguments;
            Boolean labelSizeAvailable;
            if (bundle != null) {
                labelSizeAvailable = bundle.getBoolean("labelSizeAvailable");
            } else {
                labelSizeAvailable = null;
            }
            BaseBundle bundle1 = this.arguments;
            Boolean labelStyleAvailable;
            if (bundle1 != null) {
                labelStyleAvailable = bundle1.getBoolean("labelStyleAvailable");
            } else {
                labelStyleAvailable = null;
            }
            BaseBundle bundle2 = this.arguments;
            Boolean labelColorAvailable;
            if (bundle2 != null) {
                labelColorAvailable = bundle2.getBoolean("labelColorAvailable");
            } else {
                labelColorAvailable = null;
            }
            BaseBundle bundle3 = this.arguments;
            Boolean backgroundColorAvailable;
            if (bundle3 != null) {
                backgroundColorAvailable = bundle3.getBoolean("backgroundColorAvailable");
            } else {
                backgroundColorAvailable = null;
            }
            BaseBundle bundle4 = this.arguments;
            Integer commandListCount;
            if (bundle4 != null) {
                commandListCount = bundle4.getInt("commandListCount");
            } else {
                commandListCount = null;
            }
            // The count is null only when the arguments bundle is absent, so a fragment with no
            // arguments fails here with an exception.
            KotlinIntrinsics.checkNotNull(commandListCount);
            int commandListCountValue;
            commandListCountValue = commandListCount;
            Bundle bundle5 = this.arguments;
            ArrayList currentList;
            if (bundle5 != null) {
                // getStringArrayList returns null for a missing key, so currentList may be null
                // even when the bundle exists.
                currentList = bundle5.getStringArrayList("currentList");
            } else {
                currentList = null;
            }
            BaseBundle bundle6 = this.arguments;
            String labelSize;
            if (bundle6 != null) {
                labelSize = bundle6.getString("currentLabelSize");
            } else {
                labelSize = null;
            }
            BaseBundle bundle7 = this.arguments;
            String labelStyle;
            if (bundle7 != null) {
                labelStyle = bundle7.getString("currentLabelStyle");
            } else {
                labelStyle = null;
            }
            BaseBundle bundle8 = this.arguments;
            String labelColor;
            if (bundle8 != null) {
                labelColor = bundle8.getString("currentLabelColor");
            } else {
                labelColor = null;
            }
            BaseBundle bundle9 = this.arguments;
            String backgroundColor;
            if (bundle9 != null) {
                backgroundColor = bundle9.getString("currentBackgroundColor");
            } else {
                backgroundColor = null;
            }
            BaseBundle bundle10 = this.arguments;
            Boolean resetFormatAvailable;
            if (bundle10 != null) {
                resetFormatAvailable = bundle10.getBoolean("resetFormatAvailable");
            } else {
                resetFormatAvailable = null;
            }
            BaseBundle bundle11 = this.arguments;
            Boolean pageBreakAvailable;
            if (bundle11 != null) {
                pageBreakAvailable = bundle11.getBoolean("pageBreakAvailable");
            } else {
                pageBreakAvailable = null;
            }
            BaseBundle bundle12 = this.arguments;
            Boolean subListAvailable;
            if (bundle12 != null) {
                subListAvailable = bundle12.getBoolean("subListAvailable");
            } else {
                subListAvailable = null;
            }
            BaseBundle bundle13 = this.arguments;
            Boolean mapAvailable;
            if (bundle13 != null) {
                mapAvailable = bundle13.getBoolean("mapAvailable");
            } else {
                mapAvailable = null;
            }
            BaseBundle bundle14 = this.arguments;
            String currentThemeColor;
            if (bundle14 != null) {
                currentThemeColor = bundle14.getString("currentColorTheme");
            } else {
                currentThemeColor = null;
            }
            // The theme colour must be present, because Color.parseColor below throws on a null or
            // malformed string.
            KotlinIntrinsics.checkNotNull(currentThemeColor);
            // Item names are given only to the adapter; the click listener does not receive this
            // array.
            String[] CommandListItemValues = new String[]{"MultiMode", "SingleMode", "Text(Label)", "MultiLineText(Label)", "Number(Label)", "Counter(Label)", "Date(Label)", "Time(Label)", "DateTime(Label)", "Map(Label)", "Image(Label)", "Audio(Label)", "Video(Label)", "List(1 Option)", "List(2 Options)", "List(3 Options)", "List(4 Options)", "SubList(Values)", "Caption(Label)", "Figure(File)", "LabelSizeSmall", "LabelSizeLarge", "LabelSizeXlarge", "LabelSizeMedium", "LabelStyleBold", "LabelStyleItalic", "LabelStyleNormal", "LabelColorRed", "LabelColorBlue", "LabelColorGray", "LabelColorBlack", "BackgroundColorLightPink", "BackgroundColorLightBlue", "BackgroundColorLightGreen", "BackgroundColorLightYellow", "BackgroundColorLightGray", "BackgroundColorWhite", "ResetFormat", "PageBreak"};
            Context context = this.requireContext();
            String buttonColorValue = context.getResources().getString(R.string.boolean_value_wcag_mode);
            // True only when the wcag-mode resource string is exactly "true".
            boolean buttonColorValue1 = KotlinIntrinsics.areEqual(buttonColorValue, "true");
            buttonColorValue = context.getResources().getString(R.string.boolean_value_wcag_mode);
            KotlinIntrinsics.areEqual(buttonColorValue, "false");
            int baseTextSizeValue;
            // WCAG mode gives 16 and otherwise 128; the clamp below lowers 128 to 99, so the
            // adapter and listener always receive either 16 or 99.
            if (buttonColorValue1) {
                baseTextSizeValue = 16;
            } else {
                baseTextSizeValue = 128;
            }
            DialogArgumentsBuilder.compareResourceStrings(this.requireContext(), R.string.boolean_value_wcag_mode, "true", R.string.boolean_value_wcag_mode, "false");
            baseTextSizeValue = Math.min(baseTextSizeValue, 99);
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(activity);
            String titleText;
            titleText = "Append Command Item";
            TextView titleView;
            titleView = DialogArgumentsBuilder.createTitleView(activity, titleText, 5, -1);
            DialogArgumentsBuilder.applyTitleStyle(titleView, "getResources(...)", Color.parseColor(currentThemeColor), 20.0F);
            // setPadding takes raw pixels, so this padding is not scaled for screen density.
            titleView.setPadding(21, 14, 21, 14);
            titleView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            builder.setCustomTitle(titleView);
            OptionListAdapter adapter;
            // The adapter and the click listener receive the same count, text size, availability
            // flags and current format values.
            adapter = new OptionListAdapter(commandListCountValue, baseTextSizeValue, mapAvailable, currentList, subListAvailable, labelSizeAvailable, labelSize, labelStyleAvailable, labelStyle, labelColorAvailable, labelColor, backgroundColorAvailable, backgroundColor, resetFormatAvailable, pageBreakAvailable, activity, CommandListItemValues);
            ListView listView;
            listView = new ListView(activity);
            listView.setAdapter(adapter);
            builder.setView(listView);
            CommandListItemClickListener listener;
            // The listener also receives this fragment and the theme colour, which the adapter
            // does not.
            listener = new CommandListItemClickListener(commandListCountValue, this, baseTextSizeValue, mapAvailable, currentList, subListAvailable, labelSizeAvailable, labelSize, labelStyleAvailable, labelStyle, labelColorAvailable, labelColor, backgroundColorAvailable, backgroundColor, resetFormatAvailable, pageBreakAvailable, currentThemeColor);
            AdapterView adapterView;
            adapterView = listView;
            adapterView.setOnItemClickListener(listener);
            // Long presses go to a separate listener, not to the item click listener.
            adapterView.setOnItemLongClickListener(new NoOpItemLongClickListener());
            dialog = builder.create();
        }
        // The dialog stays null only when the activity was null.
        if (dialog == null) {
            throw new IllegalStateException("Activity is null.");
        }
        return dialog;
    }

    @Override
    public final void onAttach(ElementSource context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement CommandListListener.
        this.listener = (CommandListListener) context;
    }
}
