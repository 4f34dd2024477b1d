/*
 * Shows the header of an emoji detail page: the emoji image, name, sales count and buy button,
 * with the owner's avatar and name above them. When there is no emoji it shows an empty
 * placeholder instead. setData decides which state to show from an EmojiItemDetail and fills the
 * views. It also stores uid and emojiInfo, which the click handlers later use to open the owner's
 * profile or the report dialog. ButterKnife fills the view fields right after the layout is
 * inflated in the constructor.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmojiItemDetail;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;
import com.ralrelio.xiaodupi.view.widget.VipNameView;
import com.ralrelio.xiaodupi.view.widget.mine.XdpRoundImageView;

import unnamed.DeviceUtils;
import unnamed.ImageLoader;
import unnamed.ProfileNavigator;
import unnamed.ReportHelper;

public class BuyEmojiHeaderView extends RelativeLayout {

    @BindView(6624)
    public CommonEmptyView ivNoEmoji;
    @BindView(8311)
    public XDPTextView nameTv;
    @BindView(8352)
    public XDPTextView salesTv;
    @BindView(5989)
    public EmojiStatusButton buyBtn;
    @BindView(6296)
    public XDPTextView deleteTipsTV;
    @BindView(7463)
    public XdpRoundImageView emojiIv;
    @BindView(8434)
    public View vLine;
    @BindView(8435)
    public View vLine1;
    @BindView(8297)
    public TextView tvMore;
    @BindView(5958)
    public ScaleButton btnReport;
    @BindView(7598)
    public RoundedAvatarView userAvatar;
    @BindView(7218)
    public VipNameView nameView;
    @BindView(7968)
    public View titleBg;
    @BindView(7828)
    public Space spHolder;
    @BindView(7834)
    public Space spTop;
    @BindView(7266)
    public RelativeLayout noDataView;

    /**
     * Holds the URL of the image already loaded into emojiIv. Once it is set, later setData calls
     * skip reloading the image, even if the emoji has changed.
     */
    public String emojiUrl;
    /**
     * Stays null until setData runs. clickReport passes it to the report dialog as it stands.
     */
    public EmojiInfo emojiInfo;
    /**
     * Owner id for clickUser. It is only overwritten when the detail has user info, so a detail
     * without an owner keeps the previous id.
     */
    public String uid;

    public BuyEmojiHeaderView(Context context) {
        this(context, null);
    }

    public BuyEmojiHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyEmojiHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the child views by id.
        LayoutInflater.from(getContext()).inflate(R.layout.l7, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The cast requires spTop's parent in the layout to be a ConstraintLayout, or it throws
     * ClassCastException. Calling setLayoutParams again makes the view lay itself out with the new
     * margin.
     */
    public void setSpTopMargin(int topMargin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) spTop.getLayoutParams();
        layoutParams.topMargin = topMargin;
        spTop.setLayoutParams(layoutParams);
    }

    public void setData(EmojiItemDetail emojiItemDetail, boolean centerHeadOnly) {
        if (emojiItemDetail != null && emojiItemDetail.getUserInfo() != null) {
            uid = emojiItemDetail.getUserInfo().getUid();
        }
        // No emoji info selects the empty state below. An emoji that is present but disabled
        // selects the deleted state.
        emojiInfo = emojiItemDetail.getEmojiInfo();

        // The empty placeholder is set up on every call, so it is ready whichever branch runs.
        ivNoEmoji.setEmptyImage(R.drawable.N2);
        ivNoEmoji.setEmptyTextAndColor("\u5e97\u4e3b\u8fd8\u6ca1\u6709\u4e0a\u67b6\u8868\u60c5\u54e6", "#706893");

        if (emojiInfo == null) {
            emojiIv.setVisibility(GONE);
            nameTv.setVisibility(GONE);
            salesTv.setVisibility(GONE);
            buyBtn.setVisibility(GONE);

            vLine.setVisibility(GONE);
            tvMore.setVisibility(GONE);
            vLine1.setVisibility(GONE);
            noDataView.setVisibility(GONE);
            ivNoEmoji.setVisibility(VISIBLE);
            spHolder.setVisibility(GONE);
            titleBg.setVisibility(GONE);
            userAvatar.setVisibility(GONE);
            nameView.setVisibility(GONE);
            btnReport.setVisibility(GONE);
        } else {
            spHolder.setVisibility(VISIBLE);
            ivNoEmoji.setVisibility(GONE);
            emojiIv.setVisibility(VISIBLE);
            userAvatar.setVisibility(VISIBLE);
            nameView.setVisibility(VISIBLE);
            btnReport.setVisibility(VISIBLE);
            vLine.setVisibility(VISIBLE);
            tvMore.setVisibility(VISIBLE);
            vLine1.setVisibility(VISIBLE);
            titleBg.setVisibility(VISIBLE);
            // The button receives the emoji before it is shown, so it can pick its own status from
            // it.
            buyBtn.setData(emojiInfo);
            buyBtn.setVisibility(VISIBLE);
            if (emojiInfo.isDisabled()) {
                showDeletedState();
            } else {
                EmojiInfo buyInfo = emojiItemDetail.getEmojiInfo();
                // The image is loaded only when the user has not reported this emoji and no image
                // has been loaded yet. A reported emoji keeps whatever emojiIv already showed.
                if (buyInfo != null && !ReportHelper.INSTANCE.isEmotionReported(getContext(), buyInfo.getId()) && TextUtils.isEmpty(emojiUrl)) {
                    emojiUrl = buyInfo.getUrl();
                    ImageLoader.with(getContext())
                            .load(emojiUrl)
                            .placeholder(R.drawable.Q1)
                            .override(buyInfo.getWidth(), buyInfo.getHeight())
                            .into(emojiIv);
                }

                nameTv.setVisibility(VISIBLE);
                nameTv.setText(emojiItemDetail.getEmojiInfo().getName());

                salesTv.setVisibility(VISIBLE);
                salesTv.setText(getContext().getString(R.string.Ha) + " " + emojiItemDetail.getEmojiInfo().getSoldNum());

                // A default emoji keeps its sales text but hides it with INVISIBLE, so the layout
                // keeps its space. A later setSoldNum call makes it visible again.
                if (emojiItemDetail.getEmojiInfo().isDefault()) {
                    salesTv.setVisibility(INVISIBLE);
                }
            }
        }

        // The avatar background width is 14% of the screen width, cast down to an int. For
        // example, 1080 × 0.14 = 151.2 becomes 151.
        userAvatar.setHeadBgWidth((int) (DeviceUtils.getScreenWidth() * 0.14f));
        if (emojiItemDetail.getUserInfo() != null) {
            userAvatar.loadAvatars(emojiItemDetail.getUserInfo().getAvatarBorder(), emojiItemDetail.getUserInfo().getAvatarUrl(), emojiItemDetail.getUserInfo().isVip(), "");
        }
        nameView.setUserName(emojiItemDetail.getUserInfo());
    }

    /**
     * INVISIBLE rather than GONE keeps the name and sales rows in place, so the delete tip appears
     * without shifting the layout.
     */
    public void showDeletedState() {
        emojiIv.setImageResource(R.drawable.R1);
        nameTv.setVisibility(INVISIBLE);
        salesTv.setVisibility(INVISIBLE);
        deleteTipsTV.setVisibility(VISIBLE);
    }

    @OnClick(5958)
    public void clickReport() {
        // Passes null as the third argument. emojiInfo is whatever the last setData call stored.
        ReportHelper.INSTANCE.showReportDialog(getContext(), emojiInfo, null);
    }

    @OnClick({7218, 7598})
    public void clickUser() {
        // Nothing happens until setData has stored an owner id.
        if (!TextUtils.isEmpty(uid)) {
            ProfileNavigator.openProfile(getContext(), uid);
        }
    }

    public void setNoDataVisible(boolean noDataVisible) {
        noDataView.setVisibility(noDataVisible ? VISIBLE : GONE);
    }

    /**
     * Sets the prefixed count and always makes the text visible, including for default emojis that
     * setData hid.
     */
    public void setSoldNum(int soldNum) {
        salesTv.setText(getContext().getString(R.string.Ha) + " " + soldNum);
        salesTv.setVisibility(VISIBLE);
    }
}
