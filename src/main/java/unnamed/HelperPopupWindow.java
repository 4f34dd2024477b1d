/*
 * PopupWindowBase that takes its layout as an int or a String; createHelper returns a new
 * RequestBuilder bound to this window on every call.
 */
package unnamed;

import android.content.Context;

public class HelperPopupWindow extends PopupWindowBase {
    public HelperPopupWindow(Context context, int layout) {
        super(context, layout);
    }

    public HelperPopupWindow(Context context, String layout) {
        super(context, layout);

    }

    public RequestBuilder createHelper() {
        return new RequestBuilder(this);
    }
}
