/*
 * Shows a paged list of decorations of a single type, fetched from the server and laid out as a
 * grid or a vertical list. onViewCreated builds the layout manager, spacing, adapter, load-more
 * footer and bottom VIP bar. loadDecorations then requests pages of ten, keeping the server's
 * search id as a cursor between calls and setting isLastPage once the server reports the end. A
 * refresh event, a search change or the host's reloadIfNotLoaded restarts from the first page. The
 * host, held in listener, supplies the update time sent with each request and is told when the
 * user swipes up past the last page.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.user.HomeDecorationItem;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.mine.DecorationListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseFragment;
import unnamed.ClickInvoker;
import unnamed.CustomDecorationAdapter;
import unnamed.DecorationListRefreshEvent;
import unnamed.DeviceUtils;
import kotlin.jvm.functions.Function1;
import unnamed.ICustomDecorationActivityTarget;
import unnamed.Item;
import unnamed.ItemListener;
import unnamed.JsonUtils;
import unnamed.UrlRouter;
import unnamed.LoadMoreFooterAdapter2;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import unnamed.ResponseListener;
import unnamed.SearchChangedCallback;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.SuccessCallback;
import kotlin.Unit;
import unnamed.UserInfoManager;

public class CustomDecorationListFragment extends BaseFragment implements ResponseListener, ItemListener {
    /**
     * Paging cursor: empty for the first page, then replaced by the id the server returns with
     * each page and sent back with the next request.
     */
    public String searchId = "";
    /**
     * Set as soon as any request starts, so reloadIfNotLoaded starts a load only when nothing has
     * been requested yet.
     */
    public boolean hasRequested = false;
    public CustomDecorationAdapter adapter;
    public LoadMoreFooterAdapter2 footerAdapter;

    @BindView(7656)
    public RecyclerView rvDecorationList;
    @BindView(6193)
    public View bottomView;
    @BindView(8208)
    public TextView tvTip;

    public String type;
    public UserInfo userInfo;
    public boolean refreshOnCreate = false;
    /**
     * Once the server reports the last page this stays true until clearSearchAndReload resets it.
     */
    public boolean isLastPage;
    /**
     * Grid column count, set in onViewCreated before the layout manager is built: 3 on tablets, 2
     * otherwise.
     */
    public int spanCount;

    /**
     * The item the adapter last reported as selected; onUpdate compares updates against it.
     */
    public HomeDecorationItem selectedItem;
    public ICustomDecorationActivityTarget listener;

    /**
     * The Boolean is unboxed, so a null refreshOnCreate throws here.
     */
    public CustomDecorationListFragment(String type, UserInfo userInfo, Boolean refreshOnCreate) {
        this.type = type;
        this.userInfo = userInfo;
        this.refreshOnCreate = refreshOnCreate;
    }

    public boolean shouldAutoLoad() {
        return false;
    }

    @Override
    public void onJsonResult(String messageName, JSONObject result) {

    }

    @Override
    public void onStringResult(String messageName, String result) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.w2;
    }

    /**
     * Raw Y of the last ACTION_DOWN on the list, used to tell whether the finger moved upward.
     */
    public float touchStartY;

    /**
     * Leaves type null, so onViewCreated skips all setup.
     */
    public CustomDecorationListFragment() {}

    /**
     * Picks the layout manager by type and adds matching spacing to the list itself; an unknown
     * type throws. It reads spanCount, so spanCount must be set first, while adapter is only read
     * later, when offsets are computed.
     */
    public final RecyclerView.LayoutManager createLayoutManagerWithDecoration() {
        LinearLayoutManager layoutManager;
        RecyclerView.ItemDecoration itemDecoration;

        if (TextUtils.equals(type, "avatar_border") || TextUtils.equals(type, "color_name")) {
            layoutManager = new GridLayoutManager(getContext(), spanCount);
            itemDecoration = new RecyclerView.ItemDecoration() {
                private boolean isFirstRow(int pos) {
                    return pos / spanCount == 0;
                }

                private boolean isLastRow(int pos) {
                    // Compares row indexes: with spanCount 2 and 5 items the last row is (5 - 1) /
                    // 2 = 2, so only position 4 gets the bottom offset.
                    return pos / spanCount == (adapter.getData().size() - 1) / spanCount;
                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    // the color_name list has a header at position 0
                    if (TextUtils.equals(type, "color_name")) {
                        // The shift turns the header into position -1, so the header gets no
                        // offsets and the first real item counts as row 0.
                        pos -= 1;
                    }
                    if (pos < 0) {
                        return;
                    }
                    Resources res = view.getContext().getResources();
                    outRect.top = res.getDimensionPixelSize(isFirstRow(pos) ? R.dimen.a0 : R.dimen.U);
                    if (isLastRow(pos)) {
                        outRect.bottom = res.getDimensionPixelSize(R.dimen.f0);
                    }
                    if (TextUtils.equals(type, "color_name")) {
                        outRect.right = res.getDimensionPixelSize(R.dimen.d0);
                        outRect.left = res.getDimensionPixelSize(R.dimen.d0);
                    }
                }
            };
        } else if (TextUtils.equals(type, "bubble") || TextUtils.equals(type, "background") || TextUtils.equals(type, "comment_effect")) {
            layoutManager = new LinearLayoutManager(getContext());
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    Resources res = view.getContext().getResources();
                    // The first item has its own top spacing; later items, and the bottom of the
                    // last item, use a shared value.
                    outRect.top = res.getDimensionPixelSize(pos == 0 ? R.dimen.W : R.dimen.f0);
                    if (pos == adapter.getItemCount() - 1) {
                        outRect.bottom = res.getDimensionPixelSize(R.dimen.f0);
                    }
                }
            };
        } else {
            throw new RuntimeException("wrong HomeDecorationItem type! " + type);
        }
        rvDecorationList.addItemDecoration(itemDecoration);
        return layoutManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Keeps the host only when it implements the interface; otherwise listener stays null
            // and loadDecorations casts the activity later.
            if (context instanceof ICustomDecorationActivityTarget) {
                listener = (ICustomDecorationActivityTarget) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Parent Activity must implement ICustomDecorationActivityTarget");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored from saved state, flagged by onSaveInstanceState below, removes
        // itself instead of being shown again.
        if (savedInstanceState != null && savedInstanceState.getBoolean("saveInstance", false)) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user's VIP state each time the fragment resumes.
        updateBottomView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("saveInstance", true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An instance restored with the no-arg constructor has no type and is already being removed.
        if (type == null) {
            return;
        }
        // Must run before createLayoutManagerWithDecoration, which uses spanCount for the grid.
        spanCount = DeviceUtils.isTablet(SampleApplicationLike.getAppContext()) ? 3 : 2;
        RecyclerView.LayoutManager layoutManager = createLayoutManagerWithDecoration();
        rvDecorationList.setLayoutManager(layoutManager);
        adapter = new CustomDecorationAdapter(getChildFragmentManager());
        adapter.setOnSearchChangedCallback(new SearchChangedCallback(this));
        adapter.setOnItemSelectedListener(new Function1<HomeDecorationItem, Unit>() {
            @Override
            public Unit invoke(HomeDecorationItem homeDecorationItem) {
                selectedItem = homeDecorationItem;
                return Unit.INSTANCE;
            }
        });
        footerAdapter = new LoadMoreFooterAdapter2();
        // Called after the adapter exists, because the color_name case sets a header view on it.
        updateBottomView();
        adapter.getLoadMoreModule().setLoadMoreView(footerAdapter);
        // When the last page has already loaded, the footer is ended and no request is made;
        // otherwise the next page is fetched with the stored search id.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLastPage) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    loadDecorations(true);
                }
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.p2, null);
        adapter.setEmptyView(emptyView);
        // With change animations off, payload updates such as the one in onUpdate redraw rows
        // without a cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator)rvDecorationList.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        rvDecorationList.setAdapter(adapter);
        if (refreshOnCreate) {
            loadDecorations(false);
        }
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickInvoker returns true the tap stops here and the route is not opened.
                if (ClickInvoker.onClick(view)) {

                    return;
                }
                UrlRouter.route("TinyCheese://chs/Vip", getContext());
            }
        });
        // Observing with the view's lifecycle ends the subscription when the view is destroyed;
        // each event reloads from the first page.
        LiveEventBus.get(DecorationListRefreshEvent.class).observe(getViewLifecycleOwner(), e -> onRefreshEvent(e));
    }

    private void onRefreshEvent(DecorationListRefreshEvent event) {
        clearSearchAndReload("");
    }

    /**
     * Matches the update's gift id against the selected item only. On a match it copies the
     * crowd-funding url and rebinds every row with a payload rather than fully. selectedItem must
     * already be set, since its id is read directly.
     */
    @Override
    public void onUpdate(Item update) {
        if (TextUtils.equals(selectedItem.getId(), update.getGiftId())) {
            selectedItem.setCrowdFundingUrl(update.getCrowdFundingUrl());
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "payLoadsUpdateStatus");
        }
    }

    /**
     * Builds the request from type, a page size of 10 and the cursor. On success it records the
     * user's own decoration id and stores the next cursor. It then replaces the list for a first
     * page or appends for a load-more, and ends or completes the footer.
     */
    public final void loadDecorations(final boolean isLoadMore) {
        hasRequested = true;
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("limit", 10);
        params.put("search_id", searchId);

        if (listener == null) {
            // Fallback when onAttach kept no listener; this cast throws if the activity does not
            // implement the interface.
            listener = (ICustomDecorationActivityTarget)getActivity();
        }
        String updateAt = listener.getDecorationUpdateDatetime(type);
        // The host's update time is sent only when it is non-empty.
        if (!TextUtils.isEmpty(updateAt)) {
            params.put("decoration_update_datetime", updateAt);
        }

        requestSimple("chsHome/getDecorationList", params, null, !isLoadMore, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                DecorationListModel decorationListModel = JsonUtils.getInstance().fromJson(result.toString(), DecorationListModel.class);
                adapter.setMineDecorationId(decorationListModel.getMineItem().getDecorationId());
                searchId = decorationListModel.getPages().getSearchId();
                if (isLoadMore) {
                    appendItems(decorationListModel.getResult());
                } else {
                    replaceItems(decorationListModel.getResult());
                }
                // This is the one place isLastPage becomes true; clearSearchAndReload clears it
                // again.
                if (decorationListModel.getPages().isFinish()) {
                    isLastPage = true;
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }


    public final void replaceItems(List<HomeDecorationItem> items) {
        adapter.setItems(items);
    }

    public final void appendItems(List<HomeDecorationItem> items) {
        adapter.addItems(items);
    }

    public void reloadIfNotLoaded() {
        // A page picked before its view exists, as select_tab does in the activity's onCreate,
        // loads once the view is created.
        if (mRequestManager == null) {
            refreshOnCreate = true;
        } else if (!hasRequested) {
            loadDecorations(false);
        }
    }

    @OnTouch(7656)
    public boolean touchRvDecorationList(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = motionEvent.getRawY();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // an upward swipe at the bottom of the last page
            if (!rvDecorationList.canScrollVertically(1) && touchStartY > motionEvent.getRawY() && isLastPage) {
                listener.onScrollToBottom();
            }

        }
        // Returning false leaves the event to the RecyclerView, so scrolling still works.
        return false;
    }


    /**
     * Only two types touch the bottom bar. color_name shows it unless the user is a yearly VIP,
     * and comment_effect shows it unless the user is any kind of VIP; both also set the tip text.
     * Other types leave the bar as laid out. The user-info value is read directly, so it must be
     * present.
     */
    public final void updateBottomView() {
        if (TextUtils.equals(type, "color_name")) {
            DecorationHeaderView decorationHeaderView = new DecorationHeaderView(getContext());
            adapter.setHeaderView(decorationHeaderView);
            bottomView.setVisibility(UserInfoManager.INSTANCE.getUserInfoLiveData().getValue().isYearVip() ? View.GONE : View.VISIBLE);
            tvTip.setText(getContext().getString(R.string.n8));
        }

        if (TextUtils.equals(type, "comment_effect")) {
            bottomView.setVisibility(UserInfoManager.INSTANCE.getUserInfoLiveData().getValue().isVip() || UserInfoManager.INSTANCE.getUserInfoLiveData().getValue().isYearVip() ? View.GONE : View.VISIBLE);
            tvTip.setText(getContext().getString(R.string.h8));
        }
    }

    /**
     * Resets the cursor and the last-page flag, then loads the first page, which replaces the
     * current items.
     */
    private Unit clearSearchAndReload(String keyword) {
        searchId = "";
        isLastPage = false;
        loadDecorations(false);
        return null;
    }

    /**
     * Any change to the search restarts paging from the first page.
     */
    public Unit onSearchChanged(String keyword) {
        clearSearchAndReload(keyword);
        return null;
    }
}
