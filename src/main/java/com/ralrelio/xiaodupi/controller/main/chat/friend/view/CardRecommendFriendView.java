/*
 * Hosts a stack of swipeable recommendation cards, with add and invite buttons. addRecommendInfos
 * appends to recommendList. The first call builds the RecyclerView with an overlay layout manager,
 * an adapter, and a RecommendSwipeCallback attached through ItemTouchHelper, all sharing that same
 * list object; later calls hand the list to the callback. Button taps and removals are forwarded
 * to the callback, and the adapter reports selection and emptiness through RecommendListener.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.RecommendInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.ItemTouchHelper;
import unnamed.RecommendSwipeCallback;
import unnamed.ViewCardRecommendFriendBinding;

public class CardRecommendFriendView extends RelativeLayout {
    public Context context;
    public RecommendListener listener;
    public RecommendCallback callback;
    public ViewCardRecommendFriendBinding binding;
    /**
     * Passed to every card at bind time; changing it affects only cards bound afterwards.
     */
    public boolean canInvite = false;

    /**
     * The same object is given to the swipe callback and read by the adapter, so it has to be
     * changed in place rather than replaced.
     */
    public List<RecommendInfo> recommendList = new ArrayList<>();

    public CardRecommendFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardRecommendFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Turns off clipping so child cards can draw beyond this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflator =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewCardRecommendFriendBinding.inflate(inflator, this, true);
        binding.addButton.setOnClickListener(this::onAddClick);
        binding.inviteButton.setOnClickListener(this::onInviteClick);
    }

    /**
     * Requires listener to be set whenever the list is empty, since onEmpty is then called on it
     * directly.
     */
    public void notifyEmpty() {
        if (recommendList.size() == 0) {
            listener.onEmpty();
        }
    }

    public void addRecommendInfos(List<RecommendInfo> recommendInfos) {
        recommendList.addAll(recommendInfos);
        // The else branch runs on the first call, and also whenever the callback is still unset.
        if (adapter != null && callback != null) {
            callback.updateRecommends(recommendList);
        } else {
            adapter = new RecommendAdapter();
            binding.recyclerView.setLayoutManager(new OverLayCardLayoutManager());
            binding.recyclerView.setAdapter(adapter);
            RecommendSwipeCallback recommendCardCallback = new RecommendSwipeCallback(binding.recyclerView, adapter, recommendList);
            callback = recommendCardCallback;
            ItemTouchHelper cardSwipeHelper = new ItemTouchHelper(recommendCardCallback);
            cardSwipeHelper.attachToRecyclerView(binding.recyclerView);
            // Only the top card's state sets up the invite button; the size check avoids reading
            // index 0 of an empty list.
            if (recommendList != null && recommendList.size() > 0) {
                updateButton(recommendList.get(0));
            }
        }
        // Both buttons follow the list size: visible with one or more cards, GONE with none.
        binding.addButton.setVisibility(recommendList.size() > 0 ? VISIBLE : GONE);
        binding.inviteButton.setVisibility(recommendList.size() > 0 ? VISIBLE : GONE);
    }

    /**
     * Starts from the enabled default look, then lets isInvite and, after it, isFriend override
     * it; a user who is both ends up with the friend text R1.
     */
    public final void updateButton(RecommendInfo info) {
        binding.inviteButton.setBackgroundResource(R.drawable.B7);
        binding.inviteButton.setText(getContext().getString(R.string.n1));
        binding.inviteButton.setTextColor(Color.WHITE);
        binding.inviteButton.setEnabled(true);
        if (info.getIsInvite()) {
            binding.inviteButton.setBackgroundResource(R.drawable.C7);
            binding.inviteButton.setText(getContext().getString(R.string.Z1));
            binding.inviteButton.setTextColor(Color.parseColor("#FFBC13"));
            binding.inviteButton.setEnabled(false);
        }
        if (info.getIsFriend()) {
            binding.inviteButton.setBackgroundResource(R.drawable.C7);
            binding.inviteButton.setText(getContext().getString(R.string.R1));
            binding.inviteButton.setTextColor(Color.parseColor("#FFBC13"));
            binding.inviteButton.setEnabled(false);
        }
    }

    /**
     * Acts only when the removed uid belongs to the top card; it then reports
     * onInviteClicked(true, false) to the callback, which must exist by then.
     */
    public void onRecommendRemoved(String uid) {
        if (recommendList.size() > 0 && recommendList.get(0).getUserInfo().uid.equals(uid)) {
            callback.onInviteClicked(true, false);
        }
    }

    public interface RecommendCallback {
        void onAddClicked(boolean next, boolean fromButton);

        void updateRecommends(List<RecommendInfo> recommends);

        void onInviteClicked(boolean add, boolean fromButton);
    }

    public interface RecommendListener {
        void onEmpty();

        void onUserSelected(String uid);
    }

    /**
     * Reads the outer recommendList directly, so item count and positions match the list the swipe
     * callback holds.
     */
    public class RecommendAdapter extends RecyclerView.Adapter {

        public class RecommendViewHolder extends RecyclerView.ViewHolder {

            public RecommendViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public int getItemCount() {
            return recommendList.size();
        }

        public void notifyUserSelected(String uid) {
            if (listener != null) {
                listener.onUserSelected(uid);
            }
        }

        public void notifyListenerEmpty() {
            if (listener != null) {
                listener.onEmpty();
            }
        }

        public void refreshButtonFor(RecommendInfo info) {
            updateButton(info);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CardRecommendFriendItemView itemView = (CardRecommendFriendItemView) holder.itemView;
            // Clears any rotation the reused card view still carries before binding the new
            // record.
            itemView.setRotation(0);
            itemView.bind(recommendList.get(position), canInvite);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder wraps a new CardRecommendFriendItemView built with the host's context
            // rather than the parent's.
            return new RecommendViewHolder(new CardRecommendFriendItemView(context));
        }
    }

    public RecommendAdapter adapter;


    private void onAddClick(View view) {
        if (callback != null) {
            callback.onAddClicked(false, true);
        }
    }

    /**
     * Both callback and listener must be set; otherwise the tap does nothing.
     */
    private void onInviteClick(View view) {
        if (callback != null && listener != null) {
            callback.onInviteClicked(false, true);
        }
    }
}
