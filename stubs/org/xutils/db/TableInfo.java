// Part of the stand-in for xUtils3's DbManager: how a class annotated with @Table maps to its
// SQLite table (what xUtils keeps in TableEntity and ColumnEntity).
package org.xutils.db;

import android.content.ContentValues;
import android.database.Cursor;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TableInfo<T> {
    private static final Map<Class<?>, TableInfo<?>> CACHE = new HashMap<>();

    final Class<T> type;
    final String name;
    final String onCreated;
    final List<Field> columns = new ArrayList<>();
    final Map<String, Field> byName = new HashMap<>();
    Field id;
    boolean autoGen;

    @SuppressWarnings("unchecked")
    static synchronized <T> TableInfo<T> of(Class<T> type) throws DbException {
        TableInfo<T> info = (TableInfo<T>) CACHE.get(type);
        if (info == null) {
            info = new TableInfo<>(type);
            CACHE.put(type, info);
        }
        return info;
    }

    private TableInfo(Class<T> type) throws DbException {
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            throw new DbException(type.getName() + " has no @Table annotation");
        }
        this.type = type;
        this.name = table.name();
        this.onCreated = table.onCreated();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers()) || byName.containsKey(column.name())) {
                    continue;
                }
                field.setAccessible(true);
                columns.add(field);
                byName.put(column.name(), field);
                if (column.isId()) {
                    id = field;
                    autoGen = column.autoGen() && isInteger(field.getType());
                }
            }
        }
        if (id == null) {
            throw new DbException(type.getName() + " has no @Column(isId = true) field");
        }
    }

    static String columnName(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "") + "\"";
    }

    private static boolean isInteger(Class<?> c) {
        return c == int.class || c == Integer.class || c == long.class || c == Long.class
                || c == short.class || c == Short.class || c == byte.class || c == Byte.class;
    }

    private static String sqlType(Class<?> c) {
        if (isInteger(c) || c == boolean.class || c == Boolean.class || c == Date.class || c == java.sql.Date.class) {
            return "INTEGER";
        }
        if (c == float.class || c == Float.class || c == double.class || c == Double.class) {
            return "REAL";
        }
        if (c == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
        sql.append(quote(columnName(id))).append(' ')
                .append(autoGen ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(id.getType()) + " PRIMARY KEY");
        for (Field field : columns) {
            if (field != id) {
                // Column.property() is never added to the column definition here, so each column
                // gets only its name and type; xUtils3 appends a non-empty property text, such as
                // a constraint, after the type when it creates the table.
                sql.append(", ").append(quote(columnName(field))).append(' ').append(sqlType(field.getType()));
            }
        }
        return sql.append(')').toString();
    }

    Object idValue(Object entity) throws DbException {
        return get(id, entity);
    }

    /** Whether the id holds a value that names a row (an auto id of 0 or less names none). */
    boolean hasId(Object entity) throws DbException {
        Object value = idValue(entity);
        if (value == null) {
            return false;
        }
        return !autoGen || ((Number) value).longValue() > 0;
    }

    void setId(Object entity, long rowId) throws DbException {
        Class<?> c = id.getType();
        Object value;
        if (c == int.class || c == Integer.class) value = (int) rowId;
        else if (c == short.class || c == Short.class) value = (short) rowId;
        else if (c == byte.class || c == Byte.class) value = (byte) rowId;
        else value = rowId;
        set(id, entity, value);
    }

    ContentValues values(Object entity, boolean withAutoId, String... only) throws DbException {
        ContentValues values = new ContentValues();
        List<String> names = only == null || only.length == 0 ? null : java.util.Arrays.asList(only);
        for (Field field : columns) {
            String column = columnName(field);
            if (field == id && autoGen && !withAutoId) {
                continue;
            }
            if (names != null && !names.contains(column)) {
                continue;
            }
            put(values, column, get(field, entity));
        }
        return values;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(key, ((Date) value).getTime());
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Short) {
            values.put(key, (Short) value);
        } else if (value instanceof Byte) {
            values.put(key, (Byte) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            values.put(key, value.toString());
        }
    }

    T fromCursor(Cursor cursor) throws DbException {
        T entity;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DbException("Could not create " + type.getName(), e);
        }
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Field field = byName.get(cursor.getColumnName(i));
            if (field == null) {
                continue;
            }
            Class<?> c = field.getType();
            Object value;
            if (cursor.isNull(i)) {
                if (c.isPrimitive()) {
                    continue;
                }
                value = null;
            } else if (c == int.class || c == Integer.class) value = cursor.getInt(i);
            else if (c == long.class || c == Long.class) value = cursor.getLong(i);
            else if (c == short.class || c == Short.class) value = cursor.getShort(i);
            else if (c == byte.class || c == Byte.class) value = (byte) cursor.getInt(i);
            else if (c == boolean.class || c == Boolean.class) value = cursor.getInt(i) != 0;
            else if (c == double.class || c == Double.class) value = cursor.getDouble(i);
            else if (c == float.class || c == Float.class) value = cursor.getFloat(i);
            else if (c == byte[].class) value = cursor.getBlob(i);
            else if (c == Date.class) value = new Date(cursor.getLong(i));
            else if (c == java.sql.Date.class) value = new java.sql.Date(cursor.getLong(i));
            else if (c == char.class || c == Character.class) {
                String s = cursor.getString(i);
                value = s.isEmpty() ? (char) 0 : s.charAt(0);
            } else value = cursor.getString(i);
            set(field, entity, value);
        }
        return entity;
    }

    private static Object get(Field field, Object entity) throws DbException {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static void set(Field field, Object entity, Object value) throws DbException {
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }
}
