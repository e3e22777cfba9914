/*
 * Replacement for LitePal (org.litepal.LitePal), written for this build; it is not the library
 * itself. Only the members that the app calls. The models are kept in one SQLite database of
 * Android's, with a table per model class (see org.litepal.crud.LitePalSupport).
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.DataSupport;

public class LitePal {

    /** The database file; the tables are made as each model class is first used. */
    private static final String DATABASE_NAME = "litepal.db";

    private static Context context;
    private static SQLiteOpenHelper helper;

    /** Keeps the application context that the database is opened with. */
    public static synchronized void initialize(Context appContext) {
        Context app = appContext.getApplicationContext() != null
                ? appContext.getApplicationContext() : appContext;
        if (app != context) {
            context = app;
            helper = null;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /**
     * Deletes the rows of modelClass's table that match conditions[0] (a where clause with ?
     * placeholders), the other conditions being its values; with no conditions, every row.
     * Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataSupport.deleteAll(modelClass, conditions);
    }
}
