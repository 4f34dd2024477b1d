/*
 * Attaches a ViewTag to a view under the fixed key ResourceIds5.RES_ID.
 */
package unnamed;

import android.view.View;

public final class ViewTagHelper {

    /**
     * 为view设置tag
     */
    public static void setViewTag(View view, ViewTag tag) {
        // A keyed tag leaves the view's plain tag slot untouched.
        view.setTag(ResourceIds5.RES_ID, tag);
    }
}
