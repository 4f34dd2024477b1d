/*
 * Lets the user pick friends, from the full list or from search results, and create a discussion
 * group with them. onCreate binds the views, then sets up the search box and the three adapters;
 * the activity itself watches the search text and swaps friendListRV between the full-list adapter
 * and the search adapter. Both friend adapters and the horizontal member strip share
 * selectedFriends and each IMFriend's item status, so a tap in any of them changes the same state
 * and refreshes the other views. The right button needs two or more chosen friends; it builds a
 * combined avatar, sends the create request, and on success opens the new chat and finishes with
 * RESULT_OK.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.NewDiscussion;
import com.ralrelio.xiaodupi.controller.im.venus.VenusCall;
import com.ralrelio.xiaodupi.controller.main.chat.group.view.AddGroupMemberNoticeView;
import com.ralrelio.xiaodupi.controller.main.chat.group.view.AvatarListItemView;
import com.ralrelio.xiaodupi.controller.main.chat.group.view.SearchBoxView;
import com.ralrelio.xiaodupi.model.chat.IMFriend;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppBaseActivity;
import unnamed.ClickInvoker;
import unnamed.DiscussionAvatarMaker;
import unnamed.FriendConverter;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.FriendListItemView;
import unnamed.ImApiProvider;
import unnamed.UrlRouter;
import unnamed.ImClient;
import unnamed.ProfileNavigator;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

public class CreateDiscussionGroupActivity extends AppBaseActivity implements TextWatcher {
    @BindView(R.id.sr)
    public ImageView titleIV;
    @BindView(R.id.Jn)
    public RecyclerView friendListRV;
    @BindView(R.id.An)
    public RecyclerView selectMemberRV;
    @BindView(R.id.cB)
    public AddGroupMemberNoticeView addGroupMemberNoticeView;
    @BindView(R.id.fx)
    public TextView noSearchDataTV;
    @BindView(R.id.iv)
    public TextView addMemberNum;
    @BindView(R.id.aC)
    public SearchBoxView searchBoxView;
    @BindView(R.id.Cl)
    public RelativeLayout rlHeader;
    @BindView(R.id.Ol)
    public RelativeLayout rlListHead;

    /**
     * Type tags handed to FriendListAdapter2; selectListType marks the search adapter, which
     * FriendListAdapter2.onClick checks to switch back to the full list.
     */
    public int friendListType = 0;
    public int selectListType = 1;
    /**
     * Filled once in initRecyclerViews; matchFriends returns entries of this list, so search rows
     * are the same IMFriend objects and share their checked status with the full list.
     */
    public List<IMFriend> allFriends = new ArrayList<>();
    public List<IMFriend> searchResults = new ArrayList<>();
    public FriendListAdapter2 friendAdapter, searchAdapter;
    /**
     * Kept in tap order and read directly by SelectMemberAdapter; entries are removed by object,
     * not by position.
     */
    public List<IMFriend> selectedFriends = new ArrayList<>();
    public SelectMemberAdapter selectMemberAdapter;

    /**
     * Checked only when adding a member, so the list never grows past this count through the tap
     * handler.
     */
    public int maxSelectCount = 50;

    /**
     * With fewer than two members chosen the notice is shown; the label is the string resource
     * followed by the count, so three chosen friends end the label with "3".
     */
    public void updateSelectedCount() {
        //少于2人时显示提示
        addGroupMemberNoticeView.setVisibility(selectedFriends.size() < 2 ? View.VISIBLE : View.GONE);
        addMemberNum.setText(getString(R.string.X1) + selectedFriends.size());
    }

    /**
     * Loading is already shown by createDiscussionWithAvatar, so both callbacks dismiss it. On
     * success the chat for the new discussion id is opened with type 1, RESULT_OK is set and the
     * activity closes; on failure the server's error text is toasted and the selection stays as it
     * was.
     */
    public final void createDiscussion3(final String nickName, final List<String> uidList, final String avatarUrl) {
        final NewDiscussion.Req req = new NewDiscussion.Req(nickName, uidList, avatarUrl);
        ImApiProvider.INSTANCE.getApiService().createDiscussion(req).showLoading(false)
                .responseListener(new VenusCall.OnResponseListener<DPDiscussion>() {
            @Override
            public void onResponse(DPDiscussion discussion) {
                dismissLoading();
                UrlRouter.openImChat(CreateDiscussionGroupActivity.this, 1, discussion.getId());
                setResult(RESULT_OK);
                finish();
            }

        })
                .failedListener(new VenusCall.onFailedListener() {
                    @Override
                    public void onFailed(int i, String error) {
                        dismissLoading();
                        ToastHelper.INSTANCE.show(error);
                    }
                })
                .request(this);
    }

    /**
     * Does nothing unless two or more friends are chosen. The default name joins the user's own
     * nickname and the first two chosen nicknames with "、": own "A" with B, C, D chosen gives
     * "A、B、C". The avatar list puts the user's own avatar first, then one per chosen friend, so
     * three chosen give four URLs, while uidList holds only the chosen friends.
     */
    public final void createDiscussionWithAvatar() {
        UserInfo userInfo = UserInfoManager.instance.getUserInfo();
        if (selectedFriends.size() > 1) {
            //讨论组的默认名称
            final String nickName = userInfo.getNickName() + "、" + selectedFriends.get(0).getFriend().getNickname() + "、" + selectedFriends.get(1).getFriend().getNickname();
            final List<String> uidList = new ArrayList<>();
            ArrayList<String> avatarUrlList = new ArrayList<>();
            //加入自己头像
            avatarUrlList.add(userInfo.avatar);

            for (IMFriend f : selectedFriends) {
                uidList.add(f.getFriend().getUid());
                avatarUrlList.add(f.getFriend().getAvatarUrl());
            }
            // The spinner stays up across avatar creation and the network request; it is dismissed
            // on avatar failure or in createDiscussion3's callbacks.
            showLoading();
            DiscussionAvatarMaker.createAvatar(this, 0, avatarUrlList, new DiscussionAvatarMaker.OnAvatarCreatedListener() {
                @Override
                public void onFailed() {
                    dismissLoading();
                }

                @Override
                public void onSuccess(String avatarUrl) {
                    // The create request is sent only once the combined avatar URL exists.
                    createDiscussion3(nickName, uidList, avatarUrl);
                }
            });
        }
    }

    public List<IMFriend> loadFriends() {
        return FriendConverter.toIMFriends(ImClient.INSTANCE.getFriends());
    }

    public FriendListAdapter2 createAdapter(List<IMFriend> list, int type) {
        return new FriendListAdapter2(list, type);
    }

    /**
     * Needs the bound views, so it runs after ButterKnife.bind. searchAdapter starts on the empty
     * searchResults list; onTextChanged later hands it each new result list through setFriends.
     */
    public final void initRecyclerViews() {
        allFriends = loadFriends();
        friendListRV.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = createAdapter(allFriends, friendListType);
        friendListRV.setAdapter(friendAdapter);

        //RecyclerView的滚动联动软键盘的收起
        friendListRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(friendListRV.getWindowToken(), 0);
                }
                return false;
            }
        });

        searchAdapter = createAdapter(searchResults, selectListType);

        selectMemberRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectMemberAdapter = new SelectMemberAdapter();
        selectMemberRV.setAdapter(selectMemberAdapter);

        // Sets the label and notice for the starting state of zero chosen friends.
        updateSelectedCount();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public void showDefaultTitle() {
        titleIV.setImageDrawable(getResources().getDrawable(R.drawable.P6));
        addGroupMemberNoticeView.setVisibility(View.VISIBLE);
    }

    /**
     * Registering the activity as TextWatcher is what makes onTextChanged run on every edit of the
     * search field.
     */
    public final void initSearchBox() {
        showDefaultTitle();
        rightButton.setBackgroundResource(R.drawable.D9);
        rightButton.setEnabled(true);
        searchBoxView.getEtSearch().addTextChangedListener(this);
    }

    /**
     * Asks ImClient for at most 50 matches for the key, then maps them back onto allFriends
     * entries.
     */
    public final List<IMFriend> searchFriends(String key) {
        List<DPFriend> resultList = ImClient.INSTANCE.getFriendsByCondition(key, 50);
        return matchFriends(resultList);
    }

    /**
     * Output follows the order of allFriends, not of the search results, and skips entries whose
     * friend is null. A uid that appears twice in resultList adds the same friend twice. Cost is
     * the product of both list sizes.
     */
    public final List<IMFriend> matchFriends(List<DPFriend> resultList) {
        List<IMFriend> resultIMFrinedList = new ArrayList<>();
        for (IMFriend f : allFriends) {
            for (DPFriend resultF : resultList) {
                if (f.getFriend() != null) {
                    if (resultF.getUid().equals(f.getFriend().getUid())) {
                        resultIMFrinedList.add(f);
                    }
                }

            }
        }
        return resultIMFrinedList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks the views up in the content view, so the layout must be set
        // before binding.
        setContentView(R.layout.w);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initSearchBox();
        initRecyclerViews();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clearing the text restores the full list. For any other text the search adapter is
        // filled and shown; the two branches differ only in whether the no-data label is visible.
        if (charSequence.length() == 0) {
            friendListRV.setAdapter(friendAdapter);
            noSearchDataTV.setVisibility(View.GONE);
        } else {
            searchResults = searchFriends(charSequence.toString());
            if (searchResults.size() == 0) {
                noSearchDataTV.setVisibility(View.VISIBLE);
                searchAdapter.setFriends(searchResults);
                friendListRV.setAdapter(searchAdapter);
                searchAdapter.notifyDataSetChanged();
            } else {
                noSearchDataTV.setVisibility(View.GONE);
                searchAdapter.setFriends(searchResults);
                friendListRV.setAdapter(searchAdapter);
                searchAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Fewer than two chosen friends shows a toast instead of creating the group.
     */
    @OnClick(R.id.Gk)
    public void rightBtnClick() {
        if (selectedFriends.size() < 2) {
            ToastHelper.INSTANCE.showToast(this, getString(R.string.q3));
        } else {
            createDiscussionWithAvatar();
        }
    }

    /**
     * Holds the list it is given by reference; listType is friendListType for the full list and
     * selectListType for search results.
     */
    public class FriendListAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {
        public List<IMFriend> friends = new ArrayList();
        public int listType; //0:全部好友列表，1:搜索结果列表

        public FriendListAdapter2(List<IMFriend> friends, int type) {
            this.friends = friends;
            this.listType = type;
        }


        /**
         * Title rows return type 1, which onCreateViewHolder turns into a TitleViewHolder; every
         * other row keeps the default type and gets a FriendListItemView, and onBindViewHolder's
         * casts rely on this match.
         */
        @Override
        public int getItemViewType(int position) {
            if (friends.get(position).getType() == "StarTitle" || friends.get(position).getType() == "FriendTitle") {
                return 1;
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            IMFriend data = friends.get(position);
            if (data.getType().equals("StarTitle")) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                titleViewHolder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.D5));
            } else if (data.getType().equals("FriendTitle")) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                titleViewHolder.iconView.setImageDrawable(getResources().getDrawable(R.drawable.B5));
            } else {
                FriendListItemView friendListItemView = (FriendListItemView) viewHolder.itemView;
                bindFriendItem(friendListItemView, position);
            }
        }

        /**
         * The position is stored as the view's tag so the adapter's shared onClick can find the
         * row; a tap on the avatar opens the profile instead of toggling selection.
         */
        public void bindFriendItem(FriendListItemView view, final int position) {
            view.setData(friends.get(position));
            view.roundedAvatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    ProfileNavigator.openProfile(CreateDiscussionGroupActivity.this, friends.get(position).getFriend().getUid());
                }
            });
            view.setTag(position);
            view.setOnClickListener(this);
        }

        public void setFriends(List<IMFriend> friends) {
            this.friends = friends;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type == 1) {
                TitleViewHolder titleViewHolder = new TitleViewHolder(LayoutInflater.from(CreateDiscussionGroupActivity.this).inflate(R.layout.X4, parent, false));
                return titleViewHolder;
            } else {
                FriendViewHolder viewHolder = new FriendViewHolder(new FriendListItemView(CreateDiscussionGroupActivity.this));
                return viewHolder;
            }

        }

        /**
         * Toggles the tapped friend: CHECKED is removed from the selection, NORMAL is added while
         * under maxSelectCount, otherwise a toast is shown and nothing is added. Statuses other
         * than these two are left alone. Adding, or a refused add, also scrolls the member strip
         * to its last item and 300 pixels further right.
         */
        @Override
        public void onClick(View v) {
            if (ClickInvoker.onClick(v)) {
                return;
            }
            if (v instanceof FriendListItemView) {
                IMFriend f = friends.get((Integer) v.getTag());
                if (f.getItemStatus() == IMFriend.ItemStatus.CHECKED) { // 取消选择成员
                    f.setItemStatus(IMFriend.ItemStatus.NORMAL);
                    selectedFriends.remove(f);
                    notifyDataSetChanged();
                    selectMemberAdapter.notifyDataSetChanged();
                    updateSelectedCount();
                } else if (f.getItemStatus() == IMFriend.ItemStatus.NORMAL) { // 选择成员
                    if (selectedFriends.size() < maxSelectCount) {
                        f.setItemStatus(IMFriend.ItemStatus.CHECKED);
                        selectedFriends.add(f);
                    } else {
                        ToastHelper.INSTANCE.showToast(CreateDiscussionGroupActivity.this, CreateDiscussionGroupActivity.this.getString(R.string.p3));
                    }
                    notifyDataSetChanged();
                    selectMemberAdapter.notifyDataSetChanged();
                    updateSelectedCount();
                    selectMemberRV.scrollToPosition(selectMemberAdapter.getItemCount() - 1);
                    selectMemberRV.scrollBy(300, 0);
                }

                // A tap in the search list puts the full list back in friendListRV; the search
                // text itself is not cleared here.
                if (listType == selectListType) { //搜索列表
                    friendListRV.setAdapter(friendAdapter);
                }

            }
        }

        public class FriendViewHolder extends RecyclerView.ViewHolder {

            public FriendViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Shared by both title kinds; onBindViewHolder sets the icon according to the row type.
         */
        public class TitleViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;

            public TitleViewHolder(View itemView) {
                super(itemView);
                iconView = (ImageView) itemView.findViewById(R.id.Md);
            }
        }
    }

    /**
     * Draws selectedFriends as a horizontal strip. Tapping a member sets it back to NORMAL,
     * removes it and refreshes this strip, both friend adapters and the count, so the friend shows
     * unchecked in whichever list is visible.
     */
    public class SelectMemberAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return selectedFriends.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final IMFriend data = selectedFriends.get(position);
            AvatarListItemView view = (AvatarListItemView) viewHolder.itemView;
            view.setData(data);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickInvoker.onClick(v)) return;
                    data.setItemStatus(IMFriend.ItemStatus.NORMAL);
                    selectedFriends.remove(data);
                    notifyDataSetChanged();
                    friendAdapter.notifyDataSetChanged();
                    searchAdapter.notifyDataSetChanged();
                    updateSelectedCount();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int arg1) {
            SelectMemberViewHolder viewHolder = new SelectMemberViewHolder(new AvatarListItemView(CreateDiscussionGroupActivity.this));
            return viewHolder;
        }

        public class SelectMemberViewHolder extends RecyclerView.ViewHolder {

            public SelectMemberViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
