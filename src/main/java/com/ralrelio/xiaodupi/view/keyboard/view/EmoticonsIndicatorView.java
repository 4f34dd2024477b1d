/*
 * Draws a row of dot images that show which page of an emoticon list is selected and animates
 * moves between them. createDots builds the dots once, and it must run first, since the other
 * methods read the dots list. switchIndicator shrinks the old dot and then grows the new one,
 * swapping bitmaps between the two steps. selectDot marks one dot at once, and setIndicatorCount
 * hides dots beyond a count. The animator fields are shared so that a new animation cancels one of
 * the same kind still running.
 */
package com.ralrelio.xiaodupi.view.keyboard.view;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import android.animation.Animator;
import android.animation.AnimatorSet;
import unnamed.DensityUtils;
import android.animation.ObjectAnimator;

/**
 * Function:表情列表的指示器
 */
public class EmoticonsIndicatorView extends LinearLayout {

    public Bitmap unselectedBitmap;
    public Bitmap selectedBitmap;
    public Context context;
    public ArrayList<ImageView> dots;
    /**
     * Converted to pixels only in the constructor, so a later change to dotSizeDp does not resize
     * dots.
     */
    public int dotSizeDp = 16;
    public int dotSizePx;
    /**
     * Each set is replaced on every call; a running one is cancelled first so two scale animations
     * do not fight over the same dot.
     */
    public AnimatorSet fadeOutAnimator, fadeInAnimator, selectAnimator;

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        dotSizePx = DensityUtils.dipToPx(this.context, dotSizeDp);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.selectedDot);
        unselectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.unselectedDot);
    }

    /**
     * 初始化指示器，第一个点为选中状态
     */
    public void createDots(int count) {
        // Runs only while no dots exist, so later calls with another count change nothing. Each
        // dot is centred inside a dotSizePx square wrapper.
        if (dots == null) {
            dots = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                RelativeLayout relativeLayout = new RelativeLayout(context);
                LayoutParams layoutParams = new LayoutParams(dotSizePx, dotSizePx);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                ImageView imageView = new ImageView(context);
                imageView.setImageBitmap(i == 0 ? selectedBitmap : unselectedBitmap);
                relativeLayout.addView(imageView, layoutParams2);
                this.addView(relativeLayout, layoutParams);
                dots.add(imageView);
            }
        }
    }

    public void switchIndicator(int lastIndex, int currentIndex) {
        int outIndex = 0;
        // Invalid or equal indices collapse to dot 0; for example (-1, 2) or (3, 3) both animate
        // dot 0 out and back in.
        if (lastIndex < 0 || currentIndex < 0 || currentIndex == lastIndex) {
            lastIndex = 0;
            currentIndex = 0;
        }
        boolean initStartPosition;
        if (lastIndex < 0) {
            initStartPosition = true;
            currentIndex = 0;
        } else {
            // After the reset both indices are at least 0, so the old dot is the one that shrinks
            // first.
            outIndex = lastIndex;
            initStartPosition = false;
        }
        final ImageView outDot = dots.get(outIndex);
        final ImageView inDot = dots.get(currentIndex);
        // The old dot shrinks from full size to a quarter, and the new dot then grows from a
        // quarter to full size; each step takes 100 ms.
        Animator outDotAnimatorX = ObjectAnimator.ofFloat(outDot, "scaleX", 1.0f, 0.25f);
        ObjectAnimator outDotAnimatorY = ObjectAnimator.ofFloat(outDot, "scaleY", 1.0f, 0.25f);

        if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
            fadeOutAnimator.cancel();
            fadeOutAnimator = null;
        }
        fadeOutAnimator = new AnimatorSet();
        fadeOutAnimator.play(outDotAnimatorX).with(outDotAnimatorY);
        fadeOutAnimator.setDuration(100);

        ObjectAnimator inDotAnimatorX = ObjectAnimator.ofFloat(inDot, "scaleX", 0.25f, 1.0f);
        ObjectAnimator inDotAnimatorY = ObjectAnimator.ofFloat(inDot, "scaleY", 0.25f, 1.0f);
        if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
            fadeInAnimator.cancel();
            fadeInAnimator = null;
        }
        fadeInAnimator = new AnimatorSet();
        fadeInAnimator.play(inDotAnimatorX).with(inDotAnimatorY);
        fadeInAnimator.setDuration(100);

        AnimatorSet accountInitPosition;
        if (initStartPosition) {
            accountInitPosition = fadeInAnimator;
        } else {
            // The listener is on the X animator only, so the hand-off happens once, when the old
            // dot's X shrink ends.
            outDotAnimatorX.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The selected and unselected bitmaps are swapped only here, in the end
                    // callback of the old dot's X animation.
                    outDot.setImageBitmap(unselectedBitmap);
                    // Restoring scale has no duration set, so the animator default applies. The
                    // old dot returns to full size while already showing the unselected bitmap.
                    ObjectAnimator reverseDotX = ObjectAnimator.ofFloat(outDot, "scaleX", 1.0f);
                    ObjectAnimator reverseDotY = ObjectAnimator.ofFloat(outDot, "scaleY", 1.0f);
                    AnimatorSet reverseAnimator = new AnimatorSet();
                    reverseAnimator.play(reverseDotX).with(reverseDotY);
                    reverseAnimator.start();

                    inDot.setImageBitmap(selectedBitmap);
                    fadeInAnimator.start();
                }
            });
            accountInitPosition = fadeOutAnimator;
        }
        accountInitPosition.start();
    }

    /**
     * 选择某个指示器
     */
    public void selectDot(int index) {
        // Every dot is reset first, so exactly one shows the selected bitmap afterwards, even if
        // several were marked before.
        for (ImageView dot : dots) {
            dot.setImageBitmap(unselectedBitmap);
        }
        dots.get(index).setImageBitmap(selectedBitmap);
        ImageView dot = dots.get(index);

        ObjectAnimator floatDotX = ObjectAnimator.ofFloat(dot, "scaleX", 0.25f, 1.0f);
        ObjectAnimator floatDotY = ObjectAnimator.ofFloat(dot, "scaleY", 0.25f, 1.0f);
        if (selectAnimator != null && selectAnimator.isRunning()) {
            selectAnimator.cancel();
            selectAnimator = null;
        }
        selectAnimator = new AnimatorSet();
        selectAnimator.play(floatDotX).with(floatDotY);
        selectAnimator.setDuration(100);
        selectAnimator.start();
    }

    /**
     * 设置指示器个数
     */
    public void setIndicatorCount(int count) {
        // Does nothing before createDots or when asked for more dots than exist; dots are only
        // hidden or shown, never added.
        if (dots == null || count > dots.size()) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            ImageView dot = dots.get(i);
            // The wrapper is hidden too, so a hidden dot frees its square slot; for example five
            // dots with count 3 hide dots 3 and 4.
            if (i >= count) {
                dot.setVisibility(View.GONE);
                ((View) dots.get(i).getParent()).setVisibility(View.GONE);
            } else {
                dot.setVisibility(View.VISIBLE);
                ((View) dots.get(i).getParent()).setVisibility(View.VISIBLE);
            }
        }
    }

}
