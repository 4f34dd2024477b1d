package unnamed;

import android.view.View;

/**
 * Implemented by the activity that hosts the main tabs, so a tab fragment can reach the tab bar
 * (to hide it while the fragment covers the screen).
 */
public interface TabInfoCallback {
    View getTabView();
}
