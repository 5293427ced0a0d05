/*
 * Maps a job note to a Realm table row that has a string primary key _id, an optional string
 * content and an optional date _lastUpdated. The column keys for those three fields are looked up
 * once per schema and kept in RealmJobNotesColumnInfo. A proxy instance finds its realm, row and
 * column info through the thread's BaseRealm.objectContext, which newProxyInstance and
 * copyOrUpdate fill just before construction and clear right after. Getters and setters then read
 * and write that row directly, after checking that the realm is still valid. Static helpers copy
 * unmanaged notes in (copyOrUpdate leading to update or copy), bulk-write them through native
 * table calls (insertOrUpdate), and copy managed notes back out (createDetachedCopy); identity
 * maps stop any object from being written twice.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmJobNotes;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy extends RealmJobNotes
    implements RealmObjectProxy {

    /**
     * Holds the native column keys for the three persisted fields; the 3 passed to super must
     * equal the number of keys registered.
     */
    static final class RealmJobNotesColumnInfo extends ColumnInfo {
        long _idColKey;
        long contentColKey;
        long _lastUpdatedColKey;

        /**
         * Resolves each key from the "RealmJobNotes" object schema; the Java field name and the
         * stored column name are the same for all three columns.
         */
        RealmJobNotesColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmJobNotes");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this._lastUpdatedColKey = addColumnDetails("_lastUpdated", "_lastUpdated", objectSchemaInfo);
        }

        /**
         * Copy constructor that passes mutability to the base class and then copies the three keys
         * with copy(src, this).
         */
        RealmJobNotesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmJobNotesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmJobNotesColumnInfo src_ = (RealmJobNotesColumnInfo) src;
            final RealmJobNotesColumnInfo dst_ = (RealmJobNotesColumnInfo) dst;
            dst_._idColKey = src_._idColKey;
            dst_.contentColKey = src_.contentColKey;
            dst_._lastUpdatedColKey = src_._lastUpdatedColKey;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo, so every
     * caller shares one description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Neither field is set by a constructor argument; realm$injectObjectContext fills both from
     * the thread's object context.
     */
    private RealmJobNotesColumnInfo columnInfo;
    private ProxyState<RealmJobNotes> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * before this body runs; this is why every path that constructs a proxy here sets the object
     * context first.
     */
    com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns straight away once proxyState exists, so repeated calls are harmless. Otherwise it
     * binds this proxy to the realm, row, column info, default-value policy and excluded fields
     * that the caller last stored in the thread's object context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmJobNotesColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmJobNotes>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * While the proxy is under construction the value is dropped, so the default from the model
     * does not overwrite the key that was written when the row was made. After construction every
     * call fails; the validity check runs first, so a closed realm is reported before the
     * primary-key error.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentColKey);
    }

    /**
     * During construction a value is written only when default values are accepted, through the
     * Table with the trailing true flag that marks it as a default. Afterwards the realm is
     * checked and null is written as a real null, because the column is optional.
     */
    public void realmSet$content(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contentColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentColKey, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$_lastUpdated() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo._lastUpdatedColKey)) {
            return null;
        }
        return (Date) proxyState.getRow$realm().getDate(columnInfo._lastUpdatedColKey);
    }

    /**
     * Follows the same rules as realmSet$content: a default is written only when defaults are
     * accepted during construction, and null is stored as null.
     */
    public void realmSet$_lastUpdated(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._lastUpdatedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo._lastUpdatedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._lastUpdatedColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo._lastUpdatedColKey, value);
    }

    /**
     * The builder's arguments give the class name, three persisted properties and no computed
     * ones; only _id is flagged as primary key, and copyOrUpdate and insertOrUpdate find rows by
     * that column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmJobNotes", false, 3, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_lastUpdated", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an open realm; the keys it yields belong to that schema.
     */
    public static RealmJobNotesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmJobNotesColumnInfo(schemaInfo);
    }

    /**
     * Stores the realm, the row and the schema's column info in the thread context, with default
     * values refused and no excluded fields. The constructor then binds to that row, and the
     * context is cleared so later constructions cannot pick it up by mistake.
     */
    static com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmJobNotes.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Picks one of four outcomes. A live proxy from another thread throws, and a live proxy from
     * the same realm path is returned unchanged. An object already in cache returns its earlier
     * copy. Otherwise, with update set, the row is looked up by _id; if it exists, it is wrapped,
     * cached and overwritten through update. In every other case copy inserts a new row. For
     * example, update=true with _id "a" absent clears update and inserts.
     */
    public static RealmJobNotes copyOrUpdate(Realm realm, RealmJobNotesColumnInfo columnInfo, RealmJobNotes object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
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
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (RealmJobNotes) realmObject;
        }

        com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy realmObjectCopy = null;
        if (update) {
            Table table = realm.getTable(RealmJobNotes.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex != Table.NO_MATCH) {
                // The finally block clears the object context even when constructing the proxy
                // throws, so a stale row is never handed to the next proxy built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Looks in cache first, so the same unmanaged note passed twice yields one row. Otherwise it
     * puts all three values into one builder, passes flags through to it, creates the row, and
     * wraps that row with newProxyInstance.
     */
    public static RealmJobNotes copy(Realm realm, RealmJobNotesColumnInfo columnInfo, RealmJobNotes newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (RealmJobNotes) realmObject;
        }

        Table table = realm.getTable(RealmJobNotes.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.contentColKey, newObject.realmGet$content());
        builder.addDate(columnInfo._lastUpdatedColKey, newObject.realmGet$_lastUpdated());

        // Create the underlying object and cache it before setting any object
        // properties so we can properly handle potentially circular references.
        com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * A live proxy from the same realm path is not written at all; its existing object key is
     * returned. Otherwise the row is found by _id; a null _id skips the search, so NO_MATCH
     * creates a row with that key. The key is cached, and then both columns are always written,
     * with null written explicitly, so old values never remain. Dates are stored as epoch
     * milliseconds from getTime.
     */
    public static long insertOrUpdate(Realm realm, RealmJobNotes object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmJobNotes.class);
        long tableNativePtr = table.getNativePtr();
        RealmJobNotesColumnInfo columnInfo = (RealmJobNotesColumnInfo) realm.getSchema().getColumnInfo(RealmJobNotes.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row is recorded before its columns are written, so an object reached again while
        // this one is being written maps to this row.
        cache.put(object, rowIndex);
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentColKey, rowIndex, false);
        }
        Date realmGet$_lastUpdated = object.realmGet$_lastUpdated();
        if (realmGet$_lastUpdated != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo._lastUpdatedColKey, rowIndex, realmGet$_lastUpdated.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._lastUpdatedColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column keys once for the whole iterator. Objects
     * already in cache are skipped, so a note that appears twice is written once, and live
     * same-path proxies are only recorded. Every other object goes through the same
     * find-or-create-then-overwrite steps as the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmJobNotes.class);
        long tableNativePtr = table.getNativePtr();
        RealmJobNotesColumnInfo columnInfo = (RealmJobNotesColumnInfo) realm.getSchema().getColumnInfo(RealmJobNotes.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmJobNotes object = null;
        while (objects.hasNext()) {
            object = (RealmJobNotes) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = object.realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$content = object.realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, rowIndex, realmGet$content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentColKey, rowIndex, false);
                }
                Date realmGet$_lastUpdated = object.realmGet$_lastUpdated();
                if (realmGet$_lastUpdated != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo._lastUpdatedColKey, rowIndex, realmGet$_lastUpdated.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._lastUpdatedColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache maps each managed note to its
     * unmanaged copy and the shallowest depth at which it was seen. A hit at an equal or deeper
     * depth reuses the copy. A hit at a shallower depth refills the same instance and lowers
     * minDepth: first seen at depth 2, then at 1, gives the same copy, refilled, with minDepth 1.
     */
    public static RealmJobNotes createDetachedCopy(RealmJobNotes realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmJobNotes unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmJobNotes) cachedObject.object;
            }
            unmanagedObject = (RealmJobNotes) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RealmJobNotes();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$content(realmObject.realmGet$content());
        unmanagedObject.realmSet$_lastUpdated(realmObject.realmGet$_lastUpdated());
        return unmanagedObject;
    }

    /**
     * Puts every field of newObject into a builder and overwrites the existing row, _id included.
     * The proxy returned is the one copyOrUpdate bound to the row it found, and cache is not read
     * here.
     */
    static RealmJobNotes update(Realm realm, RealmJobNotesColumnInfo columnInfo, RealmJobNotes realmObject, RealmJobNotes newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmJobNotes.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.contentColKey, newObject.realmGet$content());
        builder.addDate(columnInfo._lastUpdatedColKey, newObject.realmGet$_lastUpdated());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * A deleted or closed object yields "Invalid object". Otherwise the output has the form
     * RealmJobNotes = proxy[{_id:a},{content:null},{_lastUpdated:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmJobNotes = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_lastUpdated:");
        stringBuilder.append(realmGet$_lastUpdated() != null ? realmGet$_lastUpdated() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme, folding the long key
     * to an int by XOR-ing its high and low halves. equals also compares frozen state and version,
     * which only makes equality narrower, so equal proxies still hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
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
        if (o == null || getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy aRealmJobNotes = (com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmJobNotes.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmJobNotes.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmJobNotes.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
