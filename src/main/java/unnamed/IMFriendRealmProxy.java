/*
 * Maps the IMFriend model onto one database table row. Each accessor reads or writes a column of
 * the row held in proxyState, using the column indices cached in ColumnInfo. initProxy must run
 * before any accessor, because it fills proxyState and columnInfo from the shared object context.
 * The static methods move IMFriend objects into a RealmDatabase. copyOrUpdate chooses between
 * copy, which makes a new row keyed by id, and update, which rewrites the row already holding that
 * id; insert and insertOrUpdate write columns directly through native Table calls. Equality and
 * hashing come from realm path, table name and row index, not from field values.
 */
package unnamed;

import com.ralrelio.xiaodupi.controller.im.db.model.IMFriend;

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
 * Managed view of one IMFriend row. It extends the model type, so it can be used wherever an
 * IMFriend is expected, and its overridden realmGet$ and realmSet$ accessors go to the database
 * row instead of plain fields.
 */
public class IMFriendRealmProxy extends IMFriend
    implements RealmProxyInterface, RealmFriendFields {

    /**
     * Holds the table column index for each of the 11 persisted fields, so accessors can use a
     * number instead of a field name on every call.
     */
    public static final class ColumnInfo extends ColumnInfoBase {
        public long idIndex;
        public long uidIndex;
        public long aliasNameIndex;
        public long avatarUrlIndex;
        public long genderIndex;
        public long ownerIdIndex;
        public long relationValueIndex;
        public long isStarIndex;
        public long lastUpdateTimeIndex;
        public long illegalStatusIndex;
        public long canChatIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 given to the base class equals the number of addColumnDetails calls below;
            // adding or removing a field means changing both.
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("IMFriend");
            // Field names here are the same strings used in createExpectedObjectSchemaInfo, and
            // the two lists must stay in step.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.uidIndex = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.aliasNameIndex = addColumnDetails("aliasName", "aliasName", objectSchemaInfo);
            this.avatarUrlIndex = addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            this.genderIndex = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.ownerIdIndex = addColumnDetails("ownerId", "ownerId", objectSchemaInfo);
            this.relationValueIndex = addColumnDetails("relationValue", "relationValue", objectSchemaInfo);
            this.isStarIndex = addColumnDetails("isStar", "isStar", objectSchemaInfo);
            this.lastUpdateTimeIndex = addColumnDetails("lastUpdateTime", "lastUpdateTime", objectSchemaInfo);
            this.illegalStatusIndex = addColumnDetails("illegalStatus", "illegalStatus", objectSchemaInfo);
            this.canChatIndex = addColumnDetails("canChat", "canChat", objectSchemaInfo);
        }

        /**
         * Copies all 11 indices from one ColumnInfo to another. Both arguments are cast to
         * ColumnInfo, so any other ColumnInfoBase subclass throws ClassCastException.
         */
        @Override
        public final void copyColumnInfo(final ColumnInfoBase rawSrc, final ColumnInfoBase rawDst) {
            final ColumnInfo src = (ColumnInfo) rawSrc;
            final ColumnInfo dst = (ColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.uidIndex = src.uidIndex;
            dst.aliasNameIndex = src.aliasNameIndex;
            dst.avatarUrlIndex = src.avatarUrlIndex;
            dst.genderIndex = src.genderIndex;
            dst.ownerIdIndex = src.ownerIdIndex;
            dst.relationValueIndex = src.relationValueIndex;
            dst.isStarIndex = src.isStarIndex;
            dst.lastUpdateTimeIndex = src.lastUpdateTimeIndex;
            dst.illegalStatusIndex = src.illegalStatusIndex;
            dst.canChatIndex = src.canChatIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    public static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Set by initProxy from the object context; every accessor takes its column index from here.
     */
    public ColumnInfo columnInfo;
    /**
     * Null until initProxy runs. It holds the realm, the row and the construction flags that every
     * accessor checks.
     */
    public ObjectProxyState<IMFriend> proxyState;

    public IMFriendRealmProxy() {
        proxyState.constructionFinished();
    }

    /**
     * Runs in a fixed order: column info, a new proxy state, then realm, row, default-value flag
     * and excluded fields, all read from the shared localContext. A second call returns at once
     * because proxyState is already set, so the first context seen stays in effect. The context
     * must be filled beforehand, as copyOrUpdate does, and its column info must be a ColumnInfo or
     * the cast throws.
     */
    @Override
    public void initProxy() {
        if (proxyState != null) {
            return;
        }
        final RealmDatabaseBase.ObjectContext context = RealmDatabaseBase.localContext.get();
        this.columnInfo = (ColumnInfo) context.getColumnInfo();
        this.proxyState = new ObjectProxyState<IMFriend>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    
    /**
     * Returns null until initProxy has run.
     */
    @Override
    public ObjectProxyState<?> getProxyState() {
        return proxyState;
    }

    
    /**
     * Getter pattern used by every realmGet$ below: call checkIfValid on the realm first, then
     * read this field's column from the current row at the cached index.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.idIndex);
    }

    /**
     * id is the primary key and is fixed when the row is created, which is why copy passes it to
     * createObjectInternal. During construction the call is ignored. Afterwards it calls
     * checkIfValid and then throws RealmException whatever the value, even an unchanged one.
     */
    @Override
    public void realmSet$id(java.lang.String value) {
        // Primary keys are only allowed to be set during object creation, so ignore it at other times
        if (proxyState.isUnderConstruction()) {
            // do nothing
        } else {
            proxyState.getRealm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    
    @Override
    public String realmGet$uid() {
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.uidIndex);
    }

    /**
     * Setter pattern shared by the other realmSet$ methods. While the object is under
     * construction, the value is written through the table calls with a trailing true only if
     * default values are accepted, and is otherwise skipped. After construction the realm is
     * checked and the value goes straight to the row.
     */
    @Override
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the value silently, so the column keeps whatever the row
            // already held.
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            // Null and non-null values take separate calls, both here and after construction,
            // where null goes to setNull.
            if (value == null) {
                row.getTable().J(columnInfo.uidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.uidIndex, row.getIndex(), value, true);
            return;
        }
        // After construction the realm is checked before the row is touched.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.uidIndex);
            return;
        }
        this.proxyState.getRow().setString(columnInfo.uidIndex, value);
    }

    
    @Override
    public String realmGet$aliasName() {
        // Same as realmGet$id: a validity check, then a string read from this field's column.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.aliasNameIndex);
    }

    /**
     * Follows realmSet$uid step for step; only the column index differs.
     */
    @Override
    public void realmSet$aliasName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().J(columnInfo.aliasNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.aliasNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.aliasNameIndex);
            return;
        }
        this.proxyState.getRow().setString(columnInfo.aliasNameIndex, value);
    }

    
    @Override
    public String realmGet$avatarUrl() {
        // Same validity check and string read as the other string getters.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.avatarUrlIndex);
    }

    /**
     * Same construction and null rules as realmSet$uid.
     */
    @Override
    public void realmSet$avatarUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().J(columnInfo.avatarUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.avatarUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.avatarUrlIndex);
            return;
        }
        this.proxyState.getRow().setString(columnInfo.avatarUrlIndex, value);
    }

    
    /**
     * Int columns are stored as long, and the cast narrows on read: a stored 4294967299 (2^32 + 3)
     * would come back as 3. Values written by realmSet$gender start as int and fit.
     */
    @Override
    public int realmGet$gender() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.genderIndex);
    }

    /**
     * Int setter: there is no null branch because the argument is primitive. During construction
     * the value goes through I, and afterwards through setLong.
     */
    @Override
    public void realmSet$gender(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            row.getTable().I(columnInfo.genderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        // The int widens to long without loss; for example, -1 is stored as -1L.
        this.proxyState.getRow().setLong(columnInfo.genderIndex,(long) value);
    }

    
    @Override
    public String realmGet$ownerId() {
        // Same pattern as the other string getters.
        proxyState.getRealm().checkIfValid();
        return (java.lang.String) proxyState.getRow().getString(columnInfo.ownerIdIndex);
    }

    /**
     * Same construction and null rules as realmSet$uid.
     */
    @Override
    public void realmSet$ownerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().J(columnInfo.ownerIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().K(columnInfo.ownerIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.ownerIdIndex);
            return;
        }
        this.proxyState.getRow().setString(columnInfo.ownerIdIndex, value);
    }

    
    /**
     * Same narrowing cast from long to int as realmGet$gender.
     */
    @Override
    public int realmGet$relationValue() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.relationValueIndex);
    }

    /**
     * Same primitive setter pattern as realmSet$gender.
     */
    @Override
    public void realmSet$relationValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            row.getTable().I(columnInfo.relationValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        this.proxyState.getRow().setLong(columnInfo.relationValueIndex,(long) value);
    }

    
    /**
     * Same narrowing cast from long to int as realmGet$gender.
     */
    @Override
    public int realmGet$isStar() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.isStarIndex);
    }

    /**
     * Same primitive setter pattern as realmSet$gender.
     */
    @Override
    public void realmSet$isStar(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            row.getTable().I(columnInfo.isStarIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        this.proxyState.getRow().setLong(columnInfo.isStarIndex,(long) value);
    }

    
    /**
     * lastUpdateTime is the one integer field read as a long, so no narrowing happens here.
     */
    @Override
    public long realmGet$lastUpdateTime() {
        proxyState.getRealm().checkIfValid();
        return (long) proxyState.getRow().getLong(columnInfo.lastUpdateTimeIndex);
    }

    /**
     * The value passes through whole; unlike the int setters, there is no widening.
     */
    @Override
    public void realmSet$lastUpdateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            row.getTable().I(columnInfo.lastUpdateTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        this.proxyState.getRow().setLong(columnInfo.lastUpdateTimeIndex,(long) value);
    }

    
    /**
     * Same narrowing cast from long to int as realmGet$gender.
     */
    @Override
    public int realmGet$illegalStatus() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.illegalStatusIndex);
    }

    /**
     * Same primitive setter pattern as realmSet$gender.
     */
    @Override
    public void realmSet$illegalStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            row.getTable().I(columnInfo.illegalStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        this.proxyState.getRow().setLong(columnInfo.illegalStatusIndex,(long) value);
    }

    
    /**
     * Boolean column read through getBoolean; the primitive return type leaves no null case.
     */
    @Override
    public boolean realmGet$canChat() {
        proxyState.getRealm().checkIfValid();
        return (boolean) proxyState.getRow().getBoolean(columnInfo.canChatIndex);
    }

    /**
     * Same construction-time rules as the other setters; only the Table call differs for the
     * boolean.
     */
    @Override
    public void realmSet$canChat(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.isAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            row.getTable().G(columnInfo.canChatIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        this.proxyState.getRow().setBoolean(columnInfo.canChatIndex,(boolean) value);
    }

    

    /**
     * Returns the single instance built at class load, not a new schema per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Builds a fresh ColumnInfo on each call, resolving all 11 indices from the given schema.
     */
    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    /**
     * Describes IMFriend with 11 fields in the same order as ColumnInfo; the 11 given to the
     * builder matches the number of b calls below.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("IMFriend", 11, 0);
        // Field types must agree with the accessors: STRING for the String getters, INTEGER for
        // both the int and long ones, and BOOLEAN for canChat.
        builder.b("id", RealmFieldType.STRING, true, true, false);
        builder.b("uid", RealmFieldType.STRING, false, false, false);
        builder.b("aliasName", RealmFieldType.STRING, false, false, false);
        builder.b("avatarUrl", RealmFieldType.STRING, false, false, false);
        builder.b("gender", RealmFieldType.INTEGER, false, false, true);
        builder.b("ownerId", RealmFieldType.STRING, false, true, false);
        builder.b("relationValue", RealmFieldType.INTEGER, false, false, true);
        builder.b("isStar", RealmFieldType.INTEGER, false, false, true);
        builder.b("lastUpdateTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("illegalStatus", RealmFieldType.INTEGER, false, false, true);
        builder.b("canChat", RealmFieldType.BOOLEAN, false, false, true);
        return builder.c();
    }

    /**
     * Makes a new row keyed by newObject's id and copies the other ten fields through the setters.
     * The cache is checked first, so a source object already copied in this operation returns its
     * earlier copy instead of a second row.
     */
    public static IMFriend copy(RealmDatabase realm, IMFriend newObject, boolean update, Map<PersistentModel, RealmProxyInterface> cache) {
        RealmProxyInterface cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IMFriend) cachedRealmObject;
        }
        // The id goes in at creation because realmSet$id refuses changes once the object exists.
        IMFriend realmObject = realm.createObjectInternal(IMFriend.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // Caching before the fields are set means any later lookup of the same source during this
        // operation finds this copy.
        cache.put(newObject, (RealmProxyInterface) realmObject);
        realmObject.realmSet$uid(newObject.realmGet$uid());
        realmObject.realmSet$aliasName(newObject.realmGet$aliasName());
        realmObject.realmSet$avatarUrl(newObject.realmGet$avatarUrl());
        realmObject.realmSet$gender(newObject.realmGet$gender());
        realmObject.realmSet$ownerId(newObject.realmGet$ownerId());
        realmObject.realmSet$relationValue(newObject.realmGet$relationValue());
        realmObject.realmSet$isStar(newObject.realmGet$isStar());
        realmObject.realmSet$lastUpdateTime(newObject.realmGet$lastUpdateTime());
        realmObject.realmSet$illegalStatus(newObject.realmGet$illegalStatus());
        realmObject.realmSet$canChat(newObject.realmGet$canChat());
        return realmObject;
    }

    /**
     * Returns the object unchanged when it already belongs to a realm at the same path, and
     * rejects objects from a realm on another thread. Otherwise it either updates the row that
     * already has the same id or copies into a new row.
     */
    public static IMFriend copyOrUpdate(RealmDatabase realm, IMFriend object, boolean update, Map<PersistentModel, RealmProxyInterface> cache) {
        if (object instanceof RealmProxyInterface) {
            RealmProxyInterface proxy = (RealmProxyInterface) object;
            if (proxy.getProxyState().getRealm() != null) {
                final RealmDatabaseBase otherRealm = proxy.getProxyState().getRealm();
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even if its realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object is already stored here; it is
                // returned as is, and the cache is left untouched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final RealmDatabaseBase.ObjectContext objectContext = RealmDatabaseBase.localContext.get();
        RealmProxyInterface cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IMFriend) cachedRealmObject;
        }
        IMFriendRealmProxy realmObject = null;
        boolean canUpdate;
        // Case trace: update false goes to copy. update true with no row for the id leaves
        // canUpdate false and also goes to copy. update true with a matching row wraps that row
        // and goes to update.
        if (update) {
            Table table = realm.getTable(IMFriend.class);
            long pkColumnIndex = ((ColumnInfo) realm.getSchema().getColumnInfo(IMFriend.class)).idIndex;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is looked up through h and a non-null one through i; both results are then
            // compared with -1L.
            if (value == null) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.i(pkColumnIndex, value);
            }
            // -1L is taken to mean no row has this id, which sends the object to copy.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // initProxy reads its realm, row and column info from this context, so the
                    // context is set before the proxy is built. The finally block clears it even
                    // if construction throws, so a later proxy cannot pick up this row.
                    objectContext.set(realm, table.u(rowIndex), realm.getSchema().getColumnInfo(IMFriend.class), false, Collections.<String>emptyList());
                    realmObject = new IMFriendRealmProxy();
                    // The wrapped row is cached against the source object, so repeated references
                    // in one operation resolve to it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // update rewrites the fields of the wrapped row and returns it; copy creates a new row.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Writes the object's fields directly into native table columns and returns the row index,
     * without building a proxy. Null strings are skipped, so those columns keep their current
     * values.
     */
    public static long insert(RealmDatabase realm, IMFriend object, Map<PersistentModel, Long> cache) {
        // Only an object managed by a realm at this same path returns its own row index. An object
        // from another realm file is read through its getters and written here as a row.
        if (object instanceof RealmProxyInterface && ((RealmProxyInterface)object).getProxyState().getRealm() != null && ((RealmProxyInterface)object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmProxyInterface)object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(IMFriend.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(IMFriend.class);
        long rowIndex;

        // The id picks the row: a null id searches for a null key, and any other id searches for
        // that string.
        String primaryKeyValue = ((RealmFriendFields) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.idIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.idIndex, primaryKeyValue);
        }
        // With no row found, a new one is created with the key. If a row exists, the key is passed
        // to Table.M instead of reusing the row, which is where insert differs from
        // insertOrUpdate.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, primaryKeyValue);
        } else {
            Table.M(primaryKeyValue);
        }
        // The source object is cached with its row index before any field is written.
        cache.put(object, rowIndex);
        String realmGet$uid = ((RealmFriendFields) object).realmGet$uid();
        // A null string is not written, so the column keeps whatever the row already had.
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
        }
        String realmGet$aliasName = ((RealmFriendFields) object).realmGet$aliasName();
        if (realmGet$aliasName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasNameIndex, rowIndex, realmGet$aliasName, false);
        }
        String realmGet$avatarUrl = ((RealmFriendFields) object).realmGet$avatarUrl();
        if (realmGet$avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl, false);
        }
        // Primitive fields are written unconditionally, even when 0 or false; gender is widened
        // from int to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((RealmFriendFields) object).realmGet$gender(), false);
        String realmGet$ownerId = ((RealmFriendFields) object).realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.relationValueIndex, rowIndex, ((RealmFriendFields) object).realmGet$relationValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isStarIndex, rowIndex, ((RealmFriendFields) object).realmGet$isStar(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, ((RealmFriendFields) object).realmGet$lastUpdateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.illegalStatusIndex, rowIndex, ((RealmFriendFields) object).realmGet$illegalStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canChatIndex, rowIndex, ((RealmFriendFields) object).realmGet$canChat(), false);
        return rowIndex;
    }

    /**
     * Uses the same lookup as insert, but an existing row with the id is reused and overwritten.
     * Every field is written, nulls included, so after the call the row matches the object field
     * for field.
     */
    public static long insertOrUpdate(RealmDatabase realm, IMFriend object, Map<PersistentModel, Long> cache) {
        if (object instanceof RealmProxyInterface && ((RealmProxyInterface)object).getProxyState().getRealm() != null && ((RealmProxyInterface)object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmProxyInterface)object).getProxyState().getRow().getIndex();
        }
        Table table = realm.getTable(IMFriend.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(IMFriend.class);
        long rowIndex;

        String primaryKeyValue = ((RealmFriendFields) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.idIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.idIndex, primaryKeyValue);
        }
        // There is no Table.M call here; a row that is found is simply reused.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$uid = ((RealmFriendFields) object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
        } else {
            // Writing null explicitly clears any value a reused row held, where insert would leave
            // the column alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.uidIndex, rowIndex, false);
        }
        String realmGet$aliasName = ((RealmFriendFields) object).realmGet$aliasName();
        if (realmGet$aliasName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasNameIndex, rowIndex, realmGet$aliasName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aliasNameIndex, rowIndex, false);
        }
        String realmGet$avatarUrl = ((RealmFriendFields) object).realmGet$avatarUrl();
        if (realmGet$avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((RealmFriendFields) object).realmGet$gender(), false);
        String realmGet$ownerId = ((RealmFriendFields) object).realmGet$ownerId();
        if (realmGet$ownerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.relationValueIndex, rowIndex, ((RealmFriendFields) object).realmGet$relationValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isStarIndex, rowIndex, ((RealmFriendFields) object).realmGet$isStar(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, ((RealmFriendFields) object).realmGet$lastUpdateTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.illegalStatusIndex, rowIndex, ((RealmFriendFields) object).realmGet$illegalStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canChatIndex, rowIndex, ((RealmFriendFields) object).realmGet$canChat(), false);
        return rowIndex;
    }

    /**
     * Bulk form that resolves the table, native pointer and column info once, then applies the
     * single-object insertOrUpdate steps to each element. An empty iterator writes nothing.
     */
    public static void insertOrUpdate(RealmDatabase realm, Iterator<? extends PersistentModel> objects, Map<PersistentModel, Long> cache) {
        Table table = realm.getTable(IMFriend.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(IMFriend.class);
        long rowIndex;
        IMFriend object;
        while (objects.hasNext()) {
            // Each element is cast to IMFriend, so an iterator holding other model types throws
            // ClassCastException.
            object = (IMFriend) objects.next();
            // Objects already in the cache are skipped, so a source repeated in the iterator, or
            // handled earlier with the same cache, is written only once.
            if(!cache.containsKey(object)) {
                // A managed object from a realm at this same path is recorded with its own row
                // index and not rewritten.
                if (object instanceof RealmProxyInterface && ((RealmProxyInterface)object).getProxyState().getRealm() != null && ((RealmProxyInterface)object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmProxyInterface)object).getProxyState().getRow().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RealmFriendFields) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, columnInfo.idIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.idIndex, primaryKeyValue);
                }
                // A missing id creates a new row; a row that is found is reused, and all its
                // columns are overwritten below.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$uid = ((RealmFriendFields) object).realmGet$uid();
                if (realmGet$uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uidIndex, rowIndex, false);
                }
                String realmGet$aliasName = ((RealmFriendFields) object).realmGet$aliasName();
                if (realmGet$aliasName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasNameIndex, rowIndex, realmGet$aliasName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aliasNameIndex, rowIndex, false);
                }
                String realmGet$avatarUrl = ((RealmFriendFields) object).realmGet$avatarUrl();
                if (realmGet$avatarUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((RealmFriendFields) object).realmGet$gender(), false);
                String realmGet$ownerId = ((RealmFriendFields) object).realmGet$ownerId();
                if (realmGet$ownerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, realmGet$ownerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.relationValueIndex, rowIndex, ((RealmFriendFields) object).realmGet$relationValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isStarIndex, rowIndex, ((RealmFriendFields) object).realmGet$isStar(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, ((RealmFriendFields) object).realmGet$lastUpdateTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.illegalStatusIndex, rowIndex, ((RealmFriendFields) object).realmGet$illegalStatus(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canChatIndex, rowIndex, ((RealmFriendFields) object).realmGet$canChat(), false);
            }
        }
    }

    /**
     * Copies every field except id from newObject into realmObject through its setters, so each
     * write checks the realm and follows those setters' construction rules. The id stays as the
     * row already has it, and realmObject itself is returned.
     */
    public static IMFriend update(RealmDatabase realm, IMFriend realmObject, IMFriend newObject, Map<PersistentModel, RealmProxyInterface> cache) {
        ((RealmFriendFields) realmObject).realmSet$uid(((RealmFriendFields) newObject).realmGet$uid());
        ((RealmFriendFields) realmObject).realmSet$aliasName(((RealmFriendFields) newObject).realmGet$aliasName());
        ((RealmFriendFields) realmObject).realmSet$avatarUrl(((RealmFriendFields) newObject).realmGet$avatarUrl());
        ((RealmFriendFields) realmObject).realmSet$gender(((RealmFriendFields) newObject).realmGet$gender());
        ((RealmFriendFields) realmObject).realmSet$ownerId(((RealmFriendFields) newObject).realmGet$ownerId());
        ((RealmFriendFields) realmObject).realmSet$relationValue(((RealmFriendFields) newObject).realmGet$relationValue());
        ((RealmFriendFields) realmObject).realmSet$isStar(((RealmFriendFields) newObject).realmGet$isStar());
        ((RealmFriendFields) realmObject).realmSet$lastUpdateTime(((RealmFriendFields) newObject).realmGet$lastUpdateTime());
        ((RealmFriendFields) realmObject).realmSet$illegalStatus(((RealmFriendFields) newObject).realmGet$illegalStatus());
        ((RealmFriendFields) realmObject).realmSet$canChat(((RealmFriendFields) newObject).realmGet$canChat());
        return realmObject;
    }

    /**
     * Built from realm path, table name and row index, so two proxies of the same row hash alike
     * whatever their field values. The steps are: start at 17, then 31 times that plus the path
     * hash, then 31 times that plus the table-name hash, then 31 times that plus the folded index.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        // The table name comes from the row's table through r, the same call that equals uses.
        String tableName = proxyState.getRow().getTable().r();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded into 32 bits by XOR of its two halves. Index 5 gives 5, while
        // 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the exact same class and point at the same realm
     * path, table name and row index; field values are not compared. This matches hashCode, which
     * uses the same three values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes are compared exactly, so a subclass instance or a plain IMFriend never equals a
        // proxy.
        if (o == null || IMFriendRealmProxy.class != o.getClass()) return false;

        IMFriendRealmProxy aIMFriend = (IMFriendRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aIMFriend.proxyState.getRealm().getPath();
        // Null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().r();
        String otherTableName = aIMFriend.proxyState.getRow().getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared as full longs, without the folding used in hashCode.
        if (proxyState.getRow().getIndex() != aIMFriend.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
