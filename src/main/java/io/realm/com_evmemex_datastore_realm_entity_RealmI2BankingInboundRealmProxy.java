/*
 * Stores RealmI2BankingInbound objects in a Realm table keyed by a string _id, with two
 * single-object links, one to RealmInboundTotalLimit and one to RealmInboundRemainingLimit.
 * Instance accessors read and write the row held in proxyState, using column keys from columnInfo;
 * realm$injectObjectContext must fill both from the thread-local object context before any
 * accessor runs. copyOrUpdate sends each object either to update (a row with the same _id exists)
 * or to copy (a new row), while insertOrUpdate writes rows and links through direct native table
 * calls. createDetachedCopy builds unmanaged copies down to a depth limit. Each of these passes an
 * identity cache into the proxies of the linked types, so an object reached twice maps to one row
 * or copy and cycles end.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmI2BankingInbound;
import com.evmemex.datastore.realm.entity.RealmInboundRemainingLimit;
import com.evmemex.datastore.realm.entity.RealmInboundTotalLimit;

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

@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy extends RealmI2BankingInbound
    implements RealmObjectProxy {

    /**
     * Built once when the class loads: the table layout this class expects, with three persisted
     * properties and no computed ones.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys resolved against the open Realm's schema. realm$injectObjectContext sets them,
     * and every accessor reads them.
     */
    private RealmI2BankingInboundColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. It then holds the realm, the row, the
     * accept-default flag and the excluded field names that the setters consult.
     */
    private ProxyState<RealmI2BankingInbound> proxyState;

    /**
     * The body calls proxyState directly, so proxyState must already be set when it runs. Callers
     * such as newProxyInstance and copyOrUpdate fill the thread-local context before calling new
     * so that injection can read it. Ending construction switches the setters from their
     * construction branch to their normal branch.
     */
    com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen only once; a later call keeps the first realm
        // and row.
        if (proxyState != null) {
            return;
        }
        // This reads whatever context the caller stored for the current thread. If nothing was
        // stored, the casts and getters below see empty values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmI2BankingInboundColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmI2BankingInbound>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values are consulted only while isUnderConstruction is true, where they decide
        // whether a setter call is ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmInboundTotalLimit realmGet$_totalLimit() {
        // The realm is validated before the row is touched, so a read on an unusable realm fails
        // here rather than inside the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without a lookup. Otherwise the linked object key goes to
        // realm.get, which returns a managed RealmInboundTotalLimit, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo._totalLimitColKey)) {
            return null;
        }
        return (RealmInboundTotalLimit) proxyState.getRealm$realm().get(RealmInboundTotalLimit.class, proxyState.getRow$realm().getLink(columnInfo._totalLimitColKey), false, Collections.<String>emptyList());
    }

    /**
     * There are two paths. During construction the value may be copied into the realm and written
     * as a default. After construction it must already be linkable and is written as a plain link.
     */
    public void realmSet$_totalLimit(RealmInboundTotalLimit value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // If defaults are not accepted, the call does nothing, and the column keeps whatever
            // the row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is skipped entirely, including the copy of an
            // unmanaged value below.
            if (proxyState.getExcludeFields$realm().contains("_totalLimit")) {
                return;
            }
            // An unmanaged value is stored first with copyToRealmOrUpdate, so that there is an
            // object key to link to. A managed value is used as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._totalLimitColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link is set at table level with the final argument true, which marks the
                // write as a default value.
                row.getTable().setLink(columnInfo._totalLimitColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // This branch makes no copyToRealmOrUpdate call, so the value goes straight to
            // checkValidObject before its object key is read.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo._totalLimitColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo._totalLimitColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmInboundRemainingLimit realmGet$_remainingLimit() {
        proxyState.getRealm$realm().checkIfValid();
        // This reads the same way as the _totalLimit getter, but uses the _remainingLimit column
        // and returns a managed RealmInboundRemainingLimit.
        if (proxyState.getRow$realm().isNullLink(columnInfo._remainingLimitColKey)) {
            return null;
        }
        return (RealmInboundRemainingLimit) proxyState.getRealm$realm().get(RealmInboundRemainingLimit.class, proxyState.getRow$realm().getLink(columnInfo._remainingLimitColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$_remainingLimit(RealmInboundRemainingLimit value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        // This mirrors realmSet$_totalLimit step for step. Only the column key, the excluded field
        // name and the linked type differ.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_remainingLimit")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._remainingLimitColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._remainingLimitColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo._remainingLimitColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo._remainingLimitColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The string is returned as the row holds it; this getter does no null handling of its
        // own.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so an unusable realm reports its own error instead of this one.
        // Once construction has ended, every call to this setter throws.
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 and 0 size the builder for the three persisted properties added below and for no
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmI2BankingInbound", false, 3, 0);
        builder.addPersistedLinkProperty("", "_totalLimit", RealmFieldType.OBJECT, "RealmInboundTotalLimit");
        builder.addPersistedLinkProperty("", "_remainingLimit", RealmFieldType.OBJECT, "RealmInboundRemainingLimit");
        // primary key, not indexed, required
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // Property order here matches the column keys that RealmI2BankingInboundColumnInfo
        // resolves by name.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys come from the live schema passed in, not from expectedObjectSchemaInfo.
     */
    public static RealmI2BankingInboundColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmI2BankingInboundColumnInfo(schemaInfo);
    }

    /**
     * Fills the thread-local context with the given row and with this type's column info, without
     * accepting defaults. It then constructs the proxy and clears the context so that a later
     * construction on this thread cannot pick up the same row.
     */
    static com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmI2BankingInbound.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * The update flag only allows an update. Whether one happens depends on a row with the same
     * _id already existing. The cache maps source objects to proxies already made during this call
     * tree.
     */
    public static RealmI2BankingInbound copyOrUpdate(Realm realm, RealmI2BankingInboundColumnInfo columnInfo, RealmI2BankingInbound object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object that is not frozen is checked first. One from a realm on another thread
        // throws. One from a realm with the same path is returned unchanged. One from a different
        // path falls through and is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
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
        // A cache hit returns the proxy already made for this object in this pass, so shared or
        // circular references end up on one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmI2BankingInbound) cachedRealmObject;
        }

        com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        // With update set, _id is looked up. On a match, a proxy is built on that row and cached,
        // and update overwrites it. With no match, canUpdate turns false, and copy runs but still
        // receives update as true, so the linked objects can update their own rows.
        if (update) {
            Table table = realm.getTable(RealmI2BankingInbound.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    // The finally block clears the context even if construction throws, so no
                    // stale row stays on this thread.
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for newObject and returns its proxy. The update flag is only passed on to
     * the linked types.
     */
    public static RealmI2BankingInbound copy(Realm realm, RealmI2BankingInboundColumnInfo columnInfo, RealmI2BankingInbound newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmI2BankingInbound) cachedRealmObject;
        }

        Table table = realm.getTable(RealmI2BankingInbound.class);
        // The flags go to the builder, which applies them when it creates the object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is finished before any link is set, so the realmSet calls below take the
        // non-construction branch, which needs managed values.
        com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmInboundTotalLimit cache_totalLimit = newObject.realmGet$_totalLimit();
        // Each link is handled in three ways. Null clears the link. A cached proxy is reused.
        // Anything else goes through the linked type's copyOrUpdate with the same update flag and
        // cache, which returns a managed object.
        if (cache_totalLimit == null) {
            realmObjectCopy.realmSet$_totalLimit(null);
        } else {
            RealmInboundTotalLimit cachetotallimit = (RealmInboundTotalLimit) cache.get(cache_totalLimit);
            if (cachetotallimit != null) {
                realmObjectCopy.realmSet$_totalLimit(cachetotallimit);
            } else {
                realmObjectCopy.realmSet$_totalLimit(com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.RealmInboundTotalLimitColumnInfo) realm.getSchema().getColumnInfo(RealmInboundTotalLimit.class), cache_totalLimit, update, cache, flags));
            }
        }

        RealmInboundRemainingLimit cache_remainingLimit = newObject.realmGet$_remainingLimit();
        if (cache_remainingLimit == null) {
            realmObjectCopy.realmSet$_remainingLimit(null);
        } else {
            RealmInboundRemainingLimit cacheremaininglimit = (RealmInboundRemainingLimit) cache.get(cache_remainingLimit);
            if (cacheremaininglimit != null) {
                realmObjectCopy.realmSet$_remainingLimit(cacheremaininglimit);
            } else {
                realmObjectCopy.realmSet$_remainingLimit(com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.RealmInboundRemainingLimitColumnInfo) realm.getSchema().getColumnInfo(RealmInboundRemainingLimit.class), cache_remainingLimit, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and returns the key it is stored under, which the caller can use as a link
     * target. The cache maps objects to keys that have already been written.
     */
    public static long insertOrUpdate(Realm realm, RealmI2BankingInbound object, Map<RealmModel,Long> cache) {
        // An unfrozen proxy from a realm with the same path is already stored, so its own key is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmI2BankingInbound.class);
        long tableNativePtr = table.getNativePtr();
        RealmI2BankingInboundColumnInfo columnInfo = (RealmI2BankingInboundColumnInfo) realm.getSchema().getColumnInfo(RealmI2BankingInbound.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the lookup, so NO_MATCH remains and createRowWithPrimaryKey is called
        // with null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before the links are followed. A link that leads back to this object
        // then finds the key instead of recursing again.
        cache.put(object, rowIndex);

        // A linked object already in the cache reuses its key. Otherwise the linked type writes
        // itself and returns its key. The final false argument to nativeSetLink marks the write as
        // a non-default value.
        RealmInboundTotalLimit totalLimit = object.realmGet$_totalLimit();
        if (totalLimit != null) {
            Long cache_totalLimit = cache.get(totalLimit);
            if (cache_totalLimit == null) {
                cache_totalLimit = com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.insertOrUpdate(realm, totalLimit, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._totalLimitColKey, rowIndex, cache_totalLimit, false);
        } else {
            // A null link clears the column. On an existing row this removes any link it had,
            // because both links are always rewritten.
            Table.nativeNullifyLink(tableNativePtr, columnInfo._totalLimitColKey, rowIndex);
        }

        RealmInboundRemainingLimit remainingLimit = object.realmGet$_remainingLimit();
        if (remainingLimit != null) {
            Long cache_remainingLimit = cache.get(remainingLimit);
            if (cache_remainingLimit == null) {
                cache_remainingLimit = com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.insertOrUpdate(realm, remainingLimit, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._remainingLimitColKey, rowIndex, cache_remainingLimit, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._remainingLimitColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * The table, its native pointer and the column keys are fetched once for the whole iterator.
     * Every object must be a RealmI2BankingInbound, or the cast throws.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmI2BankingInbound.class);
        long tableNativePtr = table.getNativePtr();
        RealmI2BankingInboundColumnInfo columnInfo = (RealmI2BankingInboundColumnInfo) realm.getSchema().getColumnInfo(RealmI2BankingInbound.class);
        long pkColumnKey = columnInfo._idColKey;
        while (objects.hasNext()) {
            RealmI2BankingInbound object = (RealmI2BankingInbound) objects.next();
            // An object already in the cache is skipped, so an object that appears twice, or was
            // written through a link earlier, is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An unfrozen proxy from a realm with the same path is recorded by its
                    // existing key, and its links are not rewritten.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each object follows the same steps as the single-object insertOrUpdate:
            // find or create by _id, cache the key, then write both links.
            String primaryKeyValue = object.realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            RealmInboundTotalLimit totalLimit = object.realmGet$_totalLimit();
            if (totalLimit != null) {
                Long cache_totalLimit = cache.get(totalLimit);
                if (cache_totalLimit == null) {
                    cache_totalLimit = com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.insertOrUpdate(realm, totalLimit, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._totalLimitColKey, rowIndex, cache_totalLimit, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._totalLimitColKey, rowIndex);
            }

            RealmInboundRemainingLimit remainingLimit = object.realmGet$_remainingLimit();
            if (remainingLimit != null) {
                Long cache_remainingLimit = cache.get(remainingLimit);
                if (cache_remainingLimit == null) {
                    cache_remainingLimit = com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.insertOrUpdate(realm, remainingLimit, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._remainingLimitColKey, rowIndex, cache_remainingLimit, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._remainingLimitColKey, rowIndex);
            }
        }
    }

    /**
     * Returns an unmanaged copy, following links down to maxDepth. With maxDepth 0, the top object
     * gets its _id, but both links are requested at depth 1, which is greater than 0, so they come
     * back null.
     */
    public static RealmI2BankingInbound createDetachedCopy(RealmI2BankingInbound realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Both a null source and a depth beyond the limit give null, which is then stored as the
        // parent's link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmI2BankingInbound unmanagedObject;
        // On the first visit a new unmanaged object is cached at the current depth before any
        // links are followed, which stops cycles.
        if (cachedObject == null) {
            // If not create the unmanaged object and add it to the cache
            unmanagedObject = new RealmI2BankingInbound();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            //noinspection unchecked
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (RealmI2BankingInbound) cachedObject.object;
            }
            unmanagedObject = (RealmI2BankingInbound) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Continue and create proxies for fields
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Step 1 - Create full proxy for field '_totalLimit:RealmInboundTotalLimit'
        unmanagedObject.realmSet$_totalLimit(com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.createDetachedCopy(realmObject.realmGet$_totalLimit(), currentDepth + 1, maxDepth, cache));

        // Step 2 - Create full proxy for field '_remainingLimit:RealmInboundRemainingLimit'
        unmanagedObject.realmSet$_remainingLimit(com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.createDetachedCopy(realmObject.realmGet$_remainingLimit(), currentDepth + 1, maxDepth, cache));

        // Step 3 - Create a simple value copy for field '_id'
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's values and returns
     * realmObject. The proxy stays on that row, so later reads through it see the new values.
     */
    static RealmI2BankingInbound update(Realm realm, RealmI2BankingInboundColumnInfo columnInfo, RealmI2BankingInbound realmObject, RealmI2BankingInbound newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmI2BankingInbound.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        RealmInboundTotalLimit cache_totalLimit = newObject.realmGet$_totalLimit();
        // A null link is written as an explicit null, so an update clears a link that newObject
        // lacks.
        if (cache_totalLimit == null) {
            builder.addNull(columnInfo._totalLimitColKey);
        } else {
            RealmInboundTotalLimit cachetotallimit = (RealmInboundTotalLimit) cache.get(cache_totalLimit);
            if (cachetotallimit != null) {
                builder.addObject(columnInfo._totalLimitColKey, cachetotallimit);
            } else {
                // An unresolved linked object is passed on with update forced to true, so it also
                // reuses any row that matches its key.
                builder.addObject(columnInfo._totalLimitColKey, com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInboundTotalLimitRealmProxy.RealmInboundTotalLimitColumnInfo) realm.getSchema().getColumnInfo(RealmInboundTotalLimit.class), cache_totalLimit, true, cache, flags));
            }
        }

        RealmInboundRemainingLimit cache_remainingLimit = newObject.realmGet$_remainingLimit();
        if (cache_remainingLimit == null) {
            builder.addNull(columnInfo._remainingLimitColKey);
        } else {
            RealmInboundRemainingLimit cacheremaininglimit = (RealmInboundRemainingLimit) cache.get(cache_remainingLimit);
            if (cacheremaininglimit != null) {
                builder.addObject(columnInfo._remainingLimitColKey, cacheremaininglimit);
            } else {
                builder.addObject(columnInfo._remainingLimitColKey, com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInboundRemainingLimitRealmProxy.RealmInboundRemainingLimitColumnInfo) realm.getSchema().getColumnInfo(RealmInboundRemainingLimit.class), cache_remainingLimit, true, cache, flags));
            }
        }

        // The _id added here is the same value copyOrUpdate used to find the row.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // All the values collected above are applied to the row in a single call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one that has been deleted, gives a fixed text instead of a
        // read that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmI2BankingInbound = proxy[");
        stringBuilder.append("{_totalLimit:");
        // Links show only the linked type name or null, never their contents. An object with no
        // links and _id "a" gives: RealmI2BankingInbound =
        // proxy[{_totalLimit:null},{_remainingLimit:null},{_id:a}].
        stringBuilder.append(realmGet$_totalLimit() != null ? "RealmInboundTotalLimit" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_remainingLimit:");
        stringBuilder.append(realmGet$_remainingLimit() != null ? "RealmInboundRemainingLimit" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the realm path, the table name and the object key. equals compares all
        // three of these among its fields, so objects it calls equal get the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR with its upper half. A key of 5 has zero in
        // the upper half, so 5 is added unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact proxy class matches, so an unmanaged RealmI2BankingInbound is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy aRealmI2BankingInbound = (com_evmemex_datastore_realm_entity_RealmI2BankingInboundRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmI2BankingInbound.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A proxy from a frozen realm and one from a live realm are unequal even when they point
        // at the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version must match as well, so frozen snapshots of the same row taken at different
        // versions are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmI2BankingInbound.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmI2BankingInbound.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the three column keys that the accessors and the bulk writers use. Adding a persisted
     * field means adding a key here, in both constructors, in copy and in
     * createExpectedObjectSchemaInfo.
     */
    static final class RealmI2BankingInboundColumnInfo extends ColumnInfo {
        long _totalLimitColKey;
        long _remainingLimitColKey;
        long _idColKey;

        RealmI2BankingInboundColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 3 matches the three columns registered below.
            super(3);
            // The keys are looked up by name in the schema for "RealmI2BankingInbound", so their
            // values depend on the opened file, not on declaration order.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmI2BankingInbound");
            this._totalLimitColKey = addColumnDetails("_totalLimit", "_totalLimit", objectSchemaInfo);
            this._remainingLimitColKey = addColumnDetails("_remainingLimit", "_remainingLimit", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        RealmI2BankingInboundColumnInfo(ColumnInfo src, boolean mutable) {
            // The super call takes the mutability flag, and copy then transfers the three keys
            // from the source.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmI2BankingInboundColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the same subclass; a ColumnInfo of any other kind would throw
            // here.
            final RealmI2BankingInboundColumnInfo src = (RealmI2BankingInboundColumnInfo) rawSrc;
            final RealmI2BankingInboundColumnInfo dst = (RealmI2BankingInboundColumnInfo) rawDst;
            dst._totalLimitColKey = src._totalLimitColKey;
            dst._remainingLimitColKey = src._remainingLimitColKey;
            dst._idColKey = src._idColKey;
        }
    }
}
