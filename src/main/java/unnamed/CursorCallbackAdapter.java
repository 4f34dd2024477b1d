/*
 * Adapts CursorHandler.CursorCallback to a call on CursorHandler.handleCursor, passing the list
 * and request context captured at construction along with the cursor handed to apply.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

public final class CursorCallbackAdapter implements CursorHandler.CursorCallback {
    public final CursorHandler cursorHandler;
    public final List list;
    public final RequestContext requestContext;

    public CursorCallbackAdapter(CursorHandler cursorHandler, List list, RequestContext requestContext) {
        this.cursorHandler = cursorHandler;
        this.list = list;
        this.requestContext = requestContext;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-Cursor argument throws ClassCastException here; the callback's result is always
        // null.
        this.cursorHandler.handleCursor(this.list, this.requestContext, (Cursor) obj);
        return null;
    }
}
