// Stand-in for xUtils3's org.xutils.db.sqlite.WhereBuilder: a WHERE clause built from
// (column, operator, value) terms. Values become bound parameters, never SQL text.
package org.xutils.db.sqlite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private int items;

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(null, columnName, op, value);
        return builder;
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        append(items == 0 ? null : "AND", columnName, op, value);
        return this;
    }

    public WhereBuilder and(WhereBuilder where) {
        return group(items == 0 ? null : "AND", where);
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        append(items == 0 ? null : "OR", columnName, op, value);
        return this;
    }

    public WhereBuilder or(WhereBuilder where) {
        return group(items == 0 ? null : "OR", where);
    }

    private WhereBuilder group(String conj, WhereBuilder where) {
        if (where == null || where.items == 0) {
            return this;
        }
        if (conj != null) {
            sql.append(' ').append(conj).append(' ');
        }
        sql.append('(').append(where.sql).append(')');
        args.addAll(where.args);
        items++;
        return this;
    }

    public int getWhereItemSize() {
        return items;
    }

    /** The clause, with a ? for each value. */
    public String toSql() {
        return sql.toString();
    }

    /** The values for the ? of toSql(), in order, as SQLite text or numbers. */
    public List<Object> getArgs() {
        return Collections.unmodifiableList(args);
    }

    @Override
    public String toString() {
        // This gives the clause with a ? in place of each value, the same text as toSql(). In
        // xUtils3, toString() writes the values themselves into the clause text.
        return sql.toString();
    }

    private void append(String conj, String columnName, String op, Object value) {
        if (conj != null) {
            sql.append(' ').append(conj).append(' ');
        }
        String operator = op.trim().toUpperCase(Locale.US);
        if ("!=".equals(operator)) {
            operator = "<>";
        } else if ("==".equals(operator)) {
            operator = "=";
        }
        sql.append('"').append(columnName.replace("\"", "")).append('"');
        if (value == null) {
            if ("=".equals(operator) || "IS".equals(operator)) {
                sql.append(" IS NULL");
            } else if ("<>".equals(operator) || "IS NOT".equals(operator)) {
                sql.append(" IS NOT NULL");
            } else {
                sql.append(' ').append(operator).append(" NULL");
            }
        } else if ("IN".equals(operator) || "NOT IN".equals(operator)) {
            List<Object> values = toList(value);
            sql.append(' ').append(operator).append(" (");
            for (int i = 0; i < values.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(sqlValue(values.get(i)));
            }
            sql.append(')');
        } else if ("BETWEEN".equals(operator) || "NOT BETWEEN".equals(operator)) {
            List<Object> values = toList(value);
            if (values.size() != 2) {
                throw new IllegalArgumentException("value must have tow items.");
            }
            sql.append(' ').append(operator).append(" ? AND ?");
            args.add(sqlValue(values.get(0)));
            args.add(sqlValue(values.get(1)));
        } else {
            sql.append(' ').append(operator).append(" ?");
            args.add(sqlValue(value));
        }
        items++;
    }

    private static List<Object> toList(Object value) {
        List<Object> values = new ArrayList<>();
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                values.add(item);
            }
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                values.add(Array.get(value, i));
            }
        } else {
            throw new IllegalArgumentException("value must be an array or a collection");
        }
        return values;
    }

    /** A Java value as SQLite stores it (booleans as 1/0, dates as milliseconds). */
    public static Object sqlValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }
}
