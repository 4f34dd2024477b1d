/*
 * Adapts a CursorHandler to CursorCallback: apply casts its argument to Cursor, passes it to the
 * handler and returns null.
 */
package unnamed;

import android.database.Cursor;

public final class CursorApplyAdapter implements CursorHandler.CursorCallback {
    public final CursorHandler cursorHandler;

    public CursorApplyAdapter(CursorHandler cursorHandler) {
        this.cursorHandler = cursorHandler;
    }

    @Override
    public final Object apply(Object obj) {
        this.cursorHandler.handleCursor((Cursor) obj);
        return null;
    }
}
