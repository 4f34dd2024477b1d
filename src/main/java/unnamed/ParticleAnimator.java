/*
 * ValueAnimator for a particle effect on a target view. start also invalidates dirtyRect on
 * targetView, so a redraw follows. drawParticles takes a Canvas and returns false until the
 * animator has been started.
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
public class ParticleAnimator extends ValueAnimator {
    // Converted from dp once, at class load, using DensityUtils.
    public static final float maxSize = DensityUtils.dpToPx(5);
    public static final float minSize = DensityUtils.dpToPx(2);
    public static final float maxSpread = DensityUtils.dpToPx(20);
    public static final float strokeWidth = DensityUtils.dpToPx(1);
    public static final Interpolator interpolator = new AccelerateInterpolator(0.6F);
    public static long duration = 1792L;
    public Rect dirtyRect;
    public View targetView;
    public ParticleAnimator.Particle[] particles;

    public boolean drawParticles(Canvas canvas) {
        // Before start, nothing is drawn and false is returned.
        if (!this.isStarted()) {
            return false;
        } else {
            ParticleAnimator.Particle[] particles = this.particles;
            if (particles.length > 0) {
                ParticleAnimator.Particle particle = particles[0];
                ((Float) this.getAnimatedValue()).floatValue();
                throw null;
            }
            // With an empty particle array, the whole target view is invalidated to request
            // another frame, and true is returned.
            this.targetView.invalidate();

            return true;
        }
    }

    @Override
    public void start() {
        super.start();
        // targetView must be set before start; otherwise this line throws NullPointerException
        // after the animation has already begun.
        this.targetView.invalidate(this.dirtyRect);
    }

    public class Particle {
    }
}
