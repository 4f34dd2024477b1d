/*
 * Runs a pull-to-refresh list that loads items page by page and shows a load-more footer beneath
 * them. bindViews wires the list, adapter, footer, empty image and error view. refresh asks for
 * page 0 and loadMore asks for the page named by searchId, both through requestPage, which builds
 * parameters according to mode and calls the requester. On success, one of three parse paths
 * chosen by mode calls the subclass's parseItem for each entry, then sets the list or empty
 * visibility and the footer state. The refreshing flag and the cursor fields searchId, tableName
 * and searchTime are shared between requests and their answers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.widget.LoadMoreView;
import com.ralrelio.component.base.widget.LoadMoreView.LoadingType;
import com.ralrelio.component.base.widget.NetworkErrorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PagedListController<T extends IModel> implements PullToRefreshBase.OnRefreshListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnPullEventListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Backing list that the adapter reads by position; clearItems empties it before a refreshed
     * first page is parsed.
     */
    public ArrayList<T> items = new ArrayList<>();
    public int pageSize = 10;
    /**
     * Read only in mode 2, where it adds the stored page number to every request after the first.
     */
    public boolean usePageParam = false;
    public String name, tableName;
    /**
     * searchId is the cursor that loadMore sends as next; each parse path overwrites it from the
     * pages object of the response.
     */
    public long page = 0, searchId, searchTime;
    /**
     * Set by refresh and cleared by the first answer or error; while set, answers for any page
     * other than 0 are ignored.
     */
    public boolean refreshing = false;
    public boolean autoRefreshOnShow = true;
    public boolean loadMoreAllowed = true;
    /**
     * Static, so one value applies to every controller and is passed on each request.
     */
    public static boolean useCache = false;
    /**
     * Both references are weak, so the controller does not keep the activity or the requester
     * alive.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<ModelApi> requesterRef;
    public LoadMoreView loadMoreView;
    /**
     * Mirrors the footer's loading type; loadMore only sends a request while this is LOAD_MORE.
     */
    public LoadingType loadMoreState;
    public PullToRefreshListView pullRefreshView;
    public ListView listView;
    public PullToRefreshBase.Mode refreshMode;
    public ImageView emptyImage, pullHintImage;
    public NetworkErrorView errorView;
    // 1: responses are arrays of table pages, 2: paging by search_id, otherwise plain page numbers
    public int mode;

    public PagedListController(Activity activity, ModelApi requester) {
        this(activity, requester, PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * The footer is created here rather than in bindViews, so its state can be set before any view
     * is bound; tapping it reaches loadMore through onClick.
     */
    public PagedListController(Activity activity, ModelApi requester, PullToRefreshBase.Mode refreshMode) {

        activityRef = new WeakReference<>(activity);
        this.refreshMode = refreshMode;
        requesterRef = new WeakReference<>(requester);
        loadMoreView = createLoadMoreView(activity);
        loadMoreView.setOnClickListener(this);
        setLoadMoreState(LoadingType.NONE);
    }

    public static PullToRefreshBase.Mode getRefreshMode(PagedListController controller) {

        return controller.refreshMode;
    }

    public void onDataBound() {

    }

    /**
     * After a footer is added, ListView wraps the adapter in a HeaderViewListAdapter, so it is
     * unwrapped to reach the BaseAdapter that can be notified.
     */
    public void notifyAdapter() {

        ListAdapter adapter;
        adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter)
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        if (adapter instanceof BaseAdapter)
            ((BaseAdapter) adapter).notifyDataSetChanged();
    }

    public void onItemTapped(AdapterView<?> parent, View view, int position, int id) {

    }

    /**
     * Loads automatically only when nothing is shown yet. For a BaseFragment requester, it
     * restores refreshMode after 50 ms, undoing disablePullRefresh.
     */
    public void refreshIfEmpty() {

        if (items.size() == 0 && autoRefreshOnShow) {
            refresh(true);
        }
        if (requesterRef.get() instanceof BaseFragment) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    pullRefreshView.setMode(refreshMode);
                }
            }, 50);
        }
    }

    public void disablePullRefresh() {

        if (requesterRef.get() instanceof BaseFragment) {
            pullRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    /**
     * In mode 1 the table cursor is reset so the first request carries neither table nor
     * search_time.
     */
    public void refresh(boolean network) {

        refreshing = true;
        if (mode == 1) {
            tableName = null;
            searchTime = 0;
        }
        requestPage(0, network);
    }

    public void setLoadMoreState(LoadingType state) {

        loadMoreState = state;
        loadMoreView.setLoadingType(state);
    }

    public abstract void parseItem(JSONObject json, String table);

    public void onDataParsed(Object response) {

    }

    public void clearItems() {

        items.clear();
    }

    public void onItemsLoaded(List<T> items) {

    }

    public String getRequestTag() {

        return "NONE";
    }

    public Map<String, Object> buildParams(long next) {

        return new HashMap<>();
    }

    public abstract String getUrl();

    /**
     * Example: in mode 0 with next 0, the request sends page 1 and limit 10; if the answer sets
     * searchId to 1, loadMore asks for page 2. In mode 2 with next 0, name is removed and
     * search_id 0 is sent. Mode 1 expects a JSONArray answer; the other modes expect a JSONObject.
     */
    public final void requestPage(final long next, boolean network) {

        // The map is copied so that removing name does not change a map the subclass may keep.
        Map<String, Object> params = new HashMap<>(buildParams(next));
        if (mode == 2) {

            if (next == 0) {
                params.remove("name");
            }
            if (next != 0 && usePageParam) {
                params.put("page", page);
            }
            params.put("search_id", next);
            params.put("limit", pageSize);
        } else {
            params.put("page", next + 1);
            params.put("limit", pageSize);
            if (mode == 1) {
                if (tableName != null) {
                    params.put("table", tableName);
                }
                if (searchTime != 0) {
                    params.put("search_time", searchTime);
                }
            }
        }

        requesterRef.get().requestWithTag(getUrl(), params, mode == 1 ? JSONArray.class : JSONObject.class,
                network, useCache, new SuccessCallback() {
                    @Override
                    public void onSuccess(Object response) {

                        // A later page that answers while a refresh is pending is dropped; the
                        // first-page response replaces the items.
                        if (refreshing && next != 0) {
                            return;
                        }
                        // A pull gesture in progress or a pending refresh() both mean the answer
                        // replaces the list rather than appending to it.
                        boolean clearList = pullRefreshView.isRefreshing() || refreshing;
                        refreshing = false;
                        pullRefreshView.onRefreshComplete();
                        if (clearList) {
                            clearItems();
                        }

                        onDataParsed(response);

                        // Mode 2 uses parseResponse, mode 1 uses parseTableResponse, and every
                        // other mode uses parseJsonObject.
                        if (mode == 2) {
                            handleObject(PagedListController.this, response);
                        } else if (mode == 1) {
                            handleArray(PagedListController.this, (JSONArray) response);
                        } else {
                            parseJsonObject((JSONObject) response);
                        }
                        // Hooks run after parsing and before the adapter is notified, so
                        // subclasses see the final items.
                        onDataBound();
                        onAfterLoad(response);
                        onItemsLoaded(items);
                        notifyAdapter();
                    }
                }, new ErrorHandler() {
                    @Override
                    public void onError(final BaseHTTPClient.ApiError error) {

                        // A later page that fails while a refresh is pending leaves the refresh
                        // to its own answer.
                        if (refreshing && next != 0) {
                            return;
                        }
                        // Puts the footer back to LOAD_MORE so a failed load-more can be retried
                        // by tapping it.
                        if (loadMoreState == LoadingType.LOADING) {
                            setLoadMoreState(LoadingType.LOAD_MORE);
                        }
                        refreshing = false;
                        pullRefreshView.onRefreshComplete();
                        // The error view replaces the list only when nothing has loaded and the
                        // layout has one.
                        if (items.size() == 0) {
                            if (errorView != null) {
                                pullRefreshView.setVisibility(View.GONE);
                                errorView.setVisibility(View.VISIBLE);
                                errorView.setErrorType(error);
                            }
                        }
                        onLoadError();
                    }
                }, Boolean.TRUE, getRequestTag());
    }

    public LoadMoreView createLoadMoreView(Context context) {

        return new LoadMoreView(context);
    }

    /**
     * Clicks on the footer trigger loadMore unless ClickInvoker.onClick returns true.
     */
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
        // HeaderViewListAdapter gives header and footer rows the ID -1, so a tap on the footer is
        // not passed to onItemTapped.
        if (id == -1) {
            return;
        }
        onItemTapped(parent, view, position, (int) id);
    }

    /**
     * When no more pages remain, NO_MORE is shown only if there are more items than this;
     * otherwise the footer shows NONE.
     */
    public int getTableThreshold() {

        return 5;
    }

    public int getPageThreshold() {

        return 5;
    }

    public abstract ItemListAdapter createAdapter();

    public void onAfterLoad(Object response) {

    }

    public static void handleArray(PagedListController controller, JSONArray response) {

        controller.parseTableResponse(response);
    }

    /**
     * Each array entry holds a result array and a pages object, and every item is parsed with its
     * entry's table name. Only the last entry supplies the cursor. Example: pageCount 3 and page 3
     * with 8 items gives NO_MORE, with 4 items gives NONE, and with page 2 gives LOAD_MORE.
     */
    public final void parseTableResponse(JSONArray response) {

        JSONArray jsonArray;
        JSONObject entry, pages;
        for (int i = 0; i < response.length(); i++) {
            entry = response.optJSONObject(i);
            jsonArray = entry.optJSONArray("result");
            pages = entry.optJSONObject("pages");
            for (int k = 0; k < jsonArray.length(); k++) {
                parseItem(jsonArray.optJSONObject(k), pages.optString("table"));
            }
        }
        int pageCount;
        if (response.length() > 0) {
            pages = response.optJSONObject(response.length() - 1).optJSONObject("pages");
            pageCount = pages.optInt("pageCount");
            searchId = pages.optInt("page");
            tableName = pages.optString("table");
            searchTime = pages.optInt("datetime");
            // The empty image is shown only while loadMoreAllowed is set; loadMore clears it, so
            // after any load-more an empty result keeps the list visible.
            if (items.size() == 0 && loadMoreAllowed) {
                showEmpty();
            } else {
                showList();
                setLoadMoreState(pageCount <= searchId ?
                        items.size() > getTableThreshold() ? LoadingType.NO_MORE : LoadingType.NONE : LoadingType.LOAD_MORE);
            }
        }
    }

    public static void handleObject(PagedListController controller, Object response) {

        controller.parseResponse(response);
    }

    /**
     * In the object form, a missing pages object counts as finished. In the array form, the
     * cursor, name and page come from the last entry's pages object, and name and page feed later
     * mode 2 requests.
     */
    public final void parseResponse(Object response) {

        JSONObject json, pages;
        JSONArray jsonArray;
        boolean isFinish = false;
        if (response instanceof JSONObject) {
            json = (JSONObject) response;
            pages = json.optJSONObject("pages");
            isFinish = true;
            if (pages != null) {
                searchId = IModel.optLargeLong(pages, "search_id");
                isFinish = pages.optInt("is_finish") == 1;
            }
            jsonArray = json.optJSONArray("result");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    parseItem(jsonArray.optJSONObject(i), null);
                }
            }
        } else if (response instanceof JSONArray) {
            jsonArray = (JSONArray) response;
            JSONArray jsonArray2;
            JSONObject entry;
            for (int i = 0; i < jsonArray.length(); i++) {
                entry = jsonArray.optJSONObject(i);
                jsonArray2 = entry.optJSONArray("result");
                pages = entry.optJSONObject("pages");
                for (int k = 0; k < jsonArray2.length(); k++) {
                    parseItem(jsonArray2.optJSONObject(k), pages.optString("table"));
                }
            }
            pages = jsonArray.optJSONObject(jsonArray.length() - 1).optJSONObject("pages");
            searchId = IModel.optLargeLong(pages, "search_id");
            isFinish = pages.optInt("is_finish") == 1;
            name = pages.optString("name");
            page = pages.optInt("page");
        }
        // Unlike the other parse paths, this one decides between empty and list on the item count
        // alone.
        if (items.size() == 0) {
            showEmpty();
        } else {
            showList();
            updateLoadMoreState(isFinish);
        }
    }

    public void updateLoadMoreState(boolean isFinish) {

        // Example with threshold 5: when finished, 6 items give NO_MORE and 5 give NONE; when not
        // finished, the footer shows LOAD_MORE.
        setLoadMoreState(isFinish ? items.size() > getPageThreshold() ? LoadingType.NO_MORE : LoadingType.NONE : LoadingType.LOAD_MORE);
    }

    /**
     * Does nothing when result is missing. Emptiness is judged by itemCount from the server, not
     * by the size of items.
     */
    public void parseJsonObject(JSONObject json) {

        JSONArray jsonArray = json.optJSONArray("result");
        int pageCount, itemCount;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                parseItem(jsonArray.optJSONObject(i), null);
            }
            json = json.optJSONObject("pages");
            itemCount = json.optInt("itemCount");
            searchId = IModel.optLargeLong(json, "page");
            pageCount = json.optInt("pageCount");
            if (itemCount == 0) {
                showEmpty();
            } else {
                showList();
                setLoadMoreState(pageCount <= searchId ?
                        items.size() > getPageThreshold() ? LoadingType.NO_MORE : LoadingType.NONE : LoadingType.LOAD_MORE);
            }
        }
    }

    /**
     * Does nothing until bindViews has found both views, or when the layout has no emptyImage.
     */
    public void showList() {

        if (emptyImage == null || listView == null) {
            return;
        }
        emptyImage.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {

        if (emptyImage == null || listView == null) {
            return;
        }
        emptyImage.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);
    }

    public void setMode(int mode) {

        this.mode = mode;
    }

    /**
     * Must run before any request is answered, since the response handlers use pullRefreshView and
     * listView. setLoadMoreState reapplies the state stored since the constructor to the footer.
     */
    public void bindViews(ViewGroup root) {

        pullRefreshView = root.findViewById(R.id.pullRefreshList);
        pullRefreshView.setOnRefreshListener(this);
        pullRefreshView.setOnLastItemVisibleListener(this);
        pullRefreshView.setPullToRefreshOverScrollEnabled(false);
        pullRefreshView.setOnPullEventListener(this);
        pullRefreshView.setMode(refreshMode);
        listView = pullRefreshView.getRefreshableView();
        listView.setAdapter(createAdapter());
        setLoadMoreState(loadMoreState);
        listView.addFooterView(loadMoreView);
        emptyImage = root.findViewById(R.id.emptyImage);
        errorView = root.findViewById(R.id.errorView);
        if (errorView != null) {
            // Retrying hides the error view, shows the list again and reloads from page 0 with
            // network true.
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickInvoker.onClick(v)) {
                        return;
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                        pullRefreshView.setVisibility(View.VISIBLE);
                    }
                    refresh(true);
                }
            });
        }
        pullHintImage = root.findViewById(R.id.pullHintImage);
    }

    public void onLoadError() {

    }

    /**
     * A pull gesture passes network false, unlike the retry from the error view, which passes
     * true.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {

        refresh(false);
    }

    /**
     * The LOAD_MORE check means repeated last-item events while a page is LOADING send no further
     * request. Nothing in this class sets loadMoreAllowed back to true.
     */
    public void loadMore() {

        loadMoreAllowed = false;
        if (loadMoreState == LoadingType.LOAD_MORE) {
            setLoadMoreState(LoadingType.LOADING);
            requestPage(searchId, false);
        }
    }

    @Override
    public void onLastItemVisible() {

        loadMore();
    }

    /**
     * Hides the hint image while the user pulls and shows it again when the pull resets.
     */
    @Override
    public void onPullEvent(PullToRefreshBase refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

        if (pullHintImage != null) {
            if (state == PullToRefreshBase.State.PULL_TO_REFRESH && pullHintImage.getVisibility() == View.VISIBLE) {
                pullHintImage.setVisibility(View.INVISIBLE);
            } else if (state == PullToRefreshBase.State.RESET && pullHintImage.getVisibility() == View.INVISIBLE) {
                pullHintImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Item IDs are positions, so -1 in onItemClick comes only from rows added by the wrapping
     * adapter.
     */
    public abstract class ItemListAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return items.size();
        }

        @Override
        public Object getItem(int i) {

            return items.get(i);
        }

        @Override
        public long getItemId(int i) {

            return i;
        }
    }
}
