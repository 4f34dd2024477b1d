/*
 * Callback taking a name and the list of views for it.
 */
package unnamed;

import android.view.View;

import java.util.List;

public interface ViewsCallback {
    void onViewsReady(String name, List<View> views);
}
