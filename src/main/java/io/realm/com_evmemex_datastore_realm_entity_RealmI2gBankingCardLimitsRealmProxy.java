/*
 * Maps a RealmI2gBankingCardLimits object onto a database row with three object links (deposits,
 * purchases, withdrawals) and a string primary key _id. Each field read or write goes through
 * proxyState to the row, using column keys that the nested column-info class resolves once by
 * name. Proxies get their Realm, row and column info from a thread-local object context:
 * newProxyInstance and copyOrUpdate set it just before construction and clear it after. The static
 * methods move data between plain objects and rows, recursing into the linked classes' proxies
 * with a shared identity cache so that cycles and shared links are handled once. copyOrUpdate,
 * copy and update return proxies; insertOrUpdate returns only row keys; createDetachedCopy builds
 * plain objects from rows.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmCardLimitsDeposits;
import com.evmemex.datastore.realm.entity.RealmCardLimitsPurchases;
import com.evmemex.datastore.realm.entity.RealmCardLimitsWithdrawals;
import com.evmemex.datastore.realm.entity.RealmI2gBankingCardLimits;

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
 * Each instance is bound to one row. Fields are read from and written to that row on every call,
 * so instances hold no field values of their own.
 */
public class com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy extends RealmI2gBankingCardLimits
    implements RealmObjectProxy {

    @Override
    public void realm$injectObjectContext() {
        // A proxy that is already bound keeps its first binding. A repeated call changes nothing.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must carry this class's column info. Column info for any other class fails
        // this cast with a ClassCastException.
        columnInfo = (RealmI2gBankingCardLimitsColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<RealmI2gBankingCardLimits>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the default-value and excluded-field settings into the proxy. The setters read
        // them to decide whether writes made during construction reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Column keys for the four persisted fields of one schema. Proxies share them through the
     * context and never change them after they are created.
     */
    static final class RealmI2gBankingCardLimitsColumnInfo extends ColumnInfo {
        long _depositsColKey;
        long _purchasesColKey;
        long _withdrawalsColKey;
        long _idColKey;

        RealmI2gBankingCardLimitsColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 4 matches the four addColumnDetails calls below. A new column needs
            // both a larger count and a new call here.
            super(4);
            // Each key is found by looking up the schema's class name and then each column by
            // name. The field name and the column name are passed the same here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmI2gBankingCardLimits");
            this._depositsColKey = addColumnDetails("_deposits", "_deposits", objectSchemaInfo);
            this._purchasesColKey = addColumnDetails("_purchases", "_purchases", objectSchemaInfo);
            this._withdrawalsColKey = addColumnDetails("_withdrawals", "_withdrawals", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, with the mutable flag passed to the base class.
         * The four keys are then copied across by copy(src, dst).
         */
        RealmI2gBankingCardLimitsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmI2gBankingCardLimitsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmI2gBankingCardLimitsColumnInfo src = (RealmI2gBankingCardLimitsColumnInfo) rawSrc;
            final RealmI2gBankingCardLimitsColumnInfo dst = (RealmI2gBankingCardLimitsColumnInfo) rawDst;
            dst._depositsColKey = src._depositsColKey;
            dst._purchasesColKey = src._purchasesColKey;
            dst._withdrawalsColKey = src._withdrawalsColKey;
            dst._idColKey = src._idColKey;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor below assumes
     * both are set.
     */
    private RealmI2gBankingCardLimitsColumnInfo columnInfo;
    private ProxyState<RealmI2gBankingCardLimits> proxyState;

    com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy() {
        // Ends the construction phase. From here on, the setters skip their construction branch:
        // they write through the row directly and reject changes to _id.
        proxyState.setConstructionFinished();
    }

    @Override
    public RealmCardLimitsDeposits realmGet$_deposits() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._depositsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmCardLimitsDeposits.class, proxyState.getRow$realm().getLink(columnInfo._depositsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_deposits(RealmCardLimitsDeposits value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and copyOrUpdate both pass false for accepting defaults. Link
            // defaults that the model's field initializers set during construction are therefore
            // dropped, and never create extra rows.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_deposits")) {
                return;
            }
            // A default value that is not managed yet is first copied or upserted into this Realm,
            // because a link can only point at an existing row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._depositsColKey);
            } else {
                proxyState.checkValidObject(value);
                // Links by object keys at the table level, since the row was only just created.
                // The trailing true is the default-value flag of setLink.
                row.getTable().setLink(columnInfo._depositsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction, the value is not copied into the Realm. It must already be a managed
        // proxy, or the cast to RealmObjectProxy below fails.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._depositsColKey);
        } else {
            proxyState.checkValidObject(value);
            // Stores the linked row's object key in this row's link column. Passing null above
            // clears the link instead.
            proxyState.getRow$realm().setLink(columnInfo._depositsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmCardLimitsPurchases realmGet$_purchases() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._purchasesColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmCardLimitsPurchases.class, proxyState.getRow$realm().getLink(columnInfo._purchasesColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_purchases(RealmCardLimitsPurchases value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_purchases")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._purchasesColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._purchasesColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._purchasesColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._purchasesColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmCardLimitsWithdrawals realmGet$_withdrawals() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._withdrawalsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmCardLimitsWithdrawals.class, proxyState.getRow$realm().getLink(columnInfo._withdrawalsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_withdrawals(RealmCardLimitsWithdrawals value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_withdrawals")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._withdrawalsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._withdrawalsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._withdrawalsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._withdrawalsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Describes the schema this proxy expects: the class name, three object links and the _id
     * string primary key. The 4 matches the four properties added, and 0 is passed for computed
     * properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmI2gBankingCardLimits", false, 4, 0);
        // Each link property names its target class. The schema must contain
        // RealmCardLimitsDeposits, RealmCardLimitsPurchases and RealmCardLimitsWithdrawals for
        // these to resolve.
        builder.addPersistedLinkProperty("", "_deposits", RealmFieldType.OBJECT, "RealmCardLimitsDeposits");
        builder.addPersistedLinkProperty("", "_purchases", RealmFieldType.OBJECT, "RealmCardLimitsPurchases");
        builder.addPersistedLinkProperty("", "_withdrawals", RealmFieldType.OBJECT, "RealmCardLimitsWithdrawals");
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        return builder.build();
    }

    /**
     * Built once when the class is initialized, and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static RealmI2gBankingCardLimitsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmI2gBankingCardLimitsColumnInfo(schemaInfo);
    }

    /**
     * Makes a proxy for an existing row. The context is filled for this thread, the constructor
     * reads it during construction, and then it is cleared so that later proxy constructions do
     * not reuse this row.
     */
    static com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmI2gBankingCardLimits.class), false, Collections.<String>emptyList());
        io.realm.com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy obj = new io.realm.com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. It can return the object itself, a proxy already
     * in the cache, a proxy for the row with the same _id updated from the object, or a newly
     * copied row.
     */
    public static RealmI2gBankingCardLimits copyOrUpdate(Realm realm, RealmI2gBankingCardLimitsColumnInfo columnInfo, RealmI2gBankingCardLimits object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from this Realm's path is returned unchanged. A proxy on another thread is
        // rejected. A frozen proxy, or one from another path, falls through and is copied like a
        // plain object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their proxies. A hit
        // returns the earlier result, which ends link cycles and keeps shared links pointing at
        // one row.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (RealmI2gBankingCardLimits) realmObject;
        }

        com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(RealmI2gBankingCardLimits.class);
            final long pkColumnKey = columnInfo._idColKey;
            // The lookup uses the source object's _id. If no row matches, this object is inserted,
            // and copy still passes update on to the linked objects.
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Binds a proxy to the matched row without taking defaults. It is put in the
                    // cache before update runs, so a link cycle back to this object reuses this
                    // proxy instead of searching again.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    // Clears the context in finally, so a failed construction does not leave this
                    // row in the thread-local context.
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update overwrites every field of the matched row with the source object's values,
            // including clearing links that are null there.
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            // Here either the caller passed update as false or no row matched.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static RealmI2gBankingCardLimits copy(Realm realm, RealmI2gBankingCardLimitsColumnInfo columnInfo, RealmI2gBankingCardLimits newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached proxy means this object was already copied earlier in the same operation, so it
        // is returned without making a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmI2gBankingCardLimits) cachedRealmObject;
        }

        Table table = realm.getTable(RealmI2gBankingCardLimits.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the primary key is set when the row is created. The links are filled in afterwards
        // through the setters.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the links are copied. If a linked object links back to newObject, the
        // recursion then finds this proxy and stops, instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // The proxy's construction has finished, so these setters take the direct path. Every
        // value passed to them is null, a cached proxy, or a managed result of copyOrUpdate.
        RealmCardLimitsDeposits _depositsObj = newObject.realmGet$_deposits();
        if (_depositsObj == null) {
            realmObjectCopy.realmSet$_deposits(null);
        } else {
            RealmCardLimitsDeposits cache_depositsObj = (RealmCardLimitsDeposits) cache.get(_depositsObj);
            if (cache_depositsObj != null) {
                realmObjectCopy.realmSet$_deposits(cache_depositsObj);
            } else {
                // A linked object not seen yet is copied or upserted by its own proxy class. The
                // same update flag, cache and flags are passed down, so the whole graph shares one
                // cache.
                realmObjectCopy.realmSet$_deposits(com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.RealmCardLimitsDepositsColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsDeposits.class), _depositsObj, update, cache, flags));
            }
        }

        // Same three-way handling as _deposits: a null link, a cached proxy, or a recursive
        // copyOrUpdate.
        RealmCardLimitsPurchases _purchasesObj = newObject.realmGet$_purchases();
        if (_purchasesObj == null) {
            realmObjectCopy.realmSet$_purchases(null);
        } else {
            RealmCardLimitsPurchases cache_purchasesObj = (RealmCardLimitsPurchases) cache.get(_purchasesObj);
            if (cache_purchasesObj != null) {
                realmObjectCopy.realmSet$_purchases(cache_purchasesObj);
            } else {
                realmObjectCopy.realmSet$_purchases(com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.RealmCardLimitsPurchasesColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsPurchases.class), _purchasesObj, update, cache, flags));
            }
        }

        // Same three-way handling as _deposits, for the withdrawals link.
        RealmCardLimitsWithdrawals _withdrawalsObj = newObject.realmGet$_withdrawals();
        if (_withdrawalsObj == null) {
            realmObjectCopy.realmSet$_withdrawals(null);
        } else {
            RealmCardLimitsWithdrawals cache_withdrawalsObj = (RealmCardLimitsWithdrawals) cache.get(_withdrawalsObj);
            if (cache_withdrawalsObj != null) {
                realmObjectCopy.realmSet$_withdrawals(cache_withdrawalsObj);
            } else {
                realmObjectCopy.realmSet$_withdrawals(com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.RealmCardLimitsWithdrawalsColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsWithdrawals.class), _withdrawalsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its row key. No proxy is built, and
     * the cache maps each source object to its row key.
     */
    public static long insertOrUpdate(Realm realm, RealmI2gBankingCardLimits object, Map<RealmModel,Long> cache) {
        // A live proxy already on this Realm's path just reports its own key. Its links are not
        // rewritten.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null
                    && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmI2gBankingCardLimits.class);
        long tableNativePtr = table.getNativePtr();
        RealmI2gBankingCardLimitsColumnInfo columnInfo = (RealmI2gBankingCardLimitsColumnInfo) realm.getSchema().getColumnInfo(RealmI2gBankingCardLimits.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the search. createRowWithPrimaryKey is then called with null as the key
        // value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // When no row has this _id, a new row is created. Otherwise the existing row is reused and
        // all three of its links are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before the links are followed. A linked object that links back to this
        // object then finds the key and does not recurse into it again.
        cache.put(object, rowIndex);

        RealmCardLimitsDeposits _depositsObj = object.realmGet$_deposits();
        // A linked object already in the cache reuses its row key. Otherwise its own proxy class
        // inserts or updates it and returns the key to link to.
        if (_depositsObj != null) {
            Long cache_depositsObj = cache.get(_depositsObj);
            if (cache_depositsObj == null) {
                cache_depositsObj = com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.insertOrUpdate(realm, _depositsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._depositsColKey, rowIndex, cache_depositsObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._depositsColKey, rowIndex);
        }

        // Same handling as _deposits, for the purchases link column.
        RealmCardLimitsPurchases _purchasesObj = object.realmGet$_purchases();
        if (_purchasesObj != null) {
            Long cache_purchasesObj = cache.get(_purchasesObj);
            if (cache_purchasesObj == null) {
                cache_purchasesObj = com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.insertOrUpdate(realm, _purchasesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._purchasesColKey, rowIndex, cache_purchasesObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._purchasesColKey, rowIndex);
        }

        // Same handling as _deposits, for the withdrawals link column.
        RealmCardLimitsWithdrawals _withdrawalsObj = object.realmGet$_withdrawals();
        if (_withdrawalsObj != null) {
            Long cache_withdrawalsObj = cache.get(_withdrawalsObj);
            if (cache_withdrawalsObj == null) {
                cache_withdrawalsObj = com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.insertOrUpdate(realm, _withdrawalsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._withdrawalsColKey, rowIndex, cache_withdrawalsObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._withdrawalsColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate. The table, native pointer and column info are resolved once
     * and then reused for every object the iterator yields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmI2gBankingCardLimits.class);
        long tableNativePtr = table.getNativePtr();
        RealmI2gBankingCardLimitsColumnInfo columnInfo = (RealmI2gBankingCardLimitsColumnInfo) realm.getSchema().getColumnInfo(RealmI2gBankingCardLimits.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmI2gBankingCardLimits object = null;
        while (objects.hasNext()) {
            object = (RealmI2gBankingCardLimits) objects.next();
            // An object already in the cache was handled earlier in this batch, or reached through
            // a link, so it is skipped whole.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    // A live proxy on this Realm's path only records its row key and is not
                    // rewritten. The continue skips the lookup and the link writes for it.
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // The remaining steps match the single-object insertOrUpdate: find or create the
                // row by _id, cache its key, then set or clear each link.
                String primaryKeyValue = object.realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmCardLimitsDeposits _depositsObj = object.realmGet$_deposits();
                if (_depositsObj != null) {
                    Long cache_depositsObj = cache.get(_depositsObj);
                    if (cache_depositsObj == null) {
                        cache_depositsObj = com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.insertOrUpdate(realm, _depositsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._depositsColKey, rowIndex, cache_depositsObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._depositsColKey, rowIndex);
                }

                RealmCardLimitsPurchases _purchasesObj = object.realmGet$_purchases();
                if (_purchasesObj != null) {
                    Long cache_purchasesObj = cache.get(_purchasesObj);
                    if (cache_purchasesObj == null) {
                        cache_purchasesObj = com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.insertOrUpdate(realm, _purchasesObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._purchasesColKey, rowIndex, cache_purchasesObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._purchasesColKey, rowIndex);
                }

                RealmCardLimitsWithdrawals _withdrawalsObj = object.realmGet$_withdrawals();
                if (_withdrawalsObj != null) {
                    Long cache_withdrawalsObj = cache.get(_withdrawalsObj);
                    if (cache_withdrawalsObj == null) {
                        cache_withdrawalsObj = com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.insertOrUpdate(realm, _withdrawalsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._withdrawalsColKey, rowIndex, cache_withdrawalsObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._withdrawalsColKey, rowIndex);
                }

            }
        }
    }

    /**
     * Builds a plain object graph from managed rows, down to maxDepth links from the root. For
     * example, with maxDepth 1 the root at depth 0 copies its three links at depth 1, and their
     * own links, at depth 2, come back as null.
     */
    public static RealmI2gBankingCardLimits createDetachedCopy(RealmI2gBankingCardLimits realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy with the lowest depth at which it was reached, so objects
        // shared within the graph map to one plain instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmI2gBankingCardLimits unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmI2gBankingCardLimits();
            // Cached before the links are copied. A link cycle back to this object then returns
            // this instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmI2gBankingCardLimits) cachedObject.object;
            }
            unmanagedObject = (RealmI2gBankingCardLimits) cachedObject.object;
            // Found again at a shallower depth, the same instance is kept but its fields are
            // filled again. More of its links now fit under maxDepth: for example, first reached
            // at depth 2 and now at depth 1.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        RealmI2gBankingCardLimits unmanagedCopy = unmanagedObject;
        RealmI2gBankingCardLimits realmSource = realmObject;

        // Deep copy of _deposits
        unmanagedCopy.realmSet$_deposits(com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.createDetachedCopy(realmSource.realmGet$_deposits(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _purchases
        unmanagedCopy.realmSet$_purchases(com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.createDetachedCopy(realmSource.realmGet$_purchases(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _withdrawals
        unmanagedCopy.realmSet$_withdrawals(com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.createDetachedCopy(realmSource.realmGet$_withdrawals(), currentDepth + 1, maxDepth, cache));
        // Set on the plain model object, so the primary-key guard in this proxy's realmSet$_id
        // does not apply.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        return unmanagedObject;
    }

    /**
     * Overwrites all four columns of the row behind realmObject with newObject's values, and
     * returns realmObject itself.
     */
    static RealmI2gBankingCardLimits update(Realm realm, RealmI2gBankingCardLimitsColumnInfo columnInfo, RealmI2gBankingCardLimits realmObject, RealmI2gBankingCardLimits newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmI2gBankingCardLimits.class);
        // The builder collects every value first. updateExistingTopLevelObject then writes them to
        // the existing row in a single step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        RealmCardLimitsDeposits _depositsObj = newObject.realmGet$_deposits();
        if (_depositsObj == null) {
            builder.addNull(columnInfo._depositsColKey);
        } else {
            RealmCardLimitsDeposits cache_depositsObj = (RealmCardLimitsDeposits) cache.get(_depositsObj);
            if (cache_depositsObj != null) {
                builder.addObject(columnInfo._depositsColKey, cache_depositsObj);
            } else {
                // Linked objects are always upserted here, with update fixed at true, so they are
                // matched by their own keys where those exist.
                builder.addObject(columnInfo._depositsColKey, com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsDepositsRealmProxy.RealmCardLimitsDepositsColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsDeposits.class), _depositsObj, true, cache, flags));
            }
        }

        // Same handling as _deposits, for the purchases link column.
        RealmCardLimitsPurchases _purchasesObj = newObject.realmGet$_purchases();
        if (_purchasesObj == null) {
            builder.addNull(columnInfo._purchasesColKey);
        } else {
            RealmCardLimitsPurchases cache_purchasesObj = (RealmCardLimitsPurchases) cache.get(_purchasesObj);
            if (cache_purchasesObj != null) {
                builder.addObject(columnInfo._purchasesColKey, cache_purchasesObj);
            } else {
                builder.addObject(columnInfo._purchasesColKey, com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsPurchasesRealmProxy.RealmCardLimitsPurchasesColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsPurchases.class), _purchasesObj, true, cache, flags));
            }
        }

        // Same handling as _deposits, for the withdrawals link column.
        RealmCardLimitsWithdrawals _withdrawalsObj = newObject.realmGet$_withdrawals();
        if (_withdrawalsObj == null) {
            builder.addNull(columnInfo._withdrawalsColKey);
        } else {
            RealmCardLimitsWithdrawals cache_withdrawalsObj = (RealmCardLimitsWithdrawals) cache.get(_withdrawalsObj);
            if (cache_withdrawalsObj != null) {
                builder.addObject(columnInfo._withdrawalsColKey, cache_withdrawalsObj);
            } else {
                builder.addObject(columnInfo._withdrawalsColKey, com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardLimitsWithdrawalsRealmProxy.RealmCardLimitsWithdrawalsColumnInfo) realm.getSchema().getColumnInfo(RealmCardLimitsWithdrawals.class), _withdrawalsObj, true, cache, flags));
            }
        }

        // The _id written back equals the value this row was matched by in copyOrUpdate, so the
        // primary key does not change.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        // Writes to the existing row that matches on the primary key, rather than adding a new
        // row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmI2gBankingCardLimits = proxy[");
        stringBuilder.append("{_deposits:");
        // A linked object prints only its class name. A link cycle therefore cannot recurse
        // through toString.
        stringBuilder.append(realmGet$_deposits() != null ? "RealmCardLimitsDeposits" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_purchases:");
        stringBuilder.append(realmGet$_purchases() != null ? "RealmCardLimitsPurchases" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_withdrawals:");
        stringBuilder.append(realmGet$_withdrawals() != null ? "RealmCardLimitsWithdrawals" : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves. For example, key 5
        // gives 5 ^ 0, which is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy aRealmI2gBankingCardLimits = (com_evmemex_datastore_realm_entity_RealmI2gBankingCardLimitsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmI2gBankingCardLimits.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row compare unequal, even when every other part
        // matches.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the Realm compare unequal, even when they point at
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmI2gBankingCardLimits.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmI2gBankingCardLimits.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
