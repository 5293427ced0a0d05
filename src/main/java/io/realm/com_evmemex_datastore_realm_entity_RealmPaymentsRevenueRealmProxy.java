/*
 * Maps RealmPaymentsRevenue objects onto rows of the RealmPaymentsRevenue table. Each accessor
 * reads or writes one column of the row held in proxyState, using column keys cached in the nested
 * column-info class, and the four object-valued fields are stored as links to rows of other
 * tables. copyOrUpdate, copy and update store unmanaged objects as proxies, the two insertOrUpdate
 * methods write rows directly, and createDetachedCopy builds unmanaged copies down to a chosen
 * depth. The shared object context must be filled before a proxy is constructed and cleared
 * afterwards. The _id string is the primary key every update lookup searches.
 */
package io.realm;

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
 * Managed counterpart of RealmPaymentsRevenue that stands for a stored row; columnInfo and
 * proxyState are its only per-instance state, and both are set once by realm$injectObjectContext.
 */
public class com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy extends com.evmemex.datastore.realm.entity.RealmPaymentsRevenue
    implements RealmObjectProxy {

    /**
     * Holds the numeric key of each of the seven persisted columns, looked up once per schema so
     * the accessors never search for a column by name on each call.
     */
    static final class RealmPaymentsRevenueColumnInfo extends ColumnInfo {
        /**
         * Filled by the schema constructor or copied one by one in copy; a field added to the
         * model needs a key here, an addColumnDetails call and a line in copy, or its accessors
         * would use key zero.
         */
        long _currencyCodeColKey;
        long lastUpdatedTimestampColKey;
        long _paymentsTotalRevenueColKey;
        long _creditCardRevenueColKey;
        long _bankTransferRevenueColKey;
        long _paypalRevenueColKey;
        long _idColKey;

        RealmPaymentsRevenueColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the seven columns registered below.
            super(7);
            // Each addColumnDetails call looks the field up in the RealmPaymentsRevenue schema and
            // returns the column key the accessors and static helpers use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPaymentsRevenue");
            this._currencyCodeColKey = addColumnDetails("_currencyCode", "_currencyCode", objectSchemaInfo);
            this.lastUpdatedTimestampColKey = addColumnDetails("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
            this._paymentsTotalRevenueColKey = addColumnDetails("_paymentsTotalRevenue", "_paymentsTotalRevenue", objectSchemaInfo);
            this._creditCardRevenueColKey = addColumnDetails("_creditCardRevenue", "_creditCardRevenue", objectSchemaInfo);
            this._bankTransferRevenueColKey = addColumnDetails("_bankTransferRevenue", "_bankTransferRevenue", objectSchemaInfo);
            this._paypalRevenueColKey = addColumnDetails("_paypalRevenue", "_paypalRevenue", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        RealmPaymentsRevenueColumnInfo(ColumnInfo src, boolean mutable) {
            // The base class records the mutability flag, then copy moves all seven keys over from
            // src, so the new instance reads exactly the same columns.
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh column-info with the same keys, mutable or not as asked, through the
         * copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmPaymentsRevenueColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            // Both arguments must be this column-info type; any other ColumnInfo fails the cast
            // with ClassCastException before a key is touched.
            final RealmPaymentsRevenueColumnInfo src = (RealmPaymentsRevenueColumnInfo) rawSrcColumnInfo;
            final RealmPaymentsRevenueColumnInfo dst = (RealmPaymentsRevenueColumnInfo) rawDstColumnInfo;
            dst._currencyCodeColKey = src._currencyCodeColKey;
            dst.lastUpdatedTimestampColKey = src.lastUpdatedTimestampColKey;
            dst._paymentsTotalRevenueColKey = src._paymentsTotalRevenueColKey;
            dst._creditCardRevenueColKey = src._creditCardRevenueColKey;
            dst._bankTransferRevenueColKey = src._bankTransferRevenueColKey;
            dst._paypalRevenueColKey = src._paypalRevenueColKey;
            dst._idColKey = src._idColKey;
        }
    }

    /**
     * Built once when the class is loaded and handed out unchanged by getExpectedObjectSchemaInfo
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the schema of this proxy's Realm; null until realm$injectObjectContext has
     * run.
     */
    private RealmPaymentsRevenueColumnInfo columnInfo;
    /**
     * Ties the proxy to its Realm and row and carries the construction, default-value and
     * excluded-field settings that every setter checks.
     */
    private ProxyState<com.evmemex.datastore.realm.entity.RealmPaymentsRevenue> proxyState;

    com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy() {
        // Expects proxyState to be set already by realm$injectObjectContext; marking construction
        // finished switches every setter from its construction branch to the checked, direct-write
        // branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the context was already injected, so any later call keeps
        // the first Realm and row instead of reading the context again.
        if (this.proxyState != null) {
            return;
        }
        // Reads the Realm, row, column info, default-value flag and excluded fields that
        // newProxyInstance or copyOrUpdate placed in the object context just before calling the
        // constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmPaymentsRevenueColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmPaymentsRevenue>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$_currencyCode() {
        // checkIfValid runs before every read so a Realm that can no longer be used fails here
        // rather than reading the row; a null column value comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._currencyCodeColKey);
    }

    @Override
    public void realmSet$_currencyCode(String value) {
        // Any setter call made while the proxy is still under construction is dropped when
        // acceptDefaultValue is false, which newProxyInstance and copyOrUpdate always set, so
        // nothing written during construction replaces stored data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction the write goes through the table with the object key and a
                // final true flag, unlike the plain row write used after construction.
                row.getTable().setNull(columnInfo._currencyCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._currencyCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction each write checks the Realm first; null clears the column, which the
        // schema allows because _currencyCode is not a required property.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._currencyCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo._currencyCodeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$lastUpdatedTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // lastUpdatedTimestamp is a required integer column, so it is read as a primitive long and
        // is never null.
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastUpdatedTimestampColKey);
    }

    @Override
    public void realmSet$lastUpdatedTimestamp(long value) {
        // Same construction rule as the other setters: ignored unless default values are accepted,
        // otherwise written through the table with the final true flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastUpdatedTimestampColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Post-construction write straight to the row after the validity check; any long value is
        // stored as given.
        proxyState.getRow$realm().setLong(columnInfo.lastUpdatedTimestampColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue realmGet$_paymentsTotalRevenue() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link maps to null; otherwise realm.get wraps the linked row's object key in a
        // RealmPaymentsTotalRevenue proxy, refusing default values and excluding no fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo._paymentsTotalRevenueColKey)) {
            return null;
        }
        return (com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue) proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue.class, proxyState.getRow$realm().getLink(columnInfo._paymentsTotalRevenueColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_paymentsTotalRevenue(com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in excludeFields is left as it is during construction, so a caller can
            // keep this link out of an initial write.
            if (proxyState.getExcludeFields$realm().contains("_paymentsTotalRevenue")) {
                return;
            }
            // An unmanaged object cannot be linked directly, so during construction it is first
            // stored with copyToRealmOrUpdate and the managed copy that returns is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._paymentsTotalRevenueColKey);
            } else {
                // checkValidObject rejects an object that is not a valid managed object of this
                // proxy's Realm before its object key is stored in the link column.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._paymentsTotalRevenueColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction no copying happens: value must already be a managed object of the
        // same Realm or checkValidObject throws; null only removes the link and leaves the linked
        // row in place.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._paymentsTotalRevenueColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._paymentsTotalRevenueColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    @Override
    public com.evmemex.datastore.realm.entity.RealmCreditCardRevenue realmGet$_creditCardRevenue() {
        proxyState.getRealm$realm().checkIfValid();
        // Same lookup as the other link getters: null for an empty link, otherwise a
        // RealmCreditCardRevenue proxy for the linked row.
        if (proxyState.getRow$realm().isNullLink(columnInfo._creditCardRevenueColKey)) {
            return null;
        }
        return (com.evmemex.datastore.realm.entity.RealmCreditCardRevenue) proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class, proxyState.getRow$realm().getLink(columnInfo._creditCardRevenueColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_creditCardRevenue(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Same steps as the _paymentsTotalRevenue setter: excluded fields skipped, unmanaged
            // values stored first, then linked by object key.
            if (proxyState.getExcludeFields$realm().contains("_creditCardRevenue")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._creditCardRevenueColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._creditCardRevenueColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._creditCardRevenueColKey);
            return;
        }
        // Outside construction the value must already be managed in this Realm; only its object
        // key is written into the link column.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._creditCardRevenueColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    @Override
    public com.evmemex.datastore.realm.entity.RealmBankTransferRevenue realmGet$_bankTransferRevenue() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for an empty link, otherwise a RealmBankTransferRevenue proxy for the row
        // the link points at.
        if (proxyState.getRow$realm().isNullLink(columnInfo._bankTransferRevenueColKey)) {
            return null;
        }
        return (com.evmemex.datastore.realm.entity.RealmBankTransferRevenue) proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmBankTransferRevenue.class, proxyState.getRow$realm().getLink(columnInfo._bankTransferRevenueColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_bankTransferRevenue(com.evmemex.datastore.realm.entity.RealmBankTransferRevenue value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction branch matching the other link setters, keyed on the field name
            // _bankTransferRevenue in excludeFields.
            if (proxyState.getExcludeFields$realm().contains("_bankTransferRevenue")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._bankTransferRevenueColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._bankTransferRevenueColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._bankTransferRevenueColKey);
            return;
        }
        // A managed value from another Realm, or one that is no longer valid, is rejected here
        // before the link changes.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._bankTransferRevenueColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    @Override
    public com.evmemex.datastore.realm.entity.RealmPaypalRevenue realmGet$_paypalRevenue() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for an empty link, otherwise a RealmPaypalRevenue proxy for the linked row.
        if (proxyState.getRow$realm().isNullLink(columnInfo._paypalRevenueColKey)) {
            return null;
        }
        return (com.evmemex.datastore.realm.entity.RealmPaypalRevenue) proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmPaypalRevenue.class, proxyState.getRow$realm().getLink(columnInfo._paypalRevenueColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_paypalRevenue(com.evmemex.datastore.realm.entity.RealmPaypalRevenue value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction branch matching the other link setters, keyed on the field name
            // _paypalRevenue in excludeFields.
            if (proxyState.getExcludeFields$realm().contains("_paypalRevenue")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._paypalRevenueColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._paypalRevenueColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._paypalRevenueColKey);
            return;
        }
        // Outside construction the value must already be managed in this Realm; only its object
        // key is written into the link column.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._paypalRevenueColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // _id is the primary key and is written when the row is created, so during construction
        // any call is ignored and nothing is stored.
        if (proxyState.isUnderConstruction()) {
            // currently, fields that are part of the primary key are not allowed
            // to be changed after the object has been created.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Once construction is done every call throws RealmException after the validity check,
            // even one passing the current value.
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the RealmPaymentsRevenue table this class expects: seven persisted properties
        // and no computed ones, matching the seven column keys in the column-info class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPaymentsRevenue", false, 7, 0);
        // The three booleans are primary key, indexed and required: _currencyCode is a nullable
        // plain string, lastUpdatedTimestamp a required integer, and _id below the required
        // primary key.
        builder.addPersistedProperty("", "_currencyCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastUpdatedTimestamp", RealmFieldType.INTEGER, false, false, true);
        // Each link property names its target class, so a link column can point only at rows of
        // that class.
        builder.addPersistedLinkProperty("", "_paymentsTotalRevenue", RealmFieldType.OBJECT, "RealmPaymentsTotalRevenue");
        builder.addPersistedLinkProperty("", "_creditCardRevenue", RealmFieldType.OBJECT, "RealmCreditCardRevenue");
        builder.addPersistedLinkProperty("", "_bankTransferRevenue", RealmFieldType.OBJECT, "RealmBankTransferRevenue");
        builder.addPersistedLinkProperty("", "_paypalRevenue", RealmFieldType.OBJECT, "RealmPaypalRevenue");
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column keys from the given schema on each call, building a new column-info object
     * every time.
     */
    public static RealmPaymentsRevenueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmPaymentsRevenueColumnInfo(schemaInfo);
    }

    /**
     * Fills the object context with the Realm, row and column info, refuses default values and
     * excludes no fields, constructs the proxy, then clears the context so the next construction
     * does not pick up this row.
     */
    static com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static com.evmemex.datastore.realm.entity.RealmPaymentsRevenue copyOrUpdate(Realm realm, RealmPaymentsRevenueColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmPaymentsRevenue object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live managed proxy enters this branch; a frozen object or one with no Realm is
        // always copied below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A live object from a Realm on another thread is rejected with
            // IllegalArgumentException before anything is written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already stored in a Realm at the same path is returned as is, with no copy
            // or update; one from a different path falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their proxies for the whole operation, so an object met
        // twice, or through a cycle, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmPaymentsRevenue) cachedRealmObject;
        }

        com.evmemex.datastore.realm.entity.RealmPaymentsRevenue realmObject = null;
        boolean canUpdate = update;
        // With update requested a row with the object's _id is searched for; e.g. an _id "a"
        // already stored sends the call to update, while an unknown _id clears canUpdate and copy
        // inserts a new row.
        if (canUpdate) {
            Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built inside try/finally so the context is
                    // cleared even if construction throws, and it is cached before update so links
                    // back to this object reuse it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still gets the caller's update flag, so linked objects whose keys already exist are
        // themselves updated.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.evmemex.datastore.realm.entity.RealmPaymentsRevenue copy(Realm realm, RealmPaymentsRevenueColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmPaymentsRevenue newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its existing proxy, which stops
        // endless recursion on cyclic links.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmPaymentsRevenue) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._currencyCodeColKey, newObject.realmGet$_currencyCode());
        // Only non-link columns go into the builder, including the _id primary key, so the row is
        // created in one step with its key already set.
        builder.addInteger(columnInfo.lastUpdatedTimestampColKey, newObject.realmGet$lastUpdatedTimestamp());
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped and cached before any link is followed, so a linked object
        // pointing back here finds this copy instead of creating another.
        com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue _paymentsTotalRevenueObj = newObject.realmGet$_paymentsTotalRevenue();
        // Each link follows the same rule: null clears it, a cached proxy is reused, otherwise the
        // linked object goes through copyOrUpdate with the same cache and flags. The proxy is past
        // construction, so the setter takes its checked path, and every branch hands it a managed
        // value.
        if (_paymentsTotalRevenueObj == null) {
            realmObjectCopy.realmSet$_paymentsTotalRevenue(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue cache_paymentsTotalRevenue = (com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue) cache.get(_paymentsTotalRevenueObj);
            if (cache_paymentsTotalRevenue != null) {
                realmObjectCopy.realmSet$_paymentsTotalRevenue(cache_paymentsTotalRevenue);
            } else {
                realmObjectCopy.realmSet$_paymentsTotalRevenue(com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.RealmPaymentsTotalRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue.class), _paymentsTotalRevenueObj, update, cache, flags));
            }
        }

        // Same resolution as the link above, for _creditCardRevenue and its own column info.
        com.evmemex.datastore.realm.entity.RealmCreditCardRevenue _creditCardRevenueObj = newObject.realmGet$_creditCardRevenue();
        if (_creditCardRevenueObj == null) {
            realmObjectCopy.realmSet$_creditCardRevenue(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmCreditCardRevenue cache_creditCardRevenue = (com.evmemex.datastore.realm.entity.RealmCreditCardRevenue) cache.get(_creditCardRevenueObj);
            if (cache_creditCardRevenue != null) {
                realmObjectCopy.realmSet$_creditCardRevenue(cache_creditCardRevenue);
            } else {
                realmObjectCopy.realmSet$_creditCardRevenue(com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.RealmCreditCardRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class), _creditCardRevenueObj, update, cache, flags));
            }
        }

        // Same resolution again, for _bankTransferRevenue.
        com.evmemex.datastore.realm.entity.RealmBankTransferRevenue _bankTransferRevenueObj = newObject.realmGet$_bankTransferRevenue();
        if (_bankTransferRevenueObj == null) {
            realmObjectCopy.realmSet$_bankTransferRevenue(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmBankTransferRevenue cache_bankTransferRevenue = (com.evmemex.datastore.realm.entity.RealmBankTransferRevenue) cache.get(_bankTransferRevenueObj);
            if (cache_bankTransferRevenue != null) {
                realmObjectCopy.realmSet$_bankTransferRevenue(cache_bankTransferRevenue);
            } else {
                realmObjectCopy.realmSet$_bankTransferRevenue(com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.RealmBankTransferRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmBankTransferRevenue.class), _bankTransferRevenueObj, update, cache, flags));
            }
        }

        // Same resolution again, for _paypalRevenue; after this every column of the new row has
        // been written.
        com.evmemex.datastore.realm.entity.RealmPaypalRevenue _paypalRevenueObj = newObject.realmGet$_paypalRevenue();
        if (_paypalRevenueObj == null) {
            realmObjectCopy.realmSet$_paypalRevenue(null);
        } else {
            com.evmemex.datastore.realm.entity.RealmPaypalRevenue cache_paypalRevenue = (com.evmemex.datastore.realm.entity.RealmPaypalRevenue) cache.get(_paypalRevenueObj);
            if (cache_paypalRevenue != null) {
                realmObjectCopy.realmSet$_paypalRevenue(cache_paypalRevenue);
            } else {
                realmObjectCopy.realmSet$_paypalRevenue(com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.RealmPaypalRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPaypalRevenue.class), _paypalRevenueObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an object straight into the table with native calls, building no proxies, and returns
     * the object key of the row it ends up in.
     */
    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmPaymentsRevenue object, Map<RealmModel, Long> cache) {
        // A non-frozen object already managed by a Realm at the same path is only asked for its
        // key; nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue.class);
        long tableNativePtr = table.getNativePtr();
        RealmPaymentsRevenueColumnInfo columnInfo = (RealmPaymentsRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        // The row is searched by primary key only when _id is not null; with a null _id no search
        // is made and the null is passed on to createRowWithPrimaryKey.
        Object primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A missing row is created with its primary key set, so an object whose _id is already
            // stored overwrites that row instead of adding a second one.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before links are written so a cycle that leads back to this object resolves to
        // this row instead of recursing again.
        cache.put(object, rowIndex);
        String realmGet$_currencyCode = object.realmGet$_currencyCode();
        if (realmGet$_currencyCode != null) {
            // The final false marks these as ordinary writes, not defaults; a null currency code
            // clears the column.
            Table.nativeSetString(tableNativePtr, columnInfo._currencyCodeColKey, rowIndex, realmGet$_currencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._currencyCodeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampColKey, rowIndex, object.realmGet$lastUpdatedTimestamp(), false);

        com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue realmGet$_paymentsTotalRevenue = object.realmGet$_paymentsTotalRevenue();
        // A linked object already written in this pass reuses its cached key, otherwise it is
        // inserted or updated recursively first; a null link clears the column, so an update also
        // drops links the new object lacks.
        if (realmGet$_paymentsTotalRevenue != null) {
            Long cache_paymentsTotalRevenue = cache.get(realmGet$_paymentsTotalRevenue);
            if (cache_paymentsTotalRevenue == null) {
                cache_paymentsTotalRevenue = com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.insertOrUpdate(realm, realmGet$_paymentsTotalRevenue, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._paymentsTotalRevenueColKey, rowIndex, cache_paymentsTotalRevenue, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._paymentsTotalRevenueColKey, rowIndex);
        }

        com.evmemex.datastore.realm.entity.RealmCreditCardRevenue realmGet$_creditCardRevenue = object.realmGet$_creditCardRevenue();
        if (realmGet$_creditCardRevenue != null) {
            Long cache_creditCardRevenue = cache.get(realmGet$_creditCardRevenue);
            if (cache_creditCardRevenue == null) {
                cache_creditCardRevenue = com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.insertOrUpdate(realm, realmGet$_creditCardRevenue, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._creditCardRevenueColKey, rowIndex, cache_creditCardRevenue, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._creditCardRevenueColKey, rowIndex);
        }

        com.evmemex.datastore.realm.entity.RealmBankTransferRevenue realmGet$_bankTransferRevenue = object.realmGet$_bankTransferRevenue();
        if (realmGet$_bankTransferRevenue != null) {
            Long cache_bankTransferRevenue = cache.get(realmGet$_bankTransferRevenue);
            if (cache_bankTransferRevenue == null) {
                cache_bankTransferRevenue = com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.insertOrUpdate(realm, realmGet$_bankTransferRevenue, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._bankTransferRevenueColKey, rowIndex, cache_bankTransferRevenue, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._bankTransferRevenueColKey, rowIndex);
        }

        com.evmemex.datastore.realm.entity.RealmPaypalRevenue realmGet$_paypalRevenue = object.realmGet$_paypalRevenue();
        if (realmGet$_paypalRevenue != null) {
            Long cache_paypalRevenue = cache.get(realmGet$_paypalRevenue);
            if (cache_paypalRevenue == null) {
                cache_paypalRevenue = com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.insertOrUpdate(realm, realmGet$_paypalRevenue, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._paypalRevenueColKey, rowIndex, cache_paypalRevenue, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._paypalRevenueColKey, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are looked up once for the whole batch instead of
        // once per object.
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue.class);
        long tableNativePtr = table.getNativePtr();
        RealmPaymentsRevenueColumnInfo columnInfo = (RealmPaymentsRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmPaymentsRevenue object = null;
        while (objects.hasNext()) {
            // Each element is cast to RealmPaymentsRevenue, so the iterator must yield only that
            // class or the cast throws.
            object = (com.evmemex.datastore.realm.entity.RealmPaymentsRevenue) objects.next();
            // An object already in the cache, whether earlier in the batch or written as a link of
            // an earlier one, is skipped so each object is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of the same Realm are only recorded by key, so later links to
                // them resolve without any write.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here each object goes through the same steps as the single-object
            // insertOrUpdate: primary-key lookup or row creation, caching, then column and link
            // writes.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$_currencyCode = object.realmGet$_currencyCode();
            if (realmGet$_currencyCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._currencyCodeColKey, rowIndex, realmGet$_currencyCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._currencyCodeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampColKey, rowIndex, object.realmGet$lastUpdatedTimestamp(), false);

            com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue realmGet$_paymentsTotalRevenue = object.realmGet$_paymentsTotalRevenue();
            if (realmGet$_paymentsTotalRevenue != null) {
                Long cache_paymentsTotalRevenue = cache.get(realmGet$_paymentsTotalRevenue);
                if (cache_paymentsTotalRevenue == null) {
                    cache_paymentsTotalRevenue = com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.insertOrUpdate(realm, realmGet$_paymentsTotalRevenue, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._paymentsTotalRevenueColKey, rowIndex, cache_paymentsTotalRevenue, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._paymentsTotalRevenueColKey, rowIndex);
            }

            com.evmemex.datastore.realm.entity.RealmCreditCardRevenue realmGet$_creditCardRevenue = object.realmGet$_creditCardRevenue();
            if (realmGet$_creditCardRevenue != null) {
                Long cache_creditCardRevenue = cache.get(realmGet$_creditCardRevenue);
                if (cache_creditCardRevenue == null) {
                    cache_creditCardRevenue = com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.insertOrUpdate(realm, realmGet$_creditCardRevenue, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._creditCardRevenueColKey, rowIndex, cache_creditCardRevenue, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._creditCardRevenueColKey, rowIndex);
            }

            com.evmemex.datastore.realm.entity.RealmBankTransferRevenue realmGet$_bankTransferRevenue = object.realmGet$_bankTransferRevenue();
            if (realmGet$_bankTransferRevenue != null) {
                Long cache_bankTransferRevenue = cache.get(realmGet$_bankTransferRevenue);
                if (cache_bankTransferRevenue == null) {
                    cache_bankTransferRevenue = com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.insertOrUpdate(realm, realmGet$_bankTransferRevenue, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._bankTransferRevenueColKey, rowIndex, cache_bankTransferRevenue, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._bankTransferRevenueColKey, rowIndex);
            }

            com.evmemex.datastore.realm.entity.RealmPaypalRevenue realmGet$_paypalRevenue = object.realmGet$_paypalRevenue();
            if (realmGet$_paypalRevenue != null) {
                Long cache_paypalRevenue = cache.get(realmGet$_paypalRevenue);
                if (cache_paypalRevenue == null) {
                    cache_paypalRevenue = com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.insertOrUpdate(realm, realmGet$_paypalRevenue, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._paypalRevenueColKey, rowIndex, cache_paypalRevenue, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._paypalRevenueColKey, rowIndex);
            }

        }
    }

    public static com.evmemex.datastore.realm.entity.RealmPaymentsRevenue createDetachedCopy(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null beyond maxDepth, so links deeper than that stay null in the copy; e.g. with
        // maxDepth 0 the top object is copied but all four links are null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps each detached copy together with the smallest depth it has been reached
        // at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evmemex.datastore.realm.entity.RealmPaymentsRevenue unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmPaymentsRevenue();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the existing copy is already at
                // least as complete, so it is returned without changes.
                return (com.evmemex.datastore.realm.entity.RealmPaymentsRevenue) cachedObject.object;
            }
            // Reached at a smaller depth, the same copy is refilled below so it gains links that
            // were cut off; e.g. with maxDepth 2 an object first seen at depth 2 has null links,
            // and a later visit at depth 1 fills them from depth 2.
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmPaymentsRevenue) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com.evmemex.datastore.realm.entity.RealmPaymentsRevenue unmanagedCopy = unmanagedObject;
        com.evmemex.datastore.realm.entity.RealmPaymentsRevenue realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of _currencyCode
        unmanagedCopy.realmSet$_currencyCode(realmSource.realmGet$_currencyCode());

        // Deep copy of lastUpdatedTimestamp
        unmanagedCopy.realmSet$lastUpdatedTimestamp(realmSource.realmGet$lastUpdatedTimestamp());

        // Deep copy of _paymentsTotalRevenue
        unmanagedCopy.realmSet$_paymentsTotalRevenue(com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.createDetachedCopy(realmSource.realmGet$_paymentsTotalRevenue(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _creditCardRevenue
        unmanagedCopy.realmSet$_creditCardRevenue(com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.createDetachedCopy(realmSource.realmGet$_creditCardRevenue(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _bankTransferRevenue
        unmanagedCopy.realmSet$_bankTransferRevenue(com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.createDetachedCopy(realmSource.realmGet$_bankTransferRevenue(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _paypalRevenue
        unmanagedCopy.realmSet$_paypalRevenue(com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.createDetachedCopy(realmSource.realmGet$_paypalRevenue(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // The instance placed in the cache is returned, so every reference to this row in the
        // detached graph shares one object.
        return unmanagedObject;
    }

    /**
     * Overwrites the stored row that shares newObject's _id with all of newObject's fields and
     * returns the proxy copyOrUpdate created for that row.
     */
    static com.evmemex.datastore.realm.entity.RealmPaymentsRevenue update(Realm realm, RealmPaymentsRevenueColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmPaymentsRevenue realmObject, com.evmemex.datastore.realm.entity.RealmPaymentsRevenue newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmPaymentsRevenue.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._currencyCodeColKey, newObject.realmGet$_currencyCode());
        builder.addInteger(columnInfo.lastUpdatedTimestampColKey, newObject.realmGet$lastUpdatedTimestamp());

        // Add all "object reference" fields
        com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue _paymentsTotalRevenueObj = newObject.realmGet$_paymentsTotalRevenue();
        // Links go into the builder too, null ones as explicit nulls so an old link is cleared; a
        // linked object not in the cache goes through copyOrUpdate with update always true.
        if (_paymentsTotalRevenueObj == null) {
            builder.addNull(columnInfo._paymentsTotalRevenueColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue cache_paymentsTotalRevenue = (com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue) cache.get(_paymentsTotalRevenueObj);
            if (cache_paymentsTotalRevenue != null) {
                builder.addObject(columnInfo._paymentsTotalRevenueColKey, cache_paymentsTotalRevenue);
            } else {
                builder.addObject(columnInfo._paymentsTotalRevenueColKey, com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentsTotalRevenueRealmProxy.RealmPaymentsTotalRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPaymentsTotalRevenue.class), _paymentsTotalRevenueObj, true, cache, flags));
            }
        }

        com.evmemex.datastore.realm.entity.RealmCreditCardRevenue _creditCardRevenueObj = newObject.realmGet$_creditCardRevenue();
        if (_creditCardRevenueObj == null) {
            builder.addNull(columnInfo._creditCardRevenueColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmCreditCardRevenue cache_creditCardRevenue = (com.evmemex.datastore.realm.entity.RealmCreditCardRevenue) cache.get(_creditCardRevenueObj);
            if (cache_creditCardRevenue != null) {
                builder.addObject(columnInfo._creditCardRevenueColKey, cache_creditCardRevenue);
            } else {
                builder.addObject(columnInfo._creditCardRevenueColKey, com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxy.RealmCreditCardRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmCreditCardRevenue.class), _creditCardRevenueObj, true, cache, flags));
            }
        }

        com.evmemex.datastore.realm.entity.RealmBankTransferRevenue _bankTransferRevenueObj = newObject.realmGet$_bankTransferRevenue();
        if (_bankTransferRevenueObj == null) {
            builder.addNull(columnInfo._bankTransferRevenueColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmBankTransferRevenue cache_bankTransferRevenue = (com.evmemex.datastore.realm.entity.RealmBankTransferRevenue) cache.get(_bankTransferRevenueObj);
            if (cache_bankTransferRevenue != null) {
                builder.addObject(columnInfo._bankTransferRevenueColKey, cache_bankTransferRevenue);
            } else {
                builder.addObject(columnInfo._bankTransferRevenueColKey, com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBankTransferRevenueRealmProxy.RealmBankTransferRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmBankTransferRevenue.class), _bankTransferRevenueObj, true, cache, flags));
            }
        }

        com.evmemex.datastore.realm.entity.RealmPaypalRevenue _paypalRevenueObj = newObject.realmGet$_paypalRevenue();
        if (_paypalRevenueObj == null) {
            builder.addNull(columnInfo._paypalRevenueColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmPaypalRevenue cache_paypalRevenue = (com.evmemex.datastore.realm.entity.RealmPaypalRevenue) cache.get(_paypalRevenueObj);
            if (cache_paypalRevenue != null) {
                builder.addObject(columnInfo._paypalRevenueColKey, cache_paypalRevenue);
            } else {
                builder.addObject(columnInfo._paypalRevenueColKey, com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaypalRevenueRealmProxy.RealmPaypalRevenueColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmPaypalRevenue.class), _paypalRevenueObj, true, cache, flags));
            }
        }

        // _id is added last so the builder holds the primary key it needs to find the row being
        // updated.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Writes every column added above to the existing row with that primary key in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints as "Invalid object" instead of failing in the getters
        // below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links print only their class name or null, never their contents, so cyclic links cannot
        // recurse; e.g. a row with _currencyCode X, timestamp 0 and no links starts
        // RealmPaymentsRevenue =
        // proxy[{_currencyCode:X},{lastUpdatedTimestamp:0},{_paymentsTotalRevenue:null}.
        StringBuilder stringBuilder = new StringBuilder("RealmPaymentsRevenue = proxy[");
        stringBuilder.append("{_currencyCode:");
        stringBuilder.append(realmGet$_currencyCode() != null ? realmGet$_currencyCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedTimestamp:");
        stringBuilder.append(realmGet$lastUpdatedTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_paymentsTotalRevenue:");
        stringBuilder.append(realmGet$_paymentsTotalRevenue() != null ? "RealmPaymentsTotalRevenue" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_creditCardRevenue:");
        stringBuilder.append(realmGet$_creditCardRevenue() != null ? "RealmCreditCardRevenue" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_bankTransferRevenue:");
        stringBuilder.append(realmGet$_bankTransferRevenue() != null ? "RealmBankTransferRevenue" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_paypalRevenue:");
        stringBuilder.append(realmGet$_paypalRevenue() != null ? "RealmPaypalRevenue" : "null");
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
        // Exposes the Realm and row so other code can reach them, as the link setters here do with
        // the object keys of their values.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the Realm path, table name and object key, all of which equals also
        // compares; frozen state and version are left out, which keeps equal objects on equal
        // hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves; e.g. key 5 gives 5, and key
        // 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged
        // RealmPaymentsRevenue never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy aRealmPaymentsRevenue = (com_evmemex_datastore_realm_entity_RealmPaymentsRevenueRealmProxy)o;

        BaseRealm otherRealm = aRealmPaymentsRevenue.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Path, frozen state and version must all match, so a frozen snapshot never equals the
        // live proxy of the same row, nor do snapshots taken at different versions.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmPaymentsRevenue.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the rows themselves are compared by object key within the same table.
        if (proxyState.getRow$realm().getObjectKey() != aRealmPaymentsRevenue.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
