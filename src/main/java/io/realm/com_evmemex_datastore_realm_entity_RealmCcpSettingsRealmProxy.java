/*
 * Backs the RealmCcpSettings model with a Realm database row: each getter and setter reads or
 * writes one column of the row held in proxyState, using column keys from
 * RealmCcpSettingsColumnInfo. The static methods move unmanaged objects into a Realm by their
 * string primary key _id, through copyOrUpdate, copy, update and the two insertOrUpdate variants.
 * createDetachedCopy turns a managed object back into plain objects, down to a depth limit. A
 * proxy can only be built while the thread-local BaseRealm.objectContext holds a realm, row and
 * column info, which newProxyInstance and copyOrUpdate set before construction and clear after.
 * Identity caches passed between the static methods make each source object map to a single row.
 */
package io.realm;

import com.evmemex.datastore.realm.RealmStringPrimitive;
import com.evmemex.datastore.realm.entity.RealmCcpSettings;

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

/**
 * Managed view of a RealmCcpSettings: every accessor goes to the row in proxyState instead of the
 * superclass fields, and the static methods convert between managed and unmanaged instances of the
 * model.
 */
public class com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy extends RealmCcpSettings
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the six persisted properties of the RealmCcpSettings table,
     * as resolved from an actual schema, so accessors address columns by key instead of by name.
     */
    static final class RealmCcpSettingsColumnInfo extends ColumnInfo {
        long _idColKey;
        long _accountStatusColKey;
        long enabledByUserColKey;
        long _bankAccountLinkStatusColKey;
        long _applicationStatusColKey;
        long _availableCardTypesColKey;

        RealmCcpSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the six columns registered below; adding a property means changing this
            // count, adding a key field, registering it here and copying it in copy(ColumnInfo,
            // ColumnInfo).
            super(6);
            // The class name looked up here must match the name given to the builder in
            // createExpectedObjectSchemaInfo, otherwise no schema is found for this model.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCcpSettings");
            // Each call records the column details and returns the key stored in the field; the
            // Java name and the stored name are the same string for every property of this model.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._accountStatusColKey = addColumnDetails("_accountStatus", "_accountStatus", objectSchemaInfo);
            this.enabledByUserColKey = addColumnDetails("enabledByUser", "enabledByUser", objectSchemaInfo);
            this._bankAccountLinkStatusColKey = addColumnDetails("_bankAccountLinkStatus", "_bankAccountLinkStatus", objectSchemaInfo);
            this._applicationStatusColKey = addColumnDetails("_applicationStatus", "_applicationStatus", objectSchemaInfo);
            this._availableCardTypesColKey = addColumnDetails("_availableCardTypes", "_availableCardTypes", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): super takes over the shared base state, then copy(src, this)
         * fills in the six keys, so a key field left out of that method would stay zero in copies.
         */
        RealmCcpSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmCcpSettingsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Copies every key field one by one; the set of assignments must match the set of
            // fields declared above.
            RealmCcpSettingsColumnInfo src = (RealmCcpSettingsColumnInfo) rawSrc;
            RealmCcpSettingsColumnInfo dst = (RealmCcpSettingsColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._accountStatusColKey = src._accountStatusColKey;
            dst.enabledByUserColKey = src.enabledByUserColKey;
            dst._bankAccountLinkStatusColKey = src._bankAccountLinkStatusColKey;
            dst._applicationStatusColKey = src._applicationStatusColKey;
            dst._availableCardTypesColKey = src._availableCardTypesColKey;
        }
    }

    /**
     * Set once by realm$injectObjectContext and never reassigned afterwards; every accessor
     * depends on both being present.
     */
    private RealmCcpSettingsColumnInfo columnInfo;
    private ProxyState<RealmCcpSettings> proxyState;
    /**
     * Built lazily on the first call to realmGet$_availableCardTypes and kept, so repeated calls
     * return the same RealmList instance over the same native list.
     */
    private RealmList<RealmStringPrimitive> _availableCardTypesRealmList;

    com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy() {
        // Relies on proxyState having been filled in by realm$injectObjectContext before this body
        // runs; ending construction switches the setters from the default-value path to the normal
        // write path and makes any change to _id throw.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from replacing a state that is already bound to a
        // row.
        if (this.proxyState != null) {
            return;
        }

        // Everything the proxy needs comes from the thread-local context, so a caller must set the
        // context before constructing the proxy and clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmCcpSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmCcpSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // Every getter checks the Realm first so that use of an invalid Realm instance fails
        // before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_accountStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._accountStatusColKey);
    }

    @Override
    public void realmSet$_accountStatus(String value) {
        // During construction a value is written only when the context accepts default values, and
        // then through the table with the default flag set to true; otherwise it is dropped so it
        // cannot overwrite the row being wrapped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo._accountStatusColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo._accountStatusColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value stores a null; the schema declares the three status strings as optional, so
        // the column accepts it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._accountStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo._accountStatusColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$enabledByUser() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enabledByUserColKey);
    }

    @Override
    public void realmSet$enabledByUser(boolean value) {
        // Follows the same construction rule as the string setters; a boolean has no null case, so
        // only setBoolean is needed on either path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.enabledByUserColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.enabledByUserColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_bankAccountLinkStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._bankAccountLinkStatusColKey);
    }

    @Override
    public void realmSet$_bankAccountLinkStatus(String value) {
        // Same construction and null handling as realmSet$_accountStatus, applied to the bank
        // account link status column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo._bankAccountLinkStatusColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo._bankAccountLinkStatusColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._bankAccountLinkStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo._bankAccountLinkStatusColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_applicationStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._applicationStatusColKey);
    }

    @Override
    public void realmSet$_applicationStatus(String value) {
        // Same construction and null handling as realmSet$_accountStatus, applied to the
        // application status column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo._applicationStatusColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo._applicationStatusColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._applicationStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo._applicationStatusColKey, value);
        }
    }

    @Override
    public RealmList<RealmStringPrimitive> realmGet$_availableCardTypes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_availableCardTypesRealmList != null) {
            return _availableCardTypesRealmList;
        } else {
            // getModelList returns the native list of links stored in this row's column; wrapping
            // it with the Realm lets each element be read as a managed RealmStringPrimitive.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._availableCardTypesColKey);
            _availableCardTypesRealmList = new RealmList<RealmStringPrimitive>(RealmStringPrimitive.class, osList, proxyState.getRealm$realm());
            return _availableCardTypesRealmList;
        }
    }

    @Override
    public void realmSet$_availableCardTypes(RealmList<RealmStringPrimitive> value) {
        // During construction nothing is written unless defaults are accepted and the field is not
        // excluded; an unmanaged list is then rebuilt with each unmanaged element copied into the
        // Realm, because the native list can only hold row keys, while null and already managed
        // elements are kept as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("_availableCardTypes")) {
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    final RealmList<RealmStringPrimitive> original = value;
                    value = new RealmList<RealmStringPrimitive>();
                    for (RealmStringPrimitive item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            } else {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the value is written to the stored list even when it is the same
        // RealmList returned by the getter.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._availableCardTypesColKey);
        // For lists of equal lengths, each element is set directly
        if (value != null && value.size() == osList.size()) {
            int i = 0;
            for (RealmStringPrimitive linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmStringPrimitive linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the schema this class expects: class "RealmCcpSettings" with six persisted
     * properties and no computed ones; _id is a required string primary key, enabledByUser a
     * required boolean, the three status strings optional, and _availableCardTypes a list of links
     * to RealmStringPrimitive.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCcpSettings", false, 6, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "_accountStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "enabledByUser", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "_bankAccountLinkStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_applicationStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "_availableCardTypes", RealmFieldType.LIST, "RealmStringPrimitive");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this single
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static RealmCcpSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves the column keys against a real schema, which must contain the
        // "RealmCcpSettings" class.
        return new RealmCcpSettingsColumnInfo(schemaInfo);
    }

    static com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must hold the realm and row while the constructor runs, because
        // realm$injectObjectContext reads them from it; default values are refused and no fields
        // are excluded, so setters called during construction write nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmCcpSettings.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy();
        // Clearing afterwards keeps a later construction on this thread from binding to this row.
        objectContext.clear();
        return obj;
    }

    public static RealmCcpSettings copyOrUpdate(Realm realm, RealmCcpSettingsColumnInfo columnInfo, RealmCcpSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a managed object of the same
                // file but of another thread's Realm instance is rejected rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so it is returned
                // as it is and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already converted earlier in the same call tree, so its
        // managed counterpart is reused instead of copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmCcpSettings) cachedRealmObject;
        }

        RealmCcpSettings realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmCcpSettings.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_id();
            // Looks up the row holding the same _id; Table.NO_MATCH means none exists, so
            // canUpdate drops to false and the object is copied as a new row.
            long objKey = table.findFirstString(pkColumnKey, value);
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set only while the proxy for the found row is built, and
                    // finally clears it even if construction throws; caching before update runs
                    // lets references back to object resolve to this row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and an existing row whose _id matches, the row is updated in
        // place; with update true and no such row, or with update false, copy inserts a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmCcpSettings copy(Realm realm, RealmCcpSettingsColumnInfo columnInfo, RealmCcpSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result when newObject was already converted in this call tree.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmCcpSettings) cachedRealmObject;
        }
        Table table = realm.getTable(RealmCcpSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key and all scalar columns go into the builder first, so createNewObject
        // inserts the row with every scalar value in one step.
        builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$_id());
        builder.addString(columnInfo._accountStatusColKey, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$_accountStatus());
        builder.addBoolean(columnInfo.enabledByUserColKey, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$enabledByUser());
        builder.addString(columnInfo._bankAccountLinkStatusColKey, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$_bankAccountLinkStatus());
        builder.addString(columnInfo._applicationStatusColKey, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$_applicationStatus());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list empty; otherwise the managed list is
        // cleared and refilled in source order, each element taken from the cache if already
        // converted, else passed to the element proxy's copyOrUpdate with the same update flag,
        // cache and flags.
        RealmList<RealmStringPrimitive> _availableCardTypesList = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$_availableCardTypes();
        if (_availableCardTypesList != null) {
            RealmList<RealmStringPrimitive> _availableCardTypesRealmList = realmObjectCopy.realmGet$_availableCardTypes();
            _availableCardTypesRealmList.clear();
            for (int i = 0; i < _availableCardTypesList.size(); i++) {
                RealmStringPrimitive _availableCardTypesItem = _availableCardTypesList.get(i);
                RealmStringPrimitive cache_availableCardTypes = (RealmStringPrimitive) cache.get(_availableCardTypesItem);
                if (cache_availableCardTypes != null) {
                    _availableCardTypesRealmList.add(cache_availableCardTypes);
                } else {
                    _availableCardTypesRealmList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _availableCardTypesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table through native calls and returns its row key, without
     * building a proxy; cache maps each written model to its row key so shared elements are
     * written once.
     */
    public static long insertOrUpdate(Realm realm, RealmCcpSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live managed object of a Realm at the same path returns its existing row key and
            // nothing is rewritten.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmCcpSettings.class);
        long tableNativePtr = table.getNativePtr();
        RealmCcpSettingsColumnInfo columnInfo = (RealmCcpSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmCcpSettings.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the lookup and goes straight to createRowWithPrimaryKey; a matching _id
        // reuses that row, so every column below overwrites its previous value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the list is written, so list elements that lead back to object get this
        // key instead of writing it again.
        cache.put(object, rowIndex);
        String realmGet$_accountStatus = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_accountStatus();
        if (realmGet$_accountStatus != null) {
            // The last argument passes false as the default flag, so these are ordinary writes,
            // unlike the true used by the setters during construction.
            Table.nativeSetString(tableNativePtr, columnInfo._accountStatusColKey, rowIndex, realmGet$_accountStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._accountStatusColKey, rowIndex, false);
        }
        // enabledByUser is a required boolean, so it is always written and has no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledByUserColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$enabledByUser(), false);
        String realmGet$_bankAccountLinkStatus = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_bankAccountLinkStatus();
        if (realmGet$_bankAccountLinkStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._bankAccountLinkStatusColKey, rowIndex, realmGet$_bankAccountLinkStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._bankAccountLinkStatusColKey, rowIndex, false);
        }
        String realmGet$_applicationStatus = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_applicationStatus();
        if (realmGet$_applicationStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._applicationStatusColKey, rowIndex, realmGet$_applicationStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._applicationStatusColKey, rowIndex, false);
        }

        // Same list rule as realmSet$_availableCardTypes: equal sizes overwrite positions in
        // place, otherwise the list is cleared and appended to, and a null source leaves it empty;
        // each element's row key comes from the cache or from the element proxy's insertOrUpdate.
        OsList osList_availableCardTypes = new OsList(table.getUncheckedRow(rowIndex), columnInfo._availableCardTypesColKey);
        RealmList<RealmStringPrimitive> _availableCardTypesList = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_availableCardTypes();
        if (_availableCardTypesList != null && _availableCardTypesList.size() == osList_availableCardTypes.size()) {
            int objectCount = _availableCardTypesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmStringPrimitive _availableCardTypesItem = _availableCardTypesList.get(i);
                Long cacheItemIndex_availableCardTypes = cache.get(_availableCardTypesItem);
                if (cacheItemIndex_availableCardTypes == null) {
                    cacheItemIndex_availableCardTypes = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _availableCardTypesItem, cache);
                }
                osList_availableCardTypes.setRow(i, cacheItemIndex_availableCardTypes);
            }
        } else {
            osList_availableCardTypes.removeAll();
            if (_availableCardTypesList != null) {
                for (RealmStringPrimitive _availableCardTypesItem : _availableCardTypesList) {
                    Long cacheItemIndex_availableCardTypes = cache.get(_availableCardTypesItem);
                    if (cacheItemIndex_availableCardTypes == null) {
                        cacheItemIndex_availableCardTypes = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _availableCardTypesItem, cache);
                    }
                    osList_availableCardTypes.addRow(cacheItemIndex_availableCardTypes);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate to each element of the iterator, fetching the
     * table, native pointer and column info once; row keys are reported only through cache. Every
     * element must be a RealmCcpSettings, otherwise the cast throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmCcpSettings.class);
        long tableNativePtr = table.getNativePtr();
        RealmCcpSettingsColumnInfo columnInfo = (RealmCcpSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmCcpSettings.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmCcpSettings object = null;
        while (objects.hasNext()) {
            object = (RealmCcpSettings) objects.next();
            // Skipping cached objects means a model appearing twice in the iterator, or already
            // written as an element of another list, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live managed object of a Realm at the same path is only recorded in the cache
                // with its existing key, without rewriting its columns.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // As in the single-object version, a null or unmatched _id creates a new row and a
            // matching _id reuses the existing one.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$_accountStatus = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_accountStatus();
            if (realmGet$_accountStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._accountStatusColKey, rowIndex, realmGet$_accountStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._accountStatusColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledByUserColKey, rowIndex, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$enabledByUser(), false);
            String realmGet$_bankAccountLinkStatus = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_bankAccountLinkStatus();
            if (realmGet$_bankAccountLinkStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._bankAccountLinkStatusColKey, rowIndex, realmGet$_bankAccountLinkStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._bankAccountLinkStatusColKey, rowIndex, false);
            }
            String realmGet$_applicationStatus = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_applicationStatus();
            if (realmGet$_applicationStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._applicationStatusColKey, rowIndex, realmGet$_applicationStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._applicationStatusColKey, rowIndex, false);
            }

            // List handling per object follows the single-object version: in-place overwrite for
            // equal sizes, otherwise clear and append.
            OsList osList_availableCardTypes = new OsList(table.getUncheckedRow(rowIndex), columnInfo._availableCardTypesColKey);
            RealmList<RealmStringPrimitive> _availableCardTypesList = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) object).realmGet$_availableCardTypes();
            if (_availableCardTypesList != null && _availableCardTypesList.size() == osList_availableCardTypes.size()) {
                int objectCount = _availableCardTypesList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmStringPrimitive _availableCardTypesItem = _availableCardTypesList.get(i);
                    Long cacheItemIndex_availableCardTypes = cache.get(_availableCardTypesItem);
                    if (cacheItemIndex_availableCardTypes == null) {
                        cacheItemIndex_availableCardTypes = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _availableCardTypesItem, cache);
                    }
                    osList_availableCardTypes.setRow(i, cacheItemIndex_availableCardTypes);
                }
            } else {
                osList_availableCardTypes.removeAll();
                if (_availableCardTypesList != null) {
                    for (RealmStringPrimitive _availableCardTypesItem : _availableCardTypesList) {
                        Long cacheItemIndex_availableCardTypes = cache.get(_availableCardTypesItem);
                        if (cacheItemIndex_availableCardTypes == null) {
                            cacheItemIndex_availableCardTypes = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _availableCardTypesItem, cache);
                        }
                        osList_availableCardTypes.addRow(cacheItemIndex_availableCardTypes);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged RealmCcpSettings with the same scalar values as the managed source and a
     * list of detached element copies, depth counted from currentDepth to maxDepth; returns null
     * past maxDepth or for a null source. cache maps each managed source to its copy and the
     * shallowest depth it was met at.
     */
    public static RealmCcpSettings createDetachedCopy(RealmCcpSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmCcpSettings unmanagedObject;
        if (cachedObject == null) {
            // A new copy is cached before its fields are filled, so an element that leads back to
            // this source reuses it instead of recursing.
            unmanagedObject = new RealmCcpSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmCcpSettings)cachedObject.object;
            }
            // Example: an object first copied at depth 2 and met again at depth 1 is refilled at
            // depth 1 so its list can go one level deeper; met again at depth 3 it is returned as
            // it is.
            unmanagedObject = (RealmCcpSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objReal = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface unmanagedCopy = (com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) unmanagedObject;
        com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface realmSource = (com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) realmObject;
        // unmanagedObject is a plain RealmCcpSettings, so these calls go to its own setters rather
        // than the row-backed ones of this class.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$_accountStatus(realmSource.realmGet$_accountStatus());
        unmanagedCopy.realmSet$enabledByUser(realmSource.realmGet$enabledByUser());
        unmanagedCopy.realmSet$_bankAccountLinkStatus(realmSource.realmGet$_bankAccountLinkStatus());
        unmanagedCopy.realmSet$_applicationStatus(realmSource.realmGet$_applicationStatus());

        // Deep copy of _availableCardTypes
        if (currentDepth == maxDepth) {
            // At maxDepth the list becomes null, not empty; for example maxDepth 0 yields the
            // scalar fields and a null list.
            unmanagedCopy.realmSet$_availableCardTypes(null);
        } else {
            RealmList<RealmStringPrimitive> managed_availableCardTypesList = realmSource.realmGet$_availableCardTypes();
            RealmList<RealmStringPrimitive> unmanaged_availableCardTypesList = new RealmList<RealmStringPrimitive>();
            unmanagedCopy.realmSet$_availableCardTypes(unmanaged_availableCardTypesList);
            // Since currentDepth is below maxDepth here, nextDepth never exceeds maxDepth, so
            // element copies are null only when the source element is null.
            int nextDepth = currentDepth + 1;
            int size = managed_availableCardTypesList.size();
            for (int i = 0; i < size; i++) {
                RealmStringPrimitive item = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.createDetachedCopy(managed_availableCardTypesList.get(i), nextDepth, maxDepth, cache);
                unmanaged_availableCardTypesList.add(item);
            }
        }

        return unmanagedObject;
    }

    static RealmCcpSettings update(Realm realm, RealmCcpSettingsColumnInfo columnInfo, RealmCcpSettings realmObject, RealmCcpSettings newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Rewrites every column of the existing row from newObject, including the list, and
        // returns the same realmObject proxy that copyOrUpdate built for that row.
        Table table = realm.getTable(RealmCcpSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // _id is written again with the value copyOrUpdate used to find this row, because the
        // builder takes a complete set of values for the object.
        builder.addString(columnInfo._idColKey, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$_id());
        builder.addString(columnInfo._accountStatusColKey, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$_accountStatus());
        builder.addBoolean(columnInfo.enabledByUserColKey, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$enabledByUser());
        builder.addString(columnInfo._bankAccountLinkStatusColKey, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$_bankAccountLinkStatus());
        builder.addString(columnInfo._applicationStatusColKey, ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$_applicationStatus());

        RealmList<RealmStringPrimitive> _availableCardTypesList = ((com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxyInterface) newObject).realmGet$_availableCardTypes();
        if (_availableCardTypesList != null) {
            RealmList<RealmStringPrimitive> managed_availableCardTypesList = new RealmList<RealmStringPrimitive>();
            for (int i = 0; i < _availableCardTypesList.size(); i++) {
                RealmStringPrimitive _availableCardTypesItem = _availableCardTypesList.get(i);
                // Elements come from the cache or from the element proxy's copyOrUpdate with
                // update forced to true, whatever flag the caller passed to copyOrUpdate.
                RealmStringPrimitive cache_availableCardTypes = (RealmStringPrimitive) cache.get(_availableCardTypesItem);
                if (cache_availableCardTypes != null) {
                    managed_availableCardTypesList.add(cache_availableCardTypes);
                } else {
                    managed_availableCardTypesList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _availableCardTypesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._availableCardTypesColKey, managed_availableCardTypesList);
        } else {
            // A null source list replaces the stored list with an empty one.
            builder.addObjectList(columnInfo._availableCardTypesColKey, new RealmList<RealmStringPrimitive>());
        }


        // Applies all values collected in the builder to the existing row that has this primary
        // key.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Every part is read live from the row, so an invalid object yields "Invalid object"
        // instead of throwing from a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: "RealmCcpSettings =
        // proxy[{_id:x},{_accountStatus:null},{enabledByUser:true},{_bankAccountLinkStatus:null},{_applicationStatus:null},{_availableCardTypes:RealmList<RealmStringPrimitive>[2]}]";
        // null strings print as "null" and the list shows only its size.
        StringBuilder stringBuilder = new StringBuilder("RealmCcpSettings = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_accountStatus:");
        stringBuilder.append(realmGet$_accountStatus() != null ? realmGet$_accountStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabledByUser:");
        stringBuilder.append(realmGet$enabledByUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_bankAccountLinkStatus:");
        stringBuilder.append(realmGet$_bankAccountLinkStatus() != null ? realmGet$_bankAccountLinkStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_applicationStatus:");
        stringBuilder.append(realmGet$_applicationStatus() != null ? realmGet$_applicationStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_availableCardTypes:");
        stringBuilder.append("RealmList<RealmStringPrimitive>[").append(realmGet$_availableCardTypes().size()).append("]");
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
        // Combines the Realm path, table name and row key with the 17/31 scheme, so two proxies of
        // one row hash alike and changing a column keeps the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XORing its high and low halves; a key of 5
        // contributes 5, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a proxy never equals an unmanaged RealmCcpSettings
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy aRealmCcpSettings = (com_evmemex_datastore_realm_entity_RealmCcpSettingsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmCcpSettings.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the same file are unequal even when they name the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCcpSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRealmCcpSettings.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
