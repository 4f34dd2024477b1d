// Stand-in for androidx.navigation.NavController (navigation-runtime): holds the navigation graph and the back stack,
// navigates by destination or action id through the registered navigators, and pops back.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private final Context mContext;
    private Activity mActivity;
    private NavInflater mInflater;
    NavGraph mGraph;
    private NavigatorProvider mNavigatorProvider = new NavigatorProvider();
    final ArrayDeque<NavBackStackEntry> mBackStack = new ArrayDeque<>();
    private final CopyOnWriteArrayList<OnDestinationChangedListener> mOnDestinationChangedListeners = new CopyOnWriteArrayList<>();

    public NavController(Context context) {
        mContext = context;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                mActivity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        mNavigatorProvider.addNavigator(new NavGraphNavigator(mNavigatorProvider));
        mNavigatorProvider.addNavigator(new ActivityNavigator(mContext));
    }

    Context getContext() {
        return mContext;
    }

    public NavigatorProvider getNavigatorProvider() {
        return mNavigatorProvider;
    }

    public void setNavigatorProvider(NavigatorProvider navigatorProvider) {
        if (!mBackStack.isEmpty()) {
            throw new IllegalStateException("NavigatorProvider must be set before setGraph call");
        }
        mNavigatorProvider = navigatorProvider;
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        if (!mBackStack.isEmpty()) {
            NavBackStackEntry back = mBackStack.peekLast();
            listener.onDestinationChanged(this, back.getDestination(), back.getArguments());
        }
        mOnDestinationChangedListeners.add(listener);
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        mOnDestinationChangedListeners.remove(listener);
    }

    public NavInflater getNavInflater() {
        if (mInflater == null) {
            mInflater = new NavInflater(mContext, mNavigatorProvider);
        }
        return mInflater;
    }

    public void setGraph(int graphResId) {
        setGraph(graphResId, null);
    }

    public void setGraph(int graphResId, Bundle startDestinationArgs) {
        setGraph(getNavInflater().inflate(graphResId), startDestinationArgs);
    }

    public void setGraph(NavGraph graph) {
        setGraph(graph, null);
    }

    public void setGraph(NavGraph graph, Bundle startDestinationArgs) {
        if (mGraph != null) {
            popBackStackInternal(mGraph.getId(), true);
            mBackStack.clear();
        }
        mGraph = graph;
        // Unlike the library, no saved state is restored and the host activity's Intent is not
        // checked for a deep link, so a graph set on an empty back stack always goes to its start
        // destination.
        if (mGraph != null && mBackStack.isEmpty()) {
            navigate(mGraph, startDestinationArgs, null, null);
        }
    }

    public NavGraph getGraph() {
        if (mGraph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return mGraph;
    }

    public NavDestination getCurrentDestination() {
        NavBackStackEntry entry = getCurrentBackStackEntry();
        return entry != null ? entry.getDestination() : null;
    }

    public NavBackStackEntry getCurrentBackStackEntry() {
        return mBackStack.isEmpty() ? null : mBackStack.peekLast();
    }

    public NavBackStackEntry getPreviousBackStackEntry() {
        Iterator<NavBackStackEntry> iterator = mBackStack.descendingIterator();
        if (iterator.hasNext()) {
            iterator.next();
        }
        while (iterator.hasNext()) {
            NavBackStackEntry entry = iterator.next();
            if (!(entry.getDestination() instanceof NavGraph)) {
                return entry;
            }
        }
        return null;
    }

    public NavBackStackEntry getBackStackEntry(int destinationId) {
        Iterator<NavBackStackEntry> iterator = mBackStack.descendingIterator();
        while (iterator.hasNext()) {
            NavBackStackEntry entry = iterator.next();
            if (entry.getDestination().getId() == destinationId) {
                return entry;
            }
        }
        throw new IllegalArgumentException("No destination with ID " + destinationId + " is on the NavController's back stack");
    }

    public List<NavBackStackEntry> getBackQueue() {
        return new ArrayList<>(mBackStack);
    }

    NavDestination findDestination(int destinationId) {
        if (mGraph == null) {
            return null;
        }
        if (mGraph.getId() == destinationId) {
            return mGraph;
        }
        NavDestination currentNode = mBackStack.isEmpty() ? mGraph : mBackStack.peekLast().getDestination();
        NavGraph currentGraph = currentNode instanceof NavGraph ? (NavGraph) currentNode : currentNode.getParent();
        NavDestination found = currentGraph.findNode(destinationId);
        if (found == null) {
            found = findInTree(mGraph, destinationId);
        }
        return found;
    }

    private static NavDestination findInTree(NavGraph graph, int id) {
        for (NavDestination node : graph) {
            if (node.getId() == id) {
                return node;
            }
            if (node instanceof NavGraph) {
                NavDestination inner = findInTree((NavGraph) node, id);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    public void navigate(int resId, Bundle args) {
        navigate(resId, args, null);
    }

    public void navigate(int resId, Bundle args, NavOptions navOptions) {
        navigate(resId, args, navOptions, null);
    }

    public void navigate(int resId, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        NavDestination currentNode = mBackStack.isEmpty() ? mGraph : mBackStack.peekLast().getDestination();
        if (currentNode == null) {
            throw new IllegalStateException("no current navigation node");
        }
        int destId = resId;
        NavAction navAction = currentNode.getAction(resId);
        Bundle combinedArgs = null;
        if (navAction != null) {
            if (navOptions == null) {
                navOptions = navAction.getNavOptions();
            }
            destId = navAction.getDestinationId();
            Bundle navActionArgs = navAction.getDefaultArguments();
            if (navActionArgs != null) {
                combinedArgs = new Bundle();
                combinedArgs.putAll(navActionArgs);
            }
        }
        if (args != null) {
            if (combinedArgs == null) {
                combinedArgs = new Bundle();
            }
            combinedArgs.putAll(args);
        }
        if (destId == 0 && navOptions != null && navOptions.getPopUpTo() != -1) {
            popBackStack(navOptions.getPopUpTo(), navOptions.isPopUpToInclusive());
            return;
        }
        if (destId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
        }
        NavDestination node = findDestination(destId);
        if (node == null) {
            String dest = NavDestination.getDisplayName(mContext, destId);
            throw new IllegalArgumentException("Navigation action/destination " + dest + " cannot be found from the current destination " + currentNode);
        }
        navigate(node, combinedArgs, navOptions, navigatorExtras);
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    public void navigate(NavDirections directions, NavOptions navOptions) {
        navigate(directions.getActionId(), directions.getArguments(), navOptions);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void navigate(NavDestination node, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        if (navOptions != null && navOptions.getPopUpTo() != -1) {
            popBackStackInternal(navOptions.getPopUpTo(), navOptions.isPopUpToInclusive());
        }
        Navigator navigator = mNavigatorProvider.getNavigator(node.getNavigatorName());
        Bundle finalArgs = node.addInDefaultArgs(args);
        NavDestination newDest = navigator.navigate(node, finalArgs, navOptions, navigatorExtras);
        if (newDest != null) {
            // graphs that hold the new destination go on the back stack first
            ArrayDeque<NavBackStackEntry> hierarchy = new ArrayDeque<>();
            NavGraph parent = newDest.getParent();
            while (parent != null && findEntry(parent.getId()) == null) {
                hierarchy.addFirst(new NavBackStackEntry(parent, finalArgs));
                parent = parent.getParent();
            }
            mBackStack.addAll(hierarchy);
            mBackStack.add(new NavBackStackEntry(newDest, newDest.addInDefaultArgs(finalArgs)));
            dispatchOnDestinationChanged();
        } else if (navOptions != null && navOptions.shouldLaunchSingleTop()) {
            // When a single-top navigator returns null, the library replaces the top entry's
            // arguments with finalArgs, but this stub keeps the old arguments and only notifies
            // the listeners again.
            NavBackStackEntry top = mBackStack.peekLast();
            if (top != null) {
                dispatchOnDestinationChanged();
            }
        }
    }

    private NavBackStackEntry findEntry(int id) {
        for (NavBackStackEntry entry : mBackStack) {
            if (entry.getDestination().getId() == id) {
                return entry;
            }
        }
        return null;
    }

    private int getDestinationCountOnBackStack() {
        int count = 0;
        for (NavBackStackEntry entry : mBackStack) {
            if (!(entry.getDestination() instanceof NavGraph)) {
                count++;
            }
        }
        return count;
    }

    public boolean popBackStack() {
        if (mBackStack.isEmpty()) {
            return false;
        }
        return popBackStack(getCurrentDestination().getId(), true);
    }

    public boolean popBackStack(int destinationId, boolean inclusive) {
        boolean popped = popBackStackInternal(destinationId, inclusive);
        if (popped) {
            dispatchOnDestinationChanged();
        }
        return popped;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    boolean popBackStackInternal(int destinationId, boolean inclusive) {
        if (mBackStack.isEmpty()) {
            return false;
        }
        ArrayList<Navigator> popOperations = new ArrayList<>();
        Iterator<NavBackStackEntry> iterator = mBackStack.descendingIterator();
        boolean foundDestination = false;
        while (iterator.hasNext()) {
            NavDestination destination = iterator.next().getDestination();
            Navigator navigator = mNavigatorProvider.getNavigator(destination.getNavigatorName());
            if (inclusive || destination.getId() != destinationId) {
                popOperations.add(navigator);
            }
            if (destination.getId() == destinationId) {
                foundDestination = true;
                break;
            }
        }
        if (!foundDestination) {
            return false;
        }
        boolean popped = false;
        for (Navigator navigator : popOperations) {
            if (navigator.popBackStack()) {
                mBackStack.removeLast();
                popped = true;
            } else {
                break;
            }
        }
        return popped;
    }

    public boolean navigateUp() {
        // With one destination left, the library may still handle up navigation for a deep-linked
        // task, but this stub always returns false here.
        if (getDestinationCountOnBackStack() == 1) {
            return false;
        }
        return popBackStack();
    }

    void dispatchOnDestinationChanged() {
        // drop graphs left on top with nothing above them
        while (!mBackStack.isEmpty() && mBackStack.peekLast().getDestination() instanceof NavGraph
                && popBackStackInternal(mBackStack.peekLast().getDestination().getId(), true)) {
            // keep popping
        }
        if (!mBackStack.isEmpty()) {
            NavBackStackEntry backStackEntry = mBackStack.peekLast();
            for (OnDestinationChangedListener listener : mOnDestinationChangedListeners) {
                listener.onDestinationChanged(this, backStackEntry.getDestination(), backStackEntry.getArguments());
            }
        }
    }

    public Bundle saveState() {
        // The library returns a Bundle holding the back stack and the navigator states, while this
        // stub returns null, so nothing survives process recreation.
        return null;
    }

    /**
     * Does nothing in this stub, where the library rebuilds the back stack from the Bundle that
     * saveState() made.
     */
    public void restoreState(Bundle navState) {
    }
}
