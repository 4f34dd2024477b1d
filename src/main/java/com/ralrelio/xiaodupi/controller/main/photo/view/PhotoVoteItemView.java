/*
 * Shows one voter's rounded avatar. The constructor inflates the layout and binds the avatar view,
 * and setData hands the voter's user info to that view.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.VoteUser;

public class PhotoVoteItemView extends RelativeLayout {
    public Context context;

    @BindView(R.id.Gm)
    public RoundedAvatarView roundedAvatarView;

    private int getLayoutId() {
        return R.layout.v6;
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
    }

    public void setData(VoteUser voteUser) {
        roundedAvatarView.setUserInfo(voteUser.getUserInfo());
    }

    public PhotoVoteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before initView, which reads this field to get the LayoutInflater; swapping
        // these two lines would throw a NullPointerException.
        this.context = context;
        initView();
    }
}
