// Stand-in for io.realm.Realm (Realm's native core runs on Android only): an in-memory Realm per configuration
// name, shared by every instance opened with that name in this process. Instances are cached per thread and
// counted; write transactions commit or roll back; after a commit, instances on Looper threads move to the new
// version and call their collection listeners there.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.log.RealmLog;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    private static final ThreadLocal<Map<RealmStore, Realm>> CACHE = new ThreadLocal<Map<RealmStore, Realm>>() {
        @Override
        protected Map<RealmStore, Realm> initialValue() {
            return new ConcurrentHashMap<>();
        }
    };
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsyncTransaction");
        thread.setDaemon(true);
        return thread;
    });

    final RealmStore store;
    final List<Watcher> watchers = new CopyOnWriteArrayList<>();
    private final RealmConfiguration configuration;
    private final Map<RealmStore, Realm> cache;
    private final Handler handler;
    private final Set<Object> pendingChanges = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean deliveryPosted;
    private int references = 1;
    private volatile boolean closed;
    private volatile boolean inTransaction;
    private volatile long readVersion;

    private Realm(RealmStore store, RealmConfiguration configuration, Map<RealmStore, Realm> cache) {
        this.store = store;
        this.configuration = configuration;
        this.cache = cache;
        Looper looper = Looper.myLooper();
        this.handler = looper != null ? new Handler(looper) : null;
        this.readVersion = store.version;
    }

    /**
     * Only the null check is done: the library's init loads its native core and sets the default
     * configuration, and getInstance in this stub works without it.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        RealmStore store = RealmStore.of(configuration);
        Map<RealmStore, Realm> cache = CACHE.get();
        Realm realm = cache.get(store);
        if (realm != null) {
            synchronized (realm) {
                if (!realm.closed) {
                    realm.references++;
                    return realm;
                }
            }
        }
        realm = new Realm(store, configuration, cache);
        cache.put(store, realm);
        store.openRealms.add(realm);
        return realm;
    }

    /** The Realm of this thread for a store, used for managed objects and lists that came from it. */
    static Realm current(RealmStore store, boolean listening) {
        Realm realm = CACHE.get().get(store);
        if (realm != null && !realm.closed) return realm;
        realm = new Realm(store, store.configuration, null);
        if (listening) store.openRealms.add(realm);
        return realm;
    }

    /**
     * Open instances are not checked and the result is always true; the library throws
     * IllegalStateException while an instance of that Realm is open and returns false when its
     * files can't be deleted.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore.of(configuration).deleteAll();
        return true;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public RealmSchema getSchema() {
        checkOpen();
        return new RealmSchema();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed || --references > 0) return;
            closed = true;
        }
        if (inTransaction) {
            inTransaction = false;
            store.cancel();
        }
        watchers.clear();
        store.openRealms.remove(this);
        if (cache != null) cache.remove(store, this);
    }

    /**
     * No thread check is made here or in close, so an instance can be used and closed from any
     * thread; the library throws IllegalStateException on access from a thread other than the one
     * that opened it.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void checkCanListen() {
        checkOpen();
        if (handler == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
    }

    /** The store version this instance reads: the newest while it writes, else the one it last moved to. */
    long readVersion() {
        return inTransaction ? store.version : readVersion;
    }

    // Transactions

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin();
        inTransaction = true;
        readVersion = store.version;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
        readVersion = store.version;
    }

    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.cancel();
        readVersion = store.version;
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
            if (isInTransaction()) cancelTransaction();
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            if (e instanceof Error) throw (Error) e;
            throw new RealmException("Error during transaction.", e);
        }
    }

    /** Runs the transaction on a background thread; the callbacks run afterwards on this thread's Looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (handler == null && (onSuccess != null || onError != null)) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper and you provided a callback, we need a Handler to invoke your callback");
        }
        Handler callbackHandler = handler;
        RealmConfiguration config = configuration;
        ASYNC.execute(() -> {
            Throwable error = null;
            Realm realm = getInstance(config);
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                error = e;
            } finally {
                realm.close();
            }
            Throwable failure = error;
            if (callbackHandler == null) {
                if (failure != null) RealmLog.error(failure, "Async transaction failed");
                return;
            }
            callbackHandler.post(() -> {
                if (failure == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(failure);
                } else {
                    throw new RealmException("Async transaction failed", failure);
                }
            });
        });
    }

    /** Called by the store after any commit: instances on a Looper thread move to the new version there. */
    void storeCommitted(Set<Object> modified) {
        if (handler == null || closed) return;
        synchronized (pendingChanges) {
            pendingChanges.addAll(modified);
            if (deliveryPosted) return;
            deliveryPosted = true;
        }
        handler.post(this::deliver);
    }

    private void deliver() {
        Set<Object> modified = Collections.newSetFromMap(new IdentityHashMap<>());
        synchronized (pendingChanges) {
            modified.addAll(pendingChanges);
            pendingChanges.clear();
            deliveryPosted = false;
        }
        if (closed || inTransaction) return;
        readVersion = store.version;
        for (Watcher watcher : watchers) {
            watcher.deliver(modified);
        }
    }

    // Queries and writes

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        ModelClass.of(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) store.copyIn(object, true, done);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkNotNull(object);
        if (ModelClass.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.copyIn(object, true, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkValidManaged(realmObject);
        return (E) RealmStore.copyOut(realmObject, Integer.MAX_VALUE, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) return new ArrayList<>(0);
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkValidManaged(object);
            copies.add((E) RealmStore.copyOut(object, Integer.MAX_VALUE, done));
        }
        return copies;
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private void checkValidManaged(RealmModel object) {
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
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
