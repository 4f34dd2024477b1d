/*
 * Base view for image chat messages; the left and right variants supply only the layout through
 * getResId. updateSentStatus turns an ImageMessage into a thumbnail sized from its aspect ratio.
 * It loads the local file if there is one, otherwise the remote URL, or shows the overdue icon
 * instead. Taps on the image area reach the registered OnImageMessageClickListener through
 * onClick, together with the image's on-screen rectangle; long presses go to this view.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage;
import com.ralrelio.xiaodupi.model.chat.FriendChatItem;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import android.util.Size;
import unnamed.Logger;
import unnamed.NetworkUtil;
import unnamed.GuideViewUtil;

public abstract class ChatImageBaseView extends ChatMessageBaseView implements View.OnClickListener {
    @BindView(8263)
    public VipNameView groupMemberName;
    @BindView(6522)
    public ImageView imageContent;
    @BindView(6523)
    public RelativeLayout imageLayout;
    public OnImageClickListener imageClickListener;
    public String imageUrl;
    @BindView(7313)
    public ImageView overdueImg;
    public OnImageMessageClickListener messageClickListener;
    @BindView(8417)
    public TextView progressText;
    @BindView(8349)
    public TextView tvRole;

    public interface OnImageClickListener {
        void onImageClick(FriendChatItem friendChatItem);
    }

    /**
     * onClick passes the message and the rectangle that GuideViewUtil.getViewRect gives for
     * imageContent with offsets 0 and 0.
     */
    public interface OnImageMessageClickListener {
        void onMessageClick(DPMessage dPMessage, Rect rect);
    }

    public ChatImageBaseView(Context context) {
        this(context, null);
    }

    // Sizes the image from its aspect ratio, clamping very wide or very tall images.
    public final Size computeImageSize(float ratio) {
        Resources resources = getResources();
        int width = 0;
        int height;
        // Wide images (ratio above 1) take their width from dimen I. Above 2.55 the height is
        // fixed from dimen J; otherwise it is dimen H divided by the ratio, so a ratio of 2.0
        // gives half of H.
        if (ratio > 1.0f) {
            width = resources.getDimensionPixelSize(R.dimen.I);
            if (ratio > 2.55d) {
                height = resources.getDimensionPixelSize(R.dimen.J);
            } else {
                height = (int) (resources.getDimensionPixelSize(R.dimen.H) / ratio);
            }
        } else if (ratio <= 1.0f) {
            height = resources.getDimensionPixelSize(R.dimen.I);
            if (ratio < 0.39f) {
                width = resources.getDimensionPixelSize(R.dimen.K);
            } else {
                width = (int) (resources.getDimensionPixelSize(R.dimen.I) * ratio);
            }
        } else {
            height = 0;
        }
        return new Size(width, height);
    }

    public final void setImageSize(int width, int height) {
        // getLayoutParams is null until imageContent has a parent, so this needs the view
        // attached; setting the params back requests a new layout.
        ViewGroup.LayoutParams layoutParams = this.imageContent.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        this.imageContent.setLayoutParams(layoutParams);
    }

    @Override
    public abstract int getResId();

    @Override
    public void onClick(View view) {
        if (ClickInvoker.onClick(view)) {
            return;
        }
        // Only image messages report taps, and nothing happens while no listener is set.
        if (this.message.getMsgContent() instanceof ImageMessage) {
            OnImageMessageClickListener onImageMessageClickListener = this.messageClickListener;
            if (onImageMessageClickListener != null) {
                onImageMessageClickListener.onMessageClick(this.message, GuideViewUtil.getViewRect(this.imageContent, 0, 0));
            }
        }
    }

    public void setOnImageClick(OnImageClickListener onImageClickListener) {
        this.imageClickListener = onImageClickListener;
    }

    public void setOnImageMessageClickListener(OnImageMessageClickListener onImageMessageClickListener) {
        this.messageClickListener = onImageMessageClickListener;
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        // Other content types leave these views untouched.
        if (this.message.getMsgContent() instanceof ImageMessage) {
            bindNameView(this.groupMemberName, this.tvRole);
            ImageMessage msgContent = (ImageMessage) this.message.getMsgContent();
            this.imageContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.imageUrl = msgContent.getSingleImageUrl();
            float ratio = msgContent.getWidth() / msgContent.getHeight();
            Logger.log("ratio: " + ratio);
            Size computeImageSize = computeImageSize(ratio);
            if (!msgContent.isOverdue()) {
                // A non-empty local path wins and is loaded without the size override or the
                // failure listener; the URL is used only when the path is empty.
                if (!TextUtils.isEmpty(msgContent.getLocalPath())) {
                    ImageLoader.with(getContext()).load(msgContent.getLocalPath()).placeholder(R.drawable.O1).into(this.imageContent);
                } else if (!TextUtils.isEmpty(this.imageUrl)) {
                    ImageLoader.with(getContext()).load(this.imageUrl).listener(new ImageLoadListener() {
                        @Override
                        public void onLoadFailed() {
                            // A failure changes no views and is logged only when there is no
                            // network connection.
                            if (!NetworkUtil.isConnected(ChatImageBaseView.this.context)) {
                                Logger.log("fail reason is no network connection");
                            }
                        }

                        @Override
                        public void onLoadSuccess(Drawable drawable, String str) {
                            ChatImageBaseView.this.imageContent.setVisibility(View.VISIBLE);
                            ChatImageBaseView.this.overdueImg.setVisibility(View.GONE);
                        }
                    }).placeholder(R.drawable.O1).override(computeImageSize.getWidth(), computeImageSize.getHeight()).into(this.imageContent);
                }
                // This also runs when both path and URL are empty, leaving a sized, visible view
                // with no image loaded.
                this.imageContent.setVisibility(View.VISIBLE);
                this.overdueImg.setVisibility(View.GONE);
                setImageSize(computeImageSize.getWidth(), computeImageSize.getHeight());
            } else {
                // Overdue images load nothing and skip setImageSize, so imageContent keeps its
                // earlier size.
                this.imageContent.setVisibility(View.GONE);
                this.overdueImg.setVisibility(View.VISIBLE);
            }
            // The listener is set on every update, overdue or not, so taps on overdue images still
            // reach onClick.
            this.imageLayout.setOnClickListener(this);
        }
    }

    public ChatImageBaseView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChatImageBaseView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // imageLayout must already be bound when the super constructor returns, or this line
        // throws NullPointerException.
        this.imageLayout.setOnLongClickListener(this);
    }
}
