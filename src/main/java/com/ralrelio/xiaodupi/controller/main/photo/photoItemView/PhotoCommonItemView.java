/*
 * Binds one post (PhotoItemX) into a feed row and shows or hides each optional block: a share
 * card, the image area, a vote, a big emoji, a message board, an image link, the first video and
 * the first audio clip. initView sets the image cell size before any binding. bindData then sets
 * every block's visibility on each call, so nothing from an earlier post stays visible. The emoji
 * share card is inflated from viewStub on first use and reused after that. The image area is laid
 * out by the subclass through bindImages, which reads imageList.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.BuyEmojiNewActivity;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.MineEmojiActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.MyShopActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.OtherShopActivity;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoPublishLinkView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoRecommendFriendView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoShareImageLinkView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoShareShopView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoVoteView;
import com.ralrelio.xiaodupi.controller.main.photo.view.board.PhotoBoardView;
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingPlayView;
import com.ralrelio.xiaodupi.model.photo.EmojiShare;
import com.ralrelio.xiaodupi.model.photo.PhotoShareInfo;
import com.ralrelio.xiaodupi.model.photo.newPhoto.Audio;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoImage;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundImageView;
import com.ralrelio.xiaodupi.youtube.videoplayer.YTVideoPlayer;
import com.ralrelio.xiaodupi.youtube.videoplayer.YouTubeVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.UserInfoManager;
import unnamed.PhotoListAdapter;

/**
 * 普通动态项
 */
public abstract class PhotoCommonItemView extends PhotoTextItemView implements View.OnLongClickListener {

    //子类ImageLayout Width
    public int imageItemWidth;
    //子类ImageLayout Height
    public int imageItemHeight;

    /**
     * Divisors applied in initView: contentWidth / widthRatio gives imageItemWidth and imageHeight
     * / heightRatio gives imageItemHeight. For example, a contentWidth of 1000 gives 1000 / 3.087
     * ≈ 323.9, which the int cast truncates to 323.
     */
    public float widthRatio;
    public float heightRatio;

    /**
     * bindData replaces this with a fresh copy of the post's images each time, so bindImages
     * always sees the current post's list.
     */
    public ArrayList<PhotoImage> imageList = new ArrayList<>();

    @BindView(5875)
    public PhotoBoardView boardView;

    @BindView(6214)
    public ConstraintLayout clVideoPlayer;

    @BindView(6339)
    public GifImageView emotionIV; // 大表情

    @BindView(6340)
    public ScaleButton emotionPlayBtn; // 大表情语音按钮

    @BindView(6521)
    public PhotoShareImageLinkView imageLinkView; // 网页链接

    @BindView(6924)
    public PhotoPublishLinkView linkView;

    @BindView(8600)
    public PhotoRecommendFriendView recommendFriendView; // 推荐小友

    @BindView(7502)
    public RelativeLayout rlEmotion; // 大表情容器

    @BindView(7525)
    public RelativeLayout rlIvContent; // 显示图片的容器

    @BindView(7779)
    public PhotoShareShopView shopView; // 小铺

    @BindView(8453)
    public YTVideoPlayer videoPlayer;

    @BindView(8598)
    public RecordingPlayView viewPlayRecording;

    /**
     * A ViewStub can be inflated only once, so the inflated view is kept in emotionShareView
     * rather than inflating again.
     */
    @BindView(8613)
    public ViewStub viewStub;  //表情分享

    @BindView(8671)
    public PhotoVoteView voteView; // 投票

    /**
     * Stays null until the first "emotion" or "emotion_store" share is bound. Because of that,
     * every branch that hides it checks for null first.
     */
    public View emotionShareView;

    public PhotoCommonItemView(Context context) {
        super(context);
    }

    public PhotoCommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the parent's layout ids first and appends this class's layout after them.
     */
    @Override
    public List<Integer> getSubViewLayoutIdArray() {
        List<Integer> viewLayoutIdArray = super.getSubViewLayoutIdArray();
        viewLayoutIdArray.add(R.layout.i5);
        return viewLayoutIdArray;
    }

    @Override
    public void initView() {
        super.initView();

        // The ratios are assigned here, before any bind, because imageItemWidth and
        // imageItemHeight are derived from them on the next two lines.
        this.widthRatio = 3.087f;
        this.heightRatio = 2.725f;
        this.imageItemWidth = (int) (this.contentWidth / widthRatio);
        this.imageItemHeight = (int) (this.imageHeight / heightRatio);
    }

    @Override
    public void onUnbind() {
        // Stops any clip that is playing so audio does not continue once this row is unbound.
        viewPlayRecording.stopPlaying();
    }

    @Override
    public void bindData(PhotoItemX photoItem, int position, PhotoListAdapter.ItemListener itemListener, PhotoListAdapter.FooterListener footerListener, String showType) {
        super.bindData(photoItem, position, itemListener, footerListener, showType);

        // 分享信息
        if (photoItem.content.getShareInfo() != null && !(photoItem.content.getShareInfo().getType().equals("friend"))) {
            // Non-friend shares pick one card. "emotion" and "emotion_store" use the inflated
            // emoji card. "store" uses shopView, but only when shop info is present. Any other
            // type, including "store" without shop info, falls through to linkView.
            if (photoItem.content.getShareInfo().getType().equals("emotion") || photoItem.content.getShareInfo().getType().equals("emotion_store")) {
                linkView.setVisibility(GONE);
                shopView.setVisibility(GONE);
                if (emotionShareView == null) {
                    emotionShareView = viewStub.inflate();
                }
                // The listener is set again on every bind so that it captures the post currently
                // being bound, not the one from the first inflation.
                emotionShareView.setOnClickListener(view -> onEmotionShareClick(photoItem, view));
                emotionShareView.setVisibility(VISIBLE);
                setEmotionShareData(photoItem);
            } else if (photoItem.content.getShareInfo().getShopInfo() != null
                    && photoItem.content.getShareInfo().getType().equals("store")) {
                shopView.setShopData(photoItem.content.getShareInfo().getShopInfo());
                shopView.setVisibility(VISIBLE);
                linkView.setVisibility(GONE);
                if (emotionShareView != null)
                    emotionShareView.setVisibility(View.GONE);
            } else {
                if (emotionShareView != null)
                    emotionShareView.setVisibility(View.GONE);
                shopView.setVisibility(GONE);
                linkView.setVisibility(VISIBLE);
                linkView.setData(photoItem.content.getShareInfo());
            }
        } else {
            // With no share info, or with a friend share, all three share cards are hidden; the
            // friend card is handled separately just below.
            linkView.setVisibility(GONE);
            shopView.setVisibility(GONE);
            if (emotionShareView != null)
                emotionShareView.setVisibility(View.GONE);
        }
        // The friend card needs type "friend" and a non-null friend. A "friend" share whose friend
        // is null shows no share card at all.
        if (photoItem.content.getShareInfo() != null && photoItem.content.getShareInfo().getFriend() != null && (photoItem.content.getShareInfo().getType().equals("friend"))) {
            recommendFriendView.setVisibility(VISIBLE);
            recommendFriendView.setData(photoItem.content.getShareInfo());
        } else {
            recommendFriendView.setVisibility(GONE);
        }

        // 图片列表
        this.imageList = new ArrayList<>(photoItem.content.getImage());
        // With an empty list the container is hidden and bindImages is not called, so subclasses
        // never lay out zero images.
        if (this.imageList.size() > 0) {
            rlIvContent.setVisibility(VISIBLE);
            this.bindImages();
        } else {
            rlIvContent.setVisibility(GONE);
        }

        // 投票
        if (photoItem.content.getVote() != null) {
            voteView.setVisibility(VISIBLE);
            voteView.setData(photoItem);
        } else {
            voteView.setVisibility(GONE);
        }

        // 大表情分享
        if (photoItem.content.getEmotion() != null) {
            rlEmotion.setVisibility(VISIBLE);
            emotionIV.setVisibility(VISIBLE);
            int width = photoItem.content.getEmotion().getWidth();
            int height = photoItem.content.getEmotion().getHeight();
            // The size is set only when both dimensions are positive; otherwise emotionIV keeps
            // the layout params it already had. maxWidth caps the longer side: at density 2 it is
            // 240 px, so a 200×100 emoji becomes 240×120 and a 100×200 emoji becomes 120×240.
            if (width > 0 && height > 0) {
                // 根据宽高比设置gif宽高
                int maxWidth = DensityUtils.dp2px(getContext(), 120);
                ViewGroup.LayoutParams layoutParams = emotionIV.getLayoutParams();
                if (width > height) {
                    layoutParams.width = maxWidth;
                    layoutParams.height = (int) ((height * 1.0 / width) / 1.0 * maxWidth); // 宽高比
                } else if (height >= width) {
                    layoutParams.height = maxWidth;
                    layoutParams.width = (int) ((width * 1.0 / height) / 1.0 * maxWidth); // 宽高比
                }
                emotionIV.setLayoutParams(layoutParams);
            }
            // The image is loaded even when the dimensions are unknown, showing the placeholder
            // until the load finishes.
            ImageLoader.with(getContext()).load(photoItem.content.getEmotion().getUrl()).placeholder(R.drawable.h1).into(emotionIV);
        } else {
            rlEmotion.setVisibility(GONE);
            // The play button is hidden here, while the branch that shows an emoji leaves its
            // visibility as it was.
            emotionPlayBtn.setVisibility(GONE);
            emotionIV.setVisibility(GONE);
        }

        // 留言板
        if (photoItem.content.getMessageBoard() != null) {
            this.boardView.setVisibility(VISIBLE);
            this.boardView.setData(photoItem.content.getMessageBoard());
        } else {
            this.boardView.setVisibility(GONE);
        }

        // 网页链接
        if (photoItem.content.getImageLinkInfo() != null) {
            imageLinkView.setVisibility(VISIBLE);
            imageLinkView.setData(photoItem.content.getImageLinkInfo());
        } else {
            imageLinkView.setVisibility(GONE);
        }

        // 视频
        if (photoItem.content.getVideo() != null && photoItem.content.getVideo().getVideoList() != null && photoItem.content.getVideo().getVideoList().size() > 0 && YouTubeVideoPlayer.parseVideoId(photoItem.content.getVideo().getVideoList().get(0).getUrl()) != null) {
            // Shown only when the post has at least one video and YouTubeVideoPlayer.parseVideoId
            // returns non-null for the first URL. Only that first entry is loaded.
            clVideoPlayer.setVisibility(VISIBLE);
            videoPlayer.loadVideo(photoItem.content.getVideo().getVideoList().get(0).getUrl());
        } else {
            clVideoPlayer.setVisibility(GONE);
        }

        // 语音
        if (photoItem.content.getAudio() != null && photoItem.content.getAudio().getAudioList().size() != 0) {
            // Only the first clip in the audio list is played, using its URL and duration.
            viewPlayRecording.setVisibility(VISIBLE);
            Audio audio = photoItem.content.getAudio().getAudioList().get(0);
            viewPlayRecording.setRecording(audio.getUrl(), audio.getDuration());
        } else {
            viewPlayRecording.setVisibility(GONE);
        }
    }

    /**
     * Subclasses lay out this.imageList here. bindData calls this only when the list holds at least
     * one entry.
     */
    public abstract void bindImages();

    /**
     * Hands the post's emoji to actionListener; the listener decides what to do with it.
     */
    @OnClick(6339)
    public void clickBuyOrAddEmotion() {
        actionListener.onEmojiSelected(photoItem.content.getEmotion());
    }

    @OnClick(6340)
    public void clickPlayVoice() {
    }

    @OnClick(7779)
    public void clickShop() {
        // Acts only for "store" shares. When the shop's uid equals the signed-in user id it opens
        // MyShopActivity, otherwise OtherShopActivity, and in both cases passes the shop id under
        // "shopId".
        PhotoShareInfo shareInfo = photoItem.content.getShareInfo();
        if (shareInfo != null && TextUtils.equals(photoItem.content.getShareInfo().getType(), "store")) {
            Intent intent;
            if (UserInfoManager.instance.getUserId().equals(shareInfo.getShopInfo().getUid())) {
                intent = new Intent(getContext(), MyShopActivity.class);
            } else {
                intent = new Intent(getContext(), OtherShopActivity.class);
            }
            intent.putExtra("shopId", shareInfo.getShopInfo().getId());
            getContext().startActivity(intent);
        }
    }

    /**
     * Reports this row to actionListener as added; nothing happens when no listener is set.
     */
    @OnClick(8664)
    public void clickVoteOne() {
        if (actionListener != null) {
            actionListener.onCommonItemAdded(this);
        }
    }

    /**
     * Reports this row to actionListener as removed; nothing happens when no listener is set.
     */
    @OnClick(8665)
    public void clickVoteTwo() {
        if (actionListener != null) {
            actionListener.onCommonItemRemoved(this);
        }
    }

    public PhotoBoardView getBoardView() {
        return boardView;
    }

    public ScaleButton getPlayVoiceBtn() {
        return emotionPlayBtn;
    }

    /**
     * Fills the inflated emoji share card with an image, a title and a long description. It also
     * sets a 10 dp bottom margin and a zero left margin on view Sz.
     */
    private void setEmotionShareData(PhotoItemX photoItem) {
        Context context = getContext();
        // Returns early when the card has not been inflated yet; bindData inflates it before
        // calling this.
        if (emotionShareView == null) return;
        XdpRoundImageView ivIcon = emotionShareView.findViewById(R.id.Lk);
        TextView tvTitle = emotionShareView.findViewById(R.id.Nu);
        TextView tvInfo = emotionShareView.findViewById(R.id.Fs);

        View view = emotionShareView.findViewById(R.id.Sz);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.bottomMargin = DensityUtils.dp2px(context, 10);
        params.leftMargin = 0;
        // Type "emotion" reads getEmojiInfo. Any other type, which from bindData means
        // "emotion_store", reads getEmotionStore.
        boolean isShare = photoItem.content.getShareInfo().getType().equals("emotion");
        EmojiShare info = isShare ? photoItem.content.getShareInfo().getEmojiInfo() :
                photoItem.content.getShareInfo().getEmotionStore();
        ImageLoader.with(context).load(info.getImage()).placeholder(R.drawable.h1).into(ivIcon);
        tvTitle.setText(info.getTitle());
        tvInfo.setText(info.getLongDesc());
    }

    private void onEmotionShareClick(PhotoItemX photoItem, View view) {
        this.openEmotionDetail(photoItem.content.getShareInfo());
    }

    /**
     * Opens the emoji screen for a share. If the share's owner uid equals the signed-in user, it
     * opens MineEmojiActivity. Otherwise it opens BuyEmojiNewActivity, passing "emotion_id" with
     * the emoji id for "emotion" shares, or "emotion_uid" with the store uid for other types.
     */
    public final void openEmotionDetail(PhotoShareInfo shareInfo) {
        if (shareInfo == null) return;
        EmojiShare info = shareInfo.getType().equals("emotion") ? shareInfo.getEmojiInfo() :
                shareInfo.getEmotionStore();
        // A null info skips the owner check and takes the purchase branch.
        if (info != null && info.getUid().equals(UserInfoManager.instance.getUserId())) {
            Intent intent = new Intent(getContext(), MineEmojiActivity.class);
            getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), BuyEmojiNewActivity.class);
            String typeKey = shareInfo.getType().equals("emotion") ? "emotion_id" : "emotion_uid";
            String typeId = shareInfo.getType().equals("emotion") ? shareInfo.getEmojiInfo().getId() : shareInfo.getEmotionStore().getUid();
            intent.putExtra(typeKey, typeId);
            getContext().startActivity(intent);
        }
    }
}
