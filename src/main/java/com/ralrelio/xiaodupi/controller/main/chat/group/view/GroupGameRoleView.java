/*
 * Container view that inflates its layout on construction and binds an avatar, a VIP icon, five
 * text labels and a NoScrollGridView. It holds no state or logic beyond those bound fields, so any
 * code that shows data writes to them directly after construction.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.NoScrollGridView;

public class GroupGameRoleView extends RelativeLayout {

    @BindView(R.id.Fm)
    public RoundedAvatarView roundedUser;
    @BindView(R.id.kf)
    public ImageView ivVip;
    @BindView(R.id.Vw)
    public TextView tvName;
    @BindView(R.id.ry)
    public TextView tvTitle;
    @BindView(R.id.my)
    public TextView tvTip;
    @BindView(R.id.nx)
    public TextView tvPlayerNumber;
    @BindView(R.id.Lw)
    public TextView tvMineRole;
    @BindView(R.id.y9)
    public NoScrollGridView gridView;

    public GroupGameRoleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Uses the Context passed in rather than getContext(). Both refer to the same object here,
     * because the constructor hands that Context to super before calling this method.
     */
    public final void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.l8, this, true);
        ButterKnife.bind(this);
    }
}
