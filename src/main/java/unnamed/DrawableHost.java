/*
 * Contract for something that shows a drawable, accepts padding and reports its scale and enabled
 * state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
    void setDrawable(Drawable drawable);

    float getScale();

    boolean isEnabled();

    void setPadding(int left, int top, int right, int bottom);
}
