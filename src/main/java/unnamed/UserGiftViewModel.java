package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.xiaodupi.model.mine.HomepageGiftInfo;
import com.ralrelio.xiaodupi.model.mine.ReceivedGiftModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * The signed-in user's received gifts (MineReceivedGiftActivity): the gift and flower summary for
 * the header, and the paged records of who sent what. Each page adds to the records, and
 * giftListLiveData always carries the whole list so far.
 */
public final class UserGiftViewModel extends RefreshViewModel {
    /** The endpoint that answers with a HomepageGiftInfo. */
    public static final String PATH = "chs/getUserHomepageGiftInfo";

    public RequestManager networkHelper;
    public Pages pages;
    public final List<ReceivedGiftModel> gifts = new ArrayList<>();
    public final MutableLiveData<HomepageGiftInfo> giftInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ReceivedGiftModel>> giftListLiveData = new MutableLiveData<>();
    public final MutableLiveData<RefreshState> loadMoreStateLiveData = new MutableLiveData<>();

    public final MutableLiveData<HomepageGiftInfo> getGiftInfoLiveData() {
        return giftInfoLiveData;
    }

    public final MutableLiveData<List<ReceivedGiftModel>> getGiftListLiveData() {
        return giftListLiveData;
    }

    public final MutableLiveData<RefreshState> getLoadMoreStateLiveData() {
        return loadMoreStateLiveData;
    }

    /**
     * Must run before loadGifts or loadMore, which send through the helper made here.
     */
    public final void attach(Context context) {
        this.networkHelper = new RequestManager(context);
    }

    /** The first page, with the header summary. */
    public final void loadGifts() {
        request(0, true);
    }

    /** The next page of records, from the search id of the last page. */
    public final void loadMore() {
        Object searchId = pages == null ? null : pages.getSearchId();
        request(searchId == null ? 0 : searchId, false);
    }

    private void request(final Object searchId, final boolean firstPage) {
        Map params = MapsKt.mapOf(TuplesKt.to("limit", 20), TuplesKt.to("search_id", searchId),
                TuplesKt.to("uid", UserInfoManager.instance.getUserId()));
        networkHelper.requestWithCallback(PATH, params, null, firstPage, true, new SuccessCallback() {
            @Override
            public final void onSuccess(Object response) {
                HomepageGiftInfo info = JsonUtils.getInstance().fromJson(response.toString(), HomepageGiftInfo.class);
                if (info == null) {
                    return;
                }
                if (firstPage) {
                    gifts.clear();
                    giftInfoLiveData.setValue(info);
                }
                if (info.getReceivedGiftListModel() != null) {
                    gifts.addAll(info.getReceivedGiftListModel().getResult());
                    pages = info.getReceivedGiftListModel().getPages();
                }
                giftListLiveData.setValue(new ArrayList<>(gifts));
                loadMoreStateLiveData.setValue(pages == null || pages.isFinish()
                        ? RefreshState.LoadMoreEnd : RefreshState.LoadMoreComplete);
            }
        }, firstPage ? IgnoreErrorHandler.INSTANCE : IgnoreErrorHandlerMore.INSTANCE);
    }
}
