/*
 * Lists a discussion's members so the user can pick one to mention, and returns the choice to the
 * caller as an activity result. onCreate loads the discussion named by the "discussionId" extra.
 * initMemberList then builds the member list, drops the current user and shows the list through
 * MemberAdapter. Typing in the search box swaps the RecyclerView's adapter between the full list
 * and a new one that holds the filterMembers results. Tapping a row calls finishWithResult, which
 * puts the mention type, the uid list and the nickname list into the result Intent and closes the
 * page.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.main.chat.group.view.GroupMentionMemberItemView;
import com.ralrelio.xiaodupi.model.chat.IMGroupMember;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppBaseActivity;
import unnamed.ClickInvoker;
import unnamed.DiscussionUserConverter;
import unnamed.KeyboardUtils;
import unnamed.ImClient;
import unnamed.NameFormatter;
import unnamed.UserInfoManager;

@Route(path = "/chs/GroupMentionMemberActivity")
public class GroupMentionMemberActivity extends AppBaseActivity {
    /*********************** mentionType ***********************
     * 0   @我
     * 1   @成员列表
     * ************************************************************/
    public final int mentionType = 1;
    /**
     * Loaded once in onCreate; initMemberList and onBindViewHolder both read it.
     */
    public DPDiscussion discussion;
    public List<IMGroupMember> members = new ArrayList<>();
    public int searchStart = 0;

    @BindView(5899)
    public ScaleButton btnBack;
    @BindView(6381)
    public EditText searchET;
    @BindView(8384)
    public TextView tvTitle;
    @BindView(6958)
    public LinearLayout searchMarkLL;
    @BindView(7660)
    public RecyclerView friendListRV;
    @BindView(8316)
    public TextView noSearchDataTV;

    /**
     * Adapter over the full members list; it is put back whenever the search text is emptied.
     */
    public MemberAdapter memberAdapter;
    /**
     * Holds the latest non-empty search result and is replaced on each keystroke that finds
     * matches.
     */
    public MemberAdapter searchAdapter;
    public String discussionId;
    public UserInfo currentUser;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.Y);
        super.onCreate(savedInstanceState);
        setTitleBar(findViewById(R.id.bq));
        setSwipeBackEnabled(false);
        // Binding runs after setContentView so the annotated views exist in the inflated layout;
        // ButterKnife throws if a required view is absent.
        ButterKnife.bind(this);
        findViewById(R.id.Q0).setVisibility(View.GONE);
        discussionId = getIntent().getStringExtra("discussionId");
        // initMemberList below dereferences discussion, so this lookup has to come before it.
        discussion = ImClient.INSTANCE.getDiscussion(discussionId);
        initSearch();
        initMemberList();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickInvoker.onClick returns true, the click is dropped and the page stays
                // open.
                if (ClickInvoker.onClick(v)) return;

                finishPage();
            }
        });
    }

    public final void initSearch() {
        tvTitle.setText(getString(R.string.A5));
        searchET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search hint overlay is hidden while the box has focus and shown again when
                // focus leaves.
                searchMarkLL.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 0){//用户返回或者清空输入框信息（搜索条件为空），恢复好友列表
                    friendListRV.setAdapter(memberAdapter);
                    noSearchDataTV.setVisibility(View.GONE);
                }else{
                    // Each non-empty change rescans members from scratch rather than the previous
                    // results, so deleting characters widens the match again.
                    List<IMGroupMember> search = filterMembers(s.toString());
                    if(search.size() == 0){//查询不到，显示无搜索数据
                        noSearchDataTV.setVisibility(View.VISIBLE);
                        // An adapter over the empty list clears the rows that the previous query
                        // showed.
                        friendListRV.setAdapter(new MemberAdapter(search));
                    }else{//显示搜索结果
                        noSearchDataTV.setVisibility(View.GONE);
                        //修改数据源，使用新的ViewAdapter
                        searchAdapter = new MemberAdapter(search);
                        friendListRV.setAdapter(searchAdapter);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }
    public final void initMemberList() {
        // Bound rows compare uids against this user, so it must be loaded before the adapter is
        // attached.
        currentUser = UserInfoManager.INSTANCE.getUserInfo();
        // Converts the discussion's member records and replaces the empty list the field started
        // with.
        members = DiscussionUserConverter.toGroupMembers(discussion.getMembers());
        //去除成员列表里面自己
        for (int j = 1; j < members.size(); j++) {
            if (String.valueOf(members.get(j).dpDiscussionUser.getUid()).equals(currentUser.getUid())) {
                members.remove(j);
                break;
            }
        }
        friendListRV.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new MemberAdapter(members);
        friendListRV.setAdapter(memberAdapter);
        // Returning false leaves the touch event to the RecyclerView, so scrolling still works
        // while the keyboard is hidden on each move.
        friendListRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {//滑动的时候隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(friendListRV.getWindowToken(), 0);
                }
                return false;
            }
        });
    }


    /**
     * Each instance wraps the list it is given, without copying it, and makes one
     * GroupMentionMemberItemView per row.
     */
    public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {


        public class MemberViewHolder extends RecyclerView.ViewHolder {
            public MemberViewHolder(View itemView) {
                super(itemView);
            }
        }

        public List<IMGroupMember> members = new ArrayList<>();

        public MemberAdapter(List<IMGroupMember> members) {
            this.members = members;
        }

        @Override
        public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Rows are built in code rather than inflated, so viewType is ignored.
            return new MemberViewHolder(new GroupMentionMemberItemView(GroupMentionMemberActivity.this));
        }

        @Override
        public void onBindViewHolder(MemberViewHolder holder, int position) {
            IMGroupMember member = members.get(position);
            boolean isMySelf = false;
            if(String.valueOf(members.get(position).dpDiscussionUser.getUid()).equals(currentUser.getUid())){
                isMySelf = true;
            }
            GroupMentionMemberItemView memberItemView = (GroupMentionMemberItemView) holder.itemView;

            //列表第一个
            if(isMySelf && String.valueOf(discussion.getMembers().get(0).getUid()).equals(currentUser.getUid())){
                //自己是群主，只显示 @我
                searchStart = 1;
                // The @me row shows the current user's own info and, when tapped, returns no uids
                // or names.
                memberItemView.setData(currentUser);
                memberItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickInvoker.onClick(v)) return;

                        // mentionType - 1 evaluates to 0, the @me type.
                        finishWithResult(null, null, mentionType - 1);
                    }
                });
            }else{
                // Other rows show the member's friend record together with the nickname used in
                // this discussion.
                memberItemView.bindFriend(member.dpDiscussionUser.getFriend(), member.dpDiscussionUser.getNickname());
                memberItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//点击成员，@成员
                        if (ClickInvoker.onClick(v)) return;

                        ArrayList<String> uidList = new ArrayList<>();
                        ArrayList<String> selectNames = new ArrayList<>();
                        // position is captured at bind time and indexes this adapter's own list,
                        // which for a search adapter is the filtered list, not the activity's
                        // members.
                        uidList.add(String.valueOf(members.get(position).dpDiscussionUser.getUid()));
                        // The discussion nickname wins when it is non-empty; otherwise the
                        // friend's profile nickname is sent. For example, an empty discussion
                        // nickname with profile nickname "A" yields "A".
                        selectNames.add(!TextUtils.isEmpty(members.get(position).dpDiscussionUser.getNickname()) ?
                                members.get(position).dpDiscussionUser.getNickname() :
                                members.get(position).dpDiscussionUser.getFriend().getUserInfo().getNickname());
                        // Passes 1, the member-list type.
                        finishWithResult(uidList, selectNames, mentionType);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }

    /**
     * Result keys are "mentionType", "extraUidList" and "extraNicknameList". The caller gets
     * RESULT_OK for either type, and the keyboard is hidden before the page closes.
     */
    public final void finishWithResult(ArrayList<String> uidList, ArrayList<String> selectNames, int mentionType) {
        Intent intent = new Intent();
        intent.putExtra("mentionType", mentionType);
        intent.putStringArrayListExtra("extraUidList", uidList);
        intent.putStringArrayListExtra("extraNicknameList", selectNames);
        KeyboardUtils.hideKeyboard(GroupMentionMemberActivity.this);
        setResult(RESULT_OK, intent);
        finish();
    }


    //模糊搜索成员
    public final List<IMGroupMember> filterMembers(String s){
        List<IMGroupMember> search = new ArrayList<> ();
        // Scanning starts at searchStart, so once the @me row has been bound, the first member is
        // never returned.
        for(int i = searchStart; i < members.size(); i++){
            // A member with no user or no friend is skipped; later members are still checked.
            if(members.get(i).dpDiscussionUser == null) {
                continue;
            }
            DPFriend friend = members.get(i).dpDiscussionUser.getFriend();
            if(friend == null){
                continue;
            }
            // A member qualifies only if NameFormatter.firstNonEmpty returns non-null and the
            // query is a case-sensitive substring of the remark, the discussion nickname, the
            // profile nickname or the uid text. For example, query "23" matches uid 1234 even when
            // no name contains it.
            if ((NameFormatter.firstNonEmpty(friend.getRemark(),members.get(i).dpDiscussionUser.getNickname(),friend.getUserInfo().getNickname()) != null) &&
                    (  (friend.getRemark() != null && friend.getRemark().contains(s)) ||
                            (members.get(i).dpDiscussionUser.getNickname() != null && members.get(i).dpDiscussionUser.getNickname().contains(s)) ||
                            (friend.getUserInfo().getNickname() != null && friend.getUserInfo().getNickname().contains(s)) ||
                            String.valueOf(members.get(i).dpDiscussionUser.getUid()).contains(s))
            ) {
                search.add(members.get(i));
            }
        }
        return search;
    }

}
