/*
 * Keeps a weakly held set of LifecycleRequest objects and forwards onStart, onStop and onDestroy
 * to each of them. Requests are added and removed explicitly. Each callback walks the result of
 * Util.snapshotOf rather than the set itself.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestLifecycleManager implements LifecycleListener {
    public final Set<LifecycleRequest<?>> trackedRequests;

    public RequestLifecycleManager() {
        super();
        // Backed by a WeakHashMap, so a request no longer referenced elsewhere can drop out of the
        // set without removeRequest. The set is not synchronized.
        this.trackedRequests = Collections.newSetFromMap(new WeakHashMap<LifecycleRequest<?>, Boolean>());
    }

    public void clearRequests() {
        this.trackedRequests.clear();
    }

    public List<LifecycleRequest<?>> getRequests() {
        return Util.snapshotOf(this.trackedRequests);
    }

    public void addRequest(LifecycleRequest<?> request) {
        this.trackedRequests.add(request);
    }

    public void removeRequest(LifecycleRequest<?> request) {
        this.trackedRequests.remove(request);
    }

    @Override
    public void onDestroy() {
        for (final LifecycleRequest<?> request : Util.snapshotOf(this.trackedRequests)) {
            request.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (final LifecycleRequest<?> request : Util.snapshotOf(this.trackedRequests)) {
            request.onStart();
        }
    }

    @Override
    public void onStop() {
        for (final LifecycleRequest<?> request : Util.snapshotOf(this.trackedRequests)) {
            request.onStop();
        }
    }
}
