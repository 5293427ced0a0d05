/*
 * Declares Realm accessors for one deposit transaction: its id, a long amount, deposit and
 * transaction id strings, an impact-type string and a timestamp.
 */
package io.realm;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmDocumentPaymentsDepositTransactionRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    /**
     * amountForDeposit is a primitive long, so it can never be null and stores no fractional part.
     */
    public long realmGet$amountForDeposit();
    public void realmSet$amountForDeposit(long value);
    public String realmGet$depositId();
    public void realmSet$depositId(String value);
    public String realmGet$transactionId();
    public void realmSet$transactionId(String value);
    public String realmGet$_impactType();
    public void realmSet$_impactType(String value);
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
}
