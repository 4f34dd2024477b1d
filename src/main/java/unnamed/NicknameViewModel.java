/*
 * Keeps the nickname screen's state in LiveData and fills it from server requests sent through a
 * RequestManager. The history list is paged: reloadUserHistory replaces the list with the first
 * page, and loadUserHistoryNicknames appends the page after the stored cursor. Both hand the
 * response's Pages to updatePages, which marks the end of paging. The three setters go through
 * postNickname, which puts the nickname into a params map and lets a Transformer add an id field.
 * initNetworkHelper must run before any request method, since each one dereferences networkHelper.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import kotlin.Unit;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.xiaodupi.model.setting.ChangeNicknameInitData;
import com.ralrelio.xiaodupi.model.setting.RandNickname;
import com.ralrelio.xiaodupi.model.setting.RandomNicknameListModel;
import com.ralrelio.xiaodupi.model.setting.UserHistoryNickname;
import com.ralrelio.xiaodupi.model.setting.UserHistoryNicknameList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.RefreshViewModel.RefreshState;

public final class NicknameViewModel extends ViewModel {
    public final MutableLiveData<ChangeNicknameInitData> changeNicknameInit = new MutableLiveData();
    /**
     * Set to LoadMoreComplete after each history response, and to LoadMoreEnd by updatePages once
     * the server reports the last page.
     */
    public final MutableLiveData<RefreshState> loadMoreState = new MutableLiveData();
    /**
     * Assigned only by initNetworkHelper and null until then.
     */
    public RequestManager networkHelper;
    /**
     * Receives the new nickname after a successful set, but only when ChannelUtil.isCheeseFlavor()
     * is false.
     */
    public final MutableLiveData<String> nicknameChanged = new MutableLiveData();
    /**
     * Paging cursor from the latest history response, replaced on every response. It is null
     * before the first one, so loadUserHistoryNicknames then sends search_id 0.
     */
    public Pages pages;
    public final MutableLiveData<RandomNicknameListModel> randomNicknameList = new MutableLiveData();
    public final MutableLiveData<List<UserHistoryNickname>> userHistoryNicknames = new MutableLiveData();

    public final void initNetworkHelper(Context context) {
        this.networkHelper = new RequestManager(context);
    }

    public final MutableLiveData<List<UserHistoryNickname>> getUserHistoryNicknames() {
        return this.userHistoryNicknames;
    }

    public final MutableLiveData<String> getNicknameChanged() {
        return this.nicknameChanged;
    }

    public final MutableLiveData<RandomNicknameListModel> getRandomNicknameList() {
        return this.randomNicknameList;
    }

    public final MutableLiveData<ChangeNicknameInitData> getChangeNicknameInit() {
        return this.changeNicknameInit;
    }

    public final MutableLiveData<RefreshState> getLoadMoreState() {
        return this.loadMoreState;
    }

    /**
     * Requests the 20 history nicknames that follow the stored cursor and appends them to the
     * current list instead of replacing it.
     */
    public final void loadUserHistoryNicknames() {
        Pages currentPages = this.pages;
        Object searchId;
        // Falls back to 0 when there are no pages yet or they carry no search id
        if (currentPages == null || (searchId = currentPages.getSearchId()) == null) {
            searchId = 0;
        }
        Map params = MapsKt.mapOf(TuplesKt.to("limit", Integer.valueOf(20)), TuplesKt.to("search_id", searchId));
        this.networkHelper.requestWithCallback("chsUser/getUserHistoryNicknameList", params, null, Boolean.valueOf(false), Boolean.valueOf(true), new SuccessCallback() {
            @Override
            public final void onSuccess(Object data) {
                UserHistoryNicknameList userHistoryNicknameList = JsonUtils.getInstance().fromJson(data.toString(), UserHistoryNicknameList.class);
                // The list held by the LiveData is changed in place and then set again so that
                // observers are notified. If nothing was set yet, a new list is started.
                List list = (List) NicknameViewModel.this.getUserHistoryNicknames().getValue();
                if (list == null) {
                    list = new ArrayList();
                }
                list.addAll(userHistoryNicknameList.getResult());
                NicknameViewModel.this.getUserHistoryNicknames().setValue(list);
                // LoadMoreComplete is set before updatePages runs, so on the last page LoadMoreEnd
                // overwrites it and observers see End last.
                NicknameViewModel.this.getLoadMoreState().setValue(RefreshState.LoadMoreComplete);
                NicknameViewModel.this.updatePages(userHistoryNicknameList.getPages());
            }
        }, HistoryMoreErrorHandler.INSTANCE);
    }

    /**
     * When isFinish is false, this only moves the cursor and leaves loadMoreState as the caller
     * set it.
     */
    public final void updatePages(Pages newPages) {
        this.pages = newPages;
        if (newPages.isFinish()) {
            this.loadMoreState.setValue(RefreshState.LoadMoreEnd);
        }
    }

    /**
     * Restarts the history at search_id 0 and replaces the whole list with the first page,
     * dropping the earlier pages. Unlike the load-more call, it passes true as the fourth argument
     * and uses HistoryErrorHandler.
     */
    public final void reloadUserHistory() {
        Map params = MapsKt.mapOf(TuplesKt.to("limit", Integer.valueOf(20)), TuplesKt.to("search_id", 0));
        Boolean boolTrue = Boolean.valueOf(true);
        this.networkHelper.requestWithCallback("chsUser/getUserHistoryNicknameList", params, null, boolTrue, boolTrue, new SuccessCallback() {
            @Override
            public final void onSuccess(Object data) {
                UserHistoryNicknameList userHistoryNicknameList = JsonUtils.getInstance().fromJson(data.toString(), UserHistoryNicknameList.class);
                NicknameViewModel.this.getUserHistoryNicknames().setValue(userHistoryNicknameList.getResult());
                NicknameViewModel.this.getLoadMoreState().setValue(RefreshState.LoadMoreComplete);
                NicknameViewModel.this.updatePages(userHistoryNicknameList.getPages());
            }
        }, HistoryErrorHandler.INSTANCE);
    }

    /**
     * Sends an empty params map and publishes the parsed random nickname model whole.
     */
    public final void loadRandomNicknames() {
        Map params = new LinkedHashMap();
        Boolean boolTrue = Boolean.valueOf(true);
        this.networkHelper.requestWithCallback("chsUser/getRandNicknameList", params, null, boolTrue, boolTrue, new SuccessCallback() {
            @Override
            public final void onSuccess(Object data) {
                RandomNicknameListModel randomNicknameListModel = JsonUtils.getInstance().fromJson(data.toString(), RandomNicknameListModel.class);
                NicknameViewModel.this.getRandomNicknameList().setValue(randomNicknameListModel);
            }
        }, RandomNicknameErrorHandler.INSTANCE);
    }

    /**
     * Loads what the nickname screen shows (ChangeNicknameActivity): the ways the name may be
     * changed, the tips, the card count and the change card's goods. The path is a guess, as no
     * line of the app names it; it follows the other chsUser nickname paths.
     */
    public final void load() {
        Boolean boolTrue = Boolean.valueOf(true);
        // requestSimple takes no error handler, unlike the other requests here. The parsed init
        // data replaces whatever changeNicknameInit held.
        this.networkHelper.requestSimple("chsUser/getChangeNicknameInit", new LinkedHashMap(), null, boolTrue, boolTrue, new SuccessCallback() {
            @Override
            public final void onSuccess(Object data) {
                NicknameViewModel.this.getChangeNicknameInit().setValue(JsonUtils.getInstance().fromJson(data.toString(), ChangeNicknameInitData.class));
            }
        });
    }

    /**
     * The no-op configurer adds nothing, so a custom nickname request carries only the nickname
     * key.
     */
    public final void setDiyNickname(String nicknameDiy) {
        postNickname(nicknameDiy, "chsUser/setUserNicknameDiy", NoOpMapConfigurer.INSTANCE);
    }

    /**
     * Sends the history entry's own nickname together with its history_nickname_id.
     */
    public final void selectHistoryNickname(UserHistoryNickname userHistoryNickname) {
        postNickname(userHistoryNickname.getNickname(), "chsUser/setUserNicknameHistory", new HistoryNicknameParamsSetter(userHistoryNickname));
    }

    /**
     * Sends the random entry's nickname together with its nickname_id.
     */
    public final void selectRandNickname(RandNickname randNickname) {
        postNickname(randNickname.getNickname(), "chsUser/setUserNicknameRand", new RandNicknameParamsSetter(randNickname));
    }

    public final void postNickname(String nickname, String path, Transformer<? super Map<String, Object>, Unit> transformer) {
        // Copied into a final local so the anonymous callback can capture it and store it once the
        // server accepts the change.
        final String newNickname = nickname;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("nickname", newNickname);
        // The transformer runs after the nickname is put, so it can add keys or overwrite
        // nickname. LinkedHashMap keeps nickname first in iteration order.
        transformer.transform(params);
        Boolean boolTrue = Boolean.valueOf(true);
        this.networkHelper.requestWithCallback(path, params, null, boolTrue, boolTrue, new SuccessCallback() {
            @Override
            public final void onSuccess(Object data) {
                // In this flavor the response is parsed as ChangeNicknameInitData and always
                // republished to changeNicknameInit. The locally stored nickname changes only when
                // getChangeStatus is true, and nicknameChanged is never set. Otherwise the
                // response body is ignored, the nickname is stored and nicknameChanged fires.
                if (ChannelUtil.isCheeseFlavor()) {
                    ChangeNicknameInitData changeNicknameInitData = JsonUtils.getInstance().fromJson(data.toString(), ChangeNicknameInitData.class);
                    if (!changeNicknameInitData.getChangeStatus()) {
                        NicknameViewModel.this.getChangeNicknameInit().setValue(changeNicknameInitData);
                        return;
                    }
                    UserInfoManager.instance.setNickName(newNickname);
                    NicknameViewModel.this.getChangeNicknameInit().setValue(changeNicknameInitData);
                    return;
                }
                UserInfoManager.instance.setNickName(newNickname);
                NicknameViewModel.this.getNicknameChanged().setValue(newNickname);
            }
        }, SetNicknameErrorHandler.INSTANCE);
    }
}
