/*
 * Slides a shortcut banner sideways between two translationX positions and keeps its collapsed
 * flag in step with clicks, window events and EventBus events. The constructor inflates the
 * layout, binds the views, registers for events and calls initLayout, which snaps rlRoot to
 * closedTranslationX and sets up the bling view. Clicks, attach, visibility changes and both
 * events all go through animateUnfoldWithDuration, the one place that flips collapsed, animates
 * rlRoot and swaps the toggle background when the animation ends. The view registers with the
 * default EventBus when it is created and when it is attached, and unregisters when it is
 * detached.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import com.ralrelio.xiaodupi.R;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.model.event.BannerShortcutsUnfoldEvent;
import com.ralrelio.xiaodupi.model.event.ChangeGenderEvent;

import androidx.core.content.ContextCompat;
import unnamed.ViewLocationUtils;
import de.greenrobot.event.EventBus;

public class BannerShortcutsView extends RelativeLayout {
    @BindView(6197)
    public LinearLayout bannerShortcutsLl;

    @BindView(6622)
    public RelativeLayout rlRoot;

    @BindView(5947)
    public ImageView ivBling;

    /**
     * Both offsets are in pixels: resetPosition sets openTranslationX to 0, and closedTranslationX
     * to 0 or to minus banner_shortcuts_offset.
     */
    public int openTranslationX;

    public int closedTranslationX;

    public boolean collapsed;//默认是展开

    public boolean expanded;//是否展开状态

    public ObjectAnimator blingAnimator;

    /**
     * The order matters: views must be inflated and bound before initLayout reads rlRoot and
     * ivBling, or those fields are still null.
     */
    public BannerShortcutsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_banner_shortcuts, this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initLayout();
    }

    public final void initLayout() {
        resetPosition();

        // Turns clipping off so children moved past their normal bounds, by translationX or by a
        // negative margin, are still drawn rather than cut off.
        setClipChildren(false);
        setClipToPadding(false);

        // 微调bling的位置
        int screenWidth = ViewLocationUtils.measureView(rlRoot)[0];
        int targetWidth = ViewLocationUtils.measureView(ivBling)[0];
        LayoutParams blingLayoutParams = (LayoutParams) ivBling.getLayoutParams();
        // Worked example: if the first measured values are 1080 for rlRoot and 80 for ivBling,
        // then 0.625 × 80 − 1080 × 0.01 = 39.2, which is cast to 39 and gives a rightMargin of −39
        // pixels.
        blingLayoutParams.rightMargin = - (int)(0.625f * targetWidth - screenWidth * 0.01f);
        ivBling.setLayoutParams(blingLayoutParams);

        // Fades ivBling from opaque to transparent over 500 ms and restarts forever; each
        // initLayout call builds a new animator in place of the old one.
        blingAnimator = ObjectAnimator.ofFloat(ivBling, "alpha", 1.0f, 0.0f);
        blingAnimator.setRepeatMode(ValueAnimator.RESTART);
        blingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        blingAnimator.setDuration(500);
    }

    public final void resetPosition() {
        // When expanded is true the closed offset is 0, so both positions are the same and the
        // slide animations move nothing.
        if (expanded) {
            closedTranslationX = 0;
        } else {
            closedTranslationX = -getResources().getDimensionPixelSize(R.dimen.banner_shortcuts_offset);
        }
        openTranslationX = 0;

        // A zero-length animator applies closedTranslationX at once, without the background swap
        // that animateUnfoldWithDuration does.
        ObjectAnimator.ofFloat(rlRoot, "translationX", openTranslationX, closedTranslationX)
                .setDuration(0)
                .start();
    }

    @OnClick(5287)
    public void clickMagicTower() {
    }

    @OnClick(6547)
    public void clickAward() {
    }


    /**
     * 点击展开收起按钮
     */
    @OnClick(7620)
    public void clickBtn() {
        // Acts as a toggle: when collapsed is true it passes expand true, which clears collapsed;
        // when collapsed is false it passes expand false, which sets it.
        animateUnfold(collapsed);
    }

    /**
     * 展开收起
     * @param expand 是否展开
     */
    public void animateUnfold(boolean expand) {
        animateUnfoldWithDuration(expand, 220L);
    }

    /**
     * @param expand 是否展开
     * @param duration 执行时间
     */
    public void animateUnfoldWithDuration(final boolean expand, long duration) {
        // collapsed changes before the animation runs, so clicks or events that arrive
        // mid-animation already see the target state.
        collapsed = !expand;
        ObjectAnimator animator;
        // expand true moves rlRoot from openTranslationX to closedTranslationX; expand false moves
        // it back to openTranslationX.
        if (expand) {
            animator = ObjectAnimator.ofFloat(rlRoot, "translationX", openTranslationX, closedTranslationX);
        } else {
            animator = ObjectAnimator.ofFloat(rlRoot, "translationX", closedTranslationX, openTranslationX);
        }
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后，切换收起、展开按钮的背景
                if (expand) {
                    bannerShortcutsLl.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_banner_shortcuts_expanded));
                } else {
                    bannerShortcutsLl.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_banner_shortcuts_collapsed));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // A negative duration falls back to 220 ms, and 0 jumps straight to the end value.
        animator.setDuration(duration >= 0 ? duration : 220L).start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check is needed because the constructor already registered, while a detach followed
        // by a re-attach leaves the view unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // If the view is collapsed when attached, it jumps at once to the expand-true position and
        // clears collapsed.
        if (collapsed) {
            animateUnfoldWithDuration(true, 0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Paired with the re-registration in onAttachedToWindow, so registration follows the
        // attach and detach cycle.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // On any visibility change while collapsed, this acts like a click: it animates over 220
        // ms toward the expand-true position and clears collapsed. It does nothing when not
        // collapsed.
        if (collapsed) {
            animateUnfold(collapsed);
        }
    }

    public void onEventMainThread(BannerShortcutsUnfoldEvent event) {
        // Acts only when the requested state differs from the current one, and passes isShow() as
        // expand.
        if ((event.isShow() && collapsed) || (!event.isShow() && !collapsed)) {
            // A negative duration from the event becomes 220 ms inside animateUnfoldWithDuration.
            animateUnfoldWithDuration(event.isShow(), event.getDuration());
        }
    }

    public void onEventMainThread(ChangeGenderEvent event) {
        // initLayout resets rlRoot to closedTranslationX and rebuilds the bling setup. If the view
        // was collapsed, the zero-duration call then moves it back to openTranslationX and keeps
        // collapsed true.
        initLayout();
        if (collapsed) {
            animateUnfoldWithDuration(false, 0);
        }
    }
}
