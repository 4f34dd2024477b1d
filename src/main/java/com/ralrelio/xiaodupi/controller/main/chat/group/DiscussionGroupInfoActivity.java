/*
 * Shows a discussion group's detail screen: the name, the current user's nickname in the group,
 * the member count, a four-column member grid and a do-not-disturb switch. From here the user can
 * rename the group, change their nickname, add or remove members, or quit. onCreate reads the
 * discussionId extra, and loadDiscussionInfo fills every view from ImClient's cached discussion,
 * closing the screen when none is found. EventBus events keep the screen current while it lives:
 * member profile updates refresh the grid, discussion updates rebuild the header and adapter, and
 * deleting the conversation closes it. Quitting first uploads a new group avatar built from the
 * other members, then sends the quit request to ImClient.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.main.chat.friend.AddGroupMemberActivity;
import com.ralrelio.xiaodupi.model.event.im.DeleteConversationEvent;
import com.ralrelio.xiaodupi.model.event.im.DiscussionUpdateEvent;
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent;
import com.ralrelio.xiaodupi.view.XdpAutoTextView;
import com.ralrelio.xiaodupi.view.widget.switchbutton.SwitchButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppBaseActivity;
import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import unnamed.ChatGroupAvatar;
import unnamed.ImClient;
import unnamed.ShareDialogs;
import unnamed.NameFormatter;
import unnamed.ProfileNavigator;
import unnamed.LoadCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

@Route(path = "/chs/DiscussionDetailActivity")
public class DiscussionGroupInfoActivity extends AppBaseActivity {
    @BindView(8248)
    public XdpAutoTextView nameTV;

    @BindView(8304)
    public TextView myGroupNicknameTV;

    @BindView(8292)
    public TextView memberNumTV;

    @BindView(7663)
    public RecyclerView groupMemberRV;

    @BindView(7910)
    public SwitchButton switchButton;

    /**
     * Replaced, not updated, whenever members is replaced, because MemberAdapter fixes its cell
     * positions when it is built.
     */
    public MemberAdapter memberAdapter;

    // data
    public boolean isOwner;
    /**
     * Key for every ImClient lookup and for matching incoming events; it comes from the
     * "discussionId" intent extra.
     */
    public String discussionId;
    public DPDiscussion discussion;
    public UserInfo myInfo;


    /**
     * Starts as an empty list and is replaced by discussion.getMembers() on load and on each
     * matching DiscussionUpdateEvent.
     */
    public List<DPDiscussionUser> members = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView runs before super.onCreate, so the layout is already in place when the
        // base activity's onCreate runs.
        setContentView(R.layout.activity_discussion_detail);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; EventBus delivers to the
        // onEventMainThread methods below on the main thread.
        EventBus.getDefault().register(this);
        setTitleBar(findViewById(R.id.bq));

        discussionId = getIntent().getStringExtra("discussionId");
        // discussionId must be read first, because loadDiscussionInfo looks the discussion up by
        // it.
        loadDiscussionInfo();
        findViewById(R.id.y0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickInvoker.onClick reports true, the click is ignored and loading stays
                // visible.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                dismissLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes the screen only when the deleted conversation is this discussion; a null target or
     * another id is ignored.
     */
    public void onEventMainThread(DeleteConversationEvent event) {
        if (event.targetId != null && event.targetId.equals(discussionId)) {
            finish();
        }
    }

    /**
     * Puts the updated friend record into each member whose friend uid matches, then redraws the
     * grid once if anything changed. Members without a friend record never match. Example: two
     * updated friends, one of them in the group, give one replacement and one notifyDataSetChanged
     * call.
     */
    public void onEventMainThread(IMUserInfoUpdateEvent event) {
        if (event.dpFriends != null && event.dpFriends.size() > 0) {
            boolean isUpdate = false;
            for (DPFriend f: event.dpFriends) {
                for (DPDiscussionUser dpDiscussionUser: members) {
                    if (dpDiscussionUser.getFriend() != null && f.getUid().equals(dpDiscussionUser.getFriend().getUid())) {
                        // 更新群成员信息
                        dpDiscussionUser.setFriend(f);
                        isUpdate = true;
                    }
                }
            }
            if (isUpdate) {
                // 更新群成员头像
                memberAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reloads the discussion from ImClient instead of using the event's object, then rewrites the
     * header texts and the member list.
     */
    public void onEventMainThread(DiscussionUpdateEvent event) {
        if (event.dpDiscussion != null && event.dpDiscussion.getId().equals(discussionId)) {
            discussion = ImClient.INSTANCE.getDiscussion(discussionId);
            if (discussion != null) {
                nameTV.setText(discussion.getName());
                myGroupNicknameTV.setText(NameFormatter.getGroupNickname(discussion, myInfo.getUid(), myInfo.getNickName()));
                memberNumTV.setText(discussion.getMembers().size() + getString(R.string.u2));
                members = discussion.getMembers();
            }
            // A new adapter is needed because MemberAdapter fixes memberCount and the add and
            // delete positions in its constructor. isOwner is not recomputed here, so the
            // owner-only cell follows the value set in loadDiscussionInfo.
            memberAdapter = new MemberAdapter();
            groupMemberRV.setAdapter(memberAdapter);
        }
    }

    /**
     * Fills the screen from the cached discussion; when there is no discussion for discussionId,
     * the activity finishes at once.
     */
    public final void loadDiscussionInfo() {
        discussion = ImClient.INSTANCE.getDiscussion(discussionId);

        if (discussion != null) {
            myInfo = UserInfoManager.INSTANCE.getUserInfo();
            if (discussion.getMembers() != null && discussion.getMembers().size() > 0) {
                // The first entry of the member list counts as the owner; its uid is compared as a
                // string with the current user's uid.
                isOwner = String.valueOf(discussion.getMembers().get(0).getUid()).equals(myInfo.getUid());
            }
            nameTV.setText(discussion.getName());

            myGroupNicknameTV.setText(NameFormatter.getGroupNickname(discussion, myInfo.getUid(), myInfo.getNickName()));
            // The label is the member count followed by the R.string.u2 text; for example, 5
            // members give "5" plus that suffix.
            memberNumTV.setText(discussion.getMembers().size() + getString(R.string.u2));

            members = discussion.getMembers();
            // Four cells per row; MemberAdapter adds the action and blank cells after the members.
            groupMemberRV.setLayoutManager(new GridLayoutManager(this, 4));
            memberAdapter = new MemberAdapter();
            groupMemberRV.setAdapter(memberAdapter);
            groupMemberRV.setNestedScrollingEnabled(false);

            // The initial state is set before the listener is attached, so it sends no request to
            // the server.
            switchButton.setChecked(discussion.getIsNotDisturb());
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                    // Kept so the failure path can detach this listener while it reverts the
                    // switch, and then attach it again.
                    final CompoundButton.OnCheckedChangeListener self = this;
                    ImClient.INSTANCE.setDiscussionNotDisturb(discussion.getId(), isChecked, new LoadCallback() {
                        @Override
                        public void onSuccess() {
                            // The local flag changes only after the server confirms. On failure
                            // the switch is set back while discussion keeps its old value.
                            discussion.setIsNotDisturb(isChecked);
                        }

                        @Override
                        public void onFailed(int errCode, String errInfo) {
                            // IM answers arrive off the main thread.
                            runOnUiThread(() -> {
                                // If the listener stayed attached, setChecked(!isChecked) would
                                // fire onCheckedChanged and send a second request for the old
                                // value.
                                switchButton.setOnCheckedChangeListener(null);
                                switchButton.setChecked(!isChecked);
                                switchButton.setOnCheckedChangeListener(self);
                            });
                        }
                    });
                }
            });
        } else {
            finish();
        }
    }

    @OnClick(6031)
    public void quitBtnClick() {
        // Confirming runs quitGroup; the cancel action does nothing.
        ShareDialogs.showConfirmDialog(
                this,
                getString(R.string.G6),
                () -> quitGroup(),
                () -> {
                }
        );
    }


    private void quitGroup() {
        // The toast below shows as soon as the upload starts, before the upload or the quit
        // request has answered.
        transferAndQuit();
        ToastHelper.INSTANCE.showShort(getString(R.string.H6));
    }

    public final void transferAndQuit() {
        // The loading indicator stays until QuitCallback runs or the avatar upload fails.
        showLoading();
        ArrayList<String> avatarUrls = new ArrayList<>();
        // Collects avatars of every member except the current user for the new group avatar.
        // Members without a friend record are skipped.
        for (DPDiscussionUser member : members) {
            // The current user is found by comparing each member's uid, as a string, with
            // UserInfoManager's user id. Example: members A (self), B with a friend record and C
            // without one give a single URL, B's.
            if (!TextUtils.equals(String.valueOf(member.getUid()), UserInfoManager.INSTANCE.getUserId())
                    && member.getFriend() != null) {
                avatarUrls.add(member.getFriend().getAvatarUrl());
            }
        }

        ChatGroupAvatar.uploadGroupAvatar(this, 0, avatarUrls, new ChatGroupAvatar.AvatarUploadCallback() {
            @Override
            public void onSuccess(String avatarUrl) {
                // The group avatar composed from the remaining members goes with the quit. The
                // callback then finishes this activity with RESULT_OK on success.
                ImClient.INSTANCE.quitDiscussion(discussionId, avatarUrl, new QuitCallback(DiscussionGroupInfoActivity.this));
            }

            @Override
            public void onFailure() {
                // A failed upload only removes the loading indicator, and no quit request is
                // made.
                dismissLoading();
            }
        });
    }

    /**
     * Holds the activity weakly so a pending quit request does not keep a closed screen alive; if
     * the activity is gone, the answer is dropped.
     */
    public static class QuitCallback implements LoadCallback {
        public final WeakReference<DiscussionGroupInfoActivity> activityRef;
        public QuitCallback(DiscussionGroupInfoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess() {
            DiscussionGroupInfoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.dismissLoading();
            // Reports RESULT_OK to an activity that started this one for a result.
            activity.setResult(RESULT_OK);
            activity.finish();
        }

        @Override
        public void onFailed(int errCode, String errInfo) {
            DiscussionGroupInfoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.dismissLoading();
            // The server's error text is shown as is, and the screen stays open.
            ToastHelper.INSTANCE.show(activity, errInfo);
        }
    }


    @OnClick(7512)
    public void groupNameClick() {

        // Only the owner, as set in loadDiscussionInfo, may open the rename screen; everyone else
        // sees the R.string.a0 message.
        if (isOwner) {
            Intent intent = new Intent(this, GroupNameChangeActivity.class);
            intent.putExtra("discussionId", discussion.getId());
            intent.putExtra("discussionName", discussion.getName());
            startActivity(intent);
        }else{
            ToastHelper.INSTANCE.show(this, getString(R.string.a0));
        }
    }


    @OnClick(7539)
    public void myGroupNickNameClick() {
        // Passes the same nickname text the header shows, built by NameFormatter from the
        // discussion and the current user.
        Intent intent = new Intent(this, SetMyNicknameInDiscussionActivity.class);
        intent.putExtra("discussionId", discussion.getId());
        intent.putExtra(
                "currentMyNickname",
                NameFormatter.getGroupNickname(discussion, myInfo.getUid(), myInfo.getNickName())
        );
        startActivity(intent);
    }

    /**
     * Lays out n member cells, then an add cell at position n, then a delete cell at n+1 for the
     * owner only, then blank cells up to getItemCount. All positions come from members.size() at
     * construction, so a changed member list needs a new adapter.
     */
    public class MemberAdapter extends RecyclerView.Adapter {

        public int deleteMemberPosition ;
        public int bottomPosition ;

        public int memberCount ;

        /**
         * Example: an owner with 3 members gets memberCount 3, delete at 4 and bottomPosition 5. A
         * non-owner gets delete at -1, which no position matches, and bottomPosition 4.
         */
        public MemberAdapter() {
            memberCount = members.size();
            if (isOwner) {
                // 显示删除成员按钮
                deleteMemberPosition = members.size() + 1;
                bottomPosition = members.size() + 2;
            } else {
                // 隐藏删除成员按钮
                deleteMemberPosition = -1;
                bottomPosition = members.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Every position after the last member, including the add, delete and blank cells,
            // uses view type 1 and the q8 layout; members use the default type and the p8 layout.
            if (position > members.size() - 1) {
                // 尾部
                return 1;
            }
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // There are always four blank cells after the members and action cells. With 3 members
            // the owner gets 9 items (3 members, add, delete, 4 blanks) and others get 8 (3
            // members, add, 4 blanks).
            return isOwner ? members.size() + 6 : members.size() + 5;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new MemberViewHolder(LayoutInflater.from(DiscussionGroupInfoActivity.this).inflate(R.layout.q8, parent, false));
            } else {
                return new MemberViewHolder(LayoutInflater.from(DiscussionGroupInfoActivity.this).inflate(R.layout.p8, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View.OnClickListener onClickListener;
            // The add cell comes right after the last member and opens AddGroupMemberActivity for
            // this discussion.
            if (position == memberCount) {
                ImageView iconIV = holder.itemView.findViewById(R.id.ae);
                iconIV.setImageDrawable(getResources().getDrawable(R.drawable.V6));
                iconIV.setVisibility(View.VISIBLE);
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickInvoker.onClick(v)) {
                            return;
                        }
                        Intent intent = new Intent(DiscussionGroupInfoActivity.this, AddGroupMemberActivity.class);
                        intent.putExtra("discussionId", discussionId);
                        startActivity(intent);
                    }
                };
            } else if (position == deleteMemberPosition) {
                // Reached only for the owner, since deleteMemberPosition is -1 for everyone else.
                ImageView iconIV = holder.itemView.findViewById(R.id.ae);
                iconIV.setVisibility(View.VISIBLE);
                iconIV.setImageDrawable(getResources().getDrawable(R.drawable.U6));
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickInvoker.onClick(v)) {
                            return;
                        }
                        Intent intent = new Intent(DiscussionGroupInfoActivity.this, GroupDeleteMemberActivity.class);
                        intent.putExtra("discussionId", discussionId);
                        startActivity(intent);
                    }
                };
            } else if (position < bottomPosition) {
                // Only member positions reach here: positions n and n+1 are taken by the checks
                // above, and bottomPosition is one past the last action cell.
                final DPFriend friend = members.get(position).getFriend();
                boolean isMySelf = String.valueOf(members.get(position).getUid()).equals(myInfo.getUid());
                RoundedAvatarView avatarIV = holder.itemView.findViewById(R.id.Gm);
                avatarIV.setVisibility(View.VISIBLE);
                // The avatar is resized in code to the R.dimen.u0 size and centred horizontally in
                // its cell.
                int headSize = (int) getResources().getDimension(R.dimen.u0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(headSize, headSize);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                avatarIV.setLayoutParams(params);
                avatarIV.setHeadBgWidth(headSize);
                TextView nameTV = holder.itemView.findViewById(R.id.wy);
                if (isMySelf) {
                    avatarIV.setUserInfo(myInfo);
                    nameTV.setText(NameFormatter.firstNonEmpty("", members.get(position).getNickname(), myInfo.getNickName()));
                    nameTV.setTextColor(Color.parseColor(myInfo.isVip() ? "#FF5C39" : "#9A95B3"));
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickInvoker.onClick(v)) {
                                return;
                            }
                            ProfileNavigator.openProfile(DiscussionGroupInfoActivity.this, myInfo.getUid());
                        }
                    };
                } else {
                    if (friend == null) {
                        // A member with no friend record shows no avatar, only the group nickname,
                        // and gets no click listener.
                        avatarIV.setVisibility(View.INVISIBLE);
                        nameTV.setText(members.get(position).getNickname());
                        holder.itemView.setOnClickListener(null);
                        return;
                    }
                    // Other members' avatars come from their friend record: its border, its
                    // teenager avatar URL and its VIP level.
                    avatarIV.loadAvatars(friend.getAvatarBorder(), friend.getTeenagerAvatarUrl(), friend.getVipLevel(), "");
                    // The label candidates go to NameFormatter.firstNonEmpty in this order: the
                    // friend's remark, the member's group nickname, then the friend's own
                    // nickname.
                    nameTV.setText( NameFormatter.firstNonEmpty(friend.getRemark(), members.get(position).getNickname(), friend.getNickname()));
                    nameTV.setTextColor(Color.parseColor(friend.getVipLevel() ? "#fc9594" : "#90c1eb"));
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickInvoker.onClick(v)) {
                                return;
                            }
                            ProfileNavigator.openProfile(DiscussionGroupInfoActivity.this, friend.getUid());
                        }
                    };
                }
            } else {
                // Blank trailing cells hide the icon and return without setting a click listener.
                ImageView iconIV = holder.itemView.findViewById(R.id.ae);
                iconIV.setVisibility(View.GONE);
                return;
            }

            // Shared end point for the add, delete and member branches, each of which sets
            // onClickListener.
            holder.itemView.setOnClickListener(onClickListener);
        }

        public class MemberViewHolder extends RecyclerView.ViewHolder {
            public MemberViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
