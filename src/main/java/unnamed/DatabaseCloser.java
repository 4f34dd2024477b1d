/*
 * Wraps one SQLiteDatabase as a DatabaseStore.Producer whose produce call closes it through
 * DatabaseStore and yields null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseCloser implements DatabaseStore.Producer {
    public final SQLiteDatabase database;

    public DatabaseCloser(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final Object produce() {
        DatabaseStore.closeDatabase(this.database);
        return null;
    }
}
