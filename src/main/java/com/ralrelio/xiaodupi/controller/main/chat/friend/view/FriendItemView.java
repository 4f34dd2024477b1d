/*
 * Shows one contact row. The constructor stores the context, inflates the row layout, binds nine
 * child views and shrinks the second subtitle on narrow screens. setData then hides the avatar and
 * writes the bean's display name, while userId and userInfo are only held here through their
 * setters.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.ContactBean;
import com.ralrelio.xiaodupi.view.widget.SwipeMenuLayout;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.DeviceUtils;

public class FriendItemView extends LinearLayout {

    @BindView(R.id.Gm)
    public RoundedAvatarView roundedAvatarView;

    @BindView(R.id.or)
    public VipNameView titleText;

    @BindView(R.id.Dq)
    public TextView subTitleSecond;

    public String userId;

    public UserInfo userInfo;


    @BindView(R.id.To)
    public View separateLine;
    @BindView(R.id.o0)
    public ScaleButton btn;
    @BindView(R.id.J3)
    public ImageView chartArrow;

    @BindView(R.id.Jq)
    public SwipeMenuLayout swipeLayout;
    @BindView(R.id.z2)
    public ImageButton btnDelete;
    @BindView(R.id.AD)
    public LinearLayout wrapLayout;

    public Context context;

    public FriendItemView(Context context) {
        this(context, null);
    }

    public FriendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This field must be set before initView, which passes it to DeviceUtils.getScreenWidth;
        // calling initView first would hand that method null.
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.a5, this, true);
        ButterKnife.bind(this);

        // smaller subtitle text on narrow screens
        if (DeviceUtils.getScreenWidth(context) < 700) {
            // Only the narrow case changes the size: a width of 640 gets 10dip text, while 720
            // keeps the size from the layout. The dip unit scales with screen density.
            subTitleSecond.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }
    }

    //设置数据
    public void setData(ContactBean bean) {

        // GONE rather than INVISIBLE, so the avatar takes no space in the row.
        roundedAvatarView.setVisibility(View.GONE);
        // Passes false in the place where FriendListItemView passes the user's isVip() result.
        titleText.setPlainName(false, bean.getDesplayName());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
