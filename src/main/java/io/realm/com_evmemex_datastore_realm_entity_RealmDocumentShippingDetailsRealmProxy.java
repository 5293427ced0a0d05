/*
 * Binds the RealmDocumentShippingDetails model to a Realm table row. Each realmGet$/realmSet$
 * accessor reads or writes one column of the row held in proxyState, using column keys that the
 * nested ColumnInfo resolves once. The static members move objects into and out of the Realm:
 * copyOrUpdate routes to copy for a new row or to update for an existing row with the same _id,
 * insertOrUpdate writes straight through native table calls, and createDetachedCopy builds
 * unmanaged copies down to a depth limit. Each of these carries an identity cache, so the linked
 * RealmAddressData object is written or copied once, with its own proxy class doing that work.
 * Proxies are built only after BaseRealm.objectContext is filled for the thread;
 * realm$injectObjectContext reads that context and the builder clears it afterwards.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmAddressData;
import com.evmemex.datastore.realm.entity.RealmDocumentShippingDetails;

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

public class com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy extends RealmDocumentShippingDetails
    implements RealmObjectProxy {

    /**
     * Holds the table column keys for the eight persisted fields, so accessors pass numeric keys
     * to Row instead of looking up names on every call.
     */
    static final class RealmDocumentShippingDetailsColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; copyOrUpdate and both insertOrUpdate methods search it to
         * find an existing row for an object's _id.
         */
        long _idColKey;
        long _shipDateColKey;
        long amountColKey;
        long fobColKey;
        long shipViaColKey;
        long trackingColKey;
        long addressColKey;
        /**
         * Key of the link column that points at a RealmAddressData row; used by the link getter
         * and setter and by the native link calls in insertOrUpdate.
         */
        long _addressDataColKey;

        /**
         * Resolves each key by name from the given schema; the 8 passed to super sizes the parent
         * for the eight addColumnDetails calls that follow.
         */
        RealmDocumentShippingDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocumentShippingDetails");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._shipDateColKey = addColumnDetails("_shipDate", "_shipDate", objectSchemaInfo);
            this.amountColKey = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.fobColKey = addColumnDetails("fob", "fob", objectSchemaInfo);
            this.shipViaColKey = addColumnDetails("shipVia", "shipVia", objectSchemaInfo);
            this.trackingColKey = addColumnDetails("tracking", "tracking", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this._addressDataColKey = addColumnDetails("_addressData", "_addressData", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object: super takes the shared state and the
         * mutable flag, and copy(src, this) then fills in the eight keys that only this subclass
         * holds.
         */
        RealmDocumentShippingDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmDocumentShippingDetailsColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to this class, so column info of another model type throws
         * ClassCastException; a key field added to the class but left out here would stay at its
         * default in copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmDocumentShippingDetailsColumnInfo src = (RealmDocumentShippingDetailsColumnInfo) rawSrc;
            final RealmDocumentShippingDetailsColumnInfo dst = (RealmDocumentShippingDetailsColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._shipDateColKey = src._shipDateColKey;
            dst.amountColKey = src.amountColKey;
            dst.fobColKey = src.fobColKey;
            dst.shipViaColKey = src.shipViaColKey;
            dst.trackingColKey = src.trackingColKey;
            dst.addressColKey = src.addressColKey;
            dst._addressDataColKey = src._addressDataColKey;
        }
    }

    /**
     * Schema this proxy expects, built once when the class loads and handed out by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to; realm$injectObjectContext sets them
     * together with proxyState, and the constructor never does.
     */
    private RealmDocumentShippingDetailsColumnInfo columnInfo;
    /**
     * Ties the proxy to its Realm, its row and the construction flags; it is null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<RealmDocumentShippingDetails> proxyState;

    /**
     * Built only through newProxyInstance or copyOrUpdate, which fill the thread's object context
     * first; proxyState must already be set when this body runs, or the call below throws
     * NullPointerException. Once construction is marked finished, setters write straight to the
     * row and realmSet$_id throws.
     */
    com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the row, Realm, column info and flags out of the per-thread object context into this
     * proxy; the early return makes a second call a no-op, so the state set at construction is
     * never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever context.set stored on the current thread, so a caller must set the
        // context just before constructing and clear it after, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmDocumentShippingDetailsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmDocumentShippingDetails>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the Realm instance is still usable, then reads the column by
     * its cached key; the string getters have no isNull check, unlike the date and integer getters
     * below.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key can be set only while the object is being built, and even then the value is
     * dropped; the key is supplied when the row is created, through OsObjectBuilder or
     * createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the throw, so a closed or wrong-thread Realm reports that
        // error instead of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * The ship date column is nullable, so isNull is tested first and getDate is read only for a
     * cell that holds a value.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$_shipDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo._shipDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo._shipDateColKey);
    }

    /**
     * Every scalar setter uses one pattern: during construction it writes only when default values
     * are accepted and marks the write as a default with the trailing true; after construction it
     * checks the Realm and writes to the row directly. In both paths a null value clears the cell.
     */
    @Override
    public void realmSet$_shipDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets acceptDefaultValue to false, so proxies built there ignore
            // values assigned while the constructor runs.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes go through the Table with the row's object key, not through
            // the Row setters used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._shipDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo._shipDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._shipDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo._shipDateColKey, value);
        }
    }

    /**
     * amount is a nullable Long column, so an empty cell returns null and not a number.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.amountColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.amountColKey);
    }

    /**
     * Same default-value and null handling as the ship date setter; a non-null Long is unboxed
     * when passed to setLong, which is why the null branch has to come first.
     */
    @Override
    public void realmSet$amount(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.amountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amountColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.amountColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$fob() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fobColKey);
    }

    /**
     * The fob, shipVia, tracking and address setters follow the two-path pattern of
     * realmSet$_shipDate and differ only in the column key.
     */
    @Override
    public void realmSet$fob(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fobColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fobColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fobColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fobColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$shipVia() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shipViaColKey);
    }

    @Override
    public void realmSet$shipVia(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shipViaColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shipViaColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shipViaColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shipViaColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tracking() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trackingColKey);
    }

    @Override
    public void realmSet$tracking(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trackingColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.trackingColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trackingColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.trackingColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressColKey);
    }

    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.addressColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.addressColKey, value);
        }
    }

    /**
     * Returns null when the link cell is empty; otherwise asks the Realm for the RealmAddressData
     * object at the linked object key, with default values off and no excluded fields.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmAddressData realmGet$_addressData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._addressDataColKey)) {
            return null;
        }
        return (RealmAddressData) proxyState.getRealm$realm().get(RealmAddressData.class, proxyState.getRow$realm().getLink(columnInfo._addressDataColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a RealmAddressData row, or clears the link when given null; in both paths
     * checkValidObject runs on the value before its object key is stored.
     */
    @Override
    public void realmSet$_addressData(RealmAddressData value) {
        // Cast to Realm because copyToRealmOrUpdate below is called on it.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While the object is under construction, a field listed in excludeFields is left
            // untouched.
            if (proxyState.getExcludeFields$realm().contains("_addressData")) {
                return;
            }
            // An unmanaged value is copied into the Realm before it is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._addressDataColKey);
            } else {
                // checkValidObject gets the value after any copy, so an unmanaged value has
                // already been replaced by a managed one by this point.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._addressDataColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Unlike the construction path, an unmanaged value is not copied here; it goes to
        // checkValidObject as is.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._addressDataColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._addressDataColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Declares the table shape this class expects: _id as a required string primary key, the other
     * six scalar fields nullable and not indexed, and _addressData as a link to RealmAddressData.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 matches the eight properties added below, seven scalar fields and one link.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocumentShippingDetails", false, 8, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "_shipDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "amount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "fob", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shipVia", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tracking", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "_addressData", RealmFieldType.OBJECT, "RealmAddressData");
        return builder.build();
    }

    /**
     * Returns the schema object built once at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys by name against the given schema, so the result belongs to that schema
     * only.
     */
    public static RealmDocumentShippingDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDocumentShippingDetailsColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy: the context is set, the constructor reads it through
     * realm$injectObjectContext, and it is cleared at once so that no later construction on this
     * thread picks up this row.
     */
    static com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // acceptDefaultValue is false and no fields are excluded, so setter calls made during
        // construction leave the row's stored values as they are.
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmDocumentShippingDetails.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live proxy already in this Realm comes back
     * unchanged, and one from a Realm on another thread is rejected. When update is true and a row
     * with the same _id exists, update overwrites that row; in every other case copy inserts a new
     * row.
     */
    public static RealmDocumentShippingDetails copyOrUpdate(Realm realm, RealmDocumentShippingDetailsColumnInfo columnInfo, RealmDocumentShippingDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied or updated like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm proxyRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (proxyRealm != null) {
                BaseRealm otherRealm = proxyRealm;
                // Thread ids are compared before paths, so a proxy from another thread fails even
                // when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // The same path on the same thread means the object already lives here and nothing
                // is written; a proxy from a different Realm file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made earlier with this same map, so
        // a shared or circular reference ends up as one row.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (RealmDocumentShippingDetails) realmObject;
        }

        com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        // Only the update path looks up the primary key; when no row matches, canUpdate is
        // switched off so that copy below creates the row instead.
        if (canUpdate) {
            Table table = realm.getTable(RealmDocumentShippingDetails.class);
            long pkColumnIndex = columnInfo._idColKey;
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$_id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is set only for the constructor call and cleared in finally,
                    // even if construction throws; the proxy is cached before update runs, so
                    // nested references back to this object find it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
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
     * Inserts a new row built from newObject's fields and returns a proxy over it. The scalar
     * fields go into one OsObjectBuilder, so the row is created with its primary key and values
     * together; the link is set afterwards through the proxy setter.
     */
    public static RealmDocumentShippingDetails copy(Realm realm, RealmDocumentShippingDetailsColumnInfo columnInfo, RealmDocumentShippingDetails newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied with this cache returns its existing copy instead of creating a
        // second row.
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (RealmDocumentShippingDetails) realmObjectProxy;
        }

        Table table = realm.getTable(RealmDocumentShippingDetails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addDate(columnInfo._shipDateColKey, newObject.realmGet$_shipDate());
        builder.addInteger(columnInfo.amountColKey, newObject.realmGet$amount());
        builder.addString(columnInfo.fobColKey, newObject.realmGet$fob());
        builder.addString(columnInfo.shipViaColKey, newObject.realmGet$shipVia());
        builder.addString(columnInfo.trackingColKey, newObject.realmGet$tracking());
        builder.addString(columnInfo.addressColKey, newObject.realmGet$address());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        RealmAddressData _addressDataObj = newObject.realmGet$_addressData();
        // realmObjectCopy is past construction here, so the setter takes its direct path and a
        // null value clears the link column.
        if (_addressDataObj == null) {
            realmObjectCopy.realmSet$_addressData(null);
        } else {
            // An address object already in the cache is linked to its existing copy; otherwise its
            // own proxy class copies or updates it with the same update flag and cache, and the
            // result is linked.
            RealmAddressData cache_addressData = (RealmAddressData) cache.get(_addressDataObj);
            if (cache_addressData != null) {
                realmObjectCopy.realmSet$_addressData(cache_addressData);
            } else {
                realmObjectCopy.realmSet$_addressData(com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(RealmAddressData.class), _addressDataObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls, reusing the row whose _id matches or creating
     * one, and returns that row's key. Unlike copy, it builds no proxy and leaves the source
     * object as it is; the key goes into the cache for later links.
     */
    public static long insertOrUpdate(Realm realm, RealmDocumentShippingDetails object, Map<RealmModel,Long> cache) {
        // A live proxy of this same Realm already has a row, so its key is returned and nothing is
        // written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm proxyRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (proxyRealm != null && proxyRealm.getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmDocumentShippingDetails.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentShippingDetailsColumnInfo columnInfo = (RealmDocumentShippingDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentShippingDetails.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        // A null primary key skips the search and goes straight to creating a row with a null key.
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // When no row matched, a row is created that holds only the primary key; the columns below
        // are filled in either case, so a matched row has every column overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before the link is written, so a cycle leading back to this object
        // reuses this key instead of inserting again.
        cache.put(object, rowIndex);
        Date realmGet$_shipDate = object.realmGet$_shipDate();
        if (realmGet$_shipDate != null) {
            // Dates are stored as the milliseconds from getTime; the final false marks each write
            // as a normal value, not a default.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo._shipDateColKey, rowIndex, realmGet$_shipDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._shipDateColKey, rowIndex, false);
        }
        // amount is written with longValue only when non-null: 250L is stored as 250, and null
        // clears the cell.
        Number amountValue = object.realmGet$amount();
        if (amountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, rowIndex, amountValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, rowIndex, false);
        }
        String realmGet$fob = object.realmGet$fob();
        if (realmGet$fob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fobColKey, rowIndex, realmGet$fob, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fobColKey, rowIndex, false);
        }
        String realmGet$shipVia = object.realmGet$shipVia();
        if (realmGet$shipVia != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shipViaColKey, rowIndex, realmGet$shipVia, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shipViaColKey, rowIndex, false);
        }
        String realmGet$tracking = object.realmGet$tracking();
        if (realmGet$tracking != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trackingColKey, rowIndex, realmGet$tracking, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trackingColKey, rowIndex, false);
        }
        String realmGet$address = object.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
        }

        // Every column is written on every call, so a null link here clears any link the matched
        // row already had.
        RealmAddressData _addressDataObj = object.realmGet$_addressData();
        if (_addressDataObj != null) {
            // A linked address already written with this cache reuses its cached key; otherwise
            // the address proxy class inserts or updates it and returns its key.
            Long cache__addressData = cache.get(_addressDataObj);
            if (cache__addressData == null) {
                cache__addressData = com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.insertOrUpdate(realm, _addressDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._addressDataColKey, rowIndex, cache__addressData, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._addressDataColKey, rowIndex);
        }
        // Returns the key that was passed to each native call above, whether the row was found or
        // created.
        return rowIndex;
    }

    /**
     * Runs the single-object writes for each element, fetching the table, its native pointer and
     * the column info once for the whole batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmDocumentShippingDetails.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentShippingDetailsColumnInfo columnInfo = (RealmDocumentShippingDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentShippingDetails.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmDocumentShippingDetails object = null;
        while (objects.hasNext()) {
            // Every element is cast to RealmDocumentShippingDetails, so the iterator must hold
            // only this model type.
            object = (RealmDocumentShippingDetails) objects.next();
            // An object already written with this cache, either directly or as another object's
            // link, is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                BaseRealm proxyRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (proxyRealm != null && proxyRealm.getPath().equals(realm.getPath())) {
                    // A live proxy of this Realm is not written; only its key is cached, so later
                    // links can use it.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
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
            // Caching before the link write keeps a cycle from being inserted twice.
            cache.put(object, rowIndex);
            Date realmGet$_shipDate = object.realmGet$_shipDate();
            if (realmGet$_shipDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo._shipDateColKey, rowIndex, realmGet$_shipDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._shipDateColKey, rowIndex, false);
            }
            Number amountValue = object.realmGet$amount();
            if (amountValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, rowIndex, amountValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, rowIndex, false);
            }
            String realmGet$fob = object.realmGet$fob();
            if (realmGet$fob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fobColKey, rowIndex, realmGet$fob, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fobColKey, rowIndex, false);
            }
            String realmGet$shipVia = object.realmGet$shipVia();
            if (realmGet$shipVia != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shipViaColKey, rowIndex, realmGet$shipVia, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shipViaColKey, rowIndex, false);
            }
            String realmGet$tracking = object.realmGet$tracking();
            if (realmGet$tracking != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trackingColKey, rowIndex, realmGet$tracking, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trackingColKey, rowIndex, false);
            }
            String realmGet$address = object.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
            }

            // The link is written last, after all scalar columns, as in the single-object version.
            RealmAddressData _addressDataObj = object.realmGet$_addressData();
            if (_addressDataObj != null) {
                Long cache__addressData = cache.get(_addressDataObj);
                if (cache__addressData == null) {
                    cache__addressData = com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.insertOrUpdate(realm, _addressDataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._addressDataColKey, rowIndex, cache__addressData, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._addressDataColKey, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged RealmDocumentShippingDetails holding a managed object's values and
     * follows the link down to maxDepth. It returns null for null input or past the depth limit.
     * The cache, keyed by source object, maps each source to one unmanaged copy even when it is
     * reached more than once.
     */
    public static RealmDocumentShippingDetails createDetachedCopy(RealmDocumentShippingDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, the top object is copied at depth 0 and its address is requested at
        // depth 1, which exceeds the limit, so _addressData stays null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmDocumentShippingDetails unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmDocumentShippingDetails();
            // The new copy is cached with the depth it was first reached at, before its fields are
            // filled, so a link back to it returns this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reaching the object again at the same or a deeper level returns it unchanged. If
                // it was first met at depth 2 and is now reached at depth 1, it is refilled and
                // its minDepth set to 1, so its link is followed one level further.
                return (RealmDocumentShippingDetails) cachedObject.object;
            }
            unmanagedObject = (RealmDocumentShippingDetails) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Values are read through the managed getters and handed to the setters of the new plain
        // object.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$_shipDate(realmObject.realmGet$_shipDate());
        unmanagedObject.realmSet$amount(realmObject.realmGet$amount());
        unmanagedObject.realmSet$fob(realmObject.realmGet$fob());
        unmanagedObject.realmSet$shipVia(realmObject.realmGet$shipVia());
        unmanagedObject.realmSet$tracking(realmObject.realmGet$tracking());
        unmanagedObject.realmSet$address(realmObject.realmGet$address());

        // Deep copy of _addressData
        unmanagedObject.realmSet$_addressData(com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.createDetachedCopy(realmObject.realmGet$_addressData(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject; all fields, the link included, go into one builder, and
     * updateExistingTopLevelObject writes them in one step.
     */
    static RealmDocumentShippingDetails update(Realm realm, RealmDocumentShippingDetailsColumnInfo columnInfo, RealmDocumentShippingDetails realmObject, RealmDocumentShippingDetails newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmDocumentShippingDetails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addDate(columnInfo._shipDateColKey, newObject.realmGet$_shipDate());
        builder.addInteger(columnInfo.amountColKey, newObject.realmGet$amount());
        builder.addString(columnInfo.fobColKey, newObject.realmGet$fob());
        builder.addString(columnInfo.shipViaColKey, newObject.realmGet$shipVia());
        builder.addString(columnInfo.trackingColKey, newObject.realmGet$tracking());
        builder.addString(columnInfo.addressColKey, newObject.realmGet$address());

        // Add all "object reference" fields
        RealmAddressData _addressDataObj = newObject.realmGet$_addressData();
        // A null address clears the link on the updated row.
        if (_addressDataObj == null) {
            builder.addNull(columnInfo._addressDataColKey);
        } else {
            RealmAddressData cache_addressData = (RealmAddressData) cache.get(_addressDataObj);
            if (cache_addressData != null) {
                builder.addObject(columnInfo._addressDataColKey, cache_addressData);
            } else {
                // Nested address objects are passed on with update set to true, which matches this
                // method's only caller here, copyOrUpdate when update is set.
                builder.addObject(columnInfo._addressDataColKey, com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAddressDataRealmProxy.RealmAddressDataColumnInfo) realm.getSchema().getColumnInfo(RealmAddressData.class), _addressDataObj, true, cache, flags));
            }
        }

        builder.updateExistingTopLevelObject();
        // realmObject is the proxy built in copyOrUpdate over the matched row, and its getters
        // read that row, so they return the written values.
        return realmObject;
    }

    /**
     * Lists every field in braces; the linked address is shown only by its type name, so printing
     * does not descend into the linked object's fields.
     */
    @Override
    public String toString() {
        // A deleted object or closed Realm gives the fixed text "Invalid object" instead of
        // reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmDocumentShippingDetails = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_shipDate:");
        stringBuilder.append(realmGet$_shipDate() != null ? realmGet$_shipDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fob:");
        stringBuilder.append(realmGet$fob() != null ? realmGet$fob() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shipVia:");
        stringBuilder.append(realmGet$shipVia() != null ? realmGet$shipVia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tracking:");
        stringBuilder.append(realmGet$tracking() != null ? realmGet$tracking() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_addressData:");
        stringBuilder.append(realmGet$_addressData() != null ? "RealmAddressData" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that other proxies and the static helpers read, such as the Realm and the
     * row used by copyOrUpdate and insertOrUpdate.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, all of which equals also compares, so two
     * equal proxies always hash alike; version and frozen state are left out of the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // With a null path and table name the result is 527 after the path, 16337 after the table
        // name, then 506447 plus the folded key.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves, so a key of 5
        // contributes 5.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share this exact class, Realm file, frozen state and
     * version, and point at the same table and object key; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy aRealmDocumentShippingDetails = (com_evmemex_datastore_realm_entity_RealmDocumentShippingDetailsRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmDocumentShippingDetails.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen view and a live view of the same row are never equal, and neither are views at
        // different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = this.proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmDocumentShippingDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (this.proxyState.getRow$realm().getObjectKey() != aRealmDocumentShippingDetails.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
