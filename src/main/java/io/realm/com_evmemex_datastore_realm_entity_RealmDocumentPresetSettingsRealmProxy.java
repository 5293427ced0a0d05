/*
 * Binds a RealmDocumentPresetSettings model to one row of the Realm table of the same name. Each
 * realmGet$/realmSet$ accessor reads or writes one column of the row held in proxyState, using
 * column keys resolved once into the nested column-info class. The static methods move objects
 * into and out of the database. copyOrUpdate picks between copy, which builds a new row, and
 * update, which rewrites the row whose _id matches; insertOrUpdate writes rows through native
 * table calls and returns row keys; createDetachedCopy builds unmanaged copies down to a depth
 * limit. All of them recurse into the linked RealmKeyValue, RealmRendering, RealmNotes,
 * RealmDocNumber and RealmPaymentMethods objects through those types' proxy classes, sharing one
 * identity cache so an object met twice maps to one row. Construction reads a thread-local object
 * context that must be set before the constructor runs and cleared right after.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocNumber;
import com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings;
import com.evmemex.datastore.realm.entity.RealmKeyValue;
import com.evmemex.datastore.realm.entity.RealmNotes;
import com.evmemex.datastore.realm.entity.RealmPaymentMethods;
import com.evmemex.datastore.realm.entity.RealmRendering;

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
 * Managed subclass of the model. Its own fields hold only the row binding and two list wrappers;
 * the data itself lives in the database row. Every accessor therefore goes to the row instead of
 * to the superclass fields, and every accessor except the primary-key setter first checks that the
 * owning realm is still usable.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy
        extends RealmDocumentPresetSettings
        implements RealmObjectProxy{
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo. It describes the 28 properties that the column-info constructor
     * later looks up by name.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this table, taken from the object context during realm$injectObjectContext.
     * Every accessor indexes the row through it, so an accessor that runs before injection would
     * fail.
     */
    private RealmDocumentPresetSettingsColumnInfo columnInfo;
    /**
     * Row, realm and construction flags for this instance. It stays null until
     * realm$injectObjectContext runs, and that method's null check relies on this.
     */
    private ProxyState<RealmDocumentPresetSettings> proxyState;
    /**
     * Lazily created wrapper over the native _customFields list. Once built it is returned on
     * every later call to realmGet$_customFields, so callers always share one live view of the
     * row's list.
     */
    private RealmList<RealmKeyValue> _customFieldsRealmList;
    /**
     * Lazily created wrapper over the native _paymentMethods list, cached the same way as the
     * _customFields wrapper and reused by every later realmGet$_paymentMethods call.
     */
    private RealmList<RealmPaymentMethods> _paymentMethodsRealmList;

    /**
     * Holds one column key per persisted field. The keys are resolved by property name from the
     * live schema, so accessors never depend on the column order inside the file.
     */
    static final class RealmDocumentPresetSettingsColumnInfo extends ColumnInfo {
        long _idColKey;
        long termsColKey;
        long _currencyCodeColKey;
        long _localeColKey;
        long showProductCodeColKey;
        long showQuantityAndRateColKey;
        long showShippingColKey;
        long showStaticSignaturesFieldColKey;
        long showDueDateColKey;
        long showPaymentTermsColKey;
        long hideCompanyNameColKey;
        long separatePartsAndLaborColKey;
        long remindersDisabledColKey;
        long cardPaymentsDisabledColKey;
        long bankTransfersDisabledColKey;
        long paypalEcDisabledColKey;
        long paymentDetailsColKey;
        long termsAndConditionsColKey;
        long signatureDeclarationColKey;
        long _customFieldsColKey;
        long renderingColKey;
        long notesColKey;
        long showTaxBreakdownColKey;
        long showTaxColumnColKey;
        long docNumberColKey;
        long clientFinancingEnabledColKey;
        long reverseChargeMessageColKey;
        long _paymentMethodsColKey;

        /**
         * Resolves all 28 keys from the schema. The count given to super, the number of
         * addColumnDetails calls and the 28 properties in createExpectedObjectSchemaInfo must
         * agree, so a new field has to be added in all three places and in copy below.
         */
        RealmDocumentPresetSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(28);
            // The class name must match the one given to the schema builder in
            // createExpectedObjectSchemaInfo, otherwise no object schema is found for the lookups
            // that follow.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocumentPresetSettings");
            // The Java field name and the stored property name are passed as the same string for
            // every column here. The returned key is the handle each getter and setter uses for
            // this column.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.termsColKey = addColumnDetails("terms", "terms", objectSchemaInfo);
            this._currencyCodeColKey = addColumnDetails("_currencyCode", "_currencyCode", objectSchemaInfo);
            this._localeColKey = addColumnDetails("_locale", "_locale", objectSchemaInfo);
            this.showProductCodeColKey = addColumnDetails("showProductCode", "showProductCode", objectSchemaInfo);
            this.showQuantityAndRateColKey = addColumnDetails("showQuantityAndRate", "showQuantityAndRate", objectSchemaInfo);
            this.showShippingColKey = addColumnDetails("showShipping", "showShipping", objectSchemaInfo);
            this.showStaticSignaturesFieldColKey = addColumnDetails("showStaticSignaturesField", "showStaticSignaturesField", objectSchemaInfo);
            this.showDueDateColKey = addColumnDetails("showDueDate", "showDueDate", objectSchemaInfo);
            this.showPaymentTermsColKey = addColumnDetails("showPaymentTerms", "showPaymentTerms", objectSchemaInfo);
            this.hideCompanyNameColKey = addColumnDetails("hideCompanyName", "hideCompanyName", objectSchemaInfo);
            this.separatePartsAndLaborColKey = addColumnDetails("separatePartsAndLabor", "separatePartsAndLabor", objectSchemaInfo);
            this.remindersDisabledColKey = addColumnDetails("remindersDisabled", "remindersDisabled", objectSchemaInfo);
            this.cardPaymentsDisabledColKey = addColumnDetails("cardPaymentsDisabled", "cardPaymentsDisabled", objectSchemaInfo);
            this.bankTransfersDisabledColKey = addColumnDetails("bankTransfersDisabled", "bankTransfersDisabled", objectSchemaInfo);
            this.paypalEcDisabledColKey = addColumnDetails("paypalEcDisabled", "paypalEcDisabled", objectSchemaInfo);
            this.paymentDetailsColKey = addColumnDetails("paymentDetails", "paymentDetails", objectSchemaInfo);
            this.termsAndConditionsColKey = addColumnDetails("termsAndConditions", "termsAndConditions", objectSchemaInfo);
            this.signatureDeclarationColKey = addColumnDetails("signatureDeclaration", "signatureDeclaration", objectSchemaInfo);
            // List and object links are resolved the same way as plain columns. Their keys point
            // at link columns, which the accessors read through getModelList and getLink.
            this._customFieldsColKey = addColumnDetails("_customFields", "_customFields", objectSchemaInfo);
            this.renderingColKey = addColumnDetails("rendering", "rendering", objectSchemaInfo);
            this.notesColKey = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.showTaxBreakdownColKey = addColumnDetails("showTaxBreakdown", "showTaxBreakdown", objectSchemaInfo);
            this.showTaxColumnColKey = addColumnDetails("showTaxColumn", "showTaxColumn", objectSchemaInfo);
            this.docNumberColKey = addColumnDetails("docNumber", "docNumber", objectSchemaInfo);
            this.clientFinancingEnabledColKey = addColumnDetails("clientFinancingEnabled", "clientFinancingEnabled", objectSchemaInfo);
            this.reverseChargeMessageColKey = addColumnDetails("reverseChargeMessage", "reverseChargeMessage", objectSchemaInfo);
            this._paymentMethodsColKey = addColumnDetails("_paymentMethods", "_paymentMethods", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor records the mutable flag,
         * and copy(src, this) then duplicates every key from the source.
         */
        RealmDocumentPresetSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmDocumentPresetSettingsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmDocumentPresetSettingsColumnInfo src = (RealmDocumentPresetSettingsColumnInfo) rawSrc;
            final RealmDocumentPresetSettingsColumnInfo dst = (RealmDocumentPresetSettingsColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.termsColKey = src.termsColKey;
            dst._currencyCodeColKey = src._currencyCodeColKey;
            dst._localeColKey = src._localeColKey;
            dst.showProductCodeColKey = src.showProductCodeColKey;
            dst.showQuantityAndRateColKey = src.showQuantityAndRateColKey;
            dst.showShippingColKey = src.showShippingColKey;
            dst.showStaticSignaturesFieldColKey = src.showStaticSignaturesFieldColKey;
            dst.showDueDateColKey = src.showDueDateColKey;
            dst.showPaymentTermsColKey = src.showPaymentTermsColKey;
            dst.hideCompanyNameColKey = src.hideCompanyNameColKey;
            dst.separatePartsAndLaborColKey = src.separatePartsAndLaborColKey;
            dst.remindersDisabledColKey = src.remindersDisabledColKey;
            dst.cardPaymentsDisabledColKey = src.cardPaymentsDisabledColKey;
            dst.bankTransfersDisabledColKey = src.bankTransfersDisabledColKey;
            dst.paypalEcDisabledColKey = src.paypalEcDisabledColKey;
            dst.paymentDetailsColKey = src.paymentDetailsColKey;
            dst.termsAndConditionsColKey = src.termsAndConditionsColKey;
            dst.signatureDeclarationColKey = src.signatureDeclarationColKey;
            dst._customFieldsColKey = src._customFieldsColKey;
            dst.renderingColKey = src.renderingColKey;
            dst.notesColKey = src.notesColKey;
            dst.showTaxBreakdownColKey = src.showTaxBreakdownColKey;
            dst.showTaxColumnColKey = src.showTaxColumnColKey;
            dst.docNumberColKey = src.docNumberColKey;
            dst.clientFinancingEnabledColKey = src.clientFinancingEnabledColKey;
            dst.reverseChargeMessageColKey = src.reverseChargeMessageColKey;
            dst._paymentMethodsColKey = src._paymentMethodsColKey;
        }
    }

    /**
     * By the time this body runs, proxyState must already be set, because the superclass
     * constructor leads to realm$injectObjectContext. Until setConstructionFinished runs, the
     * setters take their construction-time branch. That branch lets field initializers in the
     * model either be written into the row as defaults or be ignored.
     */
    com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes repeated calls no-ops, so the row binding chosen at first construction cannot be
        // replaced later.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, which is why its callers clear it right after the constructor
        // returns: a stale context would bind the next proxy built on this thread to the wrong
        // row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmDocumentPresetSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmDocumentPresetSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, as newProxyInstance always passes, every construction-time setter returns at
        // once, so superclass field initializers cannot overwrite values already stored in the
        // row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Field names listed here are skipped by the link and list setters while the object is
        // being constructed. Scalar setters do not consult this set.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * Primary-key setter. During construction the call is ignored completely, even when default
     * values are accepted, so the key stays whatever the row was created with.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        // The validity check comes before the exception, so a closed or invalid realm reports that
        // problem instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * The column is a 64-bit INTEGER but the getter narrows to int. A stored 4294967297 would read
     * back as 1. Values written through realmSet$terms always fit, because that setter takes an
     * int.
     */
    public int realmGet$terms() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.termsColKey);
    }

    /**
     * Template shared by every scalar setter in this class. During construction the value is
     * either dropped or written straight to the table as a default. After construction it goes
     * through the row, which needs an open write transaction on the realm.
     */
    public void realmSet$terms(int value) {
        if (proxyState.isUnderConstruction()) {
            // Dropping the value here keeps the superclass field initializer from overwriting data
            // when a proxy wraps an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Writes through the table by object key rather than through the row, with the final
            // true flag that every construction-time write in this class passes.
            row$realm.getTable().setLong(columnInfo.termsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // Normal path: the validity check throws if the realm was closed or the object deleted,
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.termsColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$_currencyCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._currencyCodeColKey);
    }

    /**
     * Template for the nullable string setters. Null is mapped to setNull on both the construction
     * path and the normal path, because setString is only called with a non-null value.
     */
    public void realmSet$_currencyCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The null branch returns early so that setString below is never reached with null.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo._currencyCodeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo._currencyCodeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Same null split as on the construction path, but written through the row with its
        // validity check already done.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._currencyCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._currencyCodeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$_locale() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._localeColKey);
    }

    /**
     * Same construction and null handling as realmSet$_currencyCode, applied to the _locale
     * column.
     */
    public void realmSet$_locale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo._localeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo._localeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._localeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._localeColKey, value);
    }

    /**
     * Required BOOLEAN column, so the getter always gets a primitive value and there is no null
     * case to handle.
     */
    public boolean realmGet$showProductCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showProductCodeColKey);
    }

    /**
     * Boolean setters follow the terms template: skipped or written as a default during
     * construction, otherwise written through the row.
     */
    public void realmSet$showProductCode(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showProductCodeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showProductCodeColKey, value);
    }

    /**
     * Reads the showQuantityAndRate flag from its required boolean column.
     */
    public boolean realmGet$showQuantityAndRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showQuantityAndRateColKey);
    }

    /**
     * Same boolean setter pattern, targeting showQuantityAndRateColKey.
     */
    public void realmSet$showQuantityAndRate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showQuantityAndRateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showQuantityAndRateColKey, value);
    }

    /**
     * Reads the showShipping flag.
     */
    public boolean realmGet$showShipping() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showShippingColKey);
    }

    /**
     * Boolean setter for showShipping. Under construction it only writes when default values are
     * accepted.
     */
    public void realmSet$showShipping(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showShippingColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showShippingColKey, value);
    }

    /**
     * Reads the showStaticSignaturesField flag.
     */
    public boolean realmGet$showStaticSignaturesField() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showStaticSignaturesFieldColKey);
    }

    /**
     * Boolean setter for showStaticSignaturesField, with the same construction-time gate.
     */
    public void realmSet$showStaticSignaturesField(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showStaticSignaturesFieldColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showStaticSignaturesFieldColKey, value);
    }

    /**
     * Reads the showDueDate flag.
     */
    public boolean realmGet$showDueDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showDueDateColKey);
    }

    /**
     * Boolean setter for showDueDate.
     */
    public void realmSet$showDueDate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showDueDateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showDueDateColKey, value);
    }

    /**
     * Reads the showPaymentTerms flag.
     */
    public boolean realmGet$showPaymentTerms() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showPaymentTermsColKey);
    }

    /**
     * Boolean setter for showPaymentTerms.
     */
    public void realmSet$showPaymentTerms(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showPaymentTermsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showPaymentTermsColKey, value);
    }

    /**
     * Reads the hideCompanyName flag. True here means the flag is set; the inversion is only in
     * the field name.
     */
    public boolean realmGet$hideCompanyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hideCompanyNameColKey);
    }

    /**
     * Boolean setter for hideCompanyName.
     */
    public void realmSet$hideCompanyName(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.hideCompanyNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hideCompanyNameColKey, value);
    }

    /**
     * Reads the separatePartsAndLabor flag.
     */
    public boolean realmGet$separatePartsAndLabor() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.separatePartsAndLaborColKey);
    }

    /**
     * Boolean setter for separatePartsAndLabor.
     */
    public void realmSet$separatePartsAndLabor(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.separatePartsAndLaborColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.separatePartsAndLaborColKey, value);
    }

    /**
     * Reads remindersDisabled. It is stored as a disable flag, so a freshly defaulted false leaves
     * the feature on as far as this column is concerned.
     */
    public boolean realmGet$remindersDisabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.remindersDisabledColKey);
    }

    /**
     * Boolean setter for remindersDisabled.
     */
    public void realmSet$remindersDisabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.remindersDisabledColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.remindersDisabledColKey, value);
    }

    /**
     * Reads cardPaymentsDisabled.
     */
    public boolean realmGet$cardPaymentsDisabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cardPaymentsDisabledColKey);
    }

    /**
     * Boolean setter for cardPaymentsDisabled.
     */
    public void realmSet$cardPaymentsDisabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.cardPaymentsDisabledColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.cardPaymentsDisabledColKey, value);
    }

    /**
     * Reads bankTransfersDisabled.
     */
    public boolean realmGet$bankTransfersDisabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.bankTransfersDisabledColKey);
    }

    /**
     * Boolean setter for bankTransfersDisabled.
     */
    public void realmSet$bankTransfersDisabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.bankTransfersDisabledColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.bankTransfersDisabledColKey, value);
    }

    /**
     * Reads paypalEcDisabled.
     */
    public boolean realmGet$paypalEcDisabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.paypalEcDisabledColKey);
    }

    /**
     * Boolean setter for paypalEcDisabled.
     */
    public void realmSet$paypalEcDisabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.paypalEcDisabledColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.paypalEcDisabledColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$paymentDetails() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paymentDetailsColKey);
    }

    /**
     * Nullable string setter for paymentDetails, with null routed to setNull on both paths.
     */
    public void realmSet$paymentDetails(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.paymentDetailsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.paymentDetailsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentDetailsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paymentDetailsColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$termsAndConditions() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.termsAndConditionsColKey);
    }

    /**
     * Nullable string setter for termsAndConditions.
     */
    public void realmSet$termsAndConditions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.termsAndConditionsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.termsAndConditionsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.termsAndConditionsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.termsAndConditionsColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$signatureDeclaration() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.signatureDeclarationColKey);
    }

    /**
     * Nullable string setter for signatureDeclaration.
     */
    public void realmSet$signatureDeclaration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.signatureDeclarationColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.signatureDeclarationColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signatureDeclarationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.signatureDeclarationColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmList<RealmKeyValue> realmGet$_customFields() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_customFieldsRealmList != null) {
            return _customFieldsRealmList;
        } else {
            // Built only on the first call. The wrapper stays bound to this row's list column, so
            // caching it is enough to keep it current.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._customFieldsColKey);
            _customFieldsRealmList = new RealmList<RealmKeyValue>(RealmKeyValue.class, osList, proxyState.getRealm$realm());
            return _customFieldsRealmList;
        }
    }

    /**
     * Replaces the whole _customFields link list. During construction, an unmanaged input list is
     * first rebuilt with managed items. After that, both paths share the element-by-element write
     * below. A null value empties the list.
     */
    public void realmSet$_customFields(RealmList<RealmKeyValue> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields leave the list untouched while the object is being built, so the
            // caller can fill it in later.
            if (proxyState.getExcludeFields$realm().contains("_customFields")) {
                return;
            }
            // Items are converted only when the list itself is unmanaged. A managed list passes
            // through as is, on the assumption that its items already have rows.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmKeyValue> original = value;
                value = new RealmList<RealmKeyValue>();
                for (RealmKeyValue item : original) {
                    // Null and already-managed items are kept as they are. Each unmanaged item is
                    // stored with copyToRealmOrUpdate, so an item whose primary key already exists
                    // updates that row instead of adding a duplicate.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // There is no return above, so the construction path falls through to here as well.
        // Outside construction no conversion happens, and every item must already be a managed
        // object of this realm for checkValidObject to accept it.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._customFieldsColKey);
        // Example: the row holds 3 links and the new list has 3 items, so three setRow calls
        // overwrite positions 0 to 2. With 2 or 4 new items the sizes differ, so the list is
        // cleared and rebuilt with addRow.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Throws if the item is unmanaged or belongs to another realm, so the cast to
                // RealmObjectProxy on the next line only happens for a proxy of this realm.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Cleared before the null check, so passing null empties the stored list instead of
            // leaving the old links in place.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmRendering realmGet$rendering() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.renderingColKey)) {
            return null;
        }
        // A new proxy is made on each call and nothing is cached, so two calls return different
        // Java objects for the same row. The false flag and the empty list mean that proxy ignores
        // defaults and excludes no fields.
        return (RealmRendering) proxyState.getRealm$realm().get(RealmRendering.class, proxyState.getRow$realm().getLink(columnInfo.renderingColKey), false, Collections.<String>emptyList());
    }

    /**
     * Template for the single-link setters. During construction an unmanaged target is first
     * stored with copyToRealmOrUpdate; afterwards the target must already be a managed object of
     * this realm. Null clears the link in both cases.
     */
    public void realmSet$rendering(RealmRendering value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Leaves the link as it is when the field is excluded from this construction.
            if (proxyState.getExcludeFields$realm().contains("rendering")) {
                return;
            }
            // Copying before linking means the row is linked to a managed copy. The caller's
            // unmanaged object itself is not attached to the database.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) realm).copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null value, whether passed in or left after the copy step, clears the link instead
            // of pointing it at a missing row.
            if (value == null) {
                row$realm.nullifyLink(columnInfo.renderingColKey);
                return;
            }
            // Rejects objects from another realm before their object key is read for the link.
            proxyState.checkValidObject(value);
            row$realm.getTable().setLink(columnInfo.renderingColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Normal path: after the validity check, null clears the link and anything else must pass
        // checkValidObject.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.renderingColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.renderingColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public RealmNotes realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.notesColKey)) {
            return null;
        }
        return (RealmNotes) proxyState.getRealm$realm().get(RealmNotes.class, proxyState.getRow$realm().getLink(columnInfo.notesColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter template as realmSet$rendering, for the notes column and the "notes"
     * exclusion name.
     */
    public void realmSet$notes(RealmNotes value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("notes")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) realm).copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.notesColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row$realm.getTable().setLink(columnInfo.notesColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.notesColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.notesColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the showTaxBreakdown flag.
     */
    public boolean realmGet$showTaxBreakdown() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showTaxBreakdownColKey);
    }

    /**
     * Boolean setter for showTaxBreakdown.
     */
    public void realmSet$showTaxBreakdown(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showTaxBreakdownColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showTaxBreakdownColKey, value);
    }

    /**
     * Reads the showTaxColumn flag.
     */
    public boolean realmGet$showTaxColumn() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showTaxColumnColKey);
    }

    /**
     * Boolean setter for showTaxColumn.
     */
    public void realmSet$showTaxColumn(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.showTaxColumnColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showTaxColumnColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmDocNumber realmGet$docNumber() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.docNumberColKey)) {
            return null;
        }
        return (RealmDocNumber) proxyState.getRealm$realm().get(RealmDocNumber.class, proxyState.getRow$realm().getLink(columnInfo.docNumberColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter template, for the docNumber column and the "docNumber" exclusion name.
     */
    public void realmSet$docNumber(RealmDocNumber value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("docNumber")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) realm).copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.docNumberColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row$realm.getTable().setLink(columnInfo.docNumberColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.docNumberColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.docNumberColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the clientFinancingEnabled flag.
     */
    public boolean realmGet$clientFinancingEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.clientFinancingEnabledColKey);
    }

    /**
     * Boolean setter for clientFinancingEnabled.
     */
    public void realmSet$clientFinancingEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.clientFinancingEnabledColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.clientFinancingEnabledColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$reverseChargeMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reverseChargeMessageColKey);
    }

    /**
     * Nullable string setter for reverseChargeMessage.
     */
    public void realmSet$reverseChargeMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.reverseChargeMessageColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.reverseChargeMessageColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reverseChargeMessageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reverseChargeMessageColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmList<RealmPaymentMethods> realmGet$_paymentMethods() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (_paymentMethodsRealmList != null) {
            return _paymentMethodsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._paymentMethodsColKey);
            _paymentMethodsRealmList = new RealmList<RealmPaymentMethods>(RealmPaymentMethods.class, osList, proxyState.getRealm$realm());
            return _paymentMethodsRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$_customFields: unmanaged items are converted during
     * construction, equal sizes are overwritten per index, any other size is cleared and refilled,
     * and null empties the list.
     */
    public void realmSet$_paymentMethods(RealmList<RealmPaymentMethods> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_paymentMethods")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmPaymentMethods> original = value;
                value = new RealmList<RealmPaymentMethods>();
                for (RealmPaymentMethods item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._paymentMethodsColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects: 28 persisted properties and no computed ones. The
     * order here is the order the properties are declared in the schema, while accessors find
     * columns by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Boolean flags: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocumentPresetSettings", false, 28, 0);
        // The only primary key. It is also marked required, so every row is identified by a
        // non-null string that realmSet$_id refuses to change later.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        // Required integer column, so terms has no null state and is read back as a primitive.
        builder.addPersistedProperty("", "terms", RealmFieldType.INTEGER, false, false, true);
        // Required flag false: this string column may hold null, which the string setters store
        // with setNull.
        builder.addPersistedProperty("", "_currencyCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_locale", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "showProductCode", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "showQuantityAndRate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "showShipping", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "showStaticSignaturesField", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "showDueDate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "showPaymentTerms", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "hideCompanyName", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "separatePartsAndLabor", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "remindersDisabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "cardPaymentsDisabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "bankTransfersDisabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "paypalEcDisabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "paymentDetails", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "termsAndConditions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "signatureDeclaration", RealmFieldType.STRING, false, false, false);
        // LIST link to the RealmKeyValue table. The target class name must match that table's
        // schema name, or the schema cannot be built.
        builder.addPersistedLinkProperty("", "_customFields", RealmFieldType.LIST, "RealmKeyValue");
        // OBJECT link, a single nullable reference to a RealmRendering row.
        builder.addPersistedLinkProperty("", "rendering", RealmFieldType.OBJECT, "RealmRendering");
        builder.addPersistedLinkProperty("", "notes", RealmFieldType.OBJECT, "RealmNotes");
        builder.addPersistedProperty("", "showTaxBreakdown", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "showTaxColumn", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "docNumber", RealmFieldType.OBJECT, "RealmDocNumber");
        builder.addPersistedProperty("", "clientFinancingEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "reverseChargeMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "_paymentMethods", RealmFieldType.LIST, "RealmPaymentMethods");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation instead of rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema. Each call returns a new holder.
     */
    public static RealmDocumentPresetSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDocumentPresetSettingsColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. It sets the thread-local context so that
     * realm$injectObjectContext, reached from the constructor, binds to this row, then clears the
     * context so it cannot leak into the next construction on this thread.
     */
    static com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue means the model's field initializers are not
        // written into a row that copy or update has just filled.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDocumentPresetSettings.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy();
        // Not in a finally block, so if the constructor throws, the context is left set for this
        // thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copyToRealm and copyToRealmOrUpdate. A live object of this realm is returned
     * as is. Otherwise the cache is consulted, and then the object either updates the row with the
     * same _id or is copied into a new row.
     */
    public static RealmDocumentPresetSettings copyOrUpdate(Realm realm, RealmDocumentPresetSettingsColumnInfo columnInfo, RealmDocumentPresetSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or updated, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Proxies are bound to their realm's thread, so an object from another thread is
                // refused instead of read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object already lives in this realm, so no
                // copy is made. A proxy from a different file falls through and gets copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created during this call tree. A source
        // that was met earlier, for example through a cycle of links, resolves to that same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmDocumentPresetSettings) cachedRealmObject;
        } else {
            RealmDocumentPresetSettings realmObject = null;
            // canUpdate starts as the caller's update flag and is turned off when no row with this
            // _id exists, which sends the object to copy instead.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmDocumentPresetSettings.class);
                long pkColumnIndex = columnInfo._idColKey;
                String value = object.realmGet$_id();
                // Looks up the existing row by the string primary key. Table.NO_MATCH means no row
                // has this _id.
                long rowIndex = table.findFirstString(pkColumnIndex, value);
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is set with acceptDefaultValue false so the proxy built next
                        // wraps the existing row without its field initializers touching the
                        // stored values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy();
                        // Cached before update runs, so any link back to this object found during
                        // the update resolves to this proxy instead of recursing again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // The finally block clears the context even if construction throws, so the
                        // next proxy on this thread does not see it.
                        objectContext.clear();
                    }
                }
            }
            // Example: with update true and an _id already stored, update rewrites that row. With
            // update false, or an _id not yet stored, copy creates a new row.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    @SuppressWarnings("cast")
    public static RealmDocumentPresetSettings copy(Realm realm, RealmDocumentPresetSettingsColumnInfo columnInfo, RealmDocumentPresetSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this call tree returns the proxy made then, so the same
        // object is never inserted twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmDocumentPresetSettings) cachedRealmObject;
        }

        Table table = realm.getTable(RealmDocumentPresetSettings.class);
        // The builder collects column values and writes them when createNewObject is called. The
        // flags are handed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        // Scalar and string values are added in order. The _id added just before this becomes the
        // new row's primary key when the object is created.
        builder.addInteger(columnInfo.termsColKey, newObject.realmGet$terms());
        builder.addString(columnInfo._currencyCodeColKey, newObject.realmGet$_currencyCode());
        builder.addString(columnInfo._localeColKey, newObject.realmGet$_locale());
        builder.addBoolean(columnInfo.showProductCodeColKey, newObject.realmGet$showProductCode());
        builder.addBoolean(columnInfo.showQuantityAndRateColKey, newObject.realmGet$showQuantityAndRate());
        builder.addBoolean(columnInfo.showShippingColKey, newObject.realmGet$showShipping());
        builder.addBoolean(columnInfo.showStaticSignaturesFieldColKey, newObject.realmGet$showStaticSignaturesField());
        builder.addBoolean(columnInfo.showDueDateColKey, newObject.realmGet$showDueDate());
        builder.addBoolean(columnInfo.showPaymentTermsColKey, newObject.realmGet$showPaymentTerms());
        builder.addBoolean(columnInfo.hideCompanyNameColKey, newObject.realmGet$hideCompanyName());
        builder.addBoolean(columnInfo.separatePartsAndLaborColKey, newObject.realmGet$separatePartsAndLabor());
        builder.addBoolean(columnInfo.remindersDisabledColKey, newObject.realmGet$remindersDisabled());
        builder.addBoolean(columnInfo.cardPaymentsDisabledColKey, newObject.realmGet$cardPaymentsDisabled());
        builder.addBoolean(columnInfo.bankTransfersDisabledColKey, newObject.realmGet$bankTransfersDisabled());
        builder.addBoolean(columnInfo.paypalEcDisabledColKey, newObject.realmGet$paypalEcDisabled());
        builder.addString(columnInfo.paymentDetailsColKey, newObject.realmGet$paymentDetails());
        builder.addString(columnInfo.termsAndConditionsColKey, newObject.realmGet$termsAndConditions());
        builder.addString(columnInfo.signatureDeclarationColKey, newObject.realmGet$signatureDeclaration());
        builder.addBoolean(columnInfo.showTaxBreakdownColKey, newObject.realmGet$showTaxBreakdown());
        builder.addBoolean(columnInfo.showTaxColumnColKey, newObject.realmGet$showTaxColumn());
        builder.addBoolean(columnInfo.clientFinancingEnabledColKey, newObject.realmGet$clientFinancingEnabled());
        builder.addString(columnInfo.reverseChargeMessageColKey, newObject.realmGet$reverseChargeMessage());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before any links are followed, so a linked object that refers back to this one
        // finds the new proxy here instead of starting a second copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmKeyValue> _customFieldsList = newObject.realmGet$_customFields();
        // A null source list leaves the new row's list as it is. A non-null one replaces its
        // contents item by item.
        if (_customFieldsList != null) {
            RealmList<RealmKeyValue> __customFieldsList = realmObjectCopy.realmGet$_customFields();
            // Clearing first guarantees the new row holds exactly the source items, in the source
            // order.
            __customFieldsList.clear();
            for (int i = 0; i < _customFieldsList.size(); i++) {
                RealmKeyValue _customFieldsItem = _customFieldsList.get(i);
                // Items already copied in this call tree are reused. Others are passed to
                // RealmKeyValue's own copyOrUpdate with the same update flag, so they are copied
                // or updated by their own rules.
                RealmKeyValue cache_customFields = (RealmKeyValue) cache.get(_customFieldsItem);
                if (cache_customFields != null) {
                    __customFieldsList.add(cache_customFields);
                } else {
                    __customFieldsList.add(com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.RealmKeyValueColumnInfo) realm.getSchema().getColumnInfo(RealmKeyValue.class), _customFieldsItem, update, cache, flags));
                }
            }
        }

        RealmRendering renderingObj = newObject.realmGet$rendering();
        // A null source link is written as an explicit null through the setter. Because the setter
        // runs after construction finished, it uses the row path.
        if (renderingObj == null) {
            realmObjectCopy.realmSet$rendering(null);
        } else {
            RealmRendering cacherendering = (RealmRendering) cache.get(renderingObj);
            if (cacherendering != null) {
                realmObjectCopy.realmSet$rendering(cacherendering);
            } else {
                // An uncached linked object is copied or updated recursively, and the managed
                // result is set as the link. realmSet$rendering's checkValidObject accepts it
                // because it now belongs to this realm.
                realmObjectCopy.realmSet$rendering(com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.RealmRenderingColumnInfo) realm.getSchema().getColumnInfo(RealmRendering.class), renderingObj, update, cache, flags));
            }
        }

        RealmNotes notesObj = newObject.realmGet$notes();
        if (notesObj == null) {
            realmObjectCopy.realmSet$notes(null);
        } else {
            RealmNotes cachenotes = (RealmNotes) cache.get(notesObj);
            if (cachenotes != null) {
                realmObjectCopy.realmSet$notes(cachenotes);
            } else {
                realmObjectCopy.realmSet$notes(com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.RealmNotesColumnInfo) realm.getSchema().getColumnInfo(RealmNotes.class), notesObj, update, cache, flags));
            }
        }

        RealmDocNumber docNumberObj = newObject.realmGet$docNumber();
        if (docNumberObj == null) {
            realmObjectCopy.realmSet$docNumber(null);
        } else {
            RealmDocNumber cachedocNumber = (RealmDocNumber) cache.get(docNumberObj);
            if (cachedocNumber != null) {
                realmObjectCopy.realmSet$docNumber(cachedocNumber);
            } else {
                realmObjectCopy.realmSet$docNumber(com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.RealmDocNumberColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumber.class), docNumberObj, update, cache, flags));
            }
        }

        RealmList<RealmPaymentMethods> _paymentMethodsList = newObject.realmGet$_paymentMethods();
        if (_paymentMethodsList != null) {
            RealmList<RealmPaymentMethods> __paymentMethodsList = realmObjectCopy.realmGet$_paymentMethods();
            __paymentMethodsList.clear();
            for (int i = 0; i < _paymentMethodsList.size(); i++) {
                RealmPaymentMethods _paymentMethodsItem = _paymentMethodsList.get(i);
                RealmPaymentMethods cache_paymentMethods = (RealmPaymentMethods) cache.get(_paymentMethodsItem);
                if (cache_paymentMethods != null) {
                    __paymentMethodsList.add(cache_paymentMethods);
                } else {
                    __paymentMethodsList.add(com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.RealmPaymentMethodsColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentMethods.class), _paymentMethodsItem, update, cache, flags));
                }
            }
        }

        // Returns the new managed proxy, not the source object. The caller should keep using the
        // returned instance.
        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls and returns its row key, without creating
     * proxies for the result. A live object of this realm returns its key without writing
     * anything. Otherwise the row with the same _id is reused or created, and every column is
     * overwritten.
     */
    public static long insertOrUpdate(Realm realm, RealmDocumentPresetSettings object, Map<RealmModel,Long> cache) {
        // As in copyOrUpdate, frozen objects are always rewritten instead of returning their
        // existing key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The object already has a row in this file, so its object key is returned as the
                // result.
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmDocumentPresetSettings.class);
        // The native pointer lets the static Table setters below write without going through Row
        // objects.
        long tableNativePtr = table.getNativePtr();
        RealmDocumentPresetSettingsColumnInfo columnInfo = (RealmDocumentPresetSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPresetSettings.class);
        long pkColumnIndex = columnInfo._idColKey;
        Object value = object.realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        // A null _id skips the lookup and goes straight to row creation with a null key.
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)value);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key set in the same step, since the key column
            // cannot be set later.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        // Cached before linked objects are written, so a cycle that leads back here finds this row
        // key instead of inserting again.
        cache.put(object, rowIndex);
        // The final false flag marks these as ordinary writes, unlike the true flag the
        // construction-time setters pass.
        Table.nativeSetLong(tableNativePtr, columnInfo.termsColKey, rowIndex, object.realmGet$terms(), false);
        String realmGet$_currencyCode = object.realmGet$_currencyCode();
        // Null strings become explicit nulls, so an existing row's old value is cleared instead of
        // kept.
        if (realmGet$_currencyCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo._currencyCodeColKey, rowIndex, realmGet$_currencyCode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo._currencyCodeColKey, rowIndex, false);
        }
        String realmGet$_locale = object.realmGet$_locale();
        if (realmGet$_locale != null) {
          Table.nativeSetString(tableNativePtr, columnInfo._localeColKey, rowIndex, realmGet$_locale, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo._localeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showProductCodeColKey, rowIndex, object.realmGet$showProductCode(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showQuantityAndRateColKey, rowIndex, object.realmGet$showQuantityAndRate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showShippingColKey, rowIndex, object.realmGet$showShipping(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showStaticSignaturesFieldColKey, rowIndex, object.realmGet$showStaticSignaturesField(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showDueDateColKey, rowIndex, object.realmGet$showDueDate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showPaymentTermsColKey, rowIndex, object.realmGet$showPaymentTerms(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hideCompanyNameColKey, rowIndex, object.realmGet$hideCompanyName(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.separatePartsAndLaborColKey, rowIndex, object.realmGet$separatePartsAndLabor(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.remindersDisabledColKey, rowIndex, object.realmGet$remindersDisabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cardPaymentsDisabledColKey, rowIndex, object.realmGet$cardPaymentsDisabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.bankTransfersDisabledColKey, rowIndex, object.realmGet$bankTransfersDisabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paypalEcDisabledColKey, rowIndex, object.realmGet$paypalEcDisabled(), false);
        String realmGet$paymentDetails = object.realmGet$paymentDetails();
        if (realmGet$paymentDetails != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.paymentDetailsColKey, rowIndex, realmGet$paymentDetails, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.paymentDetailsColKey, rowIndex, false);
        }
        String realmGet$termsAndConditions = object.realmGet$termsAndConditions();
        if (realmGet$termsAndConditions != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColKey, rowIndex, realmGet$termsAndConditions, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.termsAndConditionsColKey, rowIndex, false);
        }
        String realmGet$signatureDeclaration = object.realmGet$signatureDeclaration();
        if (realmGet$signatureDeclaration != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.signatureDeclarationColKey, rowIndex, realmGet$signatureDeclaration, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.signatureDeclarationColKey, rowIndex, false);
        }

        // Opens the row's list column directly, because there is no proxy for this row to read it
        // through.
        OsList _customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._customFieldsColKey);
        RealmList<RealmKeyValue> _customFieldsList = object.realmGet$_customFields();
        // Same policy as the list setter: equal sizes overwrite per index, otherwise the list is
        // cleared and refilled. A null source list clears it.
        if (_customFieldsList != null && _customFieldsList.size() == _customFieldsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = _customFieldsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmKeyValue _customFieldsItem = _customFieldsList.get(i);
                // Keys of items already written in this call are reused. Others are inserted
                // recursively, and that insert also records them in the cache.
                Long cacheItemIndex_customFields = cache.get(_customFieldsItem);
                if (cacheItemIndex_customFields == null) {
                    cacheItemIndex_customFields = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _customFieldsItem, cache);
                }
                _customFieldsOsList.setRow(i, cacheItemIndex_customFields);
            }
        } else {
            // Runs for a null source list too, so insertOrUpdate clears any links stored under
            // this _id.
            _customFieldsOsList.removeAll();
            if (_customFieldsList != null) {
                for (RealmKeyValue _customFieldsItem : _customFieldsList) {
                    Long cacheItemIndex_customFields = cache.get(_customFieldsItem);
                    if (cacheItemIndex_customFields == null) {
                        cacheItemIndex_customFields = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _customFieldsItem, cache);
                    }
                    _customFieldsOsList.addRow(cacheItemIndex_customFields);
                }
            }
        }

        RealmRendering renderingObj = object.realmGet$rendering();
        // A non-null link is resolved to a row key, through the cache or a recursive insert, and
        // stored. A null link clears the column.
        if (renderingObj != null) {
            Long cacherendering = cache.get(renderingObj);
            if (cacherendering == null) {
                cacherendering = com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.insertOrUpdate(realm, renderingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.renderingColKey, rowIndex, cacherendering, false);
        } else {
            // Clears any link left in a reused row, so the column mirrors the source object's
            // null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.renderingColKey, rowIndex);
        }

        RealmNotes notesObj = object.realmGet$notes();
        if (notesObj != null) {
            Long cachenotes = cache.get(notesObj);
            if (cachenotes == null) {
                cachenotes = com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.insertOrUpdate(realm, notesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.notesColKey, rowIndex, cachenotes, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.notesColKey, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showTaxBreakdownColKey, rowIndex, object.realmGet$showTaxBreakdown(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showTaxColumnColKey, rowIndex, object.realmGet$showTaxColumn(), false);

        RealmDocNumber docNumberObj = object.realmGet$docNumber();
        if (docNumberObj != null) {
            Long cachedocNumber = cache.get(docNumberObj);
            if (cachedocNumber == null) {
                cachedocNumber = com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.insertOrUpdate(realm, docNumberObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.docNumberColKey, rowIndex, cachedocNumber, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.docNumberColKey, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.clientFinancingEnabledColKey, rowIndex, object.realmGet$clientFinancingEnabled(), false);
        String realmGet$reverseChargeMessage = object.realmGet$reverseChargeMessage();
        if (realmGet$reverseChargeMessage != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.reverseChargeMessageColKey, rowIndex, realmGet$reverseChargeMessage, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.reverseChargeMessageColKey, rowIndex, false);
        }

        OsList _paymentMethodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._paymentMethodsColKey);
        RealmList<RealmPaymentMethods> _paymentMethodsList = object.realmGet$_paymentMethods();
        if (_paymentMethodsList != null && _paymentMethodsList.size() == _paymentMethodsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = _paymentMethodsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmPaymentMethods _paymentMethodsItem = _paymentMethodsList.get(i);
                Long cacheItemIndex_paymentMethods = cache.get(_paymentMethodsItem);
                if (cacheItemIndex_paymentMethods == null) {
                    cacheItemIndex_paymentMethods = com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.insertOrUpdate(realm, _paymentMethodsItem, cache);
                }
                _paymentMethodsOsList.setRow(i, cacheItemIndex_paymentMethods);
            }
        } else {
            _paymentMethodsOsList.removeAll();
            if (_paymentMethodsList != null) {
                for (RealmPaymentMethods _paymentMethodsItem : _paymentMethodsList) {
                    Long cacheItemIndex_paymentMethods = cache.get(_paymentMethodsItem);
                    if (cacheItemIndex_paymentMethods == null) {
                        cacheItemIndex_paymentMethods = com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.insertOrUpdate(realm, _paymentMethodsItem, cache);
                    }
                    _paymentMethodsOsList.addRow(cacheItemIndex_paymentMethods);
                }
            }
        }

        // Returns the object key of the written row, which is also the value stored for this
        // object in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate that returns nothing. The table, pointer and column keys are
     * resolved once for the whole batch, and each object is written with the same steps as the
     * single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmDocumentPresetSettings.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentPresetSettingsColumnInfo columnInfo = (RealmDocumentPresetSettingsColumnInfo) realm.getSchema().getColumnInfo(RealmDocumentPresetSettings.class);
        long pkColumnIndex = columnInfo._idColKey;
        while (objects.hasNext()) {
            RealmDocumentPresetSettings object = (RealmDocumentPresetSettings) objects.next();
            // Objects already written earlier in the batch, or by a recursive insert, are skipped,
            // so duplicates in the iterator are written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Live objects of this realm are only recorded with their existing key, so later links
            // to them resolve without a write.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Primary-key lookup and row creation, as in the single-object version: a null _id
            // always leads to createRowWithPrimaryKey.
            Object value = object.realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (value != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)value);
            }
            if(rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
            }
            // Cached before the columns and links are written, so back-references inside this same
            // object resolve to this row.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.termsColKey, rowIndex, object.realmGet$terms(), false);
            String realmGet$_currencyCode = object.realmGet$_currencyCode();
            if (realmGet$_currencyCode != null) {
              Table.nativeSetString(tableNativePtr, columnInfo._currencyCodeColKey, rowIndex, realmGet$_currencyCode, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo._currencyCodeColKey, rowIndex, false);
            }
            String realmGet$_locale = object.realmGet$_locale();
            if (realmGet$_locale != null) {
              Table.nativeSetString(tableNativePtr, columnInfo._localeColKey, rowIndex, realmGet$_locale, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo._localeColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showProductCodeColKey, rowIndex, object.realmGet$showProductCode(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showQuantityAndRateColKey, rowIndex, object.realmGet$showQuantityAndRate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showShippingColKey, rowIndex, object.realmGet$showShipping(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showStaticSignaturesFieldColKey, rowIndex, object.realmGet$showStaticSignaturesField(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showDueDateColKey, rowIndex, object.realmGet$showDueDate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showPaymentTermsColKey, rowIndex, object.realmGet$showPaymentTerms(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hideCompanyNameColKey, rowIndex, object.realmGet$hideCompanyName(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.separatePartsAndLaborColKey, rowIndex, object.realmGet$separatePartsAndLabor(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.remindersDisabledColKey, rowIndex, object.realmGet$remindersDisabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.cardPaymentsDisabledColKey, rowIndex, object.realmGet$cardPaymentsDisabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.bankTransfersDisabledColKey, rowIndex, object.realmGet$bankTransfersDisabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paypalEcDisabledColKey, rowIndex, object.realmGet$paypalEcDisabled(), false);
            String realmGet$paymentDetails = object.realmGet$paymentDetails();
            if (realmGet$paymentDetails != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.paymentDetailsColKey, rowIndex, realmGet$paymentDetails, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.paymentDetailsColKey, rowIndex, false);
            }
            String realmGet$termsAndConditions = object.realmGet$termsAndConditions();
            if (realmGet$termsAndConditions != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColKey, rowIndex, realmGet$termsAndConditions, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.termsAndConditionsColKey, rowIndex, false);
            }
            String realmGet$signatureDeclaration = object.realmGet$signatureDeclaration();
            if (realmGet$signatureDeclaration != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.signatureDeclarationColKey, rowIndex, realmGet$signatureDeclaration, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.signatureDeclarationColKey, rowIndex, false);
            }

            // List columns are rewritten with the equal-size overwrite or clear-and-refill rule,
            // recursing into RealmKeyValue's insertOrUpdate for items not yet cached.
            OsList _customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._customFieldsColKey);
            RealmList<RealmKeyValue> _customFieldsList = object.realmGet$_customFields();
            if (_customFieldsList != null && _customFieldsList.size() == _customFieldsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objectCount = _customFieldsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmKeyValue _customFieldsItem = _customFieldsList.get(i);
                    Long cacheItemIndex_customFields = cache.get(_customFieldsItem);
                    if (cacheItemIndex_customFields == null) {
                        cacheItemIndex_customFields = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _customFieldsItem, cache);
                    }
                    _customFieldsOsList.setRow(i, cacheItemIndex_customFields);
                }
            } else {
                _customFieldsOsList.removeAll();
                if (_customFieldsList != null) {
                    for (RealmKeyValue _customFieldsItem : _customFieldsList) {
                        Long cacheItemIndex_customFields = cache.get(_customFieldsItem);
                        if (cacheItemIndex_customFields == null) {
                            cacheItemIndex_customFields = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.insertOrUpdate(realm, _customFieldsItem, cache);
                        }
                        _customFieldsOsList.addRow(cacheItemIndex_customFields);
                    }
                }
            }

            // Single links are stored as row keys or cleared when null, exactly as in the
            // single-object version.
            RealmRendering renderingObj = object.realmGet$rendering();
            if (renderingObj != null) {
                Long cacherendering = cache.get(renderingObj);
                if (cacherendering == null) {
                    cacherendering = com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.insertOrUpdate(realm, renderingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.renderingColKey, rowIndex, cacherendering, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.renderingColKey, rowIndex);
            }

            RealmNotes notesObj = object.realmGet$notes();
            if (notesObj != null) {
                Long cachenotes = cache.get(notesObj);
                if (cachenotes == null) {
                    cachenotes = com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.insertOrUpdate(realm, notesObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.notesColKey, rowIndex, cachenotes, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.notesColKey, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showTaxBreakdownColKey, rowIndex, object.realmGet$showTaxBreakdown(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showTaxColumnColKey, rowIndex, object.realmGet$showTaxColumn(), false);

            RealmDocNumber docNumberObj = object.realmGet$docNumber();
            if (docNumberObj != null) {
                Long cachedocNumber = cache.get(docNumberObj);
                if (cachedocNumber == null) {
                    cachedocNumber = com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.insertOrUpdate(realm, docNumberObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.docNumberColKey, rowIndex, cachedocNumber, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.docNumberColKey, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.clientFinancingEnabledColKey, rowIndex, object.realmGet$clientFinancingEnabled(), false);
            String realmGet$reverseChargeMessage = object.realmGet$reverseChargeMessage();
            if (realmGet$reverseChargeMessage != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.reverseChargeMessageColKey, rowIndex, realmGet$reverseChargeMessage, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.reverseChargeMessageColKey, rowIndex, false);
            }

            // Payment-method links are rewritten with the same list rule, recursing through
            // RealmPaymentMethods' insertOrUpdate for items not yet cached.
            OsList _paymentMethodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo._paymentMethodsColKey);
            RealmList<RealmPaymentMethods> _paymentMethodsList = object.realmGet$_paymentMethods();
            if (_paymentMethodsList != null && _paymentMethodsList.size() == _paymentMethodsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objectCount = _paymentMethodsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmPaymentMethods _paymentMethodsItem = _paymentMethodsList.get(i);
                    Long cacheItemIndex_paymentMethods = cache.get(_paymentMethodsItem);
                    if (cacheItemIndex_paymentMethods == null) {
                        cacheItemIndex_paymentMethods = com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.insertOrUpdate(realm, _paymentMethodsItem, cache);
                    }
                    _paymentMethodsOsList.setRow(i, cacheItemIndex_paymentMethods);
                }
            } else {
                _paymentMethodsOsList.removeAll();
                if (_paymentMethodsList != null) {
                    for (RealmPaymentMethods _paymentMethodsItem : _paymentMethodsList) {
                        Long cacheItemIndex_paymentMethods = cache.get(_paymentMethodsItem);
                        if (cacheItemIndex_paymentMethods == null) {
                            cacheItemIndex_paymentMethods = com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.insertOrUpdate(realm, _paymentMethodsItem, cache);
                        }
                        _paymentMethodsOsList.addRow(cacheItemIndex_paymentMethods);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy whose links are followed down to maxDepth. The cache records the
     * shallowest depth at which each object was copied, so an object reached again at a shallower
     * depth is refilled with more levels.
     */
    public static RealmDocumentPresetSettings createDetachedCopy(RealmDocumentPresetSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, the result is null. This is how links one
        // level beyond maxDepth end up as null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmDocumentPresetSettings unmanagedObject;
        // Example: an object first copied at depth 2 with maxDepth 2 got null lists. Reached again
        // at depth 1, its cached minDepth of 2 is greater, so the same instance is refilled below.
        // Reached at depth 3, it is returned as cached.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmDocumentPresetSettings)cachedObject.object;
            } else {
                unmanagedObject = (RealmDocumentPresetSettings)cachedObject.object;
                // Records the shallower depth before refilling, so a later visit at the same depth
                // returns the cached copy.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new RealmDocumentPresetSettings();
            // Cached before its fields are filled, so a cycle back to this object returns the
            // partly built copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm temporaryReference = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Values are written through the model's own setters on a plain
        // RealmDocumentPresetSettings, which is unmanaged and so not bound to any row.
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$terms(realmObject.realmGet$terms());
        unmanagedObject.realmSet$_currencyCode(realmObject.realmGet$_currencyCode());
        unmanagedObject.realmSet$_locale(realmObject.realmGet$_locale());
        unmanagedObject.realmSet$showProductCode(realmObject.realmGet$showProductCode());
        unmanagedObject.realmSet$showQuantityAndRate(realmObject.realmGet$showQuantityAndRate());
        unmanagedObject.realmSet$showShipping(realmObject.realmGet$showShipping());
        unmanagedObject.realmSet$showStaticSignaturesField(realmObject.realmGet$showStaticSignaturesField());
        unmanagedObject.realmSet$showDueDate(realmObject.realmGet$showDueDate());
        unmanagedObject.realmSet$showPaymentTerms(realmObject.realmGet$showPaymentTerms());
        unmanagedObject.realmSet$hideCompanyName(realmObject.realmGet$hideCompanyName());
        unmanagedObject.realmSet$separatePartsAndLabor(realmObject.realmGet$separatePartsAndLabor());
        unmanagedObject.realmSet$remindersDisabled(realmObject.realmGet$remindersDisabled());
        unmanagedObject.realmSet$cardPaymentsDisabled(realmObject.realmGet$cardPaymentsDisabled());
        unmanagedObject.realmSet$bankTransfersDisabled(realmObject.realmGet$bankTransfersDisabled());
        unmanagedObject.realmSet$paypalEcDisabled(realmObject.realmGet$paypalEcDisabled());
        unmanagedObject.realmSet$paymentDetails(realmObject.realmGet$paymentDetails());
        unmanagedObject.realmSet$termsAndConditions(realmObject.realmGet$termsAndConditions());
        unmanagedObject.realmSet$signatureDeclaration(realmObject.realmGet$signatureDeclaration());

        // Deep copy of _customFields
        if (currentDepth == maxDepth) {
            // At the depth limit, lists are set to null instead of empty, and the single links
            // below get currentDepth + 1, which exceeds maxDepth and so they come back null too.
            unmanagedObject.realmSet$_customFields(null);
        } else {
            // The source is managed, so this list is never null. Its items are copied one level
            // deeper, and each may itself come back null if it is past the limit.
            RealmList<RealmKeyValue> managed_customFieldsList = realmObject.realmGet$_customFields();
            RealmList<RealmKeyValue> unmanaged_customFieldsList = new RealmList<RealmKeyValue>();
            unmanagedObject.realmSet$_customFields(unmanaged_customFieldsList);
            int nextDepth = currentDepth + 1;
            int size = managed_customFieldsList.size();
            for (int i = 0; i < size; i++) {
                // The new list is attached before it is filled, so the copy already references it
                // while the recursive calls run.
                RealmKeyValue item = com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.createDetachedCopy(managed_customFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_customFieldsList.add(item);
            }
        }

        // Deep copy of rendering
        unmanagedObject.realmSet$rendering(com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.createDetachedCopy(realmObject.realmGet$rendering(), currentDepth + 1, maxDepth, cache));

        // Deep copy of notes
        unmanagedObject.realmSet$notes(com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.createDetachedCopy(realmObject.realmGet$notes(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$showTaxBreakdown(realmObject.realmGet$showTaxBreakdown());
        unmanagedObject.realmSet$showTaxColumn(realmObject.realmGet$showTaxColumn());

        // Deep copy of docNumber
        unmanagedObject.realmSet$docNumber(com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.createDetachedCopy(realmObject.realmGet$docNumber(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$clientFinancingEnabled(realmObject.realmGet$clientFinancingEnabled());
        unmanagedObject.realmSet$reverseChargeMessage(realmObject.realmGet$reverseChargeMessage());

        // Deep copy of _paymentMethods
        if (currentDepth == maxDepth) {
            // Same depth cutoff as for _customFields: null at the limit, otherwise a new unmanaged
            // list of copies one level deeper.
            unmanagedObject.realmSet$_paymentMethods(null);
        } else {
            RealmList<RealmPaymentMethods> managed_paymentMethodsList = realmObject.realmGet$_paymentMethods();
            RealmList<RealmPaymentMethods> unmanaged_paymentMethodsList = new RealmList<RealmPaymentMethods>();
            unmanagedObject.realmSet$_paymentMethods(unmanaged_paymentMethodsList);
            int nextDepth = currentDepth + 1;
            int size = managed_paymentMethodsList.size();
            for (int i = 0; i < size; i++) {
                RealmPaymentMethods item = com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.createDetachedCopy(managed_paymentMethodsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_paymentMethodsList.add(item);
            }
        }

        // The result shares no state with the realm and can be used after the realm closes. Linked
        // objects met more than once are the same unmanaged instance.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that copyOrUpdate found by _id with every value of newObject,
     * then returns the proxy for that row. Unlike copy, the links and lists go into the builder
     * and are written in one step.
     */
    static RealmDocumentPresetSettings update(Realm realm, RealmDocumentPresetSettingsColumnInfo columnInfo, RealmDocumentPresetSettings realmObject, RealmDocumentPresetSettings newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmDocumentPresetSettings.class);
        // One builder gathers every column, so the row is changed only when
        // updateExistingTopLevelObject runs at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        // Scalars are collected before the linked objects, but nothing is written until the final
        // update call.
        builder.addInteger(columnInfo.termsColKey, newObject.realmGet$terms());
        builder.addString(columnInfo._currencyCodeColKey, newObject.realmGet$_currencyCode());
        builder.addString(columnInfo._localeColKey, newObject.realmGet$_locale());
        builder.addBoolean(columnInfo.showProductCodeColKey, newObject.realmGet$showProductCode());
        builder.addBoolean(columnInfo.showQuantityAndRateColKey, newObject.realmGet$showQuantityAndRate());
        builder.addBoolean(columnInfo.showShippingColKey, newObject.realmGet$showShipping());
        builder.addBoolean(columnInfo.showStaticSignaturesFieldColKey, newObject.realmGet$showStaticSignaturesField());
        builder.addBoolean(columnInfo.showDueDateColKey, newObject.realmGet$showDueDate());
        builder.addBoolean(columnInfo.showPaymentTermsColKey, newObject.realmGet$showPaymentTerms());
        builder.addBoolean(columnInfo.hideCompanyNameColKey, newObject.realmGet$hideCompanyName());
        builder.addBoolean(columnInfo.separatePartsAndLaborColKey, newObject.realmGet$separatePartsAndLabor());
        builder.addBoolean(columnInfo.remindersDisabledColKey, newObject.realmGet$remindersDisabled());
        builder.addBoolean(columnInfo.cardPaymentsDisabledColKey, newObject.realmGet$cardPaymentsDisabled());
        builder.addBoolean(columnInfo.bankTransfersDisabledColKey, newObject.realmGet$bankTransfersDisabled());
        builder.addBoolean(columnInfo.paypalEcDisabledColKey, newObject.realmGet$paypalEcDisabled());
        builder.addString(columnInfo.paymentDetailsColKey, newObject.realmGet$paymentDetails());
        builder.addString(columnInfo.termsAndConditionsColKey, newObject.realmGet$termsAndConditions());
        builder.addString(columnInfo.signatureDeclarationColKey, newObject.realmGet$signatureDeclaration());
        // Each item is reused from the cache or passed through RealmKeyValue's copyOrUpdate with
        // update forced to true, so nested objects with known primary keys are updated instead of
        // duplicated.
        RealmList<RealmKeyValue> _customFieldsList = newObject.realmGet$_customFields();
        if (_customFieldsList != null) {
            RealmList<RealmKeyValue> _customFieldsRealmList = new RealmList<RealmKeyValue>();
            for (int i = 0; i < _customFieldsList.size(); i++) {
                RealmKeyValue _customFieldsItem = _customFieldsList.get(i);
                RealmKeyValue cache_customFields = (RealmKeyValue) cache.get(_customFieldsItem);
                if (cache_customFields != null) {
                    _customFieldsRealmList.add(cache_customFields);
                } else {
                    _customFieldsRealmList.add(com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmKeyValueRealmProxy.RealmKeyValueColumnInfo) realm.getSchema().getColumnInfo(RealmKeyValue.class), _customFieldsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._customFieldsColKey, _customFieldsRealmList);
        } else {
            // A null source list is written as an empty list, which removes every link the stored
            // row had.
            builder.addObjectList(columnInfo._customFieldsColKey, new RealmList<RealmKeyValue>());
        }

        RealmRendering renderingObj = newObject.realmGet$rendering();
        // A null link is passed to the builder as null, so the stored link is cleared.
        if (renderingObj == null) {
            builder.addNull(columnInfo.renderingColKey);
        } else {
            RealmRendering cacherendering = (RealmRendering) cache.get(renderingObj);
            if (cacherendering != null) {
                builder.addObject(columnInfo.renderingColKey, cacherendering);
            } else {
                // Nested single links are also copied or updated with update true before they are
                // handed to the builder.
                builder.addObject(columnInfo.renderingColKey, com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmRenderingRealmProxy.RealmRenderingColumnInfo) realm.getSchema().getColumnInfo(RealmRendering.class), renderingObj, true, cache, flags));
            }
        }

        RealmNotes notesObj = newObject.realmGet$notes();
        if (notesObj == null) {
            builder.addNull(columnInfo.notesColKey);
        } else {
            RealmNotes cachenotes = (RealmNotes) cache.get(notesObj);
            if (cachenotes != null) {
                builder.addObject(columnInfo.notesColKey, cachenotes);
            } else {
                builder.addObject(columnInfo.notesColKey, com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmNotesRealmProxy.RealmNotesColumnInfo) realm.getSchema().getColumnInfo(RealmNotes.class), notesObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.showTaxBreakdownColKey, newObject.realmGet$showTaxBreakdown());
        builder.addBoolean(columnInfo.showTaxColumnColKey, newObject.realmGet$showTaxColumn());

        RealmDocNumber docNumberObj = newObject.realmGet$docNumber();
        if (docNumberObj == null) {
            builder.addNull(columnInfo.docNumberColKey);
        } else {
            RealmDocNumber cachedocNumber = (RealmDocNumber) cache.get(docNumberObj);
            if (cachedocNumber != null) {
                builder.addObject(columnInfo.docNumberColKey, cachedocNumber);
            } else {
                builder.addObject(columnInfo.docNumberColKey, com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocNumberRealmProxy.RealmDocNumberColumnInfo) realm.getSchema().getColumnInfo(RealmDocNumber.class), docNumberObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.clientFinancingEnabledColKey, newObject.realmGet$clientFinancingEnabled());
        builder.addString(columnInfo.reverseChargeMessageColKey, newObject.realmGet$reverseChargeMessage());
        // Payment methods are gathered the same way as custom fields. A null list again becomes
        // empty, clearing the stored links.
        RealmList<RealmPaymentMethods> _paymentMethodsList = newObject.realmGet$_paymentMethods();
        if (_paymentMethodsList != null) {
            RealmList<RealmPaymentMethods> _paymentMethodsRealmList = new RealmList<RealmPaymentMethods>();
            for (int i = 0; i < _paymentMethodsList.size(); i++) {
                RealmPaymentMethods _paymentMethodsItem = _paymentMethodsList.get(i);
                RealmPaymentMethods cache_paymentMethods = (RealmPaymentMethods) cache.get(_paymentMethodsItem);
                if (cache_paymentMethods != null) {
                    _paymentMethodsRealmList.add(cache_paymentMethods);
                } else {
                    _paymentMethodsRealmList.add(com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmPaymentMethodsRealmProxy.RealmPaymentMethodsColumnInfo) realm.getSchema().getColumnInfo(RealmPaymentMethods.class), _paymentMethodsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._paymentMethodsColKey, _paymentMethodsRealmList);
        } else {
            builder.addObjectList(columnInfo._paymentMethodsColKey, new RealmList<RealmPaymentMethods>());
        }

        // Writes all gathered values to the row identified by the _id added at the start.
        builder.updateExistingTopLevelObject();
        // Returns the proxy built in copyOrUpdate for the existing row. It reflects the new values
        // because it reads from that row.
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or closed realm yields a fixed text instead of throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmDocumentPresetSettings = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terms:");
        stringBuilder.append(realmGet$terms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_currencyCode:");
        stringBuilder.append(realmGet$_currencyCode() != null ? realmGet$_currencyCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_locale:");
        stringBuilder.append(realmGet$_locale() != null ? realmGet$_locale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showProductCode:");
        stringBuilder.append(realmGet$showProductCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showQuantityAndRate:");
        stringBuilder.append(realmGet$showQuantityAndRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showShipping:");
        stringBuilder.append(realmGet$showShipping());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showStaticSignaturesField:");
        stringBuilder.append(realmGet$showStaticSignaturesField());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showDueDate:");
        stringBuilder.append(realmGet$showDueDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showPaymentTerms:");
        stringBuilder.append(realmGet$showPaymentTerms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hideCompanyName:");
        stringBuilder.append(realmGet$hideCompanyName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{separatePartsAndLabor:");
        stringBuilder.append(realmGet$separatePartsAndLabor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remindersDisabled:");
        stringBuilder.append(realmGet$remindersDisabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardPaymentsDisabled:");
        stringBuilder.append(realmGet$cardPaymentsDisabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bankTransfersDisabled:");
        stringBuilder.append(realmGet$bankTransfersDisabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paypalEcDisabled:");
        stringBuilder.append(realmGet$paypalEcDisabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentDetails:");
        stringBuilder.append(realmGet$paymentDetails() != null ? realmGet$paymentDetails() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{termsAndConditions:");
        stringBuilder.append(realmGet$termsAndConditions() != null ? realmGet$termsAndConditions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatureDeclaration:");
        stringBuilder.append(realmGet$signatureDeclaration() != null ? realmGet$signatureDeclaration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_customFields:");
        // Only the item count is printed, for example "RealmList<RealmKeyValue>[2]", so the linked
        // rows are not read.
        stringBuilder.append("RealmList<RealmKeyValue>[").append(realmGet$_customFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rendering:");
        // Prints the class name when the link is set. The linked object's fields are not read or
        // included.
        stringBuilder.append(realmGet$rendering() != null ? "RealmRendering" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? "RealmNotes" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showTaxBreakdown:");
        stringBuilder.append(realmGet$showTaxBreakdown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showTaxColumn:");
        stringBuilder.append(realmGet$showTaxColumn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docNumber:");
        stringBuilder.append(realmGet$docNumber() != null ? "RealmDocNumber" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientFinancingEnabled:");
        stringBuilder.append(realmGet$clientFinancingEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reverseChargeMessage:");
        stringBuilder.append(realmGet$reverseChargeMessage() != null ? realmGet$reverseChargeMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_paymentMethods:");
        stringBuilder.append("RealmList<RealmPaymentMethods>[").append(realmGet$_paymentMethods().size()).append("]");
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
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half before the
        // cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an unmanaged RealmDocumentPresetSettings is never equal to
        // a proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy aRealmDocumentPresetSettings = (com_evmemex_datastore_realm_entity_RealmDocumentPresetSettingsRealmProxy)o;

        final BaseRealm otherRealm = aRealmDocumentPresetSettings.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant path comparison, so two proxies on different files are unequal even if
        // their object keys match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row are treated as different objects.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the realm compare unequal, even for the same row,
        // although their hash codes are the same.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmDocumentPresetSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key settles equality once realm, version and table already match.
        if (proxyState.getRow$realm().getObjectKey() != aRealmDocumentPresetSettings.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
