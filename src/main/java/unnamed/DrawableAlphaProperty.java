/*
 * Exposes a Drawable's alpha as an animatable Integer Property named drawableAlphaCompat, shared
 * through the ALPHA instance. Below KITKAT, where Drawable.getAlpha is unavailable, set also
 * records each value in a weak map so that get can read it back.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public final WeakHashMap<Drawable, Integer> fallbackAlphas = new WeakHashMap<Drawable, Integer>();
    public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

    public DrawableAlphaProperty() {
        super(Integer.class,"drawableAlphaCompat");
    }

    @Override
    public void set(Drawable object, Integer value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.fallbackAlphas.put(object, value);
        }
        object.setAlpha(value);
    }

    @Override
    public Integer get(Drawable object) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return object.getAlpha();
        } else {
            // On pre-KITKAT devices, a drawable never set through this property reads as 255,
            // fully opaque.
            return this.fallbackAlphas.containsKey(object) ? this.fallbackAlphas.get(object) : Integer.valueOf(255);
        }
    }
}
