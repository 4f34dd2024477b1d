/*
 * Inflates a layout resource with the parent's context and layout params, without attaching it to
 * the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ItemViewKt {

    public static final View getItemView(ViewGroup viewGroup, int layoutResId) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        return inflate;
    }
}
