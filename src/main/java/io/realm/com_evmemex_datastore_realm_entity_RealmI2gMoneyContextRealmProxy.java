/*
 * Maps the RealmI2gMoneyContext model onto a Realm table: each accessor override reads or writes
 * one column of the row this proxy wraps, using the column keys held in the nested column-info
 * class. A proxy takes its realm, row, column info and default-value settings from the
 * thread-local object context; newProxyInstance and copyOrUpdate fill that context just before
 * `new` and clear it right after. copyOrUpdate, copy and update move an object graph into a Realm
 * through OsObjectBuilder, and the insertOrUpdate pair writes straight to the native table.
 * createDetachedCopy goes the other way, into plain objects. An identity-keyed cache passed
 * through every one of these calls lets linked objects that are shared by several parents, or that
 * link in a cycle, be handled once.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmActivitiesCalculated;
import com.evmemex.datastore.realm.entity.RealmBankingDetails;
import com.evmemex.datastore.realm.entity.RealmCcpDetails;
import com.evmemex.datastore.realm.entity.RealmExternalBankAccount;
import com.evmemex.datastore.realm.entity.RealmI2gMoneyContext;
import com.evmemex.datastore.realm.entity.RealmInstantPayoutDetails;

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

/**
 * Managed form of RealmI2gMoneyContext. Every overridden realmGet$/realmSet$ method goes to the
 * native row held by proxyState, so field values live in the Realm file, not in this Java object.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy extends RealmI2gMoneyContext
    implements RealmObjectProxy {

    /**
     * Holds the native column key for each of the nine persisted properties. The keys are resolved
     * by name from a schema, so one instance is tied to the schema it was built from.
     */
    static final class RealmI2gMoneyContextColumnInfo extends ColumnInfo {
        /**
         * Each key is the value that addColumnDetails returned for the property of the same name.
         * Accessors, builders and native setters pass these keys to choose the column.
         */
        long _isDirtyColKey;
        long lastUpdatedTimestampColKey;
        long _activitiesCalculatedColKey;
        long _externalBankAccountColKey;
        long microDepositFlowStartedColKey;
        long _bankingDetailsColKey;
        long _ccpDetailsColKey;
        long _instantPayoutDetailsColKey;
        long _idColKey;

        RealmI2gMoneyContextColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of nine matches the nine addColumnDetails calls below and the nine
            // persisted properties declared in createExpectedObjectSchemaInfo. A property added in
            // one place must be added in all three.
            super(9);
            // The lookup uses the class name as the table name. The Java name and the stored name
            // passed to addColumnDetails are the same for every property, so no property is
            // renamed.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmI2gMoneyContext");
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
            this.lastUpdatedTimestampColKey = addColumnDetails("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
            this._activitiesCalculatedColKey = addColumnDetails("_activitiesCalculated", "_activitiesCalculated", objectSchemaInfo);
            this._externalBankAccountColKey = addColumnDetails("_externalBankAccount", "_externalBankAccount", objectSchemaInfo);
            this.microDepositFlowStartedColKey = addColumnDetails("microDepositFlowStarted", "microDepositFlowStarted", objectSchemaInfo);
            this._bankingDetailsColKey = addColumnDetails("_bankingDetails", "_bankingDetails", objectSchemaInfo);
            this._ccpDetailsColKey = addColumnDetails("_ccpDetails", "_ccpDetails", objectSchemaInfo);
            this._instantPayoutDetailsColKey = addColumnDetails("_instantPayoutDetails", "_instantPayoutDetails", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared column details with the requested mutability.
         * copy(src, this) then copies the nine keys that belong to this subclass.
         */
        RealmI2gMoneyContextColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmI2gMoneyContextColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmI2gMoneyContextColumnInfo src = (RealmI2gMoneyContextColumnInfo) rawSrc;
            final RealmI2gMoneyContextColumnInfo dst = (RealmI2gMoneyContextColumnInfo) rawDst;
            dst._isDirtyColKey = src._isDirtyColKey;
            dst.lastUpdatedTimestampColKey = src.lastUpdatedTimestampColKey;
            dst._activitiesCalculatedColKey = src._activitiesCalculatedColKey;
            dst._externalBankAccountColKey = src._externalBankAccountColKey;
            dst.microDepositFlowStartedColKey = src.microDepositFlowStartedColKey;
            dst._bankingDetailsColKey = src._bankingDetailsColKey;
            dst._ccpDetailsColKey = src._ccpDetailsColKey;
            dst._instantPayoutDetailsColKey = src._instantPayoutDetailsColKey;
            dst._idColKey = src._idColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * proxyState, so a proxy built without an object context cannot be used.
     */
    private RealmI2gMoneyContextColumnInfo columnInfo;
    private ProxyState<RealmI2gMoneyContext> proxyState;

    /**
     * proxyState is dereferenced here, so it must already be set by realm$injectObjectContext
     * before this body runs. Until this call, isUnderConstruction() is true and the setters take
     * their default-value branches.
     */
    com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first injected context if the method is called again. A
        // second call therefore cannot move an existing proxy onto another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance or copyOrUpdate placed on this thread just
        // before constructing the proxy. The column info is cast without a check, so the context
        // must hold column info for this model.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmI2gMoneyContextColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmI2gMoneyContext>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings decide what the setters do while the proxy is still under
        // construction. With acceptDefaultValue false, every such write is dropped. The excluded
        // names skip only the link fields that are listed.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$_isDirty() {
        // checkIfValid throws if the Realm is closed or used from a thread other than its own.
        // This happens before the row is touched. The column is declared required, so the read
        // never meets null.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    @Override
    public void realmSet$_isDirty(boolean value) {
        // Assignments made during construction are treated as default values. Without
        // acceptDefaultValue they are dropped, so building a proxy for an existing row never
        // overwrites what is stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table with the row's object key. The trailing true marks the
            // value as a default, not as an ordinary update.
            row.getTable().setBoolean(columnInfo._isDirtyColKey, row.getObjectKey(), value, true);
            return;
        }

        // The normal path outside construction. The Row write needs an open, valid Realm on the
        // owning thread and an active write transaction.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$lastUpdatedTimestamp() {
        // Same read path as _isDirty, on a required integer column. An unset row reads 0, not
        // null.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastUpdatedTimestampColKey);
    }

    @Override
    public void realmSet$lastUpdatedTimestamp(long value) {
        // Follows the same default-value gate as realmSet$_isDirty, with a long value written to
        // the integer column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastUpdatedTimestampColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastUpdatedTimestampColKey, value);
    }

    @Override
    public RealmActivitiesCalculated realmGet$_activitiesCalculated() {
        // A null link returns null. Otherwise realm.get builds a managed proxy for the linked
        // object key, with default values refused and no excluded fields, so reading a link never
        // alters the linked row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._activitiesCalculatedColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmActivitiesCalculated.class, proxyState.getRow$realm().getLink(columnInfo._activitiesCalculatedColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_activitiesCalculated(RealmActivitiesCalculated value) {
        // The cast assumes the proxy belongs to a typed Realm, because copyToRealmOrUpdate below
        // is a method of Realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list are left untouched during construction, even when
            // defaults are accepted.
            if (proxyState.getExcludeFields$realm().contains("_activitiesCalculated")) {
                return;
            }
            // A plain, unmanaged object is first copied into this Realm, so a managed object key
            // exists to link to. An object that is already managed is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._activitiesCalculatedColKey);
            } else {
                // checkValidObject rejects an object that is not a valid managed object of this
                // proxy's Realm before its object key is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._activitiesCalculatedColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, an unmanaged value is not copied in. It has to pass
        // checkValidObject as it is, so callers must pass a managed object or null. Null clears
        // the link.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._activitiesCalculatedColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._activitiesCalculatedColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmExternalBankAccount realmGet$_externalBankAccount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._externalBankAccountColKey)) {
            return null;
        }
        // Same null-link check and proxy lookup as realmGet$_activitiesCalculated, returning a
        // RealmExternalBankAccount for the linked key.
        return proxyState.getRealm$realm().get(RealmExternalBankAccount.class, proxyState.getRow$realm().getLink(columnInfo._externalBankAccountColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_externalBankAccount(RealmExternalBankAccount value) {
        // Same construction and normal-path rules as realmSet$_activitiesCalculated, applied to
        // the _externalBankAccount link and its own exclude-list entry.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_externalBankAccount")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._externalBankAccountColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._externalBankAccountColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._externalBankAccountColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._externalBankAccountColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public Date realmGet$microDepositFlowStarted() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a stored null is checked for and returned as a null Date
        // instead of being read as a timestamp.
        if (proxyState.getRow$realm().isNull(columnInfo.microDepositFlowStartedColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.microDepositFlowStartedColKey);
    }

    @Override
    public void realmSet$microDepositFlowStarted(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null Date clears the column through setNull, with the default flag set. A non-null
            // Date is written as a timestamp.
            if (value == null) {
                row.getTable().setNull(columnInfo.microDepositFlowStartedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.microDepositFlowStartedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, the same null or timestamp choice is applied directly to the row.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.microDepositFlowStartedColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.microDepositFlowStartedColKey, value);
        }
    }

    @Override
    public RealmBankingDetails realmGet$_bankingDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._bankingDetailsColKey)) {
            return null;
        }
        // Same null-link check and proxy lookup as the other link getters, returning a
        // RealmBankingDetails.
        return proxyState.getRealm$realm().get(RealmBankingDetails.class, proxyState.getRow$realm().getLink(columnInfo._bankingDetailsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_bankingDetails(RealmBankingDetails value) {
        // Same flow as the other link setters: defaults are gated, unmanaged values are copied in
        // only during construction, and the linked object is validated before its key is written.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_bankingDetails")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._bankingDetailsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._bankingDetailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._bankingDetailsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._bankingDetailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmCcpDetails realmGet$_ccpDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._ccpDetailsColKey)) {
            return null;
        }
        // Same null-link check and proxy lookup as the other link getters, returning a
        // RealmCcpDetails.
        return proxyState.getRealm$realm().get(RealmCcpDetails.class, proxyState.getRow$realm().getLink(columnInfo._ccpDetailsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_ccpDetails(RealmCcpDetails value) {
        // Same flow as the other link setters, keyed on the _ccpDetails column and exclude-list
        // entry.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_ccpDetails")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._ccpDetailsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._ccpDetailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._ccpDetailsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._ccpDetailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmInstantPayoutDetails realmGet$_instantPayoutDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._instantPayoutDetailsColKey)) {
            return null;
        }
        // Same null-link check and proxy lookup as the other link getters, returning a
        // RealmInstantPayoutDetails.
        return proxyState.getRealm$realm().get(RealmInstantPayoutDetails.class, proxyState.getRow$realm().getLink(columnInfo._instantPayoutDetailsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$_instantPayoutDetails(RealmInstantPayoutDetails value) {
        // Same flow as the other link setters, keyed on the _instantPayoutDetails column and
        // exclude-list entry.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_instantPayoutDetails")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._instantPayoutDetailsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._instantPayoutDetailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._instantPayoutDetailsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._instantPayoutDetailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the primary key column, which createExpectedObjectSchemaInfo declares as primary
        // and required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(String value) {
        // The primary key value is written by the copy and insert paths through their builders or
        // through createRowWithPrimaryKey, not through this setter.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the call always ends in an exception. Validity is checked first, so
        // a closed Realm or a wrong thread is reported before the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the public name, the stored name, the embedded flag (false, so a
        // top-level table), nine persisted properties and zero computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmI2gMoneyContext", false, 9, 0);
        // The three trailing flags are primary key, indexed and required. The boolean and the long
        // are required because their Java types are primitives.
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "lastUpdatedTimestamp", RealmFieldType.INTEGER, false, false, true);
        // Link properties carry the target class name. The five links are nullable single-object
        // references.
        builder.addPersistedLinkProperty("", "_activitiesCalculated", RealmFieldType.OBJECT, "RealmActivitiesCalculated");
        builder.addPersistedLinkProperty("", "_externalBankAccount", RealmFieldType.OBJECT, "RealmExternalBankAccount");
        // The Date property is the only non-link property that is not required, which is why its
        // getter and setters handle null.
        builder.addPersistedProperty("", "microDepositFlowStarted", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("", "_bankingDetails", RealmFieldType.OBJECT, "RealmBankingDetails");
        builder.addPersistedLinkProperty("", "_ccpDetails", RealmFieldType.OBJECT, "RealmCcpDetails");
        builder.addPersistedLinkProperty("", "_instantPayoutDetails", RealmFieldType.OBJECT, "RealmInstantPayoutDetails");
        // _id is the only primary key. It is required, so every stored row has a non-null string
        // key.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class load, not a new one.
        return expectedObjectSchemaInfo;
    }

    public static RealmI2gMoneyContextColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves fresh column keys from a live schema. This differs from the expected schema
        // above, which only describes the declared properties.
        return new RealmI2gMoneyContextColumnInfo(schemaInfo);
    }

    static com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue makes every setter return without writing while the
        // new proxy is constructed.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmI2gMoneyContext.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy();
        // Clearing right after construction keeps this row from being picked up by the next proxy
        // built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live, unfrozen proxy already in the same file
     * is returned as it is. Otherwise the source is looked up in the cache, then either an
     * existing row with the same _id is updated or a new row is copied. Frozen proxies and proxies
     * from another file always go through the copy or update path.
     */
    public static RealmI2gMoneyContext copyOrUpdate(Realm realm, RealmI2gMoneyContextColumnInfo columnInfo, RealmI2gMoneyContext object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                final BaseRealm otherRealm = proxyState.getRealm$realm();
                // A live proxy owned by a Realm on another thread is rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Objects of the same file need no copy. A different file with the same thread
                // falls through and is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object already handled in this call tree to its managed
        // proxy. When a child is reached a second time, through a shared link or a cycle, it
        // reuses that proxy instead of creating another row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmI2gMoneyContext) cachedRealmObject;
        }

        com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy realmObjectCopy = null;
        boolean updateExisting = update;
        // Only with update requested is the primary key searched. Without it the call goes
        // straight to copy, which creates a new row.
        if (update) {
            Table table = realm.getTable(RealmI2gMoneyContext.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = object.realmGet$_id();
            // Finds the row whose _id equals the source's key. For example, _id "a" with no such
            // row gives NO_MATCH, so updateExisting becomes false and copy runs with update still
            // true, letting the children update their own matches.
            long objKey = table.findFirstString(pkColumnKey, value);
            if (objKey == Table.NO_MATCH) {
                updateExisting = false;
            } else {
                try {
                    // Builds a proxy over the matching row with defaults refused, so construction
                    // leaves the stored values alone. The finally clears the thread context even
                    // if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy();
                    // The proxy is cached before update runs, so a link that leads back to this
                    // source object resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // An existing row is overwritten field by field through update. Otherwise copy inserts a
        // new row.
        return (updateExisting) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmI2gMoneyContext copy(Realm realm, RealmI2gMoneyContextColumnInfo columnInfo, RealmI2gMoneyContext newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already copied in this call tree returns its earlier proxy, so each
        // source object yields at most one new row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmI2gMoneyContext) cachedRealmObject;
        }

        Table table = realm.getTable(RealmI2gMoneyContext.class);
        // The builder collects column values and creates the row in one native step. The import
        // flags passed in travel with it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addInteger(columnInfo.lastUpdatedTimestampColKey, newObject.realmGet$lastUpdatedTimestamp());
        builder.addDate(columnInfo.microDepositFlowStartedColKey, newObject.realmGet$microDepositFlowStarted());
        // The primary key is added here with the plain columns, so the row exists with its _id
        // before any link is set.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance refuses defaults, and the proxy's construction is finished when it
        // returns. The link setters below therefore take their normal path, which checks the value
        // is a managed object of this Realm.
        com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmActivitiesCalculated _activitiesCalculatedObj = newObject.realmGet$_activitiesCalculated();
        if (_activitiesCalculatedObj == null) {
            realmObjectCopy.realmSet$_activitiesCalculated(null);
        } else {
            RealmActivitiesCalculated cache_activitiesCalculated = (RealmActivitiesCalculated) cache.get(_activitiesCalculatedObj);
            if (cache_activitiesCalculated != null) {
                realmObjectCopy.realmSet$_activitiesCalculated(cache_activitiesCalculated);
            } else {
                // The recursive call returns a managed object, so checkValidObject in the setter
                // accepts it.
                realmObjectCopy.realmSet$_activitiesCalculated(com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.RealmActivitiesCalculatedColumnInfo) realm.getSchema().getColumnInfo(RealmActivitiesCalculated.class), _activitiesCalculatedObj, update, cache, flags));
            }
        }

        // Same three-way choice as _activitiesCalculated, for the external bank account link.
        RealmExternalBankAccount _externalBankAccountObj = newObject.realmGet$_externalBankAccount();
        if (_externalBankAccountObj == null) {
            realmObjectCopy.realmSet$_externalBankAccount(null);
        } else {
            RealmExternalBankAccount cache_externalBankAccount = (RealmExternalBankAccount) cache.get(_externalBankAccountObj);
            if (cache_externalBankAccount != null) {
                realmObjectCopy.realmSet$_externalBankAccount(cache_externalBankAccount);
            } else {
                realmObjectCopy.realmSet$_externalBankAccount(com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.RealmExternalBankAccountColumnInfo) realm.getSchema().getColumnInfo(RealmExternalBankAccount.class), _externalBankAccountObj, update, cache, flags));
            }
        }

        // Same three-way choice, for the banking details link.
        RealmBankingDetails _bankingDetailsObj = newObject.realmGet$_bankingDetails();
        if (_bankingDetailsObj == null) {
            realmObjectCopy.realmSet$_bankingDetails(null);
        } else {
            RealmBankingDetails cache_bankingDetails = (RealmBankingDetails) cache.get(_bankingDetailsObj);
            if (cache_bankingDetails != null) {
                realmObjectCopy.realmSet$_bankingDetails(cache_bankingDetails);
            } else {
                realmObjectCopy.realmSet$_bankingDetails(com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.RealmBankingDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmBankingDetails.class), _bankingDetailsObj, update, cache, flags));
            }
        }

        // Same three-way choice, for the _ccpDetails link.
        RealmCcpDetails _ccpDetailsObj = newObject.realmGet$_ccpDetails();
        if (_ccpDetailsObj == null) {
            realmObjectCopy.realmSet$_ccpDetails(null);
        } else {
            RealmCcpDetails cache_ccpDetails = (RealmCcpDetails) cache.get(_ccpDetailsObj);
            if (cache_ccpDetails != null) {
                realmObjectCopy.realmSet$_ccpDetails(cache_ccpDetails);
            } else {
                realmObjectCopy.realmSet$_ccpDetails(com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.RealmCcpDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmCcpDetails.class), _ccpDetailsObj, update, cache, flags));
            }
        }

        // Same three-way choice, for the instant payout details link.
        RealmInstantPayoutDetails _instantPayoutDetailsObj = newObject.realmGet$_instantPayoutDetails();
        if (_instantPayoutDetailsObj == null) {
            realmObjectCopy.realmSet$_instantPayoutDetails(null);
        } else {
            RealmInstantPayoutDetails cache_instantPayoutDetails = (RealmInstantPayoutDetails) cache.get(_instantPayoutDetailsObj);
            if (cache_instantPayoutDetails != null) {
                realmObjectCopy.realmSet$_instantPayoutDetails(cache_instantPayoutDetails);
            } else {
                realmObjectCopy.realmSet$_instantPayoutDetails(com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.RealmInstantPayoutDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmInstantPayoutDetails.class), _instantPayoutDetailsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight to the native table and returns its object key, without building
     * a proxy. A live, unfrozen proxy already in the same file returns its own key and writes
     * nothing.
     */
    public static long insertOrUpdate(Realm realm, RealmI2gMoneyContext object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The native pointer and column info are read once and used by every native setter below.
        Table table = realm.getTable(RealmI2gMoneyContext.class);
        long tableNativePtr = table.getNativePtr();
        RealmI2gMoneyContextColumnInfo columnInfo = (RealmI2gMoneyContextColumnInfo) realm.getSchema().getColumnInfo(RealmI2gMoneyContext.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the search, so rowIndex stays NO_MATCH and a row is created with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // For example, _id "x" already stored at object key 7 makes the writes below overwrite row
        // 7. If no row has "x", a new row keyed "x" is created and filled.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The row key is cached before any link is followed, so a child that links back to this
        // object finds the key instead of recursing.
        cache.put(object, rowIndex);

        // Insert other field data
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampColKey, rowIndex, object.realmGet$lastUpdatedTimestamp(), false);

        RealmActivitiesCalculated _activitiesCalculatedObj = object.realmGet$_activitiesCalculated();
        // A linked object takes its row key from the cache or from a recursive insertOrUpdate on
        // its own class. A null link clears any link the existing row held.
        if (_activitiesCalculatedObj != null) {
            Long cache_activitiesCalculated = cache.get(_activitiesCalculatedObj);
            if (cache_activitiesCalculated == null) {
                cache_activitiesCalculated = com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.insertOrUpdate(realm, _activitiesCalculatedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._activitiesCalculatedColKey, rowIndex, cache_activitiesCalculated, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._activitiesCalculatedColKey, rowIndex);
        }

        RealmExternalBankAccount _externalBankAccountObj = object.realmGet$_externalBankAccount();
        if (_externalBankAccountObj != null) {
            Long cache_externalBankAccount = cache.get(_externalBankAccountObj);
            if (cache_externalBankAccount == null) {
                cache_externalBankAccount = com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.insertOrUpdate(realm, _externalBankAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._externalBankAccountColKey, rowIndex, cache_externalBankAccount, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._externalBankAccountColKey, rowIndex);
        }
        // A non-null Date is stored as its millisecond value from getTime(); new Date(1500) stores
        // 1500. Null clears the column, so an updated row does not keep an old timestamp.
        java.util.Date realmGet$microDepositFlowStarted = object.realmGet$microDepositFlowStarted();
        if (realmGet$microDepositFlowStarted != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.microDepositFlowStartedColKey, rowIndex, realmGet$microDepositFlowStarted.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.microDepositFlowStartedColKey, rowIndex, false);
        }

        // Same cache-or-recurse link handling, for banking details.
        RealmBankingDetails _bankingDetailsObj = object.realmGet$_bankingDetails();
        if (_bankingDetailsObj != null) {
            Long cache_bankingDetails = cache.get(_bankingDetailsObj);
            if (cache_bankingDetails == null) {
                cache_bankingDetails = com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.insertOrUpdate(realm, _bankingDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._bankingDetailsColKey, rowIndex, cache_bankingDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingDetailsColKey, rowIndex);
        }

        // Same cache-or-recurse link handling, for _ccpDetails.
        RealmCcpDetails _ccpDetailsObj = object.realmGet$_ccpDetails();
        if (_ccpDetailsObj != null) {
            Long cache_ccpDetails = cache.get(_ccpDetailsObj);
            if (cache_ccpDetails == null) {
                cache_ccpDetails = com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.insertOrUpdate(realm, _ccpDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._ccpDetailsColKey, rowIndex, cache_ccpDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._ccpDetailsColKey, rowIndex);
        }

        // Same cache-or-recurse link handling, for instant payout details.
        RealmInstantPayoutDetails _instantPayoutDetailsObj = object.realmGet$_instantPayoutDetails();
        if (_instantPayoutDetailsObj != null) {
            Long cache_instantPayoutDetails = cache.get(_instantPayoutDetailsObj);
            if (cache_instantPayoutDetails == null) {
                cache_instantPayoutDetails = com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.insertOrUpdate(realm, _instantPayoutDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._instantPayoutDetailsColKey, rowIndex, cache_instantPayoutDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._instantPayoutDetailsColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate that shares one cache across the whole iterator. It resolves the
     * table, native pointer and column info once, then applies the single-object steps to each
     * element. Every element must be a RealmI2gMoneyContext, or the cast inside the loop throws.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmI2gMoneyContext.class);
        long tableNativePtr = table.getNativePtr();
        RealmI2gMoneyContextColumnInfo columnInfo = (RealmI2gMoneyContextColumnInfo) realm.getSchema().getColumnInfo(RealmI2gMoneyContext.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmI2gMoneyContext object = null;
        while (objects.hasNext()) {
            object = (RealmI2gMoneyContext) objects.next();
            // An object already in the cache, whether it appeared earlier in the iterator or was
            // written as a child of an earlier element, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live proxy in the same file only records its existing key. Its row is not
                // rewritten.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            // Same primary-key search and create-if-absent step as the single-object form. A null
            // _id always creates a row.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before the links are followed, for the same cycle reason as in the
            // single-object form.
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampColKey, rowIndex, object.realmGet$lastUpdatedTimestamp(), false);

            RealmActivitiesCalculated _activitiesCalculatedObj = object.realmGet$_activitiesCalculated();
            // Links, the Date and the null-clearing rules match the single-object form, each in
            // the same order.
            if (_activitiesCalculatedObj != null) {
                Long cache_activitiesCalculated = cache.get(_activitiesCalculatedObj);
                if (cache_activitiesCalculated == null) {
                    cache_activitiesCalculated = com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.insertOrUpdate(realm, _activitiesCalculatedObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._activitiesCalculatedColKey, rowIndex, cache_activitiesCalculated, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._activitiesCalculatedColKey, rowIndex);
            }

            RealmExternalBankAccount _externalBankAccountObj = object.realmGet$_externalBankAccount();
            if (_externalBankAccountObj != null) {
                Long cache_externalBankAccount = cache.get(_externalBankAccountObj);
                if (cache_externalBankAccount == null) {
                    cache_externalBankAccount = com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.insertOrUpdate(realm, _externalBankAccountObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._externalBankAccountColKey, rowIndex, cache_externalBankAccount, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._externalBankAccountColKey, rowIndex);
            }
            java.util.Date realmGet$microDepositFlowStarted = object.realmGet$microDepositFlowStarted();
            if (realmGet$microDepositFlowStarted != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.microDepositFlowStartedColKey, rowIndex, realmGet$microDepositFlowStarted.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.microDepositFlowStartedColKey, rowIndex, false);
            }

            RealmBankingDetails _bankingDetailsObj = object.realmGet$_bankingDetails();
            if (_bankingDetailsObj != null) {
                Long cache_bankingDetails = cache.get(_bankingDetailsObj);
                if (cache_bankingDetails == null) {
                    cache_bankingDetails = com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.insertOrUpdate(realm, _bankingDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._bankingDetailsColKey, rowIndex, cache_bankingDetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._bankingDetailsColKey, rowIndex);
            }

            RealmCcpDetails _ccpDetailsObj = object.realmGet$_ccpDetails();
            if (_ccpDetailsObj != null) {
                Long cache_ccpDetails = cache.get(_ccpDetailsObj);
                if (cache_ccpDetails == null) {
                    cache_ccpDetails = com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.insertOrUpdate(realm, _ccpDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._ccpDetailsColKey, rowIndex, cache_ccpDetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._ccpDetailsColKey, rowIndex);
            }

            RealmInstantPayoutDetails _instantPayoutDetailsObj = object.realmGet$_instantPayoutDetails();
            if (_instantPayoutDetailsObj != null) {
                Long cache_instantPayoutDetails = cache.get(_instantPayoutDetailsObj);
                if (cache_instantPayoutDetails == null) {
                    cache_instantPayoutDetails = com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.insertOrUpdate(realm, _instantPayoutDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo._instantPayoutDetailsColKey, rowIndex, cache_instantPayoutDetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo._instantPayoutDetailsColKey, rowIndex);
            }
        }
    }

    /**
     * Copies a managed object into plain objects, following links down to maxDepth. For example,
     * with maxDepth 1 the root at depth 0 is filled, its linked objects at depth 1 are filled, and
     * their own links at depth 2 come back null.
     */
    public static RealmI2gMoneyContext createDetachedCopy(RealmI2gMoneyContext realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each source object's plain copy and the shallowest depth at which it
        // has been filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmI2gMoneyContext unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmI2gMoneyContext();
            // Reference is put into cache before children population to handle possible circular references.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy reached again at the same or a greater depth is returned as it is. Reached at
            // a smaller depth, it is filled again so its links can go deeper. For example, first
            // filled at depth 2 with maxDepth 2 (links null), then met at depth 1, it is refilled
            // and its links at depth 2 are copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmI2gMoneyContext) cachedObject.object;
            } else {
                unmanagedObject = (RealmI2gMoneyContext) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Plain fields are copied as they are. Each link below is copied at currentDepth + 1, so
        // the depth limit applies.
        unmanagedObject.realmSet$_isDirty(realmObject.realmGet$_isDirty());
        unmanagedObject.realmSet$lastUpdatedTimestamp(realmObject.realmGet$lastUpdatedTimestamp());

        // Deep copy of _activitiesCalculated
        unmanagedObject.realmSet$_activitiesCalculated(com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.createDetachedCopy(realmObject.realmGet$_activitiesCalculated(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _externalBankAccount
        unmanagedObject.realmSet$_externalBankAccount(com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.createDetachedCopy(realmObject.realmGet$_externalBankAccount(), currentDepth + 1, maxDepth, cache));
        // A null Date passes through as null.
        unmanagedObject.realmSet$microDepositFlowStarted(realmObject.realmGet$microDepositFlowStarted());

        // Deep copy of _bankingDetails
        unmanagedObject.realmSet$_bankingDetails(com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.createDetachedCopy(realmObject.realmGet$_bankingDetails(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _ccpDetails
        unmanagedObject.realmSet$_ccpDetails(com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.createDetachedCopy(realmObject.realmGet$_ccpDetails(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _instantPayoutDetails
        unmanagedObject.realmSet$_instantPayoutDetails(com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.createDetachedCopy(realmObject.realmGet$_instantPayoutDetails(), currentDepth + 1, maxDepth, cache));
        // unmanagedObject is a plain RealmI2gMoneyContext, so this call dispatches to that class's
        // realmSet$_id, not to this proxy's override that throws.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every column value of newObject, then
     * returns realmObject. Links are always resolved with update true, so linked objects with
     * matching keys are updated too.
     */
    static RealmI2gMoneyContext update(Realm realm, RealmI2gMoneyContextColumnInfo columnInfo, RealmI2gMoneyContext realmObject, RealmI2gMoneyContext newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmI2gMoneyContext.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        // Unlike copy, update takes the link columns through the builder as well, so every column
        // is written in one updateExistingTopLevelObject step.
        builder.addInteger(columnInfo.lastUpdatedTimestampColKey, newObject.realmGet$lastUpdatedTimestamp());

        // Add all "object reference" fields
        RealmActivitiesCalculated _activitiesCalculatedObj = newObject.realmGet$_activitiesCalculated();
        // A null link is added as an explicit null, which clears any link the stored row had.
        if (_activitiesCalculatedObj == null) {
            builder.addNull(columnInfo._activitiesCalculatedColKey);
        } else {
            RealmActivitiesCalculated cache_activitiesCalculated = (RealmActivitiesCalculated) cache.get(_activitiesCalculatedObj);
            if (cache_activitiesCalculated != null) {
                builder.addObject(columnInfo._activitiesCalculatedColKey, cache_activitiesCalculated);
            } else {
                // The recursive call always passes true for update, whatever flag the outer call
                // began with.
                builder.addObject(columnInfo._activitiesCalculatedColKey, com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmActivitiesCalculatedRealmProxy.RealmActivitiesCalculatedColumnInfo) realm.getSchema().getColumnInfo(RealmActivitiesCalculated.class), _activitiesCalculatedObj, true, cache, flags));
            }
        }

        // Same null, cached or recursive choice, for the external bank account link.
        RealmExternalBankAccount _externalBankAccountObj = newObject.realmGet$_externalBankAccount();
        if (_externalBankAccountObj == null) {
            builder.addNull(columnInfo._externalBankAccountColKey);
        } else {
            RealmExternalBankAccount cache_externalBankAccount = (RealmExternalBankAccount) cache.get(_externalBankAccountObj);
            if (cache_externalBankAccount != null) {
                builder.addObject(columnInfo._externalBankAccountColKey, cache_externalBankAccount);
            } else {
                builder.addObject(columnInfo._externalBankAccountColKey, com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmExternalBankAccountRealmProxy.RealmExternalBankAccountColumnInfo) realm.getSchema().getColumnInfo(RealmExternalBankAccount.class), _externalBankAccountObj, true, cache, flags));
            }
        }
        // addDate receives the Date as it is, including null for an unset value.
        builder.addDate(columnInfo.microDepositFlowStartedColKey, newObject.realmGet$microDepositFlowStarted());

        // Same null, cached or recursive choice, for banking details.
        RealmBankingDetails _bankingDetailsObj = newObject.realmGet$_bankingDetails();
        if (_bankingDetailsObj == null) {
            builder.addNull(columnInfo._bankingDetailsColKey);
        } else {
            RealmBankingDetails cache_bankingDetails = (RealmBankingDetails) cache.get(_bankingDetailsObj);
            if (cache_bankingDetails != null) {
                builder.addObject(columnInfo._bankingDetailsColKey, cache_bankingDetails);
            } else {
                builder.addObject(columnInfo._bankingDetailsColKey, com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmBankingDetailsRealmProxy.RealmBankingDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmBankingDetails.class), _bankingDetailsObj, true, cache, flags));
            }
        }

        // Same null, cached or recursive choice, for _ccpDetails.
        RealmCcpDetails _ccpDetailsObj = newObject.realmGet$_ccpDetails();
        if (_ccpDetailsObj == null) {
            builder.addNull(columnInfo._ccpDetailsColKey);
        } else {
            RealmCcpDetails cache_ccpDetails = (RealmCcpDetails) cache.get(_ccpDetailsObj);
            if (cache_ccpDetails != null) {
                builder.addObject(columnInfo._ccpDetailsColKey, cache_ccpDetails);
            } else {
                builder.addObject(columnInfo._ccpDetailsColKey, com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxy.RealmCcpDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmCcpDetails.class), _ccpDetailsObj, true, cache, flags));
            }
        }

        // Same null, cached or recursive choice, for instant payout details.
        RealmInstantPayoutDetails _instantPayoutDetailsObj = newObject.realmGet$_instantPayoutDetails();
        if (_instantPayoutDetailsObj == null) {
            builder.addNull(columnInfo._instantPayoutDetailsColKey);
        } else {
            RealmInstantPayoutDetails cache_instantPayoutDetails = (RealmInstantPayoutDetails) cache.get(_instantPayoutDetailsObj);
            if (cache_instantPayoutDetails != null) {
                builder.addObject(columnInfo._instantPayoutDetailsColKey, cache_instantPayoutDetails);
            } else {
                builder.addObject(columnInfo._instantPayoutDetailsColKey, com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmInstantPayoutDetailsRealmProxy.RealmInstantPayoutDetailsColumnInfo) realm.getSchema().getColumnInfo(RealmInstantPayoutDetails.class), _instantPayoutDetailsObj, true, cache, flags));
            }
        }
        // The _id is included with the other values. It comes from newObject, and the copyOrUpdate
        // path only reaches here when that _id matched this row.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());

        // Writes everything collected above onto the existing row in one native step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed Realm gives a fixed text instead of an exception from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like RealmI2gMoneyContext =
        // proxy[{_isDirty:false},{lastUpdatedTimestamp:0},...,{_id:a}].
        StringBuilder stringBuilder = new StringBuilder("RealmI2gMoneyContext = proxy[");
        stringBuilder.append("{_isDirty:");
        stringBuilder.append(realmGet$_isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedTimestamp:");
        stringBuilder.append(realmGet$lastUpdatedTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_activitiesCalculated:");
        // Links print only their class name or null, never their contents, so a cycle of links
        // cannot recurse through toString.
        stringBuilder.append(realmGet$_activitiesCalculated() != null ? "RealmActivitiesCalculated" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_externalBankAccount:");
        stringBuilder.append(realmGet$_externalBankAccount() != null ? "RealmExternalBankAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{microDepositFlowStarted:");
        // The getter is called twice, and a non-null Date is appended through its own toString.
        stringBuilder.append(realmGet$microDepositFlowStarted() != null ? realmGet$microDepositFlowStarted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_bankingDetails:");
        stringBuilder.append(realmGet$_bankingDetails() != null ? "RealmBankingDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_ccpDetails:");
        stringBuilder.append(realmGet$_ccpDetails() != null ? "RealmCcpDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_instantPayoutDetails:");
        stringBuilder.append(realmGet$_instantPayoutDetails() != null ? "RealmInstantPayoutDetails" : "null");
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
        // Returns null on a proxy whose context was never injected.
        return proxyState;
    }

    /**
     * The hash depends only on file path, table name and object key, so two proxies of the same
     * row in the same file hash the same whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination. Null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves. A key of 5 contributes 5, and a
        // key of 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal. A plain
        // RealmI2gMoneyContext never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy aRealmI2gMoneyContext = (com_evmemex_datastore_realm_entity_RealmI2gMoneyContextRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmI2gMoneyContext.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from different files differ, even for the same table and key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both Realms must be at the same version. Two live instances that have advanced to
        // different versions compare unequal for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmI2gMoneyContext.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, in the same way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With file, frozen state, version and table all matching, equality comes down to the
        // object key alone.
        if (proxyState.getRow$realm().getObjectKey() != aRealmI2gMoneyContext.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
