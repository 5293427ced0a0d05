/*
 * Lets Realm store RealmCreditCardRevenue objects in a table with two columns: a long
 * last30DaysAmount and a String _id that serves as the primary key. A proxy instance wraps one
 * table row; its accessors read and write that row through columnInfo and proxyState. Static
 * helpers move plain objects into the Realm in three ways: copyOrUpdate (with copy and update)
 * copies them, insertOrUpdate upserts rows by _id, and createDetachedCopy copies a row back into a
 * plain object. Construction depends on BaseRealm.objectContext: callers set it, construct the
 * proxy so realm$injectObjectContext can read it, then clear it.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmCreditCardRevenue;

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

public class com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy extends com.evmemex.datastore.realm.entity.RealmCreditCardRevenue
    implements RealmObjectProxy, com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface {

    /**
     * Holds the column keys for the two persisted fields, resolved by name from the schema of the
     * opened Realm, so accessors never look columns up by name.
     */
    static final class RealmCreditCardRevenueColumnInfo extends ColumnInfo {
        long last30DaysAmountColKey;
        long _idColKey;

        RealmCreditCardRevenueColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 reserves room for exactly the two columns registered below and matches the
            // property count passed to the schema builder.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCreditCardRevenue");
            this.last30DaysAmountColKey = addColumnDetails("last30DaysAmount", "last30DaysAmount", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        RealmCreditCardRevenueColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Only the two key fields need copying; the superclass constructor handles its own
            // state.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmCreditCardRevenueColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmCreditCardRevenueColumnInfo src1 = (RealmCreditCardRevenueColumnInfo) src;
            final RealmCreditCardRevenueColumnInfo dst1 = (RealmCreditCardRevenueColumnInfo) dst;
            dst1.last30DaysAmountColKey = src1.last30DaysAmountColKey;
            dst1._idColKey = src1._idColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; it stays null until that method runs.
     */
    private RealmCreditCardRevenueColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance; null means
     * the context was never injected.
     */
    private ProxyState<com.evmemex.datastore.realm.entity.RealmCreditCardRevenue> proxyState;

    com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy() {
        // Needs realm$injectObjectContext to have run already during construction, otherwise
        // proxyState is null here and this throws NullPointerException. proxyState has no field
        // initializer, so a value assigned while the superclass constructor runs is kept.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection run once, so a second call cannot replace the row this
        // proxy is bound to.
        if (this.proxyState != null) {
            return;
        }

        // Reads the row and column info that newProxyInstance or copyOrUpdate put into the shared
        // context just before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmCreditCardRevenueColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmCreditCardRevenue>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$last30DaysAmount() {
        // Throws if the owning Realm is closed or used from the wrong thread, before touching the
        // native row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.last30DaysAmountColKey);
    }

    @Override
    public void realmSet$last30DaysAmount(long value) {
        // Setters called during construction, for example from field initializers in the entity
        // class, must not overwrite data already in the row.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, which is what newProxyInstance and copyOrUpdate pass,
            // the initializer's value is dropped and the stored value stays.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The final true marks the write as a default value, unlike the normal write path
            // below.
            row.getTable().setLong(columnInfo.last30DaysAmountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.last30DaysAmountColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // Construction may assign _id, but that assignment is ignored so the row's existing key is
        // kept.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any later assignment fails, even with the same value, because rows are found by _id in
        // copyOrUpdate and insertOrUpdate.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 is the number of persisted properties and must match the ColumnInfo size and the
        // two addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCreditCardRevenue", false, 2, 0);
        builder.addPersistedProperty("", "last30DaysAmount", RealmFieldType.INTEGER, false, false, true);
        // _id is registered as a STRING column and flagged as the primary key, which matches its
        // use as pkColumnKey in the lookups below.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmCreditCardRevenueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmCreditCardRevenueColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    static com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before the constructor runs, because realm$injectObjectContext
        // reads the row from it. The empty exclude list and false default flag mean construction
        // leaves the row untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy();
        // Cleared right after construction so a later proxy on this thread cannot pick up this
        // row.
        objectContext.clear();
        return obj;
    }

    public static com.evmemex.datastore.realm.entity.RealmCreditCardRevenue copyOrUpdate(Realm realm, RealmCreditCardRevenueColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmCreditCardRevenue object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Mixing threads is rejected before the path check, so even a proxy from the same
                // file on another thread throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by the same Realm file is returned unchanged, with no
                // copy and no write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created in this pass, so an object
        // reached twice yields one row.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (com.evmemex.datastore.realm.entity.RealmCreditCardRevenue) realmObjectProxy;
        }

        com.evmemex.datastore.realm.entity.RealmCreditCardRevenue realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class);
            long pkColumnKey = columnInfo._idColKey;
            // Looks up an existing row whose primary key equals the source object's _id; only this
            // decides between update and insert.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) object).realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                // No row has that _id, so the call falls through to copy and inserts a new row
                // even though update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy();
                    // Caching before update runs means a later reference to the same source object
                    // gets this proxy instead of a second lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The finally clears the context even if construction throws, so no stale row
                    // lingers on this thread.
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.evmemex.datastore.realm.entity.RealmCreditCardRevenue copy(Realm realm, RealmCreditCardRevenueColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmCreditCardRevenue newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached source object returns its earlier copy, so repeated references share one
        // managed row.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.evmemex.datastore.realm.entity.RealmCreditCardRevenue) realmObjectProxy;
        }

        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Both values are gathered into the builder first, then written in one createNewObject
        // call that makes the row.
        builder.addInteger(columnInfo.last30DaysAmountColKey, ((com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) newObject).realmGet$last30DaysAmount());
        builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) newObject).realmGet$_id());

        com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached after creation so later references to newObject in the same operation reuse this
        // proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Upserts one object by _id and returns the object key of its row, also recording it in cache.
     */
    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmCreditCardRevenue object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Already managed in this same Realm file: nothing is written and the existing row's
            // key is returned.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class);
        long tableNativePtr = table.getNativePtr();
        RealmCreditCardRevenueColumnInfo columnInfo = (RealmCreditCardRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the search, so the row is created directly with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // When no row matches, a row holding only the primary key is created; the amount is
            // written below on both paths.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The false flag marks this as an ordinary value, not a default, so it overwrites what the
        // row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.last30DaysAmountColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) object).realmGet$last30DaysAmount(), false);
        return rowIndex;
    }

    /**
     * Same upsert as the single-object form, but the table pointer and column keys are resolved
     * once before the loop instead of once per object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class);
        long tableNativePtr = table.getNativePtr();
        RealmCreditCardRevenueColumnInfo columnInfo = (RealmCreditCardRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmCreditCardRevenue object = null;
        while (objects.hasNext()) {
            object = (com.evmemex.datastore.realm.entity.RealmCreditCardRevenue) objects.next();
            // Objects already handled earlier, in this loop or in an earlier call sharing the
            // cache, are skipped, so duplicates in the iterator are written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects in this Realm only get their existing key recorded and are
                    // not rewritten.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // Same rule as the single-object form: when nothing matches, a row holding just
                // the key is created, then filled below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.last30DaysAmountColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) object).realmGet$last30DaysAmount(), false);
        }
    }

    /**
     * Copies a managed object into a new plain RealmCreditCardRevenue, bounded by maxDepth; with
     * maxDepth 0, depth 0 is copied and depth 1 returns null.
     */
    public static com.evmemex.datastore.realm.entity.RealmCreditCardRevenue createDetachedCopy(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evmemex.datastore.realm.entity.RealmCreditCardRevenue unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmCreditCardRevenue();
            // Records the depth the object was first copied at, so later visits can tell whether
            // they came from a shallower path.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a smaller depth: the earlier copy is already at least
                // as complete, so it is reused.
                return (com.evmemex.datastore.realm.entity.RealmCreditCardRevenue)cachedObject.object;
            }
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmCreditCardRevenue)cachedObject.object;
            // Reached now by a shorter path, for example at depth 1 after being copied at depth 2,
            // so the same instance is refilled and its depth lowered.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface unmanagedCopy = (com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) unmanagedObject;
        com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface realmSource = (com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$last30DaysAmount(realmSource.realmGet$last30DaysAmount());
        // On a plain entity instance the setter just stores the value, so _id can be copied here
        // despite the proxy's primary-key guard.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row that realmObject is bound to with newObject's
     * values and returns that same proxy.
     */
    static com.evmemex.datastore.realm.entity.RealmCreditCardRevenue update(Realm realm, RealmCreditCardRevenueColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmCreditCardRevenue realmObject, com.evmemex.datastore.realm.entity.RealmCreditCardRevenue newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.last30DaysAmountColKey, ((com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) newObject).realmGet$last30DaysAmount());
        // _id is written as well, but it equals the value the row was found by, so the key does
        // not change.
        builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface) newObject).realmGet$_id());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that was deleted or whose Realm is closed prints a fixed string instead of
        // reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With amount 5 and _id "a1" the result is "RealmCreditCardRevenue =
        // proxy[{last30DaysAmount:5},{_id:a1}]".
        StringBuilder stringBuilder = new StringBuilder("RealmCreditCardRevenue = proxy[");
        stringBuilder.append("{last30DaysAmount:");
        stringBuilder.append(realmGet$last30DaysAmount());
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
        // The hash uses the Realm path, table name and object key, all of which equals compares,
        // so equal proxies get the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its high half into its low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a plain RealmCreditCardRevenue never equals a proxy even
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy aRealmCreditCardRevenue = (com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aRealmCreditCardRevenue.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies on the same row but read at different Realm versions are not equal either.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCreditCardRevenue.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same file, state, version and table: identity then comes down to the row's object key.
        if (proxyState.getRow$realm().getObjectKey() != aRealmCreditCardRevenue.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
