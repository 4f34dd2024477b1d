/*
 * Shows a Drawable resource in the wrapped ImageView by setting it as the view's image drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageTarget extends ImageTarget<Drawable> {
    public DrawableImageTarget(ImageView target) {
        super(target);
    }

    @Override
    public void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
