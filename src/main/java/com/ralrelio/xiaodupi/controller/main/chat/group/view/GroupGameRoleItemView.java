/*
 * Represents one game role entry. Construction inflates the layout and binds six child views.
 * setData switches the row into text-only mode: it hides the llContent container and shows the
 * role's name together with its count.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.ChatGameRole;

public class GroupGameRoleItemView extends RelativeLayout {

    @BindView(R.id.Hv)
    public TextView tvContent;
    @BindView(R.id.lg)
    public LinearLayout llContent;
    @BindView(R.id.Fm)
    public RoundedAvatarView roundedUser;
    @BindView(R.id.kf)
    public ImageView ivVip;
    @BindView(R.id.Vw)
    public TextView tvName;
    @BindView(R.id.Mx)
    public TextView tvRole;

    public GroupGameRoleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.m8, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The text is the role name followed by its count in parentheses; for example, name "A" with
     * num 3 gives "A(3)". GONE removes llContent from layout entirely, not just from sight. The
     * other bound views are left untouched.
     */
    public void setData(ChatGameRole gameRole) {
        llContent.setVisibility(GONE);
        tvContent.setVisibility(VISIBLE);
        tvContent.setText(gameRole.name + "(" + gameRole.num + ")");
    }
}
