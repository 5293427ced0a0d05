/*
 * Binds the RealmSubscriptionDetails model to a row in a Realm table that has a string primary key
 * _id and two object links, _currentPlan and _purchaseInfo. Column keys are resolved once per
 * schema into the nested ColumnInfo, and each proxy picks them up, together with its Realm and
 * row, from a thread-local object context. The accessors read and write that row directly. The
 * static copyOrUpdate, copy and update methods turn an unmanaged object graph into managed
 * proxies, and the two insertOrUpdate methods write rows by key without building proxies. Both
 * paths use an identity cache so that each source object maps to exactly one row, even through
 * cycles, while createDetachedCopy goes the other way and builds plain objects up to a depth
 * limit.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmSubscriptionDetails;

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

public class com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy extends com.evmemex.datastore.realm.entity.RealmSubscriptionDetails
    implements RealmObjectProxy {

    /**
     * Holds the native column key for each of the three persisted properties; super(3) sizes the
     * base class for exactly these three columns.
     */
    static final class RealmSubscriptionDetailsColumnInfo extends ColumnInfo {
        long _idColKey;
        long _currentPlanColKey;
        long _purchaseInfoColKey;

        /**
         * Looks up every key by property name in the "RealmSubscriptionDetails" object schema,
         * passing the same string as both the Java field name and the column name, so a renamed
         * column would need both arguments changed together.
         */
        RealmSubscriptionDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmSubscriptionDetails");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._currentPlanColKey = addColumnDetails("_currentPlan", "_currentPlan", objectSchemaInfo);
            this._purchaseInfoColKey = addColumnDetails("_purchaseInfo", "_purchaseInfo", objectSchemaInfo);
        }

        /**
         * The base constructor copies its own state and the mutability flag; copy(src, this) then
         * carries over the three keys, so the new instance resolves the same columns as src.
         */
        RealmSubscriptionDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Used by the base class to produce mutable or immutable snapshots of this column
            // mapping.
            return new RealmSubscriptionDetailsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two ColumnInfo objects belong to this model, so passing
            // another model's ColumnInfo fails with ClassCastException.
            final RealmSubscriptionDetailsColumnInfo src = (RealmSubscriptionDetailsColumnInfo) rawSrc;
            final RealmSubscriptionDetailsColumnInfo dst = (RealmSubscriptionDetailsColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._currentPlanColKey = src._currentPlanColKey;
            dst._purchaseInfoColKey = src._purchaseInfoColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a null check.
     */
    private RealmSubscriptionDetailsColumnInfo columnInfo;
    private ProxyState<com.evmemex.datastore.realm.entity.RealmSubscriptionDetails> proxyState;

    /**
     * After this call isUnderConstruction() becomes false, so realmSet$_id starts throwing and the
     * link setters stop applying the accept-default and exclude-field rules.
     */
    com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and flags that newProxyInstance or copyOrUpdate placed in
     * the thread-local context right before construction; the early return means a second call can
     * never rebind an already bound proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmSubscriptionDetailsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmSubscriptionDetails>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$_id() {
        // checkIfValid fails fast when this Realm instance can no longer be used, before any row
        // access is attempted.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // While the proxy is under construction, writes to the key are swallowed so that initial
        // values from the model class cannot overwrite the row's key; after construction every
        // call throws, even one that passes the current value.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException(
            "Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    public com.evmemex.datastore.realm.entity.RealmCurrentPlan realmGet$_currentPlan() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link is reported as null instead of as a proxy for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo._currentPlanColKey)) {
            return null;
        }
        // Builds a proxy for the linked object key, with default values not accepted and no
        // excluded fields.
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmCurrentPlan.class, proxyState.getRow$realm().getLink(columnInfo._currentPlanColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_currentPlan(com.evmemex.datastore.realm.entity.RealmCurrentPlan value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        // The construction-time branch writes only when defaults are accepted and _currentPlan is
        // not in the excluded fields; otherwise the value is silently dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_currentPlan")) {
                return;
            }

            // A link can only point at an existing row, so an unmanaged value is first stored
            // through copyToRealmOrUpdate and the managed result is used in its place.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._currentPlanColKey);
                return;
            }
            proxyState.checkValidObject(value);

            // Writes the link through the table, using the row's own object key and the target's
            // object key.
            row.getTable().setLink(columnInfo._currentPlanColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // After construction no copy is made: the value must already pass checkValidObject, and
        // null simply clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._currentPlanColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._currentPlanColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public com.evmemex.datastore.realm.entity.RealmPurchaseInfo realmGet$_purchaseInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-link handling as _currentPlan, applied to the _purchaseInfo column.
        if (proxyState.getRow$realm().isNullLink(columnInfo._purchaseInfoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmPurchaseInfo.class, proxyState.getRow$realm().getLink(columnInfo._purchaseInfoColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_purchaseInfo(com.evmemex.datastore.realm.entity.RealmPurchaseInfo value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        // Follows the same construction and post-construction rules as realmSet$_currentPlan,
        // using the "_purchaseInfo" exclusion name and column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_purchaseInfo")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._purchaseInfoColKey);
                return;
            }
            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo._purchaseInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._purchaseInfoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._purchaseInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a non-embedded class with room for three persisted properties and no computed
        // ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmSubscriptionDetails", false, 3, 0);
        // primary key, not indexed, required
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // Each link is typed OBJECT and names its target class, so the RealmCurrentPlan and
        // RealmPurchaseInfo classes must be in the same schema.
        builder.addPersistedLinkProperty("", "_currentPlan", RealmFieldType.OBJECT, "RealmCurrentPlan");
        builder.addPersistedLinkProperty("", "_purchaseInfo", RealmFieldType.OBJECT, "RealmPurchaseInfo");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmSubscriptionDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmSubscriptionDetailsColumnInfo(schemaInfo);
    }

    /**
     * Fills the thread-local context before construction so that injection reads this row and the
     * schema's column info, then clears it so later constructions on the same thread do not pick
     * up this row.
     */
    static com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmSubscriptionDetails.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed, non-frozen object that already lives at this Realm's path unchanged, and
     * rejects one owned by a Realm on another thread with IllegalArgumentException; frozen objects
     * skip these checks and are always copied or matched by key.
     */
    public static com.evmemex.datastore.realm.entity.RealmSubscriptionDetails copyOrUpdate(Realm realm, RealmSubscriptionDetailsColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmSubscriptionDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this operation returns its earlier proxy, which keeps
        // shared references and cycles pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmSubscriptionDetails) cachedRealmObject;
        }

        com.evmemex.datastore.realm.entity.RealmSubscriptionDetails realmObject = null;
        boolean canUpdate = update;
        // With update on, an existing row whose _id matches is reused; for example, if _id "a" is
        // already stored, a proxy for that row is cached and update() overwrites it, while
        // NO_MATCH falls through to copy() and inserts a new row.
        if (canUpdate) {
            Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSubscriptionDetails.class);
            long pkColumnKey = columnInfo._idColKey;
            long colKey = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is cached before update() runs, so nested objects that point back
                    // to this one resolve to the existing row instead of recursing.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The finally block clears the context even when construction throws, so a
                    // failed proxy cannot leave row data behind for the next construction on this
                    // thread.
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.evmemex.datastore.realm.entity.RealmSubscriptionDetails copy(Realm realm, RealmSubscriptionDetailsColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmSubscriptionDetails newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Cache check repeated here because copy() is also reached directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmSubscriptionDetails) cachedRealmObject;
        }

        // Only the primary key is set before the row is created, and the links are written
        // afterwards through the new proxy's setters.
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSubscriptionDetails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Create the underlying object and cache it before setting any object/objectlist references. This will allow us
        // to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy to the fresh row, and it is cached before the links are
        // set, as the comment above requires.
        com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.evmemex.datastore.realm.entity.RealmCurrentPlan _currentPlan = newObject.realmGet$_currentPlan();
        if (_currentPlan == null) {
            realmObjectCopy.realmSet$_currentPlan(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmCurrentPlan cached_currentPlan = (com.evmemex.datastore.realm.entity.RealmCurrentPlan) cache.get(_currentPlan);
            if (cached_currentPlan != null) {
                realmObjectCopy.realmSet$_currentPlan(cached_currentPlan);
            } else {
                realmObjectCopy.realmSet$_currentPlan(com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.RealmCurrentPlanColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCurrentPlan.class), _currentPlan, update, cache, flags));
            }
        }

        com.evmemex.datastore.realm.entity.RealmPurchaseInfo _purchaseInfo = newObject.realmGet$_purchaseInfo();
        if (_purchaseInfo == null) {
            realmObjectCopy.realmSet$_purchaseInfo(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmPurchaseInfo cached_purchaseInfo = (com.evmemex.datastore.realm.entity.RealmPurchaseInfo) cache.get(_purchaseInfo);
            if (cached_purchaseInfo != null) {
                realmObjectCopy.realmSet$_purchaseInfo(cached_purchaseInfo);
            } else {
                realmObjectCopy.realmSet$_purchaseInfo(com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.RealmPurchaseInfoColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPurchaseInfo.class), _purchaseInfo, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object by row key and returns that key: a managed, non-frozen object already at
     * this path returns its own key with nothing written, and anything else is found by _id or
     * created, then has both links rewritten.
     */
    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmSubscriptionDetails object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSubscriptionDetails.class);
        long tableNativePtr = table.getNativePtr();
        RealmSubscriptionDetailsColumnInfo columnInfo = (RealmSubscriptionDetailsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmSubscriptionDetails.class);
        long pkColumnKey = columnInfo._idColKey;
        String value = object.realmGet$_id();
        long rowKey = Table.NO_MATCH;
        // A null _id skips the lookup, so rowKey stays NO_MATCH and a row is created with a null
        // key.
        if (value != null) {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        // The key is cached before the links are followed, so a child that refers back to this
        // object finds the row instead of recursing forever.
        cache.put(object, rowKey);

        com.evmemex.datastore.realm.entity.RealmCurrentPlan _currentPlan = object.realmGet$_currentPlan();
        if (_currentPlan != null) {
            // A linked object already written in this operation reuses its cached key; otherwise
            // its own insertOrUpdate writes it and returns the key to link to.
            Long cache__currentPlan = cache.get(_currentPlan);
            if (cache__currentPlan == null) {
                cache__currentPlan = com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.insertOrUpdate(realm, _currentPlan, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._currentPlanColKey, rowKey, cache__currentPlan, false);
        } else {
            // A null link is cleared explicitly, so an update drops a link that the stored row
            // previously had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo._currentPlanColKey, rowKey);
        }

        com.evmemex.datastore.realm.entity.RealmPurchaseInfo _purchaseInfo = object.realmGet$_purchaseInfo();
        if (_purchaseInfo != null) {
            Long cache__purchaseInfo = cache.get(_purchaseInfo);
            if (cache__purchaseInfo == null) {
                cache__purchaseInfo = com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.insertOrUpdate(realm, _purchaseInfo, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._purchaseInfoColKey, rowKey, cache__purchaseInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._purchaseInfoColKey, rowKey);
        }

        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate that resolves the table, column info and native pointer once
     * for the whole iterator and then applies the single-object rules to each element.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSubscriptionDetails.class);
        long tableNativePtr = table.getNativePtr();
        RealmSubscriptionDetailsColumnInfo columnInfo = (RealmSubscriptionDetailsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmSubscriptionDetails.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmSubscriptionDetails object = null;
        while (objects.hasNext()) {
            object = (com.evmemex.datastore.realm.entity.RealmSubscriptionDetails) objects.next();
            // Objects already written earlier in this call, for example as a linked child of a
            // previous element, are skipped so they are not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object at this path only records its existing key; its row is not
                    // rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here on each element is handled exactly as in the single-object insertOrUpdate:
            // find or create the row by _id, cache the key, then set or clear both links.
            String value = object.realmGet$_id();
            long rowKey = Table.NO_MATCH;
            if (value != null) {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
            }
            cache.put(object, rowKey);

            com.evmemex.datastore.realm.entity.RealmCurrentPlan _currentPlan = object.realmGet$_currentPlan();
            if (_currentPlan != null) {
                Long cache__currentPlan = cache.get(_currentPlan);
                if (cache__currentPlan == null) {
                    cache__currentPlan = com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.insertOrUpdate(realm, _currentPlan, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._currentPlanColKey, rowKey, cache__currentPlan, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._currentPlanColKey, rowKey);
            }

            com.evmemex.datastore.realm.entity.RealmPurchaseInfo _purchaseInfo = object.realmGet$_purchaseInfo();
            if (_purchaseInfo != null) {
                Long cache__purchaseInfo = cache.get(_purchaseInfo);
                if (cache__purchaseInfo == null) {
                    cache__purchaseInfo = com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.insertOrUpdate(realm, _purchaseInfo, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._purchaseInfoColKey, rowKey, cache__purchaseInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._purchaseInfoColKey, rowKey);
            }

        }
    }

    /**
     * Returns null for a null input or once currentDepth passes maxDepth; with maxDepth 1 the root
     * at depth 0 and its two children at depth 1 are copied, but links at depth 2 become null.
     */
    public static com.evmemex.datastore.realm.entity.RealmSubscriptionDetails createDetachedCopy(com.evmemex.datastore.realm.entity.RealmSubscriptionDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evmemex.datastore.realm.entity.RealmSubscriptionDetails unmanagedObject;
        // If the object was first reached at a shallower or equal depth, its copy is already as
        // deep as possible and is reused; if it is now reached at a shallower depth, the same
        // instance is refilled with the larger depth budget and minDepth is lowered.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evmemex.datastore.realm.entity.RealmSubscriptionDetails) cachedObject.object;
            }
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmSubscriptionDetails) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new plain instance is cached before its fields are filled, so cycles in the
            // graph return this instance instead of recursing.
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmSubscriptionDetails();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The target is a plain model object rather than a proxy, so assigning _id here is an
        // ordinary field write.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        // Deep copy of _currentPlan
        unmanagedObject.realmSet$_currentPlan(com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.createDetachedCopy(realmObject.realmGet$_currentPlan(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _purchaseInfo
        unmanagedObject.realmSet$_purchaseInfo(com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.createDetachedCopy(realmObject.realmGet$_purchaseInfo(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that realmObject is bound to with newObject's values and returns
     * realmObject itself; nested objects are always copied with update set to true.
     */
    static com.evmemex.datastore.realm.entity.RealmSubscriptionDetails update(Realm realm, RealmSubscriptionDetailsColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmSubscriptionDetails realmObject, com.evmemex.datastore.realm.entity.RealmSubscriptionDetails newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmSubscriptionDetails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // _id is passed along with the other values; it matches the row found by copyOrUpdate.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        com.evmemex.datastore.realm.entity.RealmCurrentPlan _currentPlan = newObject.realmGet$_currentPlan();
        if (_currentPlan == null) {
            // addNull clears the link when the new value is null, so the update replaces the row's
            // values instead of merging with them.
            builder.addNull(columnInfo._currentPlanColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmCurrentPlan cache_currentPlan = (com.evmemex.datastore.realm.entity.RealmCurrentPlan) cache.get(_currentPlan);
            if (cache_currentPlan != null) {
                builder.addObject(columnInfo._currentPlanColKey, cache_currentPlan);
            } else {
                builder.addObject(columnInfo._currentPlanColKey, com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxy.RealmCurrentPlanColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCurrentPlan.class), _currentPlan, true, cache, flags));
            }
        }

        com.evmemex.datastore.realm.entity.RealmPurchaseInfo _purchaseInfo = newObject.realmGet$_purchaseInfo();
        if (_purchaseInfo == null) {
            builder.addNull(columnInfo._purchaseInfoColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmPurchaseInfo cache_purchaseInfo = (com.evmemex.datastore.realm.entity.RealmPurchaseInfo) cache.get(_purchaseInfo);
            if (cache_purchaseInfo != null) {
                builder.addObject(columnInfo._purchaseInfoColKey, cache_purchaseInfo);
            } else {
                builder.addObject(columnInfo._purchaseInfoColKey, com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPurchaseInfoRealmProxy.RealmPurchaseInfoColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPurchaseInfo.class), _purchaseInfo, true, cache, flags));
            }
        }

        // Writes every collected value to the existing object in a single step, after all nested
        // objects have been resolved.
        builder.updateExistingTopLevelObject();

        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a placeholder for invalid objects instead of reading a row that can no longer be
        // used.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSubscriptionDetails = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_currentPlan:");
        // Links are shown only by type name or "null", giving output such as
        // RealmSubscriptionDetails =
        // proxy[{_id:a},{_currentPlan:null},{_purchaseInfo:RealmPurchaseInfo}].
        stringBuilder.append(realmGet$_currentPlan() != null ? "RealmCurrentPlan" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_purchaseInfo:");
        stringBuilder.append(realmGet$_purchaseInfo() != null ? "RealmPurchaseInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the usual 17/31 scheme, folding the
     * 64-bit key into an int by XOR-ing its two halves; equal proxies share all three, so their
     * hashes match.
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

    /**
     * Two proxies are equal only if they have the same class, Realm path, frozen state, Realm
     * version, table name and object key, so the same row seen through a frozen and a live
     * instance, or at two versions, compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so a plain unmanaged RealmSubscriptionDetails never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy aRealmSubscriptionDetails = (com_evmemex_datastore_realm_entity_RealmSubscriptionDetailsRealmProxy)o;

        BaseRealm otherRealm = aRealmSubscriptionDetails.proxyState.getRealm$realm();
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmSubscriptionDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmSubscriptionDetails.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
