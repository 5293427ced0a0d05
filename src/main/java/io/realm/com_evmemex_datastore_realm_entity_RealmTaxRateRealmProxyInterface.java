/*
 * Declares the getter and setter pairs for the five RealmTaxRate fields, which the proxy
 * implements and to which the static copy and insert methods cast model objects, managed or plain.
 */
package io.realm;

public interface com_evmemex_datastore_realm_entity_RealmTaxRateRealmProxyInterface {
    public boolean realmGet$_isDirty();
    public void realmSet$_isDirty(boolean value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public double realmGet$value();
    public void realmSet$value(double value);
    public boolean realmGet$defaultRate();
    public void realmSet$defaultRate(boolean value);
    public com.evmemex.datastore.realm.entity.RealmTax realmGet$pTax();
    public void realmSet$pTax(com.evmemex.datastore.realm.entity.RealmTax value);
}
