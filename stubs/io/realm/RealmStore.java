// Stand-in for Realm's native storage core (io.realm, Android only): one in-memory store per Realm name,
// holding the managed objects of each model class, with write transactions that commit or roll back.
package io.realm;

import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Realm keeps its data in a file that outlasts the process, but here each store lives only in the
 * static map, keyed by file name. The data lasts until the process ends, and opening the same name
 * again returns the same objects.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Object, RealmStore> OWNERS = Collections.synchronizedMap(new IdentityHashMap<>());

    final String name;
    final RealmConfiguration configuration;
    final ReentrantLock writeLock = new ReentrantLock();
    final List<Realm> openRealms = new CopyOnWriteArrayList<>();
    /** Grows with every insertion or deletion and every commit, so results know when to run their query again. */
    volatile long version = 1;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    private Map<Class<?>, List<Object>> savedTables;
    private IdentityHashMap<Object, Object[]> savedValues;

    private RealmStore(RealmConfiguration configuration) {
        this.name = configuration.getRealmFileName();
        this.configuration = configuration;
    }

    static RealmStore of(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new RealmStore(configuration);
                STORES.put(store.name, store);
            }
            return store;
        }
    }

    static RealmStore owner(Object object) {
        return object == null ? null : OWNERS.get(object);
    }

    boolean owns(Object object) {
        return object != null && OWNERS.get(object) == this;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized void deleteAll() {
        for (List<Object> table : tables.values()) {
            for (Object o : table) OWNERS.remove(o);
        }
        tables.clear();
        keys.clear();
        version++;
    }

    synchronized List<Object> table(Class<?> type) {
        List<Object> table = tables.get(ModelClass.of(type).type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    private static Object keyOf(Object pk) {
        return pk instanceof Number && !(pk instanceof Double || pk instanceof Float) ? (Object) ((Number) pk).longValue() : pk;
    }

    synchronized Object findByPrimaryKey(ModelClass mc, Object pk) {
        Map<Object, Object> index = keys.get(mc.type);
        return index == null ? null : index.get(keyOf(pk));
    }

    private synchronized void add(ModelClass mc, Object managed) {
        List<Object> table = tables.get(mc.type);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(mc.type, table);
        }
        table.add(managed);
        if (mc.primaryKey != null) {
            Map<Object, Object> index = keys.get(mc.type);
            if (index == null) {
                index = new HashMap<>();
                keys.put(mc.type, index);
            }
            index.put(keyOf(mc.primaryKeyOf(managed)), managed);
        }
        OWNERS.put(managed, this);
        version++;
    }

    /**
     * Other objects' links and lists still reach the deleted object until commit() runs dropLinks.
     * In Realm they read as null, or drop it, at once.
     */
    synchronized void delete(Object managed) {
        checkInTransaction();
        if (!owns(managed)) {
            throw new IllegalArgumentException("Object not managed by this Realm, so it cannot be removed.");
        }
        ModelClass mc = ModelClass.of(managed.getClass());
        List<Object> table = tables.get(mc.type);
        for (int i = table.size() - 1; i >= 0; i--) {
            if (table.get(i) == managed) table.remove(i);
        }
        if (mc.primaryKey != null) {
            keys.get(mc.type).remove(keyOf(mc.primaryKeyOf(managed)));
        }
        OWNERS.remove(managed);
        version++;
    }

    /** Copies an object graph into the store; with update, objects whose primary key exists are updated in place. */
    Object copyIn(Object source, boolean update, Map<Object, Object> done) {
        if (source == null || owns(source)) return source;
        if (!(source instanceof RealmModel)) return source;
        Object copied = done.get(source);
        if (copied != null) return copied;
        checkInTransaction();
        ModelClass mc = ModelClass.of(source.getClass());
        Object target = null;
        if (mc.primaryKey != null) {
            target = findByPrimaryKey(mc, mc.primaryKeyOf(source));
            if (target != null && !update) {
                throw new RealmException("Primary key value already exists: " + mc.primaryKeyOf(source) + " ('" + mc.type.getSimpleName() + "')");
            }
        }
        boolean created = target == null;
        if (created) target = mc.newManaged();
        done.put(source, target);
        for (int i = 0; i < mc.fields.length; i++) {
            Field f = mc.fields[i];
            Object value = ModelClass.get(f, source);
            if (mc.kinds[i] == ModelClass.LINK) {
                value = copyIn(value, update, done);
            } else if (mc.kinds[i] == ModelClass.LIST) {
                value = managedList(target, f, (List<?>) value, update, done);
            }
            ModelClass.set(f, target, value);
        }
        if (created) add(mc, target);
        return target;
    }

    private RealmList<Object> managedList(Object owner, Field f, List<?> values, boolean update, Map<Object, Object> done) {
        Object current = ModelClass.get(f, owner);
        @SuppressWarnings("unchecked")
        RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).store == this
                ? (RealmList<Object>) current : new RealmList<>();
        List<Object> elements = new ArrayList<>();
        if (values != null) {
            for (Object v : new ArrayList<>(values)) elements.add(copyIn(v, update, done));
        }
        list.store = this;
        list.data = elements;
        return list;
    }

    /** Copies a managed object graph out of the store into plain objects; links deeper than maxDepth become null. */
    static Object copyOut(Object object, int depth, Map<Object, Object> done) {
        if (!(object instanceof RealmModel)) return object;
        Object copied = done.get(object);
        if (copied != null) return copied;
        ModelClass mc = ModelClass.of(object.getClass());
        Object copy = mc.newUnmanaged();
        done.put(object, copy);
        for (int i = 0; i < mc.fields.length; i++) {
            Object value = ModelClass.get(mc.fields[i], object);
            if (mc.kinds[i] == ModelClass.LINK) {
                value = depth > 0 ? copyOut(value, depth - 1, done) : null;
            } else if (mc.kinds[i] == ModelClass.LIST && value != null) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : new ArrayList<>((List<?>) value)) {
                    if (!(e instanceof RealmModel)) list.add(e);
                    else if (depth > 0) list.add(copyOut(e, depth - 1, done));
                }
                value = list;
            }
            ModelClass.set(mc.fields[i], copy, value);
        }
        return copy;
    }

    // Transactions

    void begin() {
        writeLock.lock();
        synchronized (this) {
            savedTables = new HashMap<>();
            savedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                ModelClass mc = ModelClass.of(e.getKey());
                for (Object o : e.getValue()) savedValues.put(o, state(mc, o));
            }
        }
    }

    private static Object[] state(ModelClass mc, Object o) {
        Object[] values = new Object[mc.fields.length * 2];
        for (int i = 0; i < mc.fields.length; i++) {
            Object v = ModelClass.get(mc.fields[i], o);
            values[2 * i] = v;
            if (v instanceof List) values[2 * i + 1] = new ArrayList<>((List<?>) v);
        }
        return values;
    }

    void cancel() {
        try {
            synchronized (this) {
                for (List<Object> table : tables.values()) {
                    for (Object o : table) OWNERS.remove(o);
                }
                tables.clear();
                keys.clear();
                for (Map.Entry<Class<?>, List<Object>> e : savedTables.entrySet()) {
                    ModelClass mc = ModelClass.of(e.getKey());
                    for (Object o : e.getValue()) {
                        restore(mc, o, savedValues.get(o));
                        add(mc, o);
                    }
                }
            }
        } finally {
            savedTables = null;
            savedValues = null;
            writeLock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    private static void restore(ModelClass mc, Object o, Object[] values) {
        for (int i = 0; i < mc.fields.length; i++) {
            Object v = values[2 * i];
            if (v instanceof RealmList && values[2 * i + 1] != null) {
                ((RealmList<Object>) v).data = (List<Object>) values[2 * i + 1];
            }
            ModelClass.set(mc.fields[i], o, v);
        }
    }

    /** Ends the transaction: stores what was set on managed objects, clears links to deleted objects and tells every open Realm. */
    void commit() {
        Set<Object> modified = Collections.newSetFromMap(new IdentityHashMap<>());
        try {
            synchronized (this) {
                Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
                deleted.addAll(savedValues.keySet());
                for (List<Object> table : tables.values()) deleted.removeAll(table);
                if (!deleted.isEmpty()) {
                    for (List<Object> table : tables.values()) {
                        for (Object o : table) dropLinks(ModelClass.of(o.getClass()), o, deleted);
                    }
                }
                adoptUnmanagedValues();
                for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                    ModelClass mc = ModelClass.of(e.getKey());
                    for (Object o : e.getValue()) {
                        Object[] before = savedValues.get(o);
                        if (before != null && !sameState(before, state(mc, o))) modified.add(o);
                    }
                }
                version++;
            }
        } finally {
            savedTables = null;
            savedValues = null;
            writeLock.unlock();
        }
        for (Realm realm : openRealms) {
            realm.storeCommitted(modified);
        }
    }

    /** A value set on a managed object by its setter is copied into the store here, as Realm's proxies do when it is set. */
    private void adoptUnmanagedValues() {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<Object> existing = new ArrayList<>();
        for (List<Object> table : tables.values()) existing.addAll(table);
        for (Object o : existing) {
            ModelClass mc = ModelClass.of(o.getClass());
            for (int i = 0; i < mc.fields.length; i++) {
                Object v = ModelClass.get(mc.fields[i], o);
                if (mc.kinds[i] == ModelClass.LINK && v != null && !owns(v)) {
                    ModelClass.set(mc.fields[i], o, copyIn(v, ModelClass.of(v.getClass()).primaryKey != null, done));
                } else if (mc.kinds[i] == ModelClass.LIST && (v == null || ((RealmList<?>) v).store != this || !allOwned((List<?>) v))) {
                    ModelClass.set(mc.fields[i], o, managedList(o, mc.fields[i], (List<?>) v, true, done));
                }
            }
        }
    }

    private boolean allOwned(List<?> list) {
        for (Object e : list) {
            if (e instanceof RealmModel && !owns(e)) return false;
        }
        return true;
    }

    /** Links to deleted objects become null and lists drop them, as in Realm. */
    private static void dropLinks(ModelClass mc, Object o, Set<Object> deleted) {
        for (int i = 0; i < mc.fields.length; i++) {
            Object v = ModelClass.get(mc.fields[i], o);
            if (mc.kinds[i] == ModelClass.LINK && v != null && deleted.contains(v)) {
                ModelClass.set(mc.fields[i], o, null);
            } else if (mc.kinds[i] == ModelClass.LIST && v != null) {
                ((RealmList<?>) v).data.removeIf(deleted::contains);
            }
        }
    }

    /** Whether an object or one it links to (a few levels down) was modified. */
    static boolean modified(Object o, Set<Object> modified, int depth) {
        if (modified.contains(o)) return true;
        if (depth == 0 || !(o instanceof RealmModel)) return false;
        ModelClass mc = ModelClass.of(o.getClass());
        for (int i = 0; i < mc.fields.length; i++) {
            if (mc.kinds[i] == ModelClass.VALUE) continue;
            Object v = ModelClass.get(mc.fields[i], o);
            if (v instanceof List) {
                for (Object e : new ArrayList<>((List<?>) v)) {
                    if (modified(e, modified, depth - 1)) return true;
                }
            } else if (v != null && modified(v, modified, depth - 1)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameState(Object[] a, Object[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] instanceof List && b[i] instanceof List) {
                List<?> x = (List<?>) a[i], y = (List<?>) b[i];
                if (x.size() != y.size()) return false;
                for (int j = 0; j < x.size(); j++) {
                    if (!sameValue(x.get(j), y.get(j))) return false;
                }
            } else if (!sameValue(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    static boolean sameValue(Object a, Object b) {
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a instanceof RealmModel ? a == b : Objects.equals(a, b);
    }
}
