/*
 * Binds the IMMessage model to rows of a Realm table named "IMMessage" that has 17 persisted
 * columns keyed by the long localId. createSchemaInfo declares the expected columns, and
 * IMMessageColumnInfo resolves each column's index from a live schema. Each proxy instance reads
 * and writes through the row held in proxyState, using the indices in columnInfo; both are filled
 * by initProxy from the thread's object context. The static copyOrUpdate, copy, update, insert and
 * insertOrUpdate helpers move plain IMMessage objects into a Realm by looking up or creating the
 * row whose localId matches. equals and hashCode treat two proxies as the same when they point at
 * the same Realm file, table and row.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.im.db.model.IMMessage;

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
 * Instances are managed views: every getter and setter goes to the backing row, not to fields
 * inherited from IMMessage. The exception is a setter called during construction, which takes the
 * default-value path instead.
 */
public class IMMessageRealmProxy extends IMMessage implements RealmObjectProxy,
        IMMessageRealmProxyInterface {

    /**
     * Built once when the class loads, and returned unchanged by getExpectedObjectSchemaInfo. It
     * is the layout this proxy expects the Realm file to match.
     */
    public static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Holds one resolved column index per persisted field. The indices come from the live schema
     * and are not fixed by the order of declaration. Every accessor and helper in the enclosing
     * class passes these values straight to Row and Table calls, so a wrong index reads or writes
     * the wrong column.
     */
    public static final class IMMessageColumnInfo extends ColumnInfoBase {
        public long localIdIndex;
        public long convIdIndex;
        public long convServerIdIndex;
        public long syncIdIndex;
        public long serverIdIndex;
        public long targetIdIndex;
        public long messageTypeIndex;
        public long fromUidIndex;
        public long contentIndex;
        public long createTimeIndex;
        public long statusIndex;
        public long messageStatusIndex;
        public long receivedStatusIndex;
        public long conversationTypeIndex;
        public long isDeleteIndex;
        public long legalStatusIndex;
        public long forbiddenSecondIndex;

        /**
         * Resolves all 17 columns of the "IMMessage" object schema by name. The schema handed in
         * must contain that object type and every listed property.
         */
        public IMMessageColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 17 matches the 17 addColumnDetails calls below and the 17 properties
            // declared in createSchemaInfo; add or remove a field in all three places together.
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IMMessage");
            // addColumnDetails is given the same name twice, once as the Java field name and once
            // as the schema property name, because the two are identical for every field here.
            this.localIdIndex = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.convIdIndex = addColumnDetails("convId", "convId", objectSchemaInfo);
            this.convServerIdIndex = addColumnDetails("convServerId", "convServerId", objectSchemaInfo);
            this.syncIdIndex = addColumnDetails("syncId", "syncId", objectSchemaInfo);
            this.serverIdIndex = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            this.targetIdIndex = addColumnDetails("targetId", "targetId", objectSchemaInfo);
            this.messageTypeIndex = addColumnDetails("messageType", "messageType", objectSchemaInfo);
            this.fromUidIndex = addColumnDetails("fromUid", "fromUid", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.createTimeIndex = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.messageStatusIndex = addColumnDetails("messageStatus", "messageStatus", objectSchemaInfo);
            this.receivedStatusIndex = addColumnDetails("receivedStatus", "receivedStatus", objectSchemaInfo);
            this.conversationTypeIndex = addColumnDetails("conversationType", "conversationType", objectSchemaInfo);
            this.isDeleteIndex = addColumnDetails("isDelete", "isDelete", objectSchemaInfo);
            this.legalStatusIndex = addColumnDetails("legalStatus", "legalStatus", objectSchemaInfo);
            this.forbiddenSecondIndex = addColumnDetails("forbiddenSecond", "forbiddenSecond", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one in src, so both must be IMMessageColumnInfo
         * or the casts below throw ClassCastException. A new field that is left out here keeps its
         * old index in dst.
         */
        @Override
        public final void copy(ColumnInfoBase rawSrc, ColumnInfoBase rawDst) {
            final IMMessageColumnInfo src = (IMMessageColumnInfo) rawSrc;
            final IMMessageColumnInfo dst = (IMMessageColumnInfo) rawDst;
            dst.localIdIndex = src.localIdIndex;
            dst.convIdIndex = src.convIdIndex;
            dst.convServerIdIndex = src.convServerIdIndex;
            dst.syncIdIndex = src.syncIdIndex;
            dst.serverIdIndex = src.serverIdIndex;
            dst.targetIdIndex = src.targetIdIndex;
            dst.messageTypeIndex = src.messageTypeIndex;
            dst.fromUidIndex = src.fromUidIndex;
            dst.contentIndex = src.contentIndex;
            dst.createTimeIndex = src.createTimeIndex;
            dst.statusIndex = src.statusIndex;
            dst.messageStatusIndex = src.messageStatusIndex;
            dst.receivedStatusIndex = src.receivedStatusIndex;
            dst.conversationTypeIndex = src.conversationTypeIndex;
            dst.isDeleteIndex = src.isDeleteIndex;
            dst.legalStatusIndex = src.legalStatusIndex;
            dst.forbiddenSecondIndex = src.forbiddenSecondIndex;
        }
    }

    /**
     * Column indices for the Realm this proxy belongs to. initProxy sets them from the object
     * context, and each accessor reads them.
     */
    public IMMessageColumnInfo columnInfo;
    /**
     * Per-instance link to the owning Realm, the backing row and the construction flags. It stays
     * null until initProxy runs, and every accessor dereferences it.
     */
    public ProxyState<IMMessage> proxyState;

    /**
     * Ends the construction phase. From then on realmSet$localId throws, and the other setters
     * write through a Realm validity check rather than the default-value path. proxyState must
     * already be non-null when this constructor runs, or the call throws NullPointerException.
     */
    public IMMessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: a second call returns early, so an instance is never bound to a second row. On
     * the first call it copies the realm, row, column info, default-value flag and excluded fields
     * from the context currently set on this thread.
     */
    @Override
    public void initProxy() {
        if (proxyState != null) {
            return;
        }
        // The context is the one that copyOrUpdate fills with objectContext.set just before it
        // constructs a proxy. If nothing was set, the values read here describe no row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (IMMessageColumnInfo) context.getColumnInfo();
        // Create proxyState before setting the row and realm on it. It starts under construction,
        // and the constructor's setConstructionFinished call ends that state.
        proxyState = new ProxyState<IMMessage>(this);
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
        proxyState.setRealm(context.getRealm());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Reads the primary key from the backing row. Like every getter here, it first calls
     * checkIfValid, so reading a closed or wrong-thread Realm throws instead of returning stale
     * data.
     */
    @Override
    public long realmGet$localId() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.localIdIndex);
    }

    /**
     * While the object is under construction the call is a no-op: the key is fixed when the row is
     * created, as copy does by passing localId to createObjectInternal. After construction it
     * checks validity first, so an invalid Realm raises that error before the RealmException
     * below.
     */
    @Override
    public void realmSet$localId(long value) {
        // The primary key may only be set while the object is being constructed.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm().checkIfValid();
            throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$convId() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.convIdIndex);
    }

    /**
     * Has two paths, and every other non-key setter in this class follows the same shape. During
     * construction the value goes through the table as a default write, or is dropped if defaults
     * are not accepted. After construction it is written directly to the row once the Realm passes
     * the validity check.
     */
    @Override
    public void realmSet$convId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as in copyOrUpdate's update
            // path, values assigned during construction are discarded and the row keeps what it
            // already holds.
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                // The trailing true marks this as a default-value write on the table. A null value
                // clears the nullable column rather than storing an empty string.
                row.getTable().setNull(columnInfo.convIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.convIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Runs only after construction; writing through an invalid or wrong-thread Realm throws
        // here before the row is touched.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            // convId is declared nullable in createSchemaInfo, so null is stored as a real null
            // rather than rejected.
            proxyState.getRow().setNull(columnInfo.convIdIndex);
        } else {
            proxyState.getRow().setString(columnInfo.convIdIndex, value);
        }
    }

    /**
     * Same read pattern as realmGet$convId, for the indexed, nullable convServerId column.
     */
    @Override
    public String realmGet$convServerId() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.convServerIdIndex);
    }

    @Override
    public void realmSet$convServerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.convServerIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.convServerIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.convServerIdIndex);
        } else {
            proxyState.getRow().setString(columnInfo.convServerIdIndex, value);
        }
    }

    /**
     * syncId, serverId, targetId, messageType and content all use this nullable-string pattern;
     * only the column index differs.
     */
    @Override
    public String realmGet$syncId() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.syncIdIndex);
    }

    @Override
    public void realmSet$syncId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.syncIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.syncIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.syncIdIndex);
        } else {
            proxyState.getRow().setString(columnInfo.syncIdIndex, value);
        }
    }

    @Override
    public String realmGet$serverId() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.serverIdIndex);
    }

    @Override
    public void realmSet$serverId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.serverIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.serverIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.serverIdIndex);
        } else {
            proxyState.getRow().setString(columnInfo.serverIdIndex, value);
        }
    }

    @Override
    public String realmGet$targetId() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.targetIdIndex);
    }

    @Override
    public void realmSet$targetId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.targetIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.targetIdIndex);
        } else {
            proxyState.getRow().setString(columnInfo.targetIdIndex, value);
        }
    }

    @Override
    public String realmGet$messageType() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.messageTypeIndex);
    }

    @Override
    public void realmSet$messageType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.messageTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.messageTypeIndex);
        } else {
            proxyState.getRow().setString(columnInfo.messageTypeIndex, value);
        }
    }

    /**
     * fromUid is a required integer column, so there is no null branch: the primitive long goes
     * straight to the row.
     */
    @Override
    public long realmGet$fromUid() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.fromUidIndex);
    }

    /**
     * Primitive setters skip the null check because a Java long or int cannot be null; the
     * construction and default-value handling is otherwise the same as for the string setters.
     */
    @Override
    public void realmSet$fromUid(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.fromUidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.fromUidIndex, value);
    }

    @Override
    public String realmGet$content() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.contentIndex);
    }

    @Override
    public void realmSet$content(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.contentIndex);
        } else {
            proxyState.getRow().setString(columnInfo.contentIndex, value);
        }
    }

    /**
     * createTime is stored and returned as a full 64-bit long with no narrowing.
     */
    @Override
    public long realmGet$createTime() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.createTimeIndex, value);
    }

    /**
     * Realm keeps integer columns as 64-bit values, and this cast keeps only the low 32 bits. A
     * stored 2147483648 (2^31) comes back as -2147483648. Values written through realmSet$status
     * always fit, because they start as int.
     */
    @Override
    public int realmGet$status() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.statusIndex);
    }

    /**
     * The int argument is widened to long for storage, so every value in the int range round-trips
     * through realmGet$status unchanged.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.statusIndex, value);
    }

    /**
     * messageStatus, receivedStatus, conversationType, isDelete, legalStatus and forbiddenSecond
     * all follow this int-over-long pattern, so the same low-32-bit cast applies to each.
     */
    @Override
    public int realmGet$messageStatus() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.messageStatusIndex);
    }

    @Override
    public void realmSet$messageStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.messageStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.messageStatusIndex, value);
    }

    @Override
    public int realmGet$receivedStatus() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.receivedStatusIndex);
    }

    @Override
    public void realmSet$receivedStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.receivedStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.receivedStatusIndex, value);
    }

    @Override
    public int realmGet$conversationType() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.conversationTypeIndex);
    }

    @Override
    public void realmSet$conversationType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.conversationTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.conversationTypeIndex, value);
    }

    /**
     * isDelete is an int column, not a boolean, so any int value can be stored and read back.
     */
    @Override
    public int realmGet$isDelete() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.isDeleteIndex);
    }

    @Override
    public void realmSet$isDelete(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.isDeleteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.isDeleteIndex, value);
    }

    @Override
    public int realmGet$legalStatus() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.legalStatusIndex);
    }

    @Override
    public void realmSet$legalStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.legalStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.legalStatusIndex, value);
    }

    /**
     * forbiddenSecond is the last of the 17 columns; a new field needs matching accessors, a
     * schema entry, a column index and lines in copy, update and both insert paths.
     */
    @Override
    public int realmGet$forbiddenSecond() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.forbiddenSecondIndex);
    }

    @Override
    public void realmSet$forbiddenSecond(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.forbiddenSecondIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.forbiddenSecondIndex, value);
    }

    /**
     * The arguments to addPersistedProperty after the type are isPrimaryKey, isIndexed and
     * isRequired, in that order. A Realm file whose "IMMessage" table differs from this
     * description does not match the schema this proxy expects.
     */
    public static OsObjectSchemaInfo createSchemaInfo() {
        // 17 persisted properties and 0 computed ones, which matches the capacity passed to
        // ColumnInfoBase.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("IMMessage", 17, 0);
        // localId is the only primary key, and it is indexed and required. Lookups by localId in
        // copyOrUpdate and the insert paths depend on that.
        builder.addPersistedProperty("localId", RealmFieldType.INTEGER, true, true, true);
        // convId and convServerId are the only indexed non-key columns; both are nullable strings.
        builder.addPersistedProperty("convId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("convServerId", RealmFieldType.STRING, false, true, false);
        // The remaining string columns are neither indexed nor required, so each can hold null.
        builder.addPersistedProperty("syncId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("serverId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("targetId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("messageType", RealmFieldType.STRING, false, false, false);
        // Every INTEGER column after localId is required (not null), which matches the primitive
        // long and int accessors.
        builder.addPersistedProperty("fromUid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("messageStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("receivedStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("conversationType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isDelete", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("legalStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("forbiddenSecond", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so repeated calls give the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a fresh index set for the given schema on each call; nothing is cached here.
     */
    public static IMMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IMMessageColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed IMMessage for the given object. An object already managed by this same
     * Realm file is returned as is. A cache hit returns the earlier copy. When update is true and
     * a row with the same localId exists, that row is overwritten. In every other case a new row
     * is created. cache maps source objects to their managed copies, so one source is copied only
     * once per call tree.
     */
    public static IMMessage copyOrUpdate(Realm realm, IMMessage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies can already belong to a Realm; a plain IMMessage created with new always
        // skips this block.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().getRealm() != null) {
                BaseRealm otherRealm = proxy.getProxyState().getRealm();
                // The thread check comes before the path check, so an object from the same file
                // opened on another thread still throws rather than being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm, nothing to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        // Thread-local context that initProxy reads when a proxy is constructed; it is borrowed
        // here and cleared in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so passing the same unmanaged instance twice
        // yields one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IMMessage) cachedRealmObject;
        } else {
            IMMessage realmObject = null;
            // Starts as the caller's update flag and drops to false when no row carries this
            // localId, so update requests for new keys fall through to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(IMMessage.class);
                IMMessageColumnInfo columnInfo = (IMMessageColumnInfo) realm.getSchema().getColumnInfo(IMMessage.class);
                long pkColumnIndex = columnInfo.localIdIndex;
                // Looks up the row through the indexed primary-key column. For example, localId 42
                // returns the index of the row whose localId is 42, or Table.NO_MATCH.
                long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$localId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is set with acceptDefaultValue false and no excluded fields,
                        // so the proxy built on the next line binds to the existing row and
                        // ignores any defaults assigned during its construction.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(IMMessage.class), false, Collections.<String> emptyList());
                        realmObject = new IMMessageRealmProxy();
                        // The source is cached before its fields are copied, so a later lookup of
                        // the same source while this call is still running finds the managed
                        // object instead of copying again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Clears the context even if construction throws, so a later proxy
                        // constructed on this thread does not pick up this row.
                        objectContext.clear();
                    }
                }
            }
            // At this point canUpdate is true only if the row lookup succeeded and realmObject is
            // bound to that row.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's localId and copies the 16 other fields into it
     * through the proxy setters. The update parameter is not read in this method.
     */
    public static IMMessage copy(Realm realm, IMMessage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IMMessage) cachedRealmObject;
        } else {
            // The primary key goes in at row creation because realmSet$localId cannot change it
            // afterwards. acceptDefaultValue is false and there are no excluded fields.
            IMMessage realmObject = realm.createObjectInternal(IMMessage.class, newObject.realmGet$localId(), false, Collections.<String>emptyList());
            // Cached before the field copy, for the same reason as in copyOrUpdate.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            IMMessageRealmProxyInterface realmObjectCopy = (IMMessageRealmProxyInterface) realmObject;
            IMMessageRealmProxyInterface realmObjectSource = (IMMessageRealmProxyInterface) newObject;
            // Each pair reads the source through the interface getter, so the source can be a
            // plain object or another proxy. It then writes through the new object's setter, which
            // applies that setter's construction or validity rules.
            realmObjectCopy.realmSet$convId(realmObjectSource.realmGet$convId());
            realmObjectCopy.realmSet$convServerId(realmObjectSource.realmGet$convServerId());
            realmObjectCopy.realmSet$syncId(realmObjectSource.realmGet$syncId());
            realmObjectCopy.realmSet$serverId(realmObjectSource.realmGet$serverId());
            realmObjectCopy.realmSet$targetId(realmObjectSource.realmGet$targetId());
            realmObjectCopy.realmSet$messageType(realmObjectSource.realmGet$messageType());
            // Primitive fields copy as values; a source that never set fromUid passes 0.
            realmObjectCopy.realmSet$fromUid(realmObjectSource.realmGet$fromUid());
            realmObjectCopy.realmSet$content(realmObjectSource.realmGet$content());
            realmObjectCopy.realmSet$createTime(realmObjectSource.realmGet$createTime());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$messageStatus(realmObjectSource.realmGet$messageStatus());
            realmObjectCopy.realmSet$receivedStatus(realmObjectSource.realmGet$receivedStatus());
            realmObjectCopy.realmSet$conversationType(realmObjectSource.realmGet$conversationType());
            realmObjectCopy.realmSet$isDelete(realmObjectSource.realmGet$isDelete());
            realmObjectCopy.realmSet$legalStatus(realmObjectSource.realmGet$legalStatus());
            realmObjectCopy.realmSet$forbiddenSecond(realmObjectSource.realmGet$forbiddenSecond());
            return realmObject;
        }
    }

    /**
     * Writes one object straight to the table through native setters, without building a proxy,
     * and returns the row index. It records object to row in cache and throws through
     * Table.throwDuplicatePrimaryKeyException when a row with the same localId already exists.
     */
    public static long insert(Realm realm, IMMessage object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path is not written again; its own
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(IMMessage.class);
        long tableNativePtr = table.getNativePtr();
        IMMessageColumnInfo columnInfo = (IMMessageColumnInfo) realm.getSchema().getColumnInfo(IMMessage.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        long rowIndex = Table.NO_MATCH;
        // The long is boxed into an Object, and the check below is what decides whether a lookup
        // runs.
        Object primaryKeyValue = object.realmGet$localId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$localId());
        }
        // A new row is created with the key already set. For localId 7 with no existing row,
        // createRowWithPrimaryKey gives the row index that the field writes below then use.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$localId());
        } else {
            // Found rows are rejected, which separates insert from insertOrUpdate: the same
            // localId inserted twice fails on the second call.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are written; the map is the caller's and is not cleared
        // here.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written, so a fresh row keeps the column's initial
        // null.
        String realmGet$convId = object.realmGet$convId();
        if (realmGet$convId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.convIdIndex, rowIndex, realmGet$convId, false);
        }
        String realmGet$convServerId = object.realmGet$convServerId();
        if (realmGet$convServerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.convServerIdIndex, rowIndex, realmGet$convServerId, false);
        }
        String realmGet$syncId = object.realmGet$syncId();
        if (realmGet$syncId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncIdIndex, rowIndex, realmGet$syncId, false);
        }
        String realmGet$serverId = object.realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverIdIndex, rowIndex, realmGet$serverId, false);
        }
        String realmGet$targetId = object.realmGet$targetId();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
        }
        String realmGet$messageType = object.realmGet$messageType();
        if (realmGet$messageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, realmGet$messageType, false);
        }
        // Integer columns are always written because they are required and the getters return
        // primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.fromUidIndex, rowIndex, object.realmGet$fromUid(), false);
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, object.realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.messageStatusIndex, rowIndex, object.realmGet$messageStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.receivedStatusIndex, rowIndex, object.realmGet$receivedStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.conversationTypeIndex, rowIndex, object.realmGet$conversationType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, object.realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.legalStatusIndex, rowIndex, object.realmGet$legalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.forbiddenSecondIndex, rowIndex, object.realmGet$forbiddenSecond(), false);
        // The returned index refers to the new row, or to the existing row of a same-Realm object.
        return rowIndex;
    }

    /**
     * Same flow as insert, except that an existing row with the same localId is overwritten
     * instead of rejected, and null strings are written explicitly.
     */
    public static long insertOrUpdate(Realm realm, IMMessage object, Map<RealmModel, Long> cache) {
        // Same-Realm managed objects return their row index without any write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(IMMessage.class);
        long tableNativePtr = table.getNativePtr();
        IMMessageColumnInfo columnInfo = (IMMessageColumnInfo) realm.getSchema().getColumnInfo(IMMessage.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$localId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$localId());
        }
        // Creates a row only when no match exists; otherwise rowIndex keeps the matched row and
        // the writes below replace its values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$localId());
        }
        // The cache entry maps the object to the row actually written, whether new or existing.
        cache.put(object, rowIndex);
        String realmGet$convId = object.realmGet$convId();
        if (realmGet$convId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.convIdIndex, rowIndex, realmGet$convId, false);
        } else {
            // An explicit null is needed because the row may already hold a value; skipping the
            // write, as insert does, would leave the old string in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.convIdIndex, rowIndex, false);
        }
        String realmGet$convServerId = object.realmGet$convServerId();
        if (realmGet$convServerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.convServerIdIndex, rowIndex, realmGet$convServerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.convServerIdIndex, rowIndex, false);
        }
        String realmGet$syncId = object.realmGet$syncId();
        if (realmGet$syncId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncIdIndex, rowIndex, realmGet$syncId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncIdIndex, rowIndex, false);
        }
        String realmGet$serverId = object.realmGet$serverId();
        if (realmGet$serverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverIdIndex, rowIndex, realmGet$serverId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIdIndex, rowIndex, false);
        }
        String realmGet$targetId = object.realmGet$targetId();
        if (realmGet$targetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetIdIndex, rowIndex, false);
        }
        String realmGet$messageType = object.realmGet$messageType();
        if (realmGet$messageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, realmGet$messageType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, false);
        }
        // Required integers are overwritten unconditionally, so an unset primitive in the source
        // replaces the stored value with 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.fromUidIndex, rowIndex, object.realmGet$fromUid(), false);
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, object.realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.messageStatusIndex, rowIndex, object.realmGet$messageStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.receivedStatusIndex, rowIndex, object.realmGet$receivedStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.conversationTypeIndex, rowIndex, object.realmGet$conversationType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, object.realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.legalStatusIndex, rowIndex, object.realmGet$legalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.forbiddenSecondIndex, rowIndex, object.realmGet$forbiddenSecond(), false);
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each element of the iterator, resolving the table, native pointer
     * and column info once for the whole batch. Elements already in cache are skipped, so
     * duplicates are written once. Every element must be an IMMessage, or the cast throws
     * ClassCastException. Nothing is returned; callers read row indices from cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IMMessage.class);
        long tableNativePtr = table.getNativePtr();
        IMMessageColumnInfo columnInfo = (IMMessageColumnInfo) realm.getSchema().getColumnInfo(IMMessage.class);
        long pkColumnIndex = columnInfo.localIdIndex;
        // Declared outside the loop and not reset per element; each iteration assigns it from the
        // lookup before use.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = null;
        while (objects.hasNext()) {
            // The cast fails on the first element of another model type, and elements before it
            // have already been written.
            RealmModel object = (IMMessage) objects.next();
            // Skips objects written earlier in this batch or by an earlier call sharing the same
            // map.
            if(cache.containsKey(object)) {
                continue;
            }
            // Same-Realm managed objects are only recorded in the cache and never rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).getProxyState().getRow().getIndex());
                continue;
            }
            // Reads the key through the interface so both plain objects and proxies work.
            primaryKeyValue = ((IMMessageRealmProxyInterface) object).realmGet$localId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((IMMessageRealmProxyInterface) object).realmGet$localId());
            }
            // Existing rows are reused and overwritten; a missing key gets a new row created with
            // that key.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((IMMessageRealmProxyInterface) object).realmGet$localId());
            }
            // Each element's row index is recorded before its columns are written.
            cache.put(object, rowIndex);
            String realmGet$convId = ((IMMessageRealmProxyInterface) object).realmGet$convId();
            if (realmGet$convId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.convIdIndex, rowIndex, realmGet$convId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.convIdIndex, rowIndex, false);
            }
            String realmGet$convServerId = ((IMMessageRealmProxyInterface) object).realmGet$convServerId();
            if (realmGet$convServerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.convServerIdIndex, rowIndex, realmGet$convServerId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.convServerIdIndex, rowIndex, false);
            }
            String realmGet$syncId = ((IMMessageRealmProxyInterface) object).realmGet$syncId();
            if (realmGet$syncId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncIdIndex, rowIndex, realmGet$syncId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.syncIdIndex, rowIndex, false);
            }
            String realmGet$serverId = ((IMMessageRealmProxyInterface) object).realmGet$serverId();
            if (realmGet$serverId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serverIdIndex, rowIndex, realmGet$serverId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serverIdIndex, rowIndex, false);
            }
            String realmGet$targetId = ((IMMessageRealmProxyInterface) object).realmGet$targetId();
            if (realmGet$targetId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetIdIndex, rowIndex, realmGet$targetId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetIdIndex, rowIndex, false);
            }
            String realmGet$messageType = ((IMMessageRealmProxyInterface) object).realmGet$messageType();
            if (realmGet$messageType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, realmGet$messageType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fromUidIndex, rowIndex, ((IMMessageRealmProxyInterface) object).realmGet$fromUid(), false);
            String realmGet$content = ((IMMessageRealmProxyInterface) object).realmGet$content();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((IMMessageRealmProxyInterface) object).realmGet$createTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((IMMessageRealmProxyInterface) object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.messageStatusIndex, rowIndex, ((IMMessageRealmProxyInterface) object).realmGet$messageStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.receivedStatusIndex, rowIndex, ((IMMessageRealmProxyInterface) object).realmGet$receivedStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.conversationTypeIndex, rowIndex, ((IMMessageRealmProxyInterface) object).realmGet$conversationType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteIndex, rowIndex, ((IMMessageRealmProxyInterface) object).realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.legalStatusIndex, rowIndex, ((IMMessageRealmProxyInterface) object).realmGet$legalStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.forbiddenSecondIndex, rowIndex, ((IMMessageRealmProxyInterface) object).realmGet$forbiddenSecond(), false);
        }
    }

    /**
     * Copies the 16 non-key fields from newObject onto the managed realmObject through its setters
     * and returns realmObject. localId is left alone because it already matches and cannot change.
     * cache is not read here.
     */
    public static IMMessage update(Realm realm, IMMessage realmObject, IMMessage newObject, Map<RealmModel, RealmObjectProxy> cache) {
        IMMessageRealmProxyInterface realmObjectTarget = (IMMessageRealmProxyInterface) realmObject;
        IMMessageRealmProxyInterface realmObjectSource = (IMMessageRealmProxyInterface) newObject;
        // realmObject was constructed in copyOrUpdate and is no longer under construction, so each
        // setter checks validity and writes to its row.
        realmObjectTarget.realmSet$convId(realmObjectSource.realmGet$convId());
        realmObjectTarget.realmSet$convServerId(realmObjectSource.realmGet$convServerId());
        realmObjectTarget.realmSet$syncId(realmObjectSource.realmGet$syncId());
        realmObjectTarget.realmSet$serverId(realmObjectSource.realmGet$serverId());
        realmObjectTarget.realmSet$targetId(realmObjectSource.realmGet$targetId());
        realmObjectTarget.realmSet$messageType(realmObjectSource.realmGet$messageType());
        realmObjectTarget.realmSet$fromUid(realmObjectSource.realmGet$fromUid());
        realmObjectTarget.realmSet$content(realmObjectSource.realmGet$content());
        realmObjectTarget.realmSet$createTime(realmObjectSource.realmGet$createTime());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$messageStatus(realmObjectSource.realmGet$messageStatus());
        realmObjectTarget.realmSet$receivedStatus(realmObjectSource.realmGet$receivedStatus());
        realmObjectTarget.realmSet$conversationType(realmObjectSource.realmGet$conversationType());
        realmObjectTarget.realmSet$isDelete(realmObjectSource.realmGet$isDelete());
        realmObjectTarget.realmSet$legalStatus(realmObjectSource.realmGet$legalStatus());
        realmObjectTarget.realmSet$forbiddenSecond(realmObjectSource.realmGet$forbiddenSecond());
        return realmObject;
    }

    /**
     * Combines the Realm path, table name and row index, the same three parts equals compares, so
     * equal proxies always hash alike. Needs a bound proxyState, or it throws
     * NullPointerException.
     */
    @Override
    public int hashCode() {
        // A null path or table name adds 0 instead of throwing.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        // Starts at 17 and multiplies by 31 before adding each part, so the same parts in a
        // different order give a different result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. rowIndex 5 gives 5 ^ 0 = 5, while 4294967297
        // (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, even if they are distinct Java objects or hold different column-info instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must be exactly this proxy class, so a plain IMMessage or a subclass is never
        // equal to a proxy.
        if (o == null || IMMessageRealmProxy.class != o.getClass()) return false;

        IMMessageRealmProxy aIMMessage = (IMMessageRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aIMMessage.proxyState.getRealm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aIMMessage.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table agree; on its own it does not
        // identify a row across files or tables.
        if (proxyState.getRow().getIndex() != aIMMessage.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
