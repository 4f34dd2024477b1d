/*
 * Draws an image message on the right of the feedback chat with layout W4. updateSendStatus first
 * runs the parent's version, then sizes imageContent with computeImageSize3 from a local file's
 * header or the item's stored dimensions. It loads the local file, or the remote URL unless the
 * item is overdue, and sets opacity and progress text from sendStatus. The static accessors feed
 * overdueImg and the current item to the anonymous listeners.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatImageBaseView;
import com.ralrelio.xiaodupi.model.chat.FriendChatItem;

import unnamed.ClickInvoker;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import android.util.Size;
import unnamed.DrawableLoader;
import unnamed.ImageRequests;

public class FeedBackChatImageMessageRightView extends ChatImageBaseView {
    public FeedBackChatImageMessageRightView(Context context) {
        super(context);
    }

    public FeedBackChatImageMessageRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ImageView getOverdueImg(FeedBackChatImageMessageRightView view) {
        return view.overdueImg;
    }

    public static FriendChatItem getItem(FeedBackChatImageMessageRightView view) {
        return view.friendChatItem;
    }

    @Override
    public int getResId() {
        return R.layout.W4;
    }

    @Override
    public void updateSendStatus() {
        super.updateSendStatus();

        imageContent.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Size imageSize = null;
        ImageRequests requestBuilder = null;
        if (!TextUtils.isEmpty(friendChatItem.localPath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Only the bounds are decoded, filling outWidth and outHeight without pixel memory. A
            // failed decode leaves both at -1, which gives ratio 1 and a square box.
            BitmapFactory.decodeFile(friendChatItem.localPath, options);
            imageSize = computeImageSize3((float) options.outWidth / (float) options.outHeight);

            final String filePath = DrawableLoader.UriScheme.FILE.wrap(friendChatItem.localPath);
            requestBuilder = ImageLoader.with(getContext())
                    .load(filePath);
        } else {
            // Remote images are sized from the item's own width and height, since there is no file
            // to measure.
            imageSize = computeImageSize3(friendChatItem.width / friendChatItem.height);
            // No request is built for an overdue item: imageContent hides, overdueImg shows, and
            // setImageSize3 below is not called.
            if (friendChatItem.isOverdue) {
                imageContent.setVisibility(View.GONE);
                overdueImg.setVisibility(View.VISIBLE);
            } else {
                requestBuilder = ImageLoader.with(getContext())
                        .load(friendChatItem.singleImageUrl)
                        .listener(new ImageLoadListener() {
                            @Override
                            public void onLoadFailed() {

                            }

                            @Override
                            public void onLoadSuccess(Drawable drawable, String url) {
                                imageContent.setVisibility(VISIBLE);
                                getOverdueImg(FeedBackChatImageMessageRightView.this).setVisibility(View.GONE);
                            }
                        });
            }
        }

        if (requestBuilder != null) {
            // override and setImageSize3 receive the same width and height, so the loaded image
            // and the view box match.
            requestBuilder.placeholder(R.drawable.h1)
                    .override(imageSize.getWidth(), imageSize.getHeight())
                    .into(imageContent);

            imageContent.setVisibility(View.VISIBLE);
            overdueImg.setVisibility(View.GONE);

            setImageSize3(imageSize.getWidth(), imageSize.getHeight());
        }

        // Set again on each call, replacing the earlier listener. The item is read when the click
        // happens, not when the listener was made.
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) return;
                imageClickListener.onImageClick(getItem(FeedBackChatImageMessageRightView.this));
            }
        });

        // 0 and 2 restore full opacity and hide the progress text, 1 shows it and dims the image
        // to 0.2, and other values change neither.
        switch (friendChatItem.sendStatus) {
            case 0:
            case 2:
                imageContent.setAlpha(1f);
                progressText.setVisibility(View.GONE);
                break;
            case 1:
                progressText.setVisibility(View.VISIBLE);
                imageContent.setAlpha(0.2f);
                break;
        }
    }

    /**
     * Reapplies imageContent's layout params after editing them, so the new width and height take
     * effect.
     */
    private void setImageSize3(int width, int height) {
        ViewGroup.LayoutParams layoutParams = imageContent.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageContent.setLayoutParams(layoutParams);
    }

    private Size computeImageSize3(float r) {
        int imageWidth = 0;
        int imageHeight = 0;
        Resources resources = getResources();

        if (r > 1) {
            imageWidth = resources.getDimensionPixelSize(R.dimen.I);
            if (r > 2.55) {
                //拉长图
                imageHeight = resources.getDimensionPixelSize(R.dimen.J);
            } else {
                imageHeight = (int) (resources.getDimensionPixelSize(R.dimen.H) / r);
            }
        } else if (r <= 1) {
            imageHeight = resources.getDimensionPixelSize(R.dimen.I);
            if (r < 0.39F) {
                //拉长图
                imageWidth = resources.getDimensionPixelSize(R.dimen.K);
            } else {
                imageWidth = (int) (r * resources.getDimensionPixelSize(R.dimen.I));
            }
        }
        return new Size(imageWidth, imageHeight);
    }
}
