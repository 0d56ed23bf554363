// Stand-in for LitePal's org.litepal.crud.DataSupport, which no registry here serves. Entity classes
// extend it; each is stored in a table named after the class, with one column per non-static,
// non-transient field of a simple type (found by reflection). A field named "id" mirrors the row id.
// Conditions are given SQL with "?" placeholders; their values are bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Only fields of simple types become columns, and fields that hold other entities or lists of them
 * are skipped, so LitePal's associations between entities are neither saved nor loaded by this
 * stub.
 */
public class DataSupport {

    private static final String ID = "id";

    /** Per open database, the tables already checked against their entity class. */
    private static final Map<SQLiteDatabase, Set<String>> READY_TABLES = new WeakHashMap<>();

    /** Row id of this object in its table; 0 while unsaved. */
    transient long baseObjId;

    /** Inserts this object as a new row, or updates its row when it was saved or loaded before. */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = tableFor(getClass(), db);
            ContentValues values = new ContentValues();
            for (Field field : columnFields(getClass())) {
                putValue(values, field.getName(), field.get(this));
            }
            long rowId = savedId();
            if (rowId > 0 && db.update(table, values, ID + " = ?", new String[]{String.valueOf(rowId)}) > 0) {
                return true;
            }
            rowId = db.insert(table, null, values);
            if (rowId == -1) {
                return false;
            }
            assignId(rowId);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes this object's row. Returns the number of rows deleted. */
    public synchronized int delete() {
        long rowId = savedId();
        if (rowId <= 0) {
            return 0;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        int count = db.delete(tableFor(getClass(), db), ID + " = ?", new String[]{String.valueOf(rowId)});
        baseObjId = 0;
        return count;
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        return db.delete(tableFor(modelClass, db), whereClause(conditions), whereArgs(conditions));
    }

    /** Sets the given columns on every row that matches the conditions. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        return db.update(tableFor(modelClass, db), values, whereClause(conditions), whereArgs(conditions));
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.conditions = conditions;
        return query;
    }

    public static ClusterQuery select(String... columns) {
        ClusterQuery query = new ClusterQuery();
        query.columns = columns;
        return query;
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    static <T> List<T> query(Class<T> modelClass, String[] columns, String[] conditions, String limit) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = tableFor(modelClass, db);
        String[] projection = null;
        if (columns != null && columns.length > 0) {
            List<String> cols = new ArrayList<>(Arrays.asList(columns));
            if (!containsIgnoreCase(cols, ID)) {
                cols.add(ID);
            }
            projection = cols.toArray(new String[0]);
        }
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table, projection, whereClause(conditions), whereArgs(conditions),
                null, null, ID + " ASC", limit);
        try {
            List<Field> fields = columnFields(modelClass);
            while (cursor.moveToNext()) {
                T item = modelClass.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(item, readValue(cursor, index, field.getType()));
                    }
                }
                if (item instanceof DataSupport) {
                    ((DataSupport) item).assignId(cursor.getLong(cursor.getColumnIndex(ID)));
                }
                result.add(item);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private long savedId() {
        if (baseObjId > 0) {
            return baseObjId;
        }
        // An object that came back through serialization keeps its id field only.
        Field idField = idField(getClass());
        if (idField != null) {
            try {
                Object value = idField.get(this);
                if (value instanceof Number) {
                    return ((Number) value).longValue();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return 0;
    }

    private void assignId(long rowId) {
        baseObjId = rowId;
        Field idField = idField(getClass());
        if (idField == null) {
            return;
        }
        try {
            Class<?> type = idField.getType();
            if (type == long.class || type == Long.class) {
                idField.set(this, rowId);
            } else if (type == int.class || type == Integer.class) {
                idField.set(this, (int) rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static boolean containsIgnoreCase(List<String> list, String name) {
        for (String s : list) {
            if (s != null && s.trim().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** The table of a class, created (or given its missing columns) on first use. */
    static String tableFor(Class<?> modelClass, SQLiteDatabase db) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.US);
        synchronized (READY_TABLES) {
            Set<String> ready = READY_TABLES.get(db);
            if (ready == null) {
                ready = new HashSet<>();
                READY_TABLES.put(db, ready);
            }
            if (ready.contains(table)) {
                return table;
            }
            List<Field> fields = columnFields(modelClass);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            try {
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase(Locale.US));
                }
            } finally {
                cursor.close();
            }
            for (Field field : fields) {
                if (!existing.contains(field.getName().toLowerCase(Locale.US))) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + ' ' + sqlType(field.getType()));
                }
            }
            ready.add(table);
        }
        return table;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(ID) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /** Stored fields: non-static, non-transient, of a simple type, other than the id field. */
    static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                String key = field.getName().toLowerCase(Locale.US);
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || key.equals(ID) || sqlType(field.getType()) == null || !names.add(key)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void putValue(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof String) {
            values.put(name, (String) value);
        } else if (value instanceof Character) {
            values.put(name, value.toString());
        } else if (value instanceof Boolean) {
            values.put(name, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(name, ((Date) value).getTime());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else {
            values.put(name, ((Number) value).longValue());
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            return s == null || s.isEmpty() ? (type == char.class ? (Object) '\0' : null) : s.charAt(0);
        }
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == Date.class) return new Date(cursor.getLong(index));
        return null;
    }
}
