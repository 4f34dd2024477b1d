/*
 * Binds the article publish layout, a ConstraintLayout root with twenty-nine required child views,
 * to typed fields. inflate builds the view tree and passes its root to bind. bind looks up each id
 * in a fixed order, stops at the first one it cannot find and throws NullPointerException with
 * that id's resource name. Only when all twenty-nine are present does it call the private
 * constructor. Many fields use the app's own view classes rather than platform widgets, and
 * callers reach each view only through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoShareImageLinkView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoPublishLinkView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoRecommendFriendView;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoShareShopView;
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingPlayView;
import com.ralrelio.xiaodupi.controller.main.photo.view.vote.PhotoPublishVoteView;
import com.ralrelio.xiaodupi.view.editText.DelEditText;
import com.ralrelio.xiaodupi.view.jyKeyboard.ArticleKeyBoardView;
import com.ralrelio.xiaodupi.view.jyKeyboard.ArticleKeyboardTab;
import com.ralrelio.xiaodupi.youtube.videoplayer.YTVideoPlayer;

/**
 * View binding for layout/activity_publish.xml: its root and one field per view with an id.
 */
public final class ActivityPublishBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it with its ConstraintLayout type, matching the cast in bind.
     */
    private final ConstraintLayout rootView;

    /**
     * viewTop and viewBlank are kept as plain View, so bind accepts any view class under their
     * ids.
     */
    public final View viewTop;

    /**
     * etArticle and etTitle are both DelEditText and are told apart only by their ids, et_article
     * and et_title.
     */
    public final DelEditText etArticle;

    public final DelEditText etTitle;

    /**
     * keyboardView and publishKeyboardTab use ArticleKeyBoardView and ArticleKeyboardTab.
     * ActivityPhotoCommentBinding types the same ids, keyboard_view and publish_keyboard_tab, as
     * other classes, so each binding only fits its own layout.
     */
    public final ArticleKeyBoardView keyboardView;

    public final RecyclerView rvPhotoSelect;

    public final TextView tvTip;

    public final TextView tvPhoto;

    public final ScaleButton btnPublish;

    public final ArticleKeyboardTab publishKeyboardTab;

    public final TextView tvAgreement;

    public final ImageView ivSelected;

    public final TextView tvArticle;

    public final TextView tvTitle;

    public final ScaleButton btnBack;

    /**
     * recordingPlayView, publishVoteView, photoShareShopView, shareView, recommendFriendView and
     * imageLinkView are app view classes. The binding only holds references to them; any setup is
     * up to the caller.
     */
    public final RecordingPlayView recordingPlayView;

    public final PhotoPublishVoteView publishVoteView;

    public final ScaleButton btnRedPacket;

    public final ScaleButton btnDeleteEmotion;

    public final ScaleButton btnDeleteVideo;

    public final YTVideoPlayer videoPlayer;

    /**
     * InterceptLayout has no import, so it resolves to a class in this same package.
     */
    public final InterceptLayout interceptLayout;

    public final View viewBlank;

    public final PhotoShareShopView photoShareShopView;

    public final PhotoPublishLinkView shareView;

    public final PhotoRecommendFriendView recommendFriendView;

    public final PhotoShareImageLinkView imageLinkView;

    public final TextView tvTitleLength;

    public final TextView tvRedNum;

    public final ImageView ivEmotion;

    /**
     * The constructor only stores references. Its parameter order must match the call at the end
     * of bind: many neighbouring parameters share a type, such as the TextViews and ScaleButtons,
     * so a swap would still compile.
     */
    private ActivityPublishBinding(ConstraintLayout rootView, View viewTop, DelEditText etArticle, DelEditText etTitle, ArticleKeyBoardView keyboardView, RecyclerView rvPhotoSelect, TextView tvTip, TextView tvPhoto, ScaleButton btnPublish, ArticleKeyboardTab publishKeyboardTab, TextView tvAgreement, ImageView ivSelected, TextView tvArticle, TextView tvTitle, ScaleButton btnBack, RecordingPlayView recordingPlayView, PhotoPublishVoteView publishVoteView, ScaleButton btnRedPacket, ScaleButton btnDeleteEmotion, ScaleButton btnDeleteVideo, YTVideoPlayer videoPlayer, InterceptLayout interceptLayout, View viewBlank, PhotoShareShopView photoShareShopView, PhotoPublishLinkView shareView, PhotoRecommendFriendView recommendFriendView, PhotoShareImageLinkView imageLinkView, TextView tvTitleLength, TextView tvRedNum, ImageView ivEmotion) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.etArticle = etArticle;
        this.etTitle = etTitle;
        this.keyboardView = keyboardView;
        this.rvPhotoSelect = rvPhotoSelect;
        this.tvTip = tvTip;
        this.tvPhoto = tvPhoto;
        this.btnPublish = btnPublish;
        this.publishKeyboardTab = publishKeyboardTab;
        this.tvAgreement = tvAgreement;
        this.ivSelected = ivSelected;
        this.tvArticle = tvArticle;
        this.tvTitle = tvTitle;
        this.btnBack = btnBack;
        this.recordingPlayView = recordingPlayView;
        this.publishVoteView = publishVoteView;
        this.btnRedPacket = btnRedPacket;
        this.btnDeleteEmotion = btnDeleteEmotion;
        this.btnDeleteVideo = btnDeleteVideo;
        this.videoPlayer = videoPlayer;
        this.interceptLayout = interceptLayout;
        this.viewBlank = viewBlank;
        this.photoShareShopView = photoShareShopView;
        this.shareView = shareView;
        this.recommendFriendView = recommendFriendView;
        this.imageLinkView = imageLinkView;
        this.tvTitleLength = tvTitleLength;
        this.tvRedNum = tvRedNum;
        this.ivEmotion = ivEmotion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root gets no layout params from a container and is not attached
     * to one.
     */
    public static ActivityPublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPublishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout params. addView below attaches
        // the root when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty-nine lookups run in field order. Each step records the id, then finds and casts the
     * view, then breaks out of the labeled block on null, so the code after the block knows which
     * id failed. A view that exists under an id but has another class fails its cast with
     * ClassCastException before the null check.
     */
    public static ActivityPublishBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.view_top;
            // No cast: any view is accepted for view_top, so only its absence fails.
            View viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }
            id = R.id.et_article;
            // Casting a null result succeeds, so an absent et_article still reaches the null check
            // and the break.
            DelEditText etArticle = (DelEditText) rootView.findViewById(id);
            if (etArticle == null) {
                break missingId;
            }
            id = R.id.et_title;
            DelEditText etTitle = (DelEditText) rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }
            id = R.id.keyboard_view;
            // keyboard_view must hold an ArticleKeyBoardView here; a view of another class under
            // that id throws ClassCastException.
            ArticleKeyBoardView keyboardView = (ArticleKeyBoardView) rootView.findViewById(id);
            if (keyboardView == null) {
                break missingId;
            }
            id = R.id.rv_photo_select;
            RecyclerView rvPhotoSelect = (RecyclerView) rootView.findViewById(id);
            if (rvPhotoSelect == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.tv_photo;
            TextView tvPhoto = (TextView) rootView.findViewById(id);
            if (tvPhoto == null) {
                break missingId;
            }
            id = R.id.btn_publish;
            ScaleButton btnPublish = (ScaleButton) rootView.findViewById(id);
            if (btnPublish == null) {
                break missingId;
            }
            id = R.id.publish_keyboard_tab;
            ArticleKeyboardTab publishKeyboardTab = (ArticleKeyboardTab) rootView.findViewById(id);
            if (publishKeyboardTab == null) {
                break missingId;
            }
            id = R.id.tv_agreement;
            TextView tvAgreement = (TextView) rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }
            id = R.id.iv_selected;
            ImageView ivSelected = (ImageView) rootView.findViewById(id);
            if (ivSelected == null) {
                break missingId;
            }
            id = R.id.tv_article;
            TextView tvArticle = (TextView) rootView.findViewById(id);
            if (tvArticle == null) {
                break missingId;
            }
            // tv_title (a TextView) and et_title (a DelEditText) are separate ids, and both are
            // required.
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.recording_play_view;
            RecordingPlayView recordingPlayView = (RecordingPlayView) rootView.findViewById(id);
            if (recordingPlayView == null) {
                break missingId;
            }
            id = R.id.publish_vote_view;
            PhotoPublishVoteView publishVoteView = (PhotoPublishVoteView) rootView.findViewById(id);
            if (publishVoteView == null) {
                break missingId;
            }
            id = R.id.btn_red_packet;
            ScaleButton btnRedPacket = (ScaleButton) rootView.findViewById(id);
            if (btnRedPacket == null) {
                break missingId;
            }
            id = R.id.btn_delete_emotion;
            ScaleButton btnDeleteEmotion = (ScaleButton) rootView.findViewById(id);
            if (btnDeleteEmotion == null) {
                break missingId;
            }
            id = R.id.btn_delete_video;
            ScaleButton btnDeleteVideo = (ScaleButton) rootView.findViewById(id);
            if (btnDeleteVideo == null) {
                break missingId;
            }
            // video_player is required like every other view here, so a layout without it cannot
            // be bound.
            id = R.id.video_player;
            YTVideoPlayer videoPlayer = (YTVideoPlayer) rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }
            id = R.id.intercept_layout;
            // The class inflated under intercept_layout must be InterceptLayout or a subclass of
            // it, or this cast throws.
            InterceptLayout interceptLayout = (InterceptLayout) rootView.findViewById(id);
            if (interceptLayout == null) {
                break missingId;
            }
            id = R.id.view_blank;
            View viewBlank = rootView.findViewById(id);
            if (viewBlank == null) {
                break missingId;
            }
            id = R.id.photo_share_shop_view;
            PhotoShareShopView photoShareShopView = (PhotoShareShopView) rootView.findViewById(id);
            if (photoShareShopView == null) {
                break missingId;
            }
            id = R.id.share_view;
            PhotoPublishLinkView shareView = (PhotoPublishLinkView) rootView.findViewById(id);
            if (shareView == null) {
                break missingId;
            }
            id = R.id.recommend_friend_view;
            PhotoRecommendFriendView recommendFriendView = (PhotoRecommendFriendView) rootView.findViewById(id);
            if (recommendFriendView == null) {
                break missingId;
            }
            id = R.id.image_link_view;
            PhotoShareImageLinkView imageLinkView = (PhotoShareImageLinkView) rootView.findViewById(id);
            if (imageLinkView == null) {
                break missingId;
            }
            id = R.id.tv_title_length;
            TextView tvTitleLength = (TextView) rootView.findViewById(id);
            if (tvTitleLength == null) {
                break missingId;
            }
            id = R.id.tv_red_num;
            TextView tvRedNum = (TextView) rootView.findViewById(id);
            if (tvRedNum == null) {
                break missingId;
            }
            // iv_emotion is the last check; reaching the return below means all twenty-nine views
            // were found.
            id = R.id.iv_emotion;
            ImageView ivEmotion = (ImageView) rootView.findViewById(id);
            if (ivEmotion == null) {
                break missingId;
            }
            // The root cast requires the layout's root to be a ConstraintLayout; the arguments
            // follow the constructor's parameter order exactly.
            return new ActivityPublishBinding((ConstraintLayout) rootView, viewTop, etArticle, etTitle, keyboardView, rvPhotoSelect, tvTip, tvPhoto, btnPublish, publishKeyboardTab, tvAgreement, ivSelected, tvArticle, tvTitle, btnBack, recordingPlayView, publishVoteView, btnRedPacket, btnDeleteEmotion, btnDeleteVideo, videoPlayer, interceptLayout, viewBlank, photoShareShopView, shareView, recommendFriendView, imageLinkView, tvTitleLength, tvRedNum, ivEmotion);
        }
        // Example: if share_view is absent, twenty-three lookups succeed and the twenty-fourth
        // breaks with id equal to R.id.share_view. The exception message then ends with that
        // resource's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
