/*
 * Reuses the discussion-creation friend picker to add members to an existing discussion. onCreate
 * loads the discussion for the discussionId extra before the parent's setup runs. The friend list
 * from the parent comes back with current members marked not editable, and the confirm button
 * needs at least one selection. Submitting gathers the avatar URLs of old and new members and
 * hands them to GroupAvatarDialog. When the dialog returns a face value, the new uids and that
 * face go to ImClient, and success posts GroupMemberChangeEvent and closes the screen.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;
import com.ralrelio.xiaodupi.model.chat.IMFriend;
import com.ralrelio.xiaodupi.model.event.GroupMemberChangeEvent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import unnamed.GroupAvatarDialog;
import unnamed.LoadCallback;
import unnamed.ImClient;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

public class GroupAddMemberActivity extends CreateDiscussionGroupActivity {
    public String discussionId;
    public DPDiscussion discussion;

    @Override
    public void updateSelectedCount() {
        // The label is the R.string.X1 text followed by the number of selected friends.
        addMemberNum.setText(getString(R.string.X1) + selectedFriends.size());
    }

    @Override
    public List<IMFriend> loadFriends() {
        // The parent's list is marked in place and then returned.
        return markExistingMembers(super.loadFriends());
    }

    @Override
    public void showDefaultTitle() {
        titleIV.setImageDrawable(getResources().getDrawable(R.drawable.W6));
        addGroupMemberNoticeView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The discussion is set before super.onCreate, so any parent step that calls loadFriends
        // already finds it.
        discussionId = getIntent().getStringExtra("discussionId");
        discussion = ImClient.INSTANCE.getDiscussion(discussionId);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void rightBtnClick() {
        // With no selection, a toast is shown and nothing is sent.
        if (selectedFriends.size() == 0) {
            ToastHelper.INSTANCE.show(GroupAddMemberActivity.this, "请至少添加1个成员噢~");
        } else {
            submitMembers();
        }
    }

    public final void submitMembers() {
        final List<String> uids = new ArrayList<>();
        ArrayList<String> avatarUrls = new ArrayList<>();

        // Existing members come first in avatarUrls: the current user's own avatar from
        // UserInfoManager, and every other member's avatar from their friend record.
        for (DPDiscussionUser member : discussion.getMembers()) {
            avatarUrls.add(
                    TextUtils.equals(String.valueOf(member.getUid()), UserInfoManager.INSTANCE.getUserId())
                            ? UserInfoManager.INSTANCE.getUserInfo().avatar
                            : member.getFriend().getAvatarUrl()
            );
        }

        // Selected friends follow, each adding its uid and its avatar. Example: a group of 3 with
        // 2 friends picked gives 5 URLs and 2 uids.
        for (IMFriend imFriend : selectedFriends) {
            uids.add(imFriend.getFriend().getUid());
            avatarUrls.add(imFriend.getFriend().getAvatarUrl());
        }
        // Loading stays until the add request answers or the dialog is cancelled.
        showLoading();

        GroupAvatarDialog.show(this, 0, avatarUrls, new GroupAvatarDialog.Listener() {
            @Override
            public void onOwnerSelected(String face) {
                // The face value from the dialog is sent with the new uids.
                ImClient.INSTANCE.addDiscussionMembers(discussionId, uids, face, new LoadCallback() {
                    @Override
                    public void onSuccess() {
                        dismissLoading();
                        // Listeners for GroupMemberChangeEvent learn of the new members before
                        // this screen closes.
                        EventBus.getDefault().post(new GroupMemberChangeEvent());
                        ToastHelper.INSTANCE.show(GroupAddMemberActivity.this, getString(R.string.n));
                        finish();
                    }

                    @Override
                    public void onFailed(int errCode, String errInfo) {
                        dismissLoading();
                        ToastHelper.INSTANCE.show(GroupAddMemberActivity.this, errInfo);
                    }
                });
            }

            @Override
            public void onCancel() {
                // Cancelling sends nothing and only clears the loading indicator.
                dismissLoading();
            }
        });
    }

    /**
     * Checks every member against every picker item, so the cost grows as members times items.
     * Items are changed in place, and the same list is returned.
     */
    public final List<IMFriend> markExistingMembers(List<IMFriend> friends) {
        for (DPDiscussionUser member : discussion.getMembers()) {
            for (IMFriend friend : friends) {
                // Items of type StarTitle and FriendTitle are skipped, so only friend rows are
                // compared, by uid as a string.
                if (!friend.getType().equals("StarTitle")
                        && !friend.getType().equals("FriendTitle")
                        && friend.getFriend().getUid().equals(String.valueOf(member.getUid()))) {
                    friend.setItemStatus(IMFriend.ItemStatus.NOT_EDITABLE);
                }
            }
        }
        return friends;
    }
}
