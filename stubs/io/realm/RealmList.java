// Stand-in for Realm Java's io.realm.RealmList: the list kind of field of a stored model. Made by
// the app it is a plain list; stored by a Realm, its objects are the managed ones of that Realm.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    Realm realm;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        addAll(Arrays.asList(objects));
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        if (realm == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        Class<E> clazz = (Class<E>) (isEmpty() ? Object.class : get(0).getClass());
        return new RealmQuery<>(realm, clazz, new ArrayList<>(this));
    }

    public boolean deleteAllFromRealm() {
        if (realm == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.checkIfInTransaction();
        boolean any = false;
        for (E object : new ArrayList<>(this)) {
            any |= realm.store.remove(object);
        }
        clear();
        return any;
    }
}
