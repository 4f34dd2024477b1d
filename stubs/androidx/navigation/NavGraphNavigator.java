// Stand-in for androidx.navigation.NavGraphNavigator (navigation-common): navigating to a graph navigates to its
// start destination.
package androidx.navigation;

import android.os.Bundle;

@Navigator.Name("navigation")
public class NavGraphNavigator extends Navigator<NavGraph> {
    private final NavigatorProvider mNavigatorProvider;

    public NavGraphNavigator(NavigatorProvider navigatorProvider) {
        mNavigatorProvider = navigatorProvider;
    }

    @Override
    public NavGraph createDestination() {
        return new NavGraph(this);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public NavDestination navigate(NavGraph destination, Bundle args, NavOptions navOptions, Extras navigatorExtras) {
        int startId = destination.getStartDestination();
        if (startId == 0) {
            throw new IllegalStateException("no start destination defined via app:startDestination for " + destination.getDisplayName());
        }
        NavDestination startDestination = destination.findNode(startId, false);
        if (startDestination == null) {
            throw new IllegalArgumentException("navigation destination " + startId + " is not a direct child of this NavGraph");
        }
        Navigator navigator = mNavigatorProvider.getNavigator(startDestination.getNavigatorName());
        return navigator.navigate(startDestination, startDestination.addInDefaultArgs(args), navOptions, navigatorExtras);
    }

    @Override
    public boolean popBackStack() {
        return true;
    }
}
