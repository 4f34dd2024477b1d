// Stand-in for Realm Java's io.realm.internal.Row: access to the cells of one table row.
package io.realm.internal;

import io.realm.RealmFieldType;

public interface Row {
    long getColumnCount();

    String getColumnName(long columnIndex);

    long getColumnIndex(String columnName);

    RealmFieldType getColumnType(long columnIndex);

    Table getTable();

    long getIndex();

    long getObjectKey();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    float getFloat(long columnIndex);

    double getDouble(long columnIndex);

    java.util.Date getDate(long columnIndex);

    String getString(long columnIndex);

    byte[] getBinaryByteArray(long columnIndex);

    long getLink(long columnIndex);

    boolean isNullLink(long columnIndex);

    boolean isNull(long columnIndex);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setFloat(long columnIndex, float value);

    void setDouble(long columnIndex, double value);

    void setDate(long columnIndex, java.util.Date date);

    void setString(long columnIndex, String value);

    void setBinaryByteArray(long columnIndex, byte[] data);

    void setLink(long columnIndex, long value);

    void nullifyLink(long columnIndex);

    void setNull(long columnIndex);

    boolean isAttached();

    boolean isValid();
}
