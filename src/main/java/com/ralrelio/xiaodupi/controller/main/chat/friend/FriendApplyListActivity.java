/*
 * Shows pending friend applications as a paged list and lets each one be accepted, rejected or
 * opened as a profile. onCreate builds the views and adapter, then requests the first page. Each
 * successful page is appended to friends and pushed into the adapter, and its returned search id
 * is kept as the cursor for the next load-more request. Accept and reject send the application's
 * id to the server. On success they change that model's status in place, redraw the list and post
 * an ApplyFriendOperationEvent. Every callback reaches the adapter through getAdapter, so
 * initViews must run before any request result arrives.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.adapter.FriendApplyAdapter;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;
import com.ralrelio.xiaodupi.model.event.ApplyFriendOperationEvent;
import com.ralrelio.xiaodupi.model.friend.ApplyFriendListModel;
import com.ralrelio.xiaodupi.model.friend.ApplyFriendModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ApiServiceProvider;
import unnamed.BaseBindingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ChsApi;
import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import de.greenrobot.event.EventBus;
import unnamed.FriendApplyListBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.LoadMoreFooterAdapter2;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import unnamed.RxRequestKt;
import unnamed.RedDotManager;
import com.gyf.immersionbar.ImmersionBar;
import kotlin.Unit;

/**
 * 待处理的好友列表
 *
 */
public final class FriendApplyListActivity extends BaseBindingActivity implements FriendApplyAdapter.ItemActionListener {

    /**
     * 视图绑定
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));

    /**
     * Created in initViews; getAdapter throws Kotlin's uninitialized-property exception if it is
     * read before then.
     */
    public FriendApplyAdapter mAdapter;

    /**
     * Paging cursor from the last response. It is empty until the first page returns, and is then
     * sent as search_id on each load-more.
     */
    public String searchId = "";

    /**
     * Accumulates every loaded page; the adapter is reset from this whole list after each page, so
     * earlier entries and their status changes stay on screen.
     */
    public final ArrayList<ApplyFriendModel> friends = new ArrayList<>();

    @Override
    public FriendApplyListBinding getMBinding() {
        return getBinding();
    }

    public FriendApplyListBinding getBinding() {
        // The first call runs BindingInflater to inflate the layout, and later calls return the
        // same binding. LazyThreadSafetyMode.NONE adds no synchronization, so concurrent first
        // calls could inflate twice.
        return (FriendApplyListBinding) this.binding$delegate.getValue();
    }

    public final void initViews() {
        this.getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // When ClickInvoker.onClick returns true, the tap is swallowed and back is not
                // handled for it.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                FriendApplyListActivity.this.onBackClick();
            }
        });

        this.mAdapter = new FriendApplyAdapter();

        RecyclerView recyclerView = this.getBinding().rvFriendList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvFriendList");
        FriendApplyAdapter adapter = this.mAdapter;

        if (this.mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        recyclerView.setAdapter(adapter);
        RecyclerView recyclerView2 = this.getBinding().rvFriendList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.rvFriendList");
        // Vertical and not reversed, so the first application appears at the top.
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Extra bottom space after the last item
        this.getBinding().rvFriendList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the last adapter position gets the extra margin. With 10 items that is
                // position 9, which gets dp2px(35) pixels below it.
                if (parent.getChildAdapterPosition(view) == FriendApplyListActivity.this.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dp2px(35);
                }
            }
        });

        BaseQuickAdapter itemAdapter;
        BaseQuickAdapter itemAdapter1;
        BaseQuickAdapter itemAdapter2;
        itemAdapter = this.mAdapter;
        if (this.mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        itemAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterAdapter2());
        itemAdapter1 = this.mAdapter;
        if (this.mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // Fires when the list nears its end and passes the cursor saved by the previous successful
        // load.
        itemAdapter1.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            public final void onLoadMore() {
                FriendApplyListActivity.this.loadApplyList(FriendApplyListActivity.this.getSearchId2());
            }
        });
        itemAdapter2 = this.mAdapter;
        if (this.mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // With auto load-more on, reaching the footer triggers the listener without a tap.
        itemAdapter2.getLoadMoreModule().setAutoLoadMore(true);


        itemAdapter2 = this.mAdapter;
        if (this.mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        Unit unit;
        CommonEmptyView emptyView = new CommonEmptyView(this);
        String string = this.getString(R.string.N7);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_new_friend_apply)");
        emptyView.setEmptyTextAndColor(string);
        emptyView.setEmptyImage(R.drawable.u4);
        // Passes a 44dp height and the status bar height so the empty view can size itself against
        // the screen.
        emptyView.setEmptyHeightFromScreen(DensityUtils.dp2px(44), ImmersionBar.getStatusBarHeight(this));
        unit = Unit.INSTANCE;
        itemAdapter2.setEmptyView(emptyView);
        FriendApplyAdapter listenerAdapter = this.mAdapter;
        if (this.mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // Routes item, accept and reject taps back to this activity's ItemActionListener methods.
        listenerAdapter.setListener(this);
    }

    /**
     * Requests one page of applications. An empty searchId, as in the first load from onCreate,
     * leaves out search_id, so that request carries no cursor.
     */
    public final void loadApplyList(String searchId) {
        Map data = new HashMap();
        if (!TextUtils.isEmpty(searchId)) {
            data.put("search_id", searchId);
        }

        ChsApi service = ApiServiceProvider.INSTANCE.getService(ChsApi.class);
        RxRequestKt.request(service.getApplyFriendList(data), new BaseResponseObserver<ApplyFriendListModel>(null, false, 3, null) {
            @Override
            public void onSuccess(ApplyFriendListModel data) {
                Intrinsics.checkNotNullParameter(data, "data");

                // Appends and never replaces: friends grows by each page's result, and then the
                // adapter is reset from the whole list.
                FriendApplyListActivity.this.getFriends().addAll(data.getResult());
                FriendApplyListActivity.this.getAdapter().setList(FriendApplyListActivity.this.getFriends());
                FriendApplyListActivity.this.getAdapter().notifyDataSetChanged();
                FriendApplyListActivity activity = FriendApplyListActivity.this;
                String searchId = data.getPageInfo().getSearchId();
                Intrinsics.checkNotNullExpressionValue(searchId, "pageInfo.searchId");
                // Kept as the cursor for the next onLoadMore call.
                activity.setSearchId(searchId);
                // When isFinish is set, loadMoreEnd(false) stops further loading and shows the
                // footer's end state. Otherwise loadMoreComplete lets the next scroll load another
                // page.
                if (data.getPageInfo().isFinish()) {
                    FriendApplyListActivity.this.getAdapter().getLoadMoreModule().loadMoreEnd(false);
                } else {
                    FriendApplyListActivity.this.getAdapter().getLoadMoreModule().loadMoreComplete();
                }

                // Each successful load resets the new_friend red-dot count to 0.
                RedDotManager.INSTANCE.setCount("new_friend", 0);
            }

        });
    }
    public boolean isOptionEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.initViews();
        // Must follow initViews, because onSuccess calls getAdapter, which throws while mAdapter
        // is still unset.
        this.loadApplyList("");
    }

    @Override
    public void onItemClick(ApplyFriendModel friend) {
        Intrinsics.checkNotNullParameter(friend, "friend");
        // Opens the profile route with the applicant's uid under the UserId key.
        ARouter.getInstance().build("/chs/UserActivity").withString("UserId", friend.getApplyUid()).navigation(this);
    }

    @Override
    public void onRejectClick(ApplyFriendModel friend) {
        Intrinsics.checkNotNullParameter(friend, "friend");
        Map data = new HashMap();
        // The application's applyId is sent as channel_id.
        data.put("channel_id", friend.getApplyId());
        ChsApi service = ApiServiceProvider.INSTANCE.getService(ChsApi.class);
        RxRequestKt.request(service.rejectFriendApply(data), this, new BaseResponseObserver<JSONObject>(null, false, 3, null) {
           @Override
           public void onSuccess(JSONObject data) {
               Intrinsics.checkNotNullParameter(data, "data");

               // The model is changed in place, so redrawing the whole list shows its new status.
               // The event's false flag marks a rejection.
               friend.setStatus("reject");
               // The adapter refresh and the event post are moved onto the UI thread.
               runOnUiThread(new Runnable() {
                   public final void run() {
                       FriendApplyListActivity.this.getAdapter().notifyDataSetChanged();
                       EventBus.getDefault().post(new ApplyFriendOperationEvent(false));
                   }
               });
           }
       });
    }

    @Override
    public void onAcceptClick(ApplyFriendModel friend) {
        Intrinsics.checkNotNullParameter(friend, "friend");
        Map data = new HashMap();
        data.put("channel_id", friend.getApplyId());
        ChsApi service = ApiServiceProvider.INSTANCE.getService(ChsApi.class);
        RxRequestKt.request(service.applyFriendReceive(data), this, new BaseResponseObserver<JSONObject>(null, false, 3, null) {
            @Override
            public void onSuccess(JSONObject data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Same flow as reject, but the status becomes receive and the event carries true.
                friend.setStatus("receive");
                runOnUiThread(new Runnable() {
                    public final void run() {
                        FriendApplyListActivity.this.getAdapter().notifyDataSetChanged();
                        EventBus.getDefault().post(new ApplyFriendOperationEvent(true));
                    }
                });
            }
        });
    }

    public final String getSearchId2() {
        return this.searchId;
    }

    public final void setSearchId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.searchId = value;
    }

    public final ArrayList<ApplyFriendModel> getFriends() {
        return friends;
    }

    public final FriendApplyAdapter getAdapter() {
        FriendApplyAdapter adapter = this.mAdapter;
        if (this.mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        return adapter;
    }

    /**
     * Static helper that forwards the offset to loadApplyList, where it is used as the search id.
     */
    public static final void loadNextPage(final FriendApplyListActivity activity, String offset) {
        activity.loadApplyList(offset);
    }
}
