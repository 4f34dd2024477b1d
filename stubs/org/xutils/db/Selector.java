// Stand-in for xUtils3's org.xutils.db.Selector: a SELECT over one table with where, order by,
// limit and offset.
package org.xutils.db;

import android.database.Cursor;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

public final class Selector<T> {
    private final DbManagerImpl db;
    private final TableInfo<T> table;
    private WhereBuilder where;
    private final List<String> orderBy = new ArrayList<>();
    private int limit;
    private int offset;

    Selector(DbManagerImpl db, TableInfo<T> table) {
        this.db = db;
        this.table = table;
    }

    public Class<T> getTargetClass() {
        return table.type;
    }

    public Selector<T> where(WhereBuilder where) {
        this.where = where;
        return this;
    }

    public Selector<T> where(String columnName, String op, Object value) {
        this.where = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector<T> and(String columnName, String op, Object value) {
        whereBuilder().and(columnName, op, value);
        return this;
    }

    public Selector<T> and(WhereBuilder where) {
        whereBuilder().and(where);
        return this;
    }

    public Selector<T> or(String columnName, String op, Object value) {
        whereBuilder().or(columnName, op, value);
        return this;
    }

    public Selector<T> or(WhereBuilder where) {
        whereBuilder().or(where);
        return this;
    }

    private WhereBuilder whereBuilder() {
        if (where == null) {
            where = WhereBuilder.b();
        }
        return where;
    }

    public Selector<T> orderBy(String columnName) {
        return orderBy(columnName, false);
    }

    public Selector<T> orderBy(String columnName, boolean desc) {
        orderBy.add(TableInfo.quote(columnName) + (desc ? " DESC" : " ASC"));
        return this;
    }

    public Selector<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    public T findFirst() throws DbException {
        int oldLimit = limit;
        limit = 1;
        try {
            List<T> result = findAll();
            return result.isEmpty() ? null : result.get(0);
        } finally {
            limit = oldLimit;
        }
    }

    /**
     * Gives an empty list when no row matches. xUtils gives null when the table does not exist
     * yet, but here selector() has already created the table.
     */
    public List<T> findAll() throws DbException {
        List<T> result = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(TableInfo.quote(table.name));
        List<Object> args = appendClauses(sql);
        Cursor cursor = db.query(table, sql.toString(), args);
        try {
            while (cursor.moveToNext()) {
                result.add(table.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public long count() throws DbException {
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ").append(TableInfo.quote(table.name));
        List<Object> args = appendClauses(sql);
        Cursor cursor = db.query(table, sql.toString(), args);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private List<Object> appendClauses(StringBuilder sql) {
        List<Object> args = new ArrayList<>();
        if (where != null && where.getWhereItemSize() > 0) {
            sql.append(" WHERE ").append(where.toSql());
            args.addAll(where.getArgs());
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        }
        return args;
    }

    @Override
    public String toString() {
        // Returns only a short summary, not the SELECT statement that xUtils's toString builds.
        return "Selector{" + table.name + ", where=" + where + "}";
    }
}
