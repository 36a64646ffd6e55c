/*
 * Adapts a list of DbFileListCellData to rows of the database file list, alternating two view
 * types so that odd positions get a tinted background. Each new row view is styled from the
 * default shared preferences: theme color, night-mode icon and divider, font size delta, typeface
 * and style. Binding fills seven text views and attaches click and long-click listeners that
 * receive this adapter and the row position.
 */
package app.ui;

import selvevel.inagakih.customin.R;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class DbFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list of DbFileListCellData; its size is the row count, and each bind reads its entry
     * by position.
     */
    public List records;

    /**
     * Compared with 500 to choose the wide or the narrow text size adjustment.
     */
    public final int width;

    public ItemClickLambda clickHandler;

    public DbFileLongClickListener menuHandler;

    public DbFileListAdapter(int i, ArrayList arrayList) {
        this.records = arrayList;
        this.width = i;
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Even positions get type 0 and odd positions type 1, which onCreateViewHolder uses to
        // tint every other row.
        return i % 2 == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DbFileListViewHolder viewHolder = (DbFileListViewHolder) holder;
        viewHolder.nameView.setText(((DbFileListCellData) this.records.get(i)).dbFileName);

        viewHolder.sizeView.setText(((DbFileListCellData) this.records.get(i)).dbFileSize);

        viewHolder.recordNumberView.setText(((DbFileListCellData) this.records.get(i)).dbFileRecordNumber);

        viewHolder.updateDateTimeView.setText(((DbFileListCellData) this.records.get(i)).dbFileUpdateDateTime);

        viewHolder.accessDateTimeView.setText(((DbFileListCellData) this.records.get(i)).dbFileAccessDateTime);

        viewHolder.attributeView.setText(((DbFileListCellData) this.records.get(i)).dbFileAttribute);

        viewHolder.recordModeView.setText(((DbFileListCellData) this.records.get(i)).dbFileRecordMode);

        // Both listeners capture the position as it was at bind time.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(i, 1, this));

        viewHolder.itemView.setOnLongClickListener(new ListRowLongClickListener(this, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_file_list_item, parent, false);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(parent.getContext());

        String[] themeColors = parent.getContext().getResources().getStringArray(R.array.color_theme_value_list);
        Intrinsics.checkNotNullExpressionValue(themeColors, "getStringArray(...)");

        // A theme index of 1 takes the color from the random index setting instead; whichever
        // index is used must fall inside color_theme_value_list.
        String colorIndex = prefs.getInt("COLOR_THEME_INDEX", 0) == 1
                ? themeColors[prefs.getInt("COLOR_THEME_INDEX_RANDOM", 0)]
                : themeColors[prefs.getInt("COLOR_THEME_INDEX", 0)];

        int uiMode = parent.getContext().getResources().getConfiguration().uiMode;

        // uiMode & 48 keeps the night bits and 32 means night. Night mode gets the night icon and
        // a visible divider, and day mode gets the day icon with the divider gone.
        if ((uiMode & 48) == 32) {
            ((ImageView) inflate.findViewById(R.id.dbFileIcon)).setImageDrawable(parent.getContext().getDrawable(R.drawable.db_file_icon_night));
            View iDivider = inflate.findViewById(R.id.dbFileDivider);

            Intrinsics.checkNotNullExpressionValue(iDivider, "findViewById(...)");
            iDivider.setVisibility(0);
        } else {
            ((ImageView) inflate.findViewById(R.id.dbFileIcon)).setImageDrawable(parent.getContext().getDrawable(R.drawable.db_file_icon_day));

            View iDivider2 = inflate.findViewById(R.id.dbFileDivider);
            Intrinsics.checkNotNullExpressionValue(iDivider2, "findViewById(...)");
            iDivider2.setVisibility(8);
        }

        if (i == 1) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.dbFileLayout);

            // Only type 1 rows are tinted, with the theme color passed through
            // RecordDatabaseKt.dimColorForDarkMode. Its alpha is 127 of 255 at night and 31 by
            // day.
            int parsedColor = Color.parseColor(colorIndex);

            Resources res = parent.getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");

            constraintLayout.setBackgroundColor(RecordDatabaseKt.dimColorForDarkMode(parsedColor, res));

            if ((uiMode & 48) == 32) {
                constraintLayout.getBackground().setAlpha(127);
            } else {
                constraintLayout.getBackground().setAlpha(31);
            }
        }

        // Sizes are in pixels (unit 0). The name uses the large dimension plus the delta, and the
        // six other fields use the medium dimension plus the delta minus the width adjustment.
        int fontSizeDelta = prefs.getInt("FONT_SIZE_DELTA", 0);

        float max_width_bigFontSize = parent.getContext().getResources().getDimension(R.dimen.text_size_large);
        float max_width_smallFontSize = parent.getContext().getResources().getDimension(R.dimen.text_size_medium);
        float widthAdjust = parent.getContext().getResources().getDimension(width > 500 ? R.dimen.text_adjust_wide : R.dimen.text_adjust_narrow);

        ((TextView) inflate.findViewById(R.id.dbFileName)).setTextSize(0, max_width_bigFontSize + fontSizeDelta);
        ((TextView) inflate.findViewById(R.id.dbFileAccessDateTime)).setTextSize(0, max_width_smallFontSize + fontSizeDelta - widthAdjust);
        ((TextView) inflate.findViewById(R.id.dbFileUpdateDateTime)).setTextSize(0, max_width_smallFontSize + fontSizeDelta - widthAdjust);
        ((TextView) inflate.findViewById(R.id.dbFileRecordNumber)).setTextSize(0, max_width_smallFontSize + fontSizeDelta - widthAdjust);
        ((TextView) inflate.findViewById(R.id.dbFileRecordMode)).setTextSize(0, max_width_smallFontSize + fontSizeDelta - widthAdjust);
        ((TextView) inflate.findViewById(R.id.dbFileAttribute)).setTextSize(0, max_width_smallFontSize + fontSizeDelta - widthAdjust);
        ((TextView) inflate.findViewById(R.id.dbFileSize)).setTextSize(0, max_width_smallFontSize + fontSizeDelta - widthAdjust);

        String fontTypeKey = prefs.getString("FONT_TYPE", "DEFAULT");
        Object fontTypeFace = ((java.util.Map) FontOptions.typefaces).get(fontTypeKey);

        // A FONT_TYPE or FONT_STYLE value missing from its map makes checkNotNull throw when the
        // row is created.
        Intrinsics.checkNotNull(fontTypeFace);

        Typeface typeface = (Typeface) fontTypeFace;

        String fontStyleKey = prefs.getString("FONT_STYLE", "NORMAL");
        Object fontStyle = ((java.util.Map) FontOptions.fontStyles).get(fontStyleKey);

        Intrinsics.checkNotNull(fontStyle);

        int fontStyle2 = ((Number) fontStyle).intValue();

        ((TextView) inflate.findViewById(R.id.dbFileName)).setTypeface(typeface, fontStyle2);
        ((TextView) inflate.findViewById(R.id.dbFileAccessDateTime)).setTypeface(typeface, fontStyle2);
        ((TextView) inflate.findViewById(R.id.dbFileUpdateDateTime)).setTypeface(typeface, fontStyle2);
        ((TextView) inflate.findViewById(R.id.dbFileRecordNumber)).setTypeface(typeface, fontStyle2);
        ((TextView) inflate.findViewById(R.id.dbFileRecordMode)).setTypeface(typeface, fontStyle2);
        ((TextView) inflate.findViewById(R.id.dbFileAttribute)).setTypeface(typeface, fontStyle2);
        ((TextView) inflate.findViewById(R.id.dbFileSize)).setTypeface(typeface, fontStyle2);

        return new DbFileListViewHolder(inflate);
    }
}
