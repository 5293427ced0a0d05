/*
 * Declares Realm accessors for a single payment transaction: amount, fee and tip values, currency,
 * time, ids, method and status strings, card details, payer email, two flags, and a pPayments link
 * to a RealmDocumentPayments record. The amounts are primitive longs and cannot be null. The
 * underscore-prefixed _currency, _availableAction, _method, _status and _type are plain Strings,
 * so any check on their values rests with the code that calls these setters.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocumentPayments;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmDocumentPaymentsTransactionRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public long realmGet$amount();
    public void realmSet$amount(long value);
    public String realmGet$_currency();
    public void realmSet$_currency(String value);
    public Date realmGet$datetime();
    public void realmSet$datetime(Date value);
    public String realmGet$transactionId();
    public void realmSet$transactionId(String value);
    public long realmGet$fptFeeAmount();
    public void realmSet$fptFeeAmount(long value);
    /**
     * parentTransactionId is a String, not a Realm link, so the transaction it names must be found
     * by its id and Realm does not keep the two consistent.
     */
    public String realmGet$parentTransactionId();
    public void realmSet$parentTransactionId(String value);
    public String realmGet$_availableAction();
    public void realmSet$_availableAction(String value);
    public String realmGet$_method();
    public void realmSet$_method(String value);
    public String realmGet$methodDetail();
    public void realmSet$methodDetail(String value);
    /**
     * isDeposit and isLegacyManualPayment are primitive booleans and can never be null.
     */
    public boolean realmGet$isDeposit();
    public void realmSet$isDeposit(boolean value);
    public String realmGet$creditCardType();
    public void realmSet$creditCardType(String value);
    public String realmGet$cardLastFour();
    public void realmSet$cardLastFour(String value);
    public Date realmGet$refundableUntil();
    public void realmSet$refundableUntil(Date value);
    public String realmGet$payerEmail();
    public void realmSet$payerEmail(String value);
    public boolean realmGet$isLegacyManualPayment();
    public void realmSet$isLegacyManualPayment(boolean value);
    public String realmGet$_status();
    public void realmSet$_status(String value);
    public String realmGet$_type();
    public void realmSet$_type(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * tipAmount is a separate long beside amount and fptFeeAmount; these accessors neither add nor
     * compare the three.
     */
    public long realmGet$tipAmount();
    public void realmSet$tipAmount(long value);
    public RealmDocumentPayments realmGet$pPayments();
    public void realmSet$pPayments(RealmDocumentPayments value);
}
