/*
 * Backs managed RealmI2gMoney objects with a row in a Realm table. It maps the string primary key
 * _id and three single-object links to column keys, reads and writes them through the row held in
 * proxyState, and declares the schema the class is expected to have. Static helpers move unmanaged
 * object graphs into the database (copyOrUpdate, copy, update, insertOrUpdate) and out of it
 * (createDetachedCopy). They recurse into the linked classes' proxies and share an identity cache,
 * so each source object is written or copied once and cycles end. A proxy gets its realm, row and
 * column keys from the thread-local BaseRealm.objectContext, which callers set just before
 * construction and clear after, and realm$injectObjectContext reads it into columnInfo and
 * proxyState.
 */
package io.realm;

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

public class com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy extends com.evmemex.datastore.realm.entity.RealmI2gMoney
        implements RealmObjectProxy {

    /**
     * Holds the column keys of the four persisted properties, resolved by name against the live
     * schema, so accessors address the row by key rather than by property name.
     */
    static final class RealmI2gMoneyColumnInfo extends ColumnInfo {
        long _idColKey;
        long _ccpColKey;
        long _bankingColKey;
        long _instantPayoutColKey;

        /**
         * Looks up each property by name in the "RealmI2gMoney" object schema; the 4 passed to
         * super matches the four addColumnDetails calls, so adding a property needs a new key
         * field, another lookup and a larger count.
         */
        RealmI2gMoneyColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmI2gMoney");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._ccpColKey = addColumnDetails("_ccp", "_ccp", objectSchemaInfo);
            this._bankingColKey = addColumnDetails("_banking", "_banking", objectSchemaInfo);
            this._instantPayoutColKey = addColumnDetails("_instantPayout", "_instantPayout", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor takes its own state from src, then copy(src,
         * this) fills the four keys, so any new key field must also be added to copy(ColumnInfo,
         * ColumnInfo) or it stays zero in copies.
         */
        RealmI2gMoneyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmI2gMoneyColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if handed column info of another class; source
            // and destination must both be this type.
            final RealmI2gMoneyColumnInfo src = (RealmI2gMoneyColumnInfo) rawSrc;
            final RealmI2gMoneyColumnInfo dst = (RealmI2gMoneyColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._ccpColKey = src._ccpColKey;
            dst._bankingColKey = src._bankingColKey;
            dst._instantPayoutColKey = src._instantPayoutColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * gets the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor, hashCode and
     * equals dereferences them without a null check.
     */
    private RealmI2gMoneyColumnInfo columnInfo;
    private ProxyState<com.evmemex.datastore.realm.entity.RealmI2gMoney> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have run first with BaseRealm.objectContext set, as newProxyInstance and copyOrUpdate
     * arrange; marking construction finished switches every setter from its construction branch to
     * the normal managed branch.
     */
    com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the row and realm bound on the first call cannot be
        // swapped later.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context the caller placed in the thread-local just before construction: the
        // realm, row, column info, whether default values are accepted, and which field names to
        // skip.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmI2gMoneyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmI2gMoney>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // Checks that the realm is still usable before touching the row; the value is always read
        // from the row's string column, never from a Java field.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Once construction is finished, this setter can only fail: after the realm check it
        // always throws, so a managed object keeps the _id it was created with.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public com.evmemex.datastore.realm.entity.RealmCcpSettings realmGet$_ccp() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link column yields null; otherwise realm.get builds a proxy for the
        // RealmCcpSettings row whose object key is stored in the link, passing no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo._ccpColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmCcpSettings.class, proxyState.getRow$realm().getLink(columnInfo._ccpColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$_ccp(com.evmemex.datastore.realm.entity.RealmCcpSettings value) {
        // The construction branch writes only when the context accepts default values and "_ccp"
        // is not excluded; newProxyInstance and copyOrUpdate both pass false for default values,
        // so on those paths an initial value is ignored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_ccp")) {
                return;
            }
            // An unmanaged default value is first stored with copyToRealmOrUpdate so the link can
            // point at a real row; this casts the base realm to Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._ccpColKey);
            } else {
                proxyState.checkValidObject(value);
                // checkValidObject vets the target before its row's object key is read and written
                // into the link column through the table.
                row.getTable().setLink(columnInfo._ccpColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Managed branch: null clears the link; any other value is cast to RealmObjectProxy and
        // its row key is stored, so it must already be managed. Unlike the construction branch,
        // nothing is copied into the realm here.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._ccpColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._ccpColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public com.evmemex.datastore.realm.entity.RealmBankingSettings realmGet$_banking() {
        // Same lookup as realmGet$_ccp, on the _banking column and RealmBankingSettings.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._bankingColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmBankingSettings.class, proxyState.getRow$realm().getLink(columnInfo._bankingColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$_banking(com.evmemex.datastore.realm.entity.RealmBankingSettings value) {
        // Same construction and managed branches as realmSet$_ccp, keyed on "_banking" and its
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_banking")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._bankingColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._bankingColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._bankingColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._bankingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings realmGet$_instantPayout() {
        // Same lookup as realmGet$_ccp, on the _instantPayout column and
        // RealmInstantPayoutSettings.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._instantPayoutColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings.class, proxyState.getRow$realm().getLink(columnInfo._instantPayoutColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$_instantPayout(com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings value) {
        // Same construction and managed branches as realmSet$_ccp, keyed on "_instantPayout" and
        // its column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_instantPayout")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._instantPayoutColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._instantPayoutColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._instantPayoutColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._instantPayoutColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 4 matches the four properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmI2gMoney", false, 4, 0);
        // primary key, not indexed, required
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // Each OBJECT link holds at most one row of the named class and may be empty, which is why
        // the getters can return null.
        builder.addPersistedLinkProperty("", "_ccp", RealmFieldType.OBJECT, "RealmCcpSettings");
        builder.addPersistedLinkProperty("", "_banking", RealmFieldType.OBJECT, "RealmBankingSettings");
        builder.addPersistedLinkProperty("", "_instantPayout", RealmFieldType.OBJECT, "RealmInstantPayoutSettings");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column info for the given schema on every call, unlike the single shared expected
     * schema.
     */
    public static RealmI2gMoneyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmI2gMoneyColumnInfo(schemaInfo);
    }

    /**
     * Sets the thread-local context for exactly one construction and clears it afterwards, so the
     * new proxy binds to this realm and row. Passing false for default values makes the setters'
     * construction branches return early.
     */
    static com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmI2gMoney.class), false, Collections.<String>emptyList());
        io.realm.com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy obj = new io.realm.com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static com.evmemex.datastore.realm.entity.RealmI2gMoney copyOrUpdate(Realm realm, RealmI2gMoneyColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmI2gMoney object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live, non-frozen proxies that already belong to a realm take this shortcut; frozen
        // and unmanaged objects fall through and are written as new data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects managed by a realm on another thread are rejected with
            // IllegalArgumentException instead of being read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a realm at the same path is returned unchanged; one
            // from a different path falls through and is copied in.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy written for it earlier in this call tree,
        // so an object reached twice, or through a cycle, maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmI2gMoney) cachedRealmObject;
        } else {
            com.evmemex.datastore.realm.entity.RealmI2gMoney realmObject = null;
            boolean canUpdate = update;
            // With update requested, an existing row is looked up by _id, and a miss turns this
            // into a plain copy. For example, if _id "a1" is absent the row is inserted by copy;
            // if present it is rewritten by update.
            if (canUpdate) {
                Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmI2gMoney.class);
                long pkColumnKey = columnInfo._idColKey;
                String value = object.realmGet$_id();
                long objKey = table.findFirstString(pkColumnKey, value);
                if (objKey == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Wraps the found row in a proxy using the same context hand-off as
                        // newProxyInstance; the finally clears the context even if construction
                        // throws. The proxy is cached before update runs, so links leading back to
                        // this object resolve to it.
                        objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    public static com.evmemex.datastore.realm.entity.RealmI2gMoney copy(Realm realm, RealmI2gMoneyColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmI2gMoney newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already copied in this call tree returns its earlier copy, so no second
        // row is inserted.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmI2gMoney) cachedRealmObject;
        } else {
            // _id is the only plain field, so it is the only value put into the builder before the
            // row is created.
            OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.evmemex.datastore.realm.entity.RealmI2gMoney.class), flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // The returned proxy has finished construction, so the setters below take their
            // managed branch: null clears a link and any other value must already be managed,
            // which the cache hit or recursive copyOrUpdate provides.
            io.realm.com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects
            com.evmemex.datastore.realm.entity.RealmCcpSettings _ccpObj = newObject.realmGet$_ccp();
            // Each link has three cases: null clears it, a source already in the cache reuses its
            // managed copy, and anything else is copied or updated through the linked class's
            // proxy with the same update flag, cache and flags.
            if (_ccpObj == null) {
                realmObjectCopy.realmSet$_ccp(null);
            } else {
                com.evmemex.datastore.realm.entity.RealmCcpSettings cached_ccp = (com.evmemex.datastore.realm.entity.RealmCcpSettings) cache.get(_ccpObj);
                if (cached_ccp != null) {
                    realmObjectCopy.realmSet$_ccp(cached_ccp);
                } else {
                    com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.RealmCcpSettingsColumnInfo realmCcpSettingsColumnInfo = (com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.RealmCcpSettingsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCcpSettings.class);
                    realmObjectCopy.realmSet$_ccp(com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.copyOrUpdate(realm, realmCcpSettingsColumnInfo, _ccpObj, update, cache, flags));
                }
            }

            // Same three cases as _ccp, for the _banking link.
            com.evmemex.datastore.realm.entity.RealmBankingSettings _bankingObj = newObject.realmGet$_banking();
            if (_bankingObj == null) {
                realmObjectCopy.realmSet$_banking(null);
            } else {
                com.evmemex.datastore.realm.entity.RealmBankingSettings cached_banking = (com.evmemex.datastore.realm.entity.RealmBankingSettings) cache.get(_bankingObj);
                if (cached_banking != null) {
                    realmObjectCopy.realmSet$_banking(cached_banking);
                } else {
                    com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.RealmBankingSettingsColumnInfo realmBankingSettingsColumnInfo = (com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.RealmBankingSettingsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmBankingSettings.class);
                    realmObjectCopy.realmSet$_banking(com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.copyOrUpdate(realm, realmBankingSettingsColumnInfo, _bankingObj, update, cache, flags));
                }
            }

            // Same three cases as _ccp, for the _instantPayout link.
            com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings _instantPayoutObj = newObject.realmGet$_instantPayout();
            if (_instantPayoutObj == null) {
                realmObjectCopy.realmSet$_instantPayout(null);
            } else {
                com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings cached_instantPayout = (com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings) cache.get(_instantPayoutObj);
                if (cached_instantPayout != null) {
                    realmObjectCopy.realmSet$_instantPayout(cached_instantPayout);
                } else {
                    com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.RealmInstantPayoutSettingsColumnInfo realmInstantPayoutSettingsColumnInfo = (com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.RealmInstantPayoutSettingsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings.class);
                    realmObjectCopy.realmSet$_instantPayout(com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.copyOrUpdate(realm, realmInstantPayoutSettingsColumnInfo, _instantPayoutObj, update, cache, flags));
                }
            }

            return realmObjectCopy;
        }
    }

    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmI2gMoney object, Map<RealmModel,Long> cache) {
        // A live managed object of a realm at this path is not rewritten; its existing object key
        // is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmI2gMoney.class);
        long tableNativePtr = table.getNativePtr();
        RealmI2gMoneyColumnInfo columnInfo = (RealmI2gMoneyColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmI2gMoney.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the search and leaves NO_MATCH, so createRowWithPrimaryKey is called
        // with a null key.
        String primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before any link is followed, so a linked object that points back here
        // finds this row instead of inserting it again.
        cache.put(object, rowIndex);

        // A link target already in the cache reuses its stored key; otherwise its own
        // insertOrUpdate writes it and returns the key. A null link nullifies the column, which
        // clears any link left on a row that already existed.
        com.evmemex.datastore.realm.entity.RealmCcpSettings _ccpObj = object.realmGet$_ccp();
        if (_ccpObj != null) {
            Long cache_ccp = cache.get(_ccpObj);
            if (cache_ccp == null) {
                cache_ccp = com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.insertOrUpdate(realm, _ccpObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._ccpColKey, rowIndex, cache_ccp, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._ccpColKey, rowIndex);
        }

        com.evmemex.datastore.realm.entity.RealmBankingSettings _bankingObj = object.realmGet$_banking();
        if (_bankingObj != null) {
            Long cache_banking = cache.get(_bankingObj);
            if (cache_banking == null) {
                cache_banking = com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.insertOrUpdate(realm, _bankingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._bankingColKey, rowIndex, cache_banking, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingColKey, rowIndex);
        }

        com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings _instantPayoutObj = object.realmGet$_instantPayout();
        if (_instantPayoutObj != null) {
            Long cache_instantPayout = cache.get(_instantPayoutObj);
            if (cache_instantPayout == null) {
                cache_instantPayout = com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.insertOrUpdate(realm, _instantPayoutObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._instantPayoutColKey, rowIndex, cache_instantPayout, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._instantPayoutColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Bulk form: the table, its native pointer and the column info are fetched once, then each
     * object goes through the same find-or-create and link steps as the single-object
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmI2gMoney.class);
        long tableNativePtr = table.getNativePtr();
        RealmI2gMoneyColumnInfo columnInfo = (RealmI2gMoneyColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmI2gMoney.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmI2gMoney object = null;
        while (objects.hasNext()) {
            object = (com.evmemex.datastore.realm.entity.RealmI2gMoney) objects.next();
            // An object already in the cache was written earlier in this call tree or appears
            // again in the iterator, so it is skipped. For example, [x, y, x] writes x once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A live managed object of a realm at this path is not rewritten; only its key is
            // cached, so later links to it resolve.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            com.evmemex.datastore.realm.entity.RealmCcpSettings _ccpObj = object.realmGet$_ccp();
            if (_ccpObj != null) {
                Long cache_ccp = cache.get(_ccpObj);
                if (cache_ccp == null) {
                    cache_ccp = com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.insertOrUpdate(realm, _ccpObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._ccpColKey, rowIndex, cache_ccp, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._ccpColKey, rowIndex);
            }

            com.evmemex.datastore.realm.entity.RealmBankingSettings _bankingObj = object.realmGet$_banking();
            if (_bankingObj != null) {
                Long cache_banking = cache.get(_bankingObj);
                if (cache_banking == null) {
                    cache_banking = com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.insertOrUpdate(realm, _bankingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._bankingColKey, rowIndex, cache_banking, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingColKey, rowIndex);
            }

            com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings _instantPayoutObj = object.realmGet$_instantPayout();
            if (_instantPayoutObj != null) {
                Long cache_instantPayout = cache.get(_instantPayoutObj);
                if (cache_instantPayout == null) {
                    cache_instantPayout = com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.insertOrUpdate(realm, _instantPayoutObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._instantPayoutColKey, rowIndex, cache_instantPayout, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._instantPayoutColKey, rowIndex);
            }
        }
    }

    public static com.evmemex.datastore.realm.entity.RealmI2gMoney createDetachedCopy(com.evmemex.datastore.realm.entity.RealmI2gMoney realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for null input, this returns null and the caller's link stays empty.
        // For example, currentDepth 2 with maxDepth 1 returns null; linked objects are always
        // requested at currentDepth + 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evmemex.datastore.realm.entity.RealmI2gMoney unmanagedObject;
        // A first visit creates a plain instance and records it with its depth. A later visit at
        // the same or a greater depth returns that copy as is. A visit at a smaller depth reuses
        // the instance, lowers minDepth and refills its fields, because more levels now fit under
        // maxDepth: an object first seen at depth 3 and then at depth 1 is refilled from depth 1.
        if (cachedObject == null) {
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmI2gMoney();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evmemex.datastore.realm.entity.RealmI2gMoney) cachedObject.object;
            }
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmI2gMoney) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copies _id and then each link through the linked class's createDetachedCopy, all sharing
        // one cache so shared or cyclic targets map to one plain object.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        // Deep copy of _ccp
        unmanagedObject.realmSet$_ccp(com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.createDetachedCopy(realmObject.realmGet$_ccp(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _banking
        unmanagedObject.realmSet$_banking(com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.createDetachedCopy(realmObject.realmGet$_banking(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _instantPayout
        unmanagedObject.realmSet$_instantPayout(com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.createDetachedCopy(realmObject.realmGet$_instantPayout(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    static com.evmemex.datastore.realm.entity.RealmI2gMoney update(Realm realm, RealmI2gMoneyColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmI2gMoney realmObject, com.evmemex.datastore.realm.entity.RealmI2gMoney newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Rewrites the existing row behind realmObject with newObject's values: the builder
        // collects _id and every link, and updateExistingTopLevelObject writes them to that row.
        // It returns realmObject, the managed proxy, not newObject.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.evmemex.datastore.realm.entity.RealmI2gMoney.class), flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Links follow the same null, cached and recursive cases as in copy, except that nested
        // copyOrUpdate calls always pass update as true and the result goes into the builder
        // rather than through a setter.
        com.evmemex.datastore.realm.entity.RealmCcpSettings _ccpObj = newObject.realmGet$_ccp();
        if (_ccpObj == null) {
            builder.addNull(columnInfo._ccpColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmCcpSettings cached_ccp = (com.evmemex.datastore.realm.entity.RealmCcpSettings) cache.get(_ccpObj);
            if (cached_ccp != null) {
                builder.addObject(columnInfo._ccpColKey, cached_ccp);
            } else {
                com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.RealmCcpSettingsColumnInfo realmCcpSettingsColumnInfo = (com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.RealmCcpSettingsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCcpSettings.class);
                builder.addObject(columnInfo._ccpColKey, com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy.copyOrUpdate(realm, realmCcpSettingsColumnInfo, _ccpObj, true, cache, flags));
            }
        }

        // Same handling as _ccp, for the _banking link.
        com.evmemex.datastore.realm.entity.RealmBankingSettings _bankingObj = newObject.realmGet$_banking();
        if (_bankingObj == null) {
            builder.addNull(columnInfo._bankingColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmBankingSettings cached_banking = (com.evmemex.datastore.realm.entity.RealmBankingSettings) cache.get(_bankingObj);
            if (cached_banking != null) {
                builder.addObject(columnInfo._bankingColKey, cached_banking);
            } else {
                com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.RealmBankingSettingsColumnInfo realmBankingSettingsColumnInfo = (com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.RealmBankingSettingsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmBankingSettings.class);
                builder.addObject(columnInfo._bankingColKey, com_evmemex_datastore_realm_entity_RealmBankingSettingsRealmProxy.copyOrUpdate(realm, realmBankingSettingsColumnInfo, _bankingObj, true, cache, flags));
            }
        }

        // Same handling as _ccp, for the _instantPayout link.
        com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings _instantPayoutObj = newObject.realmGet$_instantPayout();
        if (_instantPayoutObj == null) {
            builder.addNull(columnInfo._instantPayoutColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings cached_instantPayout = (com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings) cache.get(_instantPayoutObj);
            if (cached_instantPayout != null) {
                builder.addObject(columnInfo._instantPayoutColKey, cached_instantPayout);
            } else {
                com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.RealmInstantPayoutSettingsColumnInfo realmInstantPayoutSettingsColumnInfo = (com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.RealmInstantPayoutSettingsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmInstantPayoutSettings.class);
                builder.addObject(columnInfo._instantPayoutColKey, com_evmemex_datastore_realm_entity_RealmInstantPayoutSettingsRealmProxy.copyOrUpdate(realm, realmInstantPayoutSettingsColumnInfo, _instantPayoutObj, true, cache, flags));
            }
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid prints a fixed text instead of touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links show only the target class name or null, never the linked object's contents, for
        // example RealmI2gMoney =
        // proxy[{_id:a1},{_ccp:null},{_banking:RealmBankingSettings},{_instantPayout:null}].
        StringBuilder stringBuilder = new StringBuilder("RealmI2gMoney = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_ccp:");
        stringBuilder.append(realmGet$_ccp() != null ? "RealmCcpSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_banking:");
        stringBuilder.append(realmGet$_banking() != null ? "RealmBankingSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_instantPayout:");
        stringBuilder.append(realmGet$_instantPayout() != null ? "RealmInstantPayoutSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends on identity (realm path, table name and object key), not on field
        // values, so two proxies for the same row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key folds its high and low halves together with XOR before the int cast. Key 5
        // gives 5, while key 4294967297 (2^32 + 1) gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain unmanaged RealmI2gMoney is never equal to a proxy,
        // even with the same _id.
        if (o == null || getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy aRealmI2gMoney = (com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmI2gMoney.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read at two realm versions is not equal. hashCode ignores version and
        // frozen state, so equal objects still hash alike.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
             return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmI2gMoney.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last; with path, version and table already matching, equal keys
        // mean the same row.
        if (proxyState.getRow$realm().getObjectKey() != aRealmI2gMoney.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
