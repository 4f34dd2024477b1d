/*
 * Lays out at most two RecyclerView items as a stacked card deck. Each pass scraps the attached
 * views, then adds position 1 before position 0, so position 0 is drawn on top, with each card
 * centred horizontally at top 0. On the first pass that has a top card, it plays a one-second hint
 * that rocks that card and flashes its dislike hint and then its like hint. The animated flag
 * limits both the hint and the refreshShowText calls to layouts before that.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Set true once the hint has started; it also stops refreshShowText from being called on later
     * layouts.
     */
    public boolean animated = false;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass rebuilds from scratch; getViewForPosition can reuse the scrapped views.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count < 1) {
            return;
        }
        // With 5 items start is 1, so positions 1 and 0 are laid out; with 1 item start is 0 and
        // only position 0 is shown.
        int start = count < 2 ? count - 1 : 1;
        for (int i = start; i >= 0; i--) {

            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);

            if (!animated && view instanceof CardRecommendFriendItemView) {
                CardRecommendFriendItemView itemView = (CardRecommendFriendItemView)view;
                itemView.refreshShowText();
            }

            int width = getDecoratedMeasuredWidth(view);
            // Centres the card, e.g. width 1080 and card 900 give left 90.
            int left = (getWidth() - width) / 2;
            layoutDecoratedWithMargins(view, left, 0, left + getDecoratedMeasuredWidth(view), getDecoratedMeasuredHeight(view));
        }

        if (!animated) {
            // The last child added is position 0, the top card.
            View topView = getChildAt(getChildCount() - 1);
            if (topView == null){
                return;
            }

            //摇动
            ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(topView, "rotation",
                    0f, -15f, 0f, 15f, 0f);

            CardRecommendFriendItemView cardView = (CardRecommendFriendItemView)topView;
            // The keyframes line up with the tilt: the dislike hint peaks while the card leans to
            // -15 degrees, and the like hint peaks while it leans to +15.
            ObjectAnimator disLikeAnimator = ObjectAnimator.ofFloat(cardView.binding.dislikeHint, "alpha",
                    0f, 1f, 0f, 0f, 0f);
            ObjectAnimator likeAnimator = ObjectAnimator.ofFloat(cardView.binding.likeHint, "alpha",
                    0f, 0f, 0f, 1f, 0f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(shakeAnimator,disLikeAnimator,likeAnimator);
            // With five keyframes over 1000 ms, each of the four segments lasts 250 ms.
            animatorSet.setDuration(1000);

            animatorSet.start();

            animated = true;
        }
    }

}
