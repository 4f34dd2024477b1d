/*
 * Batches user-info lookups by uid. enqueue adds uids to a static pending set and calls flush,
 * which sends at most one request at a time, guarded by the fetching flag. On success the uids
 * that were sent leave the set, and the returned users are stamped and saved to the current user's
 * friend store. They are then merged with stored friend records, posted on the default EventBus
 * and handed to DPFriendCache, and flush runs again when any user came back.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.utils.DPFriendCache;
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class UserInfoBatcher {
    /**
     * Size of the current batch; onSuccess uses it to know which prefix of its snapshot was sent.
     */
    public static int fetchedCount;
    /**
     * A HashSet, so a uid enqueued twice is sent once.
     */
    public static HashSet<String> pendingUids = new HashSet<>();
    /**
     * True while a request is outstanding; flush returns at once while it is set.
     */
    public static Boolean fetching = false;

    public static class UserListResponse {
        /**
         * Gson maps the JSON field user_list to this list.
         */
        @SerializedName("user_list")
        public List<UserInfo> users;
    }

    public static void enqueue(ArrayList<String> arrayList) {
        pendingUids.addAll(arrayList);
        // If a request is in flight, the new uids just wait in the set for a later flush.
        flush();
    }

    public static void flush() {
        if (fetching.booleanValue()) {
            return;
        }
        if (pendingUids.size() == 0) {
            fetching = false;
            return;
        }
        fetching = true;
        // Snapshot of the set; HashSet order is unspecified, so which uids make a batch depends on
        // that order.
        final ArrayList arrayList = new ArrayList(pendingUids);
        // Requests at most 50 uids per batch.
        fetchedCount = Math.min(50, arrayList.size());
        // The batch is sent as a JSON array string of uids.
        RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).batchGetUserInfo(JsonUtils.getInstance().toJson(arrayList.subList(0, fetchedCount)))).subscribe(new BaseResponseObserver<UserListResponse>() {

            @Override
            public void onSuccess(UserListResponse userListResponse) {
                UserInfoBatcher.fetching = false;
                // Removes the uids sent in this batch and keeps the rest as still pending.
                // Example: 120 pending and 50 sent leaves 70.
                UserInfoBatcher.pendingUids.removeAll(arrayList.subList(0, UserInfoBatcher.fetchedCount));
                // A null response or user list returns here without another flush; the uids that
                // were sent are already removed.
                if (userListResponse != null && userListResponse.users != null) {
                    ArrayList arrayList2 = new ArrayList();
                    final ArrayList<String> arrayList3 = new ArrayList<>();
                    HashMap hashMap = new HashMap();
                    for (int i = 0; i < userListResponse.users.size(); i++) {
                        UserInfo userInfo = userListResponse.users.get(i);
                        // Seconds since the epoch, integer-divided from milliseconds.
                        userInfo.setLastUpdateTime(System.currentTimeMillis() / 1000);
                        arrayList2.add(new DPFriend(userInfo));
                        arrayList3.add(userInfo.getUid());
                        // Keyed by uid, so a uid repeated in the response keeps its last UserInfo.
                        hashMap.put(userInfo.getUid(), userInfo);
                    }
                    final HashMap hashMap2 = hashMap;
                    FriendDb.forUser(UserInfoManager.instance.getUserId()).saveUserInfos(userListResponse.users);
                    // Empty only when the response had no users, and then neither the friend load
                    // nor the next flush happens.
                    if (arrayList3.size() != 0) {
                        FriendDb.forUser(UserInfoManager.instance.getUserId()).loadFriends(arrayList3, new FriendLoadCallback() {

                            @Override
                            public void onFriendsLoaded(List<DPFriend> list) {
                                // Starts from the stored friend records, then adds a new DPFriend
                                // for each returned uid the store didn't have.
                                ArrayList<DPFriend> arrayList = new ArrayList<>();
                                arrayList.addAll(list);
                                for (int i = 0; i < list.size(); i++) {
                                    // Removing found uids leaves only users with no stored record.
                                    // Example: 3 users returned and 2 found gives 1 new DPFriend
                                    // built from the response.
                                    hashMap2.remove(list.get(i).getUid());
                                }
                                for (Object key : hashMap2.keySet()) {
                                    String str = (String) key;
                                    DPFriend dPFriend = new DPFriend();
                                    UserInfo userInfo = (UserInfo) hashMap2.get(str);
                                    dPFriend.setUid(userInfo.getUid());
                                    dPFriend.setUserInfo(userInfo);
                                    arrayList.add(dPFriend);
                                }
                                EventBus.getDefault().post(new IMUserInfoUpdateEvent(arrayList));
                                DPFriendCache.getInstance().updateUserInfos(arrayList);
                            }

                            @Override
                            public void onError() {
                            }
                        });
                        // Runs once loadFriends returns, without waiting for its callback, so the
                        // next batch goes out right away.
                        UserInfoBatcher.flush();
                    }
                }
            }

            @Override
            public void onRequestError(Throwable e) {
                // The uids stay pending and go with the next flush.
                UserInfoBatcher.fetching = false;
            }
        });
    }
}
