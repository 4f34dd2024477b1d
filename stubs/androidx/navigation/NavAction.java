// Stand-in for androidx.navigation.NavAction (navigation-common): an <action> of a destination: where it goes,
// with which options and default arguments.
package androidx.navigation;

import android.os.Bundle;

public final class NavAction {
    private final int mDestinationId;
    private NavOptions mNavOptions;
    private Bundle mDefaultArguments;

    public NavAction(int destinationId) {
        this(destinationId, null);
    }

    public NavAction(int destinationId, NavOptions navOptions) {
        this(destinationId, navOptions, null);
    }

    public NavAction(int destinationId, NavOptions navOptions, Bundle defaultArgs) {
        mDestinationId = destinationId;
        mNavOptions = navOptions;
        mDefaultArguments = defaultArgs;
    }

    public int getDestinationId() {
        return mDestinationId;
    }

    public void setNavOptions(NavOptions navOptions) {
        mNavOptions = navOptions;
    }

    public NavOptions getNavOptions() {
        return mNavOptions;
    }

    public Bundle getDefaultArguments() {
        return mDefaultArguments;
    }

    public void setDefaultArguments(Bundle defaultArgs) {
        mDefaultArguments = defaultArgs;
    }
}
