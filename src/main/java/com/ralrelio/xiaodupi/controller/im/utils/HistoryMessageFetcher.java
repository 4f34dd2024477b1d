/*
 * Loads chat history for one conversation from the local message store and, when allowed, from the
 * server, then attaches sender profiles before handing the list to a HistoryCallback. Each request
 * keeps its callback in a field; onActivityDestroy clears those fields, and every asynchronous
 * result checks them first, so results that arrive after the owning screen is destroyed are
 * dropped. Sender profiles come in one batch from DPFriendCache, while the user's own messages get
 * a DPFriend built from UserInfoManager. The uid captured at construction selects both the message
 * store and the friend database.
 */
package com.ralrelio.xiaodupi.controller.im.utils;

import android.content.Context;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ChatMessageStore;
import unnamed.ContextBoundObject;
import unnamed.HistoryCallback;
import unnamed.HistoryListener;
import unnamed.ImClient;
import unnamed.MessageQueryListener;
import unnamed.PreferenceUtils;
import unnamed.UserInfoManager;

/**
 * 获取历史会话
 */
public class HistoryMessageFetcher extends ContextBoundObject {
    /**
     * Callback of the latest getHistoryMessage call; a newer call replaces it, so an earlier
     * pending load reports to the newer callback.
     */
    private HistoryCallback getHistoryMessageList;
    /**
     * Same role for getHistoryMessageByTargetMessage, kept separate so the two kinds of request do
     * not overwrite each other.
     */
    private HistoryCallback targetGetHistoryMessageList;
    private String currentUid;

    public HistoryMessageFetcher(Context fragment) {
        super(fragment);
        currentUid = UserInfoManager.INSTANCE.getUserId();
    }

    /**
     * 查询用户信息, 回调
     * <p>
     * 这里为了减少数据库访问，可以使用缓存
     *
     * @param messages
     * @param hasMore
     * @param callback
     */

    private void queryUserInfoAndCallback(List<DPMessage> messages, boolean firstPage, boolean hasMore, HistoryCallback callback) {
        // Hidden discussion notices are dropped first, and only this filtered list reaches the
        // callback. Messages with sender 0 get no user, and a sender missing from both cache and
        // database is left without one, since DPFriendCache only queues it for fetching.
        List<DPMessage> list = new ArrayList<>();
        for (DPMessage message : messages) {
            if (!ChatMessageStore.shouldHideDiscussionNotify(message)) {
                list.add(message);
            }
        }

        Set<String> userIds = new HashSet<>();
        for (DPMessage message : list) {
            if (message.getSenderUid() != 0) {
                userIds.add(String.valueOf(message.getSenderUid()));
            }
        }
        //批量获取用户消息
        Map<String, DPFriend> friendMaps = DPFriendCache.getInstance().getUserInfoMap(currentUid, userIds);
        UserInfo userInfo = UserInfoManager.INSTANCE.getUserInfo();
        // Built fresh on each call from the logged-in profile, so the user's own messages reflect
        // the current profile rather than a cached entry.
        DPFriend oneselfFriend = new DPFriend(userInfo);

        for (DPMessage message : list) {
            if (message.getSenderUid() != 0) {
                String friendId = String.valueOf(message.getSenderUid());
                // 自己的
                if (friendId.equals(oneselfFriend.getUid())) {
                    message.setUser(oneselfFriend);
                    continue;
                }
                DPFriend user = friendMaps.get(friendId);
                if (user != null) {
                    message.setUser(user);
                }
            }
        }
        callback.onResult(list, firstPage, hasMore);
    }

    /**
     * 查询群最开始未读消息位置消息
     */
    public void getFirstUnreadHistory(int type, final String groupId, final MessageQueryListener messageQueryListener) {
        ChatMessageStore.forUid(currentUid).queryFirstMessage(type, groupId, messageQueryListener);
    }

    /**
     * 查询历史消息
     *
     * @param message
     * @param limit
     * @param loadRemote
     */
    public void getHistoryMessage(final int type, final String groupId, final DPMessage message, final String fromSyncId, final int limit, boolean loadRemote, final HistoryCallback getHistoryMessageList) {
        this.getHistoryMessageList = getHistoryMessageList;
        ChatMessageStore.forUid(currentUid).loadPreviousMessages(type, groupId, message, limit, new HistoryListener() {
            @Override
            public void onComplete(final List<DPMessage> messages, final boolean hasMore) {
                // Local data alone is reported when there is no more history, the page came back
                // full, or the per-user OpenHistoryMessage preference is off. Only a short page
                // with more history and the preference on goes to the server: with limit 20 and 5
                // local messages, the 5 are delivered first and the server is then asked from the
                // first one's syncId.
                if (!hasMore || messages.size() == limit || !PreferenceUtils.getValue("OpenHistoryMessage" + currentUid, false)) {
                    //表示从数据库查询完毕
                    if (HistoryMessageFetcher.this.getHistoryMessageList != null) {
                        // The local hasMore is passed in the firstPage slot here, and false as
                        // hasMore.
                        queryUserInfoAndCallback(messages, hasMore, false, HistoryMessageFetcher.this.getHistoryMessageList);
                    }
                } else {
                    //表示需要去服务器继续获取
                    // 用于去服务器查询的参数 syncId
                    String syncId = fromSyncId;
                    // The first local message's syncId is the starting point; with no local
                    // messages the caller's fromSyncId is used.
                    if (messages.size() > 0) {
                        DPMessage firstMessage = messages.get(0);
                        syncId = firstMessage.getSyncId();
                    }

                    //回调一次本地数据库查询到的信息
                    if (HistoryMessageFetcher.this.getHistoryMessageList != null) {
                        queryUserInfoAndCallback(messages, true, false, HistoryMessageFetcher.this.getHistoryMessageList);
                    }

                    getHistoryMessageFromServer(type, groupId, syncId, new HistoryListener() {
                        @Override
                        public void onComplete(List<DPMessage> messages, final boolean hasMore) {
                            List<DPMessage> source = new ArrayList<>();
                            if (messages != null && messages.size() > 0) {
                                // Server messages are saved first, and the list the store returns
                                // is what gets delivered; an empty server reply delivers nothing.
                                source.addAll(ChatMessageStore.forUid(currentUid).saveHistoryMessages(messages));
                            }
                            if (HistoryMessageFetcher.this.getHistoryMessageList != null) {
                                if (source.size() > 0) {
                                    queryUserInfoAndCallback(source, true, hasMore, HistoryMessageFetcher.this.getHistoryMessageList);
                                }
                            }
                        }

                        @Override
                        public void onError() {
                            if (HistoryMessageFetcher.this.getHistoryMessageList != null) {
                                // Uses the outer local list, so on server failure the local page
                                // already delivered at the start of this branch is delivered again
                                // with hasMore false.
                                queryUserInfoAndCallback(messages, true, false, HistoryMessageFetcher.this.getHistoryMessageList);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError() {
                if (HistoryMessageFetcher.this.getHistoryMessageList != null) {
                    HistoryMessageFetcher.this.getHistoryMessageList.onError();
                }
            }
        });
    }

    /**
     * 根据消息查询历史消息
     *
     * @param type
     * @param groupId
     * @param targetMessage
     * @param getHistoryMessageList
     */
    public void getHistoryMessageByTargetMessage(int type, final String groupId, DPMessage targetMessage, final DPMessage visibleMessage, final HistoryCallback getHistoryMessageList) {
        this.targetGetHistoryMessageList = getHistoryMessageList;
        ChatMessageStore.forUid(currentUid).loadMessagesAround(type, groupId, targetMessage, visibleMessage, new HistoryListener() {
            @Override
            public void onComplete(final List<DPMessage> list, final boolean hasMore) {
                if (HistoryMessageFetcher.this.targetGetHistoryMessageList != null) {
                    // hasMore fills both the firstPage and hasMore flags.
                    queryUserInfoAndCallback(list, hasMore, hasMore, HistoryMessageFetcher.this.targetGetHistoryMessageList);
                }
            }

            @Override
            public void onError() {
                if (HistoryMessageFetcher.this.targetGetHistoryMessageList != null) {
                    HistoryMessageFetcher.this.targetGetHistoryMessageList.onError();
                }
            }
        });
    }

    /**
     * 直接从服务器获取历史消息
     */

    public void getHistoryMessageFromServer(int type, String groupId, String fromSyncId, final HistoryListener callback) {
        // Fails at once, with no network call, when ImClient reports being offline.
        if (!ImClient.INSTANCE.isOnlineOrToast()) {
            callback.onError();
            return;
        }
        //去服务器查询历史消息
        ImClient.INSTANCE.fetchHistoryMessages(type, groupId, fromSyncId, new HistoryListener() {
            @Override
            public void onComplete(List<DPMessage> messages, boolean hasMore) {
                if (messages != null) {
                    // Reverses the server list in place before forwarding it, so callers get the
                    // opposite of ImClient's order.
                    Collections.reverse(messages);
                }

                callback.onComplete(messages, hasMore);
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        getHistoryMessageList = null;
        targetGetHistoryMessageList = null;
    }
}
