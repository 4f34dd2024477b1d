/*
 * Renders a chat bubble that shares a photo post, and a tap on it opens the photo detail page for
 * the post's id. updateSentStatus reads the message's PhotoShareMessage and shows either its image
 * or a board preview, up to two lines of text, at most one hint row, and an optional link row.
 * contentCount is rebuilt on each update and limits the hint rows. toMessageBoardInfo and
 * toPhotoBoardInfo turn the message's content-map entries into the model that the board preview
 * takes.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.PhotoShareMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.board.ContentMap;
import com.ralrelio.xiaodupi.controller.main.photo.view.board.PhotoShareBoardContentView;
import com.ralrelio.xiaodupi.model.photo.MessageBoardInfo;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardInfo;
import com.ralrelio.xiaodupi.view.widget.TextViewEllipseEndFixed;
import com.ralrelio.xiaodupi.view.widget.VipNameView;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.TextLinkHelper;

public abstract class PhotoShareBaseView extends ChatMessageBaseView {

    /**
     * Counts the main blocks shown by the last update: one for an image and one for non-blank
     * text, so 0 to 2. The board preview is not counted, and hint rows appear only while this is
     * below 2.
     */
    public int contentCount;

    @BindView(R.id.tv_photo_item_username)
    public TextView tvPhotoItemUserName;

    @BindView(R.id.iv_image)
    public XdpRoundedImageView ivImage;

    /**
     * Shows up to two content-map entries when the message has no image. After an update, this
     * view and ivImage are never both visible.
     */
    @BindView(R.id.bc_message_board_content)
    public PhotoShareBoardContentView photoShareBoardContentView;

    @BindView(R.id.tv_content)
    public TextViewEllipseEndFixed tvContent;

    /**
     * rlCustom, rlVote, rlVoice and rlUrl are the hint rows, and the hint logic shows at most one
     * of them. The link preview can then show rlUrl as well.
     */
    @BindView(R.id.rl_custom)
    public RelativeLayout rlCustom;

    @BindView(R.id.iv_custom)
    public ImageView ivCustom;

    @BindView(R.id.tv_custom)
    public TextView tvCustom;

    @BindView(R.id.rl_vote)
    public RelativeLayout rlVote;

    @BindView(R.id.rl_voice)
    public RelativeLayout rlVoice;

    @BindView(R.id.rl_url)
    public RelativeLayout rlUrl;

    @BindView(R.id.iv_url)
    public ImageView ivUrl;

    @BindView(R.id.tv_url)
    public TextView tvUrl;

    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;

    @BindView(R.id.group_member_name)
    public VipNameView groupMemberName;

    @BindView(R.id.tv_role)
    public TextView tvRole;

    /**
     * rlContent is read as soon as the superclass constructor returns, so the bound views must
     * already be in place or this line throws NullPointerException. The view itself acts as the
     * long-press listener.
     */
    public PhotoShareBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rlContent.setOnLongClickListener(this);
    }

    @OnClick(R.id.rl_content)
    public void OnRlContentClick() {
        if (!(message.getMsgContent() instanceof PhotoShareMessage)) {
            return;
        }
        PhotoShareMessage photoShareMessage = (PhotoShareMessage) message.getMsgContent();
        ARouter.getInstance().build("/chs/PhotoDetail").withString("id", photoShareMessage.getPhotoId()).navigation(getContext());

    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        if (!(message.getMsgContent() instanceof PhotoShareMessage)) {
            return;
        }

        bindNameView(groupMemberName, tvRole);

        contentCount = 0;
        PhotoShareMessage photoShareMessage = (PhotoShareMessage) message.getMsgContent();

        SpannableString spannableContent = new SpannableString(photoShareMessage.getText());

        if (!TextUtils.isEmpty(photoShareMessage.getNickname())) {
            tvPhotoItemUserName.setText(photoShareMessage.getNickname());
        } else {
            tvPhotoItemUserName.setText("");
        }

        // An image takes precedence over the board preview. With a non-empty image URL, the board
        // view is hidden even when a content map exists, and only the image counts toward
        // contentCount.
        if (!TextUtils.isEmpty(photoShareMessage.getImage())) {
            contentCount++;
            ivImage.setVisibility(VISIBLE);
            photoShareBoardContentView.setVisibility(GONE);
            ImageLoader.with(getContext()).load(photoShareMessage.getImage()).into(ivImage);
        } else {
            // With no image, a non-empty content map becomes at most two board entries, which are
            // then shown. With neither an image nor a content map, both slots are hidden.
            if (photoShareMessage.getContentMap() != null && photoShareMessage.getContentMap().size() > 0) {
                photoShareBoardContentView.setData(toMessageBoardInfo(photoShareMessage.getContentMap()));
                photoShareBoardContentView.resetTextStyle();
                photoShareBoardContentView.setVisibility(VISIBLE);
                ivImage.setVisibility(GONE);
            } else {
                ivImage.setVisibility(GONE);
                photoShareBoardContentView.setVisibility(GONE);
            }
        }

        if (!TextUtils.isEmpty(spannableContent.toString().trim())) {
            contentCount++;
            tvContent.setVisibility(VISIBLE);
            tvContent.setMaxLines(2);
            // clicks inside the shared text preview are ignored
            TextLinkHelper.setTextWithListeners(getContext(), tvContent, spannableContent, false, new TextLinkHelper.MentionListener() {
                @Override
                public void onMention(String text) {

                }
            }, new TextLinkHelper.HashtagListener() {
                @Override
                public void onHashtag(String text) {

                }
            });
            // Set after setTextWithListeners so that this is the final clickable state of the text view.
            tvContent.setClickable(false);
        } else {
            tvContent.setVisibility(GONE);
        }

        // at most one extra hint row is shown, and only while fewer than two content blocks are visible
        boolean isOccupy = false;

        // Rows are tried in the order custom, vote, voice, url, and the first that qualifies sets
        // isOccupy so the rest stay hidden. Example: no image, a content map and blank text give
        // contentCount 0, so the custom row shows and a vote flag is ignored. An image plus text
        // give 2, which hides all four rows.
        if (photoShareMessage.getContentMap() != null && photoShareMessage.getContentMap().size() > 0&&contentCount < 2) {
            rlCustom.setVisibility(VISIBLE);
            ivCustom.setImageResource(R.drawable.icon_photo_share_custom);
            tvCustom.setText(getContext().getString(R.string.photo_share_custom));
            isOccupy = true;

        } else {
            rlCustom.setVisibility(GONE);
        }

        if (photoShareMessage.isVote() && contentCount < 2 && !isOccupy) {
            rlVote.setVisibility(VISIBLE);
            isOccupy = true;

        } else {
            rlVote.setVisibility(GONE);
        }

        if (photoShareMessage.isVoice() && contentCount < 2 && !isOccupy) {
            rlVoice.setVisibility(VISIBLE);
            isOccupy = true;

        } else {
            rlVoice.setVisibility(GONE);
        }

        // The url row is the last candidate, so it does not set isOccupy. It gets the generic icon
        // and label here, which the link preview below may replace.
        if (photoShareMessage.isHasUrl() && contentCount < 2 && !isOccupy) {
            ivUrl.setImageResource(R.drawable.icon_photo_share_url);
            tvUrl.setText(getContext().getString(R.string.photo_share_url));
            rlUrl.setVisibility(VISIBLE);
        } else {
            rlUrl.setVisibility(GONE);
        }

        // Unless both a link image and link text are present, the method ends here and the url row
        // stays as the hint logic left it.
        if (TextUtils.isEmpty(photoShareMessage.getLinkImage()) || TextUtils.isEmpty(photoShareMessage.getLinkContent())) {
            return;
        }

        // From here the url row is filled from the link preview and made visible whatever
        // contentCount and isOccupy are. It can therefore appear next to another hint row.
        String linkImage = photoShareMessage.getLinkImage();
        // Values containing local_ select a bundled drawable, but only the two exact keys below
        // are mapped. Any other local_ value, or a value with neither local_ nor http, leaves
        // ivUrl's current image in place.
        if (linkImage.contains("local_")) {
            if (TextUtils.equals(linkImage, "local_share_friend")) {
                ivUrl.setImageResource(R.drawable.icon_share_friend);
            } else if (TextUtils.equals(linkImage, "local_share_emotion")) {
                ivUrl.setImageResource(R.drawable.icon_share_emotion);
            }
        } else if (linkImage.contains("http")) {
            ImageLoader.with(getContext()).load(linkImage).placeholder(R.drawable.default_link_image).into(ivUrl);
        }

        tvUrl.setText(photoShareMessage.getLinkContent());
        rlUrl.setVisibility(VISIBLE);
    }

    /**
     * Builds the board model from the first two entries only, keeping their order. Three entries
     * give two PhotoBoardInfo items, and an empty list gives an empty model.
     */
    public final MessageBoardInfo toMessageBoardInfo(List<ContentMap> ContentMapList) {
        MessageBoardInfo messageBoardInfo = new MessageBoardInfo();

        if (ContentMapList.size() > 0) {
            messageBoardInfo.getPhotoBoardInfoList().add(toPhotoBoardInfo(ContentMapList.get(0)));
        }
        if (ContentMapList.size() > 1) {
            messageBoardInfo.getPhotoBoardInfoList().add(toPhotoBoardInfo(ContentMapList.get(1)));
        }

        return messageBoardInfo;
    }

    /**
     * Copies the entry's content and turns each name into a UserInfo that carries only a nickname,
     * keeping order and duplicates. The names list must not be null, because the loop iterates it
     * directly.
     */
    public final PhotoBoardInfo toPhotoBoardInfo(ContentMap contentMap) {
        PhotoBoardInfo photoBoardInfo = new PhotoBoardInfo();
        photoBoardInfo.setContent(contentMap.getContent());
        List<UserInfo> userInfoList = new ArrayList<>();
        for (String nickName : contentMap.getNames()) {
            UserInfo userInfo = new UserInfo();
            userInfo.setNickname(nickName);
            userInfoList.add(userInfo);
        }
        photoBoardInfo.setUserList(userInfoList);
        return photoBoardInfo;
    }
}
