/*
 * Keeps one list of photo texts per search tag, with that tag's refresh state and paging cursor,
 * in three maps keyed by SearchTag that observers read through LiveData. initWithContext loads the
 * index first, and applyIndexResponse posts the tab list and creates list and status entries for
 * each classify tag. Any other tag must be added with registerTag before loadIfEmpty, or any path
 * that posts LoadMoreEnd, reads its status. List loads try a local cache keyed by path and
 * parameters before the network (except for one fixed tag) and save each network response under
 * that same key. Collecting or uncollecting a text clears those caches and publishes an
 * UpdateCollectionStatusEvent to three observable holders.
 */
package unnamed;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.model.SearchTag;
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText;
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoTextGetTextListModel;
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoTextInitIndexModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class TextSearchViewModel extends ViewModel {

    public RequestManager loader;

    /**
     * Null until applyIndexResponse runs; it picks the selected tab and the list that receives the
     * index's first page.
     */
    public String defaultTag;

    /**
     * Entries come from registerTag, applyIndexResponse or applyPageResponse; some methods change
     * a list in place, so observers learn of a change only when a setValue follows it.
     */
    public final HashMap<SearchTag, MutableLiveData<List<PhotoText>>> textListMap = new HashMap<>();

    public final MutableLiveData<TabListInfo> tabListLiveData = new MutableLiveData<>();

    /**
     * Set to true only at the end of applyIndexResponse and cleared by reset, which makes
     * initWithContext load the index again.
     */
    public boolean initialized;

    /**
     * A null status means the tag has not been loaded yet, which loadIfEmpty relies on; several
     * methods call checkNotNull on these entries and throw NullPointerException when a tag has
     * none.
     */
    public HashMap<SearchTag, MutableLiveData<RefreshViewModel.RefreshState>> statusMap = new HashMap<>();

    public final EventSubject<PhotoText> photoTextEvent = new EventSubject<>();

    /**
     * Stays empty until an index response supplies a value.
     */
    public String selfTag = "";

    /**
     * Holds the last Pages received per tag; loadMore reads its finish flag and search_id to ask
     * for the next page.
     */
    public HashMap<SearchTag, Pages> pagesMap = new HashMap<>();


    /**
     * The outer integer keys are set by callers outside this class; each collection change is
     * written into every inner map, keyed by text id, and the outer map starts empty.
     */
    public final MutableLiveData<Map<Integer, Map<Long, UpdateCollectionStatusEvent>>> collectionLiveData = new MutableLiveData<>(new LinkedHashMap<>());

    /**
     * Collection events grouped by the PhotoText's tag and keyed by text id; an entry is created
     * the first time a text with that tag changes collection state.
     */
    public final Map<String, MutableLiveData<Map<Long, UpdateCollectionStatusEvent>>> collectionMapByTag = new LinkedHashMap<>();

    /**
     * Holds only the most recent collection event.
     */
    public final MutableLiveData<UpdateCollectionStatusEvent> collectionUpdateLiveData = new MutableLiveData<>();

    /**
     * Always installs fresh LiveData, even for a tag already present, so observers of earlier
     * instances stop getting updates; the new status is null, so loadIfEmpty will fetch this tag.
     */
    public final void registerTag(SearchTag searchTag) {
        Intrinsics.checkNotNullParameter(searchTag, "searchTag");
        this.textListMap.put(searchTag, new MutableLiveData<>());
        this.statusMap.put(searchTag, new MutableLiveData<>());
    }

    public final void emitPhotoText(PhotoText photoText, String tag) {
        Intrinsics.checkNotNullParameter(photoText, "photoText");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The tag is stamped before publishing because addCollection and cancelCollection later
        // read photoText.getTag() to pick the entry in collectionMapByTag.
        photoText.setTag(tag);
        this.photoTextEvent.setValue(photoText);
    }


    public final EventSubject<PhotoText> getPhotoTextEvent() {
        return this.photoTextEvent;
    }

    /**
     * Local state changes only in the success callback, in this order: clear caches, mark the text
     * collected, then publish an event with cancel false to the per-tag map, to every map in
     * collectionLiveData and to collectionUpdateLiveData.
     */
    public final void addCollection(PhotoText photoText) {
        Intrinsics.checkNotNullParameter(photoText, "photoText");
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).collectText(photoText.getTextId()), new BaseResponseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Clearing first keeps later list loads from being served responses cached before
                // the change.
                TextSearchViewModel.this.clearListCache();
                photoText.setCollection(true);
                UpdateCollectionStatusEvent updateCollectionStatusEvent = new UpdateCollectionStatusEvent(photoText, false);
                Map<String, MutableLiveData<Map<Long, UpdateCollectionStatusEvent>>> map = TextSearchViewModel.this.getCollectionMapByTag();
                String tag = photoText.getTag();
                Object tagLiveData = map.get(tag);
                if (tagLiveData == null) {
                    // A tag seen for the first time gets an empty LinkedHashMap, so the put below
                    // has a map to write into.
                    tagLiveData = new MutableLiveData(new LinkedHashMap());
                    ((Map) map).put(tag, tagLiveData);
                }
                MutableLiveData mutableLiveData = (MutableLiveData) tagLiveData;
                Map eventsByTextId = (Map) mutableLiveData.getValue();
                if (eventsByTextId != null) {
                    // A newer event for the same text id replaces the older one, so each map holds
                    // at most one event per text.
                    UpdateCollectionStatusEvent previous = (UpdateCollectionStatusEvent) eventsByTextId.put(photoText.getTextId(), updateCollectionStatusEvent);

                }
                // Setting the same map again is what notifies observers, since the put above only
                // changed it in place.
                mutableLiveData.setValue(mutableLiveData.getValue());

                Map<Integer, Map<Long, UpdateCollectionStatusEvent>> value = TextSearchViewModel.this.getCollectionLiveData().getValue();
                if (value != null) {
                    Iterable iterable = value.values();
                    if (iterable != null) {
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            Map events = (Map) iterator.next();
                            // Every inner map receives the event whatever its integer key; if the
                            // outer map is empty nothing is written, but observers are still
                            // notified below.
                            events.put(photoText.getTextId(), updateCollectionStatusEvent);

                        }
                    }
                }
                TextSearchViewModel.this.getCollectionLiveData().setValue(TextSearchViewModel.this.getCollectionLiveData().getValue());
                TextSearchViewModel.this.getCollectionUpdateLiveData().setValue(updateCollectionStatusEvent);
            }
        });


    }


    /**
     * Mirrors addCollection for uncollecting: after the server reports success it marks the text
     * not collected and publishes an event with cancel true through the same three holders.
     */
    public final void cancelCollection(PhotoText photoText) {
        Intrinsics.checkNotNullParameter(photoText, "photoText");
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).cancelCollectionText(photoText.getTextId()), new BaseResponseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                Intrinsics.checkNotNullParameter(data, "data");
                TextSearchViewModel.this.clearListCache();
                photoText.setCollection(false);
                UpdateCollectionStatusEvent updateCollectionStatusEvent = new UpdateCollectionStatusEvent(photoText, true);

                Map<String, MutableLiveData<Map<Long, UpdateCollectionStatusEvent>>> map = TextSearchViewModel.this.getCollectionMapByTag();
                String tag = photoText.getTag();
                Object tagLiveData = map.get(tag);
                if (tagLiveData == null) {
                    tagLiveData = new MutableLiveData(new LinkedHashMap());
                    ((Map) map).put(tag, tagLiveData);
                }
                MutableLiveData mutableLiveData = (MutableLiveData) tagLiveData;
                Map eventsByTextId = (Map) mutableLiveData.getValue();
                if (eventsByTextId != null) {
                    UpdateCollectionStatusEvent previous = (UpdateCollectionStatusEvent) eventsByTextId.put(photoText.getTextId(), updateCollectionStatusEvent);

                }
                mutableLiveData.setValue(mutableLiveData.getValue());

                Map<Integer, Map<Long, UpdateCollectionStatusEvent>> value = TextSearchViewModel.this.getCollectionLiveData().getValue();
                if (value != null) {
                    Iterable iterable = value.values();
                    if (iterable != null) {
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            Map events = (Map) iterator.next();
                            events.put(photoText.getTextId(), updateCollectionStatusEvent);

                        }
                    }
                }
                TextSearchViewModel.this.getCollectionLiveData().setValue(TextSearchViewModel.this.getCollectionLiveData().getValue());
                TextSearchViewModel.this.getCollectionUpdateLiveData().setValue(updateCollectionStatusEvent);
            }
        });


    }

    // Drops the cached index and text list so they are fetched again after a collection change
    public final void clearListCache() {
        // These empty params match the ones initWithContext uses to load and save the index, so
        // the same entry is removed; the two list paths are removed by path alone.
        HashMap<String, Object> emptyParams = new HashMap<>();
        ApiHolder holder = ApiHolder.INSTANCE;
        holder.removeLocalData("chsText/initIndex", emptyParams);
        holder.removeCache("chsText/getTextList");
        holder.removeCache("chsText/getTagTextPageList");
    }

    /**
     * Each call replaces loader, even after initialization. A cached index is applied at once,
     * otherwise it is fetched and then saved; because initialized is set only inside
     * applyIndexResponse, every call repeats this lookup until a response has been applied.
     */
    public final void initWithContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        RequestManager requestManager = new RequestManager(context);

        this.loader = requestManager;

        if (!this.initialized) {
            Map params = new HashMap();

            JSONObject loadLocalData = ApiHolder.INSTANCE.loadLocalData("chsText/initIndex", params);
            if (loadLocalData != null) {
                applyIndexResponse(loadLocalData);
            } else {
                // Requests the index with the endpoint's default argument.
                RxRequestKt.ioToMain(ChsApi.DefaultImpls.xdpTextInitIndex$default(ApiServiceProvider.INSTANCE.getService(ChsApi.class), null, 1, null)).subscribe(new BaseResponseObserver<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        TextSearchViewModel.this.applyIndexResponse(data);

                        // Saved only after applying, so a response that throws while being applied
                        // is never cached.
                        ApiHolder.INSTANCE.saveLocalData("chsText/initIndex", params, data);
                    }
                });
            }
        }
    }


    /**
     * Loads the first page only while the tag's status is still null; once any state is posted,
     * later calls do nothing. The tag must already have a status entry, or checkNotNull throws.
     */
    public final void loadIfEmpty(SearchTag searchTag, boolean useTextList) {
        Intrinsics.checkNotNullParameter(searchTag, "searchTag");

        MutableLiveData<RefreshViewModel.RefreshState> mutableLiveData = this.statusMap.get(searchTag);
        Intrinsics.checkNotNull(mutableLiveData);
        Intrinsics.checkNotNullExpressionValue(mutableLiveData, "statusLiveDataMap[searchTag]!!");
        RefreshViewModel.RefreshState value = mutableLiveData.getValue();

        if (value == null) {
            String tag = searchTag.getTag();

            Map params = new HashMap();

            params.put("tag", tag);


            String cachePath;
            // useTextList picks the endpoint and the cache path together, so a saved response
            // lands under the path it is later read from.
            if (useTextList) {
                cachePath = "chsText/getTextList";
            } else {
                cachePath = "chsText/getTagTextPageList";
            }

            // A cached response is used for every tag except the collection tag
            JSONObject loadLocalData = ApiHolder.INSTANCE.loadLocalData(cachePath, params);
            if (loadLocalData != null && !TextUtils.equals(tag, "收藏")) {
                // Cached and network responses both go through applyRefreshResponse, which posts
                // RefreshComplete.
                applyRefreshResponse(loadLocalData, searchTag);
            } else {

                Observable ioToMain;
                BaseResponseObserver<JSONObject> baseResponseObserver;
                final String path = cachePath;
                if (useTextList) {
                    ioToMain = RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getTextList(params));
                    baseResponseObserver = new BaseResponseObserver<JSONObject>() {
                        @Override public void onSuccess(JSONObject data) {
                            Intrinsics.checkNotNullParameter(data, "data");
                            TextSearchViewModel.this.applyRefreshResponse(data, searchTag);
                            // Saved under the same path and params that were looked up above, so
                            // the next load for this tag finds it in the cache.
                            ApiHolder.INSTANCE.saveLocalData(path, params, data);
                        }
                    };
                } else {
                    ioToMain = RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getTagTextPageList(params));
                    baseResponseObserver = new BaseResponseObserver<JSONObject>() {
                        @Override public void onSuccess(JSONObject data) {
                            Intrinsics.checkNotNullParameter(data, "data");
                            TextSearchViewModel.this.applyRefreshResponse(data, searchTag);
                            ApiHolder.INSTANCE.saveLocalData(path, params, data);
                        }
                    };
                }
                ioToMain.subscribe(baseResponseObserver);

            }
        }
    }

    /**
     * Always goes to the network with the tag text as keyword and a search id of "0", then
     * replaces the tag's list through applyRefreshResponse; the key_word params map serves only as
     * the key when the response is saved under the getTextList path.
     */
    public final void searchByKeyword(final SearchTag searchTag) {
        Intrinsics.checkNotNullParameter(searchTag, "searchTag");

        Map params = new HashMap();

        params.put("key_word", searchTag.getTag());

        RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).searchTexts(searchTag.getTag(), "0")).subscribe(new BaseResponseObserver<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                Intrinsics.checkNotNullParameter(data, "data");
                TextSearchViewModel.this.applyRefreshResponse(data, searchTag);

                ApiHolder.INSTANCE.saveLocalData("chsText/getTextList", params, data);
            }
        });
    }


    /**
     * Reloads a tag from the network with search_id fixed at "0" instead of the cursor in
     * pagesMap, so it replaces the list and the stored Pages; it never reads the cache but saves
     * the response keyed by key_word and search_id.
     */
    public final void refreshTagTexts(final SearchTag searchTag) {
        Intrinsics.checkNotNullParameter(searchTag, "searchTag");

        Map params = new HashMap();

        params.put("key_word", searchTag.getTag());

        params.put("search_id", "0");

        RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getTagTextPageList(params)).subscribe(new BaseResponseObserver<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                Intrinsics.checkNotNullParameter(data, "data");
                TextSearchViewModel.this.applyRefreshResponse(data, searchTag);
                ApiHolder.INSTANCE.saveLocalData("chsText/getTagTextPageList", params, data);
            }
        });
    }

    /**
     * With no current list it sets a copy of the given one. With an existing list it clears and
     * refills that same object without setValue, so observers are not notified: a list [a, b]
     * replaced with [c] becomes [c] in place with no dispatch. A tag with no entry is ignored.
     */
    public final void replaceTexts(SearchTag searchTag, List<PhotoText> list) {
        Intrinsics.checkNotNullParameter(searchTag, "searchTag");
        Intrinsics.checkNotNullParameter(list, "list");
        MutableLiveData<List<PhotoText>> mutableLiveData2 = this.textListMap.get(searchTag);
        List<PhotoText> value = mutableLiveData2 != null ? mutableLiveData2.getValue() : null;
        if (value == null) {
            MutableLiveData<List<PhotoText>> mutableLiveData = this.textListMap.get(searchTag);
            if (mutableLiveData != null) {
                mutableLiveData.setValue(new ArrayList<>(list));
            }
        } else {
            MutableLiveData<List<PhotoText>> mutableLiveData3 = this.textListMap.get(searchTag);
            if (mutableLiveData3 != null) {
                List<PhotoText> value2 = mutableLiveData3.getValue();
                if (value2 != null) {
                    value2.clear();
                }
            }
            MutableLiveData<List<PhotoText>> mutableLiveData4 = this.textListMap.get(searchTag);
            if (mutableLiveData4 != null) {
                List<PhotoText> value3 = mutableLiveData4.getValue();
                if (value3 != null) {
                    value3.addAll(list);
                }
            }
        }
    }


    /**
     * Replaces the tag's list with a copy of a random list from the server and posts LoadMoreEnd
     * when the pages are finished, but never RefreshComplete. In that finished case checkNotNull
     * throws if the tag has no status entry.
     */
    public final void loadTextList(SearchTag searchTag) {
        Intrinsics.checkNotNullParameter(searchTag, "searchTag");

        final String tag = searchTag.getTag();

        RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getRandTextList(tag)).subscribe(new BaseResponseObserver<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                Intrinsics.checkNotNullParameter(data, "data");
                PhotoTextGetTextListModel photoTextGetTextListModel = JsonUtils.getInstance().fromJson(data.toString(), PhotoTextGetTextListModel.class);
                MutableLiveData<List<PhotoText>> mutableLiveData = TextSearchViewModel.this.getTextListMap().get(searchTag);
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(new ArrayList(photoTextGetTextListModel.getTextList().getResult()));

                }
                if (photoTextGetTextListModel.getTextList().getPages().isFinish()) {
                    MutableLiveData<RefreshViewModel.RefreshState> mutableLiveData2 = TextSearchViewModel.this.getStatusMap().get(searchTag);
                    Intrinsics.checkNotNull(mutableLiveData2);
                    Intrinsics.checkNotNullExpressionValue(mutableLiveData2, "statusLiveDataMap[searchTag]!!");
                    mutableLiveData2.setValue(RefreshViewModel.RefreshState.LoadMoreEnd);

                }
                // Storing these Pages lets loadMore continue from this response.
                TextSearchViewModel.this.pagesMap.put(searchTag, photoTextGetTextListModel.getTextList().getPages());
            }
        });
    }


    /**
     * Does nothing once the stored Pages is finished; with no stored Pages it still asks, sending
     * an empty search_id. For example, unfinished Pages with search_id "p2" and byKeyword false
     * send {tag: name, search_id: "p2"}, and applyPageResponse appends the result.
     */
    public final void loadMore(final SearchTag searchTag, boolean byKeyword, boolean useTextList) {
        Intrinsics.checkNotNullParameter(searchTag, "searchTag");
        Pages pages = this.pagesMap.get(searchTag);
        if (pages == null || !pages.isFinish()) {
            String tag = searchTag.getTag();
            Pages pages2 = this.pagesMap.get(searchTag);
            String searchId = pages2 != null ? pages2.getSearchId() : null;
            if (searchId == null) {
                searchId = "";
            }
            String path;
            if (useTextList) {
                path = "chsText/getTextList";
            } else {
                path = "chsText/getTagTextPageList";
            }

            Map map = new HashMap();


            // byKeyword picks the parameter name: key_word as searchByKeyword and refreshTagTexts
            // send, or tag as loadIfEmpty and fetchTexts send.
            map.put(byKeyword ? "key_word" : "tag", tag);

            // Each page is looked up and saved with its own search_id, so one page's cached
            // response is not reused for another page.
            map.put("search_id", searchId);


            // A cached response is used for every tag except the collection tag
            JSONObject loadLocalData = ApiHolder.INSTANCE.loadLocalData(path, map);
            if (loadLocalData != null && !TextUtils.equals(tag, "收藏")) {
                applyPageResponse(loadLocalData, searchTag);
            } else {

                Observable ioToMain;

                BaseResponseObserver baseResponseObserver;
                ChsApi chsApi = ApiServiceProvider.INSTANCE.getService(ChsApi.class);
                final String cachePath = path;
                if (useTextList) {
                    ioToMain = RxRequestKt.ioToMain(chsApi.getTextList(map));
                    baseResponseObserver = new BaseResponseObserver<JSONObject>() {
                        @Override public void onSuccess(JSONObject data) {
                            Intrinsics.checkNotNullParameter(data, "data");
                            TextSearchViewModel.this.applyPageResponse(data, searchTag);
                            ApiHolder.INSTANCE.saveLocalData(cachePath, map, data);
                        }
                    };
                } else {
                    ioToMain = RxRequestKt.ioToMain(chsApi.getTagTextPageList(map));
                    baseResponseObserver = new BaseResponseObserver<JSONObject>() {
                        @Override public void onSuccess(JSONObject data) {
                            Intrinsics.checkNotNullParameter(data, "data");
                            TextSearchViewModel.this.applyPageResponse(data, searchTag);
                            ApiHolder.INSTANCE.saveLocalData(cachePath, map, data);
                        }
                    };
                }
                ioToMain.subscribe(baseResponseObserver);

            }
        }
    }

    /**
     * The same cache-then-network first-page load as loadIfEmpty but without the status check, so
     * every call replaces the tag's list.
     */
    public final void fetchTexts(SearchTag searchTag, boolean useTextList) {
        Intrinsics.checkNotNullParameter(searchTag, "searchTag");

        final String tag = searchTag.getTag();

        Map params = new HashMap();

        params.put("tag", tag);

        String path;
        if (useTextList) {
            path = "chsText/getTextList";
        } else {
            path = "chsText/getTagTextPageList";
        }


        JSONObject load = ApiHolder.INSTANCE.loadLocalData(path, params);


        // A cached response is used for every tag except the collection tag
        if (load != null && !TextUtils.equals(tag, "收藏")) {

            applyRefreshResponse(load, searchTag);
        } else {

            Observable ioToMain;
            BaseResponseObserver <JSONObject> baseResponseObserver;
            final String cachePath = path;
            if (useTextList) {
                ioToMain = RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getTextList(params));
                baseResponseObserver = new BaseResponseObserver<JSONObject>() {
                    @Override public void onSuccess(JSONObject data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        TextSearchViewModel.this.applyRefreshResponse(data, searchTag);
                        ApiHolder.INSTANCE.saveLocalData(cachePath, params, data);
                    }
                };
            } else {
                ioToMain = RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getTagTextPageList(params));
                baseResponseObserver = new BaseResponseObserver<JSONObject>() {
                    @Override public void onSuccess(JSONObject data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        TextSearchViewModel.this.applyRefreshResponse(data, searchTag);
                        ApiHolder.INSTANCE.saveLocalData(cachePath, params, data);
                    }
                };
            }
            ioToMain.subscribe(baseResponseObserver);

        }
    }

    /**
     * Empties the three tag maps and posts a null tab list, so observers must handle a null
     * TabListInfo. defaultTag, selfTag, loader and both collection maps keep their values.
     */
    public final void reset() {
        this.initialized = false;
        this.textListMap.clear();
        this.statusMap.clear();
        this.pagesMap.clear();
        this.tabListLiveData.setValue( null);
    }

    public final HashMap<SearchTag, MutableLiveData<List<PhotoText>>> getTextListMap() {
        return this.textListMap;
    }

    /**
     * Removes the tag from the three tag maps only; its events in collectionMapByTag stay.
     */
    public final void removeTag(SearchTag searchTag) {
        Intrinsics.checkNotNullParameter(searchTag, "searchTag");
        this.textListMap.remove(searchTag);
        this.statusMap.remove(searchTag);
        this.pagesMap.remove(searchTag);
    }


    public final String getSelfTag() {
        return this.selfTag;
    }

    public final HashMap<SearchTag, MutableLiveData<RefreshViewModel.RefreshState>> getStatusMap() {
        return this.statusMap;
    }

    public final MutableLiveData<TabListInfo> getTabListLiveData() {
        return this.tabListLiveData;
    }

    public final MutableLiveData<UpdateCollectionStatusEvent> getCollectionUpdateLiveData() {
        return this.collectionUpdateLiveData;
    }

    public final MutableLiveData<Map<Integer, Map<Long, UpdateCollectionStatusEvent>>> getCollectionLiveData() {
        return this.collectionLiveData;
    }

    public final Map<String, MutableLiveData<Map<Long, UpdateCollectionStatusEvent>>> getCollectionMapByTag() {
        return this.collectionMapByTag;
    }

    /**
     * Order matters: the tab list is posted first, then each classify tag gets a new empty list
     * and a null status, then the default tag's list is filled from the index's first page and its
     * Pages stored, and initialized is set last.
     */
    public final void applyIndexResponse(JSONObject json) {

        PhotoTextInitIndexModel photoTextInitIndexModel = JsonUtils.getInstance().fromJson(json.toString(), PhotoTextInitIndexModel.class);
        this.defaultTag = photoTextInitIndexModel.getDefaultTag();
        this.selfTag = photoTextInitIndexModel.getSelfTag();

        MutableLiveData<TabListInfo> mutableLiveData = this.tabListLiveData;
        List<String> classifyTagList = photoTextInitIndexModel.getClassifyTagList();
        // selectPosition is the default tag's index in the classify list, or -1 if absent; with
        // tags [A, B, C] and default B it is 1. A null defaultTag is looked up as the string
        // "null".
        TabListInfo tabListInfo = new TabListInfo(classifyTagList, photoTextInitIndexModel.getClassifyTagList().indexOf(String.valueOf(this.defaultTag)), photoTextInitIndexModel.getDefaultSearchTag(), photoTextInitIndexModel.getShortTagList());
        mutableLiveData.setValue(tabListInfo);

        for (String next : photoTextInitIndexModel.getClassifyTagList()) {
            // Existing entries for these tags are replaced by new LiveData objects, so instances
            // observed before no longer receive updates.
            this.textListMap.put(new SearchTag(next, false), new MutableLiveData<>(new ArrayList()));
            this.statusMap.put(new SearchTag(next, false), new MutableLiveData<>());
        }

        String defaultTag = this.defaultTag;
        // Throws if the index carried no default tag, after the tab list has already been posted.
        Intrinsics.checkNotNull(defaultTag);
        SearchTag searchTag = new SearchTag(defaultTag, false);
        // Null when the default tag is not among the classify tags; the first page's items are
        // then not stored.
        MutableLiveData<List<PhotoText>> mutableLiveData2 = this.textListMap.get(searchTag);
        if (mutableLiveData2 != null) {
            mutableLiveData2.setValue(new ArrayList(photoTextInitIndexModel.getImageList().getResult()));
        }
        if (photoTextInitIndexModel.getImageList().getPages().isFinish()) {
            MutableLiveData<RefreshViewModel.RefreshState> mutableLiveData3 = this.statusMap.get(searchTag);
            // In that same case, a finished first page throws here, because no status entry was
            // created for the tag.
            Intrinsics.checkNotNull(mutableLiveData3);
            Intrinsics.checkNotNullExpressionValue(mutableLiveData3, "statusLiveDataMap[currentSearchTag]!!");
            mutableLiveData3.setValue(RefreshViewModel.RefreshState.LoadMoreEnd);
        }
        this.pagesMap.put(searchTag, photoTextInitIndexModel.getImageList().getPages());
        this.initialized = true;

    }

    /**
     * Appends one page to the tag's list, or creates the list if the tag has none, then posts the
     * list and the statuses RefreshComplete, LoadMoreComplete and, on the last page, LoadMoreEnd.
     * A null parse result is ignored. The tag must have a status entry, or checkNotNull throws.
     */
    public final void applyPageResponse(JSONObject json, SearchTag searchTag) {

        PhotoTextGetTextListModel photoTextGetTextListModel = JsonUtils.getInstance().fromJson(json.toString(), PhotoTextGetTextListModel.class);
        if (photoTextGetTextListModel != null) {
            // Appends to an existing list, otherwise starts a new one
            update:
            {
                if (this.textListMap.containsKey(searchTag)) {
                    MutableLiveData<List<PhotoText>> mutableLiveData = this.textListMap.get(searchTag);
                    if ((mutableLiveData != null ? mutableLiveData.getValue() : null) != null) {
                        MutableLiveData<List<PhotoText>> current = this.textListMap.get(searchTag);
                        List<PhotoText> value = current != null ? current.getValue() : null;
                        Intrinsics.checkNotNull(value);
                        // Appends in place; for example, 20 items plus a 10-item page gives 30,
                        // and observers hear of it only through the setValue below.
                        value.addAll(new ArrayList(photoTextGetTextListModel.getTextList().getResult()));
                        break update;
                    }
                }
                // A tag with no entry or a null list gets fresh LiveData, which any observer of an
                // earlier instance does not see.
                this.textListMap.put(searchTag, new MutableLiveData<>(new ArrayList()));
                MutableLiveData<List<PhotoText>> mutableLiveData2 = this.textListMap.get(searchTag);
                if (mutableLiveData2 != null) {
                    mutableLiveData2.setValue(new ArrayList(photoTextGetTextListModel.getTextList().getResult()));
                }
            }
            MutableLiveData<List<PhotoText>> mutableLiveData3 = this.textListMap.get(searchTag);
            if (mutableLiveData3 != null) {
                MutableLiveData<List<PhotoText>> current = this.textListMap.get(searchTag);
                List<PhotoText> list = current != null ? current.getValue() : null;
                Intrinsics.checkNotNull(list);
                // Sets the same list object again, which is what notifies observers after an
                // in-place append.
                mutableLiveData3.setValue(list);
            }
            MutableLiveData<RefreshViewModel.RefreshState> mutableLiveData4 = this.statusMap.get(searchTag);
            Intrinsics.checkNotNull(mutableLiveData4);
            Intrinsics.checkNotNullExpressionValue(mutableLiveData4, "statusLiveDataMap[searchTag]!!");
            // The last setValue becomes the current value, so LoadMoreEnd, when sent, comes after
            // both completion states.
            mutableLiveData4.setValue(RefreshViewModel.RefreshState.RefreshComplete);
            MutableLiveData<RefreshViewModel.RefreshState> mutableLiveData5 = this.statusMap.get(searchTag);
            Intrinsics.checkNotNull(mutableLiveData5);
            Intrinsics.checkNotNullExpressionValue(mutableLiveData5, "statusLiveDataMap[searchTag]!!");
            mutableLiveData5.setValue(RefreshViewModel.RefreshState.LoadMoreComplete);
            if (photoTextGetTextListModel.getTextList().getPages().isFinish()) {
                MutableLiveData<RefreshViewModel.RefreshState> mutableLiveData6 = this.statusMap.get(searchTag);
                Intrinsics.checkNotNull(mutableLiveData6);
                Intrinsics.checkNotNullExpressionValue(mutableLiveData6, "statusLiveDataMap[searchTag]!!");
                mutableLiveData6.setValue(RefreshViewModel.RefreshState.LoadMoreEnd);
            }
            // The new Pages replaces the old one and advances the search_id that loadMore sends
            // next.
            this.pagesMap.put(searchTag, photoTextGetTextListModel.getTextList().getPages());

        }

    }

    /**
     * Replaces the tag's list with a copy of the response and stores its Pages, which resets
     * loadMore's cursor to this response. A tag with no entries skips the list and
     * RefreshComplete, but a finished response then throws at checkNotNull.
     */
    public final void applyRefreshResponse(JSONObject json, SearchTag searchTag) {

        PhotoTextGetTextListModel photoTextGetTextListModel = JsonUtils.getInstance().fromJson(json.toString(), PhotoTextGetTextListModel.class);
        MutableLiveData<List<PhotoText>> mutableLiveData = this.textListMap.get(searchTag);
        if (mutableLiveData != null) {
            mutableLiveData.setValue(new ArrayList(photoTextGetTextListModel.getTextList().getResult()));
        }

        MutableLiveData<RefreshViewModel.RefreshState> mutableLiveData2 = this.statusMap.get(searchTag);
        if (mutableLiveData2 != null) {
            mutableLiveData2.setValue(RefreshViewModel.RefreshState.RefreshComplete);

        }
        if (photoTextGetTextListModel.getTextList().getPages().isFinish()) {
            MutableLiveData<RefreshViewModel.RefreshState> mutableLiveData3 = this.statusMap.get(searchTag);
            Intrinsics.checkNotNull(mutableLiveData3);
            Intrinsics.checkNotNullExpressionValue(mutableLiveData3, "statusLiveDataMap[searchTag]!!");
            mutableLiveData3.setValue(RefreshViewModel.RefreshState.LoadMoreEnd);

        }
        this.pagesMap.put(searchTag, photoTextGetTextListModel.getTextList().getPages());
    }

    /**
     * Applies a first page. It replaces the list like applyRefreshResponse, but posts no
     * RefreshComplete.
     */
    public final void applyMoreResponse(JSONObject json, SearchTag searchTag) {


        PhotoTextGetTextListModel photoTextGetTextListModel = JsonUtils.getInstance().fromJson(json.toString(), PhotoTextGetTextListModel.class);
        MutableLiveData<List<PhotoText>> mutableLiveData = this.textListMap.get(searchTag);
        if (mutableLiveData != null) {
            mutableLiveData.setValue(new ArrayList(photoTextGetTextListModel.getTextList().getResult()));
        }

        // As in applyRefreshResponse, posting LoadMoreEnd needs a status entry for the tag, or
        // checkNotNull throws.
        if (photoTextGetTextListModel.getTextList().getPages().isFinish()) {
            MutableLiveData<RefreshViewModel.RefreshState> mutableLiveData2 = this.statusMap.get(searchTag);
            Intrinsics.checkNotNull(mutableLiveData2);
            Intrinsics.checkNotNullExpressionValue(mutableLiveData2, "statusLiveDataMap[searchTag]!!");
            mutableLiveData2.setValue(RefreshViewModel.RefreshState.LoadMoreEnd);
        }
        this.pagesMap.put(searchTag, photoTextGetTextListModel.getTextList().getPages());

    }

    /**
     * Records one collection change: cancel is true when cancelCollection made it and false when
     * addCollection did. Equality and hash cover both the text and the flag, so collecting and
     * uncollecting the same text give unequal events.
     */
    public static final class UpdateCollectionStatusEvent implements LiveEvent {
        public final PhotoText photoText;
        public final boolean cancel;

        public UpdateCollectionStatusEvent(PhotoText photoText, boolean isCancel) {
            Intrinsics.checkNotNullParameter(photoText, "photoText");
            this.photoText = photoText;
            this.cancel = isCancel;
        }

        public final PhotoText getPhotoText() {
            return this.photoText;
        }

        public final boolean isCancel() {
            return this.cancel;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof UpdateCollectionStatusEvent) {
                    UpdateCollectionStatusEvent updateCollectionStatusEvent = (UpdateCollectionStatusEvent) obj;
                    if (Intrinsics.areEqual(this.photoText, updateCollectionStatusEvent.photoText)) {
                        if (this.cancel == updateCollectionStatusEvent.cancel) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PhotoText photoText = this.photoText;
            int hashCode = photoText != null ? photoText.hashCode() : 0;
            // Folds the text's hash with multiplier 31 and adds 1 for a cancel event, matching the
            // two fields equals compares.
            return (hashCode * 31) + (this.cancel ? 1 : 0);
        }

        public String toString() {
            return "UpdateCollectionStatusEvent(photoText=" + this.photoText + ", isCancel=" + this.cancel + ")";
        }
    }

    /**
     * Tab data from the index response: the classify tags, the default tag's position among them
     * (-1 when absent), the default search tag and a shorter tag list, compared by value over all
     * four fields.
     */
    public static final class TabListInfo {
        public final List<String> tabList;
        public final int selectPosition;
        public final String defaultSearchTag;
        public final List<String> shortTabList;

        public TabListInfo(List<String> tabList, int selectPosition, String defaultSearchTag, List<String> shortTabList) {
            Intrinsics.checkNotNullParameter(tabList, "tabList");
            Intrinsics.checkNotNullParameter(defaultSearchTag, "defaultSearchTag");
            Intrinsics.checkNotNullParameter(shortTabList, "shortTabList");
            this.tabList = tabList;
            this.selectPosition = selectPosition;
            this.defaultSearchTag = defaultSearchTag;
            this.shortTabList = shortTabList;
        }

        public final String getDefaultSearchTag() {
            return this.defaultSearchTag;
        }

        public final int getSelectPosition() {
            return this.selectPosition;
        }

        public final List<String> getShortTabList() {
            return this.shortTabList;
        }

        public final List<String> getTabList() {
            return this.tabList;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TabListInfo) {
                    TabListInfo tabListInfo = (TabListInfo) obj;
                    if (Intrinsics.areEqual(this.tabList, tabListInfo.tabList)) {
                        if (this.selectPosition == tabListInfo.selectPosition && Intrinsics.areEqual(this.defaultSearchTag, tabListInfo.defaultSearchTag) && Intrinsics.areEqual(this.shortTabList, tabListInfo.shortTabList)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<String> list = this.tabList;
            int shortTabHash = 0;
            String tag = this.defaultSearchTag;
            // Combines the four fields in declaration order with multiplier 31, the same fields
            // equals compares.
            int hashCode = ((((((list != null ? list.hashCode() : 0) * 31) + this.selectPosition) * 31) + (tag != null ? tag.hashCode() : 0)) * 31);
            List<String> list2 = this.shortTabList;
            if (list2 != null) {
                shortTabHash = list2.hashCode();
            }
            return hashCode + shortTabHash;
        }

        public String toString() {
            return "TabListInfo(tabList=" + this.tabList + ", selectPosition=" + this.selectPosition + ", defaultSearchTag=" + this.defaultSearchTag + ", shortTabList=" + this.shortTabList + ")";
        }
    }
}
