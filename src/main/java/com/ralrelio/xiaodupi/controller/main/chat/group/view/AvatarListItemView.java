/*
 * Shows one friend's avatar. Construction inflates a layout into this view and binds
 * roundedAvatarView through ButterKnife. After that, setData passes the friend's avatar border,
 * URL and VIP level to the avatar widget.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.IMFriend;

public class AvatarListItemView extends RelativeLayout {

    @BindView(R.id.Gm)
    public RoundedAvatarView roundedAvatarView;

    public AvatarListItemView(Context context) {
        this(context, null);
    }

    public AvatarListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the avatar view among
     * the children just attached and throws if it is absent.
     */
    public final void initView() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.f7, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Requires a bound view and a friend whose getFriend() is non-null. The last argument to
     * loadAvatars is always an empty string.
     */
    public void setData(IMFriend friend) {
        roundedAvatarView.loadAvatars(friend.getFriend().getAvatarBorder(), friend.getFriend().getAvatarUrl(), friend.getFriend().getVipLevel(), "");
    }

}
