/*
 * Subclasses supply the URL, layout manager, adapter and parseItem, which is handed each result
 * object. bindViews must run before any request, because the response handlers use recyclerView
 * and dataAdapter. refresh asks for page 0 with refreshing set, and loadNextPage asks for the
 * cursor stored in searchId by the last parse. A successful response goes through onPreResponse,
 * one of three parsers, onLoadSuccess, onAfterResponse, onItemsLoaded and notifyAdapter, in that
 * order. The parsers update the cursor fields and switch the footer between load-more and no-more.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.widget.NetworkErrorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads paged list data into items through a ModelApi and drives an LRecyclerView's
 * refresh, load-more, empty and error states. The host and activity are held weakly, and three
 * request shapes are chosen by listType.
 */
public abstract class PagedListLoader<T extends IModel> {
    /**
     * Static, so it is shared by every loader; it is passed unchanged to each requestWithCallback
     * call.
     */
    public static boolean enabled = true;
    public ImageView emptyImage;
    public LRecyclerView recyclerView;
    public RecyclerView.Adapter dataAdapter;
    public LRecyclerViewAdapter wrapperAdapter;
    public ArrayList<T> items = new ArrayList<>();
    public NetworkErrorView networkErrorView;
    public WeakReference<ModelApi> hostRef;
    public WeakReference<Activity> activityRef;
    /**
     * Picks the request and the parser: 2 pages by search_id through parseResponse, 1 expects a
     * JSONArray parsed by parseArrayResult, and any other value expects a JSONObject parsed by
     * parseObjectResult.
     */
    public int listType;
    /**
     * Sent as limit and also passed to refreshComplete.
     */
    public int pageSize = 10;
    public String tableName;
    /**
     * Next-page cursor, written by every parser and read by loadNextPage. For listType 2 it is the
     * server's search_id; otherwise it is the page from the response, e.g. page 1 stores 1 and the
     * next request sends page=2.
     */
    public long searchId;
    public long searchTime;
    public String searchName;
    /**
     * Used only for listType 2, where it adds the page from the last response to requests after
     * the first.
     */
    public boolean usePageOffset = false;
    public long page = 0;
    public boolean pullRefreshEnabled;
    public boolean loadMoreEnabled;
    /**
     * Set by refresh and cleared by the first page-0 response or error; while it is set, responses
     * for other pages are dropped.
     */
    public boolean refreshing = false;
    public ImageView placeholderImage;
    public boolean autoLoadOnEmpty = true;
    /**
     * Cleared by loadNextPage and not set back anywhere here; isEmptyShown returns this flag.
     */
    public boolean emptyViewEnabled = true;
    /**
     * The root given to bindViews, and the cursor of the page last requested (0 is the first).
     */
    public ViewGroup rootView;
    public long requestedPage;
    public int columns = 1;

    public PagedListLoader(Activity activity, ModelApi host) {
        this(activity, host, false);
    }

    public PagedListLoader(Activity activity, ModelApi host, boolean pullRefreshEnabled) {
        this(activity, host, pullRefreshEnabled, true);
    }

    public PagedListLoader(Activity activity, ModelApi host, boolean pullRefreshEnabled, boolean loadMoreEnabled) {
        this.activityRef = new WeakReference<>(activity);
        this.hostRef = new WeakReference<>(host);
        this.pullRefreshEnabled = pullRefreshEnabled;
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Needs bindViews first, since recyclerView and wrapperAdapter come from it; the blank view
     * goes in as a header of the wrapper adapter.
     */
    public void addHeaderPadding(int height) {
        LayoutInflater inflater = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.headerSpace, recyclerView, false);
        // The height is given in dp and converted to pixels.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(activityRef.get(), height)));
        wrapperAdapter.addHeaderView(view);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * emptyImage is null when the layout has no ivEmpty view, and then both of these do nothing.
     */
    public void hideEmptyView() {
        if (this.emptyImage != null) {
            this.emptyImage.setVisibility(View.GONE);
        }
    }

    public void showEmptyView() {
        if (this.emptyImage != null) {
            this.emptyImage.setVisibility(View.VISIBLE);
        }
    }

    public abstract void parseItem(JSONObject json, String jsonType);

    public void onAfterResponse(Object jsonResponse) {
    }

    public void onPreResponse(Object jsonResponse) {
    }

    public void onRecyclerReady(LRecyclerView recyclerView) {
    }

    public void onItemsLoaded(List<T> list) {
    }

    public ArrayList<T> getItemList() {
        return items;
    }

    /**
     * Base parameters for a request; requestPage copies the map before adding its paging keys, so
     * the returned map is left unchanged.
     */
    public Map<String, Object> buildParams(long pageTime) {
        return new HashMap();
    }

    public abstract String getUrl();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * pageTime is the cursor, where 0 means the first page. For listType 2 it is sent as search_id
     * and any name entry is dropped on the first page; otherwise page is sent one-based, e.g.
     * pageTime 0 sends page=1, and listType 1 adds the table and search_time from the last
     * response. The host must still be reachable through hostRef when this runs.
     */
    public final void requestPage(final long pageTime, final boolean force) {
        onLoadStart();
        final HashMap<String, Object> params = new HashMap(this.buildParams(pageTime));
        this.requestedPage = pageTime;
        if (this.listType == 2) {
            if (pageTime == 0) {
                params.remove("name");
            }
            if (pageTime != 0 && this.usePageOffset) {
                params.put("page", this.page);
            }

            params.put("search_id", pageTime);
            params.put("limit", this.pageSize);
            if (this.tableName != null) {
                params.put("table", this.tableName);
            }
        } else {
            params.put("page", pageTime + 1);
            params.put("limit", this.pageSize);
            if (this.listType == 1) {
                if (this.tableName != null) {
                    params.put("table", this.tableName);
                }
                if (this.searchTime != 0) {
                    params.put("search_time", this.searchTime);
                }
            }
        }

        // listType 1 asks for a JSONArray and every other type for a JSONObject; parseResponse
        // copes with either shape for listType 2.
        hostRef.get().requestWithCallback(
                getUrl(),
                params,
                this.listType == 1 ? JSONArray.class : JSONObject.class,
                force,
                enabled,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // A later page that answers while a refresh is pending is dropped, here and
                        // on error; the first-page response replaces the items.
                        if (refreshing && pageTime != 0) {
                            return;
                        }
                        onPreResponse(data);
                        // Items are cleared only after the stale-page check, so the old list stays
                        // until the new first page arrives.
                        if (refreshing) {
                            PagedListLoader.this.items.clear();
                        }

                        PagedListLoader.this.recyclerView.refreshComplete(PagedListLoader.this.pageSize);
                        PagedListLoader.this.refreshing = false;
                        if (PagedListLoader.this.listType == 2) {
                            PagedListLoader.this.parseResponse(data);
                        } else {
                            if (PagedListLoader.this.listType == 1) {
                                PagedListLoader.this.parseArrayResult((JSONArray) data);
                            } else {
                                PagedListLoader.this.parseObjectResult((JSONObject) data);
                            }
                        }
                        // The hooks run after parsing, and the adapter is notified once for the
                        // whole page at the end.
                        onLoadSuccess();

                        PagedListLoader.this.onAfterResponse(data);
                        PagedListLoader.this.onItemsLoaded(PagedListLoader.this.items);
                        PagedListLoader.this.notifyAdapter();
                    }
                },
                new ErrorHandler() {
                    @Override
                    public void onError(BaseHTTPClient.ApiError error) {
                        if (refreshing && pageTime != 0) {
                            return;
                        }
                        // A failed refresh still empties the list, so the error view below can
                        // take its place.
                        if (refreshing) {
                            PagedListLoader.this.items.clear();
                            PagedListLoader.this.dataAdapter.notifyDataSetChanged();
                        }

                        refreshing = false;
                        PagedListLoader.this.recyclerView.refreshComplete(PagedListLoader.this.pageSize);
                        // With no items the error view replaces the list; with items already
                        // shown, the footer's retry loads the page at searchId instead.
                        if (PagedListLoader.this.items.size() == 0 && PagedListLoader.this.networkErrorView != null) {
                            PagedListLoader.this.recyclerView.setVisibility(View.GONE);
                            PagedListLoader.this.networkErrorView.setVisibility(View.VISIBLE);
                            PagedListLoader.this.networkErrorView.setErrorType(error);
                        } else {
                            recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                                public void reload() {
                                    loadNextPage();
                                }
                            });
                        }

                        PagedListLoader.this.onLoadError();
                    }
                }
        );
    }

    public abstract RecyclerView.Adapter createAdapter();

    /**
     * Each array element is a block with its own result list and pages info, and each of its items
     * is parsed with that block's table name, so every block must carry both. Paging state comes
     * from the last block: page 2 of pageCount 5 stores searchId 2 and keeps load-more on, while
     * page 5 of 5 sets no-more. An empty array changes neither the paging state nor any view.
     */
    public final void parseArrayResult(JSONArray results) {
        for (int i = 0; i < results.length(); ++i) {
            JSONObject result = results.optJSONObject(i);
            JSONArray lists = result.optJSONArray("result");
            JSONObject pages = result.optJSONObject("pages");

            for (int l = 0; l < lists.length(); ++l) {
                this.parseItem(lists.optJSONObject(l), pages.optString("table"));
            }
        }

        if (results.length() > 0) {
            JSONObject lastItem = results.optJSONObject(results.length() - 1);
            JSONObject lastPages = lastItem.optJSONObject("pages");
            int pageCount = lastPages.optInt("pageCount");
            this.searchId = (long) lastPages.optInt("page");
            this.tableName = lastPages.optString("table");
            this.searchTime = (long) lastPages.optInt("datetime");
            // With emptyViewEnabled false, an empty list takes the else branch, so the empty image
            // is hidden and the footer state is still set.
            if (this.items.size() == 0 && emptyViewEnabled) {
                this.showEmptyView();
            } else {
                this.hideEmptyView();
                if (pageCount <= this.searchId) {
                    this.recyclerView.setNoMore(true);
                } else {
                    this.recyclerView.setNoMore(false);
                }
            }
        }
    }

    /**
     * Covers both shapes for listType 2: an object with a single pages block, or an array whose
     * last block supplies search_id, name, page and table for the next request, so the array must
     * hold at least one block. is_finish equal to 1 means no more pages.
     */
    public void parseResponse(Object data) {
        boolean finish = false;
        JSONArray lists;
        if (data instanceof JSONObject) {
            JSONObject result = (JSONObject) data;
            JSONObject pages = result.optJSONObject("pages");
            // Without page info the list counts as finished
            finish = true;
            if (pages != null) {
                this.searchId = IModel.optLargeLong(pages, "search_id");
                finish = pages.optInt("is_finish") == 1;
            }
            lists = result.optJSONArray("result");
            if (lists != null) {
                for (int l = 0; l < lists.length(); ++l) {
                    JSONObject item = lists.optJSONObject(l);
                    parseItem(item, null);
                }
            }
        } else if (data instanceof JSONArray) {
            JSONArray results = (JSONArray) data;

            for (int i = 0; i < results.length(); ++i) {
                JSONObject result = results.optJSONObject(i);
                lists = result.optJSONArray("result");
                JSONObject pages = result.optJSONObject("pages");

                for (int l = 0; l < lists.length(); ++l) {
                    this.parseItem(lists.optJSONObject(l), pages.optString("table"));
                }
            }

            JSONObject lastItem = results.optJSONObject(results.length() - 1);
            JSONObject lastPages = lastItem.optJSONObject("pages");
            this.searchId = IModel.optLargeLong(lastPages, "search_id");
            finish = lastPages.optInt("is_finish") == 1;
            this.searchName = lastPages.optString("name");
            this.page = (long) lastPages.optInt("page");
            this.tableName = lastPages.optString("table");
        }

        // Unlike parseArrayResult, this ignores emptyViewEnabled and sets the footer only when
        // items exist.
        if (this.items.size() == 0) {
            this.showEmptyView();
        } else {
            this.hideEmptyView();
            this.setNoMore(finish);
        }
    }

    public void setNoMore(boolean noMore) {
        if (noMore) {
            this.recyclerView.setNoMore(true);
        } else {
            this.recyclerView.setNoMore(false);
        }
    }

    /**
     * Without a result array nothing changes, not even the cursor, and pages must be present
     * whenever result is. Emptiness follows the server's itemCount rather than items.size(); e.g.
     * page 3 of pageCount 3 sets no-more.
     */
    public void parseObjectResult(JSONObject result) {
        JSONArray lists = result.optJSONArray("result");
        if (lists != null) {
            for (int l = 0; l < lists.length(); ++l) {
                JSONObject json = lists.optJSONObject(l);
                this.parseItem(json, null);
            }

            JSONObject pages = result.optJSONObject("pages");
            int itemCount = pages.optInt("itemCount");
            this.searchId = IModel.optLargeLong(pages, "page");
            int pageCount = pages.optInt("pageCount");
            if (itemCount == 0) {
                this.showEmptyView();
            } else {
                this.hideEmptyView();
                if (pageCount <= this.searchId) {
                    this.recyclerView.setNoMore(true);
                } else {
                    this.recyclerView.setNoMore(false);
                }
            }
        }
    }

    /**
     * recyclerView must exist under root, while the other views are optional. The layout manager
     * is set and onRecyclerReady called before the adapter is created, and the adapter is wrapped
     * in an LRecyclerViewAdapter, which holds the headers. A pull calls refresh(false) and
     * load-more calls loadNextPage.
     */
    public void bindViews(ViewGroup root) {
        rootView = root;
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyImage = root.findViewById(R.id.ivEmpty);
        networkErrorView = root.findViewById(R.id.networkErrorView);
        placeholderImage = root.findViewById(R.id.ivPlaceholder);
        if (networkErrorView != null) {
            networkErrorView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    if (PagedListLoader.this.networkErrorView != null) {
                        PagedListLoader.this.networkErrorView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // A retry from the error view refreshes from page 0 with force true, unlike a
                    // pull, which passes false.
                    refresh(true);
                }
            });
        }
        recyclerView.setPullRefreshEnabled(this.pullRefreshEnabled);
        recyclerView.setLayoutManager(createLayoutManager());
        onRecyclerReady(recyclerView);
        dataAdapter = createAdapter();
        wrapperAdapter = new LRecyclerViewAdapter(dataAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadMoreEnabled(this.loadMoreEnabled);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {
                refresh(false);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore() {
                loadNextPage();
            }
        });
    }

    /**
     * Reports the emptyViewEnabled flag, not whether the empty image is visible.
     */
    public boolean isEmptyShown() {
        return emptyViewEnabled;
    }

    /**
     * True while the response being handled answers a request for the first page.
     */
    public boolean isFirstPage() {
        return requestedPage == 0;
    }

    /**
     * The column count the item spacing assumes when the layout manager is not a grid.
     */
    public void setColumns(int columns) {
        this.columns = columns;
    }

    /**
     * Puts spacing (dp) between the cells and around the grid. Call after bindViews.
     */
    public void setItemSpacing(final int spacing) {
        final int space = DensityUtils.dpToPx(activityRef.get(), spacing);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : columns;
                int column = parent.getChildAdapterPosition(view) % Math.max(spanCount, 1);
                // Each column keeps an equal share of the spacing, and the edges get a full space.
                outRect.left = space - column * space / spanCount;
                // e.g. space 30 px and 3 columns: column 0 gets left 30 and right 10, column 1
                // gets 20 and 20, column 2 gets 10 and 30, so every cell gives up 40 px of width.
                outRect.right = (column + 1) * space / spanCount;
                // Half a space above and below each cell, so adjacent rows end up one full space
                // apart and the outer top and bottom get half.
                outRect.top = space / 2;
                outRect.bottom = space / 2;
            }
        });
    }

    /**
     * Pads the list (dp) on every side. Call after bindViews.
     */
    public void setListPadding(int padding) {
        int pad = DensityUtils.dpToPx(activityRef.get(), padding);
        recyclerView.setPadding(pad, pad, pad, pad);
        // Without clipping, items can scroll through the padded area instead of being cut at the
        // padding edge.
        recyclerView.setClipToPadding(false);
    }

    public void onLoadError() {
    }

    /** Told when a page is requested, before its response. */
    public void onLoadStart() {
    }

    public void onLoadSuccess() {
    }

    /**
     * Requests the page after the last parsed one without force, and from then on the empty image
     * is no longer tied to emptyViewEnabled.
     */
    public void loadNextPage() {
        emptyViewEnabled = false;
        this.requestPage(this.searchId, false);
    }

    /**
     * The empty image follows items.size() here, after the parser has run, so this decides its
     * final state for the page.
     */
    public void notifyAdapter() {
        if (dataAdapter != null && items != null) {
            if (emptyImage != null) {
                emptyImage.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            }
            dataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Forces a first-page load only while nothing has been loaded and autoLoadOnEmpty is set.
     */
    public void autoLoadIfEmpty() {
        if (items.size() == 0 && autoLoadOnEmpty) {
            refresh(true);
        }
    }

    public void refresh() {
        refresh(false);
    }

    /**
     * For listType 1 the table and search_time are cleared, so page 0 is requested without them;
     * refreshing stays set until a page-0 response or error arrives.
     */
    public void refresh(final boolean force) {
        refreshing = true;

        if (this.listType == 1) {
            this.tableName = null;
            this.searchTime = 0;
        }

        this.requestPage(0, force);
    }
}
