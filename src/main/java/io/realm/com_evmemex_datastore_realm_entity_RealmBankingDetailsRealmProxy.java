/*
 * Maps a banking-details entity onto one row of the Realm table "RealmBankingDetails", which holds
 * two single-object links, a list of debit-card links and a string primary key "_id". Column keys
 * are resolved once into a ColumnInfo that the accessors share, and each proxy takes its Realm,
 * row and default-value settings from the thread-local object context, which is filled just before
 * construction and cleared right after. copyOrUpdate, copy and update write through proxies, while
 * both insertOrUpdate overloads write straight to the native table. Both paths recurse into the
 * linked entities' proxies and use a cache map so that a cycle of links is written only once.
 * createDetachedCopy goes the other way and builds an unmanaged object graph down to a depth
 * limit.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
public class com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy extends com.evmemex.datastore.realm.entity.RealmBankingDetails
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the four persisted properties; the accessors, copy, update and
     * insertOrUpdate read all of them from one instance.
     */
    static final class RealmBankingDetailsColumnInfo extends ColumnInfo {
        long _partnerBankAccountColKey;
        long _partnerBankAccountSummaryColKey;
        long _debitCardsColKey;
        long _idColKey;

        /**
         * super(4) sizes the info for exactly four columns. Each key is looked up by name in the
         * "RealmBankingDetails" schema, and the Java name and the internal name are the same
         * string.
         */
        RealmBankingDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmBankingDetails");
            this._partnerBankAccountColKey = addColumnDetails("_partnerBankAccount", "_partnerBankAccount", objectSchemaInfo);
            this._partnerBankAccountSummaryColKey = addColumnDetails("_partnerBankAccountSummary", "_partnerBankAccountSummary", objectSchemaInfo);
            this._debitCardsColKey = addColumnDetails("_debitCards", "_debitCards", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean) to make a snapshot with the requested mutability; copy(src, this)
         * then fills in the four keys.
         */
        RealmBankingDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmBankingDetailsColumnInfo(this, mutable);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // After the casts, each key is copied across field by field; a new column added to
            // this class must also be added here or snapshots will hold a stale key.
            final RealmBankingDetailsColumnInfo src2 = (RealmBankingDetailsColumnInfo) src;
            final RealmBankingDetailsColumnInfo dst2 = (RealmBankingDetailsColumnInfo) dst;
            dst2._partnerBankAccountColKey = src2._partnerBankAccountColKey;
            dst2._partnerBankAccountSummaryColKey = src2._partnerBankAccountSummaryColKey;
            dst2._debitCardsColKey = src2._debitCardsColKey;
            dst2._idColKey = src2._idColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs; every accessor
     * dereferences them.
     */
    private RealmBankingDetailsColumnInfo columnInfo;
    private ProxyState<com.evmemex.datastore.realm.entity.RealmBankingDetails> proxyState;
    /**
     * Wrapper for the debit-card list, created on the first realmGet$_debitCards call and then
     * reused for the life of this proxy.
     */
    private RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> _debitCardsRealmList;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have set it.
     * Until setConstructionFinished runs, the setters take their under-construction branch.
     */
    com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first context, because the state is only built while proxyState
        // is still null.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance or copyOrUpdate set just before construction;
        // without it the Realm, row and column keys would be missing.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmBankingDetailsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmBankingDetails>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both proxy-building paths in this class pass false here, so the under-construction
        // setters return early and no linked objects are created from defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public com.evmemex.datastore.realm.entity.RealmPartnerBankAccount realmGet$_partnerBankAccount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._partnerBankAccountColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmPartnerBankAccount.class, proxyState.getRow$realm().getLink(columnInfo._partnerBankAccountColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_partnerBankAccount(com.evmemex.datastore.realm.entity.RealmPartnerBankAccount value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_partnerBankAccount")) {
                return;
            }
            // Only the under-construction branch copies an unmanaged value in; the later branch
            // passes the value straight to checkValidObject.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._partnerBankAccountColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Reading the object key goes through the value's proxy state, which is why the value
            // must be managed by this point.
            row.getTable().setLink(columnInfo._partnerBankAccountColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._partnerBankAccountColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._partnerBankAccountColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary realmGet$_partnerBankAccountSummary() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._partnerBankAccountSummaryColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary.class, proxyState.getRow$realm().getLink(columnInfo._partnerBankAccountSummaryColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_partnerBankAccountSummary(com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_partnerBankAccountSummary")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._partnerBankAccountSummaryColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo._partnerBankAccountSummaryColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._partnerBankAccountSummaryColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._partnerBankAccountSummaryColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> realmGet$_debitCards() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_debitCardsRealmList != null) {
            return _debitCardsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._debitCardsColKey);
            _debitCardsRealmList = new RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard>(com.evmemex.datastore.realm.entity.RealmDebitCard.class, osList, proxyState.getRealm$realm());
            return _debitCardsRealmList;
        }
    }

    @Override
    public void realmSet$_debitCards(RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_debitCards")) {
                return;
            }
            // A managed value skips this copying and is written as it stands.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> original = value;
                value = new RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard>();
                for (com.evmemex.datastore.realm.entity.RealmDebitCard item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._debitCardsColKey);
        // Overwriting in place avoids emptying the source first when value is this row's own list,
        // which removeAll would otherwise do before the items were read.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            int i = 0;
            while (i < objects) {
                com.evmemex.datastore.realm.entity.RealmDebitCard linkedObject = value.get(i);
                // Every item is vetted before its object key is read. A null item fails here,
                // although the under-construction copy above keeps nulls.
                proxyState.checkValidObject(linkedObject);

                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());

                i++;
            }
        } else {
            // Runs before the null check, so passing null leaves an empty list rather than keeping
            // the old contents.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            int i = 0;
            while (i < objects) {
                com.evmemex.datastore.realm.entity.RealmDebitCard linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);

                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());

                i++;
            }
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
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Describes the expected table: class "RealmBankingDetails", not embedded, four persisted
     * properties and no computed ones. The two object links, the debit-card list link and the _id
     * string marked as primary key are listed in the same order the ColumnInfo constructor reads
     * them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmBankingDetails", false, 4, 0);
        builder.addPersistedLinkProperty("", "_partnerBankAccount", RealmFieldType.OBJECT, "RealmPartnerBankAccount");
        builder.addPersistedLinkProperty("", "_partnerBankAccountSummary", RealmFieldType.OBJECT, "RealmPartnerBankAccountSummary");
        builder.addPersistedLinkProperty("", "_debitCards", RealmFieldType.LIST, "RealmDebitCard");
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a live schema; the result is what copy, update and the
     * accessors use.
     */
    public static RealmBankingDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmBankingDetailsColumnInfo(schemaInfo);
    }

    /**
     * Builds a proxy for an existing row. The shared context is set with acceptDefaultValue false
     * for the constructor to read and cleared right after, so a later construction on this thread
     * cannot pick up this row.
     */
    static com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmBankingDetails.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmBankingDetails for object. A live proxy from another thread is
     * rejected with IllegalArgumentException, and one already in this Realm file is returned
     * unchanged. An object already handled in this pass comes back from the cache. Otherwise, when
     * update is true and a row with the same _id exists, that row is wrapped and overwritten by
     * update; in every other case copy makes a new row. For example, with update true and _id "a",
     * an existing row "a" is updated, and a missing one is copied.
     */
    public static com.evmemex.datastore.realm.entity.RealmBankingDetails copyOrUpdate(Realm realm, RealmBankingDetailsColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmBankingDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A live proxy from a different Realm file on the same thread falls through and is
                // copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmBankingDetails) cachedRealmObject;
        } else {
            com.evmemex.datastore.realm.entity.RealmBankingDetails realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmBankingDetails.class);
                long pkColumnKey = columnInfo._idColKey;
                long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
                if (rowIndex == Table.NO_MATCH) {
                    // No row has this key, so the object is copied instead. The original update
                    // flag is still passed to copy so that linked objects can be updated.
                    canUpdate = false;
                } else {
                    // The try/finally clears the thread-local context even when construction
                    // throws, so it never leaks into the next proxy built on this thread.
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy();
                        // Cached before update runs, so links that lead back to this object
                        // resolve to this proxy instead of recursing forever.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update receives realmObject, the proxy on the found row; copy receives only the
            // source object.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject. The row is built with only _id set, then wrapped in a
     * proxy that is cached before any link is resolved, so a cycle back to newObject finds the
     * copy in the cache. Links are then set to null, to a cached copy, or to the result of the
     * linked proxy's copyOrUpdate with the same update flag.
     */
    public static com.evmemex.datastore.realm.entity.RealmBankingDetails copy(Realm realm, RealmBankingDetailsColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmBankingDetails newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmBankingDetails) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmBankingDetails.class);
            // The builder takes the import flags, which are applied when it writes the primary-key
            // value.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // newProxyInstance finishes construction, so the realmSet$ calls below take the normal
            // branch and store links to managed objects directly.
            com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            com.evmemex.datastore.realm.entity.RealmPartnerBankAccount _partnerBankAccountObj = newObject.realmGet$_partnerBankAccount();
            if (_partnerBankAccountObj == null) {
                realmObjectCopy.realmSet$_partnerBankAccount(null);
            } else {
                com.evmemex.datastore.realm.entity.RealmPartnerBankAccount cache_partnerBankAccount = (com.evmemex.datastore.realm.entity.RealmPartnerBankAccount) cache.get(_partnerBankAccountObj);
                if (cache_partnerBankAccount != null) {
                    realmObjectCopy.realmSet$_partnerBankAccount(cache_partnerBankAccount);
                } else {
                    realmObjectCopy.realmSet$_partnerBankAccount(com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.RealmPartnerBankAccountColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPartnerBankAccount.class), _partnerBankAccountObj, update, cache, flags));
                }
            }

            com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary _partnerBankAccountSummaryObj = newObject.realmGet$_partnerBankAccountSummary();
            if (_partnerBankAccountSummaryObj == null) {
                realmObjectCopy.realmSet$_partnerBankAccountSummary(null);
            } else {
                com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary cache_partnerBankAccountSummary = (com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary) cache.get(_partnerBankAccountSummaryObj);
                if (cache_partnerBankAccountSummary != null) {
                    realmObjectCopy.realmSet$_partnerBankAccountSummary(cache_partnerBankAccountSummary);
                } else {
                    realmObjectCopy.realmSet$_partnerBankAccountSummary(com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.RealmPartnerBankAccountSummaryColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary.class), _partnerBankAccountSummaryObj, update, cache, flags));
                }
            }

            // A null source list leaves the new row's list empty, as created.
            RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> _debitCardsList = newObject.realmGet$_debitCards();
            if (_debitCardsList != null) {
                RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> _debitCardsRealmList = realmObjectCopy.realmGet$_debitCards();
                // Cleared before adding so the new row's list holds exactly the source items in
                // order.
                _debitCardsRealmList.clear();

                // Each item is matched against the cache first, so a card already copied in this
                // pass is linked again rather than duplicated.
                for (int i = 0; i < _debitCardsList.size(); i++) {
                    com.evmemex.datastore.realm.entity.RealmDebitCard _debitCardsItem = _debitCardsList.get(i);
                    com.evmemex.datastore.realm.entity.RealmDebitCard cache_debitCards = (com.evmemex.datastore.realm.entity.RealmDebitCard) cache.get(_debitCardsItem);
                    if (cache_debitCards != null) {
                        _debitCardsRealmList.add(cache_debitCards);
                    } else {
                        _debitCardsRealmList.add(com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.RealmDebitCardColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDebitCard.class), _debitCardsItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes object straight to the native table without building proxies and returns the row key.
     * A live proxy already in this Realm file returns its own key and writes nothing. Otherwise
     * the row is found by _id or created, and then both links and the card list are written, with
     * linked objects inserted recursively when they are not yet in the cache.
     */
    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmBankingDetails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmBankingDetails.class);
        long tableNativePtr = table.getNativePtr();
        RealmBankingDetailsColumnInfo columnInfo = (RealmBankingDetailsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmBankingDetails.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        // A null _id skips the lookup, so createRowWithPrimaryKey is attempted with null.
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before the links are written so that a cycle back to this object reuses the key
        // and stops recursing.
        cache.put(object, rowIndex);
        com.evmemex.datastore.realm.entity.RealmPartnerBankAccount _partnerBankAccountObj = object.realmGet$_partnerBankAccount();
        if (_partnerBankAccountObj != null) {
            Long cache_partnerBankAccount = cache.get(_partnerBankAccountObj);
            if (cache_partnerBankAccount == null) {
                cache_partnerBankAccount = com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.insertOrUpdate(realm, _partnerBankAccountObj, cache);
            }
            // The last argument false marks the link as an explicit value, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo._partnerBankAccountColKey, rowIndex, cache_partnerBankAccount, false);
        } else {
            // A null link in the source clears any link the existing row held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo._partnerBankAccountColKey, rowIndex);
        }

        com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary _partnerBankAccountSummaryObj = object.realmGet$_partnerBankAccountSummary();
        if (_partnerBankAccountSummaryObj != null) {
            Long cache_partnerBankAccountSummary = cache.get(_partnerBankAccountSummaryObj);
            if (cache_partnerBankAccountSummary == null) {
                cache_partnerBankAccountSummary = com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.insertOrUpdate(realm, _partnerBankAccountSummaryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._partnerBankAccountSummaryColKey, rowIndex, cache_partnerBankAccountSummary, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._partnerBankAccountSummaryColKey, rowIndex);
        }

        // The list is read from the row here, so its current size decides whether the items are
        // overwritten or the list is rebuilt.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._debitCardsColKey);
        RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> _debitCardsList = object.realmGet$_debitCards();
        if (_debitCardsList != null && _debitCardsList.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objectCount = _debitCardsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.evmemex.datastore.realm.entity.RealmDebitCard _debitCardsItem = _debitCardsList.get(i);
                Long cacheItemIndex_debitCards = cache.get(_debitCardsItem);
                if (cacheItemIndex_debitCards == null) {
                    cacheItemIndex_debitCards = com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.insertOrUpdate(realm, _debitCardsItem, cache);
                }
                osList.setRow(i, cacheItemIndex_debitCards);
            }
        } else {
            // Any other size, including a null source list, empties the row's list; a null list
            // then leaves it empty.
            osList.removeAll();
            if (_debitCardsList != null) {
                for (com.evmemex.datastore.realm.entity.RealmDebitCard _debitCardsItem : _debitCardsList) {
                    Long cacheItemIndex_debitCards = cache.get(_debitCardsItem);
                    if (cacheItemIndex_debitCards == null) {
                        cacheItemIndex_debitCards = com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.insertOrUpdate(realm, _debitCardsItem, cache);
                    }
                    osList.addRow(cacheItemIndex_debitCards);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The table, its native pointer and the column keys are looked up
     * once for the whole iterator. Elements already in the cache are skipped, and a live proxy in
     * this Realm file only has its key recorded. Every other element goes through the same per-row
     * steps as the single-object overload. Each element is cast to RealmBankingDetails, so an
     * element of another model type throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmBankingDetails.class);
        long tableNativePtr = table.getNativePtr();
        RealmBankingDetailsColumnInfo columnInfo = (RealmBankingDetailsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmBankingDetails.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmBankingDetails object = null;
        while (objects.hasNext()) {
            object = (com.evmemex.datastore.realm.entity.RealmBankingDetails) objects.next();
            // Skipping cached elements means an object seen twice in the iterator, or already
            // written through a link, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recorded so that later links to this object reuse its existing row key.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    // Same rule as the single-object form: a null _id is never looked up, so a new
                    // row with a null key is created.
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Cached before links are followed, which lets cycles between objects terminate.
                cache.put(object, rowIndex);
                com.evmemex.datastore.realm.entity.RealmPartnerBankAccount _partnerBankAccountObj = object.realmGet$_partnerBankAccount();
                if (_partnerBankAccountObj != null) {
                    Long cache_partnerBankAccount = cache.get(_partnerBankAccountObj);
                    if (cache_partnerBankAccount == null) {
                        cache_partnerBankAccount = com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.insertOrUpdate(realm, _partnerBankAccountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._partnerBankAccountColKey, rowIndex, cache_partnerBankAccount, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._partnerBankAccountColKey, rowIndex);
                }

                com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary _partnerBankAccountSummaryObj = object.realmGet$_partnerBankAccountSummary();
                if (_partnerBankAccountSummaryObj != null) {
                    Long cache_partnerBankAccountSummary = cache.get(_partnerBankAccountSummaryObj);
                    if (cache_partnerBankAccountSummary == null) {
                        cache_partnerBankAccountSummary = com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.insertOrUpdate(realm, _partnerBankAccountSummaryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._partnerBankAccountSummaryColKey, rowIndex, cache_partnerBankAccountSummary, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._partnerBankAccountSummaryColKey, rowIndex);
                }

                // The list column is bound to the row just found or created; the size comparison
                // below works as in the single-object overload.
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._debitCardsColKey);
                RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> _debitCardsList = object.realmGet$_debitCards();
                if (_debitCardsList != null && _debitCardsList.size() == osList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
                    int objectCount = _debitCardsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.evmemex.datastore.realm.entity.RealmDebitCard _debitCardsItem = _debitCardsList.get(i);
                        Long cacheItemIndex_debitCards = cache.get(_debitCardsItem);
                        if (cacheItemIndex_debitCards == null) {
                            cacheItemIndex_debitCards = com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.insertOrUpdate(realm, _debitCardsItem, cache);
                        }
                        osList.setRow(i, cacheItemIndex_debitCards);
                    }
                } else {
                    osList.removeAll();
                    if (_debitCardsList != null) {
                        for (com.evmemex.datastore.realm.entity.RealmDebitCard _debitCardsItem : _debitCardsList) {
                            Long cacheItemIndex_debitCards = cache.get(_debitCardsItem);
                            if (cacheItemIndex_debitCards == null) {
                                cacheItemIndex_debitCards = com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.insertOrUpdate(realm, _debitCardsItem, cache);
                            }
                            osList.addRow(cacheItemIndex_debitCards);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and of its links down to maxDepth, returning null
     * past that depth or for null input. The cache stores each copy with the lowest depth at which
     * it was seen. A copy seen again at the same or a deeper level is returned as is, while one
     * reached at a shallower level is filled again so that it can hold deeper links. For example,
     * with maxDepth 1, the top object at depth 0 copies its links at depth 1, and their own links
     * at depth 2 become null.
     */
    public static com.evmemex.datastore.realm.entity.RealmBankingDetails createDetachedCopy(com.evmemex.datastore.realm.entity.RealmBankingDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evmemex.datastore.realm.entity.RealmBankingDetails unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmBankingDetails();
            // Cached before the links are copied so that a cycle leading back here returns this
            // same unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evmemex.datastore.realm.entity.RealmBankingDetails) cachedObject.object;
            }
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmBankingDetails) cachedObject.object;
            // Lowering minDepth before refilling means a later visit at this depth or deeper
            // reuses the refilled object.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of _partnerBankAccount
        unmanagedObject.realmSet$_partnerBankAccount(com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.createDetachedCopy(realmObject.realmGet$_partnerBankAccount(), currentDepth + 1, maxDepth, cache));
        // Deep copy of _partnerBankAccountSummary
        unmanagedObject.realmSet$_partnerBankAccountSummary(com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.createDetachedCopy(realmObject.realmGet$_partnerBankAccountSummary(), currentDepth + 1, maxDepth, cache));
        // Deep copy of _debitCards
        if (currentDepth == maxDepth) {
            // At the depth limit the list becomes null rather than an empty list, so callers can
            // tell an unloaded list from an empty one.
            unmanagedObject.realmSet$_debitCards(null);
        } else {
            RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> managed_debitCardsList = realmObject.realmGet$_debitCards();
            RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> unmanaged_debitCardsList = new RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard>();
            // The list is attached first and then filled; items beyond the limit come back null
            // from the recursive call and are still added.
            unmanagedObject.realmSet$_debitCards(unmanaged_debitCardsList);
            int nextDepth = currentDepth + 1;
            int size = managed_debitCardsList.size();
            for (int i = 0; i < size; i++) {
                com.evmemex.datastore.realm.entity.RealmDebitCard item = com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.createDetachedCopy(managed_debitCardsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_debitCardsList.add(item);
            }
        }

        // Deep copy of _id
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values in
     * one builder call. Links become null, a cached copy or the result of copyOrUpdate, and linked
     * objects are always updated (update true). A null card list is written as an empty list, and
     * _id is written with the value the row was found by. The method returns realmObject, which
     * now reads the updated row.
     */
    static com.evmemex.datastore.realm.entity.RealmBankingDetails update(Realm realm, RealmBankingDetailsColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmBankingDetails realmObject, com.evmemex.datastore.realm.entity.RealmBankingDetails newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmBankingDetails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        com.evmemex.datastore.realm.entity.RealmPartnerBankAccount _partnerBankAccountObj = newObject.realmGet$_partnerBankAccount();
        if (_partnerBankAccountObj == null) {
            builder.addNull(columnInfo._partnerBankAccountColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmPartnerBankAccount cache_partnerBankAccount = (com.evmemex.datastore.realm.entity.RealmPartnerBankAccount) cache.get(_partnerBankAccountObj);
            if (cache_partnerBankAccount != null) {
                builder.addObject(columnInfo._partnerBankAccountColKey, cache_partnerBankAccount);
            } else {
                builder.addObject(columnInfo._partnerBankAccountColKey, com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPartnerBankAccountRealmProxy.RealmPartnerBankAccountColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPartnerBankAccount.class), _partnerBankAccountObj, true, cache, flags));
            }
        }

        com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary _partnerBankAccountSummaryObj = newObject.realmGet$_partnerBankAccountSummary();
        if (_partnerBankAccountSummaryObj == null) {
            builder.addNull(columnInfo._partnerBankAccountSummaryColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary cache_partnerBankAccountSummary = (com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary) cache.get(_partnerBankAccountSummaryObj);
            if (cache_partnerBankAccountSummary != null) {
                builder.addObject(columnInfo._partnerBankAccountSummaryColKey, cache_partnerBankAccountSummary);
            } else {
                builder.addObject(columnInfo._partnerBankAccountSummaryColKey, com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPartnerBankAccountSummaryRealmProxy.RealmPartnerBankAccountSummaryColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPartnerBankAccountSummary.class), _partnerBankAccountSummaryObj, true, cache, flags));
            }
        }

        RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> _debitCardsList = newObject.realmGet$_debitCards();
        if (_debitCardsList != null) {
            // A fresh list is built so the builder receives only managed items, either from the
            // cache or from copyOrUpdate.
            RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard> _debitCardsRealmList = new RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard>();
            for (int i = 0; i < _debitCardsList.size(); i++) {
                com.evmemex.datastore.realm.entity.RealmDebitCard _debitCardsItem = _debitCardsList.get(i);
                com.evmemex.datastore.realm.entity.RealmDebitCard cache_debitCards = (com.evmemex.datastore.realm.entity.RealmDebitCard) cache.get(_debitCardsItem);
                if (cache_debitCards != null) {
                    _debitCardsRealmList.add(cache_debitCards);
                } else {
                    _debitCardsRealmList.add(com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxy.RealmDebitCardColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDebitCard.class), _debitCardsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._debitCardsColKey, _debitCardsRealmList);
        } else {
            // Writing an empty list clears any cards the existing row held.
            builder.addObjectList(columnInfo._debitCardsColKey, new RealmList<com.evmemex.datastore.realm.entity.RealmDebitCard>());
        }

        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Applies all the collected values to the row whose primary key matches, as a single
        // write.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmBankingDetails = proxy[");
        stringBuilder.append("{_partnerBankAccount:");
        stringBuilder.append(realmGet$_partnerBankAccount() != null ? "RealmPartnerBankAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_partnerBankAccountSummary:");
        stringBuilder.append(realmGet$_partnerBankAccountSummary() != null ? "RealmPartnerBankAccountSummary" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_debitCards:");
        // Reading the size goes through realmGet$_debitCards, which creates the cached list
        // wrapper if it does not exist yet.
        stringBuilder.append("RealmList<RealmDebitCard>[").append(realmGet$_debitCards().size()).append("]");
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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy aRealmBankingDetails = (com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy)o;

        BaseRealm otherRealm = aRealmBankingDetails.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // The null-aware comparison treats two null paths as equal and a single null path as
        // different.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means a frozen proxy and a live one, or two frozen proxies from
        // different versions, are never equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmBankingDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The row key is the last test; by this point the Realm, version and table are known to
        // match.
        if (proxyState.getRow$realm().getObjectKey() != aRealmBankingDetails.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
