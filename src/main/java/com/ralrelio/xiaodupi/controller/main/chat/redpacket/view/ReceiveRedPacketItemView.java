/*
 * Renders one row in a list of red packet receipts: avatar, name, gold amount, receive time and a
 * lucky badge. Tapping the row opens the receiver's profile. Every constructor funnels into
 * initView, which inflates the row layout and binds the view fields. setData then fills those
 * fields and keeps the record, so the click handler can read the receiver's uid later.
 */
package com.ralrelio.xiaodupi.controller.main.chat.redpacket.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.RedPacketReceiveData;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.DateFormatter;
import unnamed.ProfileNavigator;

public class ReceiveRedPacketItemView extends RelativeLayout {

    @BindView(R.id.iv_avatar)
    public RoundedAvatarView ivAvatar;
    @BindView(R.id.tv_user_name)
    public VipNameView tvUserName;
    @BindView(R.id.tv_receive_gold)
    public XDPTextView tvReceiveGold;
    @BindView(R.id.tv_receive_date)
    public XDPTextView tvReceiveDate;
    @BindView(R.id.tv_lucky)
    public XDPTextView tvLucky;

    /**
     * Last record passed to setData, possibly null. clickItemView reads it, so a tap always acts
     * on the most recently bound data.
     */
    public RedPacketReceiveData redPacketData;

    public ReceiveRedPacketItemView(Context context) {
        this(context, null);
    }

    public ReceiveRedPacketItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReceiveRedPacketItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true so the layout's children become children of this view.
     * Binding must come after that, because ButterKnife looks the ids up among those children.
     */
    public final void initView(Context context) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_receive_red_packet_item, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.item_view)
    public void clickItemView(){
        if (redPacketData != null
                && redPacketData.getUserInfo() != null) {
            ProfileNavigator.openProfile(getContext(), redPacketData.getUserInfo().getUid());
        }
    }

    /**
     * A null record is still stored, which disables clicks, but the views keep whatever they
     * showed before.
     */
    public void setData(RedPacketReceiveData redPacketData) {
        this.redPacketData = redPacketData;
        if (redPacketData != null && redPacketData.getUserInfo() != null) {
            UserInfo userInfo = redPacketData.getUserInfo();
            ivAvatar.setUserInfo(userInfo);
            tvUserName.setUserName(userInfo);
        }

        if (redPacketData != null) {
            tvReceiveGold.setText(String.format("%s" + getContext().getString(R.string.red_packet_gold_unit), redPacketData.getReceiveGold()));
            tvReceiveDate.setText(DateFormatter.formatDate(DateFormatter.parseDate(redPacketData.getCreateDatetime(), true, true)));
            // Only the exact string "1" shows the badge. Null or any other value hides it with
            // INVISIBLE, which keeps its space in the layout.
            tvLucky.setVisibility(TextUtils.equals(redPacketData.getIsLucky(), "1") ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
