// Stand-in for androidx.navigation.Navigation (navigation-runtime): finds the NavController set on a view or one of
// its parents (NavHostFragment sets it on its view).
package androidx.navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import java.util.Map;
import java.util.WeakHashMap;

public final class Navigation {
    /**
     * Controllers are kept in this weak map keyed by view, while the library stores each one as a
     * tag on the view, so View.getTag finds no controller with this stub.
     */
    private static final Map<View, NavController> CONTROLLERS = new WeakHashMap<>();

    private Navigation() {
    }

    public static NavController findNavController(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        NavController navController = findViewNavController(view);
        if (navController == null) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + viewId);
        }
        return navController;
    }

    public static NavController findNavController(View view) {
        NavController navController = findViewNavController(view);
        if (navController == null) {
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
        return navController;
    }

    public static View.OnClickListener createNavigateOnClickListener(int resId) {
        return view -> findNavController(view).navigate(resId);
    }

    public static void setViewNavController(View view, NavController controller) {
        if (controller == null) {
            CONTROLLERS.remove(view);
        } else {
            CONTROLLERS.put(view, controller);
        }
    }

    private static NavController findViewNavController(View view) {
        while (view != null) {
            NavController controller = CONTROLLERS.get(view);
            if (controller != null) {
                return controller;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
