/*
 * Right-hand feedback text bubble with layout n5 and background E5 on its text view. It also holds
 * an avatar view bound from the layout.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.FriendChatItem;

public class FeedBackChatRightView extends FeedBackChatBaseView {

    /**
     * Hides the base class's field of the same name. setData here styles this field while the base
     * setData fills the inherited one; the binder points both at view C6.
     */
    @BindView(6264)
    public TextView textView;
    @BindView(5822)
    public RoundedAvatarView avatarView;

    public FeedBackChatRightView(Context context) {
        this(context, null);
    }

    public FeedBackChatRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedBackChatRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResId() {
        return R.layout.n5;
    }

    @Override
    public void setData(FriendChatItem item) {
        super.setData(item);
        textView.setBackgroundResource(R.drawable.E5);
    }
}
