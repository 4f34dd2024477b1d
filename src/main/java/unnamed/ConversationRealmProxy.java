/*
 * Maps the Conversation model onto a Realm table through one type that is both a Conversation and
 * a proxy bound to a table row. The static half defines the table's schema, resolves column
 * indices, writes plain objects straight into rows through native table calls, and builds managed
 * copies either by creating a row or by overwriting the row that already holds the same convId.
 * The instance half reads and writes that row through the column indices in columnInfo and the
 * Realm and row held by proxyState. The thread-local BaseRealm.objectContext links the two halves:
 * copyOrUpdate fills it in before constructing a proxy, and initProxy reads it. initProxy must run
 * before any accessor, and setters behave differently until construction is marked finished.
 */
package unnamed;

import io.realm.RealmObject;
import com.ralrelio.xiaodupi.controller.im.db.model.Conversation;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Because the class extends Conversation, an instance can be passed anywhere a Conversation is
 * expected while every field access goes to a table cell instead of a Java field. Static members
 * work only on tables, native pointers and column indices. Instance members dereference columnInfo
 * and proxyState, so they throw NullPointerException until initProxy has filled both in.
 */
public class ConversationRealmProxy extends Conversation implements RealmProxyInterface, ConversationRealmProxyInterface {

    /**
     * Holds the numeric column index of each Conversation field, resolved from the schema of the
     * open file, so that accessors address cells by number instead of by name. initProxy takes its
     * instance from the thread's object context instead of building one for each proxy.
     */
    public static final class ConversationColumnInfo extends ColumnInfoBase {
        /**
         * Only the constructor and copyColumnInfo write these sixteen fields. Every getter, setter
         * and native write in this class reads them, so a wrong index here would silently read or
         * write a different column.
         */
        public long convIdIndex;
        public long conversationTypeIndex;
        public long targetIdIndex;
        public long ownerIdIndex;
        public long unreadCountIndex;
        public long messageStatusIndex;
        public long messageServerStatusIndex;
        public long messageLegalStatusIndex;
        public long latestMessageContentIndex;
        public long latestMessageTypeIndex;
        public long lastUpdateTimeIndex;
        public long latestMessageIdIndex;
        public long draftIndex;
        public long lastSenderIdIndex;
        public long topStatusIndex;
        public long isMeMentionedIndex;

        /**
         * Resolves all sixteen indices once, from the schema passed in, and keeps them in the
         * fields above.
         */
        public ConversationColumnInfo(OsSchemaInfo schemaInfo) {
            // The 16 passed to the base class matches the sixteen addColumnDetails calls below. A
            // new field needs a higher count, a new index field, a call here and a line in
            // copyColumnInfo.
            super(16);
            // The lookup uses the class name "Conversation", which must match the name given to
            // the builder in createSchemaInfo, or no schema info is found for this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Conversation");
            // Each call pairs a Java field name with a column name, the same string in every case
            // here, and returns that column's index in the schema. The field stores that index.
            this.convIdIndex = addColumnDetails("convId", "convId", objectSchemaInfo);
            this.conversationTypeIndex = addColumnDetails("conversationType", "conversationType", objectSchemaInfo);
            this.targetIdIndex = addColumnDetails("targetId", "targetId", objectSchemaInfo);
            this.ownerIdIndex = addColumnDetails("ownerId", "ownerId", objectSchemaInfo);
            this.unreadCountIndex = addColumnDetails("unreadCount", "unreadCount", objectSchemaInfo);
            this.messageStatusIndex = addColumnDetails("messageStatus", "messageStatus", objectSchemaInfo);
            this.messageServerStatusIndex = addColumnDetails("messageServerStatus", "messageServerStatus", objectSchemaInfo);
            this.messageLegalStatusIndex = addColumnDetails("messageLegalStatus", "messageLegalStatus", objectSchemaInfo);
            this.latestMessageContentIndex = addColumnDetails("latestMessageContent", "latestMessageContent", objectSchemaInfo);
            this.latestMessageTypeIndex = addColumnDetails("latestMessageType", "latestMessageType", objectSchemaInfo);
            this.lastUpdateTimeIndex = addColumnDetails("lastUpdateTime", "lastUpdateTime", objectSchemaInfo);
            this.latestMessageIdIndex = addColumnDetails("latestMessageId", "latestMessageId", objectSchemaInfo);
            this.draftIndex = addColumnDetails("draft", "draft", objectSchemaInfo);
            this.lastSenderIdIndex = addColumnDetails("lastSenderId", "lastSenderId", objectSchemaInfo);
            this.topStatusIndex = addColumnDetails("topStatus", "topStatus", objectSchemaInfo);
            this.isMeMentionedIndex = addColumnDetails("isMeMentioned", "isMeMentioned", objectSchemaInfo);
        }

        /**
         * Overwrites every index in the destination with the matching index from the source, so a
         * destination that is already referenced elsewhere picks up the new indices without being
         * replaced. Both arguments must really be ConversationColumnInfo, or the casts throw
         * ClassCastException.
         */
        @Override
        public final void copyColumnInfo(ColumnInfoBase rawSrc, ColumnInfoBase rawDst) {
            ConversationColumnInfo src = (ConversationColumnInfo) rawSrc;
            ConversationColumnInfo dst = (ConversationColumnInfo) rawDst;
            // The sixteen assignments mirror the sixteen index fields. A field left out here would
            // keep its old index in the destination while the others moved.
            dst.convIdIndex = src.convIdIndex;
            dst.conversationTypeIndex = src.conversationTypeIndex;
            dst.targetIdIndex = src.targetIdIndex;
            dst.ownerIdIndex = src.ownerIdIndex;
            dst.unreadCountIndex = src.unreadCountIndex;
            dst.messageStatusIndex = src.messageStatusIndex;
            dst.messageServerStatusIndex = src.messageServerStatusIndex;
            dst.messageLegalStatusIndex = src.messageLegalStatusIndex;
            dst.latestMessageContentIndex = src.latestMessageContentIndex;
            dst.latestMessageTypeIndex = src.latestMessageTypeIndex;
            dst.lastUpdateTimeIndex = src.lastUpdateTimeIndex;
            dst.latestMessageIdIndex = src.latestMessageIdIndex;
            dst.draftIndex = src.draftIndex;
            dst.lastSenderIdIndex = src.lastSenderIdIndex;
            dst.topStatusIndex = src.topStatusIndex;
            dst.isMeMentionedIndex = src.isMeMentionedIndex;
        }
    }

    /**
     * Built once, when the class is initialized, and returned unchanged by getSchemaInfo, so every
     * caller sees the same description object.
     */
    public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    /**
     * initProxy sets this from the thread's object context. It is null before that, and every
     * getter and setter dereferences it.
     */
    public ConversationColumnInfo columnInfo;
    /**
     * Links this instance to its Realm and row and tracks whether construction is still in
     * progress. initProxy creates it, and once it is non-null, later initProxy calls return
     * without doing anything.
     */
    public ProxyState<Conversation> proxyState;

    public ConversationRealmProxy() {
        // Marking construction finished moves every setter from the under-construction branch,
        // which writes through the table or drops the value, to the live branch, which checks the
        // Realm and writes the row. This body dereferences proxyState, so proxyState has to be set
        // before this line runs.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a new set of indices built from the given schema on every call; it never reuses the
     * shared instance.
     */
    public static ConversationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConversationColumnInfo(schemaInfo);
    }

    /**
     * Describes the Conversation table: its class name, sixteen persisted properties with their
     * storage types and flags, and no computed properties.
     */
    public static OsObjectSchemaInfo createSchemaInfo() {
        // The 16 and 0 are the capacities for persisted and computed properties. They must stay in
        // step with the addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Conversation", 16, 0);
        // The three booleans are primary key, indexed and required, in that order. convId is
        // therefore a nullable string primary key, and since keys are unique, at most one row can
        // hold a null convId.
        builder.addPersistedProperty("convId", RealmFieldType.STRING, true, true, false);
        // Every integer and boolean column is required, matching Java primitives that can never be
        // null. Every string column except convId is neither indexed nor required, so it accepts
        // null.
        builder.addPersistedProperty("conversationType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("targetId", RealmFieldType.STRING, false, false, false);
        // ownerId is the only non-key column that is indexed. That speeds lookups by owner, but
        // every write to this column also has to update the index.
        builder.addPersistedProperty("ownerId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("unreadCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("messageStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("messageServerStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("messageLegalStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("latestMessageContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("latestMessageType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastUpdateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("latestMessageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("draft", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastSenderId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("topStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isMeMentioned", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Writes a standalone Conversation straight into the table through native calls, without
     * creating a proxy, and returns its row index. An object already managed by this same file
     * just returns its existing row index and nothing is written. A key that already exists makes
     * the call throw, so this path only ever creates rows.
     */
    public static long insert(Realm realm, Conversation object, Map<RealmModel, Long> cache) {
        // Comparing file paths is what decides "same file". A managed object from a different file
        // does not return here; it is written like a plain object.
        if (object instanceof RealmProxyInterface && ((RealmProxyInterface) object).getProxyState().getRealm$realm() != null && ((RealmProxyInterface) object).getProxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmProxyInterface) object).getProxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Conversation.class);
        long tableNativePtr = table.getNativePtr();
        ConversationColumnInfo columnInfo = (ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class);
        long primaryKeyColumnIndex = columnInfo.convIdIndex;
        String realmGet$convId = object.realmGet$convId();
        // A null key is searched with nativeFindFirstNull and any other key with
        // nativeFindFirstString. Both return -1 when no row holds the key.
        long rowIndex = realmGet$convId == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, realmGet$convId);
        // For example, inserting convId "a" into a table that already has a row with "a" finds
        // that row, takes the else branch and throws before any field is written. An unused key
        // gets a new row instead.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmGet$convId);
        } else {
            Table.throwDuplicatePrimaryKeyException(realmGet$convId);
        }
        // The row index goes into the cache before the fields are written, so the caller's map
        // already links this object to its row once the method returns.
        cache.put(object, rowIndex);
        // Primitive columns are always written. The trailing false marks each write as an ordinary
        // value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.conversationTypeIndex, rowIndex, object.realmGet$conversationType(), false);
        String realmGet$targetId = object.realmGet$targetId();
        // A null string is skipped instead of written, because the row was created just above and
        // skipping it leaves the column in its newly created state.
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
        }
        String realmGet$ownerId = object.realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, object.realmGet$unreadCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.messageStatusIndex, rowIndex, object.realmGet$messageStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.messageServerStatusIndex, rowIndex, object.realmGet$messageServerStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.messageLegalStatusIndex, rowIndex, object.realmGet$messageLegalStatus(), false);
        String realmGet$latestMessageContent = object.realmGet$latestMessageContent();
        if (realmGet$latestMessageContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestMessageContentIndex, rowIndex, realmGet$latestMessageContent, false);
        }
        String realmGet$latestMessageType = object.realmGet$latestMessageType();
        if (realmGet$latestMessageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestMessageTypeIndex, rowIndex, realmGet$latestMessageType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, object.realmGet$lastUpdateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.latestMessageIdIndex, rowIndex, object.realmGet$latestMessageId(), false);
        String realmGet$draft = object.realmGet$draft();
        if (realmGet$draft != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIndex, rowIndex, realmGet$draft, false);
        }
        String realmGet$lastSenderId = object.realmGet$lastSenderId();
        if (realmGet$lastSenderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSenderIdIndex, rowIndex, realmGet$lastSenderId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.topStatusIndex, rowIndex, object.realmGet$topStatus(), false);
        // This is the last column. By this point every field has either been written or, for a
        // null string, left in the new row's initial state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMeMentionedIndex, rowIndex, object.realmGet$isMeMentioned(), false);
        return rowIndex;
    }

    /**
     * Works like insert, except that a row with the same key is reused and overwritten instead of
     * rejected. Calling it twice with the same key therefore leaves one row holding the latest
     * values.
     */
    public static long insertOrUpdate(Realm realm, Conversation object, Map<RealmModel, Long> cache) {
        // The same early return as in insert: an object already managed by this file comes back
        // with its own row index, and nothing is written.
        if (object instanceof RealmProxyInterface && ((RealmProxyInterface) object).getProxyState().getRealm$realm() != null && ((RealmProxyInterface) object).getProxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmProxyInterface) object).getProxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Conversation.class);
        long tableNativePtr = table.getNativePtr();
        ConversationColumnInfo columnInfo = (ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class);
        long primaryKeyColumnIndex = columnInfo.convIdIndex;
        String realmGet$convId = object.realmGet$convId();
        long rowIndex = realmGet$convId == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, realmGet$convId);
        // Only a missing key creates a row. A row that is found is kept and overwritten below,
        // which is what makes this an upsert.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmGet$convId);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.conversationTypeIndex, rowIndex, object.realmGet$conversationType(), false);
        String realmGet$targetId = object.realmGet$targetId();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetIdIndex, rowIndex, false);
        }
        String realmGet$ownerId = object.realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, object.realmGet$unreadCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.messageStatusIndex, rowIndex, object.realmGet$messageStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.messageServerStatusIndex, rowIndex, object.realmGet$messageServerStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.messageLegalStatusIndex, rowIndex, object.realmGet$messageLegalStatus(), false);
        String realmGet$latestMessageContent = object.realmGet$latestMessageContent();
        if (realmGet$latestMessageContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestMessageContentIndex, rowIndex, realmGet$latestMessageContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latestMessageContentIndex, rowIndex, false);
        }
        String realmGet$latestMessageType = object.realmGet$latestMessageType();
        if (realmGet$latestMessageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latestMessageTypeIndex, rowIndex, realmGet$latestMessageType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latestMessageTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, object.realmGet$lastUpdateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.latestMessageIdIndex, rowIndex, object.realmGet$latestMessageId(), false);
        String realmGet$draft = object.realmGet$draft();
        if (realmGet$draft != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftIndex, rowIndex, realmGet$draft, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.draftIndex, rowIndex, false);
        }
        String realmGet$lastSenderId = object.realmGet$lastSenderId();
        if (realmGet$lastSenderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSenderIdIndex, rowIndex, realmGet$lastSenderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSenderIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.topStatusIndex, rowIndex, object.realmGet$topStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMeMentionedIndex, rowIndex, object.realmGet$isMeMentioned(), false);
        return rowIndex;
    }

    /**
     * Writes every Conversation from the iterator, using one table pointer and one column info for
     * the whole batch. Objects already in the cache are skipped, so an object that appears twice
     * is written once. As in insertOrUpdate, a row with an existing key is reused and overwritten
     * rather than rejected, and null strings are written explicitly.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objectList, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Conversation.class);
        long tableNativePtr = table.getNativePtr();
        ConversationColumnInfo columnInfo = (ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class);
        long primaryKeyColumnIndex = columnInfo.convIdIndex;
        // Declared outside the loop and reassigned on each pass. The cast throws
        // ClassCastException if the iterator yields a different model type.
        Conversation object = null;
        while (objectList.hasNext()) {
            object = (Conversation) objectList.next();
            // For example, the list [x, y, x] writes x and y and skips the second x, because x is
            // already in the cache after its first write.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object from this same file is not copied. Its own row index is cached, so
            // later lookups of that object resolve to the row it already has.
            if (object instanceof RealmProxyInterface && ((RealmProxyInterface) object).getProxyState().getRealm$realm() != null && ((RealmProxyInterface) object).getProxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmProxyInterface) object).getProxyState().getRow$realm().getIndex());
                continue;
            }
            // The key is read through the interface cast, unlike insert, which calls the getter on
            // Conversation directly.
            String realmGet$convId = ((ConversationRealmProxyInterface) object).realmGet$convId();
            long rowIndex = realmGet$convId == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, realmGet$convId);
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmGet$convId);
            }
            // Cached before the fields are written, in the same order as in insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.conversationTypeIndex, rowIndex, ((ConversationRealmProxyInterface) object).realmGet$conversationType(), false);
            String realmGet$targetId = ((ConversationRealmProxyInterface) object).realmGet$targetId();
            if (realmGet$targetId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetIdIndex, rowIndex, false);
            }
            String realmGet$ownerId = ((ConversationRealmProxyInterface) object).realmGet$ownerId();
            if (realmGet$ownerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((ConversationRealmProxyInterface) object).realmGet$unreadCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.messageStatusIndex, rowIndex, ((ConversationRealmProxyInterface) object).realmGet$messageStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.messageServerStatusIndex, rowIndex, ((ConversationRealmProxyInterface) object).realmGet$messageServerStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.messageLegalStatusIndex, rowIndex, ((ConversationRealmProxyInterface) object).realmGet$messageLegalStatus(), false);
            String realmGet$latestMessageContent = ((ConversationRealmProxyInterface) object).realmGet$latestMessageContent();
            if (realmGet$latestMessageContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latestMessageContentIndex, rowIndex, realmGet$latestMessageContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latestMessageContentIndex, rowIndex, false);
            }
            String realmGet$latestMessageType = ((ConversationRealmProxyInterface) object).realmGet$latestMessageType();
            if (realmGet$latestMessageType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latestMessageTypeIndex, rowIndex, realmGet$latestMessageType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latestMessageTypeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, ((ConversationRealmProxyInterface) object).realmGet$lastUpdateTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.latestMessageIdIndex, rowIndex, ((ConversationRealmProxyInterface) object).realmGet$latestMessageId(), false);
            String realmGet$draft = ((ConversationRealmProxyInterface) object).realmGet$draft();
            if (realmGet$draft != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.draftIndex, rowIndex, realmGet$draft, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.draftIndex, rowIndex, false);
            }
            String realmGet$lastSenderId = ((ConversationRealmProxyInterface) object).realmGet$lastSenderId();
            if (realmGet$lastSenderId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastSenderIdIndex, rowIndex, realmGet$lastSenderId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastSenderIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.topStatusIndex, rowIndex, ((ConversationRealmProxyInterface) object).realmGet$topStatus(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMeMentionedIndex, rowIndex, ((ConversationRealmProxyInterface) object).realmGet$isMeMentioned(), false);
        }
    }

    /**
     * Returns a managed Conversation for the given object. It returns the object itself if this
     * file already manages it, or the cached result if one was made earlier in this call graph.
     * When update is true and the key exists, it overwrites that existing row. Otherwise it
     * creates a new row through copy.
     */
    public static Conversation copyOrUpdate(Realm realm, Conversation object, boolean update, Map<RealmModel, RealmProxyInterface> cache) {
        if (object instanceof RealmProxyInterface && ((RealmProxyInterface) object).getProxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmProxyInterface) object).getProxyState().getRealm$realm();
            // The thread check runs first, so a managed object from another thread is rejected
            // even when it belongs to this same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The object is already managed by this exact file, so it is returned unchanged and
            // nothing is written.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The thread-local context is fetched before the cache check, but only the update branch
        // below uses it.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced for them. This keeps one
        // source object from turning into two managed objects when it is referenced twice.
        RealmProxyInterface cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Conversation) cachedRealmObject;
        }

        Conversation realmObject = null;
        // canUpdate starts as the caller's flag and is switched off when the key is not found. So
        // update=true with a new key falls through to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Conversation.class);
            long pkColumnIndex = ((ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class)).convIdIndex;
            String value = ((ConversationRealmProxyInterface) object).realmGet$convId();
            long rowIndex;
            // The same split between null and non-null keys as in insert, but through Table's
            // instance methods instead of its native statics.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context must hold this row and its column info before the proxy is
                    // constructed, because initProxy reads both from the thread-local.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Conversation.class), false, Collections.<String>emptyList());
                    realmObject = new ConversationRealmProxy();
                    // Cached at once, so any later reference to the same source object in this
                    // call graph resolves to this proxy.
                    cache.put(object, (RealmProxyInterface) realmObject);
                } finally {
                    // Clearing the context in finally keeps this row from carrying over into the
                    // next object built on this thread, even when construction throws.
                    objectContext.clear();
                }
            }
        }

        // For example, update=true with convId "a" present goes to update on row "a". update=true
        // with "b" absent, or update=false, goes to copy, which creates a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by the source's convId, then copies the other fifteen fields
     * one at a time through the proxy setters. A source object already in the cache returns the
     * earlier result and no second row is created.
     */
    public static Conversation copy(Realm realm, Conversation newObject, boolean update, Map<RealmModel, RealmProxyInterface> cache) {
        RealmProxyInterface cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Conversation) cachedRealmObject;
        }

        // The key is passed at creation time because realmSet$convId throws once construction is
        // finished. Every other field is set afterwards.
        Conversation realmObject = realm.createObjectInternal(Conversation.class, ((ConversationRealmProxyInterface) newObject).realmGet$convId(), false, Collections.<String>emptyList());
        // Cached before the field copies, so the mapping already exists while the fields are being
        // written.
        cache.put(newObject, (RealmProxyInterface) realmObject);
        ((ConversationRealmProxyInterface) realmObject).realmSet$conversationType(((ConversationRealmProxyInterface) newObject).realmGet$conversationType());
        ((ConversationRealmProxyInterface) realmObject).realmSet$targetId(((ConversationRealmProxyInterface) newObject).realmGet$targetId());
        ((ConversationRealmProxyInterface) realmObject).realmSet$ownerId(((ConversationRealmProxyInterface) newObject).realmGet$ownerId());
        ((ConversationRealmProxyInterface) realmObject).realmSet$unreadCount(((ConversationRealmProxyInterface) newObject).realmGet$unreadCount());
        ((ConversationRealmProxyInterface) realmObject).realmSet$messageStatus(((ConversationRealmProxyInterface) newObject).realmGet$messageStatus());
        ((ConversationRealmProxyInterface) realmObject).realmSet$messageServerStatus(((ConversationRealmProxyInterface) newObject).realmGet$messageServerStatus());
        ((ConversationRealmProxyInterface) realmObject).realmSet$messageLegalStatus(((ConversationRealmProxyInterface) newObject).realmGet$messageLegalStatus());
        ((ConversationRealmProxyInterface) realmObject).realmSet$latestMessageContent(((ConversationRealmProxyInterface) newObject).realmGet$latestMessageContent());
        ((ConversationRealmProxyInterface) realmObject).realmSet$latestMessageType(((ConversationRealmProxyInterface) newObject).realmGet$latestMessageType());
        ((ConversationRealmProxyInterface) realmObject).realmSet$lastUpdateTime(((ConversationRealmProxyInterface) newObject).realmGet$lastUpdateTime());
        ((ConversationRealmProxyInterface) realmObject).realmSet$latestMessageId(((ConversationRealmProxyInterface) newObject).realmGet$latestMessageId());
        ((ConversationRealmProxyInterface) realmObject).realmSet$draft(((ConversationRealmProxyInterface) newObject).realmGet$draft());
        ((ConversationRealmProxyInterface) realmObject).realmSet$lastSenderId(((ConversationRealmProxyInterface) newObject).realmGet$lastSenderId());
        ((ConversationRealmProxyInterface) realmObject).realmSet$topStatus(((ConversationRealmProxyInterface) newObject).realmGet$topStatus());
        ((ConversationRealmProxyInterface) realmObject).realmSet$isMeMentioned(((ConversationRealmProxyInterface) newObject).realmGet$isMeMentioned());
        // Returns the managed proxy, not newObject.
        return realmObject;
    }

    /**
     * Overwrites every non-key field of the managed object with the source's values. convId is
     * never written, because realmSet$convId on a finished object throws. Null strings in the
     * source become null cells, because the setters send null to setNull.
     */
    public static Conversation update(Realm realm, Conversation realmObject, Conversation newObject, Map<RealmModel, RealmProxyInterface> cache) {
        ((ConversationRealmProxyInterface) realmObject).realmSet$conversationType(((ConversationRealmProxyInterface) newObject).realmGet$conversationType());
        ((ConversationRealmProxyInterface) realmObject).realmSet$targetId(((ConversationRealmProxyInterface) newObject).realmGet$targetId());
        ((ConversationRealmProxyInterface) realmObject).realmSet$ownerId(((ConversationRealmProxyInterface) newObject).realmGet$ownerId());
        ((ConversationRealmProxyInterface) realmObject).realmSet$unreadCount(((ConversationRealmProxyInterface) newObject).realmGet$unreadCount());
        ((ConversationRealmProxyInterface) realmObject).realmSet$messageStatus(((ConversationRealmProxyInterface) newObject).realmGet$messageStatus());
        ((ConversationRealmProxyInterface) realmObject).realmSet$messageServerStatus(((ConversationRealmProxyInterface) newObject).realmGet$messageServerStatus());
        ((ConversationRealmProxyInterface) realmObject).realmSet$messageLegalStatus(((ConversationRealmProxyInterface) newObject).realmGet$messageLegalStatus());
        ((ConversationRealmProxyInterface) realmObject).realmSet$latestMessageContent(((ConversationRealmProxyInterface) newObject).realmGet$latestMessageContent());
        ((ConversationRealmProxyInterface) realmObject).realmSet$latestMessageType(((ConversationRealmProxyInterface) newObject).realmGet$latestMessageType());
        ((ConversationRealmProxyInterface) realmObject).realmSet$lastUpdateTime(((ConversationRealmProxyInterface) newObject).realmGet$lastUpdateTime());
        ((ConversationRealmProxyInterface) realmObject).realmSet$latestMessageId(((ConversationRealmProxyInterface) newObject).realmGet$latestMessageId());
        ((ConversationRealmProxyInterface) realmObject).realmSet$draft(((ConversationRealmProxyInterface) newObject).realmGet$draft());
        ((ConversationRealmProxyInterface) realmObject).realmSet$lastSenderId(((ConversationRealmProxyInterface) newObject).realmGet$lastSenderId());
        ((ConversationRealmProxyInterface) realmObject).realmSet$topStatus(((ConversationRealmProxyInterface) newObject).realmGet$topStatus());
        ((ConversationRealmProxyInterface) realmObject).realmSet$isMeMentioned(((ConversationRealmProxyInterface) newObject).realmGet$isMeMentioned());
        // Returns the same managed object it was given, now holding the source's values.
        return realmObject;
    }

    /**
     * Binds this instance to the row and column indices that the thread's object context currently
     * holds. A non-null proxyState means binding has already happened, so repeated calls keep the
     * first binding.
     */
    @Override
    public void initProxy() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for the Conversation table. A context holding
        // another ColumnInfo type makes it throw ClassCastException.
        columnInfo = (ConversationColumnInfo) context.getColumnInfo();
        // The new state is tied to this instance. The four calls that follow act on this new
        // object, so they must come after this line.
        proxyState = new ProxyState<>(this);
        // copy the thread's object context into the proxy state
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Returns null if initProxy has not run yet.
     */
    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Reads the primary key from the bound row. A null key comes back as null.
     */
    @Override
    public String realmGet$convId() {
        // checkIfValid runs before the read and throws if the Realm has been closed or is accessed
        // from another thread. Every accessor below starts with the same check.
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.convIdIndex);
    }

    /**
     * While the object is under construction this call does nothing, so the key comes only from
     * row creation. Once construction is finished it always throws, after first checking the
     * Realm, so a closed Realm reports that problem instead.
     */
    @Override
    public void realmSet$convId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'convId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the conversation type from a cell that is stored as a 64-bit integer.
     */
    @Override
    public int realmGet$conversationType() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowing to int keeps only the low 32 bits, so a stored 4294967297 reads back as 1.
        // Writes go through an int, so values written by this class round-trip exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.conversationTypeIndex);
    }

    /**
     * During construction, the write is dropped unless the state accepts default values. If it
     * does, the value goes through the table, with the trailing true marking it as a default.
     * After construction, the setter checks the Realm and writes the row directly.
     */
    @Override
    public void realmSet$conversationType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction, the write goes through the row's table using the row index
            // instead of through the row object itself.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.conversationTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.conversationTypeIndex, value);
        }
    }

    /**
     * Reads targetId, which is nullable, so the result may be null.
     */
    @Override
    public String realmGet$targetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.targetIdIndex);
    }

    /**
     * In both branches, null goes to setNull and any other value goes to setString, so passing
     * null clears a stored id.
     */
    @Override
    public void realmSet$targetId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The same null split applies during construction, and the write carries the default
            // flag.
            if (value == null) {
                row.getTable().setNull(columnInfo.targetIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.targetIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.targetIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.targetIdIndex, value);
            }
        }
    }

    /**
     * Reads ownerId, the indexed string column. The result may be null.
     */
    @Override
    public String realmGet$ownerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.ownerIdIndex);
    }

    /**
     * Each write also updates the index on ownerId, since that column is indexed. Null clears the
     * cell.
     */
    @Override
    public void realmSet$ownerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ownerIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ownerIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ownerIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ownerIdIndex, value);
            }
        }
    }

    /**
     * Reads unreadCount with the same int narrowing as the other integer columns. Nothing here
     * checks the range, so a negative value comes back as it was stored.
     */
    @Override
    public int realmGet$unreadCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unreadCountIndex);
    }

    /**
     * The int widens to a long cell without loss. Under construction the write is dropped unless
     * default values are accepted.
     */
    @Override
    public void realmSet$unreadCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unreadCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.unreadCountIndex, value);
        }
    }

    /**
     * Reads messageStatus as an int narrowed from the stored long.
     */
    @Override
    public int realmGet$messageStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.messageStatusIndex);
    }

    /**
     * Follows the same two branches as the other integer setters: a table write flagged as default
     * while under construction, or a checked row write afterwards.
     */
    @Override
    public void realmSet$messageStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.messageStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.messageStatusIndex, value);
        }
    }

    /**
     * Reads messageServerStatus, narrowed to int like the other status columns.
     */
    @Override
    public int realmGet$messageServerStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.messageServerStatusIndex);
    }

    /**
     * Writes messageServerStatus. Nothing checks which values are allowed; any int is stored.
     */
    @Override
    public void realmSet$messageServerStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.messageServerStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.messageServerStatusIndex, value);
        }
    }

    /**
     * Reads messageLegalStatus, narrowed from long to int.
     */
    @Override
    public int realmGet$messageLegalStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.messageLegalStatusIndex);
    }

    /**
     * Writes messageLegalStatus. Under construction the write is skipped entirely unless default
     * values are accepted.
     */
    @Override
    public void realmSet$messageLegalStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.messageLegalStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.messageLegalStatusIndex, value);
        }
    }

    /**
     * Reads latestMessageContent. A null cell returns null.
     */
    @Override
    public String realmGet$latestMessageContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.latestMessageContentIndex);
    }

    /**
     * Null clears the cell and any other string replaces it, in both the construction and live
     * branches.
     */
    @Override
    public void realmSet$latestMessageContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latestMessageContentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.latestMessageContentIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.latestMessageContentIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.latestMessageContentIndex, value);
            }
        }
    }

    /**
     * Reads latestMessageType, stored as a nullable string.
     */
    @Override
    public String realmGet$latestMessageType() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.latestMessageTypeIndex);
    }

    /**
     * Writes latestMessageType, sending null through setNull and other values through setString.
     */
    @Override
    public void realmSet$latestMessageType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latestMessageTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.latestMessageTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.latestMessageTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.latestMessageTypeIndex, value);
            }
        }
    }

    /**
     * Reads lastUpdateTime from a long column.
     */
    @Override
    public long realmGet$lastUpdateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Here the cast to long changes nothing, so all 64 bits come back. Unlike the int columns,
        // a value such as 4294967297 is returned whole.
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastUpdateTimeIndex);
    }

    /**
     * Stores the full 64-bit value. Under construction the write goes through the table with the
     * default flag, or is dropped.
     */
    @Override
    public void realmSet$lastUpdateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastUpdateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.lastUpdateTimeIndex, value);
        }
    }

    /**
     * Reads latestMessageId as a full 64-bit long, with no narrowing.
     */
    @Override
    public long realmGet$latestMessageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.latestMessageIdIndex);
    }

    /**
     * Writes latestMessageId without any range conversion.
     */
    @Override
    public void realmSet$latestMessageId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.latestMessageIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.latestMessageIdIndex, value);
        }
    }

    /**
     * Reads draft. A null cell returns null.
     */
    @Override
    public String realmGet$draft() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.draftIndex);
    }

    /**
     * Null clears a stored draft; any other string replaces it.
     */
    @Override
    public void realmSet$draft(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.draftIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.draftIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.draftIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.draftIndex, value);
            }
        }
    }

    /**
     * Reads lastSenderId, which is nullable.
     */
    @Override
    public String realmGet$lastSenderId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.lastSenderIdIndex);
    }

    /**
     * Writes lastSenderId, sending null through setNull and other values through setString.
     */
    @Override
    public void realmSet$lastSenderId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastSenderIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastSenderIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastSenderIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lastSenderIdIndex, value);
            }
        }
    }

    /**
     * Reads topStatus, narrowed from the stored long to int.
     */
    @Override
    public int realmGet$topStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.topStatusIndex);
    }

    /**
     * Writes topStatus as a long cell. It follows the same construction rules as the other integer
     * setters.
     */
    @Override
    public void realmSet$topStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.topStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.topStatusIndex, value);
        }
    }

    /**
     * Reads isMeMentioned from a required boolean column.
     */
    @Override
    public boolean realmGet$isMeMentioned() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so a valid row always yields true or false.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMeMentionedIndex);
    }

    /**
     * Writes the boolean. During construction the write is dropped unless default values are
     * accepted.
     */
    @Override
    public void realmSet$isMeMentioned(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMeMentionedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isMeMentionedIndex, value);
        }
    }

    /**
     * For an object that is deleted or closed, returns "Invalid object" without touching its
     * cells, since reading them would throw. Otherwise it lists every field in schema order as
     * {name:value} groups inside "Conversation = proxy[...]".
     */
    @Override
    public String toString() {
        // This validity check is what keeps the getters below from running on a row that is no
        // longer usable.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Conversation = proxy[");
        stringBuilder.append("{convId:");
        // Each string getter is called twice, once for the null test and once for the value. A
        // null cell prints the text "null".
        stringBuilder.append(realmGet$convId() != null ? realmGet$convId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conversationType:");
        stringBuilder.append(realmGet$conversationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetId:");
        stringBuilder.append(realmGet$targetId() != null ? realmGet$targetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerId:");
        stringBuilder.append(realmGet$ownerId() != null ? realmGet$ownerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unreadCount:");
        stringBuilder.append(realmGet$unreadCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageStatus:");
        stringBuilder.append(realmGet$messageStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageServerStatus:");
        stringBuilder.append(realmGet$messageServerStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageLegalStatus:");
        stringBuilder.append(realmGet$messageLegalStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestMessageContent:");
        stringBuilder.append(realmGet$latestMessageContent() != null ? realmGet$latestMessageContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestMessageType:");
        stringBuilder.append(realmGet$latestMessageType() != null ? realmGet$latestMessageType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdateTime:");
        stringBuilder.append(realmGet$lastUpdateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestMessageId:");
        stringBuilder.append(realmGet$latestMessageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draft:");
        stringBuilder.append(realmGet$draft() != null ? realmGet$draft() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSenderId:");
        stringBuilder.append(realmGet$lastSenderId() != null ? realmGet$lastSenderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topStatus:");
        stringBuilder.append(realmGet$topStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMeMentioned:");
        stringBuilder.append(realmGet$isMeMentioned());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the file path, the table name and the row index, not any field values. The hash
     * therefore stays the same when fields change, and it agrees with equals, which compares the
     * same three things.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For example, row 5 folds to 5, while row
        // 4294967297 becomes 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same file,
     * even if they are different Java objects. The field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged Conversation is never equal to a proxy.
        if (o == null || ConversationRealmProxy.class != o.getClass()) return false;

        ConversationRealmProxy aConversation = (ConversationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aConversation.proxyState.getRealm$realm().getPath();
        // This comparison handles null: two null paths count as equal, while a null path and a
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aConversation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once the path and table name already agree.
        return proxyState.getRow$realm().getIndex() == aConversation.proxyState.getRow$realm().getIndex();

    }
}
