// Stand-in for Realm Java's io.realm.Realm (not served on Maven Central). Objects are stored for
// real, in memory, per Realm path: copies made by copyToRealm/insert are the managed objects that
// queries return, setters on them change the stored data, and deleteFromRealm removes them.
// Instances are cached per thread and path and reference counted, as Realm does.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Realm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> CACHE = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsyncTransaction");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    final RealmStore store;
    private int references;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forPath(configuration.getPath());
    }

    // ---- opening and closing ----

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized File filesDir() {
        return applicationContext == null ? null : applicationContext.getFilesDir();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            // With no default configuration this stub builds one and opens it, unlike Realm, which
            // throws IllegalStateException asking for Realm.init or setDefaultConfiguration first.
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> cache = CACHE.get();
        // A cached instance for the path is returned even when the given configuration differs
        // from the one it was opened with, and that instance keeps its first configuration; Realm
        // instead throws IllegalArgumentException when a different configuration is used for the
        // same file.
        Realm realm = cache.get(configuration.getPath());
        if (realm == null) {
            realm = new Realm(configuration);
            cache.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration.getPath());
    }

    public void close() {
        if (references <= 0) {
            return;
        }
        references--;
        if (references == 0) {
            if (inTransaction) {
                cancelTransaction();
            }
            Map<String, Realm> cache = CACHE.get();
            if (cache.get(configuration.getPath()) == this) {
                cache.remove(configuration.getPath());
            }
        }
    }

    public boolean isClosed() {
        return references <= 0;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isEmpty() {
        checkIfValid();
        return store.all(Object.class).isEmpty();
    }

    /**
     * This stub checks only that the instance is still open; Realm also throws
     * IllegalStateException when an instance is used from a thread other than the one that opened
     * it, which never happens here.
     */
    void checkIfValid() {
        if (references <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction for " + getPath());
        }
        store.writeLock.lock();
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfInTransaction();
        store.commit();
        inTransaction = false;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        checkIfInTransaction();
        store.cancel();
        inTransaction = false;
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new io.realm.exceptions.RealmException("Transaction failed", e);
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction on a background thread with its own Realm instance; the callbacks run on
     * the calling thread's Looper (or on the background thread when the caller has none).
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final Looper looper = Looper.myLooper();
        // Unlike Realm, which throws IllegalStateException when callbacks are passed on a thread
        // without a Looper, this stub accepts them and runs them on the background thread.
        final Handler handler = looper != null ? new Handler(looper) : null;
        final RealmConfiguration config = configuration;
        Future<?> future = ASYNC.submit(() -> {
            Throwable failure = null;
            Realm background = Realm.getInstance(config);
            try {
                background.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                background.close();
            }
            final Throwable error = failure;
            Runnable callback = () -> {
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new io.realm.exceptions.RealmException("Async transaction failed", error);
                }
            };
            if (handler != null) {
                handler.post(callback);
            } else {
                callback.run();
            }
        });
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                future.cancel(false);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }
        };
    }

    // ---- writing ----

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfInTransaction();
        if (RealmStore.primaryKey(clazz) != null) {
            throw new io.realm.exceptions.RealmException("'" + clazz.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = RealmStore.newInstance(clazz);
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfInTransaction();
        Field key = RealmStore.primaryKey(clazz);
        if (key == null) {
            throw new io.realm.exceptions.RealmException("'" + clazz.getSimpleName() + "' has no primary key defined");
        }
        if (store.findByPrimaryKey(clazz, key, primaryKeyValue) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = RealmStore.newInstance(clazz);
        RealmStore.write(key, object, RealmQuery.coerce(primaryKeyValue, key.getType()));
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfInTransaction();
        return copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkIfInTransaction();
        List<E> result = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            result.add(copy(object, false, cache));
        }
        return result;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfInTransaction();
        checkHasPrimaryKey(object);
        return copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfInTransaction();
        List<E> result = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            checkHasPrimaryKey(object);
            result.add(copy(object, true, cache));
        }
        return result;
    }

    public void insert(RealmModel object) {
        checkIfInTransaction();
        copy(object, false, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkIfInTransaction();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            copy(object, false, cache);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkIfInTransaction();
        copy(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfInTransaction();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            copy(object, true, cache);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfInTransaction();
        for (Object object : store.all(clazz)) {
            store.remove(object);
        }
    }

    public void deleteAll() {
        checkIfInTransaction();
        store.clear();
    }

    private void checkHasPrimaryKey(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    /** Stores a managed copy of an unmanaged object (and of the objects it links to). */
    @SuppressWarnings("unchecked")
    private <E> E copy(E object, boolean update, Map<Object, Object> cache) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (store.isLive(object)) {
            return object;
        }
        Object done = cache.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<?> clazz = object.getClass();
        Field key = RealmStore.primaryKey(clazz);
        Object target = null;
        if (key != null) {
            Object keyValue = RealmStore.read(key, object);
            target = store.findByPrimaryKey(clazz, key, keyValue);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + keyValue);
            }
        }
        boolean created = target == null;
        if (created) {
            target = RealmStore.newInstance(clazz);
        }
        cache.put(object, target);
        for (Field field : RealmStore.fields(clazz)) {
            RealmStore.write(field, target, managedValue(RealmStore.read(field, object), update, cache));
        }
        if (created) {
            store.add(target);
        } else {
            store.touch();
        }
        return (E) target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object managedValue(Object value, boolean update, Map<Object, Object> cache) {
        if (value instanceof RealmModel) {
            return copy(value, update, cache);
        }
        if (value instanceof RealmList) {
            RealmList list = new RealmList();
            for (Object item : (RealmList) value) {
                list.add(item instanceof RealmModel ? copy(item, update, cache) : item);
            }
            list.realm = this;
            return list;
        }
        return value;
    }

    // ---- reading ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    /**
     * Unlike Realm, which throws IllegalArgumentException for a negative maxDepth, a null object
     * or one that is not a valid managed object, this stub accepts all three: null gives null, an
     * unmanaged object is copied as is, and a negative depth acts like zero.
     */
    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkIfValid();
        return unmanagedCopy(object, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        List<E> result = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            result.add(unmanagedCopy(object, Integer.MAX_VALUE, cache));
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <E> E unmanagedCopy(E object, int depth, Map<Object, Object> cache) {
        if (object == null) {
            return null;
        }
        Object done = cache.get(object);
        if (done != null) {
            return (E) done;
        }
        Object copy = RealmStore.newInstance(object.getClass());
        cache.put(object, copy);
        for (Field field : RealmStore.fields(object.getClass())) {
            Object value = RealmStore.read(field, object);
            if (value instanceof RealmModel) {
                value = depth > 0 ? unmanagedCopy(value, depth - 1, cache) : null;
            } else if (value instanceof RealmList) {
                // Once the depth limit is reached, a list field becomes an empty list here,
                // whereas Realm's detached copy sets it to null.
                RealmList list = new RealmList();
                if (depth > 0) {
                    for (Object item : (RealmList) value) {
                        list.add(item instanceof RealmModel ? unmanagedCopy(item, depth - 1, cache) : item);
                    }
                }
                value = list;
            }
            RealmStore.write(field, copy, value);
        }
        return (E) copy;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
