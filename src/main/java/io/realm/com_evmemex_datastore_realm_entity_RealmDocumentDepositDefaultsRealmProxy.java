/*
 * Maps a RealmDocumentDepositDefaults object onto one row of the Realm table of that name, which
 * has a required string primary key _id and two optional links, _invoice and _estimate, to
 * RealmDepositDefaults rows. A managed instance reads and writes its row through proxyState and
 * the column keys in columnInfo, both taken from the thread-local object context by
 * realm$injectObjectContext. copyOrUpdate, copy and update bring an object into a Realm through
 * OsObjectBuilder and return a managed proxy. The two insertOrUpdate methods write rows directly
 * with native table calls and return row keys. createDetachedCopy goes the other way and builds
 * unmanaged copies down to a depth limit, and on every path a cache keyed by the source object
 * stops a linked object from being handled twice.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDepositDefaults;
import com.evmemex.datastore.realm.entity.RealmDocumentDepositDefaults;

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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Extends the entity and implements RealmObjectProxy, so a managed instance can stand wherever the
 * entity is expected while its realmGet$ and realmSet$ accessors work on the database row instead
 * of Java fields.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy extends RealmDocumentDepositDefaults
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the three properties as found in the open Realm's schema; they are
     * looked up by property name once and then used on every row access.
     */
    static final class RealmDocumentDepositDefaultsColumnInfo extends ColumnInfo {
        long _idColKey;
        long _invoiceColKey;
        long _estimateColKey;

        RealmDocumentDepositDefaultsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 sizes the base class for exactly the three addColumnDetails calls below;
            // adding a property means raising it too.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocumentDepositDefaults");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._invoiceColKey = addColumnDetails("_invoice", "_invoice", objectSchemaInfo);
            this._estimateColKey = addColumnDetails("_estimate", "_estimate", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, for example a mutable or immutable variant of the
         * same key set, by copying its three keys.
         */
        RealmDocumentDepositDefaultsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmDocumentDepositDefaultsColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be of this class or the casts throw ClassCastException; every key
         * field must be copied here or the copy would hold stale keys.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmDocumentDepositDefaultsColumnInfo src = (RealmDocumentDepositDefaultsColumnInfo) rawSrc;
            final RealmDocumentDepositDefaultsColumnInfo dst = (RealmDocumentDepositDefaultsColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._invoiceColKey = src._invoiceColKey;
            dst._estimateColKey = src._estimateColKey;
        }
    }

    /**
     * Built once when the class loads and describes the table layout the accessors below assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor reads through
     * them.
     */
    private RealmDocumentDepositDefaultsColumnInfo columnInfo;
    private ProxyState<RealmDocumentDepositDefaults> proxyState;

    /**
     * Assumes proxyState was already built by realm$injectObjectContext, which is why
     * newProxyInstance and copyOrUpdate put a row into the thread-local context before calling new
     * and clear it after.
     */
    com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes the injection happen once, so the first row bound to this proxy
        // is kept.
        if (this.proxyState != null) {
            return;
        }

        // The context was filled by the caller with the realm, row, column info, default-value
        // flag and excluded field names for the object being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmDocumentDepositDefaultsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmDocumentDepositDefaults>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // checkIfValid throws if this Realm instance cannot be used here, for example once it is
        // closed, before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field can be ignored, since the value will not be used.
            return;
        }

        // This is the primary key and should never be set after the object is inserted into Realm.
        proxyState.getRealm$realm().checkIfValid();
        // Any write after construction throws, even one that repeats the current value, e.g.
        // setting "a" on an object whose _id is already "a".
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmDepositDefaults realmGet$_invoice() {
        proxyState.getRealm$realm().checkIfValid();
        // A missing link returns null instead of asking the Realm for a row.
        if (proxyState.getRow$realm().isNullLink(columnInfo._invoiceColKey)) {
            return null;
        }
        // Each call wraps the linked row in a fresh proxy with default values off and no excluded
        // fields, so two calls give different objects that still compare equal through equals.
        return (RealmDepositDefaults) proxyState.getRealm$realm().get(RealmDepositDefaults.class, proxyState.getRow$realm().getLink(columnInfo._invoiceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Has two modes: during construction it may store a default value set by the entity, and
     * afterwards it writes a link to an already managed object.
     */
    public void realmSet$_invoice(RealmDepositDefaults value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false here, so objects built for existing rows never write
            // defaults over stored links.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!(proxyState.getExcludeFields$realm().contains("_invoice"))) {
                RealmDepositDefaults obj = value;
                // An unmanaged default is first copied into the Realm, or merged by primary key,
                // so the link has a managed row to point at.
                if (value != null && !RealmObject.isManaged(value)) {
                    obj = realm.copyToRealmOrUpdate(value);
                }
                final Row row = proxyState.getRow$realm();
                if (obj == null) {
                    row.nullifyLink(columnInfo._invoiceColKey);
                } else {
                    proxyState.checkValidObject(obj);
                    // Writes the link through the table by row key because the proxy is still
                    // being constructed.
                    row.getTable().setLink(columnInfo._invoiceColKey, row.getObjectKey(), ((RealmObjectProxy) obj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // From here on the object is fully built and the value is set by normal code.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._invoiceColKey);
            return;
        }
        // checkValidObject rejects a value that is not a valid managed object of this Realm, so an
        // unmanaged RealmDepositDefaults must be copied in before it can be linked.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._invoiceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public RealmDepositDefaults realmGet$_estimate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._estimateColKey)) {
            return null;
        }
        return (RealmDepositDefaults) proxyState.getRealm$realm().get(RealmDepositDefaults.class, proxyState.getRow$realm().getLink(columnInfo._estimateColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same two modes as realmSet$_invoice, but for the _estimate column and its own
     * name in the excluded fields.
     */
    public void realmSet$_estimate(RealmDepositDefaults value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!(proxyState.getExcludeFields$realm().contains("_estimate"))) {
                RealmDepositDefaults obj = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    obj = realm.copyToRealmOrUpdate(value);
                }
                final Row row = proxyState.getRow$realm();
                if (obj == null) {
                    row.nullifyLink(columnInfo._estimateColKey);
                } else {
                    proxyState.checkValidObject(obj);
                    row.getTable().setLink(columnInfo._estimateColKey, row.getObjectKey(), ((RealmObjectProxy) obj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._estimateColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._estimateColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three persisted properties and no computed ones, matching the three columns in
        // the column info class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocumentDepositDefaults", false, 3, 0);
        // primary key, not indexed, required
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // Both links are of type OBJECT to RealmDepositDefaults and may be null.
        builder.addPersistedLinkProperty("", "_invoice", RealmFieldType.OBJECT, "RealmDepositDefaults");
        builder.addPersistedLinkProperty("", "_estimate", RealmFieldType.OBJECT, "RealmDepositDefaults");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column keys from the schema of an open Realm, as the accessors above require.
     */
    public static RealmDocumentDepositDefaultsColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new RealmDocumentDepositDefaultsColumnInfo(osSchemaInfo);
    }

    /**
     * Binds a new proxy to an existing row; clearing the context afterwards keeps the next proxy
     * built on this thread from picking up this row.
     */
    static com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDocumentDepositDefaults.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is already managed by a Realm at the same path, and throws
     * if it belongs to a Realm on another thread. Frozen objects skip that check and are copied.
     * With update false a new row is always made; with update true the row whose _id matches is
     * reused, e.g. _id "x" found at key 5 gives a proxy on row 5 whose links update then
     * overwrites.
     */
    public static RealmDocumentDepositDefaults copyOrUpdate(Realm realm, RealmDocumentDepositDefaultsColumnInfo columnInfo, RealmDocumentDepositDefaults object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this call tree returns its existing managed proxy,
        // which ends cycles between linked objects.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmDocumentDepositDefaults) cachedRealmObject;
        }

        com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(RealmDocumentDepositDefaults.class);
            long pkColumnKey = columnInfo._idColKey;
            // Looks up the existing row by the string primary key.
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                // No row with this key exists, so the object is copied as new instead of updated;
                // its links are still copied or updated as the caller asked.
                return copy(realm, columnInfo, object, update, cache, flags);
            } else {
                try {
                    // The try and finally clear the context even if the constructor throws, so a
                    // stale row is not left on the thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy();
                    // Caching before update runs means any link that leads back to this object
                    // resolves to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding only _id, wraps it in a proxy, then sets each link through the
     * proxy's setters, copying linked objects as needed; the update flag is passed on so linked
     * RealmDepositDefaults are merged or copied the same way.
     */
    public static RealmDocumentDepositDefaults copy(Realm realm, RealmDocumentDepositDefaultsColumnInfo columnInfo, RealmDocumentDepositDefaults newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmDocumentDepositDefaults) cachedRealmObject;
        }

        Table table = realm.getTable(RealmDocumentDepositDefaults.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the primary key goes through the builder; links are set after the row exists
        // because the setters need the new row.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // The cache entry is made before the links are followed so a path that comes back to this
        // object finds the new proxy.
        cache.put(newObject, realmObject);

        RealmDepositDefaults _invoiceObj = newObject.realmGet$_invoice();
        if (_invoiceObj == null) {
            realmObject.realmSet$_invoice(null);
        } else {
            // Reuses a managed copy already made in this call tree instead of copying the same
            // linked object again.
            RealmDepositDefaults cache_invoice = (RealmDepositDefaults) cache.get(_invoiceObj);
            if (cache_invoice != null) {
                realmObject.realmSet$_invoice(cache_invoice);
            } else {
                realmObject.realmSet$_invoice(com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.RealmDepositDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmDepositDefaults.class), _invoiceObj, update, cache, flags));
            }
        }

        RealmDepositDefaults _estimateObj = newObject.realmGet$_estimate();
        if (_estimateObj == null) {
            realmObject.realmSet$_estimate(null);
        } else {
            RealmDepositDefaults cache_estimate = (RealmDepositDefaults) cache.get(_estimateObj);
            if (cache_estimate != null) {
                realmObject.realmSet$_estimate(cache_estimate);
            } else {
                realmObject.realmSet$_estimate(com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.RealmDepositDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmDepositDefaults.class), _estimateObj, update, cache, flags));
            }
        }
        return realmObject;
    }

    /**
     * Writes an object without building proxies and returns its row key; an object already managed
     * at this Realm's path just returns its own key and nothing is written. Otherwise the row is
     * found by _id or created, and both links are overwritten, so a null link on the object clears
     * a stored link.
     */
    public static long insertOrUpdate(Realm realm, RealmDocumentDepositDefaults object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmDocumentDepositDefaults.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentDepositDefaultsColumnInfo columnInfo = (RealmDocumentDepositDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentDepositDefaults.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the search and leaves rowIndex at NO_MATCH, so the next step goes
        // straight to creating a row.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache holds row keys rather than proxies; it is filled before the links so recursion
        // that reaches this object again gets the key.
        cache.put(object, rowIndex);

        RealmDepositDefaults _invoiceObj = object.realmGet$_invoice();
        if (_invoiceObj != null) {
            Long cache__invoice = cache.get(_invoiceObj);
            if (cache__invoice == null) {
                // A linked object not yet written is inserted or updated first, and its returned
                // row key is used for the link.
                cache__invoice = com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.insertOrUpdate(realm, _invoiceObj, cache);
            }
            // The false marks this as an ordinary write rather than a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo._invoiceColKey, rowIndex, cache__invoice, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._invoiceColKey, rowIndex);
        }

        RealmDepositDefaults _estimateObj = object.realmGet$_estimate();
        if (_estimateObj != null) {
            Long cache__estimate = cache.get(_estimateObj);
            if (cache__estimate == null) {
                cache__estimate = com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.insertOrUpdate(realm, _estimateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._estimateColKey, rowIndex, cache__estimate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._estimateColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Does the same work as the single-object insertOrUpdate for each object of the iterator, but
     * fetches the table pointer and column info once. An object already in the cache is skipped,
     * so one that appears twice is written once, and a managed object of this Realm only records
     * its existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmDocumentDepositDefaults.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentDepositDefaultsColumnInfo columnInfo = (RealmDocumentDepositDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentDepositDefaults.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmDocumentDepositDefaults object = null;
        while (objects.hasNext()) {
            object = (RealmDocumentDepositDefaults) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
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

                RealmDepositDefaults _invoiceObj = object.realmGet$_invoice();
                if (_invoiceObj != null) {
                    Long cache__invoice = cache.get(_invoiceObj);
                    if (cache__invoice == null) {
                        cache__invoice = com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.insertOrUpdate(realm, _invoiceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._invoiceColKey, rowIndex, cache__invoice, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._invoiceColKey, rowIndex);
                }

                RealmDepositDefaults _estimateObj = object.realmGet$_estimate();
                if (_estimateObj != null) {
                    Long cache__estimate = cache.get(_estimateObj);
                    if (cache__estimate == null) {
                        cache__estimate = com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.insertOrUpdate(realm, _estimateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._estimateColKey, rowIndex, cache__estimate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._estimateColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds unmanaged copies down to maxDepth and returns null past it or for a null input. With
     * maxDepth 0 the top object is copied with _id only, because its links are asked for at depth
     * 1 and come back null. A cached object reached again at the same or a deeper depth is
     * returned as is.
     */
    public static RealmDocumentDepositDefaults createDetachedCopy(RealmDocumentDepositDefaults realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmDocumentDepositDefaults unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmDocumentDepositDefaults();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmDocumentDepositDefaults)cachedObject.object;
            }
            // An object seen earlier at a deeper level is refilled in place, e.g. first met at
            // depth 2 with maxDepth 2 its links were null, and met again at depth 1 its links at
            // depth 2 are now copied.
            unmanagedObject = (RealmDocumentDepositDefaults)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        // Deep copy of _invoice
        unmanagedObject.realmSet$_invoice(com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.createDetachedCopy(realmObject.realmGet$_invoice(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _estimate
        unmanagedObject.realmSet$_estimate(com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.createDetachedCopy(realmObject.realmGet$_estimate(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the existing row behind realmObject, which copyOrUpdate
     * found by primary key, and returns that same proxy. Linked objects are always merged with
     * update true, and a null link on newObject clears the stored one.
     */
    static RealmDocumentDepositDefaults update(Realm realm, RealmDocumentDepositDefaultsColumnInfo columnInfo, RealmDocumentDepositDefaults realmObject, RealmDocumentDepositDefaults newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmDocumentDepositDefaults.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Add "object reference" fields
        RealmDepositDefaults _invoiceObj = newObject.realmGet$_invoice();
        if (_invoiceObj == null) {
            // Setting null explicitly is what clears a link that was stored before.
            builder.addNull(columnInfo._invoiceColKey);
        } else {
            RealmDepositDefaults cache_invoice = (RealmDepositDefaults) cache.get(_invoiceObj);
            if (cache_invoice != null) {
                builder.addObject(columnInfo._invoiceColKey, cache_invoice);
            } else {
                builder.addObject(columnInfo._invoiceColKey, com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.RealmDepositDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmDepositDefaults.class), _invoiceObj, true, cache, flags));
            }
        }

        RealmDepositDefaults _estimateObj = newObject.realmGet$_estimate();
        if (_estimateObj == null) {
            builder.addNull(columnInfo._estimateColKey);
        } else {
            RealmDepositDefaults cache_estimate = (RealmDepositDefaults) cache.get(_estimateObj);
            if (cache_estimate != null) {
                builder.addObject(columnInfo._estimateColKey, cache_estimate);
            } else {
                builder.addObject(columnInfo._estimateColKey, com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDepositDefaultsRealmProxy.RealmDepositDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmDepositDefaults.class), _estimateObj, true, cache, flags));
            }
        }

        // All collected values are written to the existing row in one step, matched through the
        // primary key added above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one from a closed Realm prints a fixed text instead of reading its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmDocumentDepositDefaults = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_invoice:");
        // A set link shows only its class name, so printing never walks into the linked objects.
        stringBuilder.append(realmGet$_invoice() != null ? "RealmDepositDefaults" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_estimate:");
        stringBuilder.append(realmGet$_estimate() != null ? "RealmDepositDefaults" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row key, the same values equals compares, so equal
     * proxies share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves, e.g. key 0x100000001 gives
        // 0x100000000, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of this class and share Realm path, frozen state,
     * Realm version, table name and row key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy aRealmDocumentDepositDefaults = (com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmDocumentDepositDefaults.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions keeps frozen snapshots of different versions apart even when they
        // point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmDocumentDepositDefaults.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmDocumentDepositDefaults.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
