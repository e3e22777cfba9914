/*
 * Replacement for LitePal's DataSupport (org.litepal.crud), written for this build; it is not the
 * library itself. As in LitePal 2, the older base class of the models: a LitePalSupport with the
 * static calls that the app makes on it.
 */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.Collection;

public class DataSupport extends LitePalSupport {

    /** Saves every model in one transaction; on a failure none is kept and false is returned. */
    public static synchronized <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.saveThrows();
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the rows of modelClass's table that match conditions[0] (a where clause with ?
     * placeholders), the other conditions being its values; with no conditions, every row.
     * Returns the number of rows deleted.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = tableOf(db, modelClass);
        if (conditions == null || conditions.length == 0) {
            return db.delete(table, null, null);
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return db.delete(table, conditions[0], args);
    }
}
