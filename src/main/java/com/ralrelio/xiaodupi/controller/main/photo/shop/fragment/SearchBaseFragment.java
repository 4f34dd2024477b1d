/*
 * Abstract base for a paged keyword search shown in an LRecyclerView, with a footer for loading
 * more. Subclasses supply the layout manager, decoration, adapter, item parsing, backing list and
 * page size. requestSearch posts the keyword to the URL taken from the arguments. Its callback
 * merges results, stores the returned cursor and finish flag in searchId and finished, and
 * refreshes the footer. Further pages are requested by a footer click or by scrolling down to the
 * last row. A keyword set through setPendingKeyword is searched when the fragment is shown again.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ClickInvoker;
import unnamed.CustomRefreshHeader;
import unnamed.LoadableFragment;
import unnamed.SuccessCallback;

public abstract class SearchBaseFragment extends LoadableFragment {
    public abstract boolean canLoadMore();

    /**
     * Told to show the host footer when the user scrolls up or when canLoadMore is false.
     */
    public interface FooterCallback {
        void setFooterVisible(boolean direction);
    }

    @BindView(R.id.mp)
    public LRecyclerView shopListView;
    @BindView(R.id.F7)
    public ImageView emptyView;

    public abstract RecyclerView.LayoutManager createLayoutManager();
    public abstract RecyclerView.ItemDecoration createItemDecoration();
    public abstract RecyclerView.Adapter createAdapter();
    public abstract Object parseItem(JSONObject object);
    public abstract List getItems();
    public abstract int getPageLimit();

    public XDPTextView loadMoreText;
    public ProgressBar loadingView;
    public LRecyclerViewAdapter wrapperAdapter;

    public String searchUrl;
    public String keyword;

    /**
     * Cursor from the last applied page; sent back as search_id to fetch the following page.
     */
    public long searchId = 0;
    public boolean finished = false;
    public RecyclerView.Adapter dataAdapter;

    /**
     * Requires an attached activity for the inflater. The footer's own F7 view is hidden so it
     * does not act as a second empty view.
     */
    public final View createFooterView() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.L7, shopListView, false);
        loadMoreText = footerView.findViewById(R.id.Bg);
        loadingView = footerView.findViewById(R.id.qj);
        footerView.findViewById(R.id.F7).setVisibility(View.GONE);

        loadingView.setVisibility(View.GONE);
        loadMoreText.setVisibility(View.INVISIBLE);
        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is dropped when ClickInvoker.onClick returns true.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                if (!finished) {
                    requestSearch(keyword, searchId);
                }
            }
        });
        return footerView;
    }

    /**
     * optLong yields 0 and optInt yields 0 when a key is missing, so a response without is_finish
     * leaves more pages allowed.
     */
    public final void parsePages(JSONObject jo) {
        JSONObject pages = jo.optJSONObject("pages");
        searchId = pages.optLong("search_id");
        finished = pages.optInt("is_finish") == 1;
    }


    public boolean scrolledDown = false;

    public FooterCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement FooterCallback leaves callback null, and onScrolled
            // then skips it.
            if (context instanceof FooterCallback) {
                callback = (FooterCallback) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement TabInfoCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set with "ShopSearchUrl"; every request goes to this URL.
        this.searchUrl = getArguments().getString("ShopSearchUrl");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.R2, container, false);
        // Binding runs before setupListView adds the footer, so emptyView resolves to the F7 view
        // of this layout.
        mUnBinder = ButterKnife.bind(this, view);
        setupListView();
        addScrollListener();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A keyword queued while hidden is searched once the fragment becomes visible.
            refreshIfKeywordChanged();
        }
    }

    public final void addScrollListener() {
        shopListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast requires createLayoutManager to return a LinearLayoutManager or a
                // subclass. The count is that of the adapter set on the list, which is the
                // wrapper.
                LinearLayoutManager layoutManager = (LinearLayoutManager) shopListView.getLayoutManager();
                int visibleItemCount = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // load the next page once scrolling down stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!finished) {
                        // For example, with 21 rows the last completely visible position must be
                        // 20, and the previous scroll must have moved downward.
                        if ((visibleItemCount == (totalItemCount - 1)) && scrolledDown) {
                            requestSearch(keyword, searchId);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll that is not downward, including dy of 0, clears the flag, so a stop
                // after scrolling up never loads.
                scrolledDown = dy > 0;
                if (callback != null && dy != 0) {
                    callback.setFooterVisible(dy < 0 || !canLoadMore());
                }
            }
        });
    }

    public void setupListView() {
        shopListView.setLayoutManager(createLayoutManager());
        // A null decoration means none is added.
        if (createItemDecoration() != null) {
            shopListView.addItemDecoration(createItemDecoration());
        }
        RecyclerView.Adapter itemAdapter = createAdapter();
        dataAdapter = itemAdapter;
        shopListView.setRefreshHeader(new CustomRefreshHeader(getContext()));
        wrapperAdapter = new LRecyclerViewAdapter(itemAdapter);
        wrapperAdapter.addFooterView(createFooterView());
        shopListView.setAdapter(wrapperAdapter);
        // Pull-to-refresh stays off until the first successful search turns it on; a refresh
        // restarts the keyword from the first page.
        shopListView.setPullRefreshEnabled(false);
        shopListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestSearch(keyword, -1);
            }
        });
    }

    public void resetList() {
        // The empty keyword lets any later non-empty pending keyword count as changed and be
        // searched again.
        this.keyword = "";
        getItems().clear();
        dataAdapter.notifyDataSetChanged();
        shopListView.setPullRefreshEnabled(false);
    }

    public String pendingKeyword;
    public void setPendingKeyword(String keyword) {
        this.pendingKeyword = keyword;
    }

    public final void refreshIfKeywordChanged() {
        if (pendingKeyword == null) {
            return;
        }
        // A pending keyword equal to the current one triggers nothing, so the list is not reloaded
        // when the fragment is shown again.
        if (keyword == null || !keyword.equals(pendingKeyword)) {
            search(pendingKeyword);
        }
    }

    public void appendItems(JSONObject jo) {
        JSONArray itemArray = IModel.optJSONArray(jo, "result");
        for (int i = 0; i < itemArray.length(); i++) {
            JSONObject joSuit = itemArray.optJSONObject(i);
            // Items are appended in response order after those already held.
            getItems().add(parseItem(joSuit));
        }
        dataAdapter.notifyDataSetChanged();
    }


    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadMoreText.setText(getString(R.string.B4));
    }

    public void search(String keyword) {
        requestSearch(keyword, -1);
    }

    // a searchId of -1 starts a new search from the first page
    public void requestSearch(final String keyword, final long searchId) {
        // TextUtils.isEmpty also covers null, so no request is sent and the footer is left
        // unchanged.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("name", keyword);
        params.put("limit", getPageLimit());
        // The first page omits search_id; continuations send the cursor they were started from.
        if (searchId != -1) {
            params.put("search_id", searchId);
        }

        showLoading();
        requestSimple(searchUrl, params, JSONObject.class, true, true,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // keyword and searchId here are the values captured at request time, while
                        // the fields hold the current state. Say "a" returned cursor 5 and a new
                        // search for "b" then applied and stored cursor 9. The late "a" page sent
                        // with 5 no longer matches and is dropped.
                        if (searchId == -1) {
                            getItems().clear();
                        } else if (searchId != SearchBaseFragment.this.searchId
                                || !keyword.equals(SearchBaseFragment.this.keyword)) {
                            // A continuation whose cursor or keyword is no longer current is ignored.
                            return;
                        }
                        JSONObject jo = (JSONObject) result;
                        appendItems(jo);
                        parsePages(jo);

                        // The keyword is stored only after success, so a failed request leaves the
                        // previous keyword in effect.
                        SearchBaseFragment.this.keyword = keyword;
                        updateFooter();

                        shopListView.setPullRefreshEnabled(true);
                        // Ends the list's loading state, passing the page limit as the count.
                        shopListView.refreshComplete(getPageLimit());
                    }
                });
    }

    public void updateFooter() {
        int count = getItems().size();
        // With fewer than 6 items the load-more text is hidden. From 6 upward it shows the
        // finished text or the load-more text, depending on finished.
        if (count < 6) {
            loadMoreText.setVisibility(View.INVISIBLE);
        } else {
            loadMoreText.setVisibility(View.VISIBLE);
            loadMoreText.setText(getString(finished ? R.string.D6 : R.string.s6));
        }

        loadingView.setVisibility(View.GONE);

        // The empty view is shown only when the list holds no items at all.
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

}
