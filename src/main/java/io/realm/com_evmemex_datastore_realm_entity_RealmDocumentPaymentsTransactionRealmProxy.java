/*
 * Binds the RealmDocumentPaymentsTransaction model to one row of the Realm table of the same name,
 * so that each realmGet$ and realmSet$ accessor on a managed object reads or writes that row
 * through column keys cached in the nested ColumnInfo. A proxy takes its Realm, row and column
 * info from the thread-local object context; newProxyInstance and copyOrUpdate fill that context
 * just before calling the constructor and clear it afterwards. The static methods bring unmanaged
 * objects into the database, either through OsObjectBuilder (copy and update) or through raw
 * native table calls (insertOrUpdate). Each of them follows the single pPayments link recursively
 * and shares a cache so that cycles end. createDetachedCopy goes the other way and builds
 * unmanaged copies down to a chosen link depth.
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
 * Extends the model class so callers keep working with the model type while every accessor is
 * redirected to a database row. Until realm$injectObjectContext has run, columnInfo and proxyState
 * are null and no accessor can be used.
 */
public class com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy extends com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the 21 persisted properties, resolved once per schema so
     * accessors never look columns up by name. The keys are plain longs, so a snapshot taken with
     * copy(boolean) keeps its values even if the source is later overwritten through copy(src,
     * dst).
     */
    static final class RealmDocumentPaymentsTransactionColumnInfo extends ColumnInfo {

        /**
         * Key of the link column that points to a RealmDocumentPayments row. An absent link is
         * stored as a nullified link, not as a null value.
         */
        long pPaymentsColKey;
        /**
         * Key of the primary-key column. copyOrUpdate, insertOrUpdate and the batch insert all
         * locate existing rows by the string held in this column.
         */
        long _idColKey;
        /**
         * transactionId is the only indexed column apart from the primary key, according to the
         * schema built in createExpectedObjectSchemaInfo. It is not unique, so several rows may
         * share one value.
         */
        long transactionIdColKey;
        long _currencyColKey;
        /**
         * amount, fptFeeAmount and tipAmount are required INTEGER columns backed by Java long
         * fields, so they can never hold null.
         */
        long amountColKey;
        long fptFeeAmountColKey;
        /**
         * datetime and refundableUntil are nullable DATE columns, which is why their getters test
         * isNull before reading.
         */
        long datetimeColKey;
        long _typeColKey;
        long _methodColKey;
        long methodDetailColKey;
        long _statusColKey;
        long descriptionColKey;
        long creditCardTypeColKey;
        long cardLastFourColKey;
        long _availableActionColKey;
        long refundableUntilColKey;
        long parentTransactionIdColKey;
        long payerEmailColKey;
        /**
         * isLegacyManualPayment and isDeposit are required BOOLEAN columns backed by primitive
         * fields.
         */
        long isLegacyManualPaymentColKey;
        long isDepositColKey;
        long tipAmountColKey;

        /**
         * Resolves every key from the schema entry named RealmDocumentPaymentsTransaction. The 21
         * passed to super must equal the number of addColumnDetails calls below. Each call
         * receives the Java field name and the stored column name, which are identical for every
         * field here, and returns the key that is kept.
         */
        RealmDocumentPaymentsTransactionColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDocumentPaymentsTransaction");
            this.pPaymentsColKey = addColumnDetails("pPayments", "pPayments", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.transactionIdColKey = addColumnDetails("transactionId", "transactionId", objectSchemaInfo);
            this._currencyColKey = addColumnDetails("_currency", "_currency", objectSchemaInfo);
            this.amountColKey = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.fptFeeAmountColKey = addColumnDetails("fptFeeAmount", "fptFeeAmount", objectSchemaInfo);
            this.datetimeColKey = addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this._typeColKey = addColumnDetails("_type", "_type", objectSchemaInfo);
            this._methodColKey = addColumnDetails("_method", "_method", objectSchemaInfo);
            this.methodDetailColKey = addColumnDetails("methodDetail", "methodDetail", objectSchemaInfo);
            this._statusColKey = addColumnDetails("_status", "_status", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.creditCardTypeColKey = addColumnDetails("creditCardType", "creditCardType", objectSchemaInfo);
            this.cardLastFourColKey = addColumnDetails("cardLastFour", "cardLastFour", objectSchemaInfo);
            this._availableActionColKey = addColumnDetails("_availableAction", "_availableAction", objectSchemaInfo);
            this.refundableUntilColKey = addColumnDetails("refundableUntil", "refundableUntil", objectSchemaInfo);
            this.parentTransactionIdColKey = addColumnDetails("parentTransactionId", "parentTransactionId", objectSchemaInfo);
            this.payerEmailColKey = addColumnDetails("payerEmail", "payerEmail", objectSchemaInfo);
            this.isLegacyManualPaymentColKey = addColumnDetails("isLegacyManualPayment", "isLegacyManualPayment", objectSchemaInfo);
            this.isDepositColKey = addColumnDetails("isDeposit", "isDeposit", objectSchemaInfo);
            this.tipAmountColKey = addColumnDetails("tipAmount", "tipAmount", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base class receives the mutability flag, and
         * then copy(src, this) fills all 21 keys from the source.
         */
        RealmDocumentPaymentsTransactionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new object rather than this one, so a caller holding the result is unaffected
         * if this instance's keys are later replaced.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmDocumentPaymentsTransactionColumnInfo(this, mutable);
        }

        /**
         * Copies every key field one by one. Both arguments must be instances of this nested
         * class, or the casts throw ClassCastException. A key field added to the class but left
         * out here would stay at its default of 0 in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmDocumentPaymentsTransactionColumnInfo src = (RealmDocumentPaymentsTransactionColumnInfo) rawSrc;
            final RealmDocumentPaymentsTransactionColumnInfo dst = (RealmDocumentPaymentsTransactionColumnInfo) rawDst;
            dst.pPaymentsColKey = src.pPaymentsColKey;
            dst._idColKey = src._idColKey;
            dst.transactionIdColKey = src.transactionIdColKey;
            dst._currencyColKey = src._currencyColKey;
            dst.amountColKey = src.amountColKey;
            dst.fptFeeAmountColKey = src.fptFeeAmountColKey;
            dst.datetimeColKey = src.datetimeColKey;
            dst._typeColKey = src._typeColKey;
            dst._methodColKey = src._methodColKey;
            dst.methodDetailColKey = src.methodDetailColKey;
            dst._statusColKey = src._statusColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.creditCardTypeColKey = src.creditCardTypeColKey;
            dst.cardLastFourColKey = src.cardLastFourColKey;
            dst._availableActionColKey = src._availableActionColKey;
            dst.refundableUntilColKey = src.refundableUntilColKey;
            dst.parentTransactionIdColKey = src.parentTransactionIdColKey;
            dst.payerEmailColKey = src.payerEmailColKey;
            dst.isLegacyManualPaymentColKey = src.isLegacyManualPaymentColKey;
            dst.isDepositColKey = src.isDepositColKey;
            dst.tipAmountColKey = src.tipAmountColKey;
        }
    }

    /**
     * Built once when the class loads and returned to every caller of getExpectedObjectSchemaInfo.
     * It describes the table layout that this proxy's column keys assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are set only by realm$injectObjectContext, and every accessor dereferences them
     * without a null check.
     */
    private RealmDocumentPaymentsTransactionColumnInfo columnInfo;
    private ProxyState<com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction> proxyState;

    /**
     * The body reads proxyState directly, so the state must already exist when it runs. If the
     * state is populated while the superclass constructor runs, it survives, because neither field
     * has an initializer that would reset it afterwards. Once setConstructionFinished has run, the
     * setters stop treating writes as default values and write straight to the row.
     */
    com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names from the
     * thread-local context that newProxyInstance or copyOrUpdate set just before constructing the
     * proxy. The early return makes any second call a no-op, so an existing proxy is never rebound
     * to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the proxy must be constructed on the thread that set it
        // and before that thread clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds the column info of this model class. newProxyInstance
        // and copyOrUpdate both pass the info for RealmDocumentPaymentsTransaction.
        this.columnInfo = (RealmDocumentPaymentsTransactionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the link column is empty; otherwise it builds a managed
     * RealmDocumentPayments for the linked object key through the same Realm. The false and the
     * empty list match what newProxyInstance passes for default values and excluded fields. A new
     * proxy object is created on each call, so two reads are equal under equals but are not the
     * same instance.
     */
    @SuppressWarnings("cast")
    @Override
    public com.evmemex.datastore.realm.entity.RealmDocumentPayments realmGet$pPayments() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink must be checked first, because an empty link has no object key for getLink to
        // load.
        if (proxyState.getRow$realm().isNullLink(columnInfo.pPaymentsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.evmemex.datastore.realm.entity.RealmDocumentPayments.class, proxyState.getRow$realm().getLink(columnInfo.pPaymentsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Takes one of two paths. While the proxy is under construction, a write happens only if the
     * context accepts default values and pPayments is not among the excluded fields. After
     * construction, the link is written directly to the row. In both paths null clears the link,
     * and a non-null value must pass checkValidObject before its object key is stored.
     */
    @Override
    public void realmSet$pPayments(com.evmemex.datastore.realm.entity.RealmDocumentPayments value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Realm is fetched before the exclusion test, but it is used only for the copy
            // into the Realm below.
            BaseRealm realm = proxyState.getRealm$realm();
            if (proxyState.getExcludeFields$realm().contains("pPayments")) {
                return;
            }
            // An unmanaged argument has no row to link to, so it is first copied into the Realm
            // with copyToRealmOrUpdate, and the managed result replaces value. The cast to Realm
            // assumes a typed Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pPaymentsColKey);
            } else {
                proxyState.checkValidObject(value);
                // Writes through the Table by object key rather than through the Row, with the
                // trailing true flagging the link as a default value, like the other
                // construction-time setters.
                row.getTable().setLink(columnInfo.pPaymentsColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Outside construction the Realm is validated first, so a write on a closed instance,
            // or from another thread, fails before the row is touched.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.pPaymentsColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.pPaymentsColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * _id is a required primary key, so its getString result is returned without a null check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * Writes during construction have no effect, because the primary key is fixed when
     * OsObjectBuilder or createRowWithPrimaryKey creates the row. Any later call, even with the
     * value already stored, throws RealmException after the validity check. Changing an identifier
     * therefore means deleting the row and creating a new one.
     */
    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * getString yields null for a null cell, so nullable string columns need no separate isNull
     * test, unlike the two Date columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$transactionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transactionIdColKey);
    }

    /**
     * Under construction nothing is written unless the context accepts default values.
     * newProxyInstance and the update branch of copyOrUpdate both pass false, so setter calls made
     * while such a proxy is being built leave the existing row contents untouched.
     */
    @Override
    public void realmSet$transactionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The schema declares this column nullable, so storing null here is allowed; null
                // and non-null go through separate Table calls.
                row.getTable().setNull(columnInfo.transactionIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.transactionIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            // After construction the write goes directly to the bound row, and it must happen
            // inside a write transaction, which Realm enforces at the row call.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.transactionIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.transactionIdColKey, value);
            }
        }
    }

    /**
     * Returns the stored string exactly as written; this layer does no normalisation or
     * validation.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_currency() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._currencyColKey);
    }

    /**
     * Follows the same two-phase pattern as transactionId. Construction writes honour the
     * default-value flag, and later writes validate the Realm and then set or clear the column.
     */
    @Override
    public void realmSet$_currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._currencyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._currencyColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._currencyColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo._currencyColKey, value);
            }
        }
    }

    /**
     * The column is required, so getLong always has a value, and the cast to long has no effect.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.amountColKey);
    }

    /**
     * The value is a primitive, so there is no null branch. Under construction it is written only
     * when default values are accepted.
     */
    @Override
    public void realmSet$amount(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.amountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.amountColKey, value);
        }
    }

    /**
     * Read the same way as amount. No arithmetic involving the other amount columns happens in
     * this class.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$fptFeeAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.fptFeeAmountColKey);
    }

    /**
     * Stores the value exactly as given; zero and negative values are not rejected at this level.
     */
    @Override
    public void realmSet$fptFeeAmount(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fptFeeAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.fptFeeAmountColKey, value);
        }
    }

    /**
     * Tests isNull first because the column is nullable, and an empty cell must come back as a
     * Java null rather than as a Date.
     */
    @SuppressWarnings("cast")
    @Override
    public java.util.Date realmGet$datetime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.datetimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.datetimeColKey);
    }

    /**
     * A non-null Date is stored with setDate and null with setNull. For example, passing null
     * after construction clears any time stored before.
     */
    @Override
    public void realmSet$datetime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.datetimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.datetimeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.datetimeColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.datetimeColKey, value);
            }
        }
    }

    /**
     * No mapping to an enum or any other type happens here; callers receive the raw stored string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._typeColKey);
    }

    /**
     * The schema declares _type nullable, so clearing it after construction simply stores null in
     * the cell.
     */
    @Override
    public void realmSet$_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._typeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._typeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo._typeColKey, value);
            }
        }
    }

    /**
     * Reads through the cached column key, so no lookup by name happens on any call.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_method() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._methodColKey);
    }

    /**
     * The context's excluded-field names are not consulted here; among the setters in this class,
     * only the pPayments setter checks them.
     */
    @Override
    public void realmSet$_method(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._methodColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._methodColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._methodColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo._methodColKey, value);
            }
        }
    }

    /**
     * Reads the row on every call; the proxy keeps no copy of field values.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$methodDetail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.methodDetailColKey);
    }

    /**
     * Same branch structure as the other nullable strings. A write made after construction but
     * outside a write transaction fails at the row call, not in this method.
     */
    @Override
    public void realmSet$methodDetail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.methodDetailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.methodDetailColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.methodDetailColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.methodDetailColKey, value);
            }
        }
    }

    /**
     * Returns the raw status string; this class assigns no meaning to particular values.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._statusColKey);
    }

    /**
     * Under construction the cell is written through the Table by object key instead of through
     * the Row, which is the form every default-value write in this class uses.
     */
    @Override
    public void realmSet$_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._statusColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._statusColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo._statusColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Any non-null string is stored verbatim; only null takes the setNull branch.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$creditCardType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creditCardTypeColKey);
    }

    /**
     * Nullable like the other descriptive strings. After construction, null clears the cell
     * through Row.setNull.
     */
    @Override
    public void realmSet$creditCardType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creditCardTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.creditCardTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.creditCardTypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.creditCardTypeColKey, value);
            }
        }
    }

    /**
     * The value is stored as a string, so one such as 0042 keeps its leading zeros when read back.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$cardLastFour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardLastFourColKey);
    }

    /**
     * No length check is made; whatever string is passed is stored.
     */
    @Override
    public void realmSet$cardLastFour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardLastFourColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cardLastFourColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardLastFourColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cardLastFourColKey, value);
            }
        }
    }

    /**
     * The column holds a single string value, not a list, and it is returned as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$_availableAction() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._availableActionColKey);
    }

    @Override
    public void realmSet$_availableAction(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._availableActionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo._availableActionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._availableActionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo._availableActionColKey, value);
            }
        }
    }

    /**
     * Nullable DATE column: the isNull check turns an empty cell into a Java null instead of
     * reading a date from it.
     */
    @SuppressWarnings("cast")
    @Override
    public java.util.Date realmGet$refundableUntil() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.refundableUntilColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.refundableUntilColKey);
    }

    /**
     * No comparison with datetime is made; the two Date columns are written independently of each
     * other.
     */
    @Override
    public void realmSet$refundableUntil(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.refundableUntilColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.refundableUntilColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.refundableUntilColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.refundableUntilColKey, value);
            }
        }
    }

    /**
     * parentTransactionId is a plain nullable string, not a link, so reading it never loads
     * another object.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$parentTransactionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parentTransactionIdColKey);
    }

    /**
     * No check is made that a transaction with this id exists; the string is stored as given.
     */
    @Override
    public void realmSet$parentTransactionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parentTransactionIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.parentTransactionIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.parentTransactionIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.parentTransactionIdColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$payerEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payerEmailColKey);
    }

    /**
     * No format check is made before writing; the string is stored verbatim or cleared when null.
     */
    @Override
    public void realmSet$payerEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payerEmailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.payerEmailColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.payerEmailColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.payerEmailColKey, value);
            }
        }
    }

    /**
     * Required column, so getBoolean never meets a null cell.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isLegacyManualPayment() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLegacyManualPaymentColKey);
    }

    /**
     * The value is a primitive boolean, so neither path has a null branch.
     */
    @Override
    public void realmSet$isLegacyManualPayment(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLegacyManualPaymentColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isLegacyManualPaymentColKey, value);
        }
    }

    /**
     * Stored independently of isLegacyManualPayment; no combination of the two flags is checked in
     * this class.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isDeposit() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDepositColKey);
    }

    @Override
    public void realmSet$isDeposit(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDepositColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isDepositColKey, value);
        }
    }

    /**
     * Stored separately from amount. This layer neither adds it to amount nor compares the two.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$tipAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.tipAmountColKey);
    }

    /**
     * Any long value is accepted, including zero and negative numbers.
     */
    @Override
    public void realmSet$tipAmount(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tipAmountColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.tipAmountColKey, value);
        }
    }

    // Property flags are (isPrimaryKey, isIndexed, isRequired).
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 21 persisted and 0 computed properties. The persisted count must match the add
        // calls below and the super(21) in the column info class, so adding a field means updating
        // all three.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDocumentPaymentsTransaction", false, 21, 0);
        // The link property names RealmDocumentPayments as its target class and carries no
        // required flag, so the link may be empty.
        builder.addPersistedLinkProperty("", "pPayments", RealmFieldType.OBJECT, "RealmDocumentPayments");
        // _id is the only primary key and is required. transactionId on the next line is indexed
        // but is neither required nor a key, so duplicate values are allowed.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "transactionId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "_currency", RealmFieldType.STRING, false, false, false);
        // The required flags follow the Java field types: long and boolean fields cannot hold
        // null, so their columns are required, while String and Date columns are not.
        builder.addPersistedProperty("", "amount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "fptFeeAmount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "datetime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_method", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "methodDetail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "creditCardType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cardLastFour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "_availableAction", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "refundableUntil", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "parentTransactionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "payerEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isLegacyManualPayment", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isDeposit", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "tipAmount", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded, so every caller receives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info bound to the given schema, so keys are resolved once here and not
     * on each accessor call.
     */
    public static RealmDocumentPaymentsTransactionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDocumentPaymentsTransactionColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The context is set so that the injection step picks up the
     * Realm, row and column info, and it is cleared afterwards so a later construction on this
     * thread cannot reuse it. Default values are not accepted, so setter calls made while the
     * proxy is under construction leave the row untouched.
     */
    @SuppressWarnings("cast")
    static com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction.class), false, Collections.<String>emptyList());
        com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one by checking four cases in order. An object
     * already managed by the same Realm file is returned unchanged. An object already in the cache
     * returns its earlier copy. With update set and a row whose _id matches, that row is
     * overwritten through update. Otherwise copy inserts a new row. For example, update true with
     * an _id absent from the table falls through to copy with update still true, so the linked
     * object is handled the same way.
     */
    @SuppressWarnings("cast")
    public static com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction copyOrUpdate(Realm realm, RealmDocumentPaymentsTransactionColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects fail this condition, so they never take the early return and always go
        // through the cache and the copy or update path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object whose Realm is open on another thread is rejected with
                // IllegalArgumentException before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in this Realm, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed objects created during the same operation. It
        // is what stops endless recursion when the link graph contains cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction) cachedRealmObject;
        } else {
            com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction.class);
                final long pkColumnKey = columnInfo._idColKey;
                // Looks the row up by primary key; findFirstString returns Table.NO_MATCH when no
                // row holds this _id.
                long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context is set only for the constructor call. The finally block
                        // clears it even if construction throws, so the row is not left in the
                        // thread's context for the next proxy built there.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy();
                        // The proxy is cached before update runs, so a link back to this object
                        // met during the update resolves to this proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row matched, so there is nothing to update and the new-row path is taken.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Inserts a new row holding every non-link field of newObject, wraps it with newProxyInstance,
     * records it in the cache, and only then resolves the pPayments link. A cache hit returns the
     * earlier copy without writing anything.
     */
    public static com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction copy(Realm realm, RealmDocumentPaymentsTransactionColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction) cachedRealmObject;
        } else {
            Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction.class);
            // flags are given to the builder, which controls how the values are written, and the
            // same flags are passed on to the nested copy of pPayments.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // The builder collects values by column key; the row itself is created only by
            // createNewObject below.
            builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
            builder.addString(columnInfo.transactionIdColKey, newObject.realmGet$transactionId());
            builder.addString(columnInfo._currencyColKey, newObject.realmGet$_currency());
            builder.addInteger(columnInfo.amountColKey, newObject.realmGet$amount());
            builder.addInteger(columnInfo.fptFeeAmountColKey, newObject.realmGet$fptFeeAmount());
            builder.addDate(columnInfo.datetimeColKey, newObject.realmGet$datetime());
            builder.addString(columnInfo._typeColKey, newObject.realmGet$_type());
            builder.addString(columnInfo._methodColKey, newObject.realmGet$_method());
            builder.addString(columnInfo.methodDetailColKey, newObject.realmGet$methodDetail());
            builder.addString(columnInfo._statusColKey, newObject.realmGet$_status());
            builder.addString(columnInfo.descriptionColKey, newObject.realmGet$description());
            builder.addString(columnInfo.creditCardTypeColKey, newObject.realmGet$creditCardType());
            builder.addString(columnInfo.cardLastFourColKey, newObject.realmGet$cardLastFour());
            builder.addString(columnInfo._availableActionColKey, newObject.realmGet$_availableAction());
            builder.addDate(columnInfo.refundableUntilColKey, newObject.realmGet$refundableUntil());
            builder.addString(columnInfo.parentTransactionIdColKey, newObject.realmGet$parentTransactionId());
            builder.addString(columnInfo.payerEmailColKey, newObject.realmGet$payerEmail());
            builder.addBoolean(columnInfo.isLegacyManualPaymentColKey, newObject.realmGet$isLegacyManualPayment());
            builder.addBoolean(columnInfo.isDepositColKey, newObject.realmGet$isDeposit());
            builder.addInteger(columnInfo.tipAmountColKey, newObject.realmGet$tipAmount());

            // createNewObject writes the collected values as one new row and returns it, and
            // newProxyInstance wraps it without accepting default values.
            com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, managedCopy);

            // Links are set after the row exists so that cyclic references resolve through the cache.
            com.evmemex.datastore.realm.entity.RealmDocumentPayments pPaymentsObj = newObject.realmGet$pPayments();
            // managedCopy is fully constructed by now, so realmSet$pPayments takes its
            // post-construction branch and writes the link directly to the row.
            if (pPaymentsObj == null) {
                managedCopy.realmSet$pPayments(null);
            } else {
                com.evmemex.datastore.realm.entity.RealmDocumentPayments cachepPayments = (com.evmemex.datastore.realm.entity.RealmDocumentPayments) cache.get(pPaymentsObj);
                // A cached payments object was already brought in earlier in this operation;
                // reusing it keeps a single row for each source object within one call.
                if (cachepPayments != null) {
                    managedCopy.realmSet$pPayments(cachepPayments);
                } else {
                    // Otherwise the payments object goes through its own proxy's copyOrUpdate with
                    // the same update flag, cache and flags, which may in turn copy or update it.
                    managedCopy.realmSet$pPayments(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.RealmDocumentPaymentsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDocumentPayments.class), pPaymentsObj, update, cache, flags));
                }
            }
            return managedCopy;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without creating proxies,
     * and returns the object key of the row written. The row is found by _id or created with it,
     * recorded in the cache before the pPayments link is followed, and then every column is
     * overwritten, with null stored for nullable values that are empty. A managed object of this
     * Realm file returns its own key without any write.
     */
    public static long insertOrUpdate(Realm realm, com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentPaymentsTransactionColumnInfo columnInfo = (RealmDocumentPaymentsTransactionColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction.class);
        long pkColumnKey = columnInfo._idColKey;
        // A null _id skips the lookup, so the row is created with a null key.
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Reached both for an unknown _id and for a null one. The row is created with only the
            // primary key set, and the columns below fill in the rest.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded before following pPayments, so a cycle that leads back to this object finds its
        // key in the cache instead of inserting it again.
        cache.put(object, rowIndex);

        com.evmemex.datastore.realm.entity.RealmDocumentPayments pPaymentsObj = object.realmGet$pPayments();
        if (pPaymentsObj != null) {
            Long cachepPayments = cache.get(pPaymentsObj);
            // The payments object has not been written yet in this operation, so it is inserted or
            // updated first and its key becomes the link target.
            if (cachepPayments == null) {
                cachepPayments = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.insertOrUpdate(realm, pPaymentsObj, cache);
            }
            // The final false marks this as an ordinary write rather than a default value, as it
            // does for every native setter below.
            Table.nativeSetLink(tableNativePtr, columnInfo.pPaymentsColKey, rowIndex, cachepPayments, false);
        } else {
            // An empty link is actively cleared, so updating an existing row can remove a link
            // that row had before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pPaymentsColKey, rowIndex);
        }
        String realmGet$transactionId = object.realmGet$transactionId();
        // Nullable strings are set or cleared explicitly, so an existing row keeps no leftover
        // value from an earlier write.
        if (realmGet$transactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, realmGet$transactionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, false);
        }
        String realmGet$_currency = object.realmGet$_currency();
        if (realmGet$_currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._currencyColKey, rowIndex, realmGet$_currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._currencyColKey, rowIndex, false);
        }
        long realmGet$amount = object.realmGet$amount();
        // Primitive columns are written unconditionally, so a 0 on the source object still
        // overwrites whatever value was stored.
        Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
        long realmGet$fptFeeAmount = object.realmGet$fptFeeAmount();
        Table.nativeSetLong(tableNativePtr, columnInfo.fptFeeAmountColKey, rowIndex, realmGet$fptFeeAmount, false);
        java.util.Date realmGet$datetime = object.realmGet$datetime();
        if (realmGet$datetime != null) {
            // A Date is stored as the milliseconds returned by getTime; for example, a Date 1000
            // ms after the epoch becomes the timestamp 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
        }
        String realmGet$_type = object.realmGet$_type();
        if (realmGet$_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
        }
        String realmGet$_method = object.realmGet$_method();
        if (realmGet$_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._methodColKey, rowIndex, realmGet$_method, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._methodColKey, rowIndex, false);
        }
        String realmGet$methodDetail = object.realmGet$methodDetail();
        if (realmGet$methodDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.methodDetailColKey, rowIndex, realmGet$methodDetail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.methodDetailColKey, rowIndex, false);
        }
        String realmGet$_status = object.realmGet$_status();
        if (realmGet$_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._statusColKey, rowIndex, realmGet$_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._statusColKey, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$creditCardType = object.realmGet$creditCardType();
        if (realmGet$creditCardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creditCardTypeColKey, rowIndex, realmGet$creditCardType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creditCardTypeColKey, rowIndex, false);
        }
        String realmGet$cardLastFour = object.realmGet$cardLastFour();
        if (realmGet$cardLastFour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardLastFourColKey, rowIndex, realmGet$cardLastFour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardLastFourColKey, rowIndex, false);
        }
        String realmGet$_availableAction = object.realmGet$_availableAction();
        if (realmGet$_availableAction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._availableActionColKey, rowIndex, realmGet$_availableAction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._availableActionColKey, rowIndex, false);
        }
        java.util.Date realmGet$refundableUntil = object.realmGet$refundableUntil();
        if (realmGet$refundableUntil != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refundableUntilColKey, rowIndex, realmGet$refundableUntil.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refundableUntilColKey, rowIndex, false);
        }
        String realmGet$parentTransactionId = object.realmGet$parentTransactionId();
        if (realmGet$parentTransactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parentTransactionIdColKey, rowIndex, realmGet$parentTransactionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parentTransactionIdColKey, rowIndex, false);
        }
        String realmGet$payerEmail = object.realmGet$payerEmail();
        if (realmGet$payerEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payerEmailColKey, rowIndex, realmGet$payerEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payerEmailColKey, rowIndex, false);
        }
        boolean realmGet$isLegacyManualPayment = object.realmGet$isLegacyManualPayment();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLegacyManualPaymentColKey, rowIndex, realmGet$isLegacyManualPayment, false);
        boolean realmGet$isDeposit = object.realmGet$isDeposit();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDepositColKey, rowIndex, realmGet$isDeposit, false);
        long realmGet$tipAmount = object.realmGet$tipAmount();
        Table.nativeSetLong(tableNativePtr, columnInfo.tipAmountColKey, rowIndex, realmGet$tipAmount, false);
        // rowIndex holds the object key from the lookup or the row creation above, the same kind
        // of value the early return gives back.
        return rowIndex;
    }

    /**
     * Applies the single-object logic to every element of the iterator, while resolving the table,
     * native pointer and column info only once. Elements already in the cache are skipped, so a
     * duplicate in the iterator, or an object written earlier in the same operation, is written
     * only once. Nothing is returned; callers read the assigned keys from the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction.class);
        long tableNativePtr = table.getNativePtr();
        RealmDocumentPaymentsTransactionColumnInfo columnInfo = (RealmDocumentPaymentsTransactionColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction.class);
        long pkColumnKey = columnInfo._idColKey;
        com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction object = null;
        while (objects.hasNext()) {
            // The cast assumes every element has this model type; any other RealmModel here throws
            // ClassCastException.
            object = (com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm file is not rewritten; its existing key
                        // is recorded so that links from later objects can use it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = object.realmGet$_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Recorded before the link is followed, as in the single-object method, so that
                // cycles end.
                cache.put(object, rowIndex);
                com.evmemex.datastore.realm.entity.RealmDocumentPayments pPaymentsObj = object.realmGet$pPayments();
                if (pPaymentsObj != null) {
                    Long cachepPayments = cache.get(pPaymentsObj);
                    if (cachepPayments == null) {
                        cachepPayments = com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.insertOrUpdate(realm, pPaymentsObj, cache);
                    }
                    // The link target comes either from the cache or from the nested insert, and
                    // in both cases it is a key in the RealmDocumentPayments table.
                    Table.nativeSetLink(tableNativePtr, columnInfo.pPaymentsColKey, rowIndex, cachepPayments, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pPaymentsColKey, rowIndex);
                }
                String realmGet$transactionId = object.realmGet$transactionId();
                if (realmGet$transactionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, realmGet$transactionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdColKey, rowIndex, false);
                }
                String realmGet$_currency = object.realmGet$_currency();
                if (realmGet$_currency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._currencyColKey, rowIndex, realmGet$_currency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._currencyColKey, rowIndex, false);
                }
                long realmGet$amount = object.realmGet$amount();
                Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
                long realmGet$fptFeeAmount = object.realmGet$fptFeeAmount();
                Table.nativeSetLong(tableNativePtr, columnInfo.fptFeeAmountColKey, rowIndex, realmGet$fptFeeAmount, false);
                java.util.Date realmGet$datetime = object.realmGet$datetime();
                if (realmGet$datetime != null) {
                    // Stored as milliseconds from getTime, as in the single-object method.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.datetimeColKey, rowIndex, realmGet$datetime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, rowIndex, false);
                }
                String realmGet$_type = object.realmGet$_type();
                if (realmGet$_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._typeColKey, rowIndex, realmGet$_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._typeColKey, rowIndex, false);
                }
                String realmGet$_method = object.realmGet$_method();
                if (realmGet$_method != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._methodColKey, rowIndex, realmGet$_method, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._methodColKey, rowIndex, false);
                }
                String realmGet$methodDetail = object.realmGet$methodDetail();
                if (realmGet$methodDetail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.methodDetailColKey, rowIndex, realmGet$methodDetail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.methodDetailColKey, rowIndex, false);
                }
                String realmGet$_status = object.realmGet$_status();
                if (realmGet$_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._statusColKey, rowIndex, realmGet$_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._statusColKey, rowIndex, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                String realmGet$creditCardType = object.realmGet$creditCardType();
                if (realmGet$creditCardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creditCardTypeColKey, rowIndex, realmGet$creditCardType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creditCardTypeColKey, rowIndex, false);
                }
                String realmGet$cardLastFour = object.realmGet$cardLastFour();
                if (realmGet$cardLastFour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardLastFourColKey, rowIndex, realmGet$cardLastFour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardLastFourColKey, rowIndex, false);
                }
                String realmGet$_availableAction = object.realmGet$_availableAction();
                if (realmGet$_availableAction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._availableActionColKey, rowIndex, realmGet$_availableAction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._availableActionColKey, rowIndex, false);
                }
                java.util.Date realmGet$refundableUntil = object.realmGet$refundableUntil();
                if (realmGet$refundableUntil != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refundableUntilColKey, rowIndex, realmGet$refundableUntil.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refundableUntilColKey, rowIndex, false);
                }
                String realmGet$parentTransactionId = object.realmGet$parentTransactionId();
                if (realmGet$parentTransactionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parentTransactionIdColKey, rowIndex, realmGet$parentTransactionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parentTransactionIdColKey, rowIndex, false);
                }
                String realmGet$payerEmail = object.realmGet$payerEmail();
                if (realmGet$payerEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payerEmailColKey, rowIndex, realmGet$payerEmail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payerEmailColKey, rowIndex, false);
                }
                boolean realmGet$isLegacyManualPayment = object.realmGet$isLegacyManualPayment();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLegacyManualPaymentColKey, rowIndex, realmGet$isLegacyManualPayment, false);
                boolean realmGet$isDeposit = object.realmGet$isDeposit();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDepositColKey, rowIndex, realmGet$isDeposit, false);
                long realmGet$tipAmount = object.realmGet$tipAmount();
                // tipAmount is the last column written. A new field must be added here, in the
                // single-object method, in copy and in update alike.
                Table.nativeSetLong(tableNativePtr, columnInfo.tipAmountColKey, rowIndex, realmGet$tipAmount, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following pPayments down to maxDepth. Beyond
     * maxDepth, or for a null input, null is returned. So with maxDepth 0 the copy has every plain
     * field but a null pPayments; with maxDepth 1 the payments object is copied as well, and its
     * own links at depth 2 come back null. The cache maps each managed object to its copy and the
     * shallowest depth at which that copy was filled.
     */
    public static com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction createDetachedCopy(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction();
            // The copy is cached before its fields are filled, so a link cycle back to this object
            // returns the copy being built instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction) cachedObject.object;
            }
            // Reached only when currentDepth is below the cached minDepth, for example an object
            // first met at depth 2 and now met at depth 1. The same instance is refilled and
            // minDepth lowered, so its link can now reach one level deeper.
            unmanagedObject = (com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // The link is copied first, at currentDepth + 1; everything after it is a plain value
        // copy, and each getter reads the live row of the managed source.
        unmanagedObject.realmSet$pPayments(com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.createDetachedCopy(realmObject.realmGet$pPayments(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$_id(realmObject.realmGet$_id());
        unmanagedObject.realmSet$transactionId(realmObject.realmGet$transactionId());
        unmanagedObject.realmSet$_currency(realmObject.realmGet$_currency());
        unmanagedObject.realmSet$amount(realmObject.realmGet$amount());
        unmanagedObject.realmSet$fptFeeAmount(realmObject.realmGet$fptFeeAmount());
        unmanagedObject.realmSet$datetime(realmObject.realmGet$datetime());
        unmanagedObject.realmSet$_type(realmObject.realmGet$_type());
        unmanagedObject.realmSet$_method(realmObject.realmGet$_method());
        unmanagedObject.realmSet$methodDetail(realmObject.realmGet$methodDetail());
        unmanagedObject.realmSet$_status(realmObject.realmGet$_status());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());
        unmanagedObject.realmSet$creditCardType(realmObject.realmGet$creditCardType());
        unmanagedObject.realmSet$cardLastFour(realmObject.realmGet$cardLastFour());
        unmanagedObject.realmSet$_availableAction(realmObject.realmGet$_availableAction());
        unmanagedObject.realmSet$refundableUntil(realmObject.realmGet$refundableUntil());
        unmanagedObject.realmSet$parentTransactionId(realmObject.realmGet$parentTransactionId());
        unmanagedObject.realmSet$payerEmail(realmObject.realmGet$payerEmail());
        unmanagedObject.realmSet$isLegacyManualPayment(realmObject.realmGet$isLegacyManualPayment());
        unmanagedObject.realmSet$isDeposit(realmObject.realmGet$isDeposit());
        unmanagedObject.realmSet$tipAmount(realmObject.realmGet$tipAmount());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that copyOrUpdate matched by _id with every field of newObject,
     * including pPayments, in a single builder pass. It returns realmObject, the proxy already
     * bound to that row.
     */
    static com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction update(Realm realm, RealmDocumentPaymentsTransactionColumnInfo columnInfo, com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction realmObject, com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        com.evmemex.datastore.realm.entity.RealmDocumentPayments pPaymentsObj = newObject.realmGet$pPayments();
        if (pPaymentsObj == null) {
            // An empty link on the source clears the stored link, so update makes the row match
            // newObject instead of merging the two.
            builder.addNull(columnInfo.pPaymentsColKey);
        } else {
            com.evmemex.datastore.realm.entity.RealmDocumentPayments cachepPayments = (com.evmemex.datastore.realm.entity.RealmDocumentPayments) cache.get(pPaymentsObj);
            if (cachepPayments != null) {
                builder.addObject(columnInfo.pPaymentsColKey, cachepPayments);
            } else {
                // Unlike copy, which forwards the caller's update flag, this nested call always
                // passes true for update.
                builder.addObject(columnInfo.pPaymentsColKey, com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxy.RealmDocumentPaymentsColumnInfo) realm.getSchema().getColumnInfo(com.evmemex.datastore.realm.entity.RealmDocumentPayments.class), pPaymentsObj, true, cache, flags));
            }
        }
        // _id is added as well; it equals the matched row's key, because the row was found by this
        // same value.
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo.transactionIdColKey, newObject.realmGet$transactionId());
        builder.addString(columnInfo._currencyColKey, newObject.realmGet$_currency());
        builder.addInteger(columnInfo.amountColKey, newObject.realmGet$amount());
        builder.addInteger(columnInfo.fptFeeAmountColKey, newObject.realmGet$fptFeeAmount());
        builder.addDate(columnInfo.datetimeColKey, newObject.realmGet$datetime());
        builder.addString(columnInfo._typeColKey, newObject.realmGet$_type());
        builder.addString(columnInfo._methodColKey, newObject.realmGet$_method());
        builder.addString(columnInfo.methodDetailColKey, newObject.realmGet$methodDetail());
        builder.addString(columnInfo._statusColKey, newObject.realmGet$_status());
        builder.addString(columnInfo.descriptionColKey, newObject.realmGet$description());
        builder.addString(columnInfo.creditCardTypeColKey, newObject.realmGet$creditCardType());
        builder.addString(columnInfo.cardLastFourColKey, newObject.realmGet$cardLastFour());
        builder.addString(columnInfo._availableActionColKey, newObject.realmGet$_availableAction());
        builder.addDate(columnInfo.refundableUntilColKey, newObject.realmGet$refundableUntil());
        builder.addString(columnInfo.parentTransactionIdColKey, newObject.realmGet$parentTransactionId());
        builder.addString(columnInfo.payerEmailColKey, newObject.realmGet$payerEmail());
        builder.addBoolean(columnInfo.isLegacyManualPaymentColKey, newObject.realmGet$isLegacyManualPayment());
        builder.addBoolean(columnInfo.isDepositColKey, newObject.realmGet$isDeposit());
        builder.addInteger(columnInfo.tipAmountColKey, newObject.realmGet$tipAmount());

        // Writes all collected values to the existing row in one step. The realmObject proxy
        // itself is not changed and sees the new values on its next read.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns Invalid object for a deleted or closed proxy instead of letting the getters throw.
     * Otherwise it lists every field as {name:value} inside proxy[...]. The link shows only the
     * target class name or null, so the payments object's fields are never printed.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmDocumentPaymentsTransaction = proxy[");
        stringBuilder.append("{pPayments:");
        stringBuilder.append(realmGet$pPayments() != null ? "RealmDocumentPayments" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionId:");
        // Each nullable field is read twice, once for the null test and once for the value, and
        // each read goes to the row.
        stringBuilder.append(realmGet$transactionId() != null ? realmGet$transactionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_currency:");
        stringBuilder.append(realmGet$_currency() != null ? realmGet$_currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fptFeeAmount:");
        stringBuilder.append(realmGet$fptFeeAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datetime:");
        stringBuilder.append(realmGet$datetime() != null ? realmGet$datetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_type:");
        stringBuilder.append(realmGet$_type() != null ? realmGet$_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_method:");
        stringBuilder.append(realmGet$_method() != null ? realmGet$_method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{methodDetail:");
        stringBuilder.append(realmGet$methodDetail() != null ? realmGet$methodDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_status:");
        stringBuilder.append(realmGet$_status() != null ? realmGet$_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creditCardType:");
        stringBuilder.append(realmGet$creditCardType() != null ? realmGet$creditCardType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardLastFour:");
        stringBuilder.append(realmGet$cardLastFour() != null ? realmGet$cardLastFour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_availableAction:");
        stringBuilder.append(realmGet$_availableAction() != null ? realmGet$_availableAction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refundableUntil:");
        stringBuilder.append(realmGet$refundableUntil() != null ? realmGet$refundableUntil() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentTransactionId:");
        stringBuilder.append(realmGet$parentTransactionId() != null ? realmGet$parentTransactionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payerEmail:");
        stringBuilder.append(realmGet$payerEmail() != null ? realmGet$payerEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLegacyManualPayment:");
        stringBuilder.append(realmGet$isLegacyManualPayment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeposit:");
        stringBuilder.append(realmGet$isDeposit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipAmount:");
        stringBuilder.append(realmGet$tipAmount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Used by copyOrUpdate, both insertOrUpdate methods and the pPayments setter to reach another
     * object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the object key, which together identify the
     * row, using the usual 17 and 31 multipliers. The key is folded to 32 bits by XOR-ing its two
     * halves: key 5 gives 5, while key 4294967297 (2^32 + 1) gives 4294967296, which truncates to
     * 0. Frozen state and version are left out; this stays consistent with equals, because objects
     * equal there also share path, table and key.
     */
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

    /**
     * Two proxies are equal only if they are of the same proxy class and share the Realm file
     * path, frozen state, Realm version, table name and object key. For example, proxies from two
     * Realm instances pinned at different versions are not equal even when they point to the same
     * row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an unmanaged model object never equals a
        // proxy, even when its values match.
        if (o == null || getClass() != o.getClass()) return false;
        com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy aRealmDocumentPaymentsTransaction = (com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxy)o;

        BaseRealm thisRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmDocumentPaymentsTransaction.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen Realm and a live Realm on the same file are treated as different, even at the
        // same version.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmDocumentPaymentsTransaction.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last, after the checks that fix which file, snapshot and table
        // they belong to, because a key alone is only unique within one table.
        if (proxyState.getRow$realm().getObjectKey() != aRealmDocumentPaymentsTransaction.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
