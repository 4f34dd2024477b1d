/*
 * Binds a UserCloth to one row of the Realm table DBUserCloth and moves UserCloth data into that
 * table. Instance getters and setters read and write the row through proxyState and the column
 * keys in columnInfo. initProxy fills both from a thread-local context that the creating code must
 * set first. The static copy, copyOrUpdate, update, insert, insertOrUpdate and insertOrUpdateAll
 * methods write an unmanaged object's id, uid, gender and cloth link, handing the linked Cloth to
 * ClothRealmProxy. Each takes a cache from source object to proxy or row key, so an object met
 * twice, including through a cycle of links, is written once.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class UserClothRealmProxy extends UserCloth implements RealmObjectProxy, UserClothRealmProxyInterface {
    /**
     * Built once at class load by createExpectedObjectSchemaInfo and returned by
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this object's table, taken from the context in initProxy.
     */
    public UserClothRealmProxy.UserClothColumnInfo columnInfo;

    /**
     * Null until initProxy runs; holds the Realm, the row, the under-construction flag, and the
     * default-value and excluded-field settings that the setters consult.
     */
    public ProxyState<UserCloth> proxyState;

    static {
        expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    }

    public UserClothRealmProxy() {
        super();
        proxyState.setConstructionFinished();
    }

    @Override
    public void initProxy() {
        // Returns at once if the proxy is already set up, so a second call cannot rebind it to
        // another row.
        if (proxyState != null) return;
        // The context must be filled before the proxy is built; copyOrUpdate does this with set
        // just before new UserClothRealmProxy() and clears it afterwards.
        final BaseRealm.RealmContext context = BaseRealm.contextHolder.get();
        columnInfo = ((UserClothRealmProxy.UserClothColumnInfo) (context.getColumnInfo()));
        proxyState = new ProxyState<UserCloth>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$id() {
        // Each accessor lets the Realm check its validity before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The id is the primary key and is fixed when the row is created. This setter is therefore a
     * no-op while the proxy is under construction, and afterwards it always throws RealmException.
     */
    @Override
    public void setId(long value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidIndex);
    }

    @Override
    public void realmSet$uid(String value) {
        // During construction the value is written only when default values are accepted. Null is
        // rejected on both paths because the schema marks uid as required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            }
            row.getTable().setString(columnInfo.uidIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new java.lang.IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.uidIndex, value);
    }

    @Override
    public int realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a long; the int cast keeps the low 32 bits.
        return ((int) (proxyState.getRow$realm().getLong(columnInfo.genderIndex)));
    }

    @Override
    public void realmSet$gender(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.genderIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.genderIndex, value);
    }

    @Override
    public Cloth realmGet$cloth() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null; otherwise the linked row's key is used to fetch a managed
        // Cloth.
        if (proxyState.getRow$realm().isNullLink(columnInfo.clothIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Cloth.class, proxyState.getRow$realm().getLink(columnInfo.clothIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$cloth(Cloth value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, excluded fields are left untouched, as is every field when
            // default values are not accepted.
            if (proxyState.getExcludeFields$realm().contains("cloth")) {
                return;
            }
            // An unmanaged Cloth is copied into this Realm first, because a link can only point at
            // an existing row key.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.clothIndex);
                return;
            }
            proxyState.setLinkedObject$realm(value);
            row.getTable().setLink(columnInfo.clothIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.clothIndex);
            return;
        }
        // Outside construction no copy is made. The value must already be managed, valid and owned
        // by the same Realm instance, compared by reference, or an IllegalArgumentException is
        // thrown.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.setLinkedObject$realm(value);
        proxyState.getRow$realm().setLink(columnInfo.clothIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares DBUserCloth with four persisted properties and no computed ones. id is an
        // indexed, required integer primary key, uid an indexed, required string, gender a
        // required integer, and cloth a link to DBCloth.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DBUserCloth", 4, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("uid", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("gender", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("cloth", RealmFieldType.OBJECT, "DBCloth");
        return builder.build();
    }

    public static UserClothRealmProxy.UserClothColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserClothRealmProxy.UserClothColumnInfo(schemaInfo);
    }

    public static UserCloth copy(Realm realm, UserCloth newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already seen in this pass returns its proxy, so repeated or cyclic references
        // map to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserCloth) cachedRealmObject;
        }
        UserCloth realmObject = realm.createObjectInternal(UserCloth.class, newObject.realmGet$id(), false, Collections.emptyList());
        // Cached before the link is copied, so a cloth graph that leads back to this object
        // resolves to this proxy instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$uid(newObject.realmGet$uid());
        realmObject.realmSet$gender(newObject.realmGet$gender());
        Cloth clothObj = newObject.realmGet$cloth();
        if (clothObj == null) {
            realmObject.realmSet$cloth(null);
        } else {
            // A Cloth already copied in this pass is reused; otherwise ClothRealmProxy copies it
            // with the same update flag.
            Cloth cachedCloth = (Cloth) cache.get(clothObj);
            if (cachedCloth != null) {
                realmObject.realmSet$cloth(cachedCloth);
            } else {
                realmObject.realmSet$cloth(ClothRealmProxy.copyOrUpdate(realm, clothObj, update, cache));
            }
        }
        return realmObject;
    }

    public static UserCloth copyOrUpdate(Realm realm, UserCloth object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a Realm on another thread is rejected. One managed by a Realm with
        // the same path is returned as it is, with no copy, and a managed object from a different
        // path falls through and is copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmContext objectContext = BaseRealm.contextHolder.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserCloth) cachedRealmObject;
        }
        UserClothRealmProxy realmObject = null;
        boolean canUpdate;
        // With update set, the id decides the path: for id 5, an existing row with id 5 becomes
        // the target of update, while no such row (-1) sends the object to copy, which creates
        // one. Without update, copy is always used.
        if (update) {
            Table table = realm.getTable(UserCloth.class);
            long rowIndex = table.findFirstLong(((UserClothRealmProxy.UserClothColumnInfo) realm.getSchema().getColumnInfo(UserCloth.class)).idIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // initProxy reads this context only during construction. finally clears it
                    // even if construction throws, so a later proxy cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserCloth.class), false, Collections.emptyList());
                    realmObject = new UserClothRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static long insert(Realm realm, UserCloth object, Map<RealmModel, Long> cache) {
        // For an object already managed in a Realm with the same path, its existing row key is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserCloth.class);
        long tableNativePtr = table.getNativePtr();
        UserClothRealmProxy.UserClothColumnInfo columnInfo = (UserClothRealmProxy.UserClothColumnInfo) realm.getSchema().getColumnInfo(UserCloth.class);
        long pkColumnIndex = columnInfo.idIndex;
        Long primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            rowIndex = -1L;
        }
        // insert never overwrites: an id that already has a row ends the call in
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the link is written, so a cycle back to this object finds
        // it.
        cache.put(object, rowIndex);
        String uidValue = object.realmGet$uid();
        // A null uid is skipped, leaving the new row's stored value as it was created.
        if (uidValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, uidValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, object.realmGet$gender(), false);
        Cloth clothObj = object.realmGet$cloth();
        if (clothObj != null) {
            Long cachedCloth = cache.get(clothObj);
            // The linked Cloth is inserted through ClothRealmProxy unless this pass has already
            // stored it, and its key becomes the link target.
            Long clothKey = cachedCloth == null ? Long.valueOf(ClothRealmProxy.insert(realm, clothObj, cache)) : cachedCloth;
            Table.nativeSetLink(tableNativePtr, columnInfo.clothIndex, rowIndex, clothKey, false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, UserCloth object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserCloth.class);
        long tableNativePtr = table.getNativePtr();
        UserClothRealmProxy.UserClothColumnInfo columnInfo = (UserClothRealmProxy.UserClothColumnInfo) realm.getSchema().getColumnInfo(UserCloth.class);
        long pkColumnIndex = columnInfo.idIndex;
        long foundRowIndex;
        if (Long.valueOf(object.realmGet$id()) != null) {
            foundRowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            foundRowIndex = -1L;
        }
        // Unlike insert, this reuses and overwrites an existing row with the same id, so two calls
        // with id 5 leave one row holding the second call's values.
        long rowIndex = foundRowIndex == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(object.realmGet$id()))
                : foundRowIndex;
        cache.put(object, rowIndex);
        String uidValue = object.realmGet$uid();
        // Every field is written: a null uid is stored as null and a null cloth clears the link,
        // so no value from the earlier row survives.
        if (uidValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, uidValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uidIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, object.realmGet$gender(), false);
        Cloth clothObj = object.realmGet$cloth();
        if (clothObj != null) {
            Long cachedCloth = cache.get(clothObj);
            Long clothKey = cachedCloth == null ? Long.valueOf(ClothRealmProxy.insertOrUpdate(realm, clothObj, cache)) : cachedCloth;
            Table.nativeSetLink(tableNativePtr, columnInfo.clothIndex, rowIndex, clothKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.clothIndex, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table pointer and column keys are looked up once for the whole batch, not once per
        // object.
        Table table = realm.getTable(UserCloth.class);
        long tableNativePtr = table.getNativePtr();
        UserClothRealmProxy.UserClothColumnInfo columnInfo = (UserClothRealmProxy.UserClothColumnInfo) realm.getSchema().getColumnInfo(UserCloth.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            UserClothRealmProxyInterface object = (UserCloth) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator, or an
            // object already written through an earlier link, is processed once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A managed object from a Realm with the same path is recorded with its own row
                // key and is not rewritten.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex;
            if (Long.valueOf(object.realmGet$id()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            } else {
                rowIndex = -1L;
            }
            // A missing id creates a row; a found one is overwritten in place, as in
            // insertOrUpdate.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            ((Map) cache).put(object, rowIndex);
            String uidValue = object.realmGet$uid();
            if (uidValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, uidValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uidIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, object.realmGet$gender(), false);
            Cloth clothObj = object.realmGet$cloth();
            if (clothObj != null) {
                Long cachedCloth = cache.get(clothObj);
                if (cachedCloth == null) {
                    cachedCloth = ClothRealmProxy.insertOrUpdate(realm, clothObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.clothIndex, rowIndex, cachedCloth, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.clothIndex, rowIndex);
            }
        }
    }

    /**
     * Overwrites uid, gender and cloth of a managed object and leaves id alone, since id
     * identifies the row. A Cloth not yet in the cache goes through ClothRealmProxy.copyOrUpdate
     * with update forced to true.
     */
    public static UserCloth update(Realm realm, UserCloth realmObject, UserCloth newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$uid(newObject.realmGet$uid());
        realmObject.realmSet$gender(newObject.realmGet$gender());
        Cloth clothObj = newObject.realmGet$cloth();
        if (clothObj == null) {
            realmObject.realmSet$cloth(null);
        } else {
            Cloth cachedCloth = (Cloth) cache.get(clothObj);
            if (cachedCloth != null) {
                realmObject.realmSet$cloth(cachedCloth);
            } else {
                realmObject.realmSet$cloth(ClothRealmProxy.copyOrUpdate(realm, clothObj, true, cache));
            }
        }
        return realmObject;
    }

    @Override
    public java.lang.String toString() {
        // An invalid object prints only Invalid object, so no row is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For id 5, uid a1, gender 1 and no cloth this yields DBUserCloth =
        // proxy[{id:5},{uid:a1},{gender:1},{cloth:null}]; a linked cloth prints only as DBCloth.
        java.lang.StringBuilder stringBuilder = new java.lang.StringBuilder("DBUserCloth = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloth:");
        stringBuilder.append(realmGet$cloth() != null ? "DBCloth" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares (Realm path, table name and row key), so
     * proxies for one row share a hash. The long key is folded by xoring its upper and lower
     * halves.
     */
    @Override
    public int hashCode() {
        java.lang.String realmName = proxyState.getRealm$realm().getPath();
        java.lang.String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an exact UserClothRealmProxy can be equal; subclasses and plain UserCloth objects
        // never are.
        if (o == null || UserClothRealmProxy.class != o.getClass()) return false;

        UserClothRealmProxy aUseDBUserCloth = (UserClothRealmProxy)o;

        java.lang.String path = proxyState.getRealm$realm().getPath();
        java.lang.String otherPath = aUseDBUserCloth.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        java.lang.String tableName = proxyState.getRow$realm().getTable().getName();
        java.lang.String otherTableName = aUseDBUserCloth.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point at the same row key in the same table of the same
        // Realm file, whatever their field values.
        if (proxyState.getRow$realm().getObjectKey() != aUseDBUserCloth.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Maps each DBUserCloth field to its column key, looked up by name in the schema; super(4)
     * sizes it for four columns.
     */
    public static final class UserClothColumnInfo extends ColumnInfo {
        public long idIndex;
        public long uidIndex;
        public long genderIndex;
        public long clothIndex;

        public UserClothColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DBUserCloth");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.uidIndex = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.genderIndex = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.clothIndex = addColumnDetails("cloth", "cloth", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
            final UserClothRealmProxy.UserClothColumnInfo srcInfo = (UserClothRealmProxy.UserClothColumnInfo) src;
            final UserClothRealmProxy.UserClothColumnInfo dstInfo = (UserClothRealmProxy.UserClothColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.uidIndex = srcInfo.uidIndex;
            dstInfo.genderIndex = srcInfo.genderIndex;
            dstInfo.clothIndex = srcInfo.clothIndex;
        }
    }
}
