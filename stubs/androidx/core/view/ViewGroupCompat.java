// Stand-in for androidx.core.view.ViewGroupCompat (core): whether a view group moves as one unit in
// an activity transition (the platform's ViewGroup.isTransitionGroup).
package androidx.core.view;

import android.view.ViewGroup;

public final class ViewGroupCompat {
    private ViewGroupCompat() {
    }

    public static boolean isTransitionGroup(ViewGroup group) {
        return group.isTransitionGroup();
    }
}
