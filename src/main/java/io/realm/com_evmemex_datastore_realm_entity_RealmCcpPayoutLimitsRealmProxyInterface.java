/*
 * Declares realmGet$ and realmSet$ pairs for three properties: the string _id, _totalLimit holding
 * a RealmCcpTotalLimit and _remainingLimit holding a RealmCcpRemainingLimit.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmCcpRemainingLimit;
import com.evmemex.datastore.realm.entity.RealmCcpTotalLimit;

public interface com_evmemex_datastore_realm_entity_RealmCcpPayoutLimitsRealmProxyInterface {

    public String realmGet$_id();
    public void realmSet$_id(String value);
    public RealmCcpTotalLimit realmGet$_totalLimit();
    public void realmSet$_totalLimit(RealmCcpTotalLimit value);
    public RealmCcpRemainingLimit realmGet$_remainingLimit();
    public void realmSet$_remainingLimit(RealmCcpRemainingLimit value);
}
