/*
 * Runs CursorHandler.applyToDatabase with the stored result and request context on the
 * SQLiteDatabase passed to apply. It always returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqlApplyAction implements CursorHandler.CursorCallback {
    public final RequestContext context;
    public final long result;

    public SqlApplyAction(final long result, final RequestContext requestContext) {
        this.result = result;
        this.context = requestContext;
    }

    @Override
    public final Object apply(final Object obj) {
        CursorHandler.applyToDatabase(this.result, this.context, (SQLiteDatabase) obj);
        return null;
    }
}
