package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.ViewConfiguration;

import com.ralrelio.component.base.activity.BaseActivity;

/**
 * Base of the chat screen (IMChatActivity): the page follows a sideways drag of the finger and
 * closes when it is let go past slideThreshold, instead of the base activity's swipe-back.
 * slideProgress 0 is the page in place; 1 is the page moved by half the screen width, the drag
 * distance that the subclass divides by. The subclass's dispatchTouchEvent drives updateSlide and
 * animateSlide.
 */
public class ChatBaseActivity extends BaseActivity {

    /**
     * The chat layout's binding. The subclass inflates it and sets it as the content view.
     */
    public ActivityImChatBinding binding;

    public boolean slideEnabled = true;
    /**
     * -1 while the gesture's direction is undecided, 1 for a sideways slide, 0 for a vertical
     * move.
     */
    public int slideDirection = -1;
    public float slideProgress = 0.0F;
    /**
     * A release at or past this progress closes the page; below it the page slides back.
     */
    public float slideThreshold = 0.5F;
    public float downX;
    public float downY;
    public int touchSlop;
    public int screenWidth;
    /**
     * Set once the closing slide has begun; the subclass then swallows every touch.
     */
    public boolean exiting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        screenWidth = DeviceUtils.getScreenWidth(this);
    }

    /**
     * The page slides by itself, so the base activity's swipe-back is not attached.
     */
    @Override
    public boolean supportsSwipeBack() {
        return false;
    }

    /**
     * Whether closing plays the exit animation; a screen that slides itself out returns false.
     */
    public boolean useTransitionAnimation() {
        return true;
    }

    @Override
    public boolean hasExitTransition() {
        return useTransitionAnimation();
    }

    /**
     * Moves the page to the given progress. State 1 is reported while the page is moved, state 0
     * once it is back in place.
     */
    public void updateSlide(float progress) {
        slideProgress = progress;
        if (binding != null) {
            binding.getRoot().setTranslationX(Math.max(progress, 0.0F) * screenWidth * 0.5F);
        }
        onSlideStateChanged(progress > 0.0F ? 1 : 0, progress);
    }

    /**
     * Animates the page from one progress to another. Ending at 1 (or more) carries the page off
     * the screen and closes it; ending at 0 puts it back.
     */
    public void animateSlide(float from, final float to) {
        final boolean close = to >= 1.0F;
        if (close) {
            exiting = true;
        }
        // Progress 2 is a full screen width, where the page is out of sight.
        ValueAnimator animator = ValueAnimator.ofFloat(from, close ? 2.0F : to);
        animator.setDuration(200L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateSlide((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (close) {
                    onExit();
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    slideDirection = -1;
                    updateSlide(0.0F);
                }
            }
        });
        animator.start();
    }

    /**
     * Closes the page by sliding it out, as a completed drag does.
     */
    public void finishWithSlide() {
        if (!exiting) {
            animateSlide(slideProgress, 1.0F);
        }
    }

    public void onSlideStateChanged(int state, float progress) {
    }

    /**
     * Called once the closing slide has finished, just before the page is finished.
     */
    public void onExit() {
    }
}
