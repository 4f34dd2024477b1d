/*
 * Lets the user pick friends from the inherited friend list to start a discussion group. Selection
 * state is kept in step both ways between the list adapter and the SelectedMemberView strip. After
 * each change, updateCreateButton recomputes canCreate from the strip's member count. The create
 * button runs submitCreate, which builds a name, a member uid list and an avatar URL list, shows
 * loadingDialog and passes the URLs to ChatGroupAvatar.uploadGroupAvatar. With the returned URL,
 * createDiscussion2 sends the request and opens the new chat; every ending path dismisses the
 * dialog.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.NewDiscussion;
import com.ralrelio.xiaodupi.controller.im.venus.VenusCall;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.SelectedMemberView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickInvoker;
import kotlin.jvm.functions.Function1;
import unnamed.ChatGroupAvatar;
import unnamed.ImApiManager;
import unnamed.UrlRouter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingDialog;
import kotlin.jvm.internal.Ref.ObjectRef;
import unnamed.ToastHelper;
import kotlin.Unit;
import unnamed.UserInfoManager;

@Route(path = "/chs/CreateDiscussionActivity")
public class CreateDiscussionActivity extends FriendListActivity {

    /**
     * Lower bound read through getMinMemberCount; with 2, one selected friend leaves canCreate
     * false and two make it true.
     */
    public final int minMemberCount = 2;

    /**
     * Written only by updateCreateButton; submitCreate returns at once while it is false, so the
     * button stays clickable but does nothing.
     */
    public boolean canCreate;

    /**
     * Created in submitCreate and dismissed by whichever callback ends the flow: avatar upload
     * failure, discussion response or discussion failure.
     */
    public LoadingDialog loadingDialog;

    /**
     * Created in onCreate, so it is null before then, and each use here checks for null first.
     */
    public SelectedMemberView selectedMemberView;

    /**
     * Hooks of FriendListActivity: this screen answers false for friend editing and the three
     * entry options, and true for showAddButton and isCompactMode.
     */
    @Override
    public boolean canEditFriends() {
        return false;
    }

    @Override
    public boolean showDiscussionGroupEntry() {
        return false;
    }

    @Override
    public boolean showCreateDiscussionEntry() {
        return false;
    }

    @Override
    public boolean showFriendRequestEntry() {
        return false;
    }

    @Override
    public boolean showAddButton() {
        return true;
    }

    @Override
    public void openUserProfile(UserInfo userInfo, int i) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        if (getMAdapter().isPositionSelected(i)) {
            SelectedMemberView selectedMemberView = this.selectedMemberView;
            if (selectedMemberView != null) {
                selectedMemberView.addMember(userInfo);
            }
        } else {
            SelectedMemberView selectedMemberView2 = this.selectedMemberView;
            if (selectedMemberView2 != null) {
                selectedMemberView2.removeMember(userInfo);
            }
        }
        updateCreateButton();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.selectedMemberView = new SelectedMemberView(this, null, 0, 6, null);
        getMBinding().clHeader.addView(this.selectedMemberView);
        ViewGroup viewGroup = getMBinding().clHeader;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "mBinding.clHeader");
        // Without it the header, and the strip added to it, stays hidden.
        viewGroup.setVisibility(View.VISIBLE);
        // The button only forwards to submitCreate, which checks canCreate itself; when
        // ClickInvoker.onClick returns true the click is dropped.
        getMBinding().btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                CreateDiscussionActivity.this.submitCreate();
            }
        });
        // Sets the initial background from whatever the strip holds right after creation.
        updateCreateButton();


        SelectedMemberView selectedMemberView = this.selectedMemberView;
        if (selectedMemberView != null) {
            // Removing a member from the strip toggles the same user in the adapter so its row is
            // deselected too, then recomputes the button; invoke adapts the listener to Function1
            // and returns Unit.
            final class RemoveMemberListener extends Lambda implements Function1 {
                RemoveMemberListener() {
                    super(1);
                }

                public final void onMemberRemoved(UserInfo it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    CreateDiscussionActivity.this.getMAdapter().toggleSelectByUser(it);
                    refreshCreateState(CreateDiscussionActivity.this);
                }

                @Override
                public Object invoke(Object o) {
                    this.onMemberRemoved((UserInfo) o);
                    return Unit.INSTANCE;
                }
            }

            selectedMemberView.setRemoveListener(new RemoveMemberListener());
        }
    }

    /**
     * Static bridge used by the remove listener; it only calls updateCreateButton.
     */
    public static final void refreshCreateState(CreateDiscussionActivity activity) {
        activity.updateCreateButton();
    }

    public int getMinMemberCount() {
        return this.minMemberCount;
    }

    /**
     * A null strip, null list or empty list counts as empty; otherwise canCreate needs size >=
     * getMinMemberCount(). Example: 3 selected gives 3 >= 2, so canCreate is true and D9 is used;
     * 0 or 1 selected gives E9.
     */
    public final void updateCreateButton() {
        List<UserInfo> selectedMemberList;
        SelectedMemberView selectedMemberView = this.selectedMemberView;
        boolean empty;
        if (selectedMemberView != null) {
            selectedMemberList = selectedMemberView.getSelectedMemberList();
        } else {
            selectedMemberList = null;
        }
        if (selectedMemberList == null || selectedMemberList.isEmpty()) {
            empty = true;
        } else {
            empty = false;
        }

        this.canCreate = !empty && selectedMemberList.size() >= getMinMemberCount();
        getMBinding().btnCreate.setBackgroundResource(!this.canCreate ? R.drawable.E9 : R.drawable.D9);
    }

    @Override
    public boolean isCompactMode() {
        return true;
    }

    /**
     * Sends NewDiscussion.Req with the name, member uids and uploaded avatar URL. On success it
     * dismisses loadingDialog, shows R.string.r3 and opens the chat with type 1 and the new id, or
     * null when the response carries no discussion; on failure it dismisses the dialog and toasts
     * the server message.
     */
    public final void createDiscussion2(String name, List<String> memberIdList, String avatar) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(memberIdList, "memberIdList");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        NewDiscussion.Req req = new NewDiscussion.Req(name, memberIdList, avatar);
        ImApiManager.INSTANCE.getImService()
                .createDiscussion(req).showLoading(false)
                .responseListener(new VenusCall.OnResponseListener<DPDiscussion>() {
                    @Override
                    public void onResponse(DPDiscussion discussion) {
                        LoadingDialog loadingDialog = getLoadingDialog();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastHelper.INSTANCE.showMessage(CreateDiscussionActivity.this.getString(R.string.r3));
                        UrlRouter.openImChat(CreateDiscussionActivity.this, 1,
                                discussion != null ? discussion.getId() : null);
                    }
                }).failedListener(new VenusCall.onFailedListener() {
            @Override
            public final void onFailed(int code, String msg) {
                LoadingDialog loadingDialog = getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastHelper.INSTANCE.showMessage(msg);
            }
        }).request(this);
    }


    public final SelectedMemberView getSelectedMemberView() {
        return this.selectedMemberView;
    }

    public final LoadingDialog getLoadingDialog() {
        return this.loadingDialog;
    }

    public final void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * Precondition is canCreate, which means the strip is non-null with at least two members;
     * checkNotNull below throws otherwise.
     */
    public final void submitCreate() {
        if (!canCreate) {
            return;
        }
        SelectedMemberView it = selectedMemberView;
        Intrinsics.checkNotNull(it);

        Iterable members = it.getSelectedMemberList();
        // ObjectRef holders let the upload callback below read the finished member list and name.
        ObjectRef listMember = new ObjectRef<>();
        listMember.element = new ArrayList();
        // Own avatar goes first, then each member's in getSelectedMemberList order; the whole list
        // is handed to uploadGroupAvatar.
        List listAvatar = new ArrayList();
        final UserInfoManager userInfoManager = UserInfoManager.instance;
        final String myAvatar = userInfoManager.getAvatarUrl();
        // Throws when the own avatar URL is null, before any dialog is shown.
        Intrinsics.checkNotNull(myAvatar);
        listAvatar.add(myAvatar);

        // Discussion name: own nickname followed by the nicknames of the first two members
        ObjectRef nickName = new ObjectRef<>();
        // Starts as own nickname plus a separator. At count 0 the first nickname and another
        // separator are appended, at count 1 the second nickname, and later members add only uid
        // and avatar: selecting A, B, C gives me sep A sep B.
        nickName.element = Intrinsics.stringPlus(userInfoManager.getNickName(), "\u3001");
        int count = 0;
        for (Object element : members) {
            UserInfo member = (UserInfo) element;
            List memberUids = (List) listMember.element;
            String uid = member.uid;
            Intrinsics.checkNotNullExpressionValue(uid, "it.uid");
            memberUids.add(uid);
            String avatar = member.avatar;
            Intrinsics.checkNotNullExpressionValue(avatar, "it.avatar");
            listAvatar.add(avatar);
            if (count < 2) {
                String joinedName = (String) nickName.element + member.nickName;
                nickName.element = joinedName;
                if (count < 1) {
                    nickName.element = joinedName + "\u3001";
                }
            }
            count++;
        }

        // Shown before the upload starts; the two calls below make it close on back but not on a
        // touch outside.
        this.loadingDialog = LoadingDialog.show(this, "", "", true, true);

        if (loadingDialog != null) loadingDialog.setCanceledOnTouchOutside(false);

        ProgressDialog progressDialog = loadingDialog;
        if (progressDialog != null) progressDialog.setCancelable(true);


        // Upload failure only dismisses the dialog and shows no message; success chains into
        // createDiscussion2, which dismisses it when the request ends.
        ChatGroupAvatar.uploadGroupAvatar(this, 0, listAvatar, new ChatGroupAvatar.AvatarUploadCallback() {

            @Override
            public void onFailure() {
                LoadingDialog loadingDialog = getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onSuccess(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                createDiscussion2((String) nickName.element, (List) listMember.element, url);
            }
        });
    }
}
