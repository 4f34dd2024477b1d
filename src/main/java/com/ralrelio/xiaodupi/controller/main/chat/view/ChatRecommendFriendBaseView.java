/*
 * Shared base for chat bubbles that recommend a user. After the parent's sent-status update,
 * updateSentStatus fills the avatar, name and constellation icon from a RecommendFriendMessage. It
 * also makes the content area open that user's profile when clicked, while a long press there goes
 * to the parent's onLongClick. The left and right subclasses only choose the layout.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.RecommendFriendMessage;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;
import unnamed.DateFormatter;
import unnamed.ImageLoader;
import unnamed.ProfileNavigator;
import androidx.core.content.ContextCompat;

/**
 * 推荐好友消息的基类
 *
 * @see ChatRecommendFriendLeftView
 * @see ChatRecommendFriendRightView
 */
public abstract class ChatRecommendFriendBaseView extends ChatMessageBaseView {

    @BindView(R.id.Ty)
    public ImageView userHeadIV;//用户头像

    @BindView(R.id.ai)
    public VipNameView tvUserName;//用户昵称

    @BindView(R.id.dd)
    public ImageView constellationIV;//星座

    @BindView(R.id.B6)
    public RelativeLayout contentLayout;

    public ChatRecommendFriendBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The binder attaches this to long presses on contentLayout; the parent's return value tells
     * Android whether the press was consumed.
     */
    @Override
    @OnLongClick(value = R.id.B6)
    public boolean longClickAvatar() {
        return super.onLongClick(contentLayout);
    }

    @Override
    public void updateSentStatus() {
        super.updateSentStatus();
        // Other content types leave every view unchanged.
        if (!(message.getMsgContent() instanceof RecommendFriendMessage)) {
            return;
        }
        final RecommendFriendMessage msgContent = (RecommendFriendMessage) message.getMsgContent();

        //用户头像
        String avatarURL = msgContent.getImage();
        // The placeholder drawable shows until the avatar image has loaded.
        ImageLoader.with(getContext()).load(avatarURL).placeholder(R.drawable.h1).into(userHeadIV);

        //用户昵称
        UserInfo userInfo = new UserInfo();
        userInfo.uid = String.valueOf(msgContent.getUid());
        userInfo.vipInfo = msgContent.getVipInfo();
        userInfo.nickName = msgContent.getName();
        userInfo.gender = msgContent.getGender();
        userInfo.setColorfulNickname(msgContent.getColorfulNickname());
        tvUserName.setUserName(userInfo);

        //用户星座
        if (TextUtils.isEmpty(msgContent.getBirthday())) {
            this.constellationIV.setVisibility(View.GONE);
        } else {
            // Expects year-month-day joined by hyphens, so "1990-07-15" gives month 7 and day 15;
            // fewer than three parts or non-digit parts throw.
            String[] birsplit = msgContent.getBirthday().trim()
                    .split("-");
            int p_month = Integer.parseInt(birsplit[1]);
            int p_day = Integer.parseInt(birsplit[2]);
            int constellationNum = DateFormatter.getConstellationResId(p_month, p_day);
            // -1 means no constellation resource and hides the icon; any other value is used as a
            // drawable resource id.
            if (constellationNum != -1) {
                constellationIV.setImageDrawable(ContextCompat.getDrawable(getContext(), constellationNum));
                constellationIV.setVisibility(View.VISIBLE);
            } else {
                constellationIV.setVisibility(View.GONE);
            }
        }

        // Each update replaces the listener, so a click opens the profile for the uid of the
        // current message.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ProfileNavigator.openProfile(getContext(), String.valueOf(msgContent.getUid()));
            }
        });
    }
}
