/*
 * Reads and writes per-user conversation rows in a Realm database through one shared instance
 * whose uid is set by forUser. Methods read that uid through getUid and stop with an empty result
 * when it is blank, then find rows by a convId built with Conversation.generateId from the uid and
 * either a type and id or a message. Standalone methods open a realm with getRealm, do their work
 * in their own transaction and close it afterwards. updateLatestMessage and applyMessage instead
 * join the caller's transaction and return at once outside one. applyMessage keeps each row's
 * preview, time and unread count in step with messages, and ChatMessageStore removes message rows
 * when conversations are cleared.
 */
package unnamed;

import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.im.db.model.Conversation;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage;
import com.ralrelio.zztcp.ZLog;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ConversationDbManager extends BaseDbManager {

    /**
     * Sets the uid on the one shared instance and returns it, so a later forUser call for another
     * user changes what every already-held reference acts on.
     */
    public static ConversationDbManager forUser(String uid) {
        InstanceHolder.instance.uid = uid;
        return InstanceHolder.instance;
    }

    public void clearUnread(final int type, final String id) {
        final String userId = getUid();
        // A blank uid makes the method a silent no-op; the same guard opens most methods here.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        final String convId = Conversation.generateId(userId, type, id);
        final Realm realm = this.getRealm();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Conversation conversation = realm.where(Conversation.class).equalTo("convId", convId).findFirst();
                // A missing row is ignored. The mention flag is cleared with the count because
                // applyMessage only sets it while it is false.
                if (conversation != null) {
                    conversation.setUnreadCount(0);
                    conversation.setMeMentioned(false);
                }
            }
        });

        // executeTransaction commits before returning, so the close comes after the write.
        realm.close();
    }

    /**
     * Deletes only the conversation row; unlike clearOrDelete, it does not call ChatMessageStore,
     * so the conversation's message rows stay.
     */
    public void removeConversation(final int type, final String id) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        final String convId = Conversation.generateId(userId, type, id);
        final Realm realm = this.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Conversation conversation = realm.where(Conversation.class).equalTo("convId", convId).findFirst();
                if (conversation != null) {
                    conversation.deleteFromRealm();
                }
            }
        });
        realm.close();
    }

    /**
     * delete must be non-null because it is unboxed inside the transaction. Message removal and
     * the row change share one transaction, so if execute throws, the transaction is cancelled and
     * neither is kept.
     */
    public void clearOrDelete(final int type, final String id, final Boolean delete) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        final String convId = Conversation.generateId(userId, type, id);
        final Realm realm = this.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Conversation conversation = realm.where(Conversation.class).equalTo("convId", convId).findFirst();
                if (conversation != null) {
                    // Messages go first, while the row and its convId can still be read.
                    ChatMessageStore.forUid(userId).deleteConversationMessages(realm, conversation.getConvId());
                    if (delete) {
                        conversation.deleteFromRealm();
                    } else {
                        // Clearing keeps the row, its unread count, draft and top status, and
                        // resets only the preview; latest id 0 lets any later message with a
                        // non-negative local id pass applyMessage's id check.
                        conversation.setLatestMessageId(0L);
                        conversation.setLatestMessageContent("");
                        conversation.setLatestMessageType("text");
                    }
                }
            }
        });

        realm.close();
    }

    /**
     * Removes every conversation the uid owns, of any conversationType, together with their
     * messages.
     */
    public void deleteAllForUser() {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        Realm realm = this.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Conversation> result = realm.where(Conversation.class).equalTo("ownerId", userId).findAll();
                // Messages are deleted row by row before deleteAllFromRealm, because once the rows
                // are removed their convIds can no longer be read.
                for (int i = 0; i < result.size(); i++) {
                    Conversation conversation = result.get(i);
                    ChatMessageStore.forUid(userId).deleteConversationMessages(realm, conversation.getConvId());
                }

                result.deleteAllFromRealm();
                ZLog.logE("DBConversation", "user:" + userId + " delete all conversation");
            }
        });
        realm.close();
    }

    /**
     * Parameter order here is (id, type), the reverse of the other methods. Returns null for a
     * blank uid or no row. The row is wrapped before close because managed Realm objects can't be
     * used after their realm closes.
     */
    public DPConversation getConversation(String id, int type) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        final String convId = Conversation.generateId(userId, type, id);
        Realm realm = this.getRealm();
        Conversation result = realm.where(Conversation.class).equalTo("convId", convId).findFirst();
        DPConversation conversation = null;
        if (result != null) {
            conversation = new DPConversation(result);
        }
        realm.close();
        return conversation;
    }

    public List<DPConversation> getConversations() {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return new ArrayList<>();
        }

        Realm realm = this.getRealm();
        // Only types 0 and 1 are listed. Pinned rows come first (topStatus 1 before 0), then the
        // newest lastUpdateTime; for example, an unpinned row updated now lists after a pinned row
        // updated long ago.
        RealmResults<Conversation> result = realm.where(Conversation.class).equalTo("ownerId", userId)
                .beginGroup()
                .equalTo("conversationType", 0)
                .or()
                .equalTo("conversationType", 1)
                .endGroup()
                .sort("topStatus", Sort.DESCENDING, "lastUpdateTime", Sort.DESCENDING)
                .findAll();

        List<DPConversation> results = new ArrayList<>();
        for (Conversation conversation : result) {
            results.add(new DPConversation(conversation));
        }
        realm.close();
        return results;
    }

    /**
     * Runs the same query as getConversations, but inside a write transaction, and passes the list
     * to the listener synchronously before the transaction commits. A blank uid returns without
     * calling the listener.
     */
    public void loadConversations(final ConversationListener listener) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        Realm realm = this.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // With the detail-log preference on, this logs the row count across all users next
                // to this user's listed count.
                boolean enableLogEnumSwitch = PreferenceHelper.readValue("PreferenceOpenDetailLog", Boolean.FALSE).booleanValue();
                if (enableLogEnumSwitch) {
                    long count = realm.where(Conversation.class).count();
                    ZLog.logE("SpecialLog", "current uid :" + userId);
                    ZLog.logE("SpecialLog", "all conversation table count:" + count);
                }
                RealmResults<Conversation> result = realm.where(Conversation.class).equalTo("ownerId", userId)
                        .beginGroup()
                        .equalTo("conversationType", 0)
                        .or()
                        .equalTo("conversationType", 1)
                        .endGroup()
                        .sort("topStatus", Sort.DESCENDING, "lastUpdateTime", Sort.DESCENDING)
                        .findAll();

                List<DPConversation> results = new ArrayList<>();
                for (Conversation conversation : result) {
                    results.add(new DPConversation(conversation));
                }
                if (enableLogEnumSwitch) {
                    ZLog.logE("SpecialLog", "user:" + userId + " conversation table count:" + results.size());
                }
                if (listener != null) {
                    listener.onConversationsChanged(results);
                }
            }
        });

        realm.close();
    }

    /**
     * Returns "" for a blank uid or a missing row; a stored draft is returned as is, and saveDraft
     * allows it to be null.
     */
    public String getDraft(int type, String id) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return "";
        }

        final String convId = Conversation.generateId(userId, type, id);
        Realm realm = this.getRealm();
        Conversation conversation = realm.where(Conversation.class).equalTo("convId", convId).findFirst();
        String result = "";
        if (conversation != null) {
            result = conversation.getDraft();
        }
        realm.close();
        return result;
    }

    public int getUnreadCount() {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }

        Realm realm = this.getRealm();
        // Sums unreadCount over every conversationType the uid owns, unlike the lists, which show
        // only types 0 and 1, so unlisted types still add to the total.
        int result = realm.where(Conversation.class).equalTo("ownerId", userId).findAll().sum("unreadCount").intValue();
        realm.close();
        return result;
    }

    /**
     * Only works inside the caller's transaction. message must carry content. Changes only the
     * preview type and text, not the latest id, time or unread count.
     */
    public void updateLatestMessage(Realm realm, DPMessage message) {
        if (!realm.isInTransaction()) return;
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        String convId = Conversation.generateId(userId, message);
        Conversation conversation = realm.where(Conversation.class).equalTo("convId", convId).findFirst();
        if (conversation != null) {
            conversation.setLatestMessageType(message.getMsgType());
            conversation.setLatestMessageContent(message.getMsgContent().getRawContent());
        }
    }

    /**
     * Wraps deleteConversation in its own transaction; the uid guard is inside deleteConversation.
     */
    public void deleteConversationInTransaction(final int type, final String id) {
        final Realm realm = this.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                deleteConversation(realm, type, id);
            }
        });
        realm.close();
    }

    /**
     * Needs an open transaction on realm for deleteFromRealm. Removes only the conversation row,
     * not its messages.
     */
    public void deleteConversation(Realm realm, int type, String id) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        final String convId = Conversation.generateId(userId, type, id);

        Conversation result = realm.where(Conversation.class).equalTo("convId", convId).findFirst();
        if (result != null) {
            result.deleteFromRealm();
        }
    }

    public void saveDraft(final int type, final String id, final String draft, final long time) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        final String convId = Conversation.generateId(userId, type, id);
        final Realm realm = this.getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Conversation conversation = realm.where(Conversation.class).equalTo("convId", convId)
                        .findFirst();

                if (conversation != null) {
                    // A stored null counts as "", so saving "" over null writes nothing.
                    String currentDraft = conversation.getDraft() == null ? "" : conversation.getDraft();
                    // Only a real change writes the draft and bumps lastUpdateTime to time, which
                    // moves the row up in getConversations order; saving the same draft again
                    // leaves the order alone.
                    if (!currentDraft.equals(draft)) {
                        conversation.setDraft(draft);
                        conversation.setLastUpdateTime(time);
                    }
                }
            }
        });
        realm.close();
    }

    public void setTopStatus(final int type, final String id, final boolean top) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        final String convId = Conversation.generateId(userId, type, id);
        final Realm realm = this.getRealm();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Conversation conversation = realm.where(Conversation.class).equalTo("convId", convId).findFirst();

                if (conversation != null) {
                    // Stored as 1 or 0; the list query sorts on it in descending order, so pinned
                    // rows come first.
                    conversation.setTopStatus(top ? 1 : 0);
                }
            }
        });
        realm.close();
    }


    public void updateConversationAsync(final DPMessage message, final boolean forceUpdate) {
        final Realm realm = this.getRealm();
        // executeTransactionAsync runs the transaction on a background thread and passes its own
        // Realm into execute, so applyMessage sees an open transaction there. The realm opened
        // here only schedules the work and is closed straight away.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                applyMessage(realm, message, forceUpdate);
            }
        });
        realm.close();
    }

    public void updateConversation(Realm realm, final DPMessage message) {
        // Same as applyMessage without forcing; the caller must already hold a transaction on
        // realm.
        applyMessage(realm, message, false);
    }

    // A forced update always takes the message as the latest one and leaves the unread state alone.
    public void applyMessage(Realm realm, DPMessage message, boolean forceUpdate) {
        if (!realm.isInTransaction()) return;
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // Messages that ChatMessageStore marks as hidden discussion notices never touch the
        // conversation row.
        if (ChatMessageStore.shouldHideDiscussionNotify(message)) return;

        String convId = Conversation.generateId(userId, message);
        Conversation conversation = realm.where(Conversation.class).equalTo("convId", convId).findFirst();

        if (conversation != null) {
            // An older message replaces the preview only when forced or recalled. For example,
            // with latest id 10, a normal message with id 8 changes nothing; if that message is
            // recalled, the row takes it as latest with id 8.
            if(forceUpdate  || message.getMsgLocalId() >= conversation.getLatestMessageId() || message.getStatus() == DPMessage.Status.RECALL) {
                conversation.setLastUpdateTime(message.getCreateTime());
                conversation.setLatestMessageId(message.getMsgLocalId());
                conversation.setMessageStatus(message.getSentStatus());
                conversation.setMessageServerStatus(message.getStatus());
                // The text is rawContent unless the message is high illegal, which blanks the text
                // but keeps its type; with no content, both text and type are blank.
                if(message.getMsgContent() != null) {
                    if (message.isHighIllegal()) {
                        conversation.setLatestMessageContent("");
                    } else {
                        conversation.setLatestMessageContent(message.getMsgContent().getRawContent());
                    }
                    conversation.setLatestMessageType(message.getMsgContent().getRawType());
                } else {
                    conversation.setLatestMessageContent("");
                    conversation.setLatestMessageType("");
                }
                conversation.setLastSenderId(String.valueOf(message.getSenderUid()));
                // Unforced unread trace: at count 3, an unread incoming message gives 4 and an
                // unread incoming recall gives 2. A recall at 0 stays 0 because of the floor.
                if (!forceUpdate) {
                    if (!message.isSelfSend() && !message.isRead() ) {
                        int unreadCount = conversation.getUnreadCount();
                        if (message.getStatus() != DPMessage.Status.RECALL) {
                            unreadCount++;
                        } else {
                            unreadCount = Math.max(unreadCount - 1, 0);
                        }
                        conversation.setUnreadCount(unreadCount);
                        // The mention flag only moves from false to true here; once set, it stays
                        // set until clearUnread.
                        if (!conversation.isMeMentioned() && message.getStatus() != DPMessage.Status.RECALL && message.getMsgContent() != null) {
                            conversation.setMeMentioned(message.getMsgContent().isMentionMe());
                        }
                    } else {
                        if (!message.isSelfSend() && !message.isMessageLegal() && message.getMsgContent() instanceof ImageMessage) {
                            conversation.setUnreadCount(Math.max(conversation.getUnreadCount() - 1, 0));
                        }
                    }
                    // Any self-sent or already-read message sets the count to 0, whatever the
                    // branches above did.
                    if (message.isSelfSend() || message.isRead() ) {
                        conversation.setUnreadCount(0);
                    }
                }
            }
        } else {
            // With no row yet, Conversation.obtain builds one from this message; none of the
            // unread logic above is applied to it.
            Conversation newConversation = Conversation.obtain(message, userId);
            realm.insertOrUpdate(newConversation);
        }
    }

    /**
     * The JVM builds instance once, on first use of InstanceHolder, and class initialization is
     * thread-safe; forUser hands out this single object.
     */
    public static class InstanceHolder {
        public static final ConversationDbManager instance = new ConversationDbManager();
    }
}
