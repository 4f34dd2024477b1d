package unnamed;

import android.text.TextUtils;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.im.db.model.IMFriend;
import com.ralrelio.xiaodupi.controller.im.db.model.IMUser;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.api.friend.GetFriendChangeList;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Friends of one user and the profiles of the users they know. A friendship is an IMFriend row
 * owned by the user; a profile is an IMUser row keyed by the other user's uid, kept for friends
 * and strangers alike (chat partners, discussion members).
 */
public class FriendDb extends BaseDbManager {
    private final List<FriendListener> listeners = new CopyOnWriteArrayList<>();

    public static FriendDb forUser(String uid) {
        InstanceHolder.instance.uid = uid;
        return InstanceHolder.instance;
    }

    public static FriendDb forUid(String uid) {
        return forUser(uid);
    }

    public void registerListener(FriendListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void notifyChanged() {
        for (FriendListener listener : listeners) {
            listener.onFriendsChanged();
        }
    }

    /**
     * All friends of this user, with their stored profiles.
     */
    public List<DPFriend> getAll() {
        List<DPFriend> result = new ArrayList<>();
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return result;
        }
        Realm realm = getRealm();
        for (IMFriend friend : realm.where(IMFriend.class).equalTo("ownerId", userId).findAll()) {
            result.add(toDPFriend(realm, friend));
        }
        realm.close();
        return result;
    }

    /**
     * Friends whose remark, nickname or uid contains the condition (ignoring case), at most limit
     * of them. An empty condition matches every friend.
     */
    public List<DPFriend> getByCondition(String condition, int limit) {
        String key = condition == null ? "" : condition.toLowerCase(Locale.ROOT);
        List<DPFriend> result = new ArrayList<>();
        for (DPFriend friend : getAll()) {
            if (result.size() >= limit) {
                break;
            }
            if (contains(friend.getRemark(), key) || contains(friend.getUid(), key)
                    || (friend.getUserInfo() != null && contains(friend.getUserInfo().getNickname(), key))) {
                result.add(friend);
            }
        }
        return result;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }

    /**
     * The stored friend with this uid, or null when the user is not a friend.
     */
    public DPFriend getFriend(String uid) {
        if (TextUtils.isEmpty(getUid())) {
            return null;
        }
        Realm realm = getRealm();
        IMFriend friend = findFriend(realm, uid);
        DPFriend result = friend == null ? null : toDPFriend(realm, friend);
        realm.close();
        return result;
    }

    /**
     * The stored profile of any user, friend or not; null when none is stored.
     */
    public UserInfo getUserInfoFromDb(String uid) {
        if (TextUtils.isEmpty(getUid())) {
            return null;
        }
        Realm realm = getRealm();
        IMUser user = findUser(realm, uid);
        UserInfo result = user == null ? null : user.generateUser();
        realm.close();
        return result;
    }

    /**
     * Friends, and strangers whose profile is stored, by uid. Uids with neither are left out.
     */
    public Map<String, DPFriend> getFriendsByUids(Collection<String> uids) {
        Map<String, DPFriend> result = new HashMap<>();
        if (TextUtils.isEmpty(getUid())) {
            return result;
        }
        Realm realm = getRealm();
        for (String uid : uids) {
            IMFriend friend = findFriend(realm, uid);
            if (friend != null) {
                result.put(uid, toDPFriend(realm, friend));
            } else {
                IMUser user = findUser(realm, uid);
                if (user != null) {
                    result.put(uid, new DPFriend(user.generateUser()));
                }
            }
        }
        realm.close();
        return result;
    }

    /**
     * The uids, as numbers, whose profile is already stored.
     */
    public List<Long> filterExistingUids(List<String> uids) {
        List<Long> result = new ArrayList<>();
        if (TextUtils.isEmpty(getUid())) {
            return result;
        }
        Realm realm = getRealm();
        for (String uid : uids) {
            if (findUser(realm, uid) != null) {
                result.add(Long.valueOf(uid));
            }
        }
        realm.close();
        return result;
    }

    /**
     * Hands the stored profile of uid (null when there is none) to the callback.
     */
    public void queryInfo(String uid, UserInfoCallback callback) {
        callback.onUserInfo(getUserInfoFromDb(uid));
    }

    /**
     * Hands the number of stored friends to the callback.
     */
    public void checkCount(CountCheckCallback callback) {
        final String userId = getUid();
        int count = 0;
        if (!TextUtils.isEmpty(userId)) {
            Realm realm = getRealm();
            count = (int) realm.where(IMFriend.class).equalTo("ownerId", userId).count();
            realm.close();
        }
        callback.onCountChecked(count);
    }

    /**
     * Reads the stored friends among uids and hands them to the callback; a failed read reports
     * onError.
     */
    public void loadFriends(List<String> uids, FriendLoadCallback callback) {
        List<DPFriend> friends;
        try {
            friends = new ArrayList<>(getFriendsByUids(uids).values());
        } catch (RuntimeException e) {
            callback.onError();
            return;
        }
        callback.onFriendsLoaded(friends);
    }

    /**
     * Stores a page of the friend list.
     */
    public void saveFriends(final List<DPFriend> friends) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (DPFriend friend : friends) {
                    realm.insertOrUpdate(new IMFriend(friend, userId));
                    if (friend.getUserInfo() != null) {
                        saveUser(realm, new IMUser(friend, userId));
                    }
                }
            }
        });
        realm.close();
        notifyChanged();
    }

    /**
     * Writes the profiles of the given users, and the friendship of those marked as friends. A
     * friendship ends only through delete or the server's friend changes.
     */
    public void update(final List<DPFriend> friends) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (DPFriend friend : friends) {
                    if (friend.getUserInfo() != null) {
                        saveUser(realm, new IMUser(friend, userId));
                    }
                    if (friend.isFriend()) {
                        realm.insertOrUpdate(new IMFriend(friend, userId));
                    }
                }
            }
        });
        realm.close();
        notifyChanged();
    }

    /**
     * Stores fetched profiles.
     */
    public void saveUserInfos(final List<UserInfo> userInfos) {
        if (TextUtils.isEmpty(getUid()) || userInfos == null) {
            return;
        }
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (UserInfo userInfo : userInfos) {
                    saveUser(realm, new IMUser(userInfo));
                }
            }
        });
        realm.close();
    }

    /**
     * Applies the server's friend changes in order, by their type.
     */
    public void saveFriendChanges(final List<GetFriendChangeList.Resp.FriendChangeList.FriendChange> changes) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (GetFriendChangeList.Resp.FriendChangeList.FriendChange change : changes) {
                    if (change.userInfo != null) {
                        saveUser(realm, new IMUser(change, userId));
                    }
                    IMFriend friend = findFriend(realm, change.uid);
                    if (GetFriendChangeList.TYPE_ADD.equals(change.type)) {
                        if (friend == null) {
                            realm.insert(new IMFriend(change, userId));
                        }
                    } else if (friend == null) {
                        continue;
                    } else if (GetFriendChangeList.TYPE_DELETE.equals(change.type)) {
                        friend.deleteFromRealm();
                    } else if (GetFriendChangeList.TYPE_REMARK.equals(change.type)) {
                        friend.setAliasName(change.value);
                    } else if (GetFriendChangeList.TYPE_ADD_STAR.equals(change.type)) {
                        friend.setStar(1);
                    } else if (GetFriendChangeList.TYPE_DELETE_STAR.equals(change.type)) {
                        friend.setStar(0);
                    } else if (GetFriendChangeList.TYPE_CAN_CHAT.equals(change.type)) {
                        friend.setCanChat(true);
                    } else if (GetFriendChangeList.TYPE_CANNOT_CHAT.equals(change.type)) {
                        friend.setCanChat(false);
                    } else if (GetFriendChangeList.TYPE_RELATION.equals(change.type)) {
                        try {
                            friend.setRelationValue(Integer.parseInt(change.value));
                        } catch (NumberFormatException e) {
                            // a value that is no number leaves the relation as it is
                        }
                    }
                }
            }
        });
        realm.close();
        notifyChanged();
    }

    public void setStar(final String uid, final boolean starred) {
        changeState(uid, starred ? 1 : 0, null);
    }

    /**
     * Sets the star state of a stored friend, then tells the callback.
     */
    public void changeState(final String uid, final int state, UpdateCallback callback) {
        if (TextUtils.isEmpty(getUid())) {
            return;
        }
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                IMFriend friend = findFriend(realm, uid);
                if (friend != null) {
                    friend.setStar(state);
                }
            }
        });
        realm.close();
        notifyChanged();
        if (callback != null) {
            callback.onUpdate();
        }
    }

    public void delete(DPFriend friend) {
        deleteByUid(friend.getUid());
    }

    public void deleteByUid(final String uid) {
        if (TextUtils.isEmpty(getUid())) {
            return;
        }
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                IMFriend friend = findFriend(realm, uid);
                if (friend != null) {
                    friend.deleteFromRealm();
                }
            }
        });
        realm.close();
        notifyChanged();
    }

    /**
     * Removes every friend of this user; the stored profiles stay.
     */
    public void clear() {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(IMFriend.class).equalTo("ownerId", userId).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
        notifyChanged();
    }

    private IMFriend findFriend(Realm realm, String uid) {
        return realm.where(IMFriend.class).equalTo("id", IMFriend.generateId(getUid(), uid)).findFirst();
    }

    private static IMUser findUser(Realm realm, String uid) {
        return realm.where(IMUser.class).equalTo("uid", uid).findFirst();
    }

    /**
     * IMUser has no primary key, so a newer profile replaces the stored row of the same uid.
     */
    private static void saveUser(Realm realm, IMUser user) {
        RealmResults<IMUser> stored = realm.where(IMUser.class).equalTo("uid", user.getUid()).findAll();
        stored.deleteAllFromRealm();
        realm.insert(user);
    }

    private static DPFriend toDPFriend(Realm realm, IMFriend friend) {
        DPFriend result = new DPFriend(friend, findUser(realm, friend.getUid()));
        result.setIsFriend(true);
        return result;
    }

    public static class InstanceHolder {
        public static final FriendDb instance = new FriendDb();
    }
}
