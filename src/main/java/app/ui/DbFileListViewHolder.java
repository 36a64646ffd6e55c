/*
 * Row holder for a list of database files. It looks up seven TextViews once, when the row view is
 * created, so binding code can set name, size, record count, update and access times, attribute
 * and record mode without further findViewById calls.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import selvevel.inagakih.customin.R;
import androidx.recyclerview.widget.RecyclerView;

public final class DbFileListViewHolder extends RecyclerView.ViewHolder {
    public final TextView accessDateTimeView;
    public final TextView updateDateTimeView;
    public final TextView attributeView;
    public final TextView recordNumberView;
    public final TextView sizeView;
    public final TextView recordModeView;
    public final TextView nameView;

    /**
     * Each lookup is cast to TextView, so a view with one of these ids that is not a TextView
     * makes construction throw ClassCastException.
     */
    public DbFileListViewHolder(View view) {
        super(view);
        View name = view.findViewById(R.id.dbFileName);
        v3.f_2.d(name, "findViewById(...)");
        this.nameView = (TextView) name;
        View size = view.findViewById(R.id.dbFileSize);
        v3.f_2.d(size, "findViewById(...)");
        this.sizeView = (TextView) size;
        View recordNumber = view.findViewById(R.id.dbFileRecordNumber);
        v3.f_2.d(recordNumber, "findViewById(...)");
        this.recordNumberView = (TextView) recordNumber;
        View updateDateTime = view.findViewById(R.id.dbFileUpdateDateTime);
        v3.f_2.d(updateDateTime, "findViewById(...)");
        this.updateDateTimeView = (TextView) updateDateTime;
        View accessDateTime = view.findViewById(R.id.dbFileAccessDateTime);
        v3.f_2.d(accessDateTime, "findViewById(...)");
        this.accessDateTimeView = (TextView) accessDateTime;
        View attribute = view.findViewById(R.id.dbFileAttribute);
        v3.f_2.d(attribute, "findViewById(...)");
        this.attributeView = (TextView) attribute;
        View recordMode = view.findViewById(R.id.dbFileRecordMode);
        v3.f_2.d(recordMode, "findViewById(...)");
        this.recordModeView = (TextView) recordMode;
    }
}
