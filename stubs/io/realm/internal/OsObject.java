// Stand-in for Realm Java's io.realm.internal.OsObject: creates the row of a new object.
package io.realm.internal;

public final class OsObject {
    private OsObject() {
    }

    public static long createRow(Table table) {
        return table.addEmptyRow();
    }

    /** A new row holding the primary key; a key already in the table is refused. */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnIndex, Object primaryKeyValue) {
        synchronized (table) {
            long existing = primaryKeyValue == null ? table.findFirstNull(primaryKeyColumnIndex)
                    : primaryKeyValue instanceof String ? table.findFirstString(primaryKeyColumnIndex, (String) primaryKeyValue)
                    : table.findFirstLong(primaryKeyColumnIndex, ((Number) primaryKeyValue).longValue());
            if (existing != Table.NO_MATCH) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            long row = table.addEmptyRow();
            if (primaryKeyValue == null) {
                table.setNull(primaryKeyColumnIndex, row, false);
            } else if (primaryKeyValue instanceof String) {
                table.setString(primaryKeyColumnIndex, row, (String) primaryKeyValue, false);
            } else {
                table.setLong(primaryKeyColumnIndex, row, ((Number) primaryKeyValue).longValue(), false);
            }
            return row;
        }
    }

    public static UncheckedRow createWithPrimaryKey(Table table, Object primaryKeyValue, long primaryKeyColumnIndex) {
        return table.getUncheckedRow(createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue));
    }
}
