/*
 * Declares Realm accessors for an id and two RealmDepositDefaults links, _invoice and _estimate,
 * so one record keeps separate deposit defaults in each slot.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDepositDefaults;

public interface com_evmemex_datastore_realm_entity_RealmDocumentDepositDefaultsRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public RealmDepositDefaults realmGet$_invoice();
    public void realmSet$_invoice(RealmDepositDefaults value);
    public RealmDepositDefaults realmGet$_estimate();
    public void realmSet$_estimate(RealmDepositDefaults value);
}
