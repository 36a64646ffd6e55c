package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import runtime.KotlinIntrinsics;

/**
 * Open helper for a form's database file "<name>.db" (built by CommandLineDatabase); onCreate and
 * onUpgrade leave the file as it is.
 */
public final class RecordDbHelper extends SQLiteOpenHelper {

    public RecordDbHelper(Context context, String databaseName) {
        // Java needs the super call first, so the null checks run after it. With version 1 fixed,
        // onUpgrade never runs.
        super(context, databaseName, null, 1);
        KotlinIntrinsics.checkParameterNotNull(context, "context");
        KotlinIntrinsics.checkParameterNotNull(databaseName, "databaseName");
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // No tables are created here, so a missing file opens as an empty database.
        KotlinIntrinsics.checkParameterNotNull(db, "db");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        KotlinIntrinsics.checkParameterNotNull(db, "db");
    }
}
