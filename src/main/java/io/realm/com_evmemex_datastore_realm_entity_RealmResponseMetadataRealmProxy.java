/*
 * Binds the RealmResponseMetadata model to a table with four string columns: _id as primary key,
 * path, etag and xCachedKeys. A proxy instance reads and writes its own row through ProxyState.
 * That state's realm, row and column keys come from the thread-local BaseRealm.objectContext, so
 * the context is set before a proxy is constructed and cleared afterwards. The static helpers move
 * plain objects into the database: copyOrUpdate either inserts through copy or overwrites a row
 * found by _id through update, and insertOrUpdate writes straight to the native table.
 * createDetachedCopy goes the other way, into an unmanaged object. Each helper takes an identity
 * cache so an object reached twice is handled once.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmResponseMetadata;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy extends RealmResponseMetadata
    implements RealmObjectProxy {

    /**
     * Holds the column key for each of the four fields, resolved once per schema, so getters and
     * setters address the row by key instead of by name.
     */
    static final class RealmResponseMetadataColumnInfo extends ColumnInfo {
        long _idColKey;
        long pathColKey;
        long etagColKey;
        long xCachedKeysColKey;

        RealmResponseMetadataColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base column map for the four persisted fields; each addColumnDetails call
            // below looks up one key by field name in the object schema.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmResponseMetadata");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.pathColKey = addColumnDetails("path", "path", objectSchemaInfo);
            this.etagColKey = addColumnDetails("etag", "etag", objectSchemaInfo);
            this.xCachedKeysColKey = addColumnDetails("xCachedKeys", "xCachedKeys", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean): the superclass takes the mutable flag,
         * and copy(src, this) then carries over the four keys.
         */
        RealmResponseMetadataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmResponseMetadataColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be RealmResponseMetadataColumnInfo or the casts throw
         * ClassCastException; only the four key fields are transferred.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmResponseMetadataColumnInfo src = (RealmResponseMetadataColumnInfo) rawSrc;
            final RealmResponseMetadataColumnInfo dst = (RealmResponseMetadataColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.pathColKey = src.pathColKey;
            dst.etagColKey = src.etagColKey;
            dst.xCachedKeysColKey = src.xCachedKeysColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences proxyState, so an uninjected proxy fails with NullPointerException.
     */
    private RealmResponseMetadataColumnInfo columnInfo;
    private ProxyState<RealmResponseMetadata> proxyState;

    /**
     * proxyState must already be set when this body runs, so the object context is filled
     * beforehand, as newProxyInstance and copyOrUpdate do. Finishing construction here switches
     * the setters from default-value writes to live writes.
     */
    com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The guard makes injection happen once; a later call keeps the first realm and row
        // instead of rebinding.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so injection sees only values set on this same thread just
        // before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmResponseMetadataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmResponseMetadata>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$_id() {
        // Each getter checks the realm before touching the row, so a read fails at this point when
        // the realm cannot be used.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // During construction the call is dropped, so a field initializer in the model cannot set
        // the key. After construction any call throws, even with the value already stored.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$path() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pathColKey);
    }

    @Override
    public void realmSet$path(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, as newProxyInstance and copyOrUpdate pass it,
            // construction-time writes from the model's initializers are skipped so they cannot
            // overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'path' to null.");
            }
            // The trailing true marks this as a default-value write on the table rather than an
            // ordinary set.
            row$realm.getTable().setString(columnInfo.pathColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // path is non-nullable, so null is rejected both during construction and afterwards. etag
        // and xCachedKeys below accept null and clear the column instead.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'path' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.pathColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$etag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.etagColKey);
    }

    @Override
    public void realmSet$etag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // A null etag clears the column instead of throwing; the default-value flag is
                // kept as in the string branch.
                row$realm.getTable().setNull(columnInfo.etagColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.etagColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.etagColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.etagColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$xCachedKeys() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.xCachedKeysColKey);
    }

    @Override
    public void realmSet$xCachedKeys(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.xCachedKeysColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.xCachedKeysColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.xCachedKeysColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.xCachedKeysColKey, value);
    }

    /**
     * Four persisted properties and no computed ones. Per property, the three flags are primary
     * key, indexed and required: _id is key and required, path is indexed and required, and etag
     * and xCachedKeys are optional. This matches the setters, which reject null only for path.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmResponseMetadata", false, 4, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "path", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "etag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "xCachedKeys", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the four column keys by field name against the given schema.
     */
    public static RealmResponseMetadataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmResponseMetadataColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row. The context is filled, the constructor picks it up through injection,
     * and the context is then cleared so the next construction on this thread cannot reuse this
     * row. Defaults are not accepted and no fields are excluded.
     */
    static com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmResponseMetadata.class), false, Collections.<String> emptyList());

        com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static RealmResponseMetadata copyOrUpdate(Realm realm, RealmResponseMetadataColumnInfo columnInfo, RealmResponseMetadata object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and fall through to the cache and copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from another thread is rejected. A live object already in a realm
                // with the same path is returned unchanged.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object; // Already in the right realm
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // operation yields a single row.
        Object realmResponseMetadata = cache.get(object);
        if (realmResponseMetadata != null) {
            return (RealmResponseMetadata) realmResponseMetadata;
        }
        com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy realmObjectProxy = null;
        // Example: with update true and _id "a" already stored, the row is found, wrapped in a
        // proxy and later overwritten. With no row for "a", update flips to false and the object
        // is inserted through copy instead.
        if (update) {
            Table table = realm.getTable(RealmResponseMetadata.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // set and clear bracket the constructor so the thread-local context never
                    // outlives this call, even when construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectProxy = new com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy();
                    cache.put(object, realmObjectProxy);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // realmObjectProxy is non-null exactly when update is still true here, so update always
        // receives a bound proxy.
        return update ? update(realm, columnInfo, realmObjectProxy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmResponseMetadata copy(Realm realm, RealmResponseMetadataColumnInfo columnInfo, RealmResponseMetadata newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit returns the copy already made for this source object in the current operation.
        Object cachedRealmModel = cache.get(newObject);
        if (cachedRealmModel != null) {
            return (RealmResponseMetadata) cachedRealmModel;
        }

        Table table = realm.getTable(RealmResponseMetadata.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All four columns, including the primary key, are staged before a single createNewObject
        // call creates the row. The source is read through the proxy interface, so the cast fails
        // for an object that does not implement it.
        builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) newObject).realmGet$_id());
        builder.addString(columnInfo.pathColKey, ((com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) newObject).realmGet$path());
        builder.addString(columnInfo.etagColKey, ((com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) newObject).realmGet$etag());
        builder.addString(columnInfo.xCachedKeysColKey, ((com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) newObject).realmGet$xCachedKeys());

        // Insert the object
        UncheckedRow uncheckedRow = builder.createNewObject();
        com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy realmObjectCopy = newProxyInstance(realm, uncheckedRow);
        // Caching after creation lets later references to newObject in the same operation reuse
        // this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the row's object key. A live managed object in a realm with the same path is not
     * rewritten; its existing key is returned. Otherwise the row is found by _id or created, the
     * pair is cached, and the other three columns are overwritten with the default flag false.
     */
    public static long insertOrUpdate(Realm realm, RealmResponseMetadata object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmResponseMetadata.class);
        long tableNativePtr = table.getNativePtr();
        RealmResponseMetadataColumnInfo columnInfo = (RealmResponseMetadataColumnInfo) realm.getSchema().getColumnInfo(RealmResponseMetadata.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null primary key skips the lookup, so the row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creation happens only on a miss, so an existing row with the same _id is updated in
            // place rather than duplicated.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache entry is recorded before the field writes, so the list variant can skip this
        // object if it appears again.
        cache.put(object, rowIndex);
        com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface objProxy = (com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) object;
        // For each of the three remaining columns, null clears the column through nativeSetNull
        // and any other value is written as a string.
        String realmGet$path = objProxy.realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, rowIndex, realmGet$path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pathColKey, rowIndex, false);
        }
        String realmGet$etag = objProxy.realmGet$etag();
        if (realmGet$etag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etagColKey, rowIndex, realmGet$etag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.etagColKey, rowIndex, false);
        }
        String realmGet$xCachedKeys = objProxy.realmGet$xCachedKeys();
        if (realmGet$xCachedKeys != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.xCachedKeysColKey, rowIndex, realmGet$xCachedKeys, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.xCachedKeysColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Performs the same per-object steps as the single-object version, but the table, native
     * pointer, column info and key column are fetched once before the loop. Objects already in the
     * cache are skipped, so a duplicate in the iterator is written once; an empty iterator writes
     * nothing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmResponseMetadata.class);
        long tableNativePtr = table.getNativePtr();
        RealmResponseMetadataColumnInfo columnInfo = (RealmResponseMetadataColumnInfo) realm.getSchema().getColumnInfo(RealmResponseMetadata.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmResponseMetadata object = null;
        while (objects.hasNext()) {
            object = (RealmResponseMetadata) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A live managed object in a realm with the same path is only recorded with its
            // existing key, not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface objProxy = (com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) object;
            String realmGet$path = objProxy.realmGet$path();
            if (realmGet$path != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pathColKey, rowIndex, realmGet$path, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pathColKey, rowIndex, false);
            }
            String realmGet$etag = objProxy.realmGet$etag();
            if (realmGet$etag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.etagColKey, rowIndex, realmGet$etag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.etagColKey, rowIndex, false);
            }
            String realmGet$xCachedKeys = objProxy.realmGet$xCachedKeys();
            if (realmGet$xCachedKeys != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.xCachedKeysColKey, rowIndex, realmGet$xCachedKeys, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.xCachedKeysColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the input is null.
     */
    public static RealmResponseMetadata createDetachedCopy(RealmResponseMetadata realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds, for each managed object, its unmanaged copy and the shallowest depth it
        // was copied at. Example: met first at depth 2, it is copied with minDepth 2. Met again at
        // depth 1, 1 < 2, so the same copy is refilled and minDepth drops to 1. Met again at depth
        // 1 or 2, the copy is returned as is.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmResponseMetadata unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmResponseMetadata();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmResponseMetadata) cachedObject.object;
            }
            unmanagedObject = (RealmResponseMetadata) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // realmObject must be a proxy, or this cast throws.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface unmanagedCopy = (com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) unmanagedObject;
        com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface realmSource = (com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) realmObject;
            // unmanagedObject is a plain RealmResponseMetadata rather than this proxy, so the
            // proxy's primary-key guard does not apply to this _id write.
            unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
            unmanagedCopy.realmSet$path(realmSource.realmGet$path());
            unmanagedCopy.realmSet$etag(realmSource.realmGet$etag());
            unmanagedCopy.realmSet$xCachedKeys(realmSource.realmGet$xCachedKeys());

        return unmanagedObject;
    }

    /**
     * Overwrites the matched row with every field of newObject and returns realmObject, the proxy
     * already bound to that row. The staged _id is the value the row was matched on, and
     * copyOrUpdate calls this only after a primary-key match.
     */
    static RealmResponseMetadata update(Realm realm, RealmResponseMetadataColumnInfo columnInfo, RealmResponseMetadata realmObject, RealmResponseMetadata newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmResponseMetadata.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) newObject).realmGet$_id());
        builder.addString(columnInfo.pathColKey, ((com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) newObject).realmGet$path());
        builder.addString(columnInfo.etagColKey, ((com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) newObject).realmGet$etag());
        builder.addString(columnInfo.xCachedKeysColKey, ((com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface) newObject).realmGet$xCachedKeys());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints as "Invalid object" instead of having its getters read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RealmResponseMetadata =
        // proxy[{_id:a},{path:/x},{etag:null},{xCachedKeys:null}].
        StringBuilder stringBuilder = new StringBuilder("RealmResponseMetadata = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{etag:");
        stringBuilder.append(realmGet$etag() != null ? realmGet$etag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xCachedKeys:");
        stringBuilder.append(realmGet$xCachedKeys() != null ? realmGet$xCachedKeys() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row so the static helpers can inspect another object, as copyOrUpdate
     * and insertOrUpdate do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses only the realm path, table name and object key. Proxies that equals treats
        // as equal therefore still hash alike, even though equals also compares frozen state and
        // version.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits by XOR of its halves; key 5 gives 5, and key 2^32
        // gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when the class, realm path, frozen state, realm version, table
     * name and object key all match, so the same row seen at two realm versions is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy aRealmResponseMetadata = (com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxy)o;

        BaseRealm otherRealm = aRealmResponseMetadata.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmResponseMetadata.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmResponseMetadata.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
