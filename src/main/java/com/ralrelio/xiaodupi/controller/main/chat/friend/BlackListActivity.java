/*
 * Shows the user's blacklist and lets each entry be opened as a profile or removed.
 * BlackListPager, a PagedListController over Friend, loads entries from the blacklist endpoint and
 * marks each one as a blacklist item. It also toggles the empty text with the list state. Its
 * BlackListAdapter renders FriendListItemView rows, and a row's remove icon opens a confirmation
 * dialog whose action posts the delete request, then drops the entry locally. The activity owns
 * the pager, calls refreshIfEmpty on start, and listens on EventBus so a FriendShiftOutEvent also
 * removes the matching entry.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.FriendListItemView;
import com.ralrelio.xiaodupi.model.event.FriendShiftOutEvent;
import com.ralrelio.xiaodupi.model.photo.Friend;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.AppBaseActivity;
import unnamed.PagedListController;
import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import unnamed.ModelApi;
import unnamed.ProfileNavigator;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import unnamed.SuccessCallback;

@Route(path = "/chs/BlackListActivity")
public class BlackListActivity extends AppBaseActivity {
    /**
     * Holds the pager, not a list adapter. The removal callback and the event handler read and
     * edit its items directly, so it is created in onCreate before either can fire.
     */
    public BlackListPager adapter;

    @BindView(5899)
    public ScaleButton backBtn;

    @BindView(6345)
    public TextView emptyText;

    @BindView(6934)
    public PullToRefreshListView listviewRefresh;

    @BindView(8176)
    public TextView tvTitle;

    public class BlackListPager extends PagedListController<Friend> {
        public BlackListPager(Activity activity, ModelApi modelApi) {
            super(activity, modelApi, PullToRefreshBase.Mode.DISABLED);
        }

        @Override
        public void showList() {
            super.showList();
            // INVISIBLE rather than GONE keeps the empty text's space in the layout while the list
            // shows.
            BlackListActivity.this.emptyText.setVisibility(View.INVISIBLE);
        }

        @Override
        public void showEmpty() {
            super.showEmpty();
            BlackListActivity.this.emptyText.setVisibility(View.VISIBLE);
        }

        @Override
        public void parseItem(JSONObject jSONObject, String table) {
            // Called once per JSON entry; each parsed Friend is tagged BLACKLIST before the filter
            // below decides whether to keep it.
            Friend friend = new Friend(jSONObject);
            friend.itemStatus = Friend.ItemStatus.BLACKLIST;
            // Entries for which UserInfo.isLegle is true are dropped and never reach items.
            if (UserInfo.isLegle(friend.userInfo)) {
                return;
            }
            this.items.add(friend);
        }

        @Override
        public String getUrl() {
            return "chsFriend/getBlacklist";
        }

        @Override
        public PagedListController<Friend>.ItemListAdapter createAdapter() {
            return new BlackListAdapter();
        }

        @Override
        public void bindViews(ViewGroup viewGroup) {
            super.bindViews(viewGroup);
            setMode(2);
        }

        public class BlackListAdapter extends PagedListController<Friend>.ItemListAdapter implements View.OnClickListener {
            public BlackListAdapter() {
                super();
            }

            @Override
            public int getCount() {
                return BlackListPager.this.items.size();
            }

            @Override
            public Object getItem(int i) {
                return BlackListPager.this.items.get(i);
            }

            @Override
            public long getItemId(int i) {
                // The position doubles as the id, so ids shift when an entry is removed.
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Rows are recycled: a new FriendListItemView is made only when no convertView is
                // passed. Every step below resets per-row state so data from an earlier position
                // does not linger.
                if (view == null) {
                    view = new FriendListItemView(BlackListActivity.this);
                }
                Friend friend = BlackListPager.this.items.get(i);
                FriendListItemView friendListItemView = (FriendListItemView) view;
                friendListItemView.setData(friend);
                // Only the last row hides its separator, and the else branch restores it on a
                // recycled view. With 3 items, position 2 hides it while positions 0 and 1 show
                // it.
                if (i == BlackListPager.this.items.size() - 1) {
                    friendListItemView.separateLine.setVisibility(View.INVISIBLE);
                } else {
                    friendListItemView.separateLine.setVisibility(View.VISIBLE);
                }
                // A fresh listener on each bind captures this row's friend and opens that user's
                // profile; when ClickInvoker.onClick returns true, the click is dropped.
                friendListItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        if (ClickInvoker.onClick(clickedView)) {
                            return;
                        }
                        ProfileNavigator.openProfile(BlackListActivity.this, friend.userInfo.uid);
                    }
                });
                // The remove icon uses the adapter itself as its listener, and the friend travels
                // in the view tag so the shared onClick knows which entry was tapped.
                friendListItemView.ivShiftOut.setOnClickListener(this);
                friendListItemView.ivShiftOut.setTag(friend);
                return view;
            }

            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Reads back the Friend that getView stored in the tag.
                final Friend friend = (Friend) view.getTag();
                // The dialog text formats string C with the friend's nickname.
                new CommonDialog.Builder(BlackListActivity.this).setStyle(1).content(3, String.format(BlackListActivity.this.getString(R.string.C), friend.userInfo.nickName), BlackListActivity.this.getString(R.string.D)).configCancel(emoticonData -> {
                    // Clicking the configured button removes the friend from the blacklist
                    emoticonData.setOnClick(dialog -> {
                        // The dialog closes before the request is sent, so it is gone whether or
                        // not the request succeeds.
                        dialog.dismiss();
                        HashMap hashMap = new HashMap();
                        // The server receives the blacklisted user's uid under the key to_uid.
                        hashMap.put("to_uid", friend.userInfo.uid);
                        BlackListActivity blackListActivity = BlackListActivity.this;
                        Class cls = JSONObject.class;
                        blackListActivity.requestSimple("chsFriend/deleteBlacklist", hashMap, cls, true, true, new SuccessCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                // The local list changes only after the server reports success,
                                // and the captured Friend object is the one removed. When the last
                                // entry goes, the empty state is shown before the adapter is
                                // notified.
                                BlackListActivity.this.adapter.items.remove(friend);
                                if (BlackListActivity.this.adapter.items.size() == 0) {
                                    BlackListPager.this.showEmpty();
                                }
                                BlackListActivity.this.adapter.notifyAdapter();
                            }
                        });
                        return null;
                    });
                    return null;
                }).build().show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        setContentView(R.layout.g);
        super.onCreate(bundle);
        ButterKnife.bind(this);
        // The activity is passed twice, as the Activity and as the ModelApi the pager requests
        // through.
        this.adapter = new BlackListPager(this, this);
        this.adapter.bindViews((ViewGroup) getWindow().getDecorView().findViewById(16908290));
        // Paired with unregister in onDestroy, so onEventMainThread receives FriendShiftOutEvent
        // for the whole life of the activity.
        EventBus.getDefault().register(this);
        this.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                BlackListActivity.this.finish();
            }
        });
        applyStatusBarMarginToViews(this.tvTitle, this.backBtn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds the first entry whose uid equals the event's uid. The loop leaves friend null when
     * nothing matches, so removal runs only on a hit. For example, with item uids [7, 9], event
     * uid 9 removes the second entry.
     */
    public void onEventMainThread(FriendShiftOutEvent friendShiftOutEvent) {
        Friend friend;
        Iterator<Friend> it = this.adapter.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                friend = null;
                break;
            } else {
                friend = it.next();
                if (friendShiftOutEvent.uid.equals(friend.userInfo.uid)) {
                    break;
                }
            }
        }
        if (friend != null) {
            this.adapter.items.remove(friend);
            this.adapter.notifyAdapter();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.adapter.refreshIfEmpty();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.adapter.disablePullRefresh();
    }
}
