/*
 * Holds shared interpolator instances for reuse, plus two linear interpolation helpers for float
 * and int values.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();
    public static final TimeInterpolator EASE_IN = new EaseInInterpolator();
    public static final TimeInterpolator EASE_IN_OUT = new EaseInOutInterpolator();
    public static final TimeInterpolator EASE_OUT = new EaseOutInterpolator();
    public static final TimeInterpolator LINEAR = new LinearInterpolator();

    /**
     * fraction is not clamped: lerp(10, 20, 0.25) is 12.5, and a fraction of 1.5 extrapolates to
     * 25.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + (fraction * (endValue - startValue));
    }

    /**
     * Only the scaled difference is rounded, by Math.round's half-up rule: lerpInt(0, 5, 0.5) is
     * round(2.5) = 3, and lerpInt(5, 0, 0.5) is 5 + round(-2.5) = 5 - 2 = 3.
     */
    public static int lerpInt(int startValue, int endValue, float fraction) {
        return startValue + Math.round(((float) (endValue - startValue)) * fraction);
    }
}
