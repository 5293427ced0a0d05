/*
 * Declares the getter and setter pairs through which the proxy above reads and writes
 * last30DaysAmount and _id.
 */
package io.realm;

public interface com_evmemex_datastore_realm_entity_RealmCreditCardRevenueRealmProxyInterface {
    public long realmGet$last30DaysAmount();
    public void realmSet$last30DaysAmount(long value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
}
