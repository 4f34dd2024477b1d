/*
 * Card for an item shared in a photo post: an emoji, an emoji store, an external link or a board.
 * setData picks the model from a PhotoShareInfo by its type string and renders it through
 * setLinkData, which can also be called directly with any PhotoPublishLinkModel. Tapping the
 * content opens a screen chosen by the model's class and, for emoji models, by the stored share
 * type. The delete icon hides the card and notifies an optional listener.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.BuyEmojiNewActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.MineEmojiActivity;
import com.ralrelio.xiaodupi.controller.main.photo.board.PhotoBoardActivity;
import com.ralrelio.xiaodupi.model.photo.EmojiShare;
import com.ralrelio.xiaodupi.model.photo.LinkShare;
import com.ralrelio.xiaodupi.model.photo.PhotoPublishBoard;
import com.ralrelio.xiaodupi.model.photo.PhotoPublishLinkModel;
import com.ralrelio.xiaodupi.model.photo.PhotoShareInfo;

import unnamed.ImageLoader;
import unnamed.GameHttpClient;
import unnamed.UserInfoManager;
import unnamed.ViewPhotoPublishLinkBinding;

public class PhotoPublishLinkView extends ConstraintLayout {
    /**
     * Inflated in initView and attached to this view, so it is non-null once either constructor
     * returns.
     */
    public ViewPhotoPublishLinkBinding binding;
    public PhotoPublishLinkModel model;
    public OnDeleteListener deleteListener;
    /**
     * Set only by setData. It stays null when the card is filled through setLinkData alone, which
     * turns off the emoji branch of onContentClick.
     */
    public PhotoShareInfo shareInfo;

    public interface OnDeleteListener {
        void onDelete();
    }

    public PhotoPublishLinkView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PhotoPublishLinkView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    public final void initView() {
        this.binding = ViewPhotoPublishLinkBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoPublishLinkView.this.onDeleteClick(view);
            }
        });
        this.binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoPublishLinkView.this.onContentClick(view);
            }
        });
    }

    private void onContentClick(View view) {
        Intent intent;
        StringBuilder sb;
        PhotoShareInfo photoShareInfo;
        PhotoPublishLinkModel photoPublishLinkModel = this.model;
        // The emoji branch needs both an EmojiShare model and a stored shareInfo. If shareInfo is
        // null, control falls through to the LinkShare and board checks instead.
        if ((photoPublishLinkModel instanceof EmojiShare) && (photoShareInfo = this.shareInfo) != null) {
            EmojiShare emojiShare = (EmojiShare) photoPublishLinkModel;
            String type = photoShareInfo.getType();
            if (type.equals("emotion")) {
                // Sharing one's own emoji opens MineEmojiActivity with no extras; another user's
                // emoji opens BuyEmojiNewActivity with the emotion id. A type other than emotion
                // or emotion_store does nothing.
                if (UserInfoManager.instance.getUserId().equals(emojiShare.getUid())) {
                    intent = new Intent(getContext(), MineEmojiActivity.class);
                } else {
                    intent = new Intent(getContext(), BuyEmojiNewActivity.class);
                    intent.putExtra("emotion_id", emojiShare.getId());
                }
                getContext().startActivity(intent);
            } else if (type.equals("emotion_store")) {
                Intent intent2 = new Intent(getContext(), BuyEmojiNewActivity.class);
                intent2.putExtra("emotion_uid", emojiShare.getUid());
                getContext().startActivity(intent2);
            }
        } else if (photoPublishLinkModel instanceof LinkShare) {
            LinkShare linkShare = (LinkShare) photoPublishLinkModel;
            if (TextUtils.isEmpty(linkShare.getUrl())) {
                return;
            }
            // Own links open directly, all others go through the redirect page
            String linkHost = Uri.parse(linkShare.getUrl()).getHost();
            // The host is compared case-insensitively with the host of GameHttpClient.pathPrefix.
            // A link on any other host becomes pathPrefix + web/redirect?url= + the URL, appended
            // as is.
            if (linkHost != null && linkHost.equalsIgnoreCase(Uri.parse(GameHttpClient.pathPrefix).getHost())) {
                sb = new StringBuilder();
                sb.append("");
            } else {
                sb = new StringBuilder();
                sb.append(GameHttpClient.pathPrefix);
                sb.append("web/redirect?url=");
            }
            sb.append(linkShare.getUrl());
            // Either form opens the /chs/LevelWeb route with source photo. FLAG_ACTIVITY_NEW_TASK
            // lets the launch work when getContext() is not an Activity.
            ARouter.getInstance().build("/chs/LevelWeb").withString("webUrl", sb.toString()).withString("source", "photo").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(getContext());
        } else if (photoPublishLinkModel instanceof PhotoPublishBoard && !TextUtils.isEmpty(((PhotoPublishBoard) photoPublishLinkModel).getBoardId())) {
            // Boards with an empty id are ignored. The third argument is true only when the board
            // content has more than one entry: size 2 gives true, size 1 gives false.
            PhotoBoardActivity.launchWithOptions(getContext(), ((PhotoPublishBoard) this.model).getBoardId(), ((PhotoPublishBoard) this.model).getBoardContent().size() > 1, false);
        }
    }

    private void onDeleteClick(View view) {
        // The card hides itself before checking for a listener, so delete works even when none is
        // set.
        setVisibility(View.GONE);
        OnDeleteListener onDeleteListener = this.deleteListener;
        if (onDeleteListener == null) {
            return;
        }
        onDeleteListener.onDelete();
    }

    public void setLinkData(PhotoPublishLinkModel photoPublishLinkModel, Boolean showDelete, String type) {
        int i;
        this.model = photoPublishLinkModel;
        if (type.equals("link")) {
            // For type link, a board model gets background l2 and any other model k2; every other
            // type gets j2. type must be non-null because equals is called on it.
            this.binding.clBackground.setBackgroundResource(photoPublishLinkModel instanceof PhotoPublishBoard ? R.drawable.l2 : R.drawable.k2);
        } else {
            this.binding.clBackground.setBackgroundResource(R.drawable.j2);
        }
        ImageLoader.with(getContext()).load(photoPublishLinkModel.getImage()).placeholder(R.drawable.A2).into(this.binding.ivCover);
        this.binding.tvTitle.setText(photoPublishLinkModel.getTitle());
        if (TextUtils.isEmpty(photoPublishLinkModel.getDesc())) {
            this.binding.tvDesc.setVisibility(View.GONE);
        } else {
            this.binding.tvDesc.setVisibility(View.VISIBLE);
            this.binding.tvDesc.setText(photoPublishLinkModel.getDesc());
        }
        ImageView imageView = this.binding.ivDelete;
        // A hidden delete icon uses INVISIBLE, not GONE, so the icon's space is kept whether or
        // not deletion is offered.
        if (showDelete.booleanValue()) {
            i = View.VISIBLE;
        } else {
            i = View.INVISIBLE;
        }
        imageView.setVisibility(i);
    }

    public void setLinkDataUnchecked(PhotoPublishLinkModel photoPublishLinkModel, String type) {
        // Called by setData, so items rendered from a PhotoShareInfo never show the delete icon.
        setLinkData(photoPublishLinkModel, Boolean.FALSE, type);
    }

    public void setData(PhotoShareInfo photoShareInfo) {
        PhotoPublishLinkModel photoPublishLinkModel;
        // shareInfo is replaced before the type check. An unknown type or a missing item therefore
        // leaves the old model and views in place, but onContentClick pairs them with the new
        // shareInfo.
        this.shareInfo = photoShareInfo;
        String type = photoShareInfo.getType();
        switch (type) {
            case "emotion":
                photoPublishLinkModel = photoShareInfo.getEmojiInfo();
                break;
            case "emotion_store":
                photoPublishLinkModel = photoShareInfo.getEmotionStore();
                break;
            case "link":
                photoPublishLinkModel = photoShareInfo.getLinkInfo();
                break;
            default:
                photoPublishLinkModel = null;
                break;
        }
        if (photoPublishLinkModel == null) {
            return;
        }
        setLinkDataUnchecked(photoPublishLinkModel, photoShareInfo.getType());
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }
}
