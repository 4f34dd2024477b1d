/*
 * A callback that first lets the base class handle the Bundle list, then converts the list through
 * kt0.e with its owner and passes the result to s.e.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class ListResultCallback extends ft0<List<String>> {
    public final kt0 owner;

    public ListResultCallback(kt0 manager, xz0 callback) {
        super(manager, callback);
        this.owner = manager;
    }

    @Override
    public final void a(List<Bundle> list) {
        super.a(list);
        List result = kt0.e(owner, list);
        s.e(result);
    }
}
