/*
 * Replacement for LitePal's LitePalSupport (org.litepal.crud), written for this build; it is not
 * the library itself. Only the members that the app calls. A model class that extends it is kept
 * in a table named after the class, with an "id" primary key and a column per field of a plain
 * type (numbers, boolean, char, String, Date, byte[]), found by reflection; static fields and
 * fields of other types are not stored. A field named "id" of the model gets the row id.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.exceptions.LitePalSupportException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LitePalSupport {

    /** The row id once saved, 0 before. */
    private long baseObjId;

    /** Stores the model: a new row the first time, an update of its row after that. */
    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** As save, but throws LitePalSupportException when the model can't be stored. */
    public void saveThrows() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = tableOf(db, getClass());
            ContentValues values = new ContentValues();
            for (Field field : columnsOf(getClass())) {
                putValue(values, field.getName(), field.get(this));
            }
            if (baseObjId > 0) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                baseObjId = db.insertOrThrow(table, null, values);
                Field idField = idFieldOf(getClass());
                if (idField != null) {
                    if (idField.getType() == int.class || idField.getType() == Integer.class) {
                        idField.set(this, (int) baseObjId);
                    } else {
                        idField.set(this, baseObjId);
                    }
                }
            }
        } catch (LitePalSupportException e) {
            throw e;
        } catch (Exception e) {
            throw new LitePalSupportException("save of " + getClass().getSimpleName() + " failed", e);
        }
    }

    /** The table of modelClass, made if it isn't there yet. */
    static String tableOf(SQLiteDatabase db, Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id integer primary key autoincrement");
        for (Field field : columnsOf(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return table;
    }

    /** The stored fields of modelClass and of its superclasses below LitePalSupport. */
    private static List<Field> columnsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || "id".equalsIgnoreCase(field.getName()) || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idFieldOf(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && "id".equalsIgnoreCase(field.getName())
                        && (field.getType() == int.class || field.getType() == Integer.class
                        || field.getType() == long.class || field.getType() == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "text";
        }
        if (type == byte[].class) {
            return "blob";
        }
        return null;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, value.toString());
        }
    }
}
