/*
 * Holds the emoji tab list and, for each tab id, the loaded emojis and a load status as LiveData
 * for the screen to observe. initDefaultTypes builds the tabs into typeMap. loadUserEmojis fetches
 * the first page and loadMoreEmojis the following ones; each tries the ApiHolder cache first,
 * otherwise asks the server and then saves the reply. Results pass through onPageLoaded or
 * appendEmojis, which update the data LiveData, set the status to LoadMoreEnd or LoadMoreComplete
 * and record the Pages whose search id the next page needs. dataLiveDataMap, statusLiveDataMap and
 * pagesByType share typeId keys, and reset clears all three.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;
import com.ralrelio.xiaodupi.model.emoji.UserEmojiListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmotionListViewModel extends ViewModel {
    /**
     * Last Pages received for each tab id; loadMoreEmojis reads its finish flag and search id to
     * ask for the next page.
     */
    public HashMap<String, Pages> pagesByType = new HashMap<>();

    /**
     * For each tab id, the list model that observers see; observeData and appendEmojis create an
     * entry when none with a value exists.
     */
    public final HashMap<String, MutableLiveData<EmotionListDataModel>> dataLiveDataMap = new HashMap<>();
    /**
     * For each tab id, the load status; loadUserEmojis takes a status that already has a value as
     * a sign the tab was loaded and returns early.
     */
    public HashMap<String, MutableLiveData<RefreshViewModel.RefreshState>> statusLiveDataMap =
            new HashMap<>();
    public final MutableLiveData<CommonTabModel> typeListLiveData = new MutableLiveData<>();
    /**
     * Tabs by type id, in insertion order. Only the tabs built by initDefaultTypes are put here,
     * and loadUserEmojis ignores any other id.
     */
    public final Map<String, EmotionTabInfo> typeMap = new LinkedHashMap<>();

    public boolean isLoaded;
    /**
     * Read only by initDefaultTypes, so it must be set before that call for the text emoji tab to
     * be added.
     */
    public boolean textEmojiEnabled;

    /**
     * Initialize the default types.
     * 初始化默认的表情分类。
     */
    public final void initDefaultTypes() {
        // Runs once until reset clears isLoaded.
        if (isLoaded) return;
        isLoaded = true;

        List<EmotionTabInfo> typeList = new ArrayList<>();

        EmotionTabInfo emojiTypeModel = new EmotionTabInfo("user_emotion", "0", null, null, null, true, 28, null);
        typeMap.put("0", emojiTypeModel);
        typeList.add(emojiTypeModel);
        if (textEmojiEnabled) {
            EmotionTabInfo textEmojiTypeModel = new EmotionTabInfo("text_emoji", "1", null, null, null, false, 60, null);
            textEmojiTypeModel.setNormalIconRes(R.drawable.chat_emotion_tab_text_n);
            textEmojiTypeModel.setPressedIconRes(R.drawable.chat_emotion_tab_text_p);
            typeMap.put("1", textEmojiTypeModel);
            typeList.add(textEmojiTypeModel);
        }
        CommonTabModel commonTabModel = new CommonTabModel(typeList, 0);
        typeListLiveData.setValue(commonTabModel);

        // Only the first tab gets data and status holders here. Mask 7 starts it with two empty
        // lists and the "refresh" status.
        dataLiveDataMap.put(emojiTypeModel.getTypeId(), new MutableLiveData<>(new EmotionListDataModel(null, null, null, 7, null)));
        statusLiveDataMap.put(emojiTypeModel.getTypeId(), new MutableLiveData<RefreshViewModel.RefreshState>());
    }

    public final MutableLiveData<CommonTabModel> getTypeList() {
        return typeListLiveData;
    }

    /**
     * Replaces the tab's whole list with this page; loadUserEmojis uses it when the first page
     * comes from the cache.
     */
    public final void onPageLoaded(UserEmojiListModel userEmojiListModel, String typeId) {
        MutableLiveData<EmotionListDataModel> mutableLiveData = dataLiveDataMap.get(typeId);
        if (mutableLiveData != null) {
            mutableLiveData.setValue(new EmotionListDataModel(userEmojiListModel.getResult(), null, null, 6, null));
        }
        MutableLiveData<RefreshViewModel.RefreshState> refreshData = statusLiveDataMap.get(typeId);
        // A finished page set ends further loading; otherwise the list may ask for more.
        if (userEmojiListModel.getPages().isFinish()) {
            if (refreshData != null) {
                refreshData.setValue(RefreshViewModel.RefreshState.LoadMoreEnd);
            }
        } else {
            if (refreshData != null) {
                refreshData.setValue(RefreshViewModel.RefreshState.LoadMoreComplete);
            }
        }
        // Stored last so loadMoreEmojis can read this page's search id.
        pagesByType.put(typeId, userEmojiListModel.getPages());
    }

    public final void appendEmojis(UserEmojiListModel userEmojiListModel, String typeId, boolean isFirstPage) {
        // When the tab already has a model, it is changed in place. The page is appended to
        // allData and also set as changeData, with "refresh" for the first page or "load_more"
        // after, so an observer can tell a reload from an append.
        if (dataLiveDataMap.containsKey(typeId) && (dataLiveDataMap.get(typeId) != null ? dataLiveDataMap.get(typeId).getValue() : null) != null) {
                MutableLiveData<EmotionListDataModel> mutableLiveDataMap = dataLiveDataMap.get(typeId);
                if (mutableLiveDataMap != null) {
                    EmotionListDataModel emotionListDataModel = mutableLiveDataMap.getValue();
                    if (emotionListDataModel != null) {
                        emotionListDataModel.getAllData().addAll(userEmojiListModel.getResult());
                        emotionListDataModel.setChangeData(userEmojiListModel.getResult());
                        emotionListDataModel.setChangeStatus(isFirstPage ? "refresh" : "load_more");
                    }
                }
        } else {
            // With no model yet, a new empty one is made and filled with the page. Its changeData
            // stays empty and its status stays "refresh".
            dataLiveDataMap.put(typeId,new MutableLiveData<EmotionListDataModel>(new EmotionListDataModel(null,null,null,7,null)));
            MutableLiveData<EmotionListDataModel> mutableLiveDataMap = dataLiveDataMap.get(typeId);
            if (mutableLiveDataMap != null) {
                EmotionListDataModel emotionListDataModel = mutableLiveDataMap.getValue();
                if (emotionListDataModel != null) {
                    List<EmojiInfo> dataList = emotionListDataModel.getAllData();
                    if (dataList != null) {
                        dataList.addAll(userEmojiListModel.getResult());
                    }
                }
            }
        }
        // Re-set the same value so observers get notified of the change.
        if (dataLiveDataMap.get(typeId) != null) {
            EmotionListDataModel currentValue = dataLiveDataMap.get(typeId).getValue();
            Intrinsics.checkNotNull(currentValue);
            dataLiveDataMap.get(typeId).setValue(currentValue);
        }

        // Status and pages follow the same rule as onPageLoaded.
        MutableLiveData<RefreshViewModel.RefreshState>  refreshData =  statusLiveDataMap.get(typeId);
        if (userEmojiListModel.getPages().isFinish()) {
            if (refreshData != null) {
                refreshData.setValue(RefreshViewModel.RefreshState.LoadMoreEnd);
            }
        } else {
            if (refreshData != null) {
                refreshData.setValue(RefreshViewModel.RefreshState.LoadMoreComplete);
            }
        }
        pagesByType.put(typeId, userEmojiListModel.getPages());
    }

    /**
     * 获取用户的表情列表。
     */
    public final void loadUserEmojis(String typeId) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        // Skips the request once a status value exists for this tab.
        if (statusLiveDataMap.get(typeId) != null) {
            if (statusLiveDataMap.get(typeId).getValue() != null) return;
        }
        EmotionTabInfo emojiType = typeMap.get(typeId);
        if (emojiType != null) {
            // Asks for 24 items of this tab's type from the "window" source. The same params map
            // is passed to the cache lookup and to the cache save.
            final Map<String, Object> params = new LinkedHashMap<>();
            params.put("type", emojiType.getType());
            params.put("type_id", emojiType.getTypeId());
            params.put("source", "window");
            params.put("limit", 24);
            final JSONObject jsonObject = ApiHolder.INSTANCE.get("chsEmotion/getUserEmotionList", params);
            UserEmojiListModel userEmojiListModel = JsonUtils.getInstance().fromJson(String.valueOf(jsonObject), UserEmojiListModel.class);
            // A cached reply is applied at once through onPageLoaded; otherwise the server is
            // asked.
            if (jsonObject != null) {
                //Cache.
                Intrinsics.checkNotNullExpressionValue(userEmojiListModel, "userEmojiListModel");
                onPageLoaded(userEmojiListModel, typeId);
            } else {
                RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(EmojiStoreApi.class).getUserEmotionList(params),
                        new BaseResponseObserver<UserEmojiListModel>(null, false, 3, null) {
                            @Override
                            public void onSuccess(UserEmojiListModel data) {
                                try {
                                    Intrinsics.checkNotNullParameter(data, "data");
                                    // A server reply is appended as the first page, then saved to
                                    // the cache as JSON so a later call can take the cached path.
                                    loadEmojis(EmotionListViewModel.this, data, typeId, true);
                                    final JSONObject jsonObject = new JSONObject(JsonUtils.getInstance().toJson(data));
                                    ApiHolder.INSTANCE.save("chsEmotion/getUserEmotionList", params, jsonObject);
                                } catch (JSONException e) {
                                    // JSONException is a checked exception, so it is rethrown
                                    // unchecked through sneakyThrow.
                                    throw EmotionListViewModel.<RuntimeException>sneakyThrow(e);
                                }
                            }
                });
            }
        }
    }

    /**
     * 加载更多。
     */
    public final void loadMoreEmojis(String typeId) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        Pages pages = pagesByType.get(typeId);
        // Goes on only when the last pages are unfinished and carry a search id. With no pages
        // recorded, a finished set or no search id, control falls to the end and the status
        // becomes LoadMoreEnd.
        if (pages == null || !pages.isFinish()) {
            Pages pagesLoad = pagesByType.get(typeId);
            String pagesLoadString =  pagesLoad != null ? pagesLoad.getSearchId() : null;
            if (pagesLoadString != null) {
                EmotionTabInfo emojiType = typeMap.get(typeId);
                if (emojiType != null) {
                    Pages pagesSearchId = pagesByType.get(typeId);
                    String searchId;
                    if (pagesSearchId == null || (searchId = pagesSearchId.getSearchId()) == null) {
                        searchId = "";
                    }
                    final Map<String, Object> params = new LinkedHashMap<>();
                    params.put("search_id", searchId);
                    params.put("type", emojiType.getType());
                    params.put("type_id", emojiType.getTypeId());
                    params.put("source", "window");
                    params.put("limit", 24);
                    // Differs from the first-page request only by search_id.
                    final JSONObject jsonObject = ApiHolder.INSTANCE.get("chsEmotion/getUserEmotionList", params);
                    UserEmojiListModel userEmojiListModel = JsonUtils.getInstance().fromJson(String.valueOf(jsonObject), UserEmojiListModel.class);
                    if (jsonObject != null) {
                        //Cache.
                        Intrinsics.checkNotNullExpressionValue(userEmojiListModel, "userEmojiListModel");
                        // Follow-up pages, whether from the cache or the server, are appended with
                        // the "load_more" status.
                        appendEmojis(userEmojiListModel, typeId, false);
                    } else {
                        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(EmojiStoreApi.class).getUserEmotionList(params),new BaseResponseObserver<UserEmojiListModel>(null, false, 3, null) {
                            @Override
                            public void onSuccess(UserEmojiListModel data) {
                                try {
                                    Intrinsics.checkNotNullParameter(data, "data");
                                    loadEmojis(EmotionListViewModel.this, data, typeId, false);
                                    final JSONObject jsonObject = new JSONObject(JsonUtils.getInstance().toJson(data));
                                    ApiHolder.INSTANCE.save("chsEmotion/getUserEmotionList", params, jsonObject);
                                } catch (JSONException e) {
                                    throw EmotionListViewModel.<RuntimeException>sneakyThrow(e);
                                }
                            }
                        });
                    }
                }
                // Returns here even when the tab id is unknown, so LoadMoreEnd is posted only when
                // no further page could be asked for.
                return;
            }
        }

        MutableLiveData<RefreshViewModel.RefreshState> refreshData =  statusLiveDataMap.get(typeId);
        if (refreshData != null) {
            refreshData.setValue(RefreshViewModel.RefreshState.LoadMoreEnd);
        }
    }

    /**
     * Observe the data changes in the specified type.
     */
    public final void observeData(String typeId, LifecycleOwner lifecycleOwner, Observer<EmotionListDataModel> observer) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // An existing holder is reused only if it has a value. A missing or empty one is replaced.
        if (dataLiveDataMap.containsKey(typeId)) {
            MutableLiveData<EmotionListDataModel> existingData = dataLiveDataMap.get(typeId);
            Intrinsics.checkNotNull(existingData);
            Intrinsics.checkNotNullExpressionValue(existingData, "dataListLiveDataMap[typeId]!!");
            if (existingData.getValue() != null) {
                MutableLiveData<EmotionListDataModel> observedData = dataLiveDataMap.get(typeId);
                Intrinsics.checkNotNull(observedData);
                observedData.observe(lifecycleOwner, observer);
                return;
            }
        }
        // Mask 3 gives two empty lists but keeps the given "create" status.
        dataLiveDataMap.put(typeId, new MutableLiveData<>(new EmotionListDataModel(null,null,("create"),3,null)));
        MutableLiveData<EmotionListDataModel> createdData = dataLiveDataMap.get(typeId);
        Intrinsics.checkNotNull(createdData);
        createdData.observe(lifecycleOwner, observer);
    }

    public final void observeStatus(String typeId, LifecycleOwner lifecycleOwner, Observer<RefreshViewModel.RefreshState> observer) {
        Intrinsics.checkNotNullParameter(typeId, "typeId");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // A status holder without a value is replaced by a new empty one before observing.
        // Observers attached to the replaced holder get nothing more that is posted through this
        // map.
        boolean hasStatus = false;
        if (statusLiveDataMap.containsKey(typeId)) {
            MutableLiveData<RefreshViewModel.RefreshState> existingStatus = statusLiveDataMap.get(typeId);
            Intrinsics.checkNotNull(existingStatus);
            Intrinsics.checkNotNullExpressionValue(existingStatus, "statusLiveDataMap[typeId]!!");
            hasStatus = existingStatus.getValue() != null;
        }
        if (!hasStatus) {
            statusLiveDataMap.put(typeId, new MutableLiveData<>());
        }
        MutableLiveData<RefreshViewModel.RefreshState> refreshData =  statusLiveDataMap.get(typeId);
        if (refreshData != null) {
            refreshData.observe(lifecycleOwner, observer);
        }
    }

    /**
     * Clears all per-tab state and lets initDefaultTypes run again. typeMap is kept, and the next
     * initDefaultTypes overwrites its entries for ids "0" and "1".
     */
    public final void reset() {
        isLoaded = false;
        dataLiveDataMap.clear();
        statusLiveDataMap.clear();
        pagesByType.clear();
        typeListLiveData.setValue(null);
    }

    public final void setTextEmojiEnabled(boolean textEmojiEnabled) {
        this.textEmojiEnabled = textEmojiEnabled;
    }

    /**
     * Static route to appendEmojis for the anonymous response observers.
     */
    public static final void loadEmojis(EmotionListViewModel vm, UserEmojiListModel userEmojiListModel, String typeId, boolean isFirstPage) {
        vm.appendEmojis(userEmojiListModel, typeId, isFirstPage);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Under erasure the cast to T checks nothing, so the original exception is thrown
        // unchanged. The RuntimeException return type only lets callers write throw before the
        // call.
        throw (T) thrown;
    }

    /**
     * Value holder for one tab's list. allData is the whole list, changeData the part last added,
     * and changeStatus says what kind of change it was. Equality and hashing cover all three
     * fields.
     */
    public static final class EmotionListDataModel {
        @NotNull
        public List<EmojiInfo> allData;
        @NotNull
        public List<EmojiInfo> changeData;
        @NotNull
        public String changeStatus;
        @NotNull
        public static final EmotionListViewModel.EmotionListDataModel.Companion Companion = new EmotionListViewModel.EmotionListDataModel.Companion(null);

        @NotNull
        public final List<EmojiInfo> getAllData() {
            return this.allData;
        }

        @NotNull
        public final List<EmojiInfo> getChangeData() {
            return this.changeData;
        }

        public final void setChangeData(@NotNull List<EmojiInfo> changeData) {
            Intrinsics.checkNotNullParameter(changeData, "<set-?>");
            this.changeData = changeData;
        }

        @NotNull
        public final String getChangeStatus() {
            return this.changeStatus;
        }

        public final void setChangeStatus(@NotNull String changeStatus) {
            Intrinsics.checkNotNullParameter(changeStatus, "<set-?>");
            this.changeStatus = changeStatus;
        }

        public EmotionListDataModel(@NotNull List<EmojiInfo> allData, @NotNull List<EmojiInfo> changeData, @NotNull String changeStatus) {
            Intrinsics.checkNotNullParameter(allData, "allData");
            Intrinsics.checkNotNullParameter(changeData, "changeData");
            Intrinsics.checkNotNullParameter(changeStatus, "changeStatus");
            this.allData = allData;
            this.changeData = changeData;
            this.changeStatus = changeStatus;
        }

        // Uses defaults for the arguments whose bits are set in mask.
        public EmotionListDataModel(List allData, List changeData, String changeStatus, int mask, DefaultConstructorMarker marker) {
            // For mask 6, bits 2 and 4 are set: allData is kept, changeData becomes a new empty
            // list and changeStatus becomes "refresh".
            this((mask & 1) != 0 ? new ArrayList() : allData,
                    (mask & 2) != 0 ? new ArrayList() : changeData,
                    (mask & 4) != 0 ? "refresh" : changeStatus);
        }

        /**
         * Mask 7 sets all three bits, giving two empty lists and "refresh".
         */
        public EmotionListDataModel() {
            this((List)null, (List)null, (String)null, 7, (DefaultConstructorMarker)null);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof EmotionListDataModel) {
                    EmotionListDataModel model = (EmotionListDataModel) other;
                    if (Intrinsics.areEqual(allData, model.allData) && Intrinsics.areEqual(changeData, model.changeData)
                            && Intrinsics.areEqual(changeStatus, model.changeStatus)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the field hashes as (allData * 31 + changeData) * 31 + changeStatus, with 0
            // for a null field.
            int result = (allData != null ? allData.hashCode() : 0) * 31;
            result = (result + (changeData != null ? changeData.hashCode() : 0)) * 31;
            return result + (changeStatus != null ? changeStatus.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "EmotionListDataModel(allData=" + allData + ", changeData=" + changeData + ", changeStatus=" + changeStatus + ")";
        }

        /**
         * Has no members; it exists only for the static Companion instance.
         */
        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
