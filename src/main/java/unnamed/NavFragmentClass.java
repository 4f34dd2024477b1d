/*
 * navigate hides the fragment currently marked primary, then reuses the fragment for the target
 * destination or creates it, and marks that fragment primary so the next call can hide it.
 * Fragments are keyed by the destination id as their tag, looked up first in the FragmentManager
 * and then in the list that navigate fills. Each transaction is committed at once, so calls must
 * come in order on the thread that owns the manager.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigator for "keep_state_fragment" destinations: each destination's fragment is created once
 * and added to the container; navigating to another one hides the current fragment and shows the
 * other, so every page keeps its views and state. The back stack holds the fragments created so
 * far, oldest first.
 */
@Navigator.Name("keep_state_fragment")
public class NavFragmentClass extends FragmentNavigator {
    private final Context context;
    private final FragmentManager manager;
    private final int containerId;
    /**
     * Only grows: a fragment is appended when first created and never removed, and getBackStack
     * returns this live list rather than a copy.
     */
    private final List<Fragment> backStack = new ArrayList<>();

    public NavFragmentClass(Context context, FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    @Override
    public NavDestination navigate(Destination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        String tag = String.valueOf(destination.getId());
        FragmentTransaction transaction = manager.beginTransaction();
        // The primary navigation fragment is the one this method set last, so it is the page being
        // left; on the first call there is none and nothing is hidden.
        Fragment current = manager.getPrimaryNavigationFragment();
        if (current != null) {
            transaction.hide(current);
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            // Falls back to the list when the manager finds no fragment with this tag.
            fragment = findInBackStack(tag);
        }
        if (fragment == null) {
            String className = destination.getClassName();
            // A class name that starts with a dot is relative to the app package, e.g.
            // ".ui.HomeFragment" becomes the package name followed by ".ui.HomeFragment".
            if (className.charAt(0) == '.') {
                className = context.getPackageName() + className;
            }
            fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), className);
            // Arguments reach the fragment only here, when it is created; later navigations to the
            // same destination show the existing fragment and drop their args.
            fragment.setArguments(args);
            transaction.add(containerId, fragment, tag);
            backStack.add(fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.setReorderingAllowed(true);
        // commitNow runs the hide, add or show before returning, so the primary fragment is
        // already updated when the next navigate reads it.
        transaction.commitNow();
        return destination;
    }

    private Fragment findInBackStack(String tag) {
        for (Fragment fragment : backStack) {
            if (tag.equals(fragment.getTag())) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getBackStack() {
        return backStack;
    }
}
