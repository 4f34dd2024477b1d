// Part of the stand-in for Realm Java (not served on Maven Central): the data of one Realm file,
// kept in memory and shared by every Realm instance opened on the same path in this process.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final String path;
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    // Every object that was ever stored here: true while stored, false once deleted.
    private final Map<Object, Boolean> objects = new IdentityHashMap<>();
    private Map<Class<?>, List<Object>> rollback;
    private long version;

    private RealmStore(String path) {
        this.path = path;
    }

    static synchronized RealmStore forPath(String path) {
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(path);
            STORES.put(path, store);
        }
        return store;
    }

    static synchronized boolean delete(String path) {
        return STORES.remove(path) != null;
    }

    /** The store that holds this object now, or null for an unmanaged or deleted object. */
    static synchronized RealmStore storeOf(Object object) {
        for (RealmStore store : STORES.values()) {
            if (store.isLive(object)) {
                return store;
            }
        }
        return null;
    }

    static synchronized boolean wasDeleted(Object object) {
        for (RealmStore store : STORES.values()) {
            synchronized (store) {
                if (Boolean.FALSE.equals(store.objects.get(object))) {
                    return true;
                }
            }
        }
        return false;
    }

    synchronized boolean isLive(Object object) {
        return Boolean.TRUE.equals(objects.get(object));
    }

    synchronized long version() {
        return version;
    }

    /** Marks a change to stored fields, so that live results run their query again. */
    synchronized void touch() {
        version++;
    }

    synchronized void add(Object object) {
        List<Object> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        objects.put(object, Boolean.TRUE);
        version++;
    }

    synchronized boolean remove(Object object) {
        if (!isLive(object)) {
            return false;
        }
        List<Object> table = tables.get(object.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
        }
        objects.put(object, Boolean.FALSE);
        version++;
        return true;
    }

    /** All stored objects of the class and of its subclasses, in the order they were stored. */
    synchronized List<Object> all(Class<?> clazz) {
        List<Object> result = new ArrayList<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            if (clazz.isAssignableFrom(entry.getKey())) {
                result.addAll(entry.getValue());
            }
        }
        return result;
    }

    synchronized void clear() {
        for (List<Object> table : tables.values()) {
            for (Object object : table) {
                objects.put(object, Boolean.FALSE);
            }
        }
        tables.clear();
        version++;
    }

    synchronized Object findByPrimaryKey(Class<?> clazz, Field key, Object value) {
        for (Object object : all(clazz)) {
            if (RealmStore.sameValue(read(key, object), value)) {
                return object;
            }
        }
        return null;
    }

    // Transactions: cancelling restores which objects are stored (not the fields set on them).
    synchronized void begin() {
        rollback = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            rollback.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    synchronized void commit() {
        rollback = null;
        version++;
    }

    synchronized void cancel() {
        if (rollback == null) {
            return;
        }
        for (List<Object> table : tables.values()) {
            for (Object object : table) {
                objects.put(object, Boolean.FALSE);
            }
        }
        tables.clear();
        tables.putAll(rollback);
        for (List<Object> table : tables.values()) {
            for (Object object : table) {
                objects.put(object, Boolean.TRUE);
            }
        }
        rollback = null;
        version++;
    }

    // ---- reflection over model classes ----

    /** The persisted fields of a model class: its own and inherited ones, not static, transient or @Ignore. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + field.getName(), e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write field " + field.getName(), e);
        }
    }

    static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName()
                    + ": a Realm model needs a constructor without arguments", e);
        }
    }

    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return RealmQuery.compareValues(a, b) == 0;
        }
        return a.equals(b);
    }
}
