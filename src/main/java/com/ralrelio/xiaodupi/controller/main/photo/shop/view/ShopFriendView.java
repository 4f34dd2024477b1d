/*
 * Shows a friend's avatar and opens that friend's shop when the avatar is tapped. setData must
 * come before any tap, because it stores two things: the friend record, whose storeId goes into
 * the shopId extra, and the context used to start OtherShopActivity.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.OtherShopActivity;
import com.ralrelio.xiaodupi.model.shop.ShopFriendInfo;

public class ShopFriendView extends RelativeLayout {

    @BindView(R.id.D)
    public RoundedAvatarView avatar;
    public ShopFriendInfo friendInfo;
    public Context context;

    public ShopFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Binding right after inflation makes avatar available and connects the tap to onViewClicked.
     */
    public final void initView() {
        inflate(getContext(), R.layout.W9, this);
        ButterKnife.bind(this);
    }

    public void setData(ShopFriendInfo info, Context context) {
        this.friendInfo = info;
        this.context = context;
        avatar.setUserInfo(info.userInfo);
    }

    @OnClick(R.id.D)
    public void onViewClicked() {
        // Uses the context stored by setData rather than the view's own getContext().
        Intent intent = new Intent(context, OtherShopActivity.class);
        intent.putExtra("shopId", friendInfo.storeId);
        context.startActivity(intent);
    }
}
