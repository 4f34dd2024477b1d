package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.apmem.tools.layouts.R;

/**
 * Layout options read from XML attributes, each passed through its setter's range rules.
 */
public class StyleAttributes {

    public int mode = 0;
    public boolean enabled = false;
    public float ratio = 0;
    /**
     * The constructor always overwrites this, so a missing attribute gives 0, not 51.
     */
    public int direction = 51;
    public int style = 0;

    /**
     * Instantiates a new style attributes.
     *
     * @param context context
     * @param attrs attrs
     */
    public StyleAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            // Values go through the setters so XML input gets the same clamping as code calls.
            this.setMode(array.getInteger(R.styleable.FlowLayout_android_orientation, 0));
            this.setEnabled(array.getBoolean(R.styleable.FlowLayout_debugDraw, false));
            this.setRatio(array.getFloat(R.styleable.FlowLayout_weightDefault, 0f));
            this.setDirection(array.getInteger(
                    R.styleable.FlowLayout_android_gravity, 0));
            this.setStyle(array.getInteger(
                    R.styleable.FlowLayout_layoutDirection, 0));
        } finally {
            // In finally so the TypedArray is recycled even if a read or setter throws.
            array.recycle();
        }
    }

    /**
     * Gets the direction.
     *
     * @return the direction
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Gets the style.
     *
     * @return the style
     */
    public int getStyle() {
        return style;
    }

    /**
     * Gets the mode.
     *
     * @return the mode
     */
    public int getMode() {
        return mode;
    }

    /**
     * Gets the ratio.
     *
     * @return the ratio
     */
    public float getRatio() {
        return ratio;
    }

    /**
     * Checks if is enabled.
     *
     * @return true, if is enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the enabled.
     *
     * @param enabled the new enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the direction.
     *
     * @param direction direction
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Sets the style; anything other than 1 falls back to 0.
     *
     * @param style style
     */
    public void setStyle(int style) {
        if (style == 1) {
            this.style = style;
        } else {
            this.style = 0;
        }
    }

    /**
     * Only 1 is kept; any other value, such as 2 or -1, becomes 0.
     */
    public void setMode(int mode) {
        if (mode == 1) {
            this.mode = mode;
        } else {
            this.mode = 0;
        }
    }

    /**
     * Sets the ratio.
     *
     * @param ratio the new ratio
     */
    public void setRatio(float ratio) {
        // Negative values clamp to 0, e.g. -0.5 gives 0; NaN passes through Math.max unchanged.
        this.ratio = Math.max(0, ratio);
    }
}
