/*
 * Activity that fades its content view out when leaving, switching the window background while the
 * fade runs. exitWithFade plays a fixed fade and then performs the parent's back handling.
 * animateAlpha instead drives progress from a start to an end value through setFadeProgress, and
 * leaves the screen when progress reaches 1. Both animators are held in fields: each is cancelled
 * before being replaced, and both lose their listeners on destroy so that no callback runs against
 * a destroyed activity.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;

public class FadeActivity extends BaseLevelActivity {

    public ActivityFadeBinding binding;
    public boolean animateOnBack = true;
    public int backgroundColor;
    /**
     * Multiplier from progress to fade: at 1.6, alpha hits 0 once progress reaches 0.625.
     */
    public float fadeRate;
    public float maxRadius;
    public int defaultColor;
    public float threshold;
    /**
     * progress holds the last clamped value passed to setFadeProgress.
     */
    public float progress, startProgress, endProgress;
    public ValueAnimator alphaAnimator;
    public AnimatorSet fadeOutSet;

    /**
     * Set when an animateAlpha call targets 1 and never reset here.
     */
    public boolean fullyShown;

    public FadeActivity() {
        backgroundColor = DeviceUtils.getScreenWidth();
        fadeRate = 1.6f;
        maxRadius = 20;
        defaultColor = 0xFFFFFFFF;
        threshold = 0.45f;
        fullyShown = false;
    }

    public void exitWithFade() {
        // A back press during a running fade-out leaves at once instead of waiting for the
        // animation.
        if (fadeOutSet != null && fadeOutSet.isRunning()) {
            super.onBackPressed();
            return;
        }

        // The same shortcut applies while an animateAlpha run is in progress.
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            super.onBackPressed();
            return;
        }

        getWindow().setBackgroundDrawableResource(R.color.fadeBackground);
        ObjectAnimator animator=ObjectAnimator.ofFloat(binding.content,"alpha",1f,0f);
        animator.setDuration(400);
        animator.setInterpolator(new DecelerateInterpolator());

        if (fadeOutSet != null) {
            fadeOutSet.cancel();
        }
        fadeOutSet = new AnimatorSet();
        fadeOutSet.play(animator);
        fadeOutSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls BaseLevelActivity's back handling directly, so no onBackPressed override
                // in this class runs again.
                FadeActivity.super.onBackPressed();
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        fadeOutSet.start();
    }

    public void onFadeComplete() {
    }

    public void animateAlpha(float start, float end) {
        // A request from 0 to 0 would change nothing, so it returns before touching the window or
        // animators.
        if (start == 0 && end == 0) {
            return;
        }

        if (end == 1) {
            fullyShown = true;
        }

        getWindow().setBackgroundDrawableResource(R.color.fadeBackground);

        // Listeners are removed before cancel because cancelling also fires onAnimationEnd, which
        // would otherwise run the old end-of-fade branch.
        if (alphaAnimator != null) {
            alphaAnimator.removeAllListeners();
            alphaAnimator.cancel();
        }

        alphaAnimator = ValueAnimator.ofFloat(start, end);
        // Takes 300 ms for a full 0-to-1 span, scaled by distance. For example, 0.2 to 1 gives 0.8
        // × 300 = 240 ms.
        alphaAnimator.setDuration((long)(Math.abs(start - end) / 1 * 300));
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();

                setFadeProgress(progress);

                // Only animations that end at 1 or higher reach this point. finishFade then leaves
                // the screen.
                if (progress >= 1) {
                    finishFade();
                }
            }
        });
        alphaAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A fade back to 0 restores the normal window background. Any other end calls the
                // onFadeComplete hook, which is empty here.
                if (end == 0) {
                    getWindow().setBackgroundDrawableResource(R.color.windowBackground);
                } else {
                    onFadeComplete();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        alphaAnimator.start();
    }

    /**
     * Progress is forced to 1 first so the content is fully transparent before leaving.
     */
    public void finishFade() {
        setFadeProgress(1);

        // The guard stops a second back action when an update and the end callback both arrive
        // after the activity began finishing.
        if (!isFinishing() && !isDestroyed()) {
            super.onBackPressed();
        }
    }

    /**
     * Clamps the input to 0 to 1, then sets alpha to max(0, 1 − progress × fadeRate). For example,
     * 0.25 × 1.6 = 0.4, giving alpha 0.6.
     */
    public void setFadeProgress(float progress) {
        if (progress > 1) {
            progress = 1;
        } else if (progress < 0) {
            progress = 0;
        }
        this.progress = progress;

        float alpha = Math.max(0, 1f - progress * fadeRate);
        binding.content.setAlpha(alpha);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through this class's override, so the exit animation is R.anim.exit whatever is
        // passed.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Listeners are dropped before cancelling so no end callback calls onBackPressed or
        // touches the window after destruction.
        if (alphaAnimator != null) {
            alphaAnimator.removeAllListeners();
            alphaAnimator.cancel();
        }
        if (fadeOutSet != null) {
            fadeOutSet.removeAllListeners();
            fadeOutSet.cancel();
        }
    }

    // The exit animation is always replaced by the same one.
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, R.anim.exit);
    }

}
