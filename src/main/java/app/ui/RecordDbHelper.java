package app.ui;

import android.content.Context;

/** PlaceholderDatabase under the name ReadRecordsDialog (and SubActivity's inputpad.RecordDbHelper) uses. */
public final class RecordDbHelper extends PlaceholderDatabase {
    public RecordDbHelper(Context context, String databaseName) {
        super(context, databaseName);
    }
}
