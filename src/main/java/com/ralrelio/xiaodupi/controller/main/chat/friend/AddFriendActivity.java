/*
 * Searches users by keyword in pages, lists each hit with an add button, and shows a card of
 * recommended friends while no results are on screen. Pressing search or Enter runs startSearch,
 * which resets the page cursor and bumps searchGeneration before searchUsers calls the
 * searchFriend API. Scrolling to the bottom calls loadMoreSearch, which repeats the request with
 * the cursor the last response stored. Responses append to searchResults, which
 * SearchResultAdapter draws. Friend applications go to chsFriend/applyFriend, either from the card
 * through onUserSelected or from a row button whose ApplyFriendCallback records the user in
 * invitedResults.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.event.LevelEvent;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.model.RecommendInfo;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.CardRecommendFriendView;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.FriendItemView;
import com.ralrelio.xiaodupi.model.event.FriendAddInnerEvent;
import com.ralrelio.xiaodupi.model.event.InviteFriendEvent;
import com.ralrelio.xiaodupi.model.friend.UserSearch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityAddFriendBinding;
import unnamed.ApiServiceProvider;
import unnamed.ViewBindingActivity;
import unnamed.ChsApi;
import unnamed.ClickInvoker;
import unnamed.ClickFilter;
import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;
import androidx.viewbinding.ViewBinding;
import unnamed.AndroidSchedulers;
import unnamed.ProfileNavigator;
import unnamed.RequestManager;
import io.reactivex.schedulers.Schedulers;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import unnamed.AudioPlayer;

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(path = "/chs/AddFriend")
public class AddFriendActivity extends ViewBindingActivity implements CardRecommendFriendView.RecommendListener, TextView.OnEditorActionListener {
    public ActivityAddFriendBinding binding;
    /**
     * Recommended users from the last chsFriend/recommendFriend response; its size decides whether
     * the recommend header is shown, and the header is GONE when the list is empty.
     */
    public List<RecommendInfo> recommendList = new ArrayList<>();
    /**
     * Hits gathered across pages for the current keyword; cleared only when a response arrives
     * while searchId is still 0.
     */
    public List<UserSearch> searchResults = new ArrayList<>();
    public SearchResultAdapter adapter;
    /**
     * Keyword of the last started search, stored untrimmed and reused by loadMoreSearch for later
     * pages.
     */
    public String keyword;
    /**
     * Paging cursor sent with each request and replaced by pages.search_id from each response; 0
     * means the next response starts a fresh list.
     */
    public long searchId = 0;
    /**
     * Set from pages.is_finish; once true, reaching the end of the list requests nothing more
     * until a new search resets the cursor.
     */
    public boolean isFinished = false;
    /**
     * Blocks overlapping requests: set when a request is sent and cleared by its response or
     * error.
     */
    public boolean isLoading = false;
    /**
     * Incremented by each new search; a response whose captured generation differs is dropped, so
     * a late page for an older keyword cannot land in the new list.
     */
    private int searchGeneration = 0;
    /**
     * Users whose application was sent from a row on this screen, so a recycled row redraws them
     * as invited even while their server flag is still false; lookups rely on UserSearch's equals
     * and hashCode.
     */
    private final Set<UserSearch> invitedResults = new HashSet<>();

    @Override
    public boolean hasStatusBarColor() {
        return true;
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates only once, so every call returns the same binding that init works with.
        if (binding == null) {
            binding = ActivityAddFriendBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before init so events posted while the screen is alive reach the onEvent
        // methods; unregistered again in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any audio played from this screen when it leaves the foreground.
        AudioPlayer.getInstance().stopPlayback();
    }

    public final void init() {
        // Pushes the top bar down by the status bar height so it starts below the status bar.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.topBarLayout.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.searchEditText.setOnEditorActionListener(this);
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button uses INVISIBLE rather than GONE, so it keeps its space and the
                // field does not shift as text appears or goes.
                int length = s.length();
                if (length > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.INVISIBLE);
                }

                // The recommend area is hidden while search results or the empty view are showing
                // and restored otherwise.
                if (binding.searchList.getVisibility() == View.VISIBLE || binding.emptyView.getVisibility() == View.VISIBLE) {
                    binding.recommendCard.setVisibility(View.INVISIBLE);
                    binding.recommendHeader.setVisibility(View.INVISIBLE);
                    binding.hintLayout.setVisibility(View.INVISIBLE);
                } else {
                    binding.recommendCard.setVisibility(View.VISIBLE);
                    binding.hintLayout.setVisibility(View.VISIBLE);
                    binding.recommendHeader.setVisibility(recommendList.size() <= 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.clearButton.setOnClickListener(this::onClearClick);
        binding.recommendCard.setPadding(0, getResources().getDimensionPixelSize(R.dimen.recommend_card_top_padding), 0, 0);
        binding.searchList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page is requested only when scrolling stops with the last row visible;
                // loadMoreSearch skips it once isFinished is set, and searchUsers skips it while a
                // request is pending.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (binding.searchList.getLastVisiblePosition() == binding.searchList.getCount() - 1) {
                        loadMoreSearch();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        initCardView();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onClearClick(View view) {
        // Clearing the text restores the recommend view and hides the list, but keyword, searchId
        // and searchResults are left as they were.
        binding.searchEditText.setText("");
        binding.recommendCard.setVisibility(View.VISIBLE);
        binding.hintLayout.setVisibility(View.VISIBLE);
        binding.recommendHeader.setVisibility(recommendList.size() <= 0 ? View.GONE : View.VISIBLE);
        binding.searchList.setVisibility(View.INVISIBLE);
        binding.emptyView.setVisibility(View.GONE);
    }

    public final void initCardView() {
        CardRecommendFriendView cardRecommendFriendView = binding.recommendCard;
        // With this activity as listener, the card's RecommendListener callbacks, onUserSelected
        // and onEmpty, land here.
        cardRecommendFriendView.listener = this;
        cardRecommendFriendView.notifyEmpty();
    }

    public final void loadMoreSearch() {
        // Continues with the stored keyword; the page is chosen by the current searchId.
        if (!isFinished) {
            searchUsers(keyword);
        }
    }

    public final void searchUsers(String keyword) {
        // A call made while another request is in flight is dropped; the captured generation lets
        // the callbacks tell whether startSearch has run since.
        if (isLoading) return;
        isLoading = true;
        final int generation = searchGeneration;
        // The request runs on the IO scheduler and its callbacks on the main thread, so the lists
        // and views below are touched only there.
        ApiServiceProvider.INSTANCE.getService(ChsApi.class).searchFriend(keyword, String.valueOf(searchId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // A stale response returns here without touching isLoading, which
                        // startSearch has already reset for the newer request.
                        if (generation != searchGeneration) return;
                        isLoading = false;
                        // searchId is still 0 only for the first page of a search, so old hits are
                        // replaced rather than appended to.
                        if (searchId == 0) {
                            searchResults.clear();
                        }
                        JSONArray arr = IModel.optJSONArray(result, "result");
                        // An empty array with nothing listed shows a toast and leaves the list's
                        // visibility as it was; an empty later page adds nothing.
                        if (arr.toString().endsWith("[]") && searchResults.size() == 0) {
                            ToastHelper.INSTANCE.showMessage(getString(R.string.search_empty));
                        } else if (arr.length() > 0) {
                            binding.searchList.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);

                            for (int i = 0; i < arr.length(); i++) {
                                UserSearch userSearch = JsonUtils.getInstance().fromJson(arr.optJSONObject(i).toString(), UserSearch.class);
                                searchResults.add(userSearch);
                            }
                        }

                        // The adapter is created on the first response and reused after that;
                        // notifyDataSetChanged then redraws the grown list.
                        if (binding.searchList.getAdapter() == null) {
                            adapter = new SearchResultAdapter();
                            binding.searchList.setAdapter(adapter);
                        }
                        // The cursor and finish flag are read on every response, including empty
                        // ones, so the next loadMoreSearch sends the new cursor.
                        JSONObject pages = IModel.optJSONObject(result, "pages");
                        searchId = IModel.optInt(pages, "search_id");
                        isFinished = IModel.optBoolean(pages, "is_finish");
                        adapter.notifyDataSetChanged();
                        KeyboardUtils.hideKeyboard(AddFriendActivity.this);
                        // Same visibility rule as the text watcher, applied again now that the
                        // list may have been shown.
                        if (binding.searchList.getVisibility() == View.VISIBLE || binding.emptyView.getVisibility() == View.VISIBLE) {
                            binding.recommendCard.setVisibility(View.INVISIBLE);
                            binding.recommendHeader.setVisibility(View.INVISIBLE);
                            binding.hintLayout.setVisibility(View.INVISIBLE);
                        } else {
                            binding.recommendCard.setVisibility(View.VISIBLE);
                            binding.recommendHeader.setVisibility(recommendList.size() <= 0 ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onRequestError(Throwable e) {
                        super.onRequestError(e);
                        if (generation != searchGeneration) return;
                        isLoading = false;
                    }
                });
    }

    public final void startSearch(String keyword) {
        // Blank or whitespace-only input is ignored; the stored keyword keeps its spaces.
        if (TextUtils.isEmpty(keyword.trim())) return;
        this.keyword = keyword;
        // Resetting searchId makes the first response clear old hits; bumping the generation
        // discards any pending response, and clearing isLoading lets this request go out even
        // while an older one is still pending.
        searchId = 0;
        searchGeneration++;
        isLoading = false;
        searchUsers(keyword);
        // Scrolls the list back to the top for the new results.
        binding.searchList.setSelection(0);
    }

    //-----------------------------------------------------------
    //---------- CardRecommendFriendView.RecommendListener ------
    //-----------------------------------------------------------
    @Override
    public void onUserSelected(String uid) {
        // Sends a friend application for the user picked on the recommend card; on success a toast
        // confirms it and a LevelEvent tagged RecommendFriendList is posted on the bus.
        final Map paramsMap = new HashMap();
        paramsMap.put("uid", uid);
        requestSimple("chsFriend/applyFriend", paramsMap, JSONObject.class, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastHelper.INSTANCE.showInActivity(AddFriendActivity.this, getString(R.string.apply_friend_sent));
                EventBus.getDefault().post(new LevelEvent("RecommendFriendList"));
            }
        });
    }

    @Override
    public void onEmpty() {
        // The request delegate is created on demand before requestSimple is used.
        if (this.delegate == null) {
            this.delegate = new RequestManager(this);
        }
        this.requestSimple("chsFriend/recommendFriend", null, JSONObject.class, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONObject responseObj = (JSONObject) response;
                JSONArray arr = responseObj.optJSONArray("result");
                // Each response replaces the previous recommendations rather than adding to them;
                // a response with zero items leaves the header GONE.
                recommendList.clear();
                for (int i = 0; i < arr.length(); i++) {
                    RecommendInfo recommendInfo = new RecommendInfo(AddFriendActivity.this, arr.optJSONObject(i));
                    recommendList.add(recommendInfo);
                }

                binding.recommendCard.addRecommendInfos(recommendList);
                binding.recommendHeader.setVisibility(recommendList.size() <= 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only calls carrying a KeyEvent are handled; with a null event, returning false leaves
        // the action to default handling.
        if (event == null) {
            return false;
        }
        // Proceeds when the action is search or the key is Enter; either alone is enough.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // Rapid repeats that ClickFilter flags are ignored, so one press starts one search.
        if (ClickFilter.isFastClick()) {
            return false;
        }
        startSearch(v.getText().toString());
        return true;
    }

    /**
     * Redraws the rows so their friend and invited states follow the current UserSearch data.
     */
    public void onEvent(FriendAddInnerEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onEvent(InviteFriendEvent event) {
        // An event without a uid is ignored; otherwise that user is removed from the recommend
        // card.
        if (TextUtils.isEmpty(event.uid)) {
            return;
        }
        CardRecommendFriendView cardRecommendFriendView = binding.recommendCard;
        if (cardRecommendFriendView != null) {
            cardRecommendFriendView.onRecommendRemoved(event.uid);
        }
    }

    //-----------------------------------------------------------
    //-----------------     SearchResultAdapter     -------------
    //-----------------------------------------------------------
    public class SearchResultAdapter extends BaseAdapter {

        /**
         * Row count follows searchResults; getItem and getItemId return placeholders, so each row
         * carries its UserSearch as the view tag instead.
         */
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
            // Rows are reused, so every field and listener below is set on each bind and nothing
            // carries over from the user the view showed before.
            if (convertView == null) {
                convertView = new FriendItemView(AddFriendActivity.this);
            }

            UserSearch userSearch = searchResults.get(position);
            FriendItemView friendItemView = (FriendItemView) convertView;
            friendItemView.roundedAvatarView.setUserInfo(userSearch.getUserInfo());
            // Users with stage above 1 who are VIP get a title length limit of 5; everyone else
            // gets 0.
            if (userSearch.getUserInfo().stage > 1 && userSearch.getUserInfo().isVip()) {
                friendItemView.titleText.setMaxLength(5);
            } else {
                friendItemView.titleText.setMaxLength(0);
            }
            friendItemView.titleText.setUserName(userSearch.getUserInfo());
            friendItemView.subTitleSecond.setText("ID: " + userSearch.getUserInfo().getUid());
            friendItemView.setUserId(userSearch.getUserInfo().getUid());
            // The tag marks which user the row shows now; ApplyFriendCallback compares it to tell
            // whether the row was recycled before its request finished.
            friendItemView.setTag(userSearch);

            // The last row has no separator line.
            if (position == searchResults.size() - 1) {
                friendItemView.separateLine.setVisibility(View.GONE);
            } else {
                friendItemView.separateLine.setVisibility(View.VISIBLE);
                friendItemView.separateLine.setBackgroundColor(Color.parseColor("#ECF8FB"));
            }
            friendItemView.btn.setGrayOnDisabled(false);
            // Button state, in priority order: already a friend, then invited by server flag or
            // invitedResults, then an enabled add button.
            if (userSearch.isFriend()) {
                friendItemView.btn.setEnabled(false);
                friendItemView.btn.textView.setTextColor(Color.parseColor("#AEA9C1"));
                friendItemView.btn.textView.setText(getString(R.string.already_friends));
                friendItemView.btn.setBackgroundResource(0);
            } else if (userSearch.isInvite() || invitedResults.contains(userSearch)) {
                friendItemView.btn.setEnabled(false);
                friendItemView.btn.textView.setTextColor(Color.parseColor("#AEA9C1"));
                friendItemView.btn.textView.setText(getString(R.string.invited));
                friendItemView.btn.setBackgroundResource(0);
            } else {
                friendItemView.btn.setEnabled(true);
                friendItemView.btn.textView.setTextColor(Color.WHITE);
                friendItemView.btn.setBackgroundResource(R.drawable.bg_add_button);
                friendItemView.btn.textView.setText(getString(R.string.add_friend));
            }
            // The add button is hidden on the row for the signed-in user.
            if (TextUtils.equals(userSearch.getUserInfo().uid, UserInfoManager.instance.getUserId())) {
                friendItemView.btn.setVisibility(View.GONE);
            } else {
                friendItemView.btn.setVisibility(View.VISIBLE);
            }

            // Listeners are replaced on each bind so they capture this row's current userSearch;
            // when ClickInvoker.onClick returns true the click is dropped.
            friendItemView.wrapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    ProfileNavigator.openProfile(AddFriendActivity.this, userSearch.getUserInfo().getUid());
                }
            });

            friendItemView.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    Map paramsMap = new HashMap() {{
                        put("uid", userSearch.getUserInfo().getUid());
                    }};
                    // The callback gets the row, the user and invitedResults, so it can mark the
                    // user invited and redraw only if the row still shows that user.
                    requestSimple("chsFriend/applyFriend", paramsMap, null, true, true, new ApplyFriendCallback(friendItemView, userSearch, invitedResults));
                }
            });

            return convertView;
        }
    }

    /**
     * As a static nested class it holds no reference to the activity while a request is pending,
     * and the row is held weakly so it can still be collected.
     */
    public static class ApplyFriendCallback implements SuccessCallback {
        public final WeakReference<FriendItemView> viewRef;

        private UserSearch userSearch;
        private Set<UserSearch> invited;

        /**
         * With this constructor userSearch and invited stay null, so onSuccess skips the set
         * update and the recycled-row check and always draws the invited state.
         */
        public ApplyFriendCallback(FriendItemView view) {
            this.viewRef = new WeakReference<>(view);
        }

        private ApplyFriendCallback(FriendItemView view, UserSearch userSearch, Set<UserSearch> invited) {
            this(view);
            this.userSearch = userSearch;
            this.invited = invited;
        }

        @Override
        public void onSuccess(Object response) {
            // The user is recorded before the view checks, so even if the row is gone or recycled,
            // the next bind draws them as invited.
            if (invited != null) {
                invited.add(userSearch);
            }
            FriendItemView view = viewRef.get();
            if (view == null) {
                return;
            }
            // The row now shows another user; its next bind draws the invited state.
            if (invited != null && view.getTag() != userSearch) {
                return;
            }
            view.btn.setEnabled(false);
            view.btn.textView.setTextColor(Color.parseColor("#AEA9C1"));
            // The label comes from the application context because this static class has no
            // activity.
            view.btn.textView.setText(SampleApplicationLike.getAppContext().getString(R.string.invited));
            view.btn.setBackgroundResource(0);
        }
    }
}
