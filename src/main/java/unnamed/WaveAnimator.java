/*
 * Value animator tied to a host view: start invalidates the host's bounds region. drawFrame
 * returns false until the animator has started; after that, when there are no bars, it invalidates
 * the whole host and returns true.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

@SuppressLint({"NewApi"})
public class WaveAnimator extends ValueAnimator {
    public static long sDuration = 1792;
    public static final Interpolator sInterpolator = new AccelerateInterpolator(0.6f);
    // Converted from dp once, when the class initializes.
    public static final float sLargePadding = DensityUtils.dpToPx(20);
    public static final float sSmallPadding = DensityUtils.dpToPx(5);
    public static final float sStrokeWidth = DensityUtils.dpToPx(2);
    public static final float sThinStroke = DensityUtils.dpToPx(1);
    public Bar[] bars;
    public Rect bounds;
    public View host;

    public boolean drawFrame(Canvas canvas) {
        if (!isStarted()) {
            return false;
        }
        Bar[] barArr = this.bars;
        if (barArr.length > 0) {
            Bar bar = barArr[0];
            ((Float) getAnimatedValue()).floatValue();
            throw null;
        }
        this.host.invalidate();
        return true;
    }

    @Override
    public void start() {
        super.start();
        // host must be set before start, or this throws NullPointerException after the animation
        // has already started.
        this.host.invalidate(this.bounds);
    }

    public class Bar {
    }
}
