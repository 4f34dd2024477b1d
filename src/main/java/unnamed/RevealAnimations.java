/*
 * Builds circular-reveal animations for a RevealableView. A property animator moves the view's
 * RevealInfo to a target center and radius, and on API 21 and later a platform circular reveal
 * runs alongside it. The listener builds the view's reveal cache when an animation starts and
 * drops it when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimations {
    public static Animator createRevealAnimator(RevealableView revealView, float centerX, float centerY, float radius) {
        RevealableView.RevealProperty property = RevealableView.RevealProperty.INSTANCE;
        RevealableView.RevealEvaluator evaluator = RevealableView.RevealEvaluator.INSTANCE;
        RevealableView.RevealInfo[] values = {new RevealableView.RevealInfo(centerX, centerY, radius)};
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(revealView, property, evaluator, values);
        // Before API 21, only the property animator runs.
        if (Build.VERSION.SDK_INT < 21) {
            return objectAnimator;
        }
        // The current RevealInfo supplies the start radius, and the method throws when there is
        // none. revealView must also be a View for the cast below to succeed.
        RevealableView.RevealInfo revealInfo = revealView.getRevealInfo();
        if (revealInfo != null) {
            float startRadius = revealInfo.radius;
            // The center is truncated to whole pixels here, while the property animator keeps the
            // float values.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) revealView, (int) centerX, (int) centerY, startRadius, radius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimator, circularReveal);
            return animatorSet;
        }
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }

    public static Animator.AnimatorListener createListener(final RevealableView revealView) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                revealView.destroyRevealCache();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                revealView.buildRevealCache();
            }
        };
    }
}
