/*
 * Abstract Drawable with no members of its own; subclasses implement all drawing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}
