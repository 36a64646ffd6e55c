package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import runtime.KotlinIntrinsics;

/**
 * An open helper that creates an empty database with no tables, and does nothing on upgrade.
 */
public class PlaceholderDatabase extends SQLiteOpenHelper {

    public PlaceholderDatabase(Context context, String databaseName) {
        super(context, databaseName, null, 1);
        KotlinIntrinsics.checkParameterNotNull(context, "context");
        KotlinIntrinsics.checkParameterNotNull(databaseName, "databaseName");
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        KotlinIntrinsics.checkParameterNotNull(db, "db");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        KotlinIntrinsics.checkParameterNotNull(db, "db");
    }
}
