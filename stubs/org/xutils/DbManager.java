// Stand-in for xUtils3's org.xutils.DbManager: stores annotated classes (@Table, @Column) in an
// SQLite database of the app (see org.xutils.db.DbManagerImpl).
package org.xutils;

import android.database.sqlite.SQLiteDatabase;

import org.xutils.db.Selector;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import java.io.Closeable;
import java.io.File;
import java.util.List;

/**
 * Declares fewer operations than xUtils3's DbManager: there is no update by WhereBuilder and
 * KeyValue, no execNonQuery, execQuery or execUpdateDelete, no findDbModelFirst or findDbModelAll,
 * and no getTable or addColumn.
 */
public interface DbManager extends Closeable {
    DaoConfig getDaoConfig();

    SQLiteDatabase getDatabase();

    void save(Object entity) throws DbException;

    boolean saveBindingId(Object entity) throws DbException;

    void saveOrUpdate(Object entity) throws DbException;

    void replace(Object entity) throws DbException;

    void update(Object entity, String... updateColumnNames) throws DbException;

    void delete(Object entity) throws DbException;

    void delete(Class<?> entityType) throws DbException;

    int delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException;

    void deleteById(Class<?> entityType, Object idValue) throws DbException;

    <T> T findById(Class<T> entityType, Object idValue) throws DbException;

    <T> T findFirst(Class<T> entityType) throws DbException;

    <T> List<T> findAll(Class<T> entityType) throws DbException;

    <T> Selector<T> selector(Class<T> entityType) throws DbException;

    void dropTable(Class<?> entityType) throws DbException;

    void dropDb() throws DbException;

    @Override
    void close();

    interface DbOpenListener {
        void onDbOpened(DbManager db) throws DbException;
    }

    interface DbUpgradeListener {
        void onUpgrade(DbManager db, int oldVersion, int newVersion) throws DbException;
    }

    interface TableCreateListener {
        void onTableCreated(DbManager db, Class<?> table);
    }

    class DaoConfig {
        private File dbDir;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private boolean allowTransaction = true;
        private DbUpgradeListener dbUpgradeListener;
        private TableCreateListener tableCreateListener;
        private DbOpenListener dbOpenListener;

        public DaoConfig setDbDir(File dbDir) {
            this.dbDir = dbDir;
            return this;
        }

        public DaoConfig setDbName(String dbName) {
            if (dbName != null && !dbName.isEmpty()) {
                this.dbName = dbName;
            }
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public DaoConfig setAllowTransaction(boolean allowTransaction) {
            this.allowTransaction = allowTransaction;
            return this;
        }

        public DaoConfig setDbOpenListener(DbOpenListener dbOpenListener) {
            this.dbOpenListener = dbOpenListener;
            return this;
        }

        public DaoConfig setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
            return this;
        }

        public DaoConfig setTableCreateListener(TableCreateListener tableCreateListener) {
            this.tableCreateListener = tableCreateListener;
            return this;
        }

        public File getDbDir() {
            return dbDir;
        }

        public String getDbName() {
            return dbName;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public boolean isAllowTransaction() {
            return allowTransaction;
        }

        public DbOpenListener getDbOpenListener() {
            return dbOpenListener;
        }

        public DbUpgradeListener getDbUpgradeListener() {
            return dbUpgradeListener;
        }

        public TableCreateListener getTableCreateListener() {
            return tableCreateListener;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DaoConfig)) return false;
            DaoConfig that = (DaoConfig) o;
            return dbName.equals(that.dbName) && (dbDir == null ? that.dbDir == null : dbDir.equals(that.dbDir));
        }

        @Override
        public int hashCode() {
            return 31 * (dbDir == null ? 0 : dbDir.hashCode()) + dbName.hashCode();
        }

        @Override
        public String toString() {
            return String.valueOf(dbDir) + "/" + dbName;
        }
    }
}
