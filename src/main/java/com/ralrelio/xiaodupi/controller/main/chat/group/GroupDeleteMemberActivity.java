/*
 * Lets the user pick members of one discussion and remove them from it. onCreate reads the
 * discussion id from the intent and loads the discussion. It then builds the member list, where
 * tapping a row toggles it between NORMAL and CHECKED and records it in selectedMembers. Typing in
 * the search field swaps in a fresh adapter over the matching members. Both adapters hold the same
 * IMGroupMember objects, so checks survive switching between them. The delete button asks for
 * confirmation, uploads a group avatar built from the members who stay, then asks ImClient to
 * remove the chosen uids and closes the screen on success.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.model.chat.IMGroupMember;
import com.ralrelio.xiaodupi.model.event.GroupMemberChangeEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppBaseActivity;
import unnamed.ClickInvoker;
import unnamed.LoadCallback;
import unnamed.ChatGroupAvatar;
import de.greenrobot.event.EventBus;
import unnamed.DiscussionUserConverter;
import unnamed.GroupMemberItemView;
import unnamed.ImClient;
import unnamed.NameFormatter;
import unnamed.ProfileNavigator;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import kotlin.Unit;

public class GroupDeleteMemberActivity extends AppBaseActivity {

    @BindView(5917)
    public ScaleButton btnDelete;
    public DPDiscussion discussion;
    /**
     * Read from the intent extra "discussionId" and used both to load the discussion and to
     * address the removal request.
     */
    public String discussionId;
    @BindView(7660)
    public RecyclerView friendListRV;
    public UserInfo currentUser;
    @BindView(8316)
    public TextView noSearchDataTV;
    public GroupMemberAdapter allMembersAdapter;
    /**
     * Rebuilt on every non-empty query that has results, so it only ever covers the latest query.
     */
    public GroupMemberAdapter searchAdapter;
    @BindView(6381)
    public EditText searchET;
    @BindView(6958)
    public LinearLayout searchMarkLL;
    /**
     * Members shown in the full list: the discussion's members converted to IMGroupMember, with
     * the first entry dropped. It is also the source for searches and for the avatar of the
     * members who remain.
     */
    public List<IMGroupMember> members = new ArrayList();
    /**
     * Members checked by the user, in tap order. A member is added only on its NORMAL to CHECKED
     * step and removed on the reverse, so it never appears twice.
     */
    public List<IMGroupMember> selectedMembers = new ArrayList();

    /**
     * Binds each IMGroupMember to a GroupMemberItemView. The list it is given is held by
     * reference, so the full-list adapter reads members directly.
     */
    public class GroupMemberAdapter extends RecyclerView.Adapter {
        public List<IMGroupMember> items = new ArrayList();

        public GroupMemberAdapter(List<IMGroupMember> list) {
            this.items = list;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MemberViewHolder(new GroupMemberItemView(GroupDeleteMemberActivity.this));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            final IMGroupMember member = this.items.get(i);
            // The current user's own row shows their profile and cannot be selected
            boolean equals = String.valueOf(this.items.get(i).dpDiscussionUser.getUid()).equals(GroupDeleteMemberActivity.this.currentUser.getUid());
            GroupMemberItemView groupMemberItemView = (GroupMemberItemView) holder.itemView;
            if (equals) {
                groupMemberItemView.setData(GroupDeleteMemberActivity.this.currentUser);
                // Recycled views may still carry a toggle listener from an earlier row, so it is
                // cleared here to keep the user's own row unselectable.
                groupMemberItemView.setOnClickListener(null);
            } else {
                groupMemberItemView.setData(member);
                groupMemberItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ClickInvoker.onClick(view)) {
                            IMGroupMember clicked = member;
                            if (clicked.itemStatus == IMGroupMember.ItemStatus.CHECKED) {
                                clicked.itemStatus = IMGroupMember.ItemStatus.NORMAL;
                                GroupDeleteMemberActivity.this.selectedMembers.remove(member);
                            } else if (clicked.itemStatus == IMGroupMember.ItemStatus.NORMAL) {
                                clicked.itemStatus = IMGroupMember.ItemStatus.CHECKED;
                                GroupDeleteMemberActivity.this.selectedMembers.add(member);
                            }
                            // Rebinds every row so the changed check state is drawn.
                            GroupMemberAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
            }
            // The avatar opens the member's profile on every row, including the user's own, using
            // the position captured when the row was bound.
            groupMemberItemView.roundedAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickInvoker.onClick(view)) {
                        String uid = GroupMemberAdapter.this.items.get(i).dpDiscussionUser.getFriend().getUid();
                        ProfileNavigator.openProfile(GroupDeleteMemberActivity.this, uid);
                    }
                }
            });
        }

        public class MemberViewHolder extends RecyclerView.ViewHolder {
            public MemberViewHolder(View view) {
                super(view);
            }
        }
    }

    public final void initFriendList() {
        this.currentUser = UserInfoManager.instance.getUserInfo();
        // Needs discussion to have been loaded by onCreate before this runs.
        this.members = DiscussionUserConverter.toGroupMembers(this.discussion.getMembers());
        // The first converted member is dropped, so it is never listed, searchable or selectable.
        this.members.remove(0);
        this.friendListRV.setLayoutManager(new LinearLayoutManager(this));
        this.allMembersAdapter = new GroupMemberAdapter(this.members);
        this.friendListRV.setAdapter(this.allMembersAdapter);
        this.friendListRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hide the keyboard while the list is being scrolled
                if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
                    return false;
                }
                ((InputMethodManager) GroupDeleteMemberActivity.this.getSystemService("input_method")).hideSoftInputFromWindow(GroupDeleteMemberActivity.this.friendListRV.getWindowToken(), 0);
                // Returning false leaves the event to the RecyclerView, so scrolling still works.
                return false;
            }
        });
    }

    public final void initListeners() {
        // The title bar's back view routes to onBackClick.
        findViewById(R.id.y0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickInvoker.onClick(view)) {
                    GroupDeleteMemberActivity.this.onBackClick();
                }
            }
        });
        this.searchET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The search hint is hidden while the field has focus.
                GroupDeleteMemberActivity.this.searchMarkLL.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });
        this.searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clearing the query restores the full list and hides the no-results label.
                if (charSequence.length() == 0) {
                    GroupDeleteMemberActivity activity = GroupDeleteMemberActivity.this;
                    activity.friendListRV.setAdapter(activity.allMembersAdapter);
                    GroupDeleteMemberActivity.this.noSearchDataTV.setVisibility(View.GONE);
                    return;
                }
                List<IMGroupMember> results = GroupDeleteMemberActivity.this.searchMembers(charSequence.toString());
                // With no match only the label is shown; the adapter already attached stays in
                // place.
                if (results.size() == 0) {
                    GroupDeleteMemberActivity.this.noSearchDataTV.setVisibility(View.VISIBLE);
                    return;
                }
                GroupDeleteMemberActivity.this.noSearchDataTV.setVisibility(View.GONE);
                GroupDeleteMemberActivity.this.searchAdapter = new GroupMemberAdapter(results);
                GroupDeleteMemberActivity.this.friendListRV.setAdapter(GroupDeleteMemberActivity.this.searchAdapter);
            }
        });
    }

    /**
     * Returns members whose remark, discussion nickname, profile nickname or decimal uid contains
     * the query as a case-sensitive substring. Members without a discussion user or friend record
     * are skipped, as are those for whom NameFormatter.firstNonEmpty of the three names returns
     * null. Example: the query "34" matches a member with uid 1234 even when no name contains it.
     */
    public final List<IMGroupMember> searchMembers(String query) {
        ArrayList result = new ArrayList();
        for (IMGroupMember member : this.members) {
            DPDiscussionUser discussionUser = member.dpDiscussionUser;
            if (discussionUser == null) {
                continue;
            }
            DPFriend friend = discussionUser.getFriend();
            if (friend == null) {
                continue;
            }
            if (NameFormatter.firstNonEmpty(friend.getRemark(), member.dpDiscussionUser.getNickname(), friend.getUserInfo().getNickname()) != null && ((friend.getRemark() != null && friend.getRemark().contains(query)) || ((member.dpDiscussionUser.getNickname() != null && member.dpDiscussionUser.getNickname().contains(query)) || ((friend.getUserInfo().getNickname() != null && friend.getUserInfo().getNickname().contains(query)) || String.valueOf(member.dpDiscussionUser.getUid()).contains(query))))) {
                result.add(member);
            }
        }
        return result;
    }

    public final void deleteSelectedMembers() {
        // Decimal uid strings of the selected members, sent to removeDiscussionMembers.
        final ArrayList uidList = new ArrayList();
        final ArrayList avatarUrls = new ArrayList();
        // The current user's avatar always comes first in the group avatar list.
        avatarUrls.add(UserInfoManager.instance.getUserInfo().avatar);
        // A copy, so members itself is never changed here; removal relies on IMGroupMember
        // equality. With five listed members and two selected, uidList gets two entries and
        // avatarUrls up to four: the user's own plus three remaining.
        ArrayList remainingMembers = new ArrayList(this.members);
        for (IMGroupMember member : this.selectedMembers) {
            uidList.add(String.valueOf(member.dpDiscussionUser.getUid()));
            remainingMembers.remove(member);
        }
        Iterator iterator = remainingMembers.iterator();
        while (iterator.hasNext()) {
            DPDiscussionUser user = ((IMGroupMember) iterator.next()).dpDiscussionUser;
            // A member without a friend record is left out of the group avatar.
            if (user != null && user.getFriend() != null) {
                avatarUrls.add(user.getFriend().getAvatarUrl());
            }
        }
        showLoading();
        ChatGroupAvatar.uploadGroupAvatar(this, 0, avatarUrls, new ChatGroupAvatar.AvatarUploadCallback() {
            @Override
            public void onFailure() {
                GroupDeleteMemberActivity.this.dismissLoading();
            }

            @Override
            public void onSuccess(String groupAvatar) {
                // The group avatar composed from the remaining members is passed along with the
                // decimal uids of the selected members.
                ImClient.INSTANCE.removeDiscussionMembers(GroupDeleteMemberActivity.this.discussionId, uidList, groupAvatar, new LoadCallback() {
                    @Override
                    public void onSuccess() {
                        GroupDeleteMemberActivity.this.dismissLoading();
                        // Screens listening on EventBus learn that the member set changed before
                        // this one finishes.
                        EventBus.getDefault().post(new GroupMemberChangeEvent());
                        ToastHelper.INSTANCE.show(GroupDeleteMemberActivity.this, GroupDeleteMemberActivity.this.getString(R.string.Aa));
                        GroupDeleteMemberActivity.this.finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // On failure the screen stays open with its selection intact, so the user
                        // can try again.
                        GroupDeleteMemberActivity.this.dismissLoading();
                        ToastHelper.INSTANCE.show(GroupDeleteMemberActivity.this, errorMsg);
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        setContentView(R.layout.Y);
        super.onCreate(bundle);
        // Binding needs the layout set above. The listeners and list are set up only after
        // discussion is loaded, because initFriendList reads it.
        ButterKnife.bind(this);
        setTitleBar(findViewById(R.id.bq));
        this.discussionId = getIntent().getStringExtra("discussionId");
        this.discussion = ImClient.INSTANCE.getDiscussion(this.discussionId);
        initListeners();
        initFriendList();
    }

    @OnClick({5917})
    public void rightBtnClick() {
        // Deleting needs at least one checked member; otherwise only a toast is shown.
        if (this.selectedMembers.size() < 1) {
            ToastHelper.INSTANCE.show(this, getString(R.string.Ba));
        } else {
            // The confirmation text is formatted with the first selected member's friend nickname
            // and the selection count; for example, three selected members give a count of 3. The
            // listener passed to setCancelListener runs dismissAndDelete.
            new CommonDialog.Builder(this).setStyle(1).content(2, String.format(getString(R.string.za), this.selectedMembers.get(0).dpDiscussionUser.getFriend().getNickname(), Integer.valueOf(this.selectedMembers.size())), "").setCancelListener(dialog -> dismissAndDelete(dialog)).build().show();
        }
    }

    /**
     * Closes the dialog before starting the delete, and returns null as the Unit result the Kotlin
     * listener type expects.
     */
    private Unit dismissAndDelete(final Dialog dialog) {
        dialog.dismiss();
        deleteSelectedMembers();
        return null;
    }
}
