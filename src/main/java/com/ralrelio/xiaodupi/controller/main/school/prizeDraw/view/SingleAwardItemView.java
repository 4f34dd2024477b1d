/*
 * Shows one prize-draw award: the constructor inflates the item layout into this view, and
 * showAward loads the award image and picks a background drawable from the award's level string.
 * showAward then hides that background at alpha 0 and posts a runnable that, after the given
 * delay, sets alpha back to 1 and starts an animation loaded from resources. The handler and
 * runnable fields hold the one show still queued. Both showAward and hideBackground cancel that
 * pending show first, so a stale runnable from an earlier call cannot reveal the background after
 * a hide or a newer award.
 */
package com.ralrelio.xiaodupi.controller.main.school.prizeDraw.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.AwardModel;

import unnamed.ImageLoader;
import unnamed.ItemDrawAwardBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingleAwardItemView extends ConstraintLayout {

    /**
     * Inflated and attached in the constructor. Its clBackground is the view whose alpha and
     * background drawable the show and hide paths drive.
     */
    public final ItemDrawAwardBinding mBinding;

    /**
     * Handler and runnable of the delayed show still queued. Both are null when nothing is pending
     * or after cancelPendingShow.
     */
    private Handler mPendingHandler;

    private ShowBackgroundRunnable mPendingShow;

    /**
     * Removes the queued runnable from the handler that posted it, then clears both fields. The
     * null check covers the first call, when nothing has been posted yet.
     */
    private void cancelPendingShow() {
        if (this.mPendingHandler != null && this.mPendingShow != null) {
            this.mPendingHandler.removeCallbacks(this.mPendingShow);
        }
        this.mPendingHandler = null;
        this.mPendingShow = null;
    }

    /**
     * Mask 4 tells the masked constructor to replace defStyleAttr with 0 while keeping
     * attributeSet.
     */
    public SingleAwardItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Clears alpha and cancels any show still pending from showAward.
     */
    public final void hideBackground() {
        // Cancelling before setting alpha matters: a runnable still queued would otherwise set
        // alpha back to 1 after this hide.
        cancelPendingShow();
        ViewGroup clBackground = this.mBinding.clBackground;
        Intrinsics.checkNotNullExpressionValue(clBackground, "mBinding.clBackground");
        clBackground.setAlpha(0.0f);
    }

    public SingleAwardItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToParent is true, so the layout's views become children of this view.
        ItemDrawAwardBinding binding = ItemDrawAwardBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemDrawAwardBinding.inf\u2026rom(context), this, true)");
        this.mBinding = binding;
    }

    /**
     * Loads the award image, picks a background frame from the award's detail level, then keeps
     * the background hidden for delayMillis ms before fading it in. A null detail level throws on
     * hashCode().
     */
    public final void showAward(AwardModel awardModel, long delayMillis) {
        int backgroundRes;
        Intrinsics.checkNotNullParameter(awardModel, "awardModel");
        ImageLoader.with(getContext()).load(awardModel.getAwardImage()).into(this.mBinding.ivAward);
        // Each case matches the string's hashCode first, then confirms with equals. A string that
        // is not listed, or that shares a hash without being equal, falls to W2. For example, "ss"
        // hashes to 115*31+115 = 3680 and gets e3; "normal", "gift_normal" and any unknown level
        // all get W2.
        String awardDetailLevelString = awardModel.getAwardDetailLevelString();
        // Background frame depends on the award level
        switch (awardDetailLevelString.hashCode()) {
            case -1561945386:
                if (awardDetailLevelString.equals("gift_normal")) {
                    backgroundRes = R.drawable.W2;
                    break;
                }
                backgroundRes = R.drawable.W2;
                break;
            case -1433635883:
                if (awardDetailLevelString.equals("gift_s_plus")) {
                    backgroundRes = R.drawable.d3;
                    break;
                }
                backgroundRes = R.drawable.W2;
                break;
            case -1246041820:
                if (awardDetailLevelString.equals("gift_s")) {
                    backgroundRes = R.drawable.c3;
                    break;
                } else {
                    backgroundRes = R.drawable.W2;
                    break;
                }
            case -1039745817:
                if (awardDetailLevelString.equals("normal")) {
                    backgroundRes = R.drawable.W2;
                    break;
                }
                backgroundRes = R.drawable.W2;
                break;
            case -911436314:
                if (awardDetailLevelString.equals("s_plus")) {
                    backgroundRes = R.drawable.R2;
                    break;
                }
                backgroundRes = R.drawable.W2;
                break;
            // The hashCode of a one-character string is that character's code, so "s" hashes to
            // 115.
            case 115:
                if (awardDetailLevelString.equals("s")) {
                    backgroundRes = R.drawable.Z2;
                    break;
                }
                backgroundRes = R.drawable.W2;
                break;
            case 3680:
                if (awardDetailLevelString.equals("ss")) {
                    backgroundRes = R.drawable.e3;
                    break;
                }
                backgroundRes = R.drawable.W2;
                break;
            case 114195:
                if (awardDetailLevelString.equals("sss")) {
                    backgroundRes = R.drawable.S2;
                    break;
                }
                backgroundRes = R.drawable.W2;
                break;
            // "gift_ss" and "gift_sss" share the Q2 frame.
            case 27409359:
                if (awardDetailLevelString.equals("gift_ss")) {
                    backgroundRes = R.drawable.Q2;
                    break;
                }
                backgroundRes = R.drawable.W2;
                break;
            case 849690244:
                if (awardDetailLevelString.equals("gift_sss")) {
                    backgroundRes = R.drawable.Q2;
                    break;
                }
                backgroundRes = R.drawable.W2;
                break;
            default:
                backgroundRes = R.drawable.W2;
                break;
        }
        this.mBinding.clBackground.setBackgroundResource(backgroundRes);
        Context context = getContext();
        // Loaded anew on each call and handed to the runnable, which starts it only when the delay
        // ends.
        int animRes = R.anim.t;
        Animation loadAnimation = AnimationUtils.loadAnimation(context, animRes);
        ViewGroup clBackground = this.mBinding.clBackground;
        Intrinsics.checkNotNullExpressionValue(clBackground, "mBinding.clBackground");
        // Alpha 0 keeps the new background hidden for the whole delay, and also hides whatever an
        // earlier award showed.
        clBackground.setAlpha(0.0f);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, in practice the main thread. Each call replaces the runnable still pending
        // from an earlier call.
        cancelPendingShow();
        this.mPendingHandler = new Handler();
        this.mPendingShow = new ShowBackgroundRunnable(loadAnimation);
        // Even a delay of 0 is posted as a message, so the background appears on a later pass of
        // the looper, not inside this call.
        this.mPendingHandler.postDelayed(this.mPendingShow, delayMillis);
    }

    /**
     * Inner class, so run() reaches the outer view's mBinding. Each instance carries the animation
     * chosen by the showAward call that created it.
     */
    public final class ShowBackgroundRunnable implements Runnable {

        public final Animation animation;

        public ShowBackgroundRunnable(Animation animation) {
            this.animation = animation;
        }

        @Override
        public final void run() {
            ViewGroup viewGroup = SingleAwardItemView.this.mBinding.clBackground;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "mBinding.clBackground");
            // Restores full opacity before the animation starts, undoing the alpha 0 set in
            // showAward.
            viewGroup.setAlpha(1.0f);
            SingleAwardItemView.this.mBinding.clBackground.startAnimation(this.animation);
        }
    }

    /**
     * Bit 2 of mask replaces attributeSet with null, and bit 4 replaces defStyleAttr with 0. Other
     * bits are ignored.
     */
    public SingleAwardItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
