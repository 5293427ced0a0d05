/*
 * Maps the RealmCompanySettings model onto one row of the Realm table of that name and gives
 * access to its 18 persisted properties. RealmCompanySettingsColumnInfo resolves a native column
 * key for each property, and every accessor reads or writes the row through the proxyState it
 * holds. Setters take one of two paths: a construction path governed by the thread's object
 * context, and a validated path for normal writes. The static copy, copyOrUpdate, update,
 * insertOrUpdate and createDetachedCopy methods move whole object graphs between unmanaged objects
 * and the database. They recurse into the linked types' proxies and share an identity cache, so an
 * object met again reuses its earlier result. equals and hashCode identify an object by Realm
 * path, table name and object key.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmClientFinancingPilot;
import com.evmemex.datastore.realm.entity.RealmCompanySettings;
import com.evmemex.datastore.realm.entity.RealmDocumentDepositDefaults;
import com.evmemex.datastore.realm.entity.RealmEmailDefaults;
import com.evmemex.datastore.realm.entity.RealmPaymentReminders;
import com.evmemex.datastore.realm.entity.RealmPayments;
import com.evmemex.datastore.realm.entity.RealmSettingsContent;
import com.evmemex.datastore.realm.entity.RealmTax;
import com.evmemex.datastore.realm.entity.RealmTaxYearStart;
import com.evmemex.datastore.realm.entity.RealmWithholdingTax;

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
 * This subclass of the model overrides each accessor so that the field is redirected to the
 * database row held in proxyState. An instance cannot be used until proxyState and columnInfo are
 * filled in, because every accessor and the constructor dereference them.
 */
public class com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy extends RealmCompanySettings
        implements RealmObjectProxy {

    /**
     * Copies the Realm, row, column info, default-value acceptance and excluded fields from the
     * per-thread RealmObjectContext. newProxyInstance and copyOrUpdate load that context just
     * before they construct a proxy. The early return makes any call after the first a no-op, so
     * the row injected first stays bound for the life of the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was loaded with this model's column info. newProxyInstance
        // and copyOrUpdate both pass the info for RealmCompanySettings.
        this.columnInfo = (RealmCompanySettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmCompanySettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both of these settings are read only by the construction-path branches of the setters.
        // Once construction finishes they no longer affect anything.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Holds the native key of each persisted column, resolved by name against the live schema, so
     * accessors index the row by key and not by name. A new property needs a key field here, a
     * line in the schema constructor, a line in copy(src, dst) and an entry in
     * createExpectedObjectSchemaInfo. If any of these is missing, its accessors read a key that
     * was never resolved.
     */
    static final class RealmCompanySettingsColumnInfo extends ColumnInfo {
        /**
         * Each field holds an opaque column key obtained from addColumnDetails. It is passed back
         * unchanged to Row and Table calls and is never interpreted here.
         */
        long _idColKey;
        long _isDirtyColKey;
        long pSettingsContentColKey;
        long countryColKey;
        long taxYearStartColKey;
        long _taxesColKey;
        long withholdingTaxColKey;
        long emailDefaultsColKey;
        long _paymentsColKey;
        long paymentRemindersColKey;
        long _paymentReceiptsColKey;
        long productNameEnabledColKey;
        long invoiceUnopenedRemindersEnabledColKey;
        long _clientFinancingPilotColKey;
        long _depositToggleColKey;
        long saveItemsColKey;
        long mfaEnabledColKey;
        long profileEnabledColKey;

        /**
         * The 18 given to super matches the 18 addColumnDetails calls below. Each call looks up a
         * property of the RealmCompanySettings object schema by name and returns the key that the
         * accessors use.
         */
        RealmCompanySettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            // The lookup uses the schema class name. It must therefore match the name declared in
            // createExpectedObjectSchemaInfo, or no object schema is found for these columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCompanySettings");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._isDirtyColKey = addColumnDetails("_isDirty", "_isDirty", objectSchemaInfo);
            this.pSettingsContentColKey = addColumnDetails("pSettingsContent", "pSettingsContent", objectSchemaInfo);
            this.countryColKey = addColumnDetails("country", "country", objectSchemaInfo);
            this.taxYearStartColKey = addColumnDetails("taxYearStart", "taxYearStart", objectSchemaInfo);
            this._taxesColKey = addColumnDetails("_taxes", "_taxes", objectSchemaInfo);
            this.withholdingTaxColKey = addColumnDetails("withholdingTax", "withholdingTax", objectSchemaInfo);
            this.emailDefaultsColKey = addColumnDetails("emailDefaults", "emailDefaults", objectSchemaInfo);
            this._paymentsColKey = addColumnDetails("_payments", "_payments", objectSchemaInfo);
            this.paymentRemindersColKey = addColumnDetails("paymentReminders", "paymentReminders", objectSchemaInfo);
            this._paymentReceiptsColKey = addColumnDetails("_paymentReceipts", "_paymentReceipts", objectSchemaInfo);
            this.productNameEnabledColKey = addColumnDetails("productNameEnabled", "productNameEnabled", objectSchemaInfo);
            this.invoiceUnopenedRemindersEnabledColKey = addColumnDetails("invoiceUnopenedRemindersEnabled", "invoiceUnopenedRemindersEnabled", objectSchemaInfo);
            this._clientFinancingPilotColKey = addColumnDetails("_clientFinancingPilot", "_clientFinancingPilot", objectSchemaInfo);
            this._depositToggleColKey = addColumnDetails("_depositToggle", "_depositToggle", objectSchemaInfo);
            this.saveItemsColKey = addColumnDetails("saveItems", "saveItems", objectSchemaInfo);
            this.mfaEnabledColKey = addColumnDetails("mfaEnabled", "mfaEnabled", objectSchemaInfo);
            this.profileEnabledColKey = addColumnDetails("profileEnabled", "profileEnabled", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutability flag, and
         * copy(src, this) then duplicates all 18 keys from the source info.
         */
        RealmCompanySettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new info object seeded from this one, so the base class can hand out a mutable
         * or an immutable snapshot of the key set.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmCompanySettingsColumnInfo(this, mutable);
        }

        /**
         * Transfers every key field by field. Both arguments are cast to this class, so passing
         * the ColumnInfo of a different model throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmCompanySettingsColumnInfo srcInfo = (RealmCompanySettingsColumnInfo) src;
            final RealmCompanySettingsColumnInfo dstInfo = (RealmCompanySettingsColumnInfo) dst;
            dstInfo._idColKey = srcInfo._idColKey;
            dstInfo._isDirtyColKey = srcInfo._isDirtyColKey;
            dstInfo.pSettingsContentColKey = srcInfo.pSettingsContentColKey;
            dstInfo.countryColKey = srcInfo.countryColKey;
            dstInfo.taxYearStartColKey = srcInfo.taxYearStartColKey;
            dstInfo._taxesColKey = srcInfo._taxesColKey;
            dstInfo.withholdingTaxColKey = srcInfo.withholdingTaxColKey;
            dstInfo.emailDefaultsColKey = srcInfo.emailDefaultsColKey;
            dstInfo._paymentsColKey = srcInfo._paymentsColKey;
            dstInfo.paymentRemindersColKey = srcInfo.paymentRemindersColKey;
            dstInfo._paymentReceiptsColKey = srcInfo._paymentReceiptsColKey;
            dstInfo.productNameEnabledColKey = srcInfo.productNameEnabledColKey;
            dstInfo.invoiceUnopenedRemindersEnabledColKey = srcInfo.invoiceUnopenedRemindersEnabledColKey;
            dstInfo._clientFinancingPilotColKey = srcInfo._clientFinancingPilotColKey;
            dstInfo._depositToggleColKey = srcInfo._depositToggleColKey;
            dstInfo.saveItemsColKey = srcInfo.saveItemsColKey;
            dstInfo.mfaEnabledColKey = srcInfo.mfaEnabledColKey;
            dstInfo.profileEnabledColKey = srcInfo.profileEnabledColKey;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set per instance by realm$injectObjectContext. It holds the column keys of the Realm this
     * proxy was created in and is shared by every accessor.
     */
    private RealmCompanySettingsColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and to the construction-time flags. Every accessor
     * goes through it, and other proxies read its row key when linking to this object.
     */
    private ProxyState<RealmCompanySettings> proxyState;
    /**
     * Lazily created wrapper for the _taxes link list. It is kept so that repeated getter calls
     * return one RealmList over the same native list.
     */
    private RealmList<RealmTax> _taxesRealmList;

    /**
     * proxyState must already be set when this body runs, because realm$injectObjectContext is
     * what assigns it. Marking construction finished switches every setter from the construction
     * path to the checked write path.
     */
    com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the primary key string straight from the row. checkIfValid runs first, so a closed
     * Realm or a call from the wrong thread fails before any native read.
     */
    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * Primary key setter. During construction the value is ignored, because the row already
     * carries its key from when it was created. After construction, any call throws
     * RealmException, but only once checkIfValid has passed, so an invalid Realm reports that
     * problem first.
     */
    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // This is primary key field, so no need to check if value is changed
            return;
        }
        // This is primary key. You can only set it during creation. Any attempt to
        // change the value later will trigger an exception.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Reads the boolean column. The schema declares it required, so there is no null case to
     * handle.
     */
    @Override
    public boolean realmGet$_isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo._isDirtyColKey);
    }

    /**
     * While the proxy is under construction, the value is written only when the context accepts
     * defaults, and it goes through the table with the trailing flag set to true. After
     * construction it is a plain row write. newProxyInstance refuses defaults, so values assigned
     * during that construction are dropped and the row keeps what the builder wrote.
     */
    @Override
    public void realmSet$_isDirty(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo._isDirtyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo._isDirtyColKey, value);
    }

    /**
     * An empty link yields null. Otherwise the Realm is asked for a RealmSettingsContent proxy at
     * the linked object key, with no excluded fields.
     */
    @Override
    public RealmSettingsContent realmGet$pSettingsContent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pSettingsContentColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmSettingsContent.class, proxyState.getRow$realm().getLink(columnInfo.pSettingsContentColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction, the write is skipped when defaults are refused or the field is
     * excluded. An unmanaged value is first copied into this Realm so the link can point at a
     * stored row. After construction no copy is made: checkValidObject demands a managed object of
     * this Realm before its key is linked, and null clears the link.
     */
    @Override
    public void realmSet$pSettingsContent(RealmSettingsContent value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pSettingsContent")) {
                return;
            }
            // For example, assigning a newly built, unmanaged RealmSettingsContent here first
            // stores it through copyToRealmOrUpdate. The managed result then replaces value, and
            // its object key is what gets linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pSettingsContentColKey);
            } else {
                // This runs again on the copied object, so an object that copyToRealmOrUpdate
                // returned is still checked before its row key is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.pSettingsContentColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pSettingsContentColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.pSettingsContentColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Nullable string column, so a stored null comes back as Java null.
     */
    @Override
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryColKey);
    }

    /**
     * Null is written with setNull and any other string with setString. The construction branch
     * writes through the table with the trailing true flag and does nothing when defaults are
     * refused. Unlike the link setters, it does not consult excludeFields.
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.countryColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countryColKey, value);
    }

    /**
     * Follows the same null-link rule as the pSettingsContent getter and builds a
     * RealmTaxYearStart proxy for the linked key.
     */
    @Override
    public RealmTaxYearStart realmGet$taxYearStart() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.taxYearStartColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmTaxYearStart.class, proxyState.getRow$realm().getLink(columnInfo.taxYearStartColKey), false, Collections.<String>emptyList());
    }

    /**
     * Uses the same rules as the pSettingsContent setter. Refused defaults or an excluded
     * "taxYearStart" skip the write during construction, and an unmanaged value is stored before
     * linking. Afterwards only managed objects of this Realm are accepted, and null clears the
     * link.
     */
    @Override
    public void realmSet$taxYearStart(RealmTaxYearStart value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("taxYearStart")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.taxYearStartColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.taxYearStartColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.taxYearStartColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.taxYearStartColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmList<RealmTax> realmGet$_taxes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_taxesRealmList != null) {
            return _taxesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._taxesColKey);
            _taxesRealmList = new RealmList<RealmTax>(RealmTax.class, osList, proxyState.getRealm$realm());
            return _taxesRealmList;
        }
    }

    /**
     * Unlike the single-link setters, the construction branch has no return after preparing the
     * list. It falls through to the same write code as a normal call, so a list passed during
     * construction is written immediately.
     */
    @Override
    public void realmSet$_taxes(RealmList<RealmTax> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_taxes")) {
                return;
            }
            // The caller's list is left untouched and replaced by a local one. Nulls and
            // already-managed items are carried over unchanged, and each unmanaged item is stored
            // with copyToRealmOrUpdate first.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmTax> original = value;
                value = new RealmList<RealmTax>();
                for (RealmTax item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo._taxesColKey);
        // A null value counts as zero objects, so neither loop runs when value is null.
        int objects = (value != null) ? value.size() : 0;

        // For lists of equal lengths, set each element directly
        if (value != null && value.size() == links.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Rejects any item that is not a managed object of this Realm before its object
                // key is read for the link.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise, remove all and repopulate.
            links.removeAll();
            // Null means clear. removeAll has already emptied the stored list, so returning here
            // leaves _taxes with zero links.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Follows the same pattern as the other single-link getters: null when the link is empty,
     * otherwise a RealmWithholdingTax proxy for the linked key.
     */
    @Override
    public RealmWithholdingTax realmGet$withholdingTax() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.withholdingTaxColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmWithholdingTax.class, proxyState.getRow$realm().getLink(columnInfo.withholdingTaxColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for withholdingTax, with the same construction and normal-path rules as
     * pSettingsContent. The string checked against excludeFields must match the property name
     * exactly for exclusion to take effect.
     */
    @Override
    public void realmSet$withholdingTax(RealmWithholdingTax value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("withholdingTax")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.withholdingTaxColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.withholdingTaxColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.withholdingTaxColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.withholdingTaxColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns null when the emailDefaults link is empty. Otherwise it returns a RealmEmailDefaults
     * proxy built by the Realm for that key.
     */
    @Override
    public RealmEmailDefaults realmGet$emailDefaults() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.emailDefaultsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmEmailDefaults.class, proxyState.getRow$realm().getLink(columnInfo.emailDefaultsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Works like the other link setters. During construction the field is skipped if defaults are
     * refused or "emailDefaults" is excluded, and an unmanaged value is stored first. On normal
     * writes the value must already be managed in this Realm.
     */
    @Override
    public void realmSet$emailDefaults(RealmEmailDefaults value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("emailDefaults")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.emailDefaultsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.emailDefaultsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.emailDefaultsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.emailDefaultsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the _payments link. An empty link yields null, otherwise a RealmPayments proxy over
     * the linked row.
     */
    @Override
    public RealmPayments realmGet$_payments() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._paymentsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmPayments.class, proxyState.getRow$realm().getLink(columnInfo._paymentsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter rules as pSettingsContent, keyed by "_payments" for exclusion. Null clears
     * the link on either path.
     */
    @Override
    public void realmSet$_payments(RealmPayments value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_payments")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._paymentsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._paymentsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._paymentsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._paymentsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Reads the paymentReminders link, or returns null when it is empty.
     */
    @Override
    public RealmPaymentReminders realmGet$paymentReminders() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.paymentRemindersColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmPaymentReminders.class, proxyState.getRow$realm().getLink(columnInfo.paymentRemindersColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter following the pSettingsContent rules. An unmanaged RealmPaymentReminders is
     * copied into this Realm only during construction. On normal writes checkValidObject rejects
     * it instead.
     */
    @Override
    public void realmSet$paymentReminders(RealmPaymentReminders value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("paymentReminders")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.paymentRemindersColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.paymentRemindersColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.paymentRemindersColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.paymentRemindersColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Nullable string column; null is returned as is.
     */
    @Override
    public String realmGet$_paymentReceipts() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo._paymentReceiptsColKey);
    }

    /**
     * Uses the same null handling as the country setter: setNull for null, setString otherwise.
     * During construction it does nothing if defaults are refused.
     */
    @Override
    public void realmSet$_paymentReceipts(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._paymentReceiptsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._paymentReceiptsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._paymentReceiptsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._paymentReceiptsColKey, value);
    }

    /**
     * Required boolean column, read directly from the row.
     */
    @Override
    public boolean realmGet$productNameEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.productNameEnabledColKey);
    }

    /**
     * Boolean setter with the same two paths as _isDirty. The construction path writes through the
     * table only when defaults are accepted.
     */
    @Override
    public void realmSet$productNameEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.productNameEnabledColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.productNameEnabledColKey, value);
    }

    /**
     * Required boolean, read after the usual validity check.
     */
    @Override
    public boolean realmGet$invoiceUnopenedRemindersEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.invoiceUnopenedRemindersEnabledColKey);
    }

    /**
     * Follows the _isDirty pattern. During construction the write is dropped unless defaults are
     * accepted; afterwards it is a checked row write.
     */
    @Override
    public void realmSet$invoiceUnopenedRemindersEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.invoiceUnopenedRemindersEnabledColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.invoiceUnopenedRemindersEnabledColKey, value);
    }

    /**
     * Single-link getter for _clientFinancingPilot. It returns null for an empty link.
     */
    @Override
    public RealmClientFinancingPilot realmGet$_clientFinancingPilot() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._clientFinancingPilotColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmClientFinancingPilot.class, proxyState.getRow$realm().getLink(columnInfo._clientFinancingPilotColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter following the pSettingsContent rules. Exclusion is matched against
     * "_clientFinancingPilot", including the leading underscore.
     */
    @Override
    public void realmSet$_clientFinancingPilot(RealmClientFinancingPilot value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_clientFinancingPilot")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._clientFinancingPilotColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._clientFinancingPilotColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._clientFinancingPilotColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._clientFinancingPilotColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns the linked RealmDocumentDepositDefaults, or null when the _depositToggle link is
     * empty. The Java type differs from the property name, and the column key is taken from the
     * property name.
     */
    @Override
    public RealmDocumentDepositDefaults realmGet$_depositToggle() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._depositToggleColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmDocumentDepositDefaults.class, proxyState.getRow$realm().getLink(columnInfo._depositToggleColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter following the pSettingsContent rules for a RealmDocumentDepositDefaults value
     * stored under the _depositToggle column.
     */
    @Override
    public void realmSet$_depositToggle(RealmDocumentDepositDefaults value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_depositToggle")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._depositToggleColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._depositToggleColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._depositToggleColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo._depositToggleColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Required boolean column for saveItems.
     */
    @Override
    public boolean realmGet$saveItems() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.saveItemsColKey);
    }

    /**
     * Boolean setter with the same construction and normal-path split as _isDirty.
     */
    @Override
    public void realmSet$saveItems(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.saveItemsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.saveItemsColKey, value);
    }

    /**
     * Required boolean column for mfaEnabled, read straight from the row.
     */
    @Override
    public boolean realmGet$mfaEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.mfaEnabledColKey);
    }

    /**
     * Boolean setter with the _isDirty pattern. During construction, values are kept only when the
     * context accepts defaults.
     */
    @Override
    public void realmSet$mfaEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mfaEnabledColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mfaEnabledColKey, value);
    }

    /**
     * Required boolean column for profileEnabled.
     */
    @Override
    public boolean realmGet$profileEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.profileEnabledColKey);
    }

    /**
     * Last boolean setter; it follows the same two-path rule as _isDirty.
     */
    @Override
    public void realmSet$profileEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.profileEnabledColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.profileEnabledColKey, value);
    }

    /**
     * Exposes the proxy state so that library code and other proxies can reach this object's Realm
     * and row, for example to read its object key when linking to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the table layout expected for this model: the class name, 18 persisted properties
     * and each property's type. It must stay in step with RealmCompanySettingsColumnInfo, which
     * resolves keys for the same names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmCompanySettings", false, 18, 0);
        // The three trailing booleans on these calls mark primary key, indexed and required. So
        // _id is the required primary key, country and _paymentReceipts are the only nullable
        // strings, and all six booleans are required.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "_isDirty", RealmFieldType.BOOLEAN, false, false, true);
        // Link properties name their target class. OBJECT is a single link, and LIST, used here
        // only for _taxes, is an ordered list of links.
        builder.addPersistedLinkProperty("", "pSettingsContent", RealmFieldType.OBJECT, "RealmSettingsContent");
        builder.addPersistedProperty("", "country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "taxYearStart", RealmFieldType.OBJECT, "RealmTaxYearStart");
        builder.addPersistedLinkProperty("", "_taxes", RealmFieldType.LIST, "RealmTax");
        builder.addPersistedLinkProperty("", "withholdingTax", RealmFieldType.OBJECT, "RealmWithholdingTax");
        builder.addPersistedLinkProperty("", "emailDefaults", RealmFieldType.OBJECT, "RealmEmailDefaults");
        builder.addPersistedLinkProperty("", "_payments", RealmFieldType.OBJECT, "RealmPayments");
        builder.addPersistedLinkProperty("", "paymentReminders", RealmFieldType.OBJECT, "RealmPaymentReminders");
        builder.addPersistedProperty("", "_paymentReceipts", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "productNameEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "invoiceUnopenedRemindersEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "_clientFinancingPilot", RealmFieldType.OBJECT, "RealmClientFinancingPilot");
        builder.addPersistedLinkProperty("", "_depositToggle", RealmFieldType.OBJECT, "RealmDocumentDepositDefaults");
        builder.addPersistedProperty("", "saveItems", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "mfaEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "profileEnabled", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built at class initialisation; every call returns the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info by resolving every property name against the given schema.
     */
    public static RealmCompanySettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmCompanySettingsColumnInfo(schemaInfo);
    }

    /**
     * Creates a proxy bound to an existing row. The thread's object context is loaded so that
     * realm$injectObjectContext can pick it up while the constructor runs.
     */
    static com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmCompanySettings.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy();
        // Clearing straight after construction stops this row from being injected into a later,
        // unrelated construction on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for storing one object. A live managed proxy from the same file is returned
     * unchanged, and one from another thread is rejected. Frozen and unmanaged objects continue.
     * After a cache check, update mode looks up the stored row by _id: a hit binds a proxy to that
     * row and hands off to update. A miss, or update off, goes to copy, which inserts a new row.
     */
    public static RealmCompanySettings copyOrUpdate(Realm realm, RealmCompanySettingsColumnInfo columnInfo, RealmCompanySettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block even when they are managed, so from here on they are
        // handled like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A live object may only be read on its own thread, so a thread mismatch throws
            // IllegalArgumentException before anything is read from it.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the same Realm file, so the object is already stored and no copy
            // is made. A different path falls through, and the object is copied into this file.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole operation. A hit
        // means the object was already handled earlier in the graph, which is how shared and
        // circular references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmCompanySettings) cachedRealmObject;
        }

        RealmCompanySettings realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmCompanySettings.class);
            long pkColumnKey = columnInfo._idColKey;
            // For example, a source whose _id is "a" and which matches a stored row gets that
            // row's index and is updated. When no row matches, NO_MATCH turns canUpdate off and
            // the object is inserted as new even though update was requested.
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set so that the constructor injects the found row. The proxy
                    // is cached before update runs, so references back to this object from inside
                    // its own graph resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Done in finally so the thread-local context is cleared even if constructing
                    // the proxy throws.
                    objectContext.clear();
                }
            }
        }

        // update overwrites every field of the found row from the source. copy creates a new row;
        // it receives the original flag so that nested objects can still be updated.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row for newObject. The scalars, including the primary key, go into an
     * OsObjectBuilder and become the row in one createNewObject call. The links are then set
     * through the new proxy's setters, each linked object being taken from the cache or copied by
     * recursing into its own proxy's copyOrUpdate with the same update flag.
     */
    public static RealmCompanySettings copy(Realm realm, RealmCompanySettingsColumnInfo columnInfo, RealmCompanySettings newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A repeat of copyOrUpdate's cache check, for callers that reach copy directly. An object
        // already copied earlier is returned instead of getting a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmCompanySettings) cachedRealmObject;
        }

        Table table = realm.getTable(RealmCompanySettings.class);
        // The import flags go to the builder, which applies them when it writes the collected
        // values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        builder.addString(columnInfo.countryColKey, newObject.realmGet$country());
        builder.addString(columnInfo._paymentReceiptsColKey, newObject.realmGet$_paymentReceipts());
        builder.addBoolean(columnInfo.productNameEnabledColKey, newObject.realmGet$productNameEnabled());
        builder.addBoolean(columnInfo.invoiceUnopenedRemindersEnabledColKey, newObject.realmGet$invoiceUnopenedRemindersEnabled());
        builder.addBoolean(columnInfo.saveItemsColKey, newObject.realmGet$saveItems());
        builder.addBoolean(columnInfo.mfaEnabledColKey, newObject.realmGet$mfaEnabled());
        builder.addBoolean(columnInfo.profileEnabledColKey, newObject.realmGet$profileEnabled());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy with defaults refused, and its constructor marks
        // construction finished. The link setters below therefore take the checked normal path and
        // need managed values.
        com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmSettingsContent pSettingsContentObj = newObject.realmGet$pSettingsContent();
        // A null source link is written as null, a cached target is reused, and anything else is
        // copied recursively. The same three-way choice repeats for each single link below.
        if (pSettingsContentObj == null) {
            realmObjectCopy.realmSet$pSettingsContent(null);
        } else {
            RealmSettingsContent cachepSettingsContent = (RealmSettingsContent) cache.get(pSettingsContentObj);
            if (cachepSettingsContent != null) {
                realmObjectCopy.realmSet$pSettingsContent(cachepSettingsContent);
            } else {
                // The recursive call returns a managed object of this Realm, which is what the
                // setter's checkValidObject requires.
                realmObjectCopy.realmSet$pSettingsContent(com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.RealmSettingsContentColumnInfo) realm.getSchema().getColumnInfo(RealmSettingsContent.class), pSettingsContentObj, update, cache, flags));
            }
        }

        // Same handling for taxYearStart: null, a cached managed copy, or a recursive copyOrUpdate
        // through RealmTaxYearStart's proxy.
        RealmTaxYearStart taxYearStartObj = newObject.realmGet$taxYearStart();
        if (taxYearStartObj == null) {
            realmObjectCopy.realmSet$taxYearStart(null);
        } else {
            RealmTaxYearStart cachetaxYearStart = (RealmTaxYearStart) cache.get(taxYearStartObj);
            if (cachetaxYearStart != null) {
                realmObjectCopy.realmSet$taxYearStart(cachetaxYearStart);
            } else {
                realmObjectCopy.realmSet$taxYearStart(com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.RealmTaxYearStartColumnInfo) realm.getSchema().getColumnInfo(RealmTaxYearStart.class), taxYearStartObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as created. Otherwise the managed list is
        // cleared and refilled in source order, each item taken from the cache or copied through
        // RealmTax's proxy.
        RealmList<RealmTax> _taxesList = newObject.realmGet$_taxes();
        if (_taxesList != null) {
            // Goes through the getter, so this also fills the proxy's cached _taxesRealmList, and
            // the adds below write straight into the stored list.
            RealmList<RealmTax> _taxesRealmList = realmObjectCopy.realmGet$_taxes();
            _taxesRealmList.clear();
            for (int i = 0; i < _taxesList.size(); i++) {
                RealmTax _taxesItem = _taxesList.get(i);
                RealmTax cache_taxes = (RealmTax) cache.get(_taxesItem);
                if (cache_taxes != null) {
                    _taxesRealmList.add(cache_taxes);
                } else {
                    _taxesRealmList.add(com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.RealmTaxColumnInfo) realm.getSchema().getColumnInfo(RealmTax.class), _taxesItem, update, cache, flags));
                }
            }
        }

        // Same pattern for withholdingTax. The cache cast assumes that any cached entry for this
        // source object is a RealmWithholdingTax.
        RealmWithholdingTax withholdingTaxObj = newObject.realmGet$withholdingTax();
        if (withholdingTaxObj == null) {
            realmObjectCopy.realmSet$withholdingTax(null);
        } else {
            RealmWithholdingTax cachewithholdingTax = (RealmWithholdingTax) cache.get(withholdingTaxObj);
            if (cachewithholdingTax != null) {
                realmObjectCopy.realmSet$withholdingTax(cachewithholdingTax);
            } else {
                realmObjectCopy.realmSet$withholdingTax(com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.RealmWithholdingTaxColumnInfo) realm.getSchema().getColumnInfo(RealmWithholdingTax.class), withholdingTaxObj, update, cache, flags));
            }
        }

        // emailDefaults is resolved the same way, with the update flag passed on unchanged to the
        // nested copy.
        RealmEmailDefaults emailDefaultsObj = newObject.realmGet$emailDefaults();
        if (emailDefaultsObj == null) {
            realmObjectCopy.realmSet$emailDefaults(null);
        } else {
            RealmEmailDefaults cacheemailDefaults = (RealmEmailDefaults) cache.get(emailDefaultsObj);
            if (cacheemailDefaults != null) {
                realmObjectCopy.realmSet$emailDefaults(cacheemailDefaults);
            } else {
                realmObjectCopy.realmSet$emailDefaults(com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.RealmEmailDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmEmailDefaults.class), emailDefaultsObj, update, cache, flags));
            }
        }

        // _payments: null, a cached copy, or a recursive copyOrUpdate through RealmPayments'
        // proxy.
        RealmPayments _paymentsObj = newObject.realmGet$_payments();
        if (_paymentsObj == null) {
            realmObjectCopy.realmSet$_payments(null);
        } else {
            RealmPayments cache_payments = (RealmPayments) cache.get(_paymentsObj);
            if (cache_payments != null) {
                realmObjectCopy.realmSet$_payments(cache_payments);
            } else {
                realmObjectCopy.realmSet$_payments(com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.RealmPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmPayments.class), _paymentsObj, update, cache, flags));
            }
        }

        // paymentReminders follows the same rule; the result is linked through the proxy's checked
        // setter.
        RealmPaymentReminders paymentRemindersObj = newObject.realmGet$paymentReminders();
        if (paymentRemindersObj == null) {
            realmObjectCopy.realmSet$paymentReminders(null);
        } else {
            RealmPaymentReminders cachepaymentReminders = (RealmPaymentReminders) cache.get(paymentRemindersObj);
            if (cachepaymentReminders != null) {
                realmObjectCopy.realmSet$paymentReminders(cachepaymentReminders);
            } else {
                realmObjectCopy.realmSet$paymentReminders(com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.RealmPaymentRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentReminders.class), paymentRemindersObj, update, cache, flags));
            }
        }

        // _clientFinancingPilot follows the same null, cache or recursive-copy choice.
        RealmClientFinancingPilot _clientFinancingPilotObj = newObject.realmGet$_clientFinancingPilot();
        if (_clientFinancingPilotObj == null) {
            realmObjectCopy.realmSet$_clientFinancingPilot(null);
        } else {
            RealmClientFinancingPilot cache_clientFinancingPilot = (RealmClientFinancingPilot) cache.get(_clientFinancingPilotObj);
            if (cache_clientFinancingPilot != null) {
                realmObjectCopy.realmSet$_clientFinancingPilot(cache_clientFinancingPilot);
            } else {
                realmObjectCopy.realmSet$_clientFinancingPilot(com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.RealmClientFinancingPilotColumnInfo) realm.getSchema().getColumnInfo(RealmClientFinancingPilot.class), _clientFinancingPilotObj, update, cache, flags));
            }
        }

        // _depositToggle holds a RealmDocumentDepositDefaults, so that proxy's column info and
        // copyOrUpdate are used.
        RealmDocumentDepositDefaults _depositToggleObj = newObject.realmGet$_depositToggle();
        if (_depositToggleObj == null) {
            realmObjectCopy.realmSet$_depositToggle(null);
        } else {
            RealmDocumentDepositDefaults cache_depositToggle = (RealmDocumentDepositDefaults) cache.get(_depositToggleObj);
            if (cache_depositToggle != null) {
                realmObjectCopy.realmSet$_depositToggle(cache_depositToggle);
            } else {
                realmObjectCopy.realmSet$_depositToggle(com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.RealmDocumentDepositDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentDepositDefaults.class), _depositToggleObj, update, cache, flags));
            }
        }

        // The new proxy is returned and is already in the cache, so later references to newObject
        // reuse it.
        return realmObjectCopy;
    }

    /**
     * Writes one object and its graph through native table calls without building proxies, and
     * returns the object key of its row. A managed object already in this file short-circuits to
     * its own key. Otherwise the row is found by _id or created, recorded in the Long cache before
     * any link is followed, and every column is then overwritten from the object.
     */
    public static long insertOrUpdate(Realm realm, RealmCompanySettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmCompanySettings.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the Realm's schema and not from a caller, so this method needs
        // only the Realm, the object and the cache.
        RealmCompanySettingsColumnInfo columnInfo = (RealmCompanySettingsColumnInfo) realm.getSchema().getColumnInfo(RealmCompanySettings.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the lookup, which leaves rowIndex at NO_MATCH, so a row is created with
        // a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before recursing, so a linked object that points back here receives
        // this key instead of inserting this object again.
        cache.put(object, rowIndex);
        // Native setters write by table pointer, column key and row key. The trailing false is the
        // same flag that the construction-path setters pass as true.
        Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);

        RealmSettingsContent pSettingsContentObj = object.realmGet$pSettingsContent();
        if (pSettingsContentObj != null) {
            // The linked object is looked up in the cache first. On a miss, the call recurses into
            // RealmSettingsContent's insertOrUpdate, and the key it returns is linked.
            Long cachepSettingsContent = cache.get(pSettingsContentObj);
            if (cachepSettingsContent == null) {
                cachepSettingsContent = com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.insertOrUpdate(realm, pSettingsContentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pSettingsContentColKey, rowIndex, cachepSettingsContent, false);
        } else {
            // A null in the source clears any link an existing row had, because this path
            // overwrites fields instead of merging them.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pSettingsContentColKey, rowIndex);
        }

        // Nullable string: a value is written with nativeSetString, and null with nativeSetNull.
        String countryValue = object.realmGet$country();
        if (countryValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, rowIndex, countryValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryColKey, rowIndex, false);
        }

        // Same rule for taxYearStart: a cached key, or a key from recursing into
        // RealmTaxYearStart's insertOrUpdate, otherwise the link is nullified.
        RealmTaxYearStart taxYearStartObj = object.realmGet$taxYearStart();
        if (taxYearStartObj != null) {
            Long cachetaxYearStart = cache.get(taxYearStartObj);
            if (cachetaxYearStart == null) {
                cachetaxYearStart = com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.insertOrUpdate(realm, taxYearStartObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taxYearStartColKey, rowIndex, cachetaxYearStart, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.taxYearStartColKey, rowIndex);
        }

        // Opens the link list of the row just found or created. The equal-size rule matches
        // realmSet$_taxes, and a null source list also lands in the else branch, which simply
        // empties the stored list.
        OsList _taxesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._taxesColKey);
        RealmList<RealmTax> _taxesList = object.realmGet$_taxes();
        if (_taxesList != null && _taxesList.size() == _taxesOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objectCount = _taxesList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmTax _taxesItem = _taxesList.get(i);
                Long cache_taxes = cache.get(_taxesItem);
                if (cache_taxes == null) {
                    cache_taxes = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, _taxesItem, cache);
                }
                // Overwrites the link at index i in place, so a list of equal length keeps its
                // size and no removal is needed.
                _taxesOsList.setRow(i, cache_taxes);
            }
        } else {
            // Otherwise, delete the old items and then add all new items
            _taxesOsList.removeAll();
            if (_taxesList != null) {
                for (RealmTax _taxesItem : _taxesList) {
                    Long cache_taxes = cache.get(_taxesItem);
                    if (cache_taxes == null) {
                        cache_taxes = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, _taxesItem, cache);
                    }
                    // Appends in source order, so the stored list ends with exactly as many links
                    // as the source has items.
                    _taxesOsList.addRow(cache_taxes);
                }
            }
        }

        // withholdingTax is resolved by cache or recursion, otherwise nullified, as for the other
        // single links.
        RealmWithholdingTax withholdingTaxObj = object.realmGet$withholdingTax();
        if (withholdingTaxObj != null) {
            Long cachewithholdingTax = cache.get(withholdingTaxObj);
            if (cachewithholdingTax == null) {
                cachewithholdingTax = com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.insertOrUpdate(realm, withholdingTaxObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.withholdingTaxColKey, rowIndex, cachewithholdingTax, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.withholdingTaxColKey, rowIndex);
        }

        // emailDefaults follows the same link rule.
        RealmEmailDefaults emailDefaultsObj = object.realmGet$emailDefaults();
        if (emailDefaultsObj != null) {
            Long cacheemailDefaults = cache.get(emailDefaultsObj);
            if (cacheemailDefaults == null) {
                cacheemailDefaults = com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.insertOrUpdate(realm, emailDefaultsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.emailDefaultsColKey, rowIndex, cacheemailDefaults, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.emailDefaultsColKey, rowIndex);
        }

        // _payments link: a cached key, or one from RealmPayments' insertOrUpdate; a null source
        // clears it.
        RealmPayments _paymentsObj = object.realmGet$_payments();
        if (_paymentsObj != null) {
            Long cache_payments = cache.get(_paymentsObj);
            if (cache_payments == null) {
                cache_payments = com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.insertOrUpdate(realm, _paymentsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._paymentsColKey, rowIndex, cache_payments, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._paymentsColKey, rowIndex);
        }

        // paymentReminders link, resolved the same way before being set by key.
        RealmPaymentReminders paymentRemindersObj = object.realmGet$paymentReminders();
        if (paymentRemindersObj != null) {
            Long cachepaymentReminders = cache.get(paymentRemindersObj);
            if (cachepaymentReminders == null) {
                cachepaymentReminders = com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.insertOrUpdate(realm, paymentRemindersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paymentRemindersColKey, rowIndex, cachepaymentReminders, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentRemindersColKey, rowIndex);
        }

        // Uses the same null split as country for the second nullable string column.
        String _paymentReceiptsValue = object.realmGet$_paymentReceipts();
        if (_paymentReceiptsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._paymentReceiptsColKey, rowIndex, _paymentReceiptsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._paymentReceiptsColKey, rowIndex, false);
        }
        // Required booleans are copied as they are; there is no null to handle.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.productNameEnabledColKey, rowIndex, object.realmGet$productNameEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.invoiceUnopenedRemindersEnabledColKey, rowIndex, object.realmGet$invoiceUnopenedRemindersEnabled(), false);

        // _clientFinancingPilot link: a cached key or a recursive insert, otherwise nullified.
        RealmClientFinancingPilot _clientFinancingPilotObj = object.realmGet$_clientFinancingPilot();
        if (_clientFinancingPilotObj != null) {
            Long cache_clientFinancingPilot = cache.get(_clientFinancingPilotObj);
            if (cache_clientFinancingPilot == null) {
                cache_clientFinancingPilot = com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.insertOrUpdate(realm, _clientFinancingPilotObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._clientFinancingPilotColKey, rowIndex, cache_clientFinancingPilot, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._clientFinancingPilotColKey, rowIndex);
        }

        // _depositToggle link to a RealmDocumentDepositDefaults row, resolved the same way.
        RealmDocumentDepositDefaults _depositToggleObj = object.realmGet$_depositToggle();
        if (_depositToggleObj != null) {
            Long cache_depositToggle = cache.get(_depositToggleObj);
            if (cache_depositToggle == null) {
                cache_depositToggle = com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.insertOrUpdate(realm, _depositToggleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._depositToggleColKey, rowIndex, cache_depositToggle, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._depositToggleColKey, rowIndex);
        }
        // The last three booleans are written unconditionally, completing the overwrite of every
        // column.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.saveItemsColKey, rowIndex, object.realmGet$saveItems(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mfaEnabledColKey, rowIndex, object.realmGet$mfaEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.profileEnabledColKey, rowIndex, object.realmGet$profileEnabled(), false);
        // The returned key lets a parent's insertOrUpdate link to this row.
        return rowIndex;
    }

    /**
     * Performs the same per-object steps as the single-object insertOrUpdate, but resolves the
     * table, column info and primary key column once for the whole iterator. Objects already in
     * the cache are skipped entirely, and a managed object of this file is only recorded with its
     * own key. Every element must be a RealmCompanySettings, or the cast throws
     * ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmCompanySettings.class);
        long tableNativePtr = table.getNativePtr();
        RealmCompanySettingsColumnInfo columnInfo = (RealmCompanySettingsColumnInfo) realm.getSchema().getColumnInfo(RealmCompanySettings.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmCompanySettings object = null;
        while (objects.hasNext()) {
            object = (RealmCompanySettings) objects.next();
            // Skipping cached objects means an item that repeats in the iterator, or that was
            // already written as a link target of an earlier item, is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file needs no writes; caching its key is enough for
                    // later objects that link to it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                // As in the single version, a null _id skips the lookup and creates a row keyed by
                // null.
                String primaryKeyValue = object.realmGet$_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Caching happens before links are followed, so a later element or nested object
                // that points here reuses this row.
                cache.put(object, rowIndex);
                // From here on, each column is overwritten from the object, in the same order and
                // by the same rules as the single-object version.
                Table.nativeSetBoolean(tableNativePtr, columnInfo._isDirtyColKey, rowIndex, object.realmGet$_isDirty(), false);

                // The link is taken from the cache or from RealmSettingsContent's insertOrUpdate,
                // or nullified when the source is null.
                RealmSettingsContent pSettingsContentObj = object.realmGet$pSettingsContent();
                if (pSettingsContentObj != null) {
                    Long cachepSettingsContent = cache.get(pSettingsContentObj);
                    if (cachepSettingsContent == null) {
                        cachepSettingsContent = com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.insertOrUpdate(realm, pSettingsContentObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pSettingsContentColKey, rowIndex, cachepSettingsContent, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pSettingsContentColKey, rowIndex);
                }

                // country is written as a string or as null.
                String countryValue = object.realmGet$country();
                if (countryValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, rowIndex, countryValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryColKey, rowIndex, false);
                }

                // taxYearStart link, using the same cache-first resolution.
                RealmTaxYearStart taxYearStartObj = object.realmGet$taxYearStart();
                if (taxYearStartObj != null) {
                    Long cachetaxYearStart = cache.get(taxYearStartObj);
                    if (cachetaxYearStart == null) {
                        cachetaxYearStart = com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.insertOrUpdate(realm, taxYearStartObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.taxYearStartColKey, rowIndex, cachetaxYearStart, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.taxYearStartColKey, rowIndex);
                }

                // A fresh OsList over this row's _taxes column. With equal sizes the links are
                // overwritten in place; otherwise the list is emptied and refilled, and a null
                // source ends up empty.
                OsList _taxesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._taxesColKey);
                RealmList<RealmTax> _taxesList = object.realmGet$_taxes();
                if (_taxesList != null && _taxesList.size() == _taxesOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectCount = _taxesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmTax _taxesItem = _taxesList.get(i);
                        Long cache_taxes = cache.get(_taxesItem);
                        if (cache_taxes == null) {
                            cache_taxes = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, _taxesItem, cache);
                        }
                        _taxesOsList.setRow(i, cache_taxes);
                    }
                } else {
                    // Otherwise, delete the old items and then add all new items
                    _taxesOsList.removeAll();
                    if (_taxesList != null) {
                        for (RealmTax _taxesItem : _taxesList) {
                            Long cache_taxes = cache.get(_taxesItem);
                            if (cache_taxes == null) {
                                cache_taxes = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.insertOrUpdate(realm, _taxesItem, cache);
                            }
                            _taxesOsList.addRow(cache_taxes);
                        }
                    }
                }

                // withholdingTax link, resolved the same way and nullified on null.
                RealmWithholdingTax withholdingTaxObj = object.realmGet$withholdingTax();
                if (withholdingTaxObj != null) {
                    Long cachewithholdingTax = cache.get(withholdingTaxObj);
                    if (cachewithholdingTax == null) {
                        cachewithholdingTax = com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.insertOrUpdate(realm, withholdingTaxObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.withholdingTaxColKey, rowIndex, cachewithholdingTax, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.withholdingTaxColKey, rowIndex);
                }

                // emailDefaults link, handled the same way.
                RealmEmailDefaults emailDefaultsObj = object.realmGet$emailDefaults();
                if (emailDefaultsObj != null) {
                    Long cacheemailDefaults = cache.get(emailDefaultsObj);
                    if (cacheemailDefaults == null) {
                        cacheemailDefaults = com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.insertOrUpdate(realm, emailDefaultsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.emailDefaultsColKey, rowIndex, cacheemailDefaults, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.emailDefaultsColKey, rowIndex);
                }

                // _payments link, handled the same way.
                RealmPayments _paymentsObj = object.realmGet$_payments();
                if (_paymentsObj != null) {
                    Long cache_payments = cache.get(_paymentsObj);
                    if (cache_payments == null) {
                        cache_payments = com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.insertOrUpdate(realm, _paymentsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._paymentsColKey, rowIndex, cache_payments, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._paymentsColKey, rowIndex);
                }

                // paymentReminders link, handled the same way.
                RealmPaymentReminders paymentRemindersObj = object.realmGet$paymentReminders();
                if (paymentRemindersObj != null) {
                    Long cachepaymentReminders = cache.get(paymentRemindersObj);
                    if (cachepaymentReminders == null) {
                        cachepaymentReminders = com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.insertOrUpdate(realm, paymentRemindersObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.paymentRemindersColKey, rowIndex, cachepaymentReminders, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentRemindersColKey, rowIndex);
                }

                // _paymentReceipts is written as a string or as null.
                String _paymentReceiptsValue = object.realmGet$_paymentReceipts();
                if (_paymentReceiptsValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._paymentReceiptsColKey, rowIndex, _paymentReceiptsValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._paymentReceiptsColKey, rowIndex, false);
                }
                // Required booleans, written unconditionally.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.productNameEnabledColKey, rowIndex, object.realmGet$productNameEnabled(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.invoiceUnopenedRemindersEnabledColKey, rowIndex, object.realmGet$invoiceUnopenedRemindersEnabled(), false);

                // _clientFinancingPilot link, handled the same way.
                RealmClientFinancingPilot _clientFinancingPilotObj = object.realmGet$_clientFinancingPilot();
                if (_clientFinancingPilotObj != null) {
                    Long cache_clientFinancingPilot = cache.get(_clientFinancingPilotObj);
                    if (cache_clientFinancingPilot == null) {
                        cache_clientFinancingPilot = com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.insertOrUpdate(realm, _clientFinancingPilotObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._clientFinancingPilotColKey, rowIndex, cache_clientFinancingPilot, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._clientFinancingPilotColKey, rowIndex);
                }

                // _depositToggle link, handled the same way.
                RealmDocumentDepositDefaults _depositToggleObj = object.realmGet$_depositToggle();
                if (_depositToggleObj != null) {
                    Long cache_depositToggle = cache.get(_depositToggleObj);
                    if (cache_depositToggle == null) {
                        cache_depositToggle = com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.insertOrUpdate(realm, _depositToggleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._depositToggleColKey, rowIndex, cache_depositToggle, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._depositToggleColKey, rowIndex);
                }
                // The last booleans complete this object before the loop moves to the next
                // element.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.saveItemsColKey, rowIndex, object.realmGet$saveItems(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mfaEnabledColKey, rowIndex, object.realmGet$mfaEnabled(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.profileEnabledColKey, rowIndex, object.realmGet$profileEnabled(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links at most maxDepth levels below
     * the root. A null source, or one past the limit, yields null, and list fields at exactly
     * maxDepth are set to null instead of emptied. The cache keeps, per source object, the copy
     * and the shallowest depth at which it was reached, so shared references share one copy.
     */
    public static RealmCompanySettings createDetachedCopy(RealmCompanySettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 the root copies only its scalars: each link is requested at
        // depth 1, which returns null, and _taxes is set to null. With maxDepth 1 the links and
        // the _taxes items are requested at depth 1, within the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmCompanySettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmCompanySettings();
            // The entry is cached before any field is filled, so a cycle that leads back to this
            // object returns the partly built copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmCompanySettings) cachedObject.object;
            }
            unmanagedObject = (RealmCompanySettings) cachedObject.object;
            // Recording the shallower depth stops a later visit at this depth or deeper from
            // refilling the object again.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        RealmCompanySettings realmObjectGenericUnmanaged = unmanagedObject;
        // The source is used through the model type. Its getters still go to this proxy's row,
        // since the source is managed.
        RealmCompanySettings realmObjectSource = realmObject;
        realmObjectGenericUnmanaged.realmSet$_id(realmObjectSource.realmGet$_id());
        realmObjectGenericUnmanaged.realmSet$_isDirty(realmObjectSource.realmGet$_isDirty());

        // Deep copy of pSettingsContent
        realmObjectGenericUnmanaged.realmSet$pSettingsContent(com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.createDetachedCopy(realmObjectSource.realmGet$pSettingsContent(), currentDepth + 1, maxDepth, cache));
        realmObjectGenericUnmanaged.realmSet$country(realmObjectSource.realmGet$country());

        // Deep copy of taxYearStart
        realmObjectGenericUnmanaged.realmSet$taxYearStart(com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.createDetachedCopy(realmObjectSource.realmGet$taxYearStart(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _taxes
        if (currentDepth == maxDepth) {
            realmObjectGenericUnmanaged.realmSet$_taxes(null);
        } else {
            RealmList<RealmTax> managed_taxesList = realmObjectSource.realmGet$_taxes();
            RealmList<RealmTax> unmanaged_taxesList = new RealmList<RealmTax>();
            // The new list is attached before it is filled. It is filled in place, so it ends up
            // with the same contents either way.
            realmObjectGenericUnmanaged.realmSet$_taxes(unmanaged_taxesList);
            int nextDepth = currentDepth + 1;
            int size = managed_taxesList.size();
            // Items are copied by index in source order, each at depth currentDepth + 1, and
            // appended as returned by the nested copy.
            for (int i = 0; i < size; i++) {
                RealmTax item = managed_taxesList.get(i);
                RealmTax unmanaged_taxesItem = com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanaged_taxesList.add(unmanaged_taxesItem);
            }
        }

        // Deep copy of withholdingTax
        realmObjectGenericUnmanaged.realmSet$withholdingTax(com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.createDetachedCopy(realmObjectSource.realmGet$withholdingTax(), currentDepth + 1, maxDepth, cache));

        // Deep copy of emailDefaults
        realmObjectGenericUnmanaged.realmSet$emailDefaults(com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.createDetachedCopy(realmObjectSource.realmGet$emailDefaults(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _payments
        realmObjectGenericUnmanaged.realmSet$_payments(com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.createDetachedCopy(realmObjectSource.realmGet$_payments(), currentDepth + 1, maxDepth, cache));

        // Deep copy of paymentReminders
        realmObjectGenericUnmanaged.realmSet$paymentReminders(com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.createDetachedCopy(realmObjectSource.realmGet$paymentReminders(), currentDepth + 1, maxDepth, cache));
        // Plain values are copied after the links; their order relative to the links does not
        // change the result.
        realmObjectGenericUnmanaged.realmSet$_paymentReceipts(realmObjectSource.realmGet$_paymentReceipts());
        realmObjectGenericUnmanaged.realmSet$productNameEnabled(realmObjectSource.realmGet$productNameEnabled());
        realmObjectGenericUnmanaged.realmSet$invoiceUnopenedRemindersEnabled(realmObjectSource.realmGet$invoiceUnopenedRemindersEnabled());

        // Deep copy of _clientFinancingPilot
        realmObjectGenericUnmanaged.realmSet$_clientFinancingPilot(com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.createDetachedCopy(realmObjectSource.realmGet$_clientFinancingPilot(), currentDepth + 1, maxDepth, cache));

        // Deep copy of _depositToggle
        realmObjectGenericUnmanaged.realmSet$_depositToggle(com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.createDetachedCopy(realmObjectSource.realmGet$_depositToggle(), currentDepth + 1, maxDepth, cache));
        realmObjectGenericUnmanaged.realmSet$saveItems(realmObjectSource.realmGet$saveItems());
        realmObjectGenericUnmanaged.realmSet$mfaEnabled(realmObjectSource.realmGet$mfaEnabled());
        realmObjectGenericUnmanaged.realmSet$profileEnabled(realmObjectSource.realmGet$profileEnabled());

        // Returns the copy held in the cache. On a refill this is the same object handed out
        // earlier, now filled to the shallower depth.
        return unmanagedObject;
    }

    /**
     * Overwrites the stored row that copyOrUpdate found with every field of newObject, links
     * included, and writes them together in one updateExistingTopLevelObject call. The object
     * returned is the proxy already bound to that row. Nested objects come from the cache or from
     * copyOrUpdate with update forced to true.
     */
    static RealmCompanySettings update(Realm realm, RealmCompanySettingsColumnInfo columnInfo, RealmCompanySettings realmObject, RealmCompanySettings newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmCompanySettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addBoolean(columnInfo._isDirtyColKey, newObject.realmGet$_isDirty());
        RealmSettingsContent pSettingsContentObj = newObject.realmGet$pSettingsContent();
        if (pSettingsContentObj == null) {
            // A null link is recorded as an explicit null, so an update clears a link that the
            // stored row had.
            builder.addNull(columnInfo.pSettingsContentColKey);
        } else {
            RealmSettingsContent cachepSettingsContent = (RealmSettingsContent) cache.get(pSettingsContentObj);
            if (cachepSettingsContent != null) {
                builder.addObject(columnInfo.pSettingsContentColKey, cachepSettingsContent);
            } else {
                // update is passed as true here, whatever flag copyOrUpdate received, so nested
                // objects found by key are overwritten as well.
                builder.addObject(columnInfo.pSettingsContentColKey, com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmSettingsContentRealmProxy.RealmSettingsContentColumnInfo) realm.getSchema().getColumnInfo(RealmSettingsContent.class), pSettingsContentObj, true, cache, flags));
            }
        }
        // The builder takes a null string as it is, so a null country clears the stored value.
        builder.addString(columnInfo.countryColKey, newObject.realmGet$country());
        RealmTaxYearStart taxYearStartObj = newObject.realmGet$taxYearStart();
        if (taxYearStartObj == null) {
            builder.addNull(columnInfo.taxYearStartColKey);
        } else {
            RealmTaxYearStart cachetaxYearStart = (RealmTaxYearStart) cache.get(taxYearStartObj);
            if (cachetaxYearStart != null) {
                builder.addObject(columnInfo.taxYearStartColKey, cachetaxYearStart);
            } else {
                builder.addObject(columnInfo.taxYearStartColKey, com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxYearStartRealmProxy.RealmTaxYearStartColumnInfo) realm.getSchema().getColumnInfo(RealmTaxYearStart.class), taxYearStartObj, true, cache, flags));
            }
        }

        // A null _taxes in the source becomes an empty list, so an update replaces the stored
        // links in every case instead of keeping old ones. Otherwise the replacement is built from
        // managed items in source order.
        RealmList<RealmTax> _taxesList = newObject.realmGet$_taxes();
        if (_taxesList != null) {
            RealmList<RealmTax> _taxesManagedCopy = new RealmList<RealmTax>();
            for (int i = 0; i < _taxesList.size(); i++) {
                RealmTax _taxesItem = _taxesList.get(i);
                RealmTax cache_taxes = (RealmTax) cache.get(_taxesItem);
                if (cache_taxes != null) {
                    _taxesManagedCopy.add(cache_taxes);
                } else {
                    // Each unresolved item is stored through RealmTax's copyOrUpdate with update
                    // true, so the list holds only managed objects when it reaches the builder.
                    _taxesManagedCopy.add(com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmTaxRealmProxy.RealmTaxColumnInfo) realm.getSchema().getColumnInfo(RealmTax.class), _taxesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._taxesColKey, _taxesManagedCopy);
        } else {
            builder.addObjectList(columnInfo._taxesColKey, new RealmList<RealmTax>());
        }
        // withholdingTax becomes an explicit null, a cached managed object, or the result of an
        // updating copy.
        RealmWithholdingTax withholdingTaxObj = newObject.realmGet$withholdingTax();
        if (withholdingTaxObj == null) {
            builder.addNull(columnInfo.withholdingTaxColKey);
        } else {
            RealmWithholdingTax cachewithholdingTax = (RealmWithholdingTax) cache.get(withholdingTaxObj);
            if (cachewithholdingTax != null) {
                builder.addObject(columnInfo.withholdingTaxColKey, cachewithholdingTax);
            } else {
                builder.addObject(columnInfo.withholdingTaxColKey, com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmWithholdingTaxRealmProxy.RealmWithholdingTaxColumnInfo) realm.getSchema().getColumnInfo(RealmWithholdingTax.class), withholdingTaxObj, true, cache, flags));
            }
        }
        // emailDefaults is resolved the same way for the builder.
        RealmEmailDefaults emailDefaultsObj = newObject.realmGet$emailDefaults();
        if (emailDefaultsObj == null) {
            builder.addNull(columnInfo.emailDefaultsColKey);
        } else {
            RealmEmailDefaults cacheemailDefaults = (RealmEmailDefaults) cache.get(emailDefaultsObj);
            if (cacheemailDefaults != null) {
                builder.addObject(columnInfo.emailDefaultsColKey, cacheemailDefaults);
            } else {
                builder.addObject(columnInfo.emailDefaultsColKey, com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmEmailDefaultsRealmProxy.RealmEmailDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmEmailDefaults.class), emailDefaultsObj, true, cache, flags));
            }
        }
        // _payments is resolved the same way.
        RealmPayments _paymentsObj = newObject.realmGet$_payments();
        if (_paymentsObj == null) {
            builder.addNull(columnInfo._paymentsColKey);
        } else {
            RealmPayments cache_payments = (RealmPayments) cache.get(_paymentsObj);
            if (cache_payments != null) {
                builder.addObject(columnInfo._paymentsColKey, cache_payments);
            } else {
                builder.addObject(columnInfo._paymentsColKey, com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy.RealmPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmPayments.class), _paymentsObj, true, cache, flags));
            }
        }
        // paymentReminders is resolved the same way.
        RealmPaymentReminders paymentRemindersObj = newObject.realmGet$paymentReminders();
        if (paymentRemindersObj == null) {
            builder.addNull(columnInfo.paymentRemindersColKey);
        } else {
            RealmPaymentReminders cachepaymentReminders = (RealmPaymentReminders) cache.get(paymentRemindersObj);
            if (cachepaymentReminders != null) {
                builder.addObject(columnInfo.paymentRemindersColKey, cachepaymentReminders);
            } else {
                builder.addObject(columnInfo.paymentRemindersColKey, com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentRemindersRealmProxy.RealmPaymentRemindersColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentReminders.class), paymentRemindersObj, true, cache, flags));
            }
        }
        // Nullable string and required booleans are added directly.
        builder.addString(columnInfo._paymentReceiptsColKey, newObject.realmGet$_paymentReceipts());
        builder.addBoolean(columnInfo.productNameEnabledColKey, newObject.realmGet$productNameEnabled());
        builder.addBoolean(columnInfo.invoiceUnopenedRemindersEnabledColKey, newObject.realmGet$invoiceUnopenedRemindersEnabled());
        // _clientFinancingPilot is resolved the same way.
        RealmClientFinancingPilot _clientFinancingPilotObj = newObject.realmGet$_clientFinancingPilot();
        if (_clientFinancingPilotObj == null) {
            builder.addNull(columnInfo._clientFinancingPilotColKey);
        } else {
            RealmClientFinancingPilot cache_clientFinancingPilot = (RealmClientFinancingPilot) cache.get(_clientFinancingPilotObj);
            if (cache_clientFinancingPilot != null) {
                builder.addObject(columnInfo._clientFinancingPilotColKey, cache_clientFinancingPilot);
            } else {
                builder.addObject(columnInfo._clientFinancingPilotColKey, com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmClientFinancingPilotRealmProxy.RealmClientFinancingPilotColumnInfo) realm.getSchema().getColumnInfo(RealmClientFinancingPilot.class), _clientFinancingPilotObj, true, cache, flags));
            }
        }
        // _depositToggle is resolved the same way.
        RealmDocumentDepositDefaults _depositToggleObj = newObject.realmGet$_depositToggle();
        if (_depositToggleObj == null) {
            builder.addNull(columnInfo._depositToggleColKey);
        } else {
            RealmDocumentDepositDefaults cache_depositToggle = (RealmDocumentDepositDefaults) cache.get(_depositToggleObj);
            if (cache_depositToggle != null) {
                builder.addObject(columnInfo._depositToggleColKey, cache_depositToggle);
            } else {
                builder.addObject(columnInfo._depositToggleColKey, com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxy.RealmDocumentDepositDefaultsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentDepositDefaults.class), _depositToggleObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.saveItemsColKey, newObject.realmGet$saveItems());
        builder.addBoolean(columnInfo.mfaEnabledColKey, newObject.realmGet$mfaEnabled());
        builder.addBoolean(columnInfo.profileEnabledColKey, newObject.realmGet$profileEnabled());

        // Applies all collected values to the existing row in one step, honouring the import flags
        // given to the builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An object that fails RealmObject.isValid, such as a deleted row or one whose Realm is
     * closed, prints "Invalid object" without being read. For a valid object, links show only
     * their type name or "null", _taxes shows its size, such as RealmList<RealmTax>[3], and
     * scalars show their values.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCompanySettings = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_isDirty:");
        stringBuilder.append(realmGet$_isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pSettingsContent:");
        stringBuilder.append(realmGet$pSettingsContent() != null ? "RealmSettingsContent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxYearStart:");
        stringBuilder.append(realmGet$taxYearStart() != null ? "RealmTaxYearStart" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_taxes:");
        // Unlike the links, _taxes has no null check, because the getter returns a list in every
        // case for a bound proxy.
        stringBuilder.append("RealmList<RealmTax>[").append(realmGet$_taxes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{withholdingTax:");
        stringBuilder.append(realmGet$withholdingTax() != null ? "RealmWithholdingTax" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailDefaults:");
        stringBuilder.append(realmGet$emailDefaults() != null ? "RealmEmailDefaults" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_payments:");
        stringBuilder.append(realmGet$_payments() != null ? "RealmPayments" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentReminders:");
        stringBuilder.append(realmGet$paymentReminders() != null ? "RealmPaymentReminders" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_paymentReceipts:");
        stringBuilder.append(realmGet$_paymentReceipts() != null ? realmGet$_paymentReceipts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productNameEnabled:");
        stringBuilder.append(realmGet$productNameEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceUnopenedRemindersEnabled:");
        stringBuilder.append(realmGet$invoiceUnopenedRemindersEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_clientFinancingPilot:");
        stringBuilder.append(realmGet$_clientFinancingPilot() != null ? "RealmClientFinancingPilot" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_depositToggle:");
        stringBuilder.append(realmGet$_depositToggle() != null ? "RealmDocumentDepositDefaults" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saveItems:");
        stringBuilder.append(realmGet$saveItems());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mfaEnabled:");
        stringBuilder.append(realmGet$mfaEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileEnabled:");
        stringBuilder.append(realmGet$profileEnabled());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and object key with the 17/31 scheme, which matches what
     * equals compares, so equal proxies hash alike. The key is folded from 64 to 32 bits: for
     * example, key 0x100000002 gives high part 1 XOR low part 2, which is 3. The hash follows the
     * row and not the field values, so editing fields leaves it unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class and the same object key in the same
     * table of the same Realm file, seen with the same frozen state and at the same version. Field
     * contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes instead of using instanceof means an unmanaged RealmCompanySettings
        // never equals a proxy, even when their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy aRealmCompanySettings = (com_evmemex_datastore_realm_entity_RealmCompanySettingsRealmProxy)o;

        BaseRealm otherRealm = aRealmCompanySettings.proxyState.getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen snapshots of one row taken at different versions compare unequal here, even
        // though path, table and key match.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCompanySettings.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the final discriminator once the Realm, state, version and table all
        // match.
        if (proxyState.getRow$realm().getObjectKey() != aRealmCompanySettings.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
