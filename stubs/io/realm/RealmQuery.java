// Stand-in for Realm Java's io.realm.RealmQuery: conditions on the fields of stored objects (a
// dotted name follows links, as "suit.rarity"), joined by and/or/not and groups, then sorted and
// evaluated against the objects that the Realm (or a RealmResults/RealmList) holds.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RealmQuery<E> {
    interface Condition {
        boolean test(Object object);
    }

    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private static final class Group implements Condition {
        final List<List<Condition>> alternatives = new ArrayList<>();
        boolean negateNext;

        Group() {
            alternatives.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object object) {
            for (List<Condition> all : alternatives) {
                boolean ok = true;
                for (Condition condition : all) {
                    if (!condition.test(object)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> source;
    private final List<Group> groups = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, null);
    }

    /** A query over the given objects only (those of a RealmResults or RealmList). */
    RealmQuery(Realm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.add(new Group());
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public Realm getRealm() {
        return realm;
    }

    Class<E> clazz() {
        return clazz;
    }

    // ---- grouping ----

    public RealmQuery<E> beginGroup() {
        groups.add(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup()");
        }
        Group group = groups.remove(groups.size() - 1);
        return add(group);
    }

    public RealmQuery<E> or() {
        Group group = current();
        if (group.alternatives.get(group.alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        group.alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        Group group = current();
        group.negateNext = !group.negateNext;
        return this;
    }

    private Group current() {
        return groups.get(groups.size() - 1);
    }

    private RealmQuery<E> add(Condition condition) {
        Group group = current();
        if (group.negateNext) {
            final Condition inner = condition;
            condition = object -> !inner.test(object);
            group.negateNext = false;
        }
        group.alternatives.get(group.alternatives.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> add(final String fieldName, final ValueTest test) {
        checkField(fieldName);
        return add(object -> test.test(value(object, fieldName)));
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    // ---- conditions ----

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(fieldName, RealmQuery::empty);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(fieldName, v -> !empty(v));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> stringsEqual(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, byte[] value) {
        return add(fieldName, v -> v == null ? value == null : value != null && Arrays.equals((byte[]) v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equalToValue(fieldName, value);
    }

    private RealmQuery<E> equalToValue(String fieldName, Object value) {
        return add(fieldName, v -> RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> !stringsEqual(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Byte value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Short value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Float value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return notEqualToValue(fieldName, value);
    }

    private RealmQuery<E> notEqualToValue(String fieldName, Object value) {
        return add(fieldName, v -> !RealmStore.sameValue(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return add(fieldName, v -> {
            for (String value : values) {
                if (stringsEqual(v, value, casing)) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * This stub has in() only for String, Integer, Long and Boolean arrays; Realm Java also takes
     * arrays of other types, such as Double[] and Date[].
     */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Boolean[] values) {
        return inValues(fieldName, values);
    }

    private RealmQuery<E> inValues(String fieldName, Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return add(fieldName, v -> {
            for (Object value : values) {
                if (RealmStore.sameValue(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compare(fieldName, value, -1, true);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        compare(fieldName, from, 1, true);
        return compare(fieldName, to, -1, true);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return between(fieldName, (long) from, (long) to);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        compare(fieldName, from, 1, true);
        return compare(fieldName, to, -1, true);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        compare(fieldName, from, 1, true);
        return compare(fieldName, to, -1, true);
    }

    /** Keeps objects whose field compares to value with the given sign (or equal, if orEqual); null never matches. */
    private RealmQuery<E> compare(String fieldName, Object value, int sign, boolean orEqual) {
        return add(fieldName, v -> {
            if (v == null) {
                return false;
            }
            int c = compareValues(v, value);
            return c == 0 ? orEqual : Integer.signum(c) == sign;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v != null && value != null && fold(v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v != null && value != null && fold(v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return endsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return add(fieldName, v -> v != null && value != null && fold(v, casing).endsWith(fold(value, casing)));
    }

    // ---- sorting, distinct, limit ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length != sortOrders.length || fieldNames.length == 0) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fieldNames.length; i++) {
            checkField(fieldNames[i]);
            sortFields.add(fieldNames[i]);
            this.sortOrders.add(sortOrders[i]);
        }
        return this;
    }

    public RealmQuery<E> distinct(String fieldName, String... remainingFieldNames) {
        checkField(fieldName);
        distinctFields.add(fieldName);
        for (String name : remainingFieldNames) {
            checkField(name);
            distinctFields.add(name);
        }
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    // ---- results ----

    public RealmResults<E> findAll() {
        checkValid();
        return new RealmResults<>(realm, this);
    }

    /**
     * Runs the query at once, so the results are loaded before this returns; in Realm Java the
     * returned results start empty, isLoaded() is false, and the query runs in the background.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> matches = evaluate();
        return matches.isEmpty() ? null : matches.get(0);
    }

    /**
     * Runs at once and gives null when nothing matches; Realm Java returns at once a placeholder
     * object that fills in later and is never null, only invalid when nothing matched.
     */
    public E findFirstAsync() {
        return findFirst();
    }

    public long count() {
        return evaluate().size();
    }

    public Number sum(String fieldName) {
        return RealmResults.sum(evaluate(), fieldName);
    }

    public double average(String fieldName) {
        return RealmResults.average(evaluate(), fieldName);
    }

    public Number min(String fieldName) {
        return RealmResults.extreme(evaluate(), fieldName, -1);
    }

    public Number max(String fieldName) {
        return RealmResults.extreme(evaluate(), fieldName, 1);
    }

    public Date minimumDate(String fieldName) {
        return RealmResults.extremeDate(evaluate(), fieldName, -1);
    }

    public Date maximumDate(String fieldName) {
        return RealmResults.extremeDate(evaluate(), fieldName, 1);
    }

    /** The objects that match now, in sort order. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        checkValid();
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Collection<?> candidates = source != null ? new ArrayList<>(source) : realm.store.all(clazz);
        List<E> result = new ArrayList<>();
        Group root = groups.get(0);
        for (Object object : candidates) {
            if (root.test(object)) {
                result.add((E) object);
            }
        }
        // Here distinct, then sort, then limit always run in this fixed order, whatever order they
        // were called in; in Realm Java they run in the order they were added, which can change
        // the result.
        if (!distinctFields.isEmpty()) {
            Set<List<Object>> seen = new LinkedHashSet<>();
            List<E> unique = new ArrayList<>();
            for (E object : result) {
                List<Object> key = new ArrayList<>();
                for (String name : distinctFields) {
                    Object v = value(object, name);
                    key.add(v instanceof Number ? ((Number) v).doubleValue() : v);
                }
                if (seen.add(key)) {
                    unique.add(object);
                }
            }
            result = unique;
        }
        if (!sortFields.isEmpty()) {
            Collections.sort(result, comparator(sortFields, sortOrders));
        }
        if (limit > 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    private void checkValid() {
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    static <T> Comparator<T> comparator(final List<String> fields, final List<Sort> orders) {
        return (a, b) -> {
            for (int i = 0; i < fields.size(); i++) {
                Object va = value(a, fields.get(i));
                Object vb = value(b, fields.get(i));
                int c;
                if (va == null || vb == null) {
                    // Realm sorts nulls before everything else in ascending order.
                    c = va == vb ? 0 : (va == null ? -1 : 1);
                } else {
                    c = compareValues(va, vb);
                }
                if (c != 0) {
                    return orders.get(i) == Sort.DESCENDING ? -c : c;
                }
            }
            return 0;
        };
    }

    // ---- field access ----

    private void checkField(String fieldName) {
        // This stub lets any field name through when it has no class; Realm Java checks field
        // names against the list's model class even when the list is empty.
        if (clazz == Object.class) {
            // An empty RealmList gives no class to check against.
            return;
        }
        Class<?> type = clazz;
        String[] parts = fieldName.split("\\.", -1);
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].isEmpty()) {
                throw new IllegalArgumentException("Invalid query: field name is empty");
            }
            Field field = RealmStore.field(type, parts[i]);
            if (field == null) {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Invalid query: field '%s' not found in class '%s'.", parts[i], type.getSimpleName()));
            }
            type = field.getType();
        }
    }

    /** The value of a field, or of a dotted path through linked objects (null when a link is null). */
    static Object value(Object object, String path) {
        Object current = object;
        for (String part : path.split("\\.")) {
            if (current == null) {
                return null;
            }
            Field field = RealmStore.field(current.getClass(), part);
            if (field == null) {
                throw new IllegalArgumentException("Field '" + part + "' does not exist in " + current.getClass().getSimpleName());
            }
            current = RealmStore.read(field, current);
        }
        return current;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName() + " with " + b.getClass().getSimpleName());
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    /** A value in the type of the field it goes into (a primary key given as Integer for a long field...). */
    static Object coerce(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        return value;
    }

    private static boolean empty(Object v) {
        if (v == null) {
            return false;
        }
        if (v instanceof String) {
            return ((String) v).isEmpty();
        }
        if (v instanceof byte[]) {
            return ((byte[]) v).length == 0;
        }
        if (v instanceof Collection) {
            return ((Collection<?>) v).isEmpty();
        }
        return false;
    }

    private static boolean stringsEqual(Object v, String value, Case casing) {
        if (v == null || value == null) {
            return v == value;
        }
        return casing == Case.INSENSITIVE ? v.toString().equalsIgnoreCase(value) : v.toString().equals(value);
    }

    /**
     * Uses full Unicode lower-casing, as equalsIgnoreCase in stringsEqual does; Realm Java's
     * case-insensitive matching covers only Latin characters (Basic Latin through Latin
     * Extended-B).
     */
    private static String fold(Object s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toString().toLowerCase(Locale.ROOT) : s.toString();
    }
}
