/*
 * Keeps cursor state for paged search requests: the caller sends getQueryParams or
 * getPagingParams, then passes the returned Pages to appendPage, which fills the adapter, or to
 * applyPages, which updates only state and the load-more footer. Both take the next searchId from
 * Pages and clear firstPage, and reset starts a new search while keeping limit.
 */
package unnamed;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.xiaodupi.view.widget.recyclerView.DPLoadMoreView;

import java.util.List;
import java.util.Map;

/**
 * 搜索结果分页辅助类，负责管理 search_id 与分页状态，并与适配器协同。
 */
public final class SearchPager {

  /**
   * Cursor taken from the last Pages; empty before the first page and after reset.
   */
  public String searchId;

  public int limit;

  public boolean finished;

  /**
   * True until a page has been applied; decides between replacing and appending data and whether
   * the end footer shows.
   */
  public boolean firstPage;

  /**
   * Mask 3 picks both defaults: searchId "" and limit 10.
   */
  public SearchPager() {
    this(null, 0, 3, null);
  }

  public SearchPager(String searchId, int limit) {
    Intrinsics.checkNotNullParameter(searchId, "searchId");
    this.searchId = searchId;
    this.limit = limit;
    this.firstPage = true;
  }

  // Default-argument constructor: mask bit 1 uses "" for searchId, bit 2 uses 10 for limit
  public SearchPager(String searchId, int limit, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : searchId, (mask & 2) != 0 ? 10 : limit);
  }

  public final <T> void applyPages(BaseQuickAdapter<T, ?> adapter, Pages pages) {
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    Intrinsics.checkNotNullParameter(pages, "pages");

    if (!pages.isFinish()) {
      adapter.getLoadMoreModule().loadMoreComplete();
    } else {
      this.finished = true;
      adapter.getLoadMoreModule().loadMoreEnd(false);
      BaseLoadMoreView loadMoreView = adapter.getLoadMoreModule().getLoadMoreView();
      // The end footer is hidden when the whole result fits on the first page, since firstPage is
      // still true here.
      if (loadMoreView instanceof DPLoadMoreView) {
        ((DPLoadMoreView)loadMoreView).setLoadEndEnabled(!this.firstPage);
      }
    }
    String searchId = pages.getSearchId();
    Intrinsics.checkNotNullExpressionValue(searchId, "pages.searchId");
    this.searchId = searchId;
    this.firstPage = false;

    // Unlike appendPage, finished is overwritten here, so it can return to false.
    this.finished = pages.isFinish();
  }

  public final <T> boolean appendPage(BaseQuickAdapter<T, ?> adapter, List<T> data, Pages pages) {
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(pages, "pages");

    // Example: a first response of 10 items replaces the list; the next 10 are appended, giving
    // 20.
    if (this.firstPage) {
      adapter.setNewData(data);
    } else {
      adapter.addData(data);
    }

    if (!pages.isFinish()) {
      adapter.getLoadMoreModule().loadMoreComplete();
    } else {
      this.finished = true;
      adapter.getLoadMoreModule().loadMoreEnd(false);
      BaseLoadMoreView loadMoreView = adapter.getLoadMoreModule().getLoadMoreView();
      if (loadMoreView instanceof DPLoadMoreView) {
        ((DPLoadMoreView)loadMoreView).setLoadEndEnabled(!this.firstPage);
      }
    }

    String searchId = pages.getSearchId();
    // Throws if Pages carries a null searchId.
    Intrinsics.checkNotNullExpressionValue(searchId, "pages.searchId");
    this.searchId = searchId;
    this.firstPage = false;

    // finished is only ever set to true here and stays so until reset.
    return pages.isFinish();
  }

  public final void reset() {
    this.searchId = "";
    this.firstPage = true;
    this.finished = false;
  }

  /**
   * Builds the same two entries as getPagingParams; with defaults after reset: search_id "" and
   * limit 10.
   */
  public final Map<String, Object> getQueryParams() {
    return MapsKt.mapOf(
        TuplesKt.to("search_id", this.searchId),
        TuplesKt.to("limit", this.limit)
    );
  }

  public final Map<String, Object> getPagingParams() {
    return MapsKt.mapOf(
        TuplesKt.to("search_id", this.searchId),
        TuplesKt.to("limit", this.limit)
    );
  }

  public final boolean isFinished() {
    return this.finished;
  }

  public final boolean isFirstPage() {
    return this.firstPage;
  }
}
