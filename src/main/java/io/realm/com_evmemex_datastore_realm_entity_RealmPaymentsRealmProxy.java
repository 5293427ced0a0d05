/*
 * Maps the RealmPayments model onto one row of a Realm database table: each accessor reads or
 * writes a column of the row that proxyState points at, using column keys held in the nested
 * column-info class. Proxies are built through the thread-local object context. newProxyInstance
 * or copyOrUpdate fills that context before calling the constructor and clears it afterward, and
 * realm$injectObjectContext picks up the realm, row and column keys from it in between. A plain
 * object is imported in one of two ways. copyOrUpdate looks up the primary key and then calls copy
 * or update, both of which fill an OsObjectBuilder; the insertOrUpdate pair instead writes columns
 * by native table calls and returns object keys. createDetachedCopy goes the other way, filling
 * unmanaged RealmPayments instances up to a depth limit, and each of these paths threads an
 * identity cache so an object reached twice reuses its earlier result.
 */
package io.realm;

import com.evmemex.datastore.realm.RealmStringPrimitive;
import com.evmemex.datastore.realm.entity.RealmAchDebit;
import com.evmemex.datastore.realm.entity.RealmCardPayments;
import com.evmemex.datastore.realm.entity.RealmI2gMoney;
import com.evmemex.datastore.realm.entity.RealmPayments;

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
 * Managed view of a RealmPayments row that overrides the model's persisted accessors, so reads and
 * writes go to the database instead of Java fields. An instance is only usable once proxyState is
 * set. Every getter checks the owning realm before touching the row, so a closed or wrong-thread
 * realm is reported at the call instead of returning stale data.
 */
@SuppressWarnings("all")
public class com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy extends RealmPayments
    implements RealmObjectProxy {

    /**
     * Holds the column key the open schema assigned to each persisted property. Keys are resolved
     * by name once per schema and then copied, so accessors index the row by a long instead of
     * looking names up on every call.
     */
    @SuppressWarnings("unused")
    static final class RealmPaymentsColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property, in the same order as createExpectedObjectSchemaInfo
         * declares them. Any key added here must also be added to copy(ColumnInfo, ColumnInfo), or
         * clones would keep the Java default of zero for it.
         */
        long _idColKey;
        long _underwritingCurrencyColKey;
        long feePassThroughEnabledColKey;
        long paypalEcEmailColKey;
        long paypalEcEnabledColKey;
        long _paypalEcStatusColKey;
        long eligibleForFeePassThroughColKey;
        long fptFeesDescriptionColKey;
        long pendingFeePassThroughTermsUrlColKey;
        long tipsEnabledColKey;
        long isPaymentAccountProhibitedColKey;
        long _availableCardTypesColKey;
        long _achDebitColKey;
        long _cardPaymentsColKey;
        long _i2gMoneyColKey;

        /**
         * Resolves every key from the live schema entry named RealmPayments. super(15) sizes the
         * base mapping for the fifteen properties resolved below, so that count has to change
         * together with them.
         */
        RealmPaymentsColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPayments");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this._underwritingCurrencyColKey = addColumnDetails("_underwritingCurrency", "_underwritingCurrency", objectSchemaInfo);
            this.feePassThroughEnabledColKey = addColumnDetails("feePassThroughEnabled", "feePassThroughEnabled", objectSchemaInfo);
            this.paypalEcEmailColKey = addColumnDetails("paypalEcEmail", "paypalEcEmail", objectSchemaInfo);
            this.paypalEcEnabledColKey = addColumnDetails("paypalEcEnabled", "paypalEcEnabled", objectSchemaInfo);
            this._paypalEcStatusColKey = addColumnDetails("_paypalEcStatus", "_paypalEcStatus", objectSchemaInfo);
            this.eligibleForFeePassThroughColKey = addColumnDetails("eligibleForFeePassThrough", "eligibleForFeePassThrough", objectSchemaInfo);
            this.fptFeesDescriptionColKey = addColumnDetails("fptFeesDescription", "fptFeesDescription", objectSchemaInfo);
            this.pendingFeePassThroughTermsUrlColKey = addColumnDetails("pendingFeePassThroughTermsUrl", "pendingFeePassThroughTermsUrl", objectSchemaInfo);
            this.tipsEnabledColKey = addColumnDetails("tipsEnabled", "tipsEnabled", objectSchemaInfo);
            this.isPaymentAccountProhibitedColKey = addColumnDetails("isPaymentAccountProhibited", "isPaymentAccountProhibited", objectSchemaInfo);
            this._availableCardTypesColKey = addColumnDetails("_availableCardTypes", "_availableCardTypes", objectSchemaInfo);
            this._achDebitColKey = addColumnDetails("_achDebit", "_achDebit", objectSchemaInfo);
            this._cardPaymentsColKey = addColumnDetails("_cardPayments", "_cardPayments", objectSchemaInfo);
            this._i2gMoneyColKey = addColumnDetails("_i2gMoney", "_i2gMoney", objectSchemaInfo);
        }

        /**
         * Clone constructor behind copy(boolean). The base class copies its own name-to-column
         * mapping with the requested mutability, then copy(src, this) brings over the fifteen key
         * fields the base class does not hold.
         */
        RealmPaymentsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the schema cache hand out mutable or immutable clones without knowing the concrete
         * column-info class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmPaymentsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing the ColumnInfo of another model fails
         * with a ClassCastException before any key is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmPaymentsColumnInfo src = (RealmPaymentsColumnInfo) rawSrc;
            final RealmPaymentsColumnInfo dst = (RealmPaymentsColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst._underwritingCurrencyColKey = src._underwritingCurrencyColKey;
            dst.feePassThroughEnabledColKey = src.feePassThroughEnabledColKey;
            dst.paypalEcEmailColKey = src.paypalEcEmailColKey;
            dst.paypalEcEnabledColKey = src.paypalEcEnabledColKey;
            dst._paypalEcStatusColKey = src._paypalEcStatusColKey;
            dst.eligibleForFeePassThroughColKey = src.eligibleForFeePassThroughColKey;
            dst.fptFeesDescriptionColKey = src.fptFeesDescriptionColKey;
            dst.pendingFeePassThroughTermsUrlColKey = src.pendingFeePassThroughTermsUrlColKey;
            dst.tipsEnabledColKey = src.tipsEnabledColKey;
            dst.isPaymentAccountProhibitedColKey = src.isPaymentAccountProhibitedColKey;
            dst._availableCardTypesColKey = src._availableCardTypesColKey;
            dst._achDebitColKey = src._achDebitColKey;
            dst._cardPaymentsColKey = src._cardPaymentsColKey;
            dst._i2gMoneyColKey = src._i2gMoneyColKey;
        }
    }

    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the schema this proxy was created under, taken from the object context in
     * realm$injectObjectContext.
     */
    private RealmPaymentsColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this proxy. It stays null
     * until realm$injectObjectContext runs, which is also how that method recognises a repeated
     * call.
     */
    private ProxyState<RealmPayments> proxyState;
    /**
     * Lazily built wrapper around the row's list column, kept so repeated reads return the same
     * RealmList instead of a new wrapper each time.
     */
    private RealmList<RealmStringPrimitive> _availableCardTypesRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have assigned it
     * during superclass construction, using the context that newProxyInstance or copyOrUpdate set
     * beforehand; otherwise this line throws a NullPointerException. setConstructionFinished ends
     * the phase in which setters take their under-construction branches.
     */
    com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this proxy. The early return makes a second
     * call a no-op, so state installed during construction is never replaced by whatever context
     * happens to be set later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so proxies being built on two threads at once never see each
        // other's realm or row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmPaymentsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmPayments>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every scalar getter follows this pattern: check the realm, then read the column straight
     * from the row, so the value always reflects the stored state rather than a Java field.
     */
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction any value is dropped,
     * because the key was supplied when the row was created. Afterwards this method never
     * succeeds: checkIfValid runs first, so a closed realm is reported before the primary-key
     * error.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Can return null, since the string columns other than _id are declared optional in the
     * expected schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$_underwritingCurrency() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._underwritingCurrencyColKey);
    }

    /**
     * Every nullable string setter follows this pattern. During construction a value is written
     * only if the context accepted defaults; newProxyInstance passes false, so field initialisers
     * in the model cannot overwrite a row that was just built. Those writes go through the Table
     * with a trailing true flag, while writes after construction go through the Row after
     * checkIfValid. Null clears the column in both branches instead of reaching setString.
     */
    public void realmSet$_underwritingCurrency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._underwritingCurrencyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._underwritingCurrencyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._underwritingCurrencyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._underwritingCurrencyColKey, value);
    }

    /**
     * Boolean columns are declared required, so a row always has a value here and there is no null
     * case.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$feePassThroughEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.feePassThroughEnabledColKey);
    }

    /**
     * Booleans cannot be null, so unlike the string setters there is no null branch. The same rule
     * about accepted defaults during construction still applies.
     */
    public void realmSet$feePassThroughEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.feePassThroughEnabledColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.feePassThroughEnabledColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$paypalEcEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paypalEcEmailColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$_underwritingCurrency, but for its
     * own column key.
     */
    public void realmSet$paypalEcEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paypalEcEmailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.paypalEcEmailColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paypalEcEmailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paypalEcEmailColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$paypalEcEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.paypalEcEnabledColKey);
    }

    public void realmSet$paypalEcEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.paypalEcEnabledColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.paypalEcEnabledColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$_paypalEcStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._paypalEcStatusColKey);
    }

    /**
     * A null argument clears the column in both phases instead of being stored as text.
     */
    public void realmSet$_paypalEcStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._paypalEcStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._paypalEcStatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._paypalEcStatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._paypalEcStatusColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$eligibleForFeePassThrough() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.eligibleForFeePassThroughColKey);
    }

    /**
     * When acceptDefaultValue is false during construction, the value is dropped and the column
     * keeps what the row already holds.
     */
    public void realmSet$eligibleForFeePassThrough(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.eligibleForFeePassThroughColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.eligibleForFeePassThroughColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$fptFeesDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fptFeesDescriptionColKey);
    }

    public void realmSet$fptFeesDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fptFeesDescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fptFeesDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fptFeesDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fptFeesDescriptionColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$pendingFeePassThroughTermsUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pendingFeePassThroughTermsUrlColKey);
    }

    /**
     * After construction the write goes through the Row, so it takes effect in the current write
     * transaction of the owning realm.
     */
    public void realmSet$pendingFeePassThroughTermsUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pendingFeePassThroughTermsUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pendingFeePassThroughTermsUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pendingFeePassThroughTermsUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pendingFeePassThroughTermsUrlColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$tipsEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.tipsEnabledColKey);
    }

    /**
     * Same boolean pattern as realmSet$feePassThroughEnabled: no null case, and defaults are
     * written only when the context accepts them.
     */
    public void realmSet$tipsEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.tipsEnabledColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.tipsEnabledColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isPaymentAccountProhibited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPaymentAccountProhibitedColKey);
    }

    /**
     * Only this column changes; the other boolean columns of the row are left as they are.
     */
    public void realmSet$isPaymentAccountProhibited(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPaymentAccountProhibitedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPaymentAccountProhibitedColKey, value);
    }

    /**
     * The realm is checked on every call, but the RealmList wrapper is built only once. Later
     * calls return the cached wrapper, which stays bound to this row's list column, so edits
     * through it change the stored list directly.
     */
    public RealmList<RealmStringPrimitive> realmGet$_availableCardTypes() {
        proxyState.getRealm$realm().checkIfValid();
        if (_availableCardTypesRealmList != null) {
            return _availableCardTypesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo._availableCardTypesColKey);
            _availableCardTypesRealmList = new RealmList<RealmStringPrimitive>(RealmStringPrimitive.class, osList, proxyState.getRealm$realm());
            return _availableCardTypesRealmList;
        }
    }

    /**
     * Replaces the stored link list with the given elements. During construction, unmanaged
     * elements are first copied into the realm so their object keys can be stored; null and
     * already managed items are kept as they are. After construction each element must already be
     * managed, because checkValidObject runs on it before its key is stored.
     */
    public void realmSet$_availableCardTypes(RealmList<RealmStringPrimitive> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("_availableCardTypes")) {
                return;
            }
            // A new RealmList replaces the argument here, so the caller's unmanaged list is only
            // read, never modified.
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
        }

        // After construction this is the only path. During construction it is reached once the
        // elements have been made managed.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo._availableCardTypesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: a stored list of 3 and a new list of 3 take this branch and call setRow for
            // indexes 0, 1 and 2. A new list of 2 against a stored list of 3 takes the else
            // branch, which clears all 3 entries and then appends 2.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null check, so passing null leaves an empty list rather
            // than the old contents.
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
     * A null link comes back as null. Otherwise the linked object is looked up in the same realm
     * by the object key stored in the column, with no excluded fields.
     */
    public RealmAchDebit realmGet$_achDebit() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._achDebitColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmAchDebit.class, proxyState.getRow$realm().getLink(columnInfo._achDebitColKey), false, Collections.<String>emptyList());
    }

    /**
     * Unlike the list setter, an unmanaged linked object is stored with copyToRealmOrUpdate rather
     * than copyToRealm, and only during construction. A null value clears the link in both phases.
     */
    public void realmSet$_achDebit(RealmAchDebit value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_achDebit")) {
                return;
            }
            // Converting first gives the value a row of its own, whose object key is what the link
            // column stores.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._achDebitColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The construction-time form writes through the Table with the trailing true flag. The
            // branch below writes through the Row after checkIfValid.
            row.getTable().setLink(columnInfo._achDebitColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // After construction the value must already be a valid managed object; checkValidObject
        // runs on it before its key is linked.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._achDebitColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._achDebitColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns null when the link column is empty, otherwise the linked object fetched from this
     * realm by key.
     */
    public RealmCardPayments realmGet$_cardPayments() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._cardPaymentsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmCardPayments.class, proxyState.getRow$realm().getLink(columnInfo._cardPaymentsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$_achDebit: unmanaged values are converted only during construction,
     * and null clears the link.
     */
    public void realmSet$_cardPayments(RealmCardPayments value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_cardPayments")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._cardPaymentsColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo._cardPaymentsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._cardPaymentsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._cardPaymentsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Like the other single-object getters, this resolves the link on each call instead of caching
     * the result.
     */
    public RealmI2gMoney realmGet$_i2gMoney() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._i2gMoneyColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmI2gMoney.class, proxyState.getRow$realm().getLink(columnInfo._i2gMoneyColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link rules as the other single-object setters, applied to the _i2gMoney column.
     */
    public void realmSet$_i2gMoney(RealmI2gMoney value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_i2gMoney")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._i2gMoneyColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo._i2gMoneyColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo._i2gMoneyColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo._i2gMoneyColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes RealmPayments as this proxy expects it: fifteen persisted properties and no
     * computed ones, matching the fifteen column keys. In each addPersistedProperty call the three
     * flags mean primary key, indexed and required. _id is the required primary key, the other
     * strings are optional and the booleans are required. The last four entries are links, one
     * list of RealmStringPrimitive and three single-object links, so they name a target class
     * instead of carrying flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmPayments", false, 15, 0);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "_underwritingCurrency", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "feePassThroughEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "paypalEcEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "paypalEcEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "_paypalEcStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "eligibleForFeePassThrough", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "fptFeesDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pendingFeePassThroughTermsUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tipsEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isPaymentAccountProhibited", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "_availableCardTypes", RealmFieldType.LIST, "RealmStringPrimitive");
        builder.addPersistedLinkProperty("", "_achDebit", RealmFieldType.OBJECT, "RealmAchDebit");
        builder.addPersistedLinkProperty("", "_cardPayments", RealmFieldType.OBJECT, "RealmCardPayments");
        builder.addPersistedLinkProperty("", "_i2gMoney", RealmFieldType.OBJECT, "RealmI2gMoney");
        return builder.build();
    }

    /**
     * Always returns the one instance built when the class was initialised.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The schema must contain RealmPayments, because the constructor resolves each property by
     * name.
     */
    public static RealmPaymentsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmPaymentsColumnInfo(schemaInfo);
    }

    /**
     * Builds a proxy for a row that already exists. The context is set only for the duration of
     * the constructor and cleared right after, so a later construction on this thread cannot pick
     * up this realm and row by accident.
     */
    static com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmPayments.class), false, Collections.<String> emptyList());
        com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy obj = new com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmPayments for the given object. A live proxy from the same realm file
     * is returned unchanged, and one from another thread is rejected. Otherwise a result already
     * produced in this import is reused from the cache. With update true the primary key decides:
     * a match is updated in place, and no match falls through to copy, which inserts. With update
     * false the object is always copied.
     */
    public static RealmPayments copyOrUpdate(Realm realm, RealmPaymentsColumnInfo columnInfo, RealmPayments object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block even when they are proxies, so a frozen object from this
        // same file is used as a source to copy from rather than returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Threads are compared before paths, so a cross-thread object is rejected even
                // when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during this import. A hit
        // means the object was reached earlier, possibly as a link of another object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmPayments) cachedRealmObject;
        }

        RealmPayments realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Example: if the source _id matches an existing row, that row is wrapped in a proxy
            // and cached, and update then overwrites it. If findFirstString returns NO_MATCH,
            // canUpdate drops to false and copy inserts a new row even though update was
            // requested.
            Table table = realm.getTable(RealmPayments.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = table.findFirstString(pkColumnKey, object.realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The finally block clears the context even when construction throws, so a
                    // leftover context cannot reach the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // realmObject is non-null exactly when canUpdate is still true, so update always receives
        // the proxy wrapping the matched row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row for newObject. Scalar columns, including the primary key, are collected in
     * an OsObjectBuilder so the row is created in one step with all of them set. Lists and links
     * are filled afterwards through the new proxy.
     */
    public static RealmPayments copy(Realm realm, RealmPaymentsColumnInfo columnInfo, RealmPayments newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmPayments) cachedRealmObject;
        }

        Table table = realm.getTable(RealmPayments.class);
        // The import flags go to the builder, so copy and update pass them on in the same way.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo._underwritingCurrencyColKey, newObject.realmGet$_underwritingCurrency());
        builder.addBoolean(columnInfo.feePassThroughEnabledColKey, newObject.realmGet$feePassThroughEnabled());
        builder.addString(columnInfo.paypalEcEmailColKey, newObject.realmGet$paypalEcEmail());
        builder.addBoolean(columnInfo.paypalEcEnabledColKey, newObject.realmGet$paypalEcEnabled());
        builder.addString(columnInfo._paypalEcStatusColKey, newObject.realmGet$_paypalEcStatus());
        builder.addBoolean(columnInfo.eligibleForFeePassThroughColKey, newObject.realmGet$eligibleForFeePassThrough());
        builder.addString(columnInfo.fptFeesDescriptionColKey, newObject.realmGet$fptFeesDescription());
        builder.addString(columnInfo.pendingFeePassThroughTermsUrlColKey, newObject.realmGet$pendingFeePassThroughTermsUrl());
        builder.addBoolean(columnInfo.tipsEnabledColKey, newObject.realmGet$tipsEnabled());
        builder.addBoolean(columnInfo.isPaymentAccountProhibitedColKey, newObject.realmGet$isPaymentAccountProhibited());

        // The proxy has finished construction by the time newProxyInstance returns, so the
        // realmSet$ calls below take their after-construction branches. That is why every linked
        // value is turned into a managed object before it is set.
        com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // The object is cached before any list element or link is followed, so a nested object
        // that points back to it finds this proxy instead of being copied again in an endless
        // loop.
        cache.put(newObject, realmObject);

        // A null source list leaves the new row's list as created; a non-null one is rebuilt
        // element by element in source order.
        RealmList<RealmStringPrimitive> _availableCardTypesList = newObject.realmGet$_availableCardTypes();
        if (_availableCardTypesList != null) {
            RealmList<RealmStringPrimitive> __availableCardTypesRealmList = realmObject.realmGet$_availableCardTypes();
            __availableCardTypesRealmList.clear();
            for (int i = 0; i < _availableCardTypesList.size(); i++) {
                RealmStringPrimitive _availableCardTypesItem = _availableCardTypesList.get(i);
                RealmStringPrimitive cache_availableCardTypes = (RealmStringPrimitive) cache.get(_availableCardTypesItem);
                if (cache_availableCardTypes != null) {
                    __availableCardTypesRealmList.add(cache_availableCardTypes);
                } else {
                    // Elements not yet seen in this import are copied or updated through the
                    // RealmStringPrimitive proxy, using the caller's update flag.
                    __availableCardTypesRealmList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _availableCardTypesItem, update, cache, flags));
                }
            }
        }

        // A null link is set explicitly, so the new row's column ends up empty.
        RealmAchDebit _achDebit = newObject.realmGet$_achDebit();
        if (_achDebit == null) {
            realmObject.realmSet$_achDebit(null);
        } else {
            RealmAchDebit cache_achDebit = (RealmAchDebit) cache.get(_achDebit);
            if (cache_achDebit != null) {
                realmObject.realmSet$_achDebit(cache_achDebit);
            } else {
                // Linked objects are imported with the same update flag, cache and import flags as
                // the top-level call.
                realmObject.realmSet$_achDebit(com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.RealmAchDebitColumnInfo) realm.getSchema().getColumnInfo(RealmAchDebit.class), _achDebit, update, cache, flags));
            }
        }

        RealmCardPayments _cardPayments = newObject.realmGet$_cardPayments();
        if (_cardPayments == null) {
            realmObject.realmSet$_cardPayments(null);
        } else {
            RealmCardPayments cache_cardPayments = (RealmCardPayments) cache.get(_cardPayments);
            if (cache_cardPayments != null) {
                realmObject.realmSet$_cardPayments(cache_cardPayments);
            } else {
                realmObject.realmSet$_cardPayments(com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.RealmCardPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmCardPayments.class), _cardPayments, update, cache, flags));
            }
        }

        RealmI2gMoney _i2gMoney = newObject.realmGet$_i2gMoney();
        if (_i2gMoney == null) {
            realmObject.realmSet$_i2gMoney(null);
        } else {
            RealmI2gMoney cache_i2gMoney = (RealmI2gMoney) cache.get(_i2gMoney);
            if (cache_i2gMoney != null) {
                realmObject.realmSet$_i2gMoney(cache_i2gMoney);
            } else {
                realmObject.realmSet$_i2gMoney(com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.RealmI2gMoneyColumnInfo) realm.getSchema().getColumnInfo(RealmI2gMoney.class), _i2gMoney, update, cache, flags));
            }
        }

        return realmObject;
    }

    /**
     * Writes one object straight to the table by native calls and returns its object key, without
     * building a proxy for the result. A live proxy from the same realm file just returns its own
     * key. Otherwise the row is found by primary key or created, and every column is then
     * overwritten, so repeated calls with the same _id update a single row.
     */
    public static long insertOrUpdate(Realm realm, RealmPayments object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmPayments.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's schema here rather than from a caller, so this method
        // needs only the realm and the object.
        RealmPaymentsColumnInfo columnInfo = (RealmPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmPayments.class);
        long objKey = Table.NO_MATCH;
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = object.realmGet$_id();
        // A null primary key skips the lookup and goes straight to row creation with a null key.
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            // Only a missing row is created; an existing row keeps its object key and has its
            // columns rewritten below.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recording the key before lists and links are written lets a nested object that refers
        // back to this one reuse the key instead of inserting this object again.
        cache.put(object, objKey);
        String realmGet$_underwritingCurrency = object.realmGet$_underwritingCurrency();
        if (realmGet$_underwritingCurrency != null) {
            // These native writes pass false as the trailing flag, unlike the true used by the
            // setters during construction.
            Table.nativeSetString(tableNativePtr, columnInfo._underwritingCurrencyColKey, objKey, realmGet$_underwritingCurrency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._underwritingCurrencyColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.feePassThroughEnabledColKey, objKey, object.realmGet$feePassThroughEnabled(), false);
        String realmGet$paypalEcEmail = object.realmGet$paypalEcEmail();
        if (realmGet$paypalEcEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paypalEcEmailColKey, objKey, realmGet$paypalEcEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paypalEcEmailColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paypalEcEnabledColKey, objKey, object.realmGet$paypalEcEnabled(), false);
        String realmGet$_paypalEcStatus = object.realmGet$_paypalEcStatus();
        if (realmGet$_paypalEcStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._paypalEcStatusColKey, objKey, realmGet$_paypalEcStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._paypalEcStatusColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.eligibleForFeePassThroughColKey, objKey, object.realmGet$eligibleForFeePassThrough(), false);
        String realmGet$fptFeesDescription = object.realmGet$fptFeesDescription();
        if (realmGet$fptFeesDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fptFeesDescriptionColKey, objKey, realmGet$fptFeesDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fptFeesDescriptionColKey, objKey, false);
        }
        String realmGet$pendingFeePassThroughTermsUrl = object.realmGet$pendingFeePassThroughTermsUrl();
        if (realmGet$pendingFeePassThroughTermsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pendingFeePassThroughTermsUrlColKey, objKey, realmGet$pendingFeePassThroughTermsUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pendingFeePassThroughTermsUrlColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tipsEnabledColKey, objKey, object.realmGet$tipsEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaymentAccountProhibitedColKey, objKey, object.realmGet$isPaymentAccountProhibited(), false);

        // Bound directly to the list column of the target row. Its current size decides between
        // the in-place and rebuild branches below.
        OsList _availableCardTypesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo._availableCardTypesColKey);
        RealmList<RealmStringPrimitive> _availableCardTypesList = object.realmGet$_availableCardTypes();
        if (_availableCardTypesList != null && _availableCardTypesList.size() == _availableCardTypesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = _availableCardTypesList.size();
            // Each element's key comes from the cache or, failing that, from inserting the element
            // through its own proxy, so an element shared by several lists is written once per
            // call.
            for (int i = 0; i < objects; i++) {
                RealmStringPrimitive _availableCardTypesItem = _availableCardTypesList.get(i);
                Long cache_availableCardTypes = cache.get(_availableCardTypesItem);
                if (cache_availableCardTypes == null) {
                    cache_availableCardTypes = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _availableCardTypesItem, cache);
                }
                _availableCardTypesOsList.setRow(i, cache_availableCardTypes);
            }
        } else {
            // Also reached when the source list is null, in which case the stored list is left
            // empty.
            _availableCardTypesOsList.removeAll();
            if (_availableCardTypesList != null) {
                for (RealmStringPrimitive _availableCardTypesItem : _availableCardTypesList) {
                    Long cache_availableCardTypes = cache.get(_availableCardTypesItem);
                    if (cache_availableCardTypes == null) {
                        cache_availableCardTypes = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _availableCardTypesItem, cache);
                    }
                    _availableCardTypesOsList.addRow(cache_availableCardTypes);
                }
            }
        }

        // A linked object not yet in the cache is inserted or updated first and its key is then
        // stored; a null link clears the column.
        RealmAchDebit _achDebit = object.realmGet$_achDebit();
        if (_achDebit != null) {
            Long cache_achDebit = cache.get(_achDebit);
            if (cache_achDebit == null) {
                cache_achDebit = com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.insertOrUpdate(realm, _achDebit, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._achDebitColKey, objKey, cache_achDebit, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._achDebitColKey, objKey);
        }

        RealmCardPayments _cardPayments = object.realmGet$_cardPayments();
        if (_cardPayments != null) {
            Long cache_cardPayments = cache.get(_cardPayments);
            if (cache_cardPayments == null) {
                cache_cardPayments = com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.insertOrUpdate(realm, _cardPayments, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._cardPaymentsColKey, objKey, cache_cardPayments, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._cardPaymentsColKey, objKey);
        }

        RealmI2gMoney _i2gMoney = object.realmGet$_i2gMoney();
        if (_i2gMoney != null) {
            Long cache_i2gMoney = cache.get(_i2gMoney);
            if (cache_i2gMoney == null) {
                cache_i2gMoney = com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.insertOrUpdate(realm, _i2gMoney, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._i2gMoneyColKey, objKey, cache_i2gMoney, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._i2gMoneyColKey, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: the table, column info and primary-key column are looked up
     * once for the whole iterator, and each object then goes through the same steps as in the
     * single-object version. No keys are returned; each written or recognised object's key is left
     * in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmPayments.class);
        long tableNativePtr = table.getNativePtr();
        RealmPaymentsColumnInfo columnInfo = (RealmPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmPayments.class);
        long pkColumnKey = columnInfo._idColKey;
        RealmPayments object = null;
        while (objects.hasNext()) {
            object = (RealmPayments) objects.next();
            // Objects already in the cache, such as ones written earlier in the same call as links
            // of another object, are skipped entirely.
            if(!cache.containsKey(object)) {
                // A live proxy of this same realm file only has its existing key recorded; none of
                // its columns is rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = Table.NO_MATCH;
                // As in the single-object version, a null primary key skips the lookup and leads
                // to a new row with a null key.
                String primaryKeyValue = object.realmGet$_id();
                if (primaryKeyValue != null) {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, objKey);
                String realmGet$_underwritingCurrency = object.realmGet$_underwritingCurrency();
                if (realmGet$_underwritingCurrency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._underwritingCurrencyColKey, objKey, realmGet$_underwritingCurrency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._underwritingCurrencyColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.feePassThroughEnabledColKey, objKey, object.realmGet$feePassThroughEnabled(), false);
                String realmGet$paypalEcEmail = object.realmGet$paypalEcEmail();
                if (realmGet$paypalEcEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paypalEcEmailColKey, objKey, realmGet$paypalEcEmail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paypalEcEmailColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.paypalEcEnabledColKey, objKey, object.realmGet$paypalEcEnabled(), false);
                String realmGet$_paypalEcStatus = object.realmGet$_paypalEcStatus();
                if (realmGet$_paypalEcStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._paypalEcStatusColKey, objKey, realmGet$_paypalEcStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._paypalEcStatusColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.eligibleForFeePassThroughColKey, objKey, object.realmGet$eligibleForFeePassThrough(), false);
                String realmGet$fptFeesDescription = object.realmGet$fptFeesDescription();
                if (realmGet$fptFeesDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fptFeesDescriptionColKey, objKey, realmGet$fptFeesDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fptFeesDescriptionColKey, objKey, false);
                }
                String realmGet$pendingFeePassThroughTermsUrl = object.realmGet$pendingFeePassThroughTermsUrl();
                if (realmGet$pendingFeePassThroughTermsUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pendingFeePassThroughTermsUrlColKey, objKey, realmGet$pendingFeePassThroughTermsUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pendingFeePassThroughTermsUrlColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.tipsEnabledColKey, objKey, object.realmGet$tipsEnabled(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPaymentAccountProhibitedColKey, objKey, object.realmGet$isPaymentAccountProhibited(), false);

                OsList _availableCardTypesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo._availableCardTypesColKey);
                RealmList<RealmStringPrimitive> _availableCardTypesList = object.realmGet$_availableCardTypes();
                if (_availableCardTypesList != null && _availableCardTypesList.size() == _availableCardTypesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = _availableCardTypesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmStringPrimitive _availableCardTypesItem = _availableCardTypesList.get(i);
                        Long cache_availableCardTypes = cache.get(_availableCardTypesItem);
                        if (cache_availableCardTypes == null) {
                            cache_availableCardTypes = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _availableCardTypesItem, cache);
                        }
                        _availableCardTypesOsList.setRow(i, cache_availableCardTypes);
                    }
                } else {
                    // The stored list is cleared whenever the sizes differ, including when the
                    // source list is null.
                    _availableCardTypesOsList.removeAll();
                    if (_availableCardTypesList != null) {
                        for (RealmStringPrimitive _availableCardTypesItem : _availableCardTypesList) {
                            Long cache_availableCardTypes = cache.get(_availableCardTypesItem);
                            if (cache_availableCardTypes == null) {
                                cache_availableCardTypes = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.insertOrUpdate(realm, _availableCardTypesItem, cache);
                            }
                            _availableCardTypesOsList.addRow(cache_availableCardTypes);
                        }
                    }
                }

                // Linked objects are written depth first, so the linked row exists before its key
                // is stored in this row.
                RealmAchDebit _achDebit = object.realmGet$_achDebit();
                if (_achDebit != null) {
                    Long cache_achDebit = cache.get(_achDebit);
                    if (cache_achDebit == null) {
                        cache_achDebit = com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.insertOrUpdate(realm, _achDebit, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._achDebitColKey, objKey, cache_achDebit, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._achDebitColKey, objKey);
                }

                RealmCardPayments _cardPayments = object.realmGet$_cardPayments();
                if (_cardPayments != null) {
                    Long cache_cardPayments = cache.get(_cardPayments);
                    if (cache_cardPayments == null) {
                        cache_cardPayments = com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.insertOrUpdate(realm, _cardPayments, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._cardPaymentsColKey, objKey, cache_cardPayments, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._cardPaymentsColKey, objKey);
                }

                RealmI2gMoney _i2gMoney = object.realmGet$_i2gMoney();
                if (_i2gMoney != null) {
                    Long cache_i2gMoney = cache.get(_i2gMoney);
                    if (cache_i2gMoney == null) {
                        cache_i2gMoney = com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.insertOrUpdate(realm, _i2gMoney, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._i2gMoneyColKey, objKey, cache_i2gMoney, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._i2gMoneyColKey, objKey);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following list elements and links down to
     * maxDepth. For each source object, the cache holds the copy made and the smallest depth it
     * was reached at, so every source maps to a single copy even when it is reached along several
     * paths.
     */
    public static RealmPayments createDetachedCopy(RealmPayments realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the top object at depth 0 is copied in full. Its links at
        // depth 1 are copied with their own list set to null, and their links, at depth 2, come
        // back null from this check.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPayments unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmPayments();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy first made at depth 2 and reached again at depth 1 is filled
                // again, because more levels fit under maxDepth from depth 1. Reached again at
                // depth 2 or deeper, it is returned as it is.
                return (RealmPayments) cachedObject.object;
            }
            // The same instance is refilled rather than replaced, so references handed out earlier
            // also see the deeper copy.
            unmanagedObject = (RealmPayments) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmPayments unmanagedCopy = unmanagedObject;
        RealmPayments realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars are copied at every depth, including maxDepth itself; only lists and links are
        // cut off. unmanagedCopy is a plain RealmPayments, so this _id setter is the model's own,
        // not the throwing proxy setter.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$_underwritingCurrency(realmSource.realmGet$_underwritingCurrency());
        unmanagedCopy.realmSet$feePassThroughEnabled(realmSource.realmGet$feePassThroughEnabled());
        unmanagedCopy.realmSet$paypalEcEmail(realmSource.realmGet$paypalEcEmail());
        unmanagedCopy.realmSet$paypalEcEnabled(realmSource.realmGet$paypalEcEnabled());
        unmanagedCopy.realmSet$_paypalEcStatus(realmSource.realmGet$_paypalEcStatus());
        unmanagedCopy.realmSet$eligibleForFeePassThrough(realmSource.realmGet$eligibleForFeePassThrough());
        unmanagedCopy.realmSet$fptFeesDescription(realmSource.realmGet$fptFeesDescription());
        unmanagedCopy.realmSet$pendingFeePassThroughTermsUrl(realmSource.realmGet$pendingFeePassThroughTermsUrl());
        unmanagedCopy.realmSet$tipsEnabled(realmSource.realmGet$tipsEnabled());
        unmanagedCopy.realmSet$isPaymentAccountProhibited(realmSource.realmGet$isPaymentAccountProhibited());

        // Deep copy of _availableCardTypes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$_availableCardTypes(null);
        } else {
            RealmList<RealmStringPrimitive> manged_availableCardTypesList = realmSource.realmGet$_availableCardTypes();
            RealmList<RealmStringPrimitive> unmanged_availableCardTypesList = new RealmList<RealmStringPrimitive>();
            unmanagedCopy.realmSet$_availableCardTypes(unmanged_availableCardTypesList);
            // Elements are copied one level deeper. This branch only runs below maxDepth, so no
            // element depth exceeds maxDepth.
            int nextDepth = currentDepth + 1;
            int size = manged_availableCardTypesList.size();
            for (int i = 0; i < size; i++) {
                RealmStringPrimitive item = com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.createDetachedCopy(manged_availableCardTypesList.get(i), nextDepth, maxDepth, cache);
                unmanged_availableCardTypesList.add(item);
            }
        }

        // Deep copy of _achDebit
        unmanagedCopy.realmSet$_achDebit(com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.createDetachedCopy(realmSource.realmGet$_achDebit(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of _cardPayments
        unmanagedCopy.realmSet$_cardPayments(com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.createDetachedCopy(realmSource.realmGet$_cardPayments(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of _i2gMoney
        unmanagedCopy.realmSet$_i2gMoney(com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.createDetachedCopy(realmSource.realmGet$_i2gMoney(), (currentDepth + 1), maxDepth, cache));

        // Returns the instance registered in the cache, the same object every field above was
        // written to.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject, including
     * lists and links, in a single updateExistingTopLevelObject call, then returns the proxy that
     * copyOrUpdate already cached. Nested objects are passed on with update true, so rows they
     * match by primary key are updated rather than duplicated.
     */
    static RealmPayments update(Realm realm, RealmPaymentsColumnInfo columnInfo, RealmPayments realmObject, RealmPayments newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RealmPayments.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, newObject.realmGet$_id());
        builder.addString(columnInfo._underwritingCurrencyColKey, newObject.realmGet$_underwritingCurrency());
        builder.addBoolean(columnInfo.feePassThroughEnabledColKey, newObject.realmGet$feePassThroughEnabled());
        builder.addString(columnInfo.paypalEcEmailColKey, newObject.realmGet$paypalEcEmail());
        builder.addBoolean(columnInfo.paypalEcEnabledColKey, newObject.realmGet$paypalEcEnabled());
        builder.addString(columnInfo._paypalEcStatusColKey, newObject.realmGet$_paypalEcStatus());
        builder.addBoolean(columnInfo.eligibleForFeePassThroughColKey, newObject.realmGet$eligibleForFeePassThrough());
        builder.addString(columnInfo.fptFeesDescriptionColKey, newObject.realmGet$fptFeesDescription());
        builder.addString(columnInfo.pendingFeePassThroughTermsUrlColKey, newObject.realmGet$pendingFeePassThroughTermsUrl());
        builder.addBoolean(columnInfo.tipsEnabledColKey, newObject.realmGet$tipsEnabled());
        builder.addBoolean(columnInfo.isPaymentAccountProhibitedColKey, newObject.realmGet$isPaymentAccountProhibited());

        // An unmanaged list of managed elements is collected first and handed to the builder,
        // instead of editing the row's stored list in place.
        RealmList<RealmStringPrimitive> _availableCardTypesList = newObject.realmGet$_availableCardTypes();
        if (_availableCardTypesList != null) {
            RealmList<RealmStringPrimitive> _availableCardTypesRealmList = new RealmList<RealmStringPrimitive>();
            for (int i = 0; i < _availableCardTypesList.size(); i++) {
                RealmStringPrimitive _availableCardTypesItem = _availableCardTypesList.get(i);
                RealmStringPrimitive cache_availableCardTypes = (RealmStringPrimitive) cache.get(_availableCardTypesItem);
                if (cache_availableCardTypes != null) {
                    _availableCardTypesRealmList.add(cache_availableCardTypes);
                } else {
                    // Cached elements are reused; the others are copied or updated before they are
                    // added to the list.
                    _availableCardTypesRealmList.add(com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_RealmStringPrimitiveRealmProxy.RealmStringPrimitiveColumnInfo) realm.getSchema().getColumnInfo(RealmStringPrimitive.class), _availableCardTypesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo._availableCardTypesColKey, _availableCardTypesRealmList);
        } else {
            // A null source list is written as an empty list, so the stored list is cleared rather
            // than kept.
            builder.addObjectList(columnInfo._availableCardTypesColKey, new RealmList<RealmStringPrimitive>());
        }

        // A null link is written as null, clearing any link the row had before.
        RealmAchDebit _achDebit = newObject.realmGet$_achDebit();
        if (_achDebit == null) {
            builder.addNull(columnInfo._achDebitColKey);
        } else {
            RealmAchDebit cache_achDebit = (RealmAchDebit) cache.get(_achDebit);
            if (cache_achDebit != null) {
                builder.addObject(columnInfo._achDebitColKey, cache_achDebit);
            } else {
                builder.addObject(columnInfo._achDebitColKey, com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmAchDebitRealmProxy.RealmAchDebitColumnInfo) realm.getSchema().getColumnInfo(RealmAchDebit.class), _achDebit, true, cache, flags));
            }
        }

        RealmCardPayments _cardPayments = newObject.realmGet$_cardPayments();
        if (_cardPayments == null) {
            builder.addNull(columnInfo._cardPaymentsColKey);
        } else {
            RealmCardPayments cache_cardPayments = (RealmCardPayments) cache.get(_cardPayments);
            if (cache_cardPayments != null) {
                builder.addObject(columnInfo._cardPaymentsColKey, cache_cardPayments);
            } else {
                builder.addObject(columnInfo._cardPaymentsColKey, com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmCardPaymentsRealmProxy.RealmCardPaymentsColumnInfo) realm.getSchema().getColumnInfo(RealmCardPayments.class), _cardPayments, true, cache, flags));
            }
        }

        RealmI2gMoney _i2gMoney = newObject.realmGet$_i2gMoney();
        if (_i2gMoney == null) {
            builder.addNull(columnInfo._i2gMoneyColKey);
        } else {
            RealmI2gMoney cache_i2gMoney = (RealmI2gMoney) cache.get(_i2gMoney);
            if (cache_i2gMoney != null) {
                builder.addObject(columnInfo._i2gMoneyColKey, cache_i2gMoney);
            } else {
                builder.addObject(columnInfo._i2gMoneyColKey, com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.copyOrUpdate(realm, (com_evmemex_datastore_realm_entity_RealmI2gMoneyRealmProxy.RealmI2gMoneyColumnInfo) realm.getSchema().getColumnInfo(RealmI2gMoney.class), _i2gMoney, true, cache, flags));
            }
        }

        // Nothing reaches the row until this call; all gathered values are applied together,
        // including the primary key found by copyOrUpdate.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints only the size of the card-type list and only a class name for each linked object, so
     * printing never walks into linked objects or cycles.
     */
    @Override
    public String toString() {
        // Checked first because every getter below checks the realm and reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPayments = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_underwritingCurrency:");
        stringBuilder.append(realmGet$_underwritingCurrency() != null ? realmGet$_underwritingCurrency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feePassThroughEnabled:");
        stringBuilder.append(realmGet$feePassThroughEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paypalEcEmail:");
        stringBuilder.append(realmGet$paypalEcEmail() != null ? realmGet$paypalEcEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paypalEcEnabled:");
        stringBuilder.append(realmGet$paypalEcEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_paypalEcStatus:");
        stringBuilder.append(realmGet$_paypalEcStatus() != null ? realmGet$_paypalEcStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eligibleForFeePassThrough:");
        stringBuilder.append(realmGet$eligibleForFeePassThrough());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fptFeesDescription:");
        stringBuilder.append(realmGet$fptFeesDescription() != null ? realmGet$fptFeesDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingFeePassThroughTermsUrl:");
        stringBuilder.append(realmGet$pendingFeePassThroughTermsUrl() != null ? realmGet$pendingFeePassThroughTermsUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipsEnabled:");
        stringBuilder.append(realmGet$tipsEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPaymentAccountProhibited:");
        stringBuilder.append(realmGet$isPaymentAccountProhibited());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_availableCardTypes:");
        stringBuilder.append("RealmList<RealmStringPrimitive>[").append(realmGet$_availableCardTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_achDebit:");
        stringBuilder.append(realmGet$_achDebit() != null ? "RealmAchDebit" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_cardPayments:");
        stringBuilder.append(realmGet$_cardPayments() != null ? "RealmCardPayments" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_i2gMoney:");
        stringBuilder.append(realmGet$_i2gMoney() != null ? "RealmI2gMoney" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row behind this proxy; the import paths and link setters read it to
     * get another object's row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm file path, table name and object key, the same three values equals
     * compares, so equal proxies always hash alike. The key is folded to an int by XORing its high
     * and low halves: key 5 gives 5, and key 4294967296 gives 1.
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
     * Two proxies are equal only if they are the same class and share realm path, frozen state,
     * realm version, table name and object key. Because the version is compared, proxies of the
     * same row held by realm instances at different versions are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an unmanaged RealmPayments is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy aRealmPayments = (com_evmemex_datastore_realm_entity_RealmPaymentsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmPayments.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compared after path and frozen state; both realms must be at the same version for their
        // proxies to count as equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmPayments.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the last check, so proxies reaching this point differ only if they
        // point at different rows.
        if (proxyState.getRow$realm().getObjectKey() != aRealmPayments.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
