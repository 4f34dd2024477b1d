/*
 * CursorCallback that casts its argument to SQLiteDatabase, hands it to owner.handleDatabase and
 * returns null; any other type throws ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/* Lambda */
public final class OnDatabaseReady implements CursorHandler.CursorCallback
{
    public final CursorHandler owner;
    
    public OnDatabaseReady(final CursorHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public final Object apply(final Object o) {
        this.owner.handleDatabase((SQLiteDatabase)o);
        return null;
    }
}
