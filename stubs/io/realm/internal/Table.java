// Stand-in for Realm Java's io.realm.internal.Table: one class's table of rows, kept in memory.
// Tables are found by their "native pointer" (an id given when they are made), so the static
// native* methods that generated proxies call work on them too.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Table {
    public static final long NO_MATCH = -1;
    public static final String TABLE_PREFIX = "class_";

    private static final AtomicLong NEXT_PTR = new AtomicLong(1);
    private static final Map<Long, Table> TABLES = new HashMap<>();

    private final long nativePtr;
    private final String name;
    private final List<String> columnNames = new ArrayList<>();
    private final List<RealmFieldType> columnTypes = new ArrayList<>();
    private final List<Table> linkTargets = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>();
    private boolean valid = true;

    public Table(String name) {
        this.name = name;
        this.nativePtr = NEXT_PTR.getAndIncrement();
        synchronized (TABLES) {
            TABLES.put(nativePtr, this);
        }
    }

    static Table forPointer(long nativePtr) {
        synchronized (TABLES) {
            Table table = TABLES.get(nativePtr);
            if (table == null) {
                throw new IllegalStateException("No table at pointer " + nativePtr);
            }
            return table;
        }
    }

    public static String getClassNameForTable(String tableName) {
        return tableName != null && tableName.startsWith(TABLE_PREFIX) ? tableName.substring(TABLE_PREFIX.length()) : tableName;
    }

    public static String getTableNameForClass(String className) {
        return className == null ? null : TABLE_PREFIX + className;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return getClassNameForTable(name);
    }

    public boolean isValid() {
        return valid;
    }

    public void close() {
        valid = false;
        synchronized (TABLES) {
            TABLES.remove(nativePtr);
        }
    }

    // ---- columns ----

    public synchronized long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        // isNullable is ignored, so every column accepts null. In Realm, a column made with
        // isNullable false refuses setNull.
        return addColumn(type, columnName, null);
    }

    public synchronized long addColumnLink(RealmFieldType type, String columnName, Table target) {
        return addColumn(type, columnName, target);
    }

    private long addColumn(RealmFieldType type, String columnName, Table target) {
        if (getColumnIndex(columnName) != NO_MATCH) {
            throw new IllegalArgumentException("Column '" + columnName + "' already exists in " + name);
        }
        columnNames.add(columnName);
        columnTypes.add(type);
        linkTargets.add(target);
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, Arrays.copyOf(rows.get(i), columnNames.size()));
        }
        return columnNames.size() - 1;
    }

    public synchronized long getColumnCount() {
        return columnNames.size();
    }

    public synchronized String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public synchronized long getColumnIndex(String columnName) {
        int index = columnNames.indexOf(columnName);
        return index < 0 ? NO_MATCH : index;
    }

    public synchronized RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public synchronized Table getLinkTarget(long columnIndex) {
        Table target = linkTargets.get((int) columnIndex);
        if (target == null) {
            throw new IllegalArgumentException("Column '" + getColumnName(columnIndex) + "' is not a link");
        }
        return target;
    }

    // ---- rows ----

    public synchronized long size() {
        return rows.size();
    }

    public synchronized boolean isEmpty() {
        return rows.isEmpty();
    }

    public synchronized long addEmptyRow() {
        rows.add(new Object[columnNames.size()]);
        return rows.size() - 1;
    }

    public UncheckedRow getUncheckedRow(long index) {
        return new UncheckedRow(this, index);
    }

    public UncheckedRow getCheckedRow(long index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Row " + index + " is not in table " + name);
        }
        return new UncheckedRow(this, index);
    }

    /** Removes a row by moving the last row into its place, as Realm does. */
    public synchronized void moveLastOver(long rowIndex) {
        int last = rows.size() - 1;
        rows.set((int) rowIndex, rows.get(last));
        rows.remove(last);
    }

    public synchronized void clear() {
        rows.clear();
    }

    synchronized Object getValue(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex)[(int) columnIndex];
    }

    private synchronized void setValue(long columnIndex, long rowIndex, Object value) {
        rows.get((int) rowIndex)[(int) columnIndex] = value;
    }

    // ---- writes (isDefault marks values written while an object is constructed) ----

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setFloat(long columnIndex, long rowIndex, float value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setDate(long columnIndex, long rowIndex, Date date, boolean isDefault) {
        setValue(columnIndex, rowIndex, date == null ? null : date.getTime());
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setBinaryByteArray(long columnIndex, long rowIndex, byte[] data, boolean isDefault) {
        setValue(columnIndex, rowIndex, data);
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void nullifyLink(long columnIndex, long rowIndex) {
        setValue(columnIndex, rowIndex, null);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        setValue(columnIndex, rowIndex, null);
    }

    // ---- lookups ----

    private synchronized long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            Object cell = rows.get(i)[(int) columnIndex];
            if (value == null ? cell == null : value.equals(cell)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstBoolean(long columnIndex, boolean value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstString(long columnIndex, String value) {
        if (value == null) {
            throw new IllegalArgumentException("null is not supported");
        }
        return findFirst(columnIndex, value);
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    // ---- the native entry points of generated proxies ----

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        // Each native entry point finds its Java table through the static pointer map, where
        // Realm's are JNI calls on native tables. After close() removes a table from that map, its
        // pointer throws IllegalStateException.
        return forPointer(nativeTablePtr).findFirstLong(columnIndex, value);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return forPointer(nativeTablePtr).findFirstString(columnIndex, value);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return forPointer(nativeTablePtr).findFirstNull(columnIndex);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        forPointer(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        forPointer(nativeTablePtr).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetFloat(long nativeTablePtr, long columnIndex, long rowIndex, float value, boolean isDefault) {
        forPointer(nativeTablePtr).setFloat(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        forPointer(nativeTablePtr).setDouble(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        forPointer(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        forPointer(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        forPointer(nativeTablePtr).setLink(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        forPointer(nativeTablePtr).nullifyLink(columnIndex, rowIndex);
    }

    @Override
    public String toString() {
        return "Table " + name + " " + columnNames + ", " + size() + " rows";
    }
}
