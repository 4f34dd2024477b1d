/*
 * Singleton helper for IM user data: it forwards friend deletions and state changes to
 * DPFriendCache, and queues profile fetches for user ids the friend database lacks, in chunks of
 * at most 100.
 */
package com.ralrelio.xiaodupi.controller.im.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseHelper;
import unnamed.FriendDb;
import unnamed.UserInfoBatcher;

/**
 * IM 的辅助方法
 */
public class ImHelper extends BaseHelper {
    private static final int BATCH_GET_USER_LIMIT = 100;  // 批量获取用户数量上限

    public static synchronized ImHelper getInstance() {
        return ImHelper.Holder.INSTANCE;
    }

    public static class Holder {
        private static ImHelper INSTANCE = new ImHelper();

        private Holder() {
        }
    }

    /**
     * 批量获取 用户信息
     *
     * @param userIds
     */
    private void batchGetUserInfo(List<Long> userIds) {
        // Splits the ids into chunks of BATCH_GET_USER_LIMIT; 250 ids become [0,100), [100,200)
        // and [200,250), each enqueued as strings.
        if (userIds == null || userIds.size() == 0) {
            return;
        }

        for (int i = 0; i < userIds.size(); i += BATCH_GET_USER_LIMIT) {
            int end = i + BATCH_GET_USER_LIMIT;
            if (end > userIds.size()) {
                end = userIds.size();
            }
            ArrayList<String> uids = new ArrayList<>();
            for (Long userId : userIds.subList(i, end)) {
                uids.add(String.valueOf(userId));
            }
            UserInfoBatcher.enqueue(uids);
        }
    }

    // 处理删除 好友的事件
    public void handleDeleteFriends(List<String> uidStrings) {
        DPFriendCache.getInstance().deleteFriends(uidStrings);
    }

    // 好友 信息改变
    public void handleFriendStateChange(List<String> uidStrings) {
        DPFriendCache.getInstance().updateFriendState(uidStrings);
    }

    /**
     * 获取不存在的用户信息
     *
     * @param userIds
     */
    public void getNotExistUser(List<Long> userIds) {
        // Expects a non-null list and edits it in place: ids already stored in FriendDb and the
        // current user's own id are removed before the rest are fetched, so the caller sees the
        // reduced list afterwards.
        if (userIds.size() == 0) {
            return;
        }

        List<String> uids = new ArrayList<>();
        for (Long userId : userIds) {
            uids.add(String.valueOf(userId));
        }

        userIds.removeAll(FriendDb.forUser(currentUid()).filterExistingUids(uids));
        if (!TextUtils.isEmpty(currentUid())) {
            // Passing a Long makes remove match by value rather than by index.
            userIds.remove(Long.valueOf(currentUid()));
        }

        batchGetUserInfo(userIds);
    }
}
