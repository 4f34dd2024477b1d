/*
 * Drives a pull-to-refresh ListView whose rows come from dataList, across four request styles
 * chosen by listType. A pull or a click on the network-error view calls reload, which asks for
 * page 0; reaching the last row or clicking the footer calls loadMore, which only sends a request
 * while the footer is in LOAD_MORE. requestData builds the parameter map for the current listType
 * and hands the request to the NetworkRequester. On success it clears dataList if a refresh was
 * running, then passes the response to the matching apply method, which parses items, stores
 * paging state and sets the footer state. bindViews must run before any response arrives, because
 * both callbacks use the refresh widget and the ListView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.XDPModelMethod;
import com.ralrelio.component.base.model.base.modelClient.XDPListModel;
import com.ralrelio.component.base.model.base.modelClient.XDPSearchIdListModel;
import com.ralrelio.component.base.model.base.modelClient.XDPSquareListModel;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.widget.LoadMoreView;
import com.ralrelio.component.base.widget.NetworkErrorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统一处理下拉刷新、翻页加载、空态和错误态的列表页基类。
 */
public abstract class BaseListPage<T extends IModel>
        implements PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener, PullToRefreshBase.OnPullEventListener,
        AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Besides choosing how requestData builds parameters, listType decides which response class
     * the success callback casts to, so the request built by createRequest must return the
     * matching model.
     */
    public static final int LIST_TYPE_PAGE = 0;
    public static final int LIST_TYPE_LIST = 1;
    public static final int LIST_TYPE_SEARCH_ID = 2;
    public static final int LIST_TYPE_SQUARE = 3;

    /**
     * Backing list read by ListDataAdapter; the success callback empties it when a refresh was in
     * progress and otherwise leaves earlier rows in place.
     */
    public ArrayList<T> dataList = new ArrayList<>();
    public ListView listView;
    public PullToRefreshListView refreshLayout;
    /**
     * Created in the constructor so setLoadingType works before bindViews; clicks on it reach
     * onClick and so loadMore.
     */
    public LoadMoreView footerLoadMore;

    /**
     * Sent as "limit" for page, list and search-id requests (search-id omits it when 0), and as
     * each of the four stream limits for the square type.
     */
    public int pageLimit = 10; // 页面limit 默认10
    /**
     * For page and list types this is the server's last page, and the next request asks for
     * currentPage + 1. For example, after a response with currentListPage 2, loadMore requests
     * page 3. For the search-id type it holds the server's searchId instead, and for the square
     * type the number of pages loaded.
     */
    public long currentPage; // 页面当前页数

    /**
     * Mirrors the footer state; loadMore reads it as its guard.
     */
    public LoadMoreView.LoadingType loadingType;
    /**
     * hotCycle is sent on every square request; the four search ids are the latest ones from a
     * square response, and each cached id keeps the first id seen once its stream reported
     * finished.
     */
    public String hotCycle = "";
    public long noviceSearchId;
    public long lookSearchId;
    public long nowSearchId;
    public long hotSearchId;
    public long cachedHotId, cachedNoviceId, cachedLookId, cachedNowId;
    public boolean finishHot, finishNovice, finishLook, finishNow;
    /**
     * Server page from the last search-id response, sent as "page" on later requests only when
     * cacheIdsEnabled is set.
     */
    public long searchPage = 0;

    /**
     * loadTime and listName come from list-type responses and are sent back as "search_time" and
     * "table"; reload resets them so the first request omits both.
     */
    public long loadTime;
    public String listName;
    /**
     * Gates the square stream ids and the search-id "page" value on requests after page 0.
     */
    public boolean cacheIdsEnabled = false;
    /**
     * Set by reload and cleared by the success callback; together with the widget's own refreshing
     * state it decides whether dataList is emptied.
     */
    public boolean refreshing = false;
    public boolean loading = false;

    /**
     * emptyView and listView are shown in turn by showEmpty and showList; pullIndicator is hidden
     * while pulling and shown again on reset.
     */
    public ImageView emptyView;
    public ImageView pullIndicator;

    // 网络错误
    public NetworkErrorView networkErrorView;
    /**
     * When true, onResume reloads an empty list.
     */
    public boolean autoLoad = true;
    /**
     * Stays true until the first loadMore; applyListModel shows the empty image only while it is
     * true.
     */
    public boolean initialLoad = true;
    public boolean reloadOnResume = false;
    public boolean resumed = false;

    /**
     * Weak references let the Activity, widget and requester be collected while a request is
     * pending; the callbacks return early once the widget is gone.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<PullToRefreshListView> refreshLayoutRef;
    public WeakReference<NetworkRequester> requesterRef;
    public int listType = LIST_TYPE_PAGE;
    /**
     * Items parsed from the most recent response, passed to onListChanged.
     */
    public List<T> currentList;
    /**
     * Applied in bindViews and re-applied on resume for fragment requesters after onPause disabled
     * pulling.
     */
    public PullToRefreshBase.Mode pullMode;

    /**
     * Pulling from the start of the list is the default mode.
     */
    public BaseListPage(Activity activity, NetworkRequester client) {
        this(activity, client, PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * The footer is built and set to NONE here, before any view exists; bindViews later re-applies
     * whatever state loadingType holds.
     */
    public BaseListPage(Activity activity, NetworkRequester client, PullToRefreshBase.Mode modePull) {
        activityRef = new WeakReference<>(activity);
        pullMode = modePull;
        requesterRef = new WeakReference<>(client);
        footerLoadMore = createLoadMoreView(activity);
        footerLoadMore.setOnClickListener(this);
        setLoadingType(LoadMoreView.LoadingType.NONE);
    }

    /**
     * Hook run after the apply method and onListChanged, before the adapter is notified.
     */
    public void onResponseReceived(ModelData mBasic) {
    }

    // 子类返回实际列表
    public abstract List<T> parseList(ModelData model);

    /**
     * Called once per parsed item, in order, before the apply method reads paging fields or checks
     * dataList size.
     */
    public abstract void processModel(T modelItem);

    /**
     * Threshold for the list type only: with no more pages, more than 5 rows gives NO_MORE,
     * otherwise NONE.
     */
    public int getListThreshold() {
        return 5;
    }

    /**
     * Same threshold rule for page, search-id and square types.
     */
    public int getDefaultThreshold() {
        return 5;
    }

    /**
     * When true, bindViews installs a ScrollImageLoader on the widget.
     */
    public boolean isScrollListenerEnabled() {
        return true;
    }

    /**
     * Receives currentList after every successful response, even when it is null.
     */
    public void onListChanged(List<T> list) {
    }

    /**
     * Receives the map built by requestData for the current listType.
     */
    public abstract XDPModelMethod createRequest(Map params);

    // ===== 适配器 =====
    public abstract class ListDataAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position; onItemClick forwards it unless it is -1.
            return position;
        }
    }

    /**
     * Called once, from bindViews.
     */
    public abstract ListDataAdapter createAdapter();

    // ===== 绑定视图 =====
    public void bindViews(ViewGroup root) {
        // When the root has no such view, a refreshLayout assigned earlier is kept.
        PullToRefreshListView view = root.findViewById(R.id.refreshListView);
        if (view != null) {
            refreshLayout = view;
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLastItemVisibleListener(this);
        refreshLayout.setPullToRefreshOverScrollEnabled(false);
        refreshLayout.setOnPullEventListener(this);
        refreshLayout.setMode(pullMode);
        if (isScrollListenerEnabled()) {
            // Pauses image loading while the list scrolls.
            refreshLayout.setOnScrollListener(new ScrollImageLoader(refreshLayout.getContext()));
        }
        refreshLayoutRef = new WeakReference<>(refreshLayout);
        listView = refreshLayout.getRefreshableView();
        listView.setAdapter(createAdapter());
        // Pushes the stored state to the footer again so a state set before binding shows.
        setLoadingType(loadingType);
        // Adding a footer makes the ListView wrap the adapter in a HeaderViewListAdapter, which
        // notifyAdapterChanged unwraps.
        listView.addFooterView(footerLoadMore);

        emptyView = root.findViewById(R.id.emptyImage);
        networkErrorView = root.findViewById(R.id.networkErrorView);

        if (networkErrorView != null) {
            networkErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A true result from ClickInvoker drops the click and no reload happens.
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    if (getNetworkErrorView(BaseListPage.this) != null) {
                        getNetworkErrorView(BaseListPage.this).setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Reloads with a progress indicator after swapping the error view back to the
                    // list.
                    reload(true);
                }
            });
        }
        pullIndicator = root.findViewById(R.id.pullIndicator);
    }

    // ===== 数据加载 =====
    public Map<String, Object> buildParams() {
        // requestData copies the returned map before adding keys, so an override may return a
        // shared map.
        return new HashMap<>();
    }

    // 加载更多
    public void loadMore() {
        // After this, an empty list-type result no longer shows the empty image.
        initialLoad = false;
        // Switching to LOADING before the request stops repeated last-row or footer events from
        // sending duplicate requests; the error callback sets LOAD_MORE again and the apply
        // methods set the next state on success.
        if (loadingType == LoadMoreView.LoadingType.LOAD_MORE) {
            setLoadingType(LoadMoreView.LoadingType.LOADING);
            loading = true;
            // For page and list types requestData sends currentPage + 1; for search-id,
            // currentPage is the server's search id.
            requestData(currentPage, false);
        }
    }

    public void reload(boolean showProgress) {
        // Tells the success callback to clear dataList before applying the response.
        refreshing = true;
        if (listType == LIST_TYPE_LIST) {
            listName = null;
            loadTime = 0;
        }
        loading = true;
        // Page 0 becomes "page" 1 for page and list types, "search_id" 0 for search-id, and a
        // square request without stream ids.
        requestData(0, showProgress);
    }

    public void requestData(long page, boolean showProgress) {
        XDPModelMethod request;
        if (listType == LIST_TYPE_SQUARE) {
            Map<String, Object> modelParam = new HashMap<>(buildParams());

            // A finished stream sends the id cached when it first finished instead of its latest
            // id, e.g. hot cached at 120 keeps sending 120 though later responses change
            // hotSearchId.
            if (page != 0 && cacheIdsEnabled) {
                modelParam.put("hot_search_id", finishHot ? cachedHotId : hotSearchId);
                modelParam.put("look_search_id", finishLook ? cachedLookId : lookSearchId);
                modelParam.put("novice_search_id", finishNovice ? cachedNoviceId : noviceSearchId);
                modelParam.put("recommend_search_id", finishNow ? cachedNowId : nowSearchId);
            }
            modelParam.put("hot_cycle", hotCycle);
            modelParam.put("hot_limit", pageLimit);
            modelParam.put("novice_limit", pageLimit);
            modelParam.put("look_limit", pageLimit);
            modelParam.put("recommend_limit", pageLimit);

            request = createRequest(modelParam);
        } else if (listType == LIST_TYPE_SEARCH_ID) {
            Map<String, Object> modelParam = new HashMap<>(buildParams());

            // The first search-id request drops any "name" key from buildParams.
            if (page == 0) {
                modelParam.remove("name");
            }
            if (page != 0 && cacheIdsEnabled) {
                modelParam.put("page", searchPage);
            }
            // The page argument itself is the search id: 0 on reload, currentPage on loadMore.
            modelParam.put("search_id", page);
            if (pageLimit != 0) {
                modelParam.put("limit", pageLimit);
            }

            request = createRequest(modelParam);
        } else {
            Map<String, Object> modelParam = buildParams();
            modelParam = new HashMap<>(modelParam);
            // The server counts pages from 1: page 0 sends 1, currentPage 2 sends 3.
            modelParam.put("page", page + 1);
            modelParam.put("limit", pageLimit);
            if (listType == LIST_TYPE_LIST) {
                if (listName != null) {
                    modelParam.put("table", listName);
                }
                if (loadTime != 0) {
                    modelParam.put("search_time", loadTime);
                }
            }

            request = createRequest(modelParam);
        }
        requesterRef.get().requestModel(request, showProgress, true,
                new ModelCallback() {
                    @Override
                    public void onSuccess(ModelData modelBase) {
                        loading = false;
                        // If the widget was collected, the response is dropped and nothing is
                        // applied.
                        if (refreshLayoutRef.get() == null) {
                            return;
                        }
                        // A pull leaves the widget refreshing and reload sets the flag, so either
                        // replaces the list; a loadMore response appends instead.
                        boolean clear = refreshLayoutRef.get().isRefreshing() || isRefreshing(BaseListPage.this);
                        setRefreshing(BaseListPage.this, false);

                        refreshLayoutRef.get().onRefreshComplete();
                        // Runs before dataList is cleared and before the new data is applied.
                        onRequestFinished();
                        if (clear) {
                            dataList.clear();
                        }

                        switch (listType) {
                            case LIST_TYPE_LIST:
                                handleListResult(BaseListPage.this, (XDPListModel) modelBase);
                                break;
                            case LIST_TYPE_PAGE:
                                handlePageResult(BaseListPage.this, (XDPListModel) modelBase);
                                break;
                            case LIST_TYPE_SEARCH_ID:
                                handleSearchIdResult(BaseListPage.this, (XDPSearchIdListModel) modelBase);
                                break;
                            case LIST_TYPE_SQUARE:
                                // The square response carries no page, so the page just loaded
                                // is counted here; loadMore then sends the stream ids.
                                currentPage = page + 1;
                                handleSquareResult(BaseListPage.this, (XDPSquareListModel) modelBase);
                                break;
                        }
                        // Order matters: subclass hooks see the new data before the adapter
                        // redraws.
                        onListChanged(getCurrentList(BaseListPage.this));
                        onResponseReceived(modelBase);
                        notifyAdapterChanged();
                    }
                },
                new ErrorHandler() {
                    @Override
                    public void onError(BaseHTTPClient.ApiError apiError) {
                        loading = false;
                        if (refreshLayoutRef.get() == null) {
                            return;
                        }
                        // Lets the footer retry after a failed loadMore.
                        if (loadingType == LoadMoreView.LoadingType.LOADING) {
                            setLoadingType(LoadMoreView.LoadingType.LOAD_MORE);
                        }

                        refreshLayoutRef.get().onRefreshComplete();
                        // The error view replaces the list only when no rows exist; with rows
                        // present the failure leaves the list as it is.
                        if (dataList.size() == 0 && getNetworkErrorView(BaseListPage.this) != null) {
                            refreshLayoutRef.get().setVisibility(View.GONE);
                            getNetworkErrorView(BaseListPage.this).setVisibility(View.VISIBLE);
                            getNetworkErrorView(BaseListPage.this).setErrorType(apiError);
                        }
                    }
                }, true);
    }

    /**
     * Hook run after the widget's refresh completes, before dataList is cleared or the response
     * applied.
     */
    public void onRequestFinished() {
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers.
     */
    public LoadMoreView createLoadMoreView(Context context) {
        return new LoadMoreView(context);
    }

    /**
     * height is in dp; needs bindViews to have set listView and the Activity to still be alive.
     */
    public void addFooterSpacer(int height) {
        LayoutInflater inflater = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emptyView = inflater.inflate(R.layout.footerSpace, listView, false);
        ListView.LayoutParams params = new ListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(activityRef.get(), height));
        emptyView.setLayoutParams(params);
        listView.addFooterView(emptyView);
    }

    /**
     * Unwraps the HeaderViewListAdapter created by the added footers to reach the adapter from
     * createAdapter.
     */
    public void notifyAdapterChanged() {
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    // ===== 状态切换 =====
    public void setLoadingType(LoadMoreView.LoadingType type) {
        // Keeps loadingType and the footer in step.
        loadingType = type;
        footerLoadMore.setLoadingType(type);
    }

    /**
     * Changes only the footer's look; loadingType keeps its old value, so loadMore's guard is
     * unaffected.
     */
    public void setLoadingTypeSilently(LoadMoreView.LoadingType type) {
        footerLoadMore.setLoadingTypeWithOutValuation(type);
    }

    public void completeRefresh() {
        refreshLayoutRef.get().onRefreshComplete();
    }

    /**
     * Must be set before the first request, since it chooses the parameters and the response cast.
     */
    public void setListType(int type) {
        listType = type;
    }

    // ===== 错误 / 空态 =====
    public void showList() {
        // Does nothing until both the empty image and the ListView are bound.
        if (emptyView != null && listView != null) {
            emptyView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    public void showEmpty() {
        if (emptyView != null && listView != null) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Paging state and footer change only when tableCount > 0. Footer: pageCount 4 and
     * currentListPage 2 gives LOAD_MORE; pageCount 2, page 2 and 8 rows gives NO_MORE; 3 rows
     * gives NONE.
     */
    public final void applyListModel(XDPListModel model) {
        currentList = parseList(model);
        if (currentList != null) {
            for (T item : currentList) {
                processModel(item);
            }
            int count = model.tableCount;
            if (count > 0) {
                int pageCount = model.pageCount;
                currentPage = model.currentListPage;
                listName = model.currentListName;
                loadTime = model.loadTime;

                if (dataList.size() == 0 && initialLoad) {
                    showEmpty();
                } else {
                    showList();
                    setLoadingType(pageCount > currentPage ? LoadMoreView.LoadingType.LOAD_MORE :
                            (dataList.size() > getListThreshold() ? LoadMoreView.LoadingType.NO_MORE :
                                    LoadMoreView.LoadingType.NONE));
                }
            }
        }
    }

    /**
     * The search id and server page are stored even when parseList returns null; an unfinished
     * response always sets LOAD_MORE.
     */
    public final void applySearchIdList(XDPSearchIdListModel model) {
        currentList = parseList(model);
        if (currentList != null) {
            for (T item : currentList) {
                processModel(item);
            }
        }
        currentPage = model.searchId;
        searchPage = model.page;

        if (dataList.size() == 0) {
            showEmpty();
        } else {
            showList();
            setLoadingType(model.isFinish ? (dataList.size() > getDefaultThreshold() ?
                    LoadMoreView.LoadingType.NO_MORE : LoadMoreView.LoadingType.NONE) :
                    LoadMoreView.LoadingType.LOAD_MORE);
        }
    }

    /**
     * Empty state follows the server's totalCount, not dataList. Example: pageCount 3 and
     * currentListPage 3 with 6 rows gives NO_MORE, with 4 rows NONE.
     */
    public final void applyPageList(XDPListModel model) {
        currentList = parseList(model);
        if (currentList != null) {
            for (T item : currentList) {
                processModel(item);
            }
        }
        int totalCount = model.totalCount;
        currentPage = model.currentListPage;
        int pageCount = model.pageCount;

        if (totalCount == 0) {
            showEmpty();
        } else {
            showList();
            setLoadingType(pageCount <= currentPage ? (dataList.size() > getDefaultThreshold() ?
                    LoadMoreView.LoadingType.NO_MORE : LoadMoreView.LoadingType.NONE) :
                    LoadMoreView.LoadingType.LOAD_MORE);
        }
    }

    public final void applySquareList(XDPSquareListModel model) {
        currentList = parseList(model);
        if (currentList != null) {
            for (T item : currentList) {
                processModel(item);
            }
        }
        hotSearchId = model.hotSearchId;
        hotCycle = model.name;
        noviceSearchId = model.noviceSearchId;
        lookSearchId = model.lookSearchId;
        nowSearchId = model.nowSearchId;

        finishHot = model.isFinishHot;
        finishNovice = model.isFinishNovice;
        finishLook = model.isFinishLook;
        finishNow = model.isFinishNow;

        // A cached id is set only while still 0, so it keeps the id from the first response that
        // finished that stream.
        if (finishHot && cachedHotId == 0) {
            cachedHotId = hotSearchId;
        }
        if (finishLook && cachedLookId == 0) {
            cachedLookId = lookSearchId;
        }
        if (finishNovice && cachedNoviceId == 0) {
            cachedNoviceId = noviceSearchId;
        }
        if (finishNow && cachedNowId == 0) {
            cachedNowId = nowSearchId;
        }

        if (dataList.size() == 0) {
            showEmpty();
        } else {
            showList();
            setLoadingType(model.isFinish ? (dataList.size() > getDefaultThreshold() ?
                    LoadMoreView.LoadingType.NO_MORE : LoadMoreView.LoadingType.NONE) :
                    LoadMoreView.LoadingType.LOAD_MORE);
        }
    }

    public void onResume() {
        // Loads with a progress indicator when nothing has been shown yet.
        if (dataList.size() == 0 && autoLoad) {
            reload(true);
        }
        // Re-enables pulling 50 ms later, undoing onPause for fragment requesters; new Handler()
        // binds to the calling thread's looper.
        if (requesterRef.get() instanceof BaseFragment) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setMode(pullMode);
                }
            }, 50);
        }
        resumed = true;
    }

    public void onPause() {
        // Blocks pulling while a fragment requester is paused.
        if (requesterRef.get() instanceof BaseFragment) {
            refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        resumed = false;
    }

    public void onDetach() {
    }

    @Override
    public void onLastItemVisible() {
        // loadMore's state check stops repeated calls from sending duplicate requests.
        loadMore();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // No progress dialog, since the pull indicator already shows activity.
        reload(false);
    }

    @Override
    public void onPullEvent(PullToRefreshBase refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        if (pullIndicator != null) {
            if (state == PullToRefreshBase.State.PULL_TO_REFRESH && pullIndicator.getVisibility() == View.VISIBLE) {
                pullIndicator.setVisibility(View.INVISIBLE);
            } else if (state == PullToRefreshBase.State.RESET && pullIndicator.getVisibility() == View.INVISIBLE) {
                pullIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickInvoker.onClick(v)) {
            return;
        }
        loadMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickInvoker.tryListItemClick(parent, view)) {
            return;
        }
        // HeaderViewListAdapter reports id -1 for header and footer rows, so clicks on the
        // load-more footer are not forwarded.
        if (id != -1) {
            onListItemClick(parent, view, position, (int) id);
        }
    }

    /**
     * Hook for subclasses; the id is the row position narrowed to int.
     */
    public void onListItemClick(AdapterView<?> parent, View view, int position, int id) {
    }

    /**
     * Pauses image loading during touch scrolling and flinging and resumes it when the list goes
     * idle; the context is held weakly and any exception is printed and swallowed.
     */
    public static class ScrollImageLoader implements AbsListView.OnScrollListener {
        public WeakReference<Context> contextRef;

        public ScrollImageLoader(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (contextRef != null && contextRef.get() != null) {
                Context context = contextRef.get();
                try {
                    switch (scrollState) {
                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                            ImageLoader.resume(context);
                            break;
                        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                            ImageLoader.pause(context);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * 供内部回调使用的访问方法。
     */
    public static PullToRefreshBase.Mode getPullMode(BaseListPage page) {
        return page.pullMode;
    }

    public static WeakReference<PullToRefreshListView> getRefreshLayoutRef(BaseListPage page) {
        return page.refreshLayoutRef;
    }

    public static boolean isRefreshing(BaseListPage page) {
        return page.refreshing;
    }

    /**
     * Sets the flag and returns the value just set.
     */
    public static boolean setRefreshing(BaseListPage page, boolean value) {
        page.refreshing = value;
        return value;
    }

    public static void handleSearchIdResult(BaseListPage page, XDPSearchIdListModel model) {
        page.applySearchIdList(model);
    }

    public static void handlePageResult(BaseListPage page, XDPListModel model) {
        page.applyPageList(model);
    }

    public static void handleListResult(BaseListPage page, XDPListModel model) {
        page.applyListModel(model);
    }

    public static void handleSquareResult(BaseListPage page, XDPSquareListModel model) {
        page.applySquareList(model);
    }

    public static List getCurrentList(BaseListPage page) {
        return page.currentList;
    }

    public static NetworkErrorView getNetworkErrorView(BaseListPage page) {
        return page.networkErrorView;
    }
}
