// Stand-in for Realm Java's io.realm.RealmObject: the base class of stored models. An object is
// managed once a Realm stores it (see Realm), and deleteFromRealm removes it from its Realm.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isLoaded() {
        return isLoaded(this);
    }

    public final boolean load() {
        return true;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.storeOf(object);
        if (store == null) {
            if (RealmStore.wasDeleted(object)) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        store.remove(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object == null) {
            return false;
        }
        return RealmStore.storeOf(object) != null || !RealmStore.wasDeleted(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object != null && (RealmStore.storeOf(object) != null || RealmStore.wasDeleted(object));
    }

    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }
}
