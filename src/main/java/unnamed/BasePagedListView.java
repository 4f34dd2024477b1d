/*
 * Drives a paged list behind a pull-to-refresh widget for an abstract subclass that supplies the
 * adapter, item binding, request method and parser. initViews wires listeners and the adapter onto
 * views found in a root. refresh and loadMore call requestData, which builds parameters according
 * to listType and sends them through the weakly held data client. On success the callback clears
 * items when a refresh is pending, then dispatches by listType (0 count, 1 table, 2 search id, 3
 * square) to a loader that binds parsed items, switches between the list and the empty image, and
 * sets the footer state. initViews must run before any request, because the callbacks read
 * pullRefreshViewRef.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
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

import com.ralrelio.component.base.R;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BasePagedListView<T extends IModel> implements PullToRefreshBase.OnRefreshListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnPullEventListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Held weakly so this controller does not keep the activity alive; only addFooterSpace
     * dereferences it.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Every request goes through this client, and onResume and onPause check whether it is a
     * LoadableFragment to decide whether to toggle the pull mode.
     */
    public WeakReference<ModelApi> dataClientRef;
    /**
     * Backing list for ItemAdapter. It is emptied only by the success callback when a refresh is
     * pending, and its size decides empty versus list for most list types.
     */
    public ArrayList<T> items = new ArrayList();
    public PullToRefreshListView pullRefreshView;
    public WeakReference<PullToRefreshListView> pullRefreshViewRef;
    public ListView listView;
    public ImageView emptyImage;
    public ImageView pullIndicator;
    public NetworkErrorView networkErrorView;
    public LoadMoreView loadMoreView;
    /**
     * Elements parsed from the latest response. The success callback passes them to onDataChanged.
     */
    public List<T> dataList;
    /**
     * Sent as every limit parameter. For search-id lists the limit is left out when this is 0.
     */
    public int pageLimit = 10;
    /**
     * Taken from the square model's name and sent back as hot_cycle.
     */
    public String hotCycle = "";
    /**
     * Cursor handed to requestData by loadMore. A value of 0 means the first request, which
     * refresh always uses.
     */
    public long currentPage;
    /**
     * Page number from the last search-id response. It is sent as page on follow-up requests only
     * when useSearchIds is set.
     */
    public long searchPage = 0;
    /**
     * Selects both the request parameters and the response handler. Values other than 0 to 3 build
     * count-style parameters, but no handler runs on success.
     */
    public int listType;
    /**
     * Search ids for the four streams of a square list, overwritten by every square response.
     */
    public long hotSearchId;
    public long noviceSearchId;
    public long lookSearchId;
    public long nowSearchId;

    /**
     * Ids frozen when a stream first reports finished. Follow-up square requests send these
     * instead of the live ids while that stream's finish flag is set.
     */
    public long hotFinishedId;
    public long noviceFinishedId;
    public long lookFinishedId;
    public long nowFinishedId;

    /**
     * Finish flags from the latest square response. They choose between the frozen and the live
     * ids in requestData.
     */
    public boolean isHotFinish;
    public boolean isNoviceFinish;
    public boolean isLookFinish;
    public boolean isNowFinish;

    /**
     * Table name and load time from the last table response, sent as table and search_time.
     * refresh resets both for table lists.
     */
    public String listName;
    public long listLoadTime;

    /**
     * When false, follow-up requests omit the page and stream-id parameters, so only search_id or
     * the limits carry the position.
     */
    public boolean useSearchIds = false;
    /**
     * Tells the next success callback to replace items rather than append. refresh sets it, and
     * both callbacks clear it.
     */
    public boolean isRefreshing = false;
    /**
     * Set when a request is sent and cleared by both the success and the error callback.
     */
    public boolean isLoading = false;
    public boolean autoLoadWhenEmpty = true;

    /**
     * Cleared by every loadMore call and set by refresh. For table lists, an empty result shows
     * the empty image only while this is set.
     */
    public boolean canLoadMore = true;

    /**
     * Mode applied in initViews and restored in onResume after onPause disabled pulling.
     */
    public PullToRefreshBase.Mode pullMode;
    /**
     * Only LOAD_MORE lets loadMore send a request. Keep it in step with the footer through
     * setLoadMoreType.
     */
    public LoadMoreView.LoadingType loadMoreType;

    public boolean pendingInit = false;

    /**
     * Set by onResume and cleared by onPause.
     */
    public boolean isResumed = false;

    /**
     * Defaults to pulling from the start of the list only.
     */
    public BasePagedListView(Activity activity, ModelApi dataClient) {
        this(activity, dataClient, PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * The footer is created here, before any views exist, so its type can be recorded now.
     * initViews applies the type again and adds the footer to the list.
     */
    public BasePagedListView(Activity activity, ModelApi dataClient, PullToRefreshBase.Mode mode) {
        super();
        this.activityRef = new WeakReference(activity);
        this.pullMode = mode;
        this.dataClientRef = new WeakReference(dataClient);
        this.loadMoreView = this.createLoadMoreView(activity);
        this.loadMoreView.setOnClickListener(this);
        this.setLoadMoreType(LoadMoreView.LoadingType.NONE);
    }

    /**
     * Called once from initViews. The adapter is installed before the load-more footer is added.
     */
    public abstract ItemAdapter createAdapter();

    /**
     * Called once for each element parseList returns, in order, before the view decides between
     * list and empty.
     */
    public abstract void bindItem(T item);

    /**
     * Hook receiving dataList after each successful response, before the adapter is notified.
     */
    public void onDataChanged(List<T> list) {
    }

    /**
     * If R.id.s is missing from root, the previously assigned pullRefreshView is used, so one must
     * then already be set.
     */
    public void initViews(ViewGroup root) {
        PullToRefreshListView refreshView;
        if ((refreshView = (PullToRefreshListView)root.findViewById(R.id.s)) != null) {
            this.pullRefreshView = refreshView;
        }

        this.pullRefreshView.setOnRefreshListener(this);
        this.pullRefreshView.setOnLastItemVisibleListener(this);
        this.pullRefreshView.setPullToRefreshOverScrollEnabled(false);
        this.pullRefreshView.setOnPullEventListener(this);
        this.pullRefreshView.setMode(this.pullMode);
        if (this.shouldAttachScrollListener()) {
            this.pullRefreshView.setOnScrollListener(new ScrollListener(this.pullRefreshView.getContext()));
        }

        // Response callbacks read the widget only through this reference and skip their work once
        // it is cleared.
        this.pullRefreshViewRef = new WeakReference(this.pullRefreshView);
        this.listView = this.pullRefreshView.getRefreshableView();
        this.listView.setAdapter(this.createAdapter());
        this.setLoadMoreType(this.loadMoreType);
        this.listView.addFooterView(this.loadMoreView);
        this.emptyImage = (ImageView)root.findViewById(R.id.v);
        this.networkErrorView = (NetworkErrorView)root.findViewById(R.id.u);
        // Tapping the error view hides it, shows the list again and refreshes with a progress
        // indicator, unless ClickInvoker.onClick returns true.
        if (this.networkErrorView != null) {
            this.networkErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickInvoker.onClick(view)) {
                        if (BasePagedListView.this.networkErrorView != null) {
                            BasePagedListView.this.networkErrorView.setVisibility(View.GONE);
                            BasePagedListView.this.pullRefreshView.setVisibility(View.VISIBLE);
                        }

                        BasePagedListView.this.refresh(true);
                    }
                }
            });
        }

        this.pullIndicator = (ImageView)root.findViewById(R.id.E);
    }

    /**
     * An empty list refreshes on every resume while autoLoadWhenEmpty is set. For LoadableFragment
     * clients the pull mode is restored after 50 ms rather than at once.
     */
    public void onResume() {
        if (this.items.size() == 0 && this.autoLoadWhenEmpty) {
            this.refresh(true);
        }

        if (this.dataClientRef.get() instanceof LoadableFragment) {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    BasePagedListView.this.pullRefreshView.setMode(BasePagedListView.this.pullMode);
                }
            }, 50L);
        }

        this.isResumed = true;
    }

    /**
     * Disables pulling for LoadableFragment clients; onResume restores pullMode.
     */
    public void onPause() {
        if (this.dataClientRef.get() instanceof LoadableFragment) {
            this.pullRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        this.isResumed = false;
    }

    /**
     * Hook for row clicks, with the row id narrowed to int by onItemClick.
     */
    public void onItemClicked(AdapterView<?> parent, View view, int position, int id) {
    }

    /**
     * Handles list type 3. Footer example: isFinish with 8 items gives NO_MORE because 8 > 5, with
     * 3 items gives NONE, and not finished gives LOAD_MORE.
     */
    public final void onSquareListLoaded(XDPSquareListModel model) {
        this.dataList = this.parseList(model);
        if (this.dataList != null) {
            Iterator iterator = this.dataList.iterator();

            while(iterator.hasNext()) {
                IModel item = (IModel)iterator.next();
                this.bindItem((T)item);
            }
        }

        // The live ids are always overwritten, while the frozen ids below are written only while
        // still 0, so a frozen value survives later responses.
        this.hotSearchId = model.hotSearchId;
        this.hotCycle = model.name;
        this.noviceSearchId = model.noviceSearchId;
        this.lookSearchId = model.lookSearchId;
        this.nowSearchId = model.nowSearchId;

        // Remember the search id at which each section was first finished.
        boolean finishHot = model.isFinishHot;
        if (finishHot && this.hotFinishedId == 0) {
            this.hotFinishedId = this.hotSearchId;
        }

        boolean finishLook = model.isFinishLook;
        if (finishLook && this.lookFinishedId == 0) {
            this.lookFinishedId = this.lookSearchId;
        }

        boolean finishNovice = model.isFinishNovice;
        if (finishNovice && this.noviceFinishedId == 0) {
            this.noviceFinishedId = this.noviceSearchId;
        }

        boolean finishNow = model.isFinishNow;
        if (finishNow && this.nowFinishedId == 0) {
            this.nowFinishedId = this.nowSearchId;
        }

        this.isHotFinish = finishHot;
        this.isNoviceFinish = finishNovice;
        this.isLookFinish = finishLook;
        this.isNowFinish = finishNow;
        if (this.items.size() == 0) {
            this.showEmpty();
        } else {
            this.showList();
            this.setLoadMoreType(model.isFinish ? (this.items.size() > this.getSearchThreshold() ? LoadMoreView.LoadingType.NO_MORE : LoadMoreView.LoadingType.NONE) : LoadMoreView.LoadingType.LOAD_MORE);
        }
    }

    /**
     * Handles list type 2. The response's searchId becomes currentPage, so the next loadMore sends
     * it back as search_id.
     */
    public final void onSearchIdListLoaded(XDPSearchIdListModel model) {
        this.dataList = this.parseList(model);
        if (this.dataList != null) {
            Iterator iterator = this.dataList.iterator();

            while(iterator.hasNext()) {
                IModel item = (IModel)iterator.next();
                this.bindItem((T)item);
            }
        }

        this.currentPage = model.searchId;
        this.searchPage = model.page;
        if (this.items.size() == 0) {
            this.showEmpty();
        } else {
            this.showList();
            this.setLoadMoreType(model.isFinish ? (this.items.size() > this.getSearchThreshold() ? LoadMoreView.LoadingType.NO_MORE : LoadMoreView.LoadingType.NONE) : LoadMoreView.LoadingType.LOAD_MORE);
        }
    }

    /**
     * Handles list type 1. Nothing changes on screen when parseList returns null or tableCount is
     * 0 or less. Example: pageCount 3 and currentListPage 2 give LOAD_MORE; page 3 with 12 items
     * gives NO_MORE; page 3 with 4 items gives NONE.
     */
    public final void onTableListLoaded(XDPListModel model) {
        this.dataList = this.parseList(model);
        if (this.dataList != null) {
            Iterator iterator = this.dataList.iterator();

            while(iterator.hasNext()) {
                IModel item = (IModel)iterator.next();
                this.bindItem((T)item);
            }

            int tableCount = model.tableCount;
            if (tableCount > 0) {
                int pageCount = model.pageCount;
                this.currentPage = model.currentListPage;
                this.listName = model.currentListName;
                this.listLoadTime = model.loadTime;
                // After a loadMore, canLoadMore is false, so an empty page keeps the list visible
                // instead of switching to the empty image.
                if (this.items.size() == 0 && this.canLoadMore) {
                    this.showEmpty();
                } else {
                    this.showList();
                    this.setLoadMoreType(pageCount > this.currentPage ? LoadMoreView.LoadingType.LOAD_MORE : (this.items.size() > this.getFirstPageThreshold() ? LoadMoreView.LoadingType.NO_MORE : LoadMoreView.LoadingType.NONE));
                }
            }
        }

    }

    /**
     * Handles list type 0. Emptiness is judged by the server's totalCount, not by items. Example:
     * totalCount 30, pageCount 3, currentListPage 1 gives LOAD_MORE.
     */
    public final void onCountListLoaded(XDPListModel model) {
        this.dataList = this.parseList(model);
        if (this.dataList != null) {
            Iterator iterator = this.dataList.iterator();

            while(iterator.hasNext()) {
                IModel item = (IModel)iterator.next();
                this.bindItem((T)item);
            }
        }

        int totalCount = model.totalCount;
        this.currentPage = model.currentListPage;
        int pageCount = model.pageCount;
        if (totalCount == 0) {
            this.showEmpty();
        } else {
            this.showList();
            this.setLoadMoreType(pageCount > this.currentPage ? LoadMoreView.LoadingType.LOAD_MORE : (this.items.size() > this.getSearchThreshold() ? LoadMoreView.LoadingType.NO_MORE : LoadMoreView.LoadingType.NONE));
        }

    }

    /**
     * Hook called with the raw response after onDataChanged and before the adapter is notified.
     */
    public void onModelLoaded(ModelData model) {
    }

    /**
     * Hook called after the pull widget completes, before items are cleared and the handler runs.
     */
    public void onRequestFinished() {
    }

    public void onDetached() {
    }

    /**
     * Always restarts from cursor 0. For table lists, listName and listLoadTime are cleared so the
     * first request carries neither table nor search_time.
     */
    public void refresh(boolean showProgress) {
        this.isRefreshing = true;
        this.canLoadMore = true;
        if (this.listType == 1) {
            this.listName = null;
            this.listLoadTime = 0L;
        }

        this.isLoading = true;
        this.requestData(0L, showProgress);
    }

    /**
     * Switching to LOADING before the request means a second trigger during the request finds
     * LOADING and sends nothing. The error callback switches back to LOAD_MORE.
     */
    public void loadMore() {
        // This is cleared even when no request is sent. A refresh sets it back, so an empty
        // refreshed table result shows the empty image.
        this.canLoadMore = false;
        if (this.loadMoreType == LoadMoreView.LoadingType.LOAD_MORE) {
            this.setLoadMoreType(LoadMoreView.LoadingType.LOADING);
            this.isLoading = true;
            // currentPage holds whatever the last response stored: a page number for count and
            // table lists, a search id for search-id lists, the pages loaded for square lists.
            this.requestData(this.currentPage, false);
        }
    }

    /**
     * ListView wraps the adapter in a HeaderViewListAdapter once footers are added, so the wrapped
     * adapter is unwrapped before it is notified.
     */
    public void notifyAdapterChanged() {
        ListAdapter adapter = this.listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter)adapter).getWrappedAdapter();
        }

        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter)adapter).notifyDataSetChanged();
        }
    }

    /**
     * Does nothing unless both emptyImage and listView exist. INVISIBLE keeps the image's layout
     * space.
     */
    public void showList() {
        ImageView image = this.emptyImage;
        if (image != null && this.listView != null) {
            image.setVisibility(View.INVISIBLE);
            this.listView.setVisibility(View.VISIBLE);
        }
    }

    public void showEmpty() {
        ImageView image = this.emptyImage;
        if (image != null && this.listView != null) {
            image.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Subclasses add fixed parameters here. requestData copies the map before adding paging keys,
     * so the returned map is not modified.
     */
    public Map<String, Object> getRequestParams() {
        return new HashMap();
    }

    /**
     * page is the cursor: 0 for a refresh, otherwise currentPage as the last response stored it.
     */
    public void requestData(long page, boolean showProgress) {
        HashMap params;
        Map baseParams;
        switch(this.listType) {
        case 2:
            baseParams = this.getRequestParams();
            params = new HashMap(baseParams);
            // A first search-id request drops any name parameter the subclass supplied.
            if (page == 0L) {
                params.remove("name");
            }

            if (page != 0L && this.useSearchIds) {
                params.put("page", this.searchPage);
            }

            params.put("search_id", page);
            if (this.pageLimit != 0) {
                params.put("limit", this.pageLimit);
            }
            break;
        case 3:
            baseParams = this.getRequestParams();
            params = new HashMap(baseParams);
            // The first square request sends no stream ids. Later ones send the frozen id of each
            // finished stream and the live id of the rest.
            if (page != 0L && this.useSearchIds) {
                params.put("hot_search_id", this.isHotFinish ? this.hotFinishedId : this.hotSearchId);
                params.put("look_search_id", this.isLookFinish ? this.lookFinishedId : this.lookSearchId);
                params.put("novice_search_id", this.isNoviceFinish ? this.noviceFinishedId : this.noviceSearchId);
                params.put("recommend_search_id", this.isNowFinish ? this.nowFinishedId : this.nowSearchId);
            }

            params.put("hot_cycle", this.hotCycle);
            params.put("hot_limit", this.pageLimit);
            params.put("novice_limit", this.pageLimit);
            params.put("look_limit", this.pageLimit);
            params.put("recommend_limit", this.pageLimit);
            break;
        default:
            baseParams = this.getRequestParams();
            params = new HashMap(baseParams);
            // Count and table servers number pages from 1. Refresh sends page 1, and after a
            // response with currentListPage 1, loadMore sends 2.
            params.put("page", page + 1L);
            params.put("limit", this.pageLimit);
            if (this.listType == 1) {
                if (this.listName != null) {
                    params.put("table", this.listName);
                }

                if (this.listLoadTime != 0L) {
                    params.put("search_time", this.listLoadTime);
                }
            }
        }

        XDPModelMethod method = this.createRequestMethod(params);
        this.dataClientRef.get().request(method, showProgress, true, new ModelCallback() {
            @Override
            public void onSuccess(ModelData model) {
                // If the widget reference has been cleared, only isLoading is reset and the
                // response is dropped.
                BasePagedListView.this.isLoading = false;
                if (BasePagedListView.getPullRefreshRef(BasePagedListView.this).get() != null) {
                    // Replace the items when the result comes from a refresh.
                    boolean clearItems;
                    // A result counts as a refresh either when the widget is in its pulled
                    // refreshing state or when refresh set the flag.
                    if (((PullToRefreshListView)BasePagedListView.getPullRefreshRef(BasePagedListView.this).get()).isRefreshing() || BasePagedListView.isRefreshing(BasePagedListView.this)) {
                        clearItems = true;
                    } else {
                        clearItems = false;
                    }

                    BasePagedListView.setRefreshing(BasePagedListView.this, false);
                    ((PullToRefreshListView)BasePagedListView.getPullRefreshRef(BasePagedListView.this).get()).onRefreshComplete();
                    BasePagedListView.this.onRequestFinished();
                    if (clearItems) {
                        BasePagedListView.this.items.clear();
                    }

                    // Each cast assumes the response type matches listType. For other values no
                    // handler runs, and onDataChanged receives the previous dataList.
                    switch(BasePagedListView.this.listType) {
                    case 0:
                        BasePagedListView.applyCountListModel(BasePagedListView.this, (XDPListModel)model);
                        break;
                    case 1:
                        BasePagedListView.applyTableListModel(BasePagedListView.this, (XDPListModel)model);
                        break;
                    case 2:
                        BasePagedListView.applySearchIdModel(BasePagedListView.this, (XDPSearchIdListModel)model);
                        break;
                    case 3:
                        // The square response carries no page, so the page just loaded is counted
                        // here; loadMore then sends the stream ids.
                        BasePagedListView.this.currentPage = page + 1L;
                        BasePagedListView.applySquareListModel(BasePagedListView.this, (XDPSquareListModel)model);
                    }

                    BasePagedListView.this.onDataChanged(BasePagedListView.getDataList2(BasePagedListView.this));
                    BasePagedListView.this.onModelLoaded(model);
                    BasePagedListView.this.notifyAdapterChanged();
                }
            }
        }, new ErrorHandler() {
            @Override
            public void onError(BaseHTTPClient.ApiError error) {
                // The LOADING footer returns to LOAD_MORE, so a click or reaching the end can
                // retry the same cursor.
                BasePagedListView.this.isLoading = false;
                BasePagedListView.setRefreshing(BasePagedListView.this, false);
                if (BasePagedListView.getPullRefreshRef(BasePagedListView.this).get() != null) {
                    if (BasePagedListView.this.loadMoreType == LoadMoreView.LoadingType.LOADING) {
                        BasePagedListView.this.setLoadMoreType(LoadMoreView.LoadingType.LOAD_MORE);
                    }

                    ((PullToRefreshListView)BasePagedListView.getPullRefreshRef(BasePagedListView.this).get()).onRefreshComplete();
                    // The error view replaces the list only when nothing is shown yet. Items
                    // already shown stay visible.
                    if (BasePagedListView.this.items.size() == 0 && BasePagedListView.getNetworkErrorView(BasePagedListView.this) != null) {
                        ((PullToRefreshListView)BasePagedListView.getPullRefreshRef(BasePagedListView.this).get()).setVisibility(View.GONE);
                        BasePagedListView.getNetworkErrorView(BasePagedListView.this).setVisibility(View.VISIBLE);
                        BasePagedListView.getNetworkErrorView(BasePagedListView.this).setErrorType(error);
                    }

                }
            }
        }, true);
    }

    /**
     * Receives the parameter map requestData built. The result is passed straight to the data
     * client.
     */
    public abstract XDPModelMethod createRequestMethod(Map params);

    /**
     * Called once per successful response by the handler for the current listType. Each returned
     * element is handed to bindItem.
     */
    public abstract List<T> parseList(ModelData model);

    /**
     * Ends the widget's refreshing state. initViews must have run.
     */
    public void completeRefresh() {
        this.pullRefreshViewRef.get().onRefreshComplete();
    }

    /**
     * Updates the field that loadMore checks and the footer view together.
     */
    public void setLoadMoreType(LoadMoreView.LoadingType type) {
        this.loadMoreType = type;
        this.loadMoreView.setLoadingType(type);
    }

    /**
     * Changes only the footer's look. loadMoreType keeps its old value, so loadMore still follows
     * the previous state.
     */
    public void setLoadMoreTypeSilently(LoadMoreView.LoadingType type) {
        this.loadMoreView.setLoadingTypeWithOutValuation(type);
    }

    /**
     * Called from the constructor, before subclass field initialisers have run.
     */
    public LoadMoreView createLoadMoreView(Context context) {
        return new LoadMoreView(context);
    }

    /**
     * Table lists show NO_MORE only with more than this many items. At or below it the footer
     * shows NONE.
     */
    public int getFirstPageThreshold() {
        return 5;
    }

    /**
     * The same rule for count, search-id and square lists.
     */
    public int getSearchThreshold() {
        return 5;
    }

    /**
     * Returning false leaves image loading running while the list scrolls.
     */
    public boolean shouldAttachScrollListener() {
        return true;
    }

    /**
     * Must be set before the first request, because both the parameters and the response handler
     * depend on it.
     */
    public void setListType(int type) {
        this.listType = type;
    }

    /**
     * Reaching the end loads more only when the footer is in LOAD_MORE.
     */
    @Override
    public void onLastItemVisible() {
        this.loadMore();
    }

    /**
     * No progress indicator is requested, since the pulled widget shows its own.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        this.refresh(false);
    }

    /**
     * The indicator is hidden while pulling and shown again once the widget resets.
     */
    @Override
    public void onPullEvent(PullToRefreshBase refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
        if (this.pullIndicator != null) {
            if (state == PullToRefreshBase.State.PULL_TO_REFRESH && this.pullIndicator.getVisibility() == View.VISIBLE) {
                this.pullIndicator.setVisibility(View.INVISIBLE);
            } else if (state == PullToRefreshBase.State.RESET && this.pullIndicator.getVisibility() == View.INVISIBLE) {
                this.pullIndicator.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Registered on the load-more footer in the constructor, so tapping it retries or continues
     * loading.
     */
    @Override
    public void onClick(View view) {
        if (!ClickInvoker.onClick(view)) {
            this.loadMore();
        }
    }

    /**
     * HeaderViewListAdapter reports id -1 for header and footer rows, so taps on the load-more
     * footer or spacers are ignored here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ClickInvoker.tryListItemClick(parent, view)) {
            if (id == -1L) {
                return;
            }

            this.onItemClicked(parent, view, position, (int)id);
        }

    }

    public void addFooterSpace(int height) {
        // The height is in dp and converted to pixels. The activity must still be alive.
        View footer = ((LayoutInflater)this.activityRef.get().getSystemService("layout_inflater")).inflate(R.layout.p, this.listView, false);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(activityRef.get(), height)));
        // The spacer goes below any footer added earlier, such as the load-more view.
        this.listView.addFooterView(footer);
    }

    /**
     * Static accessors through which the anonymous callbacks read and write this instance's state.
     * This one returns the value it assigned.
     */
    public static boolean setRefreshing(BasePagedListView view, boolean refreshing) {
        return view.isRefreshing = refreshing;
    }

    public static void applySearchIdModel(BasePagedListView view, XDPSearchIdListModel model) {
        view.onSearchIdListLoaded(model);
    }

    public static void applyCountListModel(BasePagedListView view, XDPListModel model) {
        view.onCountListLoaded(model);
    }

    public static void applyTableListModel(BasePagedListView view, XDPListModel model) {
        view.onTableListLoaded(model);
    }

    public static void applySquareListModel(BasePagedListView view, XDPSquareListModel model) {
        view.onSquareListLoaded(model);
    }

    public static List getDataList2(BasePagedListView view) {
        return view.dataList;
    }

    public static WeakReference getPullRefreshRef(BasePagedListView view) {
        return view.pullRefreshViewRef;
    }

    public static NetworkErrorView getNetworkErrorView(BasePagedListView view) {
        return view.networkErrorView;
    }

    public static PullToRefreshBase.Mode getPullMode(BasePagedListView view) {
        return view.pullMode;
    }

    public static boolean isRefreshing(BasePagedListView view) {
        return view.isRefreshing;
    }

    /**
     * Holds the context weakly and does nothing once it has been collected.
     */
    public static class ScrollListener implements AbsListView.OnScrollListener {
        public WeakReference<Context> contextRef;

        public ScrollListener(Context context) {
            this.contextRef = new WeakReference(context);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (this.contextRef != null && this.contextRef.get() != null) {
                Context context = this.contextRef.get();
                // Image loading is paused while the list scrolls and resumed when it is idle.
                switch(scrollState) {
                // Loader exceptions are printed and swallowed so scrolling is unaffected.
                case SCROLL_STATE_IDLE:
                    try {
                        ImageLoader.resume(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                case SCROLL_STATE_FLING:
                    try {
                        ImageLoader.pause(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * Serves items by position, so row ids equal positions. Subclasses still supply getView.
     */
    public abstract class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return BasePagedListView.this.items.size();
        }

        @Override
        public Object getItem(int position) {
            // Throws IndexOutOfBoundsException for a position outside items.
            return BasePagedListView.this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long)position;
        }
    }
}
