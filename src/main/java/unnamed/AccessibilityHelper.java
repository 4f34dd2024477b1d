/*
 * Registers and unregisters touch-exploration listeners on an AccessibilityManager through a
 * wrapper that adapts the local TouchExplorationListener interface to the platform one. Both
 * methods return false when the listener is null or the device runs below KitKat, and otherwise
 * return the platform's result.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityHelper {

    /**
     * Equality and hash code delegate to the wrapped listener, so the fresh wrapper built in
     * removeTouchExplorationListener matches the one registered earlier for the same listener, and
     * the platform can find and remove it.
     */
    public static final class TouchExplorationListenerWrapper implements AccessibilityManager.TouchExplorationStateChangeListener {
        public final TouchExplorationListener listener;

        public TouchExplorationListenerWrapper(TouchExplorationListener touchExplorationListener) {
            this.listener = touchExplorationListener;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TouchExplorationListenerWrapper)) {
                return false;
            }
            return this.listener.equals(((TouchExplorationListenerWrapper) obj).listener);
        }

        @Override
        public int hashCode() {
            return this.listener.hashCode();
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            this.listener.onTouchExplorationStateChanged(enabled);
        }
    }

    public interface TouchExplorationListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }

    public static boolean addTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationListener touchExplorationListener) {
        // The platform listener API exists only from KitKat (API 19), so older devices get false
        // without any call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (touchExplorationListener == null) {
                return false;
            }
            return accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(touchExplorationListener));
        }
        return false;
    }

    public static boolean removeTouchExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationListener touchExplorationListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (touchExplorationListener == null) {
                return false;
            }
            return accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(touchExplorationListener));
        }
        return false;
    }
}
