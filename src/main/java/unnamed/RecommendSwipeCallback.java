/*
 * Drives a stack of recommendation cards shown in a RecyclerView. Touch swiping is off, so cards
 * normally leave through animateSwipe, which the invite and add buttons trigger; it slides and
 * tilts the top child off screen and then calls handleSwipe. handleSwipe and onSwiped report a
 * rightward dismissal to the adapter, drop the first list entry through removeTopCard and stop
 * audio. isAnimating blocks overlapping animations until a delayed reset. onChildDraw and
 * onChildDrawOver tilt and tint the card while it is moved.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.controller.im.model.RecommendInfo;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.CardRecommendFriendItemView;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.CardRecommendFriendView;

import java.util.List;

public class RecommendSwipeCallback extends ItemTouchHelper.Callback implements CardRecommendFriendView.RecommendCallback {

    public CardRecommendFriendView.RecommendAdapter adapterCallback;
    public RecyclerView recyclerView;
    public List<RecommendInfo> recommendList;

    /**
     * Blocks overlapping animateSwipe calls. It is cleared 200 ms after the adapter refresh, in
     * removeTopCard's non-empty branch and in updateRecommends.
     */
    public boolean isAnimating = false;

    /**
     * These fields are shared by every instance because they are static and non-final; onChildDraw
     * reads them to place the lower cards.
     */
    public static int MAX_VISIBLE_CARDS = 2;
    public static int STACK_OFFSET_Y = 20;
    public static int STACK_OFFSET_Z = 20;


    public RecommendSwipeCallback(RecyclerView recyclerView, CardRecommendFriendView.RecommendAdapter adapterCallback, List recommendList) {
        this.recyclerView = recyclerView;
        this.adapterCallback = adapterCallback;
        this.recommendList = recommendList;
    }

    /**
     * Long press is accepted, but getMovementFlags grants no drag directions and onMove and
     * canDropOver refuse every move, so cards cannot be reordered.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Disable swipe on touch
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // no drag flags, swipe left or right
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    /**
     * A card counts as swiped once it has moved 30 percent of its size.
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return 0.3f;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // card dismissed to the right
        if (direction == ItemTouchHelper.RIGHT) {
            // The uid is read before removeTopCard, which removes index 0 and shifts the list.
            adapterCallback.notifyUserSelected(recommendList.get(viewHolder.getAdapterPosition()).getUserInfo().uid);
        }

        removeTopCard();

        // Views are reused, so the rotation and overlay left by the drag are reset before the
        // holder shows another card.
        viewHolder.itemView.setRotation(0);
        ((CardRecommendFriendItemView) viewHolder.itemView).setOverlayAlpha(0, 0);

        AudioPlayer.getInstance().stopPlayback();
    }

    /**
     * Unlike onSwiped, a right dismissal notifies the adapter only when clicked is true, and the
     * overlay is not reset.
     */
    public final void handleSwipe(final RecyclerView.ViewHolder viewHolder, int direction, boolean clicked) {
        if (clicked && direction == ItemTouchHelper.RIGHT) {
            adapterCallback.notifyUserSelected(recommendList.get(viewHolder.getAdapterPosition()).getUserInfo().uid);
        }

        removeTopCard();

        viewHolder.itemView.setRotation(0);

        AudioPlayer.getInstance().stopPlayback();
    }

    public final void removeTopCard() {
        // The list must hold at least one entry, since remove(0) throws on an empty list. Example:
        // 3 cards leave 2 and take the refresh branch, while 2 cards leave 1 and take the empty
        // branch, where isAnimating stays set until updateRecommends.
        recommendList.remove(0);
        if (recommendList.size() <= 1) {
            adapterCallback.notifyListenerEmpty();
            adapterCallback.notifyDataSetChanged();
        } else {
            adapterCallback.notifyDataSetChanged();
            adapterCallback.refreshButtonFor(recommendList.get(0));
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnimating = false;
                }
            }, 200);
        }
    }

    /**
     * @param left     If a card is dismissed to the left side
     * @param forceNow if the card is animated over 1000 ms instead of 500 ms
     * @param clicked  if a dismissal to the right notifies the adapter
     */
    public final void animateSwipe(final boolean left, final boolean forceNow, final boolean clicked) {
        if (isAnimating) {
            return;
        }

        isAnimating = true;

        final ViewGroup parent = recyclerView;
        // The last child is treated as the top card because it is drawn last.
        final View topCard = parent.getChildAt(parent.getChildCount() - 1);

        if (topCard == null) {
            return;
        }

        // Example: with x at 0 and a width of 1000, a left swipe ends at -1500, which puts the
        // card fully off screen.
        TranslateAnimation translate = new TranslateAnimation(topCard.getX(), topCard.getX() + (left ? -1 : 1) * 1.5f * recyclerView.getWidth(), topCard.getY(), topCard.getY());

        RotateAnimation rotate = new RotateAnimation(0, (left ? -1 : 1) * 15);

        AnimationSet set = new AnimationSet(true);
        set.setDuration(forceNow ? 1000 : 500);
        set.addAnimation(translate);
        set.addAnimation(rotate);
        // fillAfter keeps the card at its end position until onAnimationEnd clears the animation.
        set.setFillAfter(true);
        set.setFillBefore(false);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is detached and the animation cleared before handleSwipe, so the
                // reset view is not drawn again at its off-screen end state.
                set.setAnimationListener(null);
                topCard.clearAnimation();
                // Directions match onSwiped.
                handleSwipe(recyclerView.getChildViewHolder(topCard), left ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT, clicked);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        topCard.startAnimation(set);
    }


    @Override
    public void updateRecommends(List<RecommendInfo> recommendInfoArrayList) {
        // Replaces the list reference rather than its contents, so later removals act on the new
        // list.
        this.recommendList = recommendInfoArrayList;
        adapterCallback.notifyDataSetChanged();
        if (recommendInfoArrayList.size() > 0) {
            adapterCallback.refreshButtonFor(recommendInfoArrayList.get(0));
        }
        // isAnimating is cleared 200 ms later even when the new list is empty.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isAnimating = false;
            }
        }, 200);
    }

    @Override
    public void onInviteClicked(boolean triggerNow, boolean clicked) {
        // Changing the card sends it right; dismissing sends it left.
        animateSwipe(false, triggerNow, clicked);
    }

    /**
     * Add sends the card left, and handleSwipe never reports a selection for a left dismissal.
     */
    @Override
    public void onAddClicked(boolean triggerNow, boolean clicked) {
        animateSwipe(true, triggerNow, clicked);
    }

    @Override
    public void onChildDraw(
            Canvas c,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive) {
        super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive);

        // Drag distance as a fraction of half the RecyclerView width, capped at 1. Example: width
        // 1000, dX 300 and dY 400 give 500 / 500 = 1.0.
        double offsetPercentage =
                Math.sqrt(dX * dX + dY * dY) / (double) (0.5f * this.recyclerView.getWidth());

        if (offsetPercentage > 1.0) {
            offsetPercentage = 1.0;
        }

        int itemCount = recyclerView.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View view = recyclerView.getChildAt(i);
            int invertedIndex = itemCount - i - 1;
            // Index 0 is the top card, and higher indexes are the cards beneath it.
            if (invertedIndex > 0) {
                // With MAX_VISIBLE_CARDS at 2, no index is both above 0 and below 1, so lower
                // cards move only if that value is raised. With 3 and an offset of 0.5, the card
                // at index 1 gets translationY 20 - 10 = 10 and translationZ 20 + 10 = 30.
                if (invertedIndex < MAX_VISIBLE_CARDS - 1) {
                    view.setTranslationY(
                            (float) (STACK_OFFSET_Y * invertedIndex - offsetPercentage * STACK_OFFSET_Y));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        view.setTranslationZ(
                                (float)
                                        (STACK_OFFSET_Z * (MAX_VISIBLE_CARDS - 1 - invertedIndex)
                                                + offsetPercentage * STACK_OFFSET_Z));
                    }
                }
            } else {
                // Tilt follows the horizontal drag, clamped to between -15 and 15 degrees.
                // Example: dX -250 with width 1000 gives -0.5, which is -7.5 degrees.
                float scaleFactor = (dX / (0.5f * this.recyclerView.getWidth()));
                if (scaleFactor > 1.0f) {
                    scaleFactor = 1.0f;
                } else if (scaleFactor < -1.0f) {
                    scaleFactor = -1.0f;
                }
                view.setRotation(scaleFactor * 15);
            }
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // A left drag tints the first overlay and a right drag the second, each by drag distance
        // over screen width. Example: dX -540 on a 1080 screen gives (0.5, 0). The item view must
        // be a CardRecommendFriendItemView.
        final float multiplier = Math.abs(dX);
        ((CardRecommendFriendItemView) viewHolder.itemView).setOverlayAlpha(dX < 0 ? multiplier / DeviceUtils.getScreenWidth() : 0, dX > 0 ? multiplier / DeviceUtils.getScreenWidth() : 0);
    }
}
