// Stand-in for xUtils3's org.xutils.db.DbManagerImpl: a DbManager on an Android SQLite database
// in the app's databases folder (or DaoConfig's folder). Tables are created on first use.
package org.xutils.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DbManagerImpl implements DbManager {
    private static final Map<DaoConfig, DbManagerImpl> INSTANCES = new HashMap<>();

    private final DaoConfig config;
    private final SQLiteDatabase database;
    private final Set<String> createdTables = new HashSet<>();

    private DbManagerImpl(DaoConfig config) throws DbException {
        this.config = config;
        this.database = open(config);
    }

    public static synchronized DbManager getInstance(DaoConfig config) throws DbException {
        if (config == null) {
            config = new DaoConfig();
        }
        DbManagerImpl db = INSTANCES.get(config);
        if (db == null) {
            db = new DbManagerImpl(config);
            INSTANCES.put(config, db);
        }
        db.checkVersion(config);
        DbOpenListener openListener = config.getDbOpenListener();
        if (openListener != null) {
            openListener.onDbOpened(db);
        }
        return db;
    }

    private static SQLiteDatabase open(DaoConfig config) throws DbException {
        try {
            File dir = config.getDbDir();
            if (dir == null) {
                if (x.app() == null) {
                    throw new DbException("x.Ext.init(Application) must run before x.getDb()");
                }
                return x.app().openOrCreateDatabase(config.getDbName(), 0, null);
            }
            dir.mkdirs();
            return SQLiteDatabase.openOrCreateDatabase(new File(dir, config.getDbName()), null);
        } catch (DbException e) {
            throw e;
        } catch (Throwable e) {
            throw new DbException("Could not open " + config, e);
        }
    }

    private synchronized void checkVersion(DaoConfig config) throws DbException {
        int oldVersion = database.getVersion();
        int newVersion = config.getDbVersion();
        if (oldVersion == newVersion) {
            return;
        }
        if (oldVersion != 0) {
            DbUpgradeListener upgradeListener = config.getDbUpgradeListener();
            if (upgradeListener != null) {
                upgradeListener.onUpgrade(this, oldVersion, newVersion);
            } else {
                dropDb();
            }
        }
        database.setVersion(newVersion);
    }

    @Override
    public DaoConfig getDaoConfig() {
        return config;
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return database;
    }

    private synchronized <T> TableInfo<T> table(Class<T> type) throws DbException {
        TableInfo<T> table = TableInfo.of(type);
        if (createdTables.add(table.name)) {
            try {
                database.execSQL(table.createSql());
                if (table.onCreated != null && !table.onCreated.isEmpty()) {
                    database.execSQL(table.onCreated);
                }
            } catch (Throwable e) {
                createdTables.remove(table.name);
                throw new DbException("Could not create table " + table.name, e);
            }
            TableCreateListener listener = config.getTableCreateListener();
            if (listener != null) {
                listener.onTableCreated(this, type);
            }
        }
        return table;
    }

    @SuppressWarnings("unchecked")
    private TableInfo<Object> tableOf(Object entity) throws DbException {
        return (TableInfo<Object>) table(entity.getClass());
    }

    private static List<?> entities(Object entity) {
        if (entity instanceof List) {
            return (List<?>) entity;
        }
        List<Object> list = new ArrayList<>();
        if (entity != null) {
            list.add(entity);
        }
        return list;
    }

    /**
     * Items are inserted one at a time with no transaction, whatever DaoConfig.isAllowTransaction
     * says; xUtils wraps a save in a transaction when transactions are allowed.
     */
    @Override
    public synchronized void save(Object entity) throws DbException {
        for (Object item : entities(entity)) {
            insert(item);
        }
    }

    @Override
    public synchronized boolean saveBindingId(Object entity) throws DbException {
        boolean any = false;
        for (Object item : entities(entity)) {
            any |= insert(item) > 0;
        }
        return any;
    }

    /** Inserts one row; an auto id is bound back to the entity. */
    private long insert(Object entity) throws DbException {
        TableInfo<Object> table = tableOf(entity);
        ContentValues values = table.values(entity, table.hasId(entity));
        long rowId;
        try {
            rowId = database.insertOrThrow(TableInfo.quote(table.name), null, values);
        } catch (Throwable e) {
            throw new DbException("Could not save " + entity, e);
        }
        if (table.autoGen && rowId > 0) {
            table.setId(entity, rowId);
        }
        return rowId;
    }

    @Override
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        for (Object item : entities(entity)) {
            TableInfo<Object> table = tableOf(item);
            if (table.hasId(item)) {
                replaceOne(table, item);
            } else {
                insert(item);
            }
        }
    }

    @Override
    public synchronized void replace(Object entity) throws DbException {
        for (Object item : entities(entity)) {
            replaceOne(tableOf(item), item);
        }
    }

    private void replaceOne(TableInfo<Object> table, Object entity) throws DbException {
        try {
            long rowId = database.replaceOrThrow(TableInfo.quote(table.name), null, table.values(entity, table.hasId(entity)));
            if (table.autoGen && rowId > 0) {
                table.setId(entity, rowId);
            }
        } catch (Throwable e) {
            throw new DbException("Could not replace " + entity, e);
        }
    }

    @Override
    public synchronized void update(Object entity, String... updateColumnNames) throws DbException {
        for (Object item : entities(entity)) {
            TableInfo<Object> table = tableOf(item);
            if (!table.hasId(item)) {
                throw new DbException("this entity[" + item.getClass() + "]'s id value is null");
            }
            ContentValues values = table.values(item, false, updateColumnNames);
            values.remove(TableInfo.columnName(table.id));
            if (values.size() == 0) {
                continue;
            }
            try {
                database.update(TableInfo.quote(table.name), values, TableInfo.quote(TableInfo.columnName(table.id)) + " = ?",
                        new String[]{String.valueOf(table.idValue(item))});
            } catch (Throwable e) {
                throw new DbException("Could not update " + item, e);
            }
        }
    }

    @Override
    public synchronized void delete(Object entity) throws DbException {
        for (Object item : entities(entity)) {
            TableInfo<Object> table = tableOf(item);
            deleteById(table.type, table.idValue(item));
        }
    }

    @Override
    public synchronized void delete(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    @Override
    public synchronized int delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        TableInfo<?> table = table(entityType);
        try {
            if (whereBuilder == null || whereBuilder.getWhereItemSize() == 0) {
                return database.delete(TableInfo.quote(table.name), null, null);
            }
            return database.delete(TableInfo.quote(table.name), whereBuilder.toSql(), stringArgs(whereBuilder.getArgs()));
        } catch (Throwable e) {
            throw new DbException("Could not delete from " + table.name, e);
        }
    }

    @Override
    public synchronized void deleteById(Class<?> entityType, Object idValue) throws DbException {
        TableInfo<?> table = table(entityType);
        delete(entityType, WhereBuilder.b(TableInfo.columnName(table.id), "=", idValue));
    }

    @Override
    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        TableInfo<T> table = table(entityType);
        return selector(entityType).where(TableInfo.columnName(table.id), "=", idValue).findFirst();
    }

    @Override
    public <T> T findFirst(Class<T> entityType) throws DbException {
        return selector(entityType).findFirst();
    }

    @Override
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return selector(entityType).findAll();
    }

    @Override
    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(this, table(entityType));
    }

    synchronized Cursor query(TableInfo<?> table, String sql, List<Object> args) throws DbException {
        try {
            return database.rawQuery(sql, stringArgs(args));
        } catch (Throwable e) {
            throw new DbException("Query failed on " + table.name, e);
        }
    }

    private static String[] stringArgs(List<Object> args) {
        String[] result = new String[args.size()];
        for (int i = 0; i < result.length; i++) {
            Object value = args.get(i);
            result[i] = value == null ? null : String.valueOf(value);
        }
        return result;
    }

    @Override
    public synchronized void dropTable(Class<?> entityType) throws DbException {
        TableInfo<?> table = TableInfo.of(entityType);
        try {
            database.execSQL("DROP TABLE IF EXISTS " + TableInfo.quote(table.name));
            createdTables.remove(table.name);
        } catch (Throwable e) {
            throw new DbException("Could not drop " + table.name, e);
        }
    }

    @Override
    public synchronized void dropDb() throws DbException {
        List<String> names = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name <> ?",
                new String[]{"table", "sqlite_sequence"});
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String name : names) {
            if (!name.startsWith("android_")) {
                database.execSQL("DROP TABLE IF EXISTS " + TableInfo.quote(name));
            }
        }
        createdTables.clear();
    }

    @Override
    public synchronized void close() {
        synchronized (DbManagerImpl.class) {
            INSTANCES.remove(config);
        }
        database.close();
    }
}
