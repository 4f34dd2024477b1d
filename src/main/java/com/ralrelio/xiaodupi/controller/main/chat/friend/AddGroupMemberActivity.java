/*
 * Reuses the discussion-creation screen to add friends to an existing discussion. Before the base
 * screen is built, the current members' uids are loaded into memberUids so onFriendModelBind can
 * make them unselectable. The create button runs addMembers, which gathers avatar URLs of current
 * and newly selected members, shows a loading dialog and passes the URLs to
 * ChatGroupAvatar.uploadGroupAvatar. On upload success the new uids and the returned URL go to
 * ImClient.addDiscussionMembers; when that succeeds, a GroupMemberChangeEvent is posted and the
 * screen finishes.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.SelectedMemberView;
import com.ralrelio.xiaodupi.model.event.GroupMemberChangeEvent;
import com.ralrelio.xiaodupi.model.friend.CFriendListModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import unnamed.ChatGroupAvatar;
import unnamed.LoadingDialog;
import unnamed.LoadCallback;
import unnamed.ImClient;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

public final class AddGroupMemberActivity extends CreateDiscussionActivity {
    public DPDiscussion discussion;
    public String discussionId;
    /**
     * Uids of members already in the discussion; only the keys matter and every value is 1, so it
     * works as an ordered set. Keys are strings to match getFriendUid.
     */
    public Map<String, Integer> memberUids = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These members are filled in before super.onCreate runs, so any onFriendModelBind call
        // made during it already sees them.
        discussionId = getIntent().getStringExtra("discussionId");
        // When no discussion is found, memberUids stays empty and every friend is selectable.
        discussion = ImClient.INSTANCE
                .getDiscussion(discussionId);
        if (discussion != null) {
            Iterable<DPDiscussionUser> dpDiscussionUsers = discussion.getMembers();
            if (dpDiscussionUsers != null) {
                for (DPDiscussionUser dpDiscussionUser : dpDiscussionUsers) {
                    memberUids.put(String.valueOf(dpDiscussionUser.getUid()), 1);
                }
            }
        }
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it replaces any listener the base screen gave the button.
        getMBinding().btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                addMembers();
            }
        });
    }

    @Override
    public int getMinMemberCount() {
        return 1;
    }

    public final void addMembers() {
        // uids gets only the newly selected members, while avatars gets the current members first
        // and then the new ones.
        List<String> uids = new ArrayList<>();
        ArrayList<String> avatars = new ArrayList<>();
        Iterable<DPDiscussionUser> currentMembers = discussion != null ? discussion.getMembers() : null;
        for (DPDiscussionUser dpDiscussionUser : currentMembers != null ? currentMembers : new ArrayList<DPDiscussionUser>()) {
            String uid = String.valueOf(dpDiscussionUser.getUid());
            UserInfoManager userInfoManager = UserInfoManager.instance;
            String avatar;
            // The signed-in user's avatar comes from the local profile; other members use their
            // friend record.
            if (TextUtils.equals(uid, userInfoManager.getUserId())) {
                UserInfo userInfo = userInfoManager.getUserInfo();
                avatar = userInfo.avatar;
            } else {
                DPFriend dpFriend = dpDiscussionUser.getFriend();
                // A member without a friend record is left out of the group avatar.
                if (dpFriend == null) {
                    continue;
                }
                avatar = dpFriend.getAvatarUrl();
            }
            avatars.add(avatar);
        }
        List<UserInfo> selectedMembers = null;
        SelectedMemberView selectedMemberView = getSelectedMemberView();
        if (selectedMemberView != null) {
            selectedMembers = selectedMemberView.getSelectedMemberList();
        }
        boolean noneSelected = true;
        if (selectedMembers != null && !selectedMembers.isEmpty()) {
            noneSelected = false;
        }
        // With nothing selected the method returns before any dialog or upload.
        if (noneSelected) {
            return;
        }

        for (UserInfo userInfo : selectedMembers) {
            uids.add(userInfo.uid);
            avatars.add(userInfo.avatar);
        }

        // The dialog ignores touches outside it but can be cancelled with back; it is stored
        // through setLoadingDialog so each callback can dismiss it.
        setLoadingDialog(LoadingDialog.show(this, "", "", true, true));
        LoadingDialog loadingDialog = getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        LoadingDialog loadingDialog2 = getLoadingDialog();
        if (loadingDialog2 != null) {
            loadingDialog2.setCancelable(true);
        }
        ChatGroupAvatar.uploadGroupAvatar(this, 0, avatars, new ChatGroupAvatar.AvatarUploadCallback() {
            @Override
            public void onFailure() {
                // On upload failure the dialog is closed with no message, and no members are
                // added.
                LoadingDialog loadingDialog = getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
            @Override
            public void onSuccess(String url) {
                // Members are added only after the avatar upload succeeds, using its returned URL.
                ImClient.INSTANCE.addDiscussionMembers(
                        discussionId,
                        uids,
                        url,
                        new LoadCallback() {
                            @Override
                            public void onFailed(int code, String message) {
                                LoadingDialog loadingDialog = getLoadingDialog();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                ToastHelper.INSTANCE.showMessage(message);
                            }

                            @Override
                            public void onSuccess() {
                                LoadingDialog loadingDialog = getLoadingDialog();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // Screens listening on the bus learn that membership changed
                                // before this one finishes.
                                EventBus.getDefault().post(new GroupMemberChangeEvent());
                                ToastHelper.INSTANCE.showMessage(getString(R.string.add_member_success));
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    public void onFriendModelBind(CFriendListModel friendModel) {
        // Existing members cannot be picked again; the check compares uid strings.
        friendModel.setCanSelected(!memberUids.containsKey(friendModel.getFriendUid()));
    }
}
