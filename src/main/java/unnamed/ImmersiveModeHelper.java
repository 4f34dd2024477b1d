/*
 * Keeps immersive mode on for an AndroidHost. A listener on the window's decor view posts
 * setImmersiveMode(true) through the host's handler each time system UI visibility changes. If the
 * listener can't be installed, the Throwable is logged and no listener is set.
 */
package unnamed;

import android.view.View;

public class ImmersiveModeHelper {

    // Re-applies immersive mode whenever the system UI visibility changes.
    public void applyImmersiveMode(final AndroidHost androidHost) {
        try {
            androidHost.getApplicationWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Posting runs setImmersiveMode later on the handler's thread, not inside the
                    // visibility callback.
                    androidHost.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            androidHost.setImmersiveMode(true);
                        }
                    });
                }
            });
        } catch (Throwable th) {
            androidHost.logException("AndroidApplication", "Can't create OnSystemUiVisibilityChangeListener, unable to use immersive mode.", th);
        }
    }
}
