/*
 * A view showing one red packet recipient: an avatar with the gold amount, highlighted with a
 * badge when the recipient matches bestUid. The layout comes from getLayoutId, which subclasses
 * override; until setData is called, the avatar shows the current user. A tap goes to the listener
 * if one is set, and otherwise opens the recipient's profile.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.PacketUser;

import unnamed.ProfileNavigator;
import unnamed.UserInfoManager;

public class PhotoRedEnvelopeItemView extends RelativeLayout {
    /**
     * Compared with the recipient's uid in setData to decide the highlight.
     */
    public String bestUid;
    public Context context;

    @BindView(6687)
    public ImageView ivBest;
    public OnClickAvatarListener onClickAvatarListener;
    public PacketUser packet;

    @BindView(7597)
    public RoundedAvatarView roundedAvatarView;

    public interface OnClickAvatarListener {
        void onClickAvatar();
    }

    /**
     * Called from the constructor through initView, so overrides must not depend on subclass
     * fields, which are not yet initialized.
     */
    public int getLayoutId() {
        return R.layout.n6;
    }

    public PhotoRedEnvelopeItemView(Context context) {
        this(context, null);
    }

    public PhotoRedEnvelopeItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PhotoRedEnvelopeItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        // Shows the current user's info until setData replaces it with the recipient's.
        this.roundedAvatarView.setUserInfo(UserInfoManager.instance.getUserInfo());
    }

    /**
     * A set listener takes priority. Without one, the profile opened is packet's uid, so setData
     * must have been called first.
     */
    @OnClick({7553})
    public void clickRlRoot() {
        OnClickAvatarListener onClickAvatarListener = this.onClickAvatarListener;
        if (onClickAvatarListener == null) {
            ProfileNavigator.openProfile(this.context, this.packet.getUid());
        } else {
            onClickAvatarListener.onClickAvatar();
        }
    }

    public void setBestUid(String uid) {
        this.bestUid = uid;
    }

    /**
     * setBestUid must come before setData for the highlight to show. Two null uids also count as a
     * match. INVISIBLE keeps the badge's space in the layout.
     */
    public void setData(PacketUser packetUser) {
        this.packet = packetUser;
        boolean equals = TextUtils.equals(this.bestUid, packetUser.getUid());
        // The gold is passed as text together with the best flag that drives the avatar's
        // highlight.
        this.roundedAvatarView.showRedPacket(String.valueOf(packetUser.getGold()), equals);
        this.roundedAvatarView.setUserInfo(packetUser.getUserInfo());
        this.ivBest.setVisibility(equals ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnClickAvatarListener(OnClickAvatarListener onClickAvatarListener) {
        this.onClickAvatarListener = onClickAvatarListener;
    }
}
