/*
 * Shows the users who tipped a photo as a paged grid under a header with the photo owner's avatar,
 * name, tip count and gold total. onCreate reads the channel and optional contest id from the
 * intent, then init wires the refresh and load-more handlers before loadFirstPage runs.
 * loadFirstPage fills the header, starts tipItems and creates the adapter. Each later load-more
 * calls loadNextPage, which sends back the searchId cursor from the previous response and appends
 * to the same tipItems list the adapter reads.
 */
package com.ralrelio.xiaodupi.controller.main.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoTipItemView;
import com.ralrelio.xiaodupi.model.photo.PhotoTipItem;
import com.ralrelio.xiaodupi.view.widget.VipNameView;
import com.ralrelio.xiaodupi.view.widget.commonpulltorefresh.PtrClassicFrameLayout;
import com.ralrelio.xiaodupi.view.widget.commonpulltorefresh.PtrFrameLayout;
import com.ralrelio.xiaodupi.view.widget.commonpulltorefresh.loadmore.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.SuccessCallback;
import unnamed.AppBaseActivity;
import unnamed.ProfileNavigator;
import unnamed.RefreshHandler;

/**
 * 照片打赏用户
 */
public class PhotoTipUserActivity extends unnamed.AppBaseActivity {
    @BindView(R.id.gridView)
    public GridViewWithHeaderAndFooter gridView;
    @BindView(R.id.pcfl)
    public PtrClassicFrameLayout ptrClassicFrameLayout;

    @BindView(R.id.iv_title)
    public ImageView ivTitle;

    @BindView(R.id.riv_avatar)
    public RoundedAvatarView roundedAvatarView;
    @BindView(R.id.tv_user_name)
    public VipNameView tvName;
    @BindView(R.id.tv_tip_number)
    public TextView tvTipNumver;
    @BindView(R.id.tv_tip_gold)
    public TextView tvTipGold;

    /**
     * Set from user_info in the first page response; stays null until then, and the avatar click
     * passes it as is.
     */
    public String uid;
    /**
     * Read from the "TipUserPhotoId" intent extra and sent as channel_id on every page request.
     */
    public String channelId;

    public String contestId;//比赛id（pk照片打赏需要该字段）

    /**
     * Paging cursor: replaced by pages.search_id after each response and sent back by
     * loadNextPage; it is 0 before the first response.
     */
    public long searchId;

    /**
     * Backing list read live by TipItemAdapter; pages are only appended to it, never cleared here.
     */
    public List<PhotoTipItem> tipItems = new ArrayList<>();

    /**
     * Created only when the first page succeeds; loadNextPage relies on it to refresh the grid.
     */
    public TipItemAdapter adapter;

    /**
     * Both loadFirstPage and loadNextPage post to this one path, so overriding it changes both.
     */
    public String getPhotoListUrl() {
        return "chsPhoto/tipPhotoList";
    }

    /**
     * Reads tipItems directly instead of copying it, so appending items and then calling
     * notifyDataSetChanged is enough to show them.
     */
    public class TipItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tipItems.size();
        }

        @Override
        public Object getItem(int position) {
            return tipItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is the id, so ids are not stable if items are ever inserted before
            // others.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PhotoTipItem item = tipItems.get(position);
            // A new item view is built only when there is no recycled view to reuse; the width is
            // set once here, and reused views keep it.
            if (convertView == null) {
                PhotoTipItemView itemView = new PhotoTipItemView(PhotoTipUserActivity.this, "tipUser");
                convertView = itemView;
                itemView.setSize(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.tip_user_photo_item_width));
            }
            ((PhotoTipItemView) convertView).setData(item);
            return convertView;
        }
    }

    /**
     * Differs from loadNextPage in three ways: it sends no search_id, it passes the two boolean
     * flags as true instead of false, and it also fills the header.
     */
    public final void loadFirstPage() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("channel_id", channelId);
        // TextUtils.isEmpty is true for both null and "", so contest_id is sent only when a real
        // contest id came in the intent.
        if (!TextUtils.isEmpty(contestId)) {
            maps.put("contest_id", contestId);
        }
        // Page size of 20 items, the same in both page loads.
        maps.put("limit", 20);
        requestSimple(getPhotoListUrl(), maps, JSONObject.class, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object responseData) {
                JSONObject info = (JSONObject) responseData;
                JSONObject userInfo = info.optJSONObject("user_info");
                UserInfo user = new UserInfo(userInfo);
                // Kept so clickRoundedUserHead can open this user's profile later.
                uid = userInfo.optString("uid");
                roundedAvatarView.setUserInfo(user);
                tvName.setUserName(user);

                // optInt gives 0 when tip_num is absent; for example tip_num 5 shows "5个金主霸霸".
                tvTipNumver.setText(info.optInt("tip_num") + "个金主霸霸");
                tvTipGold.setText(String.valueOf(info.optInt("tip_gold")));


                JSONArray jsonArray = info.optJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    tipItems.add(new PhotoTipItem(jsonArray.optJSONObject(i)));
                }
                JSONObject pages = info.optJSONObject("pages");
                // The new cursor must be saved before the next load-more, or the server is asked
                // for the same page again.
                searchId = IModel.optLargeLong(pages, "search_id");
                int isFinish = pages.optInt("is_finish");
                // Only is_finish 1 turns load-more off; 0, any other value or a missing key (read
                // as 0) leaves it on.
                if (isFinish == 1) {
                    ptrClassicFrameLayout.setLoadMoreEnable(false);
                } else {
                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                }

                // The adapter is set only after the first batch is in tipItems, so the grid's
                // first layout already holds the whole page.
                adapter = new TipItemAdapter();
                gridView.setAdapter(adapter);
            }
        });
    }

    public final void loadNextPage() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("channel_id", channelId);
        if (!TextUtils.isEmpty(contestId)) {
            maps.put("contest_id", contestId);
        }
        maps.put("limit", 20);
        // The cursor from the previous response tells the server where this page starts.
        maps.put("search_id", searchId);
        requestSimple(getPhotoListUrl(), maps, JSONObject.class, false, false, new SuccessCallback() {
            @Override
            public void onSuccess(Object responseData) {
                JSONObject info = (JSONObject) responseData;
                JSONArray jsonArray = info.optJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    tipItems.add(new PhotoTipItem(jsonArray.optJSONObject(i)));
                }
                JSONObject pages = info.optJSONObject("pages");
                searchId = IModel.optLargeLong(pages, "search_id");
                int isFinish = pages.optInt("is_finish");
                // loadMoreComplete(false) ends paging when the server reports is_finish 1; true
                // keeps load-more active for the next scroll.
                if (isFinish == 1) {
                    ptrClassicFrameLayout.loadMoreComplete(false);
                } else {
                    ptrClassicFrameLayout.loadMoreComplete(true);
                }
                // Rows were appended in place, so notifying is enough; the adapter is not rebuilt.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.riv_avatar)
    public void clickRoundedUserHead() {
        // uid is filled only by the first page's response; before that a null id is passed.
        ProfileNavigator.openProfile(PhotoTipUserActivity.this, uid);
    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind.
     */
    public final void init() {
        findViewById(android.R.id.content).setBackgroundResource(R.drawable.bg_photo_tip_user);
        ivTitle.setBackgroundResource(R.drawable.title_photo_tip_user);

        // checkCanDoRefresh always returns false, so a pull never starts a refresh and
        // onRefreshBegin can stay empty.
        ptrClassicFrameLayout.setPtrHandler(new RefreshHandler() {
            // 不支持下拉刷新
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }
        });
        // Each load-more request from the layout fetches exactly one further page through
        // loadNextPage.
        ptrClassicFrameLayout.setLoadMoreHandler(new PtrFrameLayout.LoadMoreHandler() {
            @Override
            public void loadMore() {
                loadNextPage();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_tip_user);
        // The layout is set and the views are bound before the intent is read, so init and
        // loadFirstPage can touch the views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        channelId = getIntent().getStringExtra("TipUserPhotoId");
        contestId = getIntent().getStringExtra("PkContestId");
        // The handlers are wired before the first request goes out.
        init();
        loadFirstPage();
    }
}
