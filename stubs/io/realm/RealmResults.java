// Stand-in for Realm Java's io.realm.RealmResults: the objects a query matches. Like Realm's it
// is live: read again after the Realm changed, it runs its query anew. Iteration walks the
// objects matched when it began, so deleting while iterating is safe.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> rows() {
        long now = realm.store.version();
        if (rows == null || now != version) {
            rows = query.evaluate();
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public Realm getRealm() {
        return realm;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, query.clazz(), new ArrayList<>(rows()));
    }

    public E first() {
        List<E> list = rows();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(0);
    }

    public E first(E defaultValue) {
        List<E> list = rows();
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    public E last() {
        List<E> list = rows();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(list.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> list = rows();
        return list.isEmpty() ? defaultValue : list.get(list.size() - 1);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        // Runs over a copy of the objects matched at this call, so objects that match the original
        // query later never appear; in Realm Java sorted results stay live on the original query.
        return where().sort(fieldNames, sortOrders).findAll();
    }

    // ---- deleting ----

    public boolean deleteAllFromRealm() {
        realm.checkIfInTransaction();
        List<E> list = new ArrayList<>(rows());
        for (E object : list) {
            realm.store.remove(object);
        }
        return !list.isEmpty();
    }

    public void deleteFromRealm(int location) {
        realm.checkIfInTransaction();
        realm.store.remove(rows().get(location));
    }

    public boolean deleteFirstFromRealm() {
        realm.checkIfInTransaction();
        List<E> list = rows();
        return !list.isEmpty() && realm.store.remove(list.get(0));
    }

    public boolean deleteLastFromRealm() {
        realm.checkIfInTransaction();
        List<E> list = rows();
        return !list.isEmpty() && realm.store.remove(list.get(list.size() - 1));
    }

    // ---- aggregates ----

    public Number sum(String fieldName) {
        return sum(rows(), fieldName);
    }

    public double average(String fieldName) {
        return average(rows(), fieldName);
    }

    public Number min(String fieldName) {
        return extreme(rows(), fieldName, -1);
    }

    public Number max(String fieldName) {
        return extreme(rows(), fieldName, 1);
    }

    public Date minDate(String fieldName) {
        return extremeDate(rows(), fieldName, -1);
    }

    public Date maxDate(String fieldName) {
        return extremeDate(rows(), fieldName, 1);
    }

    /** Realm sums integer fields as a long and floating ones as a double. */
    static Number sum(List<?> objects, String fieldName) {
        long longSum = 0;
        double doubleSum = 0;
        boolean floating = false;
        for (Object object : objects) {
            Object v = RealmQuery.value(object, fieldName);
            if (v instanceof Double || v instanceof Float) {
                floating = true;
                doubleSum += ((Number) v).doubleValue();
            } else if (v instanceof Number) {
                longSum += ((Number) v).longValue();
            } else if (v != null) {
                throw new IllegalArgumentException("Field '" + fieldName + "' is not a number");
            }
        }
        if (floating) {
            return doubleSum + longSum;
        }
        return longSum;
    }

    static double average(List<?> objects, String fieldName) {
        double total = 0;
        int count = 0;
        for (Object object : objects) {
            Object v = RealmQuery.value(object, fieldName);
            if (v instanceof Number) {
                total += ((Number) v).doubleValue();
                count++;
            }
        }
        return count == 0 ? 0 : total / count;
    }

    /** The largest (sign 1) or smallest (sign -1) value of the field, or null when there is none. */
    static Number extreme(List<?> objects, String fieldName, int sign) {
        Number best = null;
        for (Object object : objects) {
            Object v = RealmQuery.value(object, fieldName);
            if (v instanceof Number && (best == null || Integer.signum(RealmQuery.compareValues(v, best)) == sign)) {
                best = (Number) v;
            }
        }
        return best;
    }

    static Date extremeDate(List<?> objects, String fieldName, int sign) {
        Date best = null;
        for (Object object : objects) {
            Object v = RealmQuery.value(object, fieldName);
            if (v instanceof Date && (best == null || Integer.signum(((Date) v).compareTo(best)) == sign)) {
                best = (Date) v;
            }
        }
        return best;
    }

    @Override
    public String toString() {
        return Arrays.toString(rows().toArray());
    }
}
