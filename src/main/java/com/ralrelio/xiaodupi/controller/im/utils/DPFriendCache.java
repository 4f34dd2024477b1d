/*
 * Process-wide cache of DPFriend records keyed by uid string, holding at most 200 entries and
 * evicting the least recently used. On a miss, lookups read through FriendDb for the given current
 * user, and uids the database cannot answer are handed to UserInfoBatcher. Friendship changes
 * modify the cached objects in place, so callers already holding a returned DPFriend see them too.
 */
package com.ralrelio.xiaodupi.controller.im.utils;

import android.text.TextUtils;
import android.util.LruCache;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.FriendDb;
import unnamed.UserInfoBatcher;

/**
 * 用户 好友信息缓存
 */
public class DPFriendCache {
    /**
     * Capacity counts entries, not bytes, since LruCache's default sizeOf is 1 per entry.
     */
    private LruCache<String, DPFriend> lruCache = new LruCache<>(200);

    public static DPFriendCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private DPFriendCache() {
    }

    /**
     * The holder class delays creating the instance until getInstance first touches it.
     */
    public static class InstanceHolder {
        public static DPFriendCache INSTANCE = new DPFriendCache();

        private InstanceHolder() {
        }
    }

    /**
     * Only cached entries are changed; a uid not in the cache is skipped, and the database copy is
     * not touched here.
     */
    public void deleteFriends(List<String> uidStrings) {
        for (String uid : uidStrings) {
            DPFriend friend = lruCache.get(uid);
            if (friend != null) {
                friend.setIsFriend(false);
            }
        }
    }

    public void updateFriendState(List<String> uidStrings) {
        for (String uid : uidStrings) {
            DPFriend friend = lruCache.get(uid);
            if (friend != null) {
                friend.setIsFriend(false);
            }
        }
    }

    /**
     * A cache hit returns at once. On a miss, a FriendDb friend row is cached only if it has user
     * info; with no row at all, a DPFriend is built from the stored UserInfo and returned without
     * caching. The result is null when uid is null or neither source has it.
     */
    public DPFriend getUserInfo(String currentUid, String uid) {
        if (uid == null) {
            return null;
        }
        DPFriend friend = lruCache.get(uid);

        if (friend == null) {
            friend = FriendDb.forUser(currentUid).getFriend(uid);

            if (friend != null && friend.getUserInfo() != null) {
                lruCache.put(uid, friend);
            } else if (friend == null) {
                UserInfo userInfo = FriendDb.forUser(currentUid).getUserInfoFromDb(uid);
                if (userInfo != null) {
                    friend = new DPFriend();
                    friend.setUserInfo(userInfo);
                    friend.setUid(userInfo.uid);
                }
            }
        }

        return friend;
    }

    /**
     * Example: for {a, b, c} with a cached and only b in the database, the result is {a, b}, b is
     * added to the cache, and c is queued for fetching. Empty uids are skipped.
     */
    public Map<String, DPFriend> getUserInfoMap(String currentUid, Set<String> uids) {
        Map<String, DPFriend> friendMap = new HashMap<>();
        Set<String> uncachedUids = new HashSet<>();
        for (String uid : uids) {
            if (TextUtils.isEmpty(uid)) {
                continue;
            }
            DPFriend dpFriend = lruCache.get(uid);
            if (dpFriend == null) {
                uncachedUids.add(uid);
                continue;
            }
            friendMap.put(uid, dpFriend);
        }
        if (uncachedUids.size() > 0) {
            Map<String, DPFriend> friendsByUids = FriendDb.forUser(currentUid).getFriendsByUids(uncachedUids);
            for (String uid : friendsByUids.keySet()) {
                lruCache.put(uid, friendsByUids.get(uid));
            }
            friendMap.putAll(friendsByUids);

            Set<String> nullFriendsUids = new HashSet<>();
            for (String uid : uncachedUids) {
                if (!friendsByUids.containsKey(uid)) {
                    nullFriendsUids.add(uid);
                }
            }

            // Uids found in neither the cache nor the database are handed to UserInfoBatcher and
            // are left out of the returned map.
            if (nullFriendsUids.size() > 0) {
                UserInfoBatcher.enqueue(new ArrayList<>(nullFriendsUids));
            }
        }

        return friendMap;
    }

    /**
     * Friends lacking user info are ignored, so the cache never receives an entry without it.
     */
    public void updateUserInfo(DPFriend friend) {
        if (friend != null && friend.getUserInfo() != null) {
            lruCache.put(friend.getUid(), friend);
        }
    }

    public void updateUserInfos(List<DPFriend> friends) {
        if (friends == null) {
            return;
        }
        for (DPFriend friend : friends) {
            updateUserInfo(friend);
        }
    }

    public void clearAllUserInfo() {
        lruCache.evictAll();
    }
}
