/*
 * A row in a share list that shows either a header title or a conversation entry. The constructor
 * inflates share_friend_list_item into the row and binds its fields, so setData works right after
 * construction. The two setData overloads switch between title mode and conversation mode, and
 * each hides the other mode's widgets. The conversation overload also records targetId from the
 * conversation.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.IConversationTarget;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class ShareFriendListItemView extends RelativeLayout {

    @BindView(R.id.rounded_avatar_view)
    public RoundedAvatarView roundedAvatarView;

    @BindView(R.id.tv_user_name)
    public VipNameView tvUserName;

    @BindView(R.id.tv_top_title)
    public XDPTextView tvTopTitle;

    @BindView(R.id.content_layout)
    public ConstraintLayout contentLayout;

    /**
     * Kept from the constructor so initView can reach the layout inflater.
     */
    public Context context;
    /**
     * Set only by the conversation overload of setData; showing a title leaves the previous value
     * in place.
     */
    public String targetId;

    public ShareFriendListItemView(Context context) {
        this(context, null);
    }

    public ShareFriendListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareFriendListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated children to this RelativeLayout itself, not to a
        // separate root.
        layoutInflater.inflate(R.layout.share_friend_list_item, this, true);

        // Binding must come after inflation, because the required views only exist once the layout
        // is added.
        ButterKnife.bind(this);
    }

    /**
     * dpConversation must be non-null. targetId is stored even when the target is null. A null
     * target hides the name and avatar, so no earlier data stays on show.
     */
    public void setData(DPConversation dpConversation) {
        this.targetId = dpConversation.getTargetId();

        IConversationTarget target = dpConversation.getTarget();
        tvUserName.setVisibility(target != null ? VISIBLE : INVISIBLE);
        roundedAvatarView.setVisibility(target != null ? VISIBLE : INVISIBLE);
        if (target != null) {
            // Friends get their name from user info; any other target uses its VIP level and
            // conversation name.
            if (target instanceof DPFriend) {
                DPFriend dpFriend = (DPFriend) target;
                tvUserName.setUserName(dpFriend.getUserInfo());
            } else {
                tvUserName.setPlainName(target.getVipLevel(), target.getConvName());
            }

            // The avatar is drawn from the target's border, image and VIP level.
            roundedAvatarView.loadAvatars(target.getConvAvatarBorder(), target.getConvImage(), target.getVipLevel(), "");
        }
        // Both overloads set both visibilities, so a reused row that switches mode never shows
        // leftovers from the other mode.
        contentLayout.setVisibility(VISIBLE);
        tvTopTitle.setVisibility(GONE);
    }

    public void setData(String topTitle) {
        tvTopTitle.setText(topTitle);
        tvTopTitle.setVisibility(VISIBLE);
        // The conversation content is hidden here, and the name and avatar views keep whatever
        // they last held.
        contentLayout.setVisibility(GONE);
    }
}
