/*
 * Stores chat messages as IMMessage rows in Realm for one user, and reads them back as DPMessage
 * objects. Write paths dedupe incoming messages either by a conversation-scoped server id
 * (convServerId) or by localId. New rows get the next localId, and the matching Conversation row
 * is refreshed through ConversationDbManager. Deletion is mostly soft: rows are flagged isDelete =
 * 1, and most reads keep only isDelete = 0. All callers share one singleton whose uid is set by
 * forUid. Methods that call getUid() bail out early with an empty result, null or an error
 * callback when it gives an empty string.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.im.db.model.Conversation;
import com.ralrelio.xiaodupi.controller.im.db.model.IMMessage;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.DiscussionNotifyMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisChangeInfoNotify;
import com.ralrelio.zztcp.ZLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatMessageStore extends BaseDbManager {
    /**
     * Holder-class idiom: INSTANCE is created when SingletonHolder is first initialised, not when
     * ChatMessageStore itself loads.
     */
    public static class SingletonHolder {
        public static final ChatMessageStore INSTANCE = new ChatMessageStore();
    }

    /**
     * These three accessors all return currentUid(); the anonymous transaction classes below call
     * them to reach the store's uid.
     */
    public static String uidForDelete(ChatMessageStore store) {
        return store.currentUid();
    }

    public static String uidForQuery(ChatMessageStore store) {
        return store.currentUid();
    }

    public static String uidForCallback(ChatMessageStore store) {
        return store.currentUid();
    }

    /**
     * Every call returns the same shared instance and overwrites its uid, so all holders of the
     * instance see whichever uid was set last.
     */
    public static ChatMessageStore forUid(String uid) {
        ChatMessageStore instance = ChatMessageStore.SingletonHolder.INSTANCE;
        instance.uid = uid;
        return instance;
    }

    /**
     * Only discussion_notify messages can be hidden; a message with null content, or of any other
     * type, returns false. The casts assume the content and notify objects match the message and
     * notify types.
     */
    public static boolean shouldHideDiscussionNotify(DPMessage dpMessage) {
        if (dpMessage.getMsgContent() == null) return false;

        if ("discussion_notify".equals(dpMessage.getMsgType())) {
            DiscussionNotifyMessage disMessage = (DiscussionNotifyMessage) dpMessage.getMsgContent();
            // quit is hidden only in DISCUSSION conversations, and remove_member only when someone
            // else sent it; rename_member and unknown are hidden in any conversation type.
            if (dpMessage.getConvType() == DPMessage.ConvType.DISCUSSION && "quit".equals(disMessage.getNotifyContent().getType())) {
                return true;
            } else if (dpMessage.getConvType() == DPMessage.ConvType.DISCUSSION && "remove_member".equals(disMessage.getNotifyContent().getType()) && !dpMessage.isSelfSend()) {
                return true;
            } else if ("rename_member".equals(disMessage.getNotifyContent().getType())) {
                return true;
            } else if ("unknown".equals(disMessage.getNotifyContent().getType())) {
                return true;
            } else if ("change_info".equals(disMessage.getNotifyContent().getType())) {
                DisChangeInfoNotify changeInfoNotify = (DisChangeInfoNotify) disMessage.getNotifyContent();
                // A change_info notify stays visible only for the name, description and theme_id
                // change types; any other change type is hidden.
                if (!TextUtils.equals(changeInfoNotify.getChangeInfoType(), "name") &&
                        !TextUtils.equals(changeInfoNotify.getChangeInfoType(), "description") &&
                        !TextUtils.equals(changeInfoNotify.getChangeInfoType(), "theme_id")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs one synchronous transaction over the batch and returns the messages that were newly
     * inserted and not filtered out. Command messages, rows that already exist and the filtered
     * cases below are left out of the returned list. With no uid the input list comes back
     * untouched and nothing is stored.
     */
    public List<DPMessage> saveAndFilterMessages(final List<DPMessage> messages) {
        String currenUid = getUid();
        if (TextUtils.isEmpty(currenUid)) {
            return messages;
        }

        final List<DPMessage> normMessages = new ArrayList<>();
        Realm realm = openDb();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (final DPMessage dpMessage : messages) {
                    // getMsgType() must be non-null here, since equals is called on it.
                    if (!dpMessage.getMsgType().equals("command")) {
                        IMMessage message = null;
                        boolean exists = false;
                        // Server ids are scoped to a conversation via convServerId, so the same
                        // server id in two conversations maps to two different rows.
                        if (dpMessage.getId() != null) {
                            String convId = Conversation.generateId(currenUid, dpMessage);
                            String convServerId = IMMessage.generateConvServerId(convId, dpMessage.getId());
                            message = realm.where(IMMessage.class).equalTo("convServerId", convServerId).findFirst();
                            exists = message != null;
                            if (exists) {
                                // The stored localId is copied onto the incoming object, so the
                                // caller's DPMessage points at the existing row even though it is
                                // not returned.
                                dpMessage.setMsgLocalId(message.getLocalId());
                                // A soft-deleted row is not re-inserted or revived when the server
                                // sends the same message again.
                                if (message.getIsDelete() == 1) {
                                    continue;
                                }
                            }
                        } else {
                            message = realm.where(IMMessage.class).equalTo("localId", dpMessage.getMsgLocalId()).findFirst();
                            exists = message != null;
                        }

                        if (!exists) {
                            // localId is max(localId) + 1, computed inside the transaction. For
                            // example, if the table's highest localId is 41 and two new messages
                            // arrive, they get 42 and then 43, because the first insert raises the
                            // max. On an empty table max() is null and numbering starts at 1.
                            if (dpMessage.getMsgLocalId() == 0) {
                                Number number = realm.where(IMMessage.class).max("localId");
                                long nextLocalId = number == null ? 1 : (number.longValue() + 1);
                                dpMessage.setMsgLocalId(nextLocalId);
                            }
                            realm.insertOrUpdate(new IMMessage(dpMessage, currenUid));
                            // Only live (not server-history), valid-type, visibly legal messages
                            // touch the conversation row.
                            if (dpMessage.isConvTypeValid()
                                    && dpMessage.isHistoryFormServer()
                                    == false
                                    && dpMessage.isVisibleLegal()) {
                                // && binds tighter than ||. The message is skipped if it is a
                                // non-image, not-legal message in a DISCUSSION, or if it has
                                // self-only content that someone else sent. Either way it is
                                // already stored, but it neither updates the conversation nor
                                // appears in the result.
                                if (!(dpMessage.getMsgContent() instanceof ImageMessage) && !dpMessage.isMessageLegal() && dpMessage.getConvType() == DPMessage.ConvType.DISCUSSION
                                        || dpMessage.getMsgContent().isSelfOnly() && !dpMessage.isSelfSend()) {
                                    continue;
                                }
                                ConversationDbManager.forUser(currenUid).updateConversation(realm, dpMessage);
                            }
                            // History messages and messages that fail the conversation check are
                            // still returned to the caller.
                            normMessages.add(dpMessage);
                        }
                    }
                }
            }
        });

        realm.close();
        return normMessages;
    }

    /**
     * Applies the fields of dpMessage to the row with the same localId. This runs in an async
     * transaction, so the method returns before the change is written. With no uid, or no matching
     * row, nothing changes.
     */
    public void updateMessage(final DPMessage dpMessage) {
        String currentUid = getUid();
        if (TextUtils.isEmpty(currentUid)) {
            return;
        }

        Realm realm = openDb();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                IMMessage message = realm.where(IMMessage.class).equalTo("localId", dpMessage.getMsgLocalId()).findFirst();
                if (message != null && !TextUtils.isEmpty(dpMessage.getId())) {
                    // if server id is overwrite by other local id, delete old data
                    RealmResults<IMMessage> sameIdMessages = realm.where(IMMessage.class).equalTo("serverId", dpMessage.getId()).findAll();
                    String convServerId = IMMessage.generateConvServerId(message.getConvId(), dpMessage.getId());
                    for (int i = 0; i < sameIdMessages.size(); i++) {
                        IMMessage sameIdMessage = sameIdMessages.get(i);
                        if (sameIdMessage != null && sameIdMessage.getLocalId() != message.getLocalId() && TextUtils.equals(sameIdMessage.getConvServerId(), convServerId)) {
                            sameIdMessage.deleteFromRealm();
                            ZLog.logI("UpdateMessage", "delete same message:" + message.getServerId());
                        }
                    }
                }
                if (message != null) {
                    // getMsgContent() must be non-null for a row that exists.
                    message.setContent(dpMessage.getMsgContent().getRawContent());
                    message.setCreateTime(dpMessage.getCreateTime());
                    message.setServerId(dpMessage.getId());
                    String convServerId = IMMessage.generateConvServerId(message.getConvId(), dpMessage.getId());
                    message.setConvServerId(convServerId);
                    message.setMessageStatus(dpMessage.getSentStatus());
                    message.setLegalStatus(dpMessage.getLegalStatus());
                    message.setRead(dpMessage.isRead());
                    // An empty incoming syncId does not erase a syncId already stored.
                    if (!TextUtils.isEmpty(dpMessage.getSyncId())) {
                        message.setSyncId(dpMessage.getSyncId());
                    }
                    ConversationDbManager.forUser(currentUid).updateConversation(realm, dpMessage);
                }
            }
        });
        // The async transaction works on the Realm passed into execute, so this close does not
        // wait for it.
        realm.close();
    }

    /**
     * For each sync id, only the first matching row is marked read; ids with no row are ignored,
     * and an empty list commits an empty transaction.
     */
    public void markSyncedAsRead(final List<String> syncIds) {
        Realm realm = openDb();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (String syncId : syncIds) {
                    RealmQuery<IMMessage> query = realm.where(IMMessage.class).equalTo("syncId", syncId);
                    if (query != null) {
                        IMMessage message = query.findFirst();
                        if (message != null) {
                            message.setReceivedStatus(DPMessage.RECEIVED_STATUS_READ);
                        }
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Hard-deletes every row of the conversation. It uses the caller's Realm, so the caller must
     * already be inside a write transaction and owns opening and closing.
     */
    public void deleteConversationMessages(Realm realm, String convId) {
        RealmResults<IMMessage> messages = realm.where(IMMessage.class).equalTo("convId", convId).findAll();
        messages.deleteAllFromRealm();
        ZLog.logI("IMDbMessage", "deleteConversationMessage convId");
    }

    /**
     * Reports how many unread, non-deleted messages from other users are in the conversation,
     * along with the oldest one. Voice and discussion_notify messages are excluded. The result is
     * delivered from the async transaction, off the calling thread. With no uid it calls back at
     * once with (0, null).
     */
    public void queryFirstMessage(int convType, String targetId, final MessageQueryListener callback) {
        String currentUid = getUid();
        if (TextUtils.isEmpty(currentUid)) {
            callback.onResult(0, null);
            return;
        }
        String convId = Conversation.generateId(currentUid, convType, targetId);
        Realm realm = openDb();
        realm.executeTransactionAsync(realm1 -> {
            // The sender filter uses UserInfoManager's id, not this store's uid string.
            RealmQuery<IMMessage> query = realm1.where(IMMessage.class)
                    .notEqualTo("fromUid", UserInfoManager.INSTANCE.getUserIdLong())
                    .notEqualTo("messageType", "voice")
                    .notEqualTo("messageType", "discussion_notify")
                    .equalTo("isDelete", 0)
                    .equalTo("convId", convId)
                    .equalTo("receivedStatus", 0)
                    .sort("createTime");
            int size = (int) query.count();
            IMMessage message = query.findFirst();
            if (message != null) {
                DPMessage dpMessage = new DPMessage(message, currentUid);
                callback.onResult(size, dpMessage);
            } else {
                callback.onResult(size, null);
            }
        });
        realm.close();
    }

    /**
     * Loads up to count messages that come before fromMessage in createTime order, oldest first.
     */
    public void loadPreviousMessages(int convType, String targetId, DPMessage fromMessage, int count, HistoryListener listener) {
        String currentUid = getUid();
        if (TextUtils.isEmpty(currentUid)) {
            listener.onError();
            return;
        }

        final String convId = Conversation.generateId(currentUid, convType, targetId);
        Realm realm = openDb();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<IMMessage> query = realm.where(IMMessage.class)
                        .equalTo("isDelete", 0)
                        .equalTo("convId", convId);
                if (fromMessage != null && fromMessage.getCreateTime() != 0l) {
                    // lessThan(time + 1) keeps rows with exactly the same createTime as the
                    // anchor, so the anchor itself can still be found by localId below.
                    query.lessThan("createTime", fromMessage.getCreateTime() + 1);
                }
                RealmResults<IMMessage> sourceMessages = query.sort("createTime", Sort.ASCENDING)
                        .findAll();
                int size = sourceMessages.size();
                if (fromMessage != null) {
                    for (int i = sourceMessages.size() - 1; i >= 0; --i) {
                        IMMessage message = sourceMessages.get(i);
                        // size becomes the anchor's index, so the anchor is excluded. For example,
                        // with 10 rows, the anchor at index 7 and count 5, the result is indices
                        // 2–6 and reachedEnd is false. With the anchor at index 3, the start
                        // clamps to 0, indices 0–2 are returned and reachedEnd is true. If the
                        // anchor is not found, the newest count rows up to its time are returned.
                        if (message.getLocalId() == fromMessage.getMsgLocalId()) {
                            size = i;
                            break;
                        }
                    }
                }
                int startPostion = size - count;
                if (startPostion < 0) {
                    startPostion = 0;
                }

                List<IMMessage> messages = sourceMessages.subList(startPostion, size);
                boolean reachedEnd = size <= count;

                listener.onComplete(DPMessage.getDPMessageList(messages, currentUid), reachedEnd);
            }
        });

        realm.close();
    }

    /**
     * Returns the messages from endMessage (inclusive) up to startMessage (exclusive), oldest
     * first, plus whether nothing older remains.
     */
    public void loadMessagesAround(int convType, String targetId, DPMessage startMessage, final DPMessage endMessage, HistoryListener listener) {
        String currentUid = getUid();
        if (TextUtils.isEmpty(currentUid)) {
            listener.onError();
            return;
        }

        final String convId = Conversation.generateId(currentUid, convType, targetId);
        Realm realm = openDb();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<IMMessage> query = realm.where(IMMessage.class)
                        .equalTo("convId", convId)
                        .equalTo("isDelete", 0);
                if (endMessage != null && endMessage.getCreateTime() != 0l) {
                    // Rows older than endMessage are dropped before the index search, so
                    // endMessage is normally at or near index 0.
                    query.greaterThanOrEqualTo("createTime", endMessage.getCreateTime());
                }
                RealmResults<IMMessage> sourceMessages = query.sort("createTime", Sort.ASCENDING)
                        .findAll();
                int size = sourceMessages.size();
                if (startMessage != null) {
                    // The loop stops at index 1, so a start message at index 0 is never matched
                    // and size stays at the full list length.
                    for (int i = sourceMessages.size() - 1; i > 0; --i) {
                        IMMessage message = sourceMessages.get(i);
                        if (message.getLocalId() == startMessage.getMsgLocalId()) {
                            size = i;
                            break;
                        }
                    }
                }
                int startPostion = 0;
                for (int i = 0; i < sourceMessages.size(); ++i) {
                    IMMessage message = sourceMessages.get(i);
                    if (endMessage != null && message.getLocalId() == endMessage.getMsgLocalId()) {
                        startPostion = i;
                        break;
                    }
                }

                // subList requires startPostion <= size, so startMessage must not sort before
                // endMessage. For example, with rows A(end), B, C, D(start), E, the result is A,
                // B, C.
                List<IMMessage> messages = sourceMessages.subList(startPostion, size);
                long startTime = endMessage != null ? endMessage.getCreateTime() : 0l;
                // This count has no isDelete filter, so soft-deleted older rows still make
                // reachedEnd false.
                List<IMMessage> allPreVisibleMessage = realm.where(IMMessage.class)
                        .equalTo("convId", convId)
                        .lessThan("createTime", startTime)
                        .sort("createTime", Sort.ASCENDING).findAll();
                int preVisibleCount = allPreVisibleMessage.size();
                boolean reachedEnd = startPostion == 0 && preVisibleCount == 0;

                listener.onComplete(DPMessage.getDPMessageList(messages, currentUid), reachedEnd);
            }
        });

        realm.close();
    }

    /**
     * Finds the newest non-deleted message in dpMessage's conversation, by taking the last row of
     * an ascending createTime sort. It returns null when the conversation is empty or there is no
     * uid. The DPMessage is built before the Realm is closed.
     */
    public DPMessage getLastMessage(DPMessage dpMessage) {
        String currentUid = getUid();
        if (TextUtils.isEmpty(currentUid)) {
            return null;
        }

        String convId = Conversation.generateId(currentUid, dpMessage);
        Realm realm = openDb();
        RealmResults<IMMessage> result = realm.where(IMMessage.class).equalTo("convId", convId).sort("createTime", Sort.ASCENDING).equalTo("isDelete", 0).findAll();
        DPMessage latestDPMessage = null;
        if (result.size() > 0) {
            IMMessage message = result.last();
            latestDPMessage = new DPMessage(message, this.currentUid());
        }
        realm.close();

        return latestDPMessage;
    }

    /**
     * Same as getLastMessage, but keyed by convId directly, without a uid check, and soft-deleted
     * rows can be returned.
     */
    public DPMessage getLatestMessage(String convId) {
        Realm realm = openDb();
        RealmResults<IMMessage> result = realm.where(IMMessage.class).equalTo("convId", convId).sort("createTime", Sort.ASCENDING).findAll();
        DPMessage latestDPMessage = null;
        if (result.size() > 0) {
            IMMessage message = result.last();
            latestDPMessage = new DPMessage(message, this.currentUid());
        }
        realm.close();

        return latestDPMessage;
    }

    public DPMessage getMessageByServerId(String serverId) {
        String currentUid = getUid();
        if (TextUtils.isEmpty(currentUid)) {
            return null;
        }

        Realm realm = openDb();

        // Only messages from other users match. Long.valueOf throws NumberFormatException if the
        // uid is not numeric. A server id is matched across all conversations, and the first hit
        // wins.
        IMMessage imMessage = realm.where(IMMessage.class).equalTo("serverId", serverId).notEqualTo("fromUid", Long.valueOf(currentUid)).findFirst();
        DPMessage result = null;
        if (imMessage != null) {
            result = new DPMessage(imMessage, this.currentUid());
        }
        realm.close();
        return result;
    }

    /**
     * The callback fires from the async transaction, off the calling thread, with the first row
     * for serverId in any conversation, or null.
     */
    public void getMessageAsync(final String serverId, final MessageCallback callback) {
        String currentUid = getUid();
        if (TextUtils.isEmpty(currentUid)) {
            callback.onResult(null);
            return;
        }
        Realm realm = openDb();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                IMMessage message = realm.where(IMMessage.class).equalTo("serverId", serverId).findFirst();
                if (message != null) {
                    DPMessage result = new DPMessage(message, uidForDelete(ChatMessageStore.this));
                    callback.onResult(result);
                } else {
                    callback.onResult(null);
                }
            }
        });
        realm.close();
    }

    /**
     * contentMap must carry msg_type and msg_content; if either is missing, or no row has
     * serverId, nothing changes.
     */
    public void updateMessageContent(final String serverId, final HashMap contentMap) {
        String currentUid = getUid();
        if (TextUtils.isEmpty(currentUid)) {
            return;
        }
        Realm realm = openDb();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                IMMessage message = realm.where(IMMessage.class).equalTo("serverId", serverId).findFirst();
                if (message != null) {
                    Object msgType = contentMap.get("msg_type");
                    Object msgContent = contentMap.get("msg_content");
                    if (msgType == null || msgContent == null) {
                        return;
                    }
                    // The content is parsed from the map and serialised again with JsonUtils, so
                    // the stored JSON and type come from the parsed MessageContent. The
                    // conversation's latest-message fields are then refreshed from the rebuilt
                    // DPMessage.
                    MessageContent messageContent = MessageContent.fromJsonString(msgType.toString(), msgContent.toString());
                    message.setMessageType(messageContent.getType());
                    message.setContent(JsonUtils.getInstance().toJson(messageContent));
                    DPMessage dpMessage = new DPMessage(message, currentUid);
                    ConversationDbManager.forUser(currentUid).updateLatestMessage(realm, dpMessage);
                }
            }
        });
        realm.close();
    }

    /**
     * Sets status 1 on the first row with serverId. It also sets messageServerStatus 1 on that
     * row's conversation, whose convId is re-derived from a DPMessage built from the row.
     */
    public void updateMessageStatus(final String serverId) {
        Realm realm = openDb();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                IMMessage message = realm.where(IMMessage.class).equalTo("serverId", serverId).findFirst();
                if (message != null) {
                    message.setStatus(1);
                    DPMessage dpMessage = new DPMessage(message, uidForQuery(ChatMessageStore.this));
                    String convId = Conversation.generateId(uidForCallback(ChatMessageStore.this), dpMessage);
                    // 如果此时会话不存在, 怎么处理?
                    Conversation conversation = realm.where(Conversation.class).equalTo("convId", convId).findFirst();
                    if (conversation != null) {
                        conversation.setMessageServerStatus(1);
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Soft delete: the row stays, so later saves with the same server id still find it and leave
     * it deleted, while isDelete = 0 queries skip it.
     */
    public void markDeletedByLocalId(final long localId) {
        Realm realm = openDb();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<IMMessage> query = realm.where(IMMessage.class)
                        .equalTo("localId", localId);
                if (query != null) {
                    IMMessage message = query.findFirst();
                    if (message != null) {
                        message.setIsDelete(1);
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Hard delete of the first row with serverId. Because no row remains, a later save of the same
     * message inserts it again.
     */
    public void deleteByServerId(final String serverId) {
       Realm realm = openDb();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<IMMessage> query = realm.where(IMMessage.class)
                        .equalTo("serverId", serverId);
                if (query != null) {
                    IMMessage message = query.findFirst();
                    if (message != null) {
                        message.deleteFromRealm();
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Flags every message as server history before saving, so none of them update a conversation.
     * This changes the caller's objects.
     */
    public List<DPMessage> saveHistoryMessages(final List<DPMessage> messages) {
        for (DPMessage message : messages) {
            message.setHistoryFormServer(true);
        }
        return saveAndFilterMessages(messages);
    }

    /**
     * Saves a single message. Unlike saveAndFilterMessages, it does not skip command messages or
     * soft-deleted rows. It updates the conversation for any valid-type live message, and returns
     * nothing.
     */
    public void saveMessage(final DPMessage dpMessage) {
        String currentUid = getUid();
        if (TextUtils.isEmpty(currentUid)) {
            ZLog.logE("saveMessage","haven't got current uid yet");
            return;
        }
        Realm realm = openDb();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                boolean exists = false;
                if (dpMessage.getId() != null) {
                    String convId = Conversation.generateId(currentUid, dpMessage);
                    String convServerId = IMMessage.generateConvServerId(convId, dpMessage.getId());
                    IMMessage message = realm.where(IMMessage.class).equalTo("convServerId", convServerId).findFirst();
                    exists = message != null;
                    if (exists) {
                        dpMessage.setMsgLocalId(message.getLocalId());
                    }
                } else if (dpMessage.getMsgLocalId() > 0) {
                    IMMessage message = realm.where(IMMessage.class).equalTo("localId", dpMessage.getMsgLocalId()).findFirst();
                    exists = message != null;
                }

                if (!exists) {
                    if (dpMessage.getMsgLocalId() == 0) {
                        Number number = realm.where(IMMessage.class).max("localId");
                        long nextLocalId = number == null ? 1 : (number.longValue() + 1);
                        dpMessage.setMsgLocalId(nextLocalId);
                    }

                    IMMessage imMessage = new IMMessage(dpMessage, currentUid);
                    realm.insertOrUpdate(imMessage);

                    if (dpMessage.isConvTypeValid() && !dpMessage.isHistoryFormServer()) {
                        ConversationDbManager.forUser(currentUid).updateConversation(realm, dpMessage);
                    }
                }
            }
        });

        realm.close();
    }

}
