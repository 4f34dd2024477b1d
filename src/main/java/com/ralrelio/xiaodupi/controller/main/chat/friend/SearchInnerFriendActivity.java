/*
 * Searches the server for users by keyword and shows the matches in a paged list, where each row
 * opens that user's profile or sends them a friend request. A search starts from the keyboard's
 * search or Enter action, or from an intent extra. startSearch resets the paging cursor, and
 * requestSearch posts the keyword and cursor. Its callback fills searchResults, then stores the
 * next cursor and the finish flag from the response. Scrolling to the bottom while idle calls
 * loadNextPage, which repeats the request with the stored keyword and cursor until the server
 * reports the end. The activity registers with EventBus in onCreate and unregisters in onDestroy,
 * redrawing the list when a FriendAddInnerEvent arrives.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.FriendItemView;
import com.ralrelio.xiaodupi.model.event.FriendAddInnerEvent;
import com.ralrelio.xiaodupi.model.photo.SearchFriend;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppBaseActivity;
import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import unnamed.ProfileNavigator;
import unnamed.SuccessCallback;
import unnamed.UserInfoManager;

/**
 * Implements the editor-action and text-watcher interfaces so the activity itself handles search
 * key presses and text changes in editTextSearch.
 */
public class SearchInnerFriendActivity extends AppBaseActivity implements TextView.OnEditorActionListener, TextWatcher {
    @BindView(6330)
    public EditText editTextSearch;
    @BindView(7974)
    public ImageView title;
    @BindView(6929)
    public ListView listView;
    @BindView(8316)
    public TextView tvNoSearchData;
    @BindView(8265)
    public TextView tvHint;
    @BindView(6702)
    public ImageView ivClear;

    /**
     * Backing list read directly by SearchResultAdapter; it is cleared only when a first-page
     * response is accepted, and later pages append to it.
     */
    public List<SearchFriend> searchResults = new ArrayList<>();
    public SearchResultAdapter resultAdapter;
    public UserInfo currentUser;
    public String keyword;
    /**
     * Paging cursor sent as search_id, where 0 requests the first page; it is replaced with
     * pages.search_id after each accepted response.
     */
    public long searchId = 0;
    /**
     * Set from pages.is_finish on each accepted response; while it is true, loadNextPage sends
     * nothing.
     */
    public boolean searchFinished = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_inner_friend);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Needed for onEvent to receive FriendAddInnerEvent; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        title.setBackgroundResource(R.drawable.search_friend_title);
        rootView.setBackgroundResource(R.drawable.search_friend_background);
        currentUser = UserInfoManager.instance.getUserInfo();

        editTextSearch.setOnEditorActionListener(this);
        editTextSearch.addTextChangedListener(this);
        editTextSearch.requestFocus();
        // A non-empty search_inner extra pre-fills the box and searches at once; append also fires
        // onTextChanged, so the clear icon shows.
        String search = getIntent().getStringExtra("search_inner");
        if(!TextUtils.isEmpty(search)) {
            editTextSearch.append(search);
            startSearch(search);
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                        listView.getLastVisiblePosition() == listView.getCount() - 1) {
                    // 底部
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        editTextSearch.setFocusable(true);
        editTextSearch.requestFocus();
    }

    /**
     * Reuses the keyword and cursor left by the last accepted response, so each call asks for the
     * page after the ones already shown.
     */
    public final void loadNextPage() {
        if(!searchFinished) {
            requestSearch(keyword);
        }
    }

    /**
     * Blank input such as "  " is ignored, but a non-blank keyword is stored and sent untrimmed;
     * resetting searchId to 0 makes the response replace the list rather than append to it.
     */
    public final void startSearch(String keyword) {

        if(TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        this.keyword = keyword;
        this.searchId = 0;
        requestSearch(keyword);
        // Scrolls back to the top for the new result set.
        listView.setSelection(0);
    }

    /**
     * The cursor at send time is captured as requestId so the callback can recognise stale
     * replies. Example: two bottom scrolls both send search_id 20; the first reply moves searchId
     * on (say to 40), so the second reply no longer matches and is dropped instead of adding its
     * rows twice. A reply for an older keyword is dropped in the same way.
     */
    public final void requestSearch(final String keyword) {
        final long requestId = searchId;
        Map<String, Object> params = new HashMap<>();
        params.put("content", keyword);
        params.put("search_id", String.valueOf(searchId));
        requestSimple("chsFriend/searchFriend", params, JSONObject.class, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object object) {
                // A searchId of 0 marks the first page, so only that response clears the list;
                // later pages append. A response for a cursor or keyword that is no longer current
                // is dropped.
                if(requestId != searchId || !TextUtils.equals(keyword, SearchInnerFriendActivity.this.keyword)) {
                    return;
                }
                if(searchId == 0) {
                    searchResults.clear();
                }
                JSONObject jsonObject = (JSONObject)object;
                JSONArray result = IModel.optJSONArray(jsonObject,"result");
                // an empty result array means nothing was found
                if (result.toString().endsWith("[]")) {
                    if (searchResults.isEmpty()) {
                        tvNoSearchData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-empty array shows the list, hides the no-data label and appends one
                    // SearchFriend per element, in server order.
                    if (result.length() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        tvNoSearchData.setVisibility(View.GONE);
                        for (int i = 0; i < result.length(); i++) {
                            searchResults.add(new SearchFriend(result.optJSONObject(i)));
                        }
                    }
                }
                // The adapter is created on the first accepted response; resultAdapter is assigned
                // here before notifyDataSetChanged below uses it.
                if(listView.getAdapter() == null) {
                    resultAdapter = new SearchResultAdapter();
                    listView.setAdapter(resultAdapter);
                }

                // The new cursor is stored only after the rows are added, so the next loadNextPage
                // asks for the page after these rows.
                JSONObject pages = IModel.optJSONObject(jsonObject,"pages");
                searchId = IModel.optInt(pages, "search_id");
                searchFinished = IModel.optBoolean(pages, "is_finish");
                resultAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Invoked through the view binding's click listener. Clearing the text fires onTextChanged,
     * which hides the clear icon and shows the hint; searchResults and keyword are left as they
     * are.
     */
    @OnClick(6702)
    public void cancleSearch() {
        editTextSearch.setText("");
        listView.setVisibility(View.INVISIBLE);
        tvNoSearchData.setVisibility(View.GONE);

    }

    /**
     * Consumes the IME search action or any Enter key event by returning true; anything else
     * returns false, so the default editor handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if(actionId ==  EditorInfo.IME_ACTION_SEARCH ||
                (keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))){
            // 处理回车键搜索事件
            startSearch(view.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Empty text shows the hint and hides the clear icon; any text does the reverse.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() > 0) {
            ivClear.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.INVISIBLE);
        }else{
            ivClear.setVisibility(View.INVISIBLE);
            tvHint.setVisibility(View.VISIBLE);
        }
        // The clear button's word (over it in the layout) shows and hides with it.
        findViewById(R.id.layouts_clear_word).setVisibility(ivClear.getVisibility());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Rows are recycled through convertView, so getView sets every field and both button states on
     * each call rather than relying on what a reused row already shows.
     */
    public class SearchResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return searchResults.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null) {
                convertView = new FriendItemView(SearchInnerFriendActivity.this);
            }
            final SearchFriend friend = searchResults.get(position);
            FriendItemView view = (FriendItemView) convertView;
            view.roundedAvatarView.loadAvatars(friend.avatarBorder, friend.userImg, friend.vipLevel, "");
            view.titleText.setPlainName(friend.vipLevel, friend.userName);
            view.subTitleSecond.setText(String.format("ID: %s", friend.userUid));
            view.setUserId(friend.userUid);
            // Only the last row hides its separator; every other row shows it again, since a
            // reused view may have had it hidden.
            if(position == searchResults.size() - 1) {
                view.separateLine.setVisibility(View.GONE);
            }else {
                view.separateLine.setVisibility(View.VISIBLE);
                view.separateLine.setBackgroundColor(Color.parseColor("#ECF8FB"));
            }
            final FriendItemView finalView = view;
            view.btn.setGrayOnDisabled(false);
            // An already-invited friend gets a disabled applied button, and any other friend gets
            // an enabled add button.
            if(friend.isInvite) {
                view.btn.setEnabled(false);
                view.btn.setBackgroundResource(R.drawable.btn_friend_applied);
            }else {
                view.btn.setEnabled(true);
                view.btn.setBackgroundResource(R.drawable.btn_friend_add);
            }
            // Opens the tapped user's profile unless ClickInvoker.onClick returns true, in which
            // case the click is ignored.
            view.wrapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickInvoker.onClick(v)) {
                        return;
                    }
                    ProfileNavigator.openProfile(SearchInnerFriendActivity.this, friend.userUid);
                }
            });
            // Posts applyFriend with the row's uid. The callback is given the row view, the friend
            // and the adapter so it can update the display when the request succeeds.
            view.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickInvoker.onClick(v)) {
                        return;
                    }
                    HashMap<String, Object> params = new HashMap<String, Object>(){{
                        put("uid", friend.userUid);
                    }};
                    ApplySuccessCallback callback = new ApplySuccessCallback(finalView);
                    callback.friend = friend;
                    callback.adapterRef = new WeakReference<BaseAdapter>(SearchResultAdapter.this);
                    requestSimple("chsFriend/applyFriend", params, null, true, true, callback);
                }
            });
            return view;
        }
    }

    /**
     * Holds the row view and the adapter only through weak references, so a pending request does
     * not keep them from being collected; the friend field is held strongly.
     */
    public static class ApplySuccessCallback implements SuccessCallback{

        public final WeakReference<FriendItemView> viewRef;
        // The applied friend and the adapter to redraw, set by the row that sends the request.
        private SearchFriend friend;
        private WeakReference<BaseAdapter> adapterRef;

        public ApplySuccessCallback(FriendItemView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onSuccess(Object response) {
            // Recording isInvite on the data lets getView redraw the applied state after rows are
            // reused.
            if(friend != null) {
                friend.isInvite = true;
            }
            // The direct view update shows the change at once. If the row has meanwhile been
            // reused for another friend, the notifyDataSetChanged below redraws it from that
            // friend's own isInvite.
            FriendItemView view = viewRef.get();
            if(view != null) {
                view.btn.setEnabled(false);
                view.btn.setBackgroundResource(R.drawable.btn_friend_applied);
                // Removes any colour filter from the new applied background.
                view.btn.getBackground().clearColorFilter();
            }
            BaseAdapter adapter = adapterRef == null ? null : adapterRef.get();
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for FriendAddInnerEvent; it redraws every row from the current
     * searchResults.
     */
    public void onEvent(FriendAddInnerEvent event) {
        resultAdapter.notifyDataSetChanged();
    }
}
