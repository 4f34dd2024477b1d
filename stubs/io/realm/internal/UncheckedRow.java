// Stand-in for Realm Java's io.realm.internal.UncheckedRow: a Row of a Table, by index.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public class UncheckedRow implements Row {
    private final Table table;
    private final long index;

    UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    @Override
    public long getColumnCount() {
        return table.getColumnCount();
    }

    @Override
    public String getColumnName(long columnIndex) {
        return table.getColumnName(columnIndex);
    }

    @Override
    public long getColumnIndex(String columnName) {
        return table.getColumnIndex(columnName);
    }

    @Override
    public RealmFieldType getColumnType(long columnIndex) {
        return table.getColumnType(columnIndex);
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getIndex() {
        return index;
    }

    @Override
    public long getObjectKey() {
        // Returns the row's index as its object key, unlike Realm, where an object key is a stable
        // key of its own and not the row's position in the table.
        return index;
    }

    private Object get(long columnIndex) {
        return table.getValue(columnIndex, index);
    }

    @Override
    public long getLong(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        Object value = get(columnIndex);
        return value != null && (Boolean) value;
    }

    @Override
    public float getFloat(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? 0 : ((Number) value).floatValue();
    }

    @Override
    public double getDouble(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    @Override
    public Date getDate(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? null : new Date((Long) value);
    }

    @Override
    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    @Override
    public byte[] getBinaryByteArray(long columnIndex) {
        return (byte[]) get(columnIndex);
    }

    @Override
    public long getLink(long columnIndex) {
        Object value = get(columnIndex);
        return value == null ? Table.NO_MATCH : (Long) value;
    }

    @Override
    public boolean isNullLink(long columnIndex) {
        return get(columnIndex) == null;
    }

    @Override
    public boolean isNull(long columnIndex) {
        return get(columnIndex) == null;
    }

    @Override
    public void setLong(long columnIndex, long value) {
        table.setLong(columnIndex, index, value, false);
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        table.setBoolean(columnIndex, index, value, false);
    }

    @Override
    public void setFloat(long columnIndex, float value) {
        table.setFloat(columnIndex, index, value, false);
    }

    @Override
    public void setDouble(long columnIndex, double value) {
        table.setDouble(columnIndex, index, value, false);
    }

    @Override
    public void setDate(long columnIndex, Date date) {
        table.setDate(columnIndex, index, date, false);
    }

    @Override
    public void setString(long columnIndex, String value) {
        table.setString(columnIndex, index, value, false);
    }

    @Override
    public void setBinaryByteArray(long columnIndex, byte[] data) {
        table.setBinaryByteArray(columnIndex, index, data, false);
    }

    @Override
    public void setLink(long columnIndex, long value) {
        table.setLink(columnIndex, index, value, false);
    }

    @Override
    public void nullifyLink(long columnIndex) {
        table.nullifyLink(columnIndex, index);
    }

    @Override
    public void setNull(long columnIndex) {
        table.setNull(columnIndex, index, false);
    }

    @Override
    public boolean isAttached() {
        return table.isValid() && index < table.size();
    }

    @Override
    public boolean isValid() {
        return isAttached();
    }
}
