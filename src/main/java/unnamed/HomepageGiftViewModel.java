/*
 * Loads a user's received homepage gifts page by page and publishes them, grouped into rows of
 * three, through LiveData for a UI to observe. init must run first because both load methods send
 * their requests through the RequestManager it creates. loadFirstPage posts to initialGiftRows and
 * loadNextPage posts to giftRows. Each successful load stores the response's Pages through
 * setPages, and that search id becomes the cursor for the next loadNextPage call. loadState
 * reports load-more progress, and request errors go to handlers that do nothing, so a failed
 * request leaves every LiveData unchanged.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.xiaodupi.model.mine.GiftInfo;

import java.util.List;
import java.util.Map;

public final class HomepageGiftViewModel extends ViewModel {
    /**
     * Null until init is called, and both load methods dereference it.
     */
    public RequestManager networkHelper;

    /**
     * Paging cursor from the last successful response; it is null before any load and after reset,
     * which makes loadNextPage send search_id 0.
     */
    public Pages pages;

    /**
     * Receives LoadMoreComplete after each next page and LoadMoreEnd once a response's pages
     * report they are finished.
     */
    public MutableLiveData<RefreshViewModel.RefreshState> loadState;

    public MutableLiveData<List<List<GiftInfo>>> giftRows;

    /**
     * Final, so reset keeps this object and its observers, unlike giftRows and loadState.
     */
    public final MutableLiveData<List<List<GiftInfo>>> initialGiftRows;

    public HomepageGiftViewModel() {
        super();
        this.initialGiftRows = new MutableLiveData<>();
        this.giftRows = new MutableLiveData<>();
        this.loadState = new MutableLiveData<>();
    }

    public final void init(@org.jetbrains.annotations.NotNull
    Context context) {
        this.networkHelper = new RequestManager(context);
    }

    public final MutableLiveData<List<List<GiftInfo>>> getInitialGiftRows() {
        return initialGiftRows;
    }

    public final MutableLiveData<List<List<GiftInfo>>> getGiftRows() {
        return giftRows;
    }

    public final MutableLiveData<RefreshViewModel.RefreshState> getLoadState() {
        return loadState;
    }

    /**
     * Always requests the first page, with search_id 0 and a limit of 18 gifts; a full page of 18
     * fills six rows of three.
     */
    public final void loadFirstPage(@org.jetbrains.annotations.NotNull
    String uid) {
        final Map params = MapsKt.mapOf(TuplesKt.to("limit", 18), TuplesKt.to("search_id", 0), TuplesKt.to("uid", uid));
        this.networkHelper.requestWithCallback("chs/getUserReceivedHomepageGiftList", params, null, true, true, new unnamed.SuccessCallback() {
            @Override
            public final void onSuccess(final java.lang.Object response) {
                final java.lang.String responseJsonString = response.toString();
                final com.ralrelio.xiaodupi.model.mine.UserReceivedHomepageGiftList result = unnamed.JsonUtils.getInstance().fromJson(responseJsonString, com.ralrelio.xiaodupi.model.mine.UserReceivedHomepageGiftList.class);
                // gifts are grouped into rows of three
                final java.util.List<java.util.List<com.ralrelio.xiaodupi.model.mine.GiftInfo>> rows = new java.util.ArrayList<java.util.List<com.ralrelio.xiaodupi.model.mine.GiftInfo>>();
                final java.lang.Iterable it = result.getResult();
                int index = 0;
                for (final java.lang.Object item : it) {
                    final int giftIndex = index;
                    index = index + 1;
                    // giftIndex is negative only after the int counter has wrapped past
                    // Integer.MAX_VALUE.
                    if (giftIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    final com.ralrelio.xiaodupi.model.mine.GiftInfo giftInfo = ((com.ralrelio.xiaodupi.model.mine.GiftInfo) (item));
                    // Integer division picks the row: with 7 gifts, indices 0-2 go to row 0, 3-5
                    // to row 1 and 6 to row 2, so the last row can hold fewer than three.
                    final int row = giftIndex / 3;
                    // A new row is appended only when an index first reaches it, which works
                    // because indices arrive in increasing order.
                    if (rows.size() <= row) {
                        rows.add(new java.util.ArrayList<com.ralrelio.xiaodupi.model.mine.GiftInfo>());
                    }
                    rows.get(row).add(giftInfo);
                }
                // Publishes only this page's rows; nothing is merged with earlier pages here.
                getInitialGiftRows().setValue(rows);
                unnamed.HomepageGiftViewModel.this.setPages(result.getPages());
            }
        }, unnamed.IgnoreErrorHandler.INSTANCE);
    }

    public final void loadNextPage(@org.jetbrains.annotations.NotNull
    String uid) {
        // Reads the stored cursor; when there are no Pages or the search id is null, 0 is sent,
        // the same value loadFirstPage uses.
        final Pages currentPages = this.pages;
        Object searchId = (currentPages == null) ? null : currentPages.getSearchId();
        if (searchId == null) {
            searchId = 0;
        }
        final Map params = MapsKt.mapOf(TuplesKt.to("limit", 18), TuplesKt.to("search_id", searchId), TuplesKt.to("uid", uid));
        this.networkHelper.requestWithCallback("chs/getUserReceivedHomepageGiftList", params, null, false, true, new unnamed.SuccessCallback() {
            @Override
            public final void onSuccess(final java.lang.Object response) {
                final java.lang.String responseJsonString = response.toString();
                final com.ralrelio.xiaodupi.model.mine.UserReceivedHomepageGiftList result = unnamed.JsonUtils.getInstance().fromJson(responseJsonString, com.ralrelio.xiaodupi.model.mine.UserReceivedHomepageGiftList.class);
                // gifts are grouped into rows of three
                final java.util.List<java.util.List<com.ralrelio.xiaodupi.model.mine.GiftInfo>> rows = new java.util.ArrayList<java.util.List<com.ralrelio.xiaodupi.model.mine.GiftInfo>>();
                final java.lang.Iterable it = result.getResult();
                int index = 0;
                for (final java.lang.Object item : it) {
                    final int giftIndex = index;
                    index = index + 1;
                    if (giftIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    final com.ralrelio.xiaodupi.model.mine.GiftInfo giftInfo = ((com.ralrelio.xiaodupi.model.mine.GiftInfo) (item));
                    final int row = giftIndex / 3;
                    if (rows.size() <= row) {
                        rows.add(new java.util.ArrayList<com.ralrelio.xiaodupi.model.mine.GiftInfo>());
                    }
                    rows.get(row).add(giftInfo);
                }
                getGiftRows().setValue(rows);
                // LoadMoreComplete is set before setPages runs, so on the last page setPages then
                // replaces it with LoadMoreEnd.
                getLoadState().setValue(unnamed.RefreshViewModel.RefreshState.LoadMoreComplete);
                unnamed.HomepageGiftViewModel.this.setPages(result.getPages());
            }
        }, unnamed.IgnoreErrorHandlerMore.INSTANCE);
    }

    /**
     * Stores the cursor and sets LoadMoreEnd when the pages are finished; an unfinished page
     * leaves loadState as it was.
     */
    public final void setPages(@org.jetbrains.annotations.NotNull
    com.ralrelio.component.base.model.base.pages.Pages pages) {
        this.pages = pages;
        if (pages.isFinish()) {
            this.loadState.setValue(unnamed.RefreshViewModel.RefreshState.LoadMoreEnd);
        }
    }

    /**
     * Replaces giftRows and loadState with new LiveData objects, so observers must be attached
     * again through the getters. Clearing pages makes the next loadNextPage start from search_id
     * 0.
     */
    public final void reset() {
        this.giftRows = new MutableLiveData<>();
        this.loadState = new MutableLiveData<>();
        this.pages = null;
    }
}
