// Stand-in for androidx.navigation.NavBackStackEntry (navigation-runtime): a destination on the back stack and its arguments.
package androidx.navigation;

import android.os.Bundle;

public final class NavBackStackEntry {
    private final NavDestination mDestination;
    private final Bundle mArgs;

    NavBackStackEntry(NavDestination destination, Bundle args) {
        mDestination = destination;
        mArgs = args;
    }

    public NavDestination getDestination() {
        return mDestination;
    }

    public Bundle getArguments() {
        return mArgs;
    }
}
