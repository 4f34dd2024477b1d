/*
 * Syncs a user's clothes and suits from the server into the local database, with all state keyed
 * by user id and gender. fetchCloth and fetchSuit page through the full lists, saving each page
 * and storing its next search id and finish flag until the server reports finish. After both
 * finish, change lists are requested with the stored update pages' search ids, and
 * handleUpdatePages chains further requests while more is pending. Static flags coordinate this:
 * updating blocks overlapping change requests, pendingRefresh defers one until the full load ends,
 * and lastServerVersion holds the newest notified version.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;

import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.zztcp.ZLog;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 服衣服数据获取以及保存
 */
public final class ClothServerUtils {
    public static final ClothServerUtils INSTANCE = new ClothServerUtils();
    /**
     * Set by requestUpdatePages. Cleared on a request error, a failed save, a full reload, or a
     * response with nothing pending. restoreUpdatePages and onVersionChanged skip their requests
     * while it is true.
     */
    public static boolean updating = false;
    /**
     * Newest version seen from a change notification. Versions are compared by length first, then
     * character by character, so "10" is newer than "9".
     */
    public static String lastServerVersion = "0";
    /**
     * Set when reset or a version change finds the full lists unfinished; the page observer that
     * completes the last list then calls restoreUpdatePages.
     */
    public static boolean pendingRefresh = false;

    /**
     * Requests the next cloth page after the stored search id (default "0"). Once the finish flag
     * is stored as true, nothing is fetched until clearAllCache removes the keys.
     */
    public void fetchCloth() {
        UserInfoManager userInfo = UserInfoManager.INSTANCE;
        // User id and gender are both part of the key, so each combination pages independently.
        String searchIdKey = "user_cloth_search_id_" + userInfo.getUserId() + "_" + userInfo.getGender();
        String finishKey = "user_cloth_finish_" + userInfo.getUserId() + "_" + userInfo.getGender();
        String searchId = PreferenceHelper.readValue(searchIdKey, "0");
        Boolean finish = PreferenceHelper.readValue(finishKey, false);
        if (finish) return;

        Map options = kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to("search_id", searchId)
        );

        RxRequestKt.request(
                ApiServiceProvider.INSTANCE.getService(ChsApi.class).getUserAllCloth(options),
                new ClothSearchObserver(searchIdKey, finishKey, searchId, false)
        );
    }

    /**
     * Same paging as fetchCloth, for suits, under the user_suit_ keys.
     */
    public void fetchSuit() {
        UserInfoManager userInfo = UserInfoManager.INSTANCE;
        String searchIdKey = "user_suit_search_id_" + userInfo.getUserId() + "_" + userInfo.getGender();
        String finishKey = "user_suit_finish_" + userInfo.getUserId() + "_" + userInfo.getGender();
        String searchId = PreferenceHelper.readValue(searchIdKey, "0");
        Boolean finish = PreferenceHelper.readValue(finishKey, false);
        if (finish) return;

        Map options = kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to("search_id", searchId)
        );

        RxRequestKt.request(
                ApiServiceProvider.INSTANCE.getService(ChsApi.class).getUserAllSuit(options),
                new SuitSearchObserver(searchIdKey, finishKey, searchId, false)
        );
    }

    /**
     * Handles one suit page; the search id the page was requested with is used only in log lines.
     */
    public static final class SuitSearchObserver extends BaseResponseObserver<SuitSearchResponse> {
        public final String searchKey;
        public final String finishKey;
        public final String searchId;

        public SuitSearchObserver(String searchKey, String finishKey, String searchId, boolean showToast) {
            super(null, showToast,1, null);
            this.searchKey = searchKey;
            this.finishKey = finishKey;
            this.searchId = searchId;
        }

        @Override
        public void onSuccess(final SuitSearchResponse data) {
            // Preferences are written in the success callback of saveSuitTags, so if saving fails
            // the stored search id is unchanged and the next fetchSuit repeats the same page.
            ClothDbUtils.INSTANCE.saveSuitTags(data.getSuitList(), new Function0() {
                @Override
                public Object invoke() {
                    PreferenceHelper.writeValue(searchKey, data.getSearchInfo().getSearchId());
                    PreferenceHelper.writeValue(finishKey, data.getSearchInfo().isFinish());

                    Logger.d("ClothServerUtils", "getUserSuit success, searchId:"+searchId
                            +", next searchId:"+data.getSearchInfo().getSearchId()
                            +", isFinish:"+data.getSearchInfo().isFinish());
                    // If the list is not finished, fetchSuit reads the search id just written and
                    // requests the next page. If it is finished, ClothChangedEvent is posted, and
                    // ClothAllLoadedEvent follows once the cloth list is also done.
                    if (!data.getSearchInfo().isFinish()) {
                        ClothServerUtils.INSTANCE.fetchSuit();
                    } else {
                        EventBus.getDefault().post(new ClothChangedEvent());
                        // isFinished reads both stored flags, so whichever list finishes second
                        // runs the deferred change check.
                        if (ClothServerUtils.INSTANCE.isFinished() && pendingRefresh) {
                            ClothServerUtils.INSTANCE.restoreUpdatePages();
                        }

                        if (ClothServerUtils.INSTANCE.isFinished()) {
                            EventBus.getDefault().post(new ClothAllLoadedEvent());
                        }
                    }
                    // Runs after every page, including pages that trigger another fetch;
                    // updateSearchIds does nothing when both ids are null or empty.
                    ClothServerUtils.INSTANCE.updateSearchIds(data.getUSearchId(), data.getSSearchId());
                    return Unit.INSTANCE;
                }
            }, new Transformer() {
                @Override
                public Object transform(Object o) {
                    Throwable it = (Throwable) o;
                    Logger.d("ClothServerUtils", "getUserSuit failed, searchId:"+searchId);
                    ZLog.logE("ClothServerUtils", "getUserSuit failed, searchId:"+searchId+", because of:"+it);
                    it.printStackTrace();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Mirror of SuitSearchObserver for clothes: saves cloth tags, advances the cloth keys and
     * calls fetchCloth until the server reports finish.
     */
    public static final class ClothSearchObserver extends BaseResponseObserver<ClothSearchResponse> {
        public final String searchKey;
        public final String finishKey;
        public final String searchId;

        public ClothSearchObserver(String searchKey, String finishKey, String searchId, boolean showToast) {
            super(null, showToast,1, null);
            this.searchKey = searchKey;
            this.finishKey = finishKey;
            this.searchId = searchId;
        }

        @Override
        public void onSuccess(final ClothSearchResponse data) {
            ClothDbUtils.INSTANCE.saveClothTags(data.getClothList(), new Function0() {
                @Override
                public Object invoke() {
                    PreferenceHelper.writeValue(searchKey, data.getSearchInfo().getSearchId());
                    PreferenceHelper.writeValue(finishKey, data.getSearchInfo().isFinish());

                    Logger.d("ClothServerUtils", "getUserCloth success, searchId:"+searchId
                            +", next searchId:"+data.getSearchInfo().getSearchId()
                            +", isFinish:"+data.getSearchInfo().isFinish());
                    if (!data.getSearchInfo().isFinish()) {
                        ClothServerUtils.INSTANCE.fetchCloth();
                    } else {
                        EventBus.getDefault().post(new ClothChangedEvent());
                        if (ClothServerUtils.INSTANCE.isFinished() && pendingRefresh) {
                            ClothServerUtils.INSTANCE.restoreUpdatePages();
                        }

                        if (ClothServerUtils.INSTANCE.isFinished()) {
                            EventBus.getDefault().post(new ClothAllLoadedEvent());
                        }
                    }
                    ClothServerUtils.INSTANCE.updateSearchIds(data.getUSearchId(), data.getSSearchId());
                    return Unit.INSTANCE;
                }
            }, new Transformer() {
                @Override
                public Object transform(Object o) {
                    Throwable it = (Throwable) o;
                    ZLog.logE("ClothServerUtils", "getUserCloth failed, searchId:"+searchId+", because of:"+it);
                    it.printStackTrace();
                    return Unit.INSTANCE;
                }
            });
        }
    }


    /**
     * True only when both the suit and cloth finish flags are stored as true for the current user
     * and gender; a missing key counts as false.
     */
    public boolean isFinished() {
        UserInfoManager userInfo = UserInfoManager.INSTANCE;
        String finishKey = "user_suit_finish_" + userInfo.getUserId() + "_" + userInfo.getGender();
        Boolean suitFinished = PreferenceHelper.readValue(finishKey, false);
        String clothFinishKey = "user_cloth_finish_" + userInfo.getUserId() + "_" + userInfo.getGender();
        Boolean clothFinished = PreferenceHelper.readValue(clothFinishKey, false);
        if (suitFinished && clothFinished)
            return true;
        return false;
    }

    /**
     * Restarts sync by clearing the notified version and starting both full fetches, each of which
     * returns at once if its list is already finished. When both are finished, checkClothFlag
     * chooses between a full reload and a change-list request; otherwise the change request is
     * deferred through pendingRefresh.
     */
    public void reset() {
        lastServerVersion = "0";
        fetchCloth();
        fetchSuit();

        if (isFinished()) {
            // A true result is logged as the cloth flag being absent and triggers clearAllCache;
            // false goes on to the change list.
            ClothDbUtils.INSTANCE.checkClothFlag(new Transformer() {
                @Override
                public Object transform(Object o) {
                    boolean it = (Boolean) o;
                    if (it) {
                        ZLog.logE("ClothServerUtils","cloth flag do not exist, update all data");
                        ClothServerUtils.INSTANCE.clearAllCache();
                    } else {
                        ClothServerUtils.INSTANCE.restoreUpdatePages();
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            pendingRefresh = true;
        }
    }

    /**
     * Deletes the four paging keys so both lists start again from search id "0", then clears
     * stored cloth data and calls reset whether or not clearing succeeds. The update_pages entry
     * is left as it is.
     */
    public void clearAllCache() {
        UserInfoManager userInfo = UserInfoManager.INSTANCE;
        String searchIdKey = "user_cloth_search_id_" + userInfo.getUserId() + "_" + userInfo.getGender();
        String finishKey = "user_cloth_finish_" + userInfo.getUserId() + "_" + userInfo.getGender();
        String suitSearchIdKey = "user_suit_search_id_" + userInfo.getUserId() + "_" + userInfo.getGender();
        String suitFinishKey = "user_suit_finish_" + userInfo.getUserId() + "_" + userInfo.getGender();
        PreferenceHelper.remove(searchIdKey);
        PreferenceHelper.remove(finishKey);
        PreferenceHelper.remove(suitSearchIdKey);
        PreferenceHelper.remove(suitFinishKey);
        // Posted to the main looper, so the clear and the following reset run on the main thread
        // even when this is called from a callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                ClothDbUtils.INSTANCE.clearUserClothData(new Function0() {
                    @Override
                    public Object invoke() {
                        ZLog.logE("ClothServerUtils", "clear all user cloth succeed and reinitialize");
                        ClothServerUtils.INSTANCE.reset();
                        return Unit.INSTANCE;
                    }
                }, new Transformer() {
                    @Override
                    public Object transform(Object o) {
                        ZLog.logE("ClothServerUtils", "clear all user cloth failed");
                        ClothServerUtils.INSTANCE.reset();
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    /**
     * Loads the stored update pages, with "{}" when none are stored, and requests the change list
     * unless a request is already in flight.
     */
    public void restoreUpdatePages() {
        if (updating) return;
        UserInfoManager userInfo = UserInfoManager.INSTANCE;
        String itemSerialized = PreferenceHelper.readValue("update_pages_" + userInfo.getUserId() + "_" + userInfo.getGender(), "{}");
        UpdatePages updatePages = JsonUtils.getInstance().fromJson(itemSerialized, UpdatePages.class);
        requestUpdatePages(updatePages);
    }

    /**
     * Sets updating before sending, then uses each stored id or "0" when the pages object or id is
     * null. Example: pages holding only a u search id "15" send u_search_id=15 and s_search_id=0.
     */
    public void requestUpdatePages(UpdatePages updatePages) {
        updating = true;
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("u_search_id", (updatePages != null && updatePages.getUSearchId() != null) ? updatePages.getUSearchId() : "0");
        options.put("s_search_id", (updatePages != null && updatePages.getSSearchId() != null) ? updatePages.getSSearchId() : "0");
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getUserClothChangeList(options), new ClothUpdateObserver(updatePages, false));
    }

    /**
     * Applies one change-list response; the pages it was requested with are kept only for the
     * failure log.
     */
    public static final class ClothUpdateObserver extends BaseResponseObserver<ClothChangeData> {
        public final UpdatePages updatePages;

        public ClothUpdateObserver(UpdatePages updatePages, boolean showToast) {
            super(null, showToast, 1, null);
            this.updatePages = updatePages;
        }

        @Override
        public void onErrorHandled(Throwable e) {
            // A request error clears updating, so later notifications and restores can start a new
            // request.
            super.onErrorHandled(e);
            updating = false;
        }

        @Override
        public void onSuccess(final ClothChangeData data) {
            if(data.getChangeType() == 1) {
                //数据量变化太大了，简单粗暴地重新拿数据
                ZLog.logE("ClothServerUtils", "lot of changes, just get all data");
                // Cleared before clearAllCache because the reset it leads to may call
                // restoreUpdatePages, which returns early while updating is set.
                updating = false;
                ClothServerUtils.INSTANCE.clearAllCache();
                return;
            }

            // handleUpdatePages runs only after the change data is saved, and it decides whether
            // updating stays set and another page is requested.
            ClothDbUtils.INSTANCE.saveClothData(data, new Function0() {
                @Override
                public Object invoke() {
                    ClothServerUtils.INSTANCE.handleUpdatePages(data.getUpdatePages());

                    // ClothChangedEvent is posted only when the response has at least one cloth or
                    // suit model; an empty response still stores its update pages above.
                    Collection clothes = data.getClothModels();
                    boolean empty = clothes == null || clothes.isEmpty();
                    if (empty) {
                        Collection suits = data.getSuitModels();
                        empty = suits == null || suits.isEmpty();
                        if (empty) {
                            //data is updated, but not change, do nothing
                            Logger.d("ClothServerUtils","update cloth data success");
                            return Unit.INSTANCE;
                        }
                    }
                    EventBus.getDefault().post(new ClothChangedEvent());
                    Logger.d("ClothServerUtils","update cloth data success");
                    return Unit.INSTANCE;
                }
            }, new Transformer() {
                @Override
                public Object transform(Object o) {
                    Throwable it = (Throwable) o;
                    // A failed save ends the update without storing the new pages, so the next
                    // restore sends the same ids again.
                    updating = false;
                    ZLog.logE("ClothServerUtils", "update cloth data failed, because of:"+it
                            +". u_search_id:"+(updatePages != null ? updatePages.getUSearchId() : null)
                            +", s_search_id:"+(updatePages != null ? updatePages.getSSearchId() : null));
                    it.printStackTrace();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Synchronized on the singleton, so notifications are handled one at a time. Records the
     * notified version, then, if no update is running, compares it with the stored u search id. A
     * newer server version starts a change request, or defers one while the full lists are still
     * loading.
     */
    public synchronized void onVersionChanged(ClothChangeNotify notify) {
        if (notify == null) return;

        // Stored even while an update runs, so handleUpdatePages can see the newer version when
        // that update ends and request again.
        lastServerVersion = notify.getVersion();
        if (updating) return;

        UserInfoManager userInfo = UserInfoManager.INSTANCE;
        String key = "update_pages_" + userInfo.getUserId() + "_" + userInfo.getGender();
        String itemSerialized = PreferenceHelper.readValue(key, "{}");
        UpdatePages updatePages = JsonUtils.getInstance().fromJson(itemSerialized, UpdatePages.class);
        String uSearchId = updatePages.getUSearchId();
        uSearchId = uSearchId != null ? uSearchId : "0";
        // Example: notified "12" against stored "9" compares by length, 2 minus 1 is positive, so
        // a request is made; "9" against "12" is negative and nothing happens.
        if (compareVersion(notify.getVersion(), uSearchId) > 0) {
            // Resets updateCount on the in-memory copy only; the stored JSON is not rewritten
            // here.
            updatePages.setUpdateCount(0);
            if (isFinished()) {
                requestUpdatePages(updatePages);
            } else {
                pendingRefresh = true;
            }
        }
    }

    /**
     * Orders digit strings numerically without parsing: a longer string is larger, equal lengths
     * compare by characters. Example: ("100","99") returns 1 and ("45","47") returns -2. Assumes
     * digit strings without leading zeros.
     */
    private static int compareVersion(String a, String b) {
        if (a.length() != b.length()) return a.length() - b.length();
        return a.compareTo(b);
    }

    /**
     * Stores the returned pages, or "{}" when null, for this user and gender, then requests the
     * next change page. The chain stops only when both update flags are nonzero or missing and the
     * notified version is not newer than the u search id. In that case updating is cleared.
     */
    public void handleUpdatePages(UpdatePages updatePages) {
        UserInfoManager userInfo = UserInfoManager.INSTANCE;
        String key = "update_pages_" + userInfo.getUserId() + "_" + userInfo.getGender();
        String serialized = updatePages != null ? JsonUtils.getInstance().toJson(updatePages) : "{}";
        PreferenceHelper.writeValue(key, serialized);

        // a zero flag on either side means there is more to fetch
        Integer clothUpdateFlag = updatePages != null ? updatePages.getClothUpdateFlag() : null;
        if (clothUpdateFlag == null || clothUpdateFlag.intValue() != 0) {
            Integer suitUpdateFlag = updatePages != null ? updatePages.getSuitUpdateFlag() : null;
            if (suitUpdateFlag == null || suitUpdateFlag.intValue() != 0) {
                updating = false;
                String uSearchId = updatePages != null ? updatePages.getUSearchId() : null;
                if (uSearchId == null) {
                    uSearchId = "0";
                }
                // Example: lastServerVersion "20" with u search id "18" is newer, so another
                // request is made even though both flags say nothing is pending.
                if (compareVersion(lastServerVersion, uSearchId) <= 0) {
                    return;
                }
            }
        }
        requestUpdatePages(updatePages);
    }

    /**
     * Merges the u and s search ids from a full-list page into the stored update pages. A null id
     * keeps its old value, while an empty id still overwrites when the other id is non-empty.
     */
    public void updateSearchIds(String uSearchId, String sSearchId) {
        if ((uSearchId == null || uSearchId.length() == 0) && (sSearchId == null || sSearchId.length() == 0))
            return;

        UserInfoManager userInfo = UserInfoManager.INSTANCE;
        String key = "update_pages_" + userInfo.getUserId() + "_" + userInfo.getGender();
        // Read, change and write back, so the stored pages keep their other fields.
        UpdatePages updatePages = JsonUtils.getInstance().fromJson(PreferenceHelper.readValue(key, "{}"), UpdatePages.class);
        if (uSearchId != null) {
            updatePages.setUSearchId(uSearchId);
        }
        if (sSearchId != null) {
            updatePages.setSSearchId(sSearchId);
        }
        PreferenceHelper.writeValue(key, JsonUtils.getInstance().toJson(updatePages));
    }
}
