/*
 * Declares getter and setter pairs for a stored payments record of a document calculation: an id,
 * one linked deposit, several long amounts and a fully-paid flag. Each setter takes the same type
 * its getter returns.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocumentCalculationPaymentsDeposit;

public interface com_evmemex_datastore_realm_entity_RealmDocumentCalculationPaymentsRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    /**
     * The deposit is a single linked object, so this pair passes a
     * RealmDocumentCalculationPaymentsDeposit reference rather than a scalar.
     */
    public RealmDocumentCalculationPaymentsDeposit realmGet$_deposit();
    public void realmSet$_deposit(RealmDocumentCalculationPaymentsDeposit value);
    public long realmGet$outstandingBalance();
    public void realmSet$outstandingBalance(long value);
    public long realmGet$amountPaid();
    public void realmSet$amountPaid(long value);
    public long realmGet$amountPaidExcludingFees();
    public void realmSet$amountPaidExcludingFees(long value);
    /**
     * isFullyPaid is its own stored value; nothing here derives it from outstandingBalance or
     * amountPaid.
     */
    public boolean realmGet$isFullyPaid();
    public void realmSet$isFullyPaid(boolean value);
    public long realmGet$feesPaid();
    public void realmSet$feesPaid(long value);
    public long realmGet$tipPaid();
    public void realmSet$tipPaid(long value);
}
