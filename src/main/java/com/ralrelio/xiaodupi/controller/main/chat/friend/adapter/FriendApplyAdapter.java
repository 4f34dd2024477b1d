/*
 * Binds friend-request records to list rows and sends taps on them to a caller-supplied
 * ItemActionListener. convert stores each model in its FriendApplyListItem holder. It then
 * switches the row between two looks: for the "apply" status, the action button and the loading
 * view are shown; for the other statuses, a coloured status label is shown. The holder attaches
 * its accept, reject and row-click handlers once, at construction. These handlers read the
 * holder's current model and the adapter's listener at tap time, so setListener must run before
 * the first tap and convert before any handler fires.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.friend.ApplyFriendModel;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ClickInvoker;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class FriendApplyAdapter extends BaseQuickAdapter<ApplyFriendModel, FriendApplyAdapter.FriendApplyListItem> implements LoadMoreModule {
    /**
     * Stays null until setListener runs; every row tap reads it through getListener, which throws
     * before then.
     */
    @NotNull
    public FriendApplyAdapter.ItemActionListener listener;

    /**
     * Every row is inflated from layout F3.
     */
    public FriendApplyAdapter() {
        super(R.layout.F3, null, 2, null);
    }

    @Override
    public void convert(@NotNull FriendApplyAdapter.FriendApplyListItem helper, @NotNull ApplyFriendModel item) {
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Stored first so the click handlers built in the holder's constructor act on the record
        // now shown, not on one left from an earlier binding of a recycled holder.
        helper.setItemModel(item);
        ((RoundedAvatarView)helper.getView(R.id.y)).setUserInfo(item.getUserInfo());
        ((VipNameView)helper.getView(R.id.ut)).bindUser(item.getUserInfo(), item.isStar() == 1);
        // These three views and the one with id T4 are reset on every binding, because a recycled
        // row may still show the state of a record with another status.
        final RelativeLayout actionButton = (RelativeLayout)((ScaleButton)helper.getView(R.id.v0));
        final ImageView statusIcon = (ImageView)helper.getView(R.id.dc);
        final TextView statusText = (TextView)helper.getView(R.id.uu);
        Context context;
        String statusString;
        // A null status makes this string switch throw NullPointerException.
        switch(item.getStatus()) {
            // Pending request: the action button and the T4 view are shown and the icon and label
            // are hidden; the early return skips the label text and the T4 hiding below.
            case "apply":
                actionButton.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.INVISIBLE);
                helper.getView(R.id.T4).setVisibility(View.VISIBLE);
                return;
            // Received, rejected and expired requests hide the action button and show the label;
            // only this case also hides the icon. Each case just picks a colour and a string, then
            // breaks to the shared tail.
            case "receive":
                actionButton.setVisibility(View.INVISIBLE);
                statusIcon.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setTextColor(Color.parseColor("#AEA9C1"));
                context = this.getContext();
                statusString = context.getString(R.string.Y4);
                break;

            // Rejected and expired differ only in label colour and string; both show the icon.
            case "reject":
                actionButton.setVisibility(View.INVISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setTextColor(Color.parseColor("#362A66"));
                context = this.getContext();
                statusString = context.getString(R.string.Z4);
            break;
            case "expire":
                actionButton.setVisibility(View.INVISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setTextColor(Color.parseColor("#3D362A66"));
                context = this.getContext();
                statusString = context.getString(R.string.r2);
            break;
                // An unknown status returns with all four views left as the previous binding set
                // them.
                default:
        return;
        }
        // Shared tail for the three settled cases: the label gets its chosen string and the T4
        // view is removed from layout with GONE.
        statusText.setText(statusString);
        helper.getView(R.id.T4).setVisibility(View.GONE);
    }

    /**
     * Reads the field and throws an uninitialized-property exception when setListener has not run,
     * so callers never receive null.
     */
    @NotNull
    public final FriendApplyAdapter.ItemActionListener getListener() {
        FriendApplyAdapter.ItemActionListener currentListener = this.listener;
        if (this.listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        }

        return currentListener;
    }

    public final void setListener(@NotNull FriendApplyAdapter.ItemActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.listener = listener;
    }

    /**
     * Each method receives the model currently bound to the tapped row.
     */
    public interface ItemActionListener {
        void onAcceptClick(@NotNull ApplyFriendModel item);

        void onItemClick(@NotNull ApplyFriendModel item);

        void onRejectClick(@NotNull ApplyFriendModel item);
    }

    /**
     * Holds the row's model and looks up its views once, in the constructor, where it also
     * attaches the three click handlers.
     */
    public final class FriendApplyListItem extends BaseViewHolder {
        public ConstraintLayout rootLayout;
        public ScaleButton deleteButton;
        public ScaleButton actionButton;
        public View loadingView;
        @NotNull
        public ApplyFriendModel itemModel;

        @NotNull
        public final ApplyFriendModel getItemModel() {
            ApplyFriendModel model = this.itemModel;
            if (this.itemModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemModel");
            }

            return model;
        }

        public final void setItemModel(@NotNull ApplyFriendModel itemModel) {
            Intrinsics.checkNotNullParameter(itemModel, "<set-?>");
            this.itemModel = itemModel;
        }

        public FriendApplyListItem(@NotNull View view) {
            super(view);

            // Any of these lookups yields null when the inflated layout lacks that id; the checks
            // below then leave that view without a handler.
            this.rootLayout = (ConstraintLayout)this.itemView.findViewById(R.id.v4);
            this.deleteButton = (ScaleButton)this.itemView.findViewById(R.id.Q0);
            this.actionButton = (ScaleButton)this.itemView.findViewById(R.id.v0);
            this.loadingView = this.itemView.findViewById(R.id.T4);
            RelativeLayout button = this.actionButton;
            if (this.actionButton != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // When ClickInvoker.onClick reports true for the view, the tap is ignored
                        // entirely.
                        if (!ClickInvoker.onClick(it)) {
                            ItemActionListener itemListener = FriendApplyAdapter.this.getListener();
                            Intrinsics.checkNotNull(itemListener);
                            itemListener.onAcceptClick(FriendApplyListItem.this.getItemModel());
                            // After the listener is told, the loading view is set to GONE; the
                            // non-null check throws when the layout has no T4 view.
                            View loading = loadingView;
                            Intrinsics.checkNotNull(loadingView);
                            loading.setVisibility(View.GONE);
                        }
                    }
                });
            }

            button = this.deleteButton;
            if (this.deleteButton != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (!ClickInvoker.onClick(it)) {
                            ItemActionListener itemListener = FriendApplyAdapter.this.getListener();
                            Intrinsics.checkNotNull(itemListener);
                            itemListener.onRejectClick(FriendApplyListItem.this.getItemModel());
                            View loading = loadingView;
                            Intrinsics.checkNotNull(loadingView);
                            loading.setVisibility(View.GONE);
                        }
                    }
                });
            }

            ViewGroup root = (ViewGroup)this.rootLayout;
            if (this.rootLayout != null) {
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (!ClickInvoker.onClick(it)) {
                            // A tap anywhere else on the row reports onItemClick and leaves the
                            // loading view alone.
                            ItemActionListener itemListener = FriendApplyAdapter.this.getListener();
                            if (itemListener != null) {
                                itemListener.onItemClick(FriendApplyListItem.this.getItemModel());
                            }
                        }
                    }
                });
            }
        }
    }
}
