/*
 * Thread-safe set of connection routes marked as failed. Routes are added, removed and queried
 * under this object's lock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RouteBlacklist {
    /**
     * LinkedHashSet keeps the order routes were marked in; marking a route twice keeps one entry.
     */
    public final Set<ConnectionRoute> failedRoutes = (Set<ConnectionRoute>)new LinkedHashSet();

    public final synchronized void unmarkFailed(ConnectionRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.failedRoutes.remove(route);
    }

    public final synchronized void markFailed(ConnectionRoute failedRoute) {
        Intrinsics.checkNotNullParameter(failedRoute, "failedRoute");
        this.failedRoutes.add(failedRoute);
    }

    public final synchronized boolean isFailed(ConnectionRoute route) {
        Intrinsics.checkNotNullParameter(route, "route");
        return this.failedRoutes.contains(route);
    }
}
