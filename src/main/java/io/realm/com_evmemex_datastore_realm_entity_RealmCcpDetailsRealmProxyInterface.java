/*
 * Declares realmGet$ and realmSet$ pairs for five properties: the strings _id, _paymentRails,
 * naicsCode and chargeACardTermsUrl, and _payoutLimits, which holds a RealmCcpPayoutLimits object.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmCcpPayoutLimits;

public interface com_evmemex_datastore_realm_entity_RealmCcpDetailsRealmProxyInterface {

    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_paymentRails();
    public void realmSet$_paymentRails(String value);
    public RealmCcpPayoutLimits realmGet$_payoutLimits();
    public void realmSet$_payoutLimits(RealmCcpPayoutLimits value);
    public String realmGet$naicsCode();
    public void realmSet$naicsCode(String value);
    public String realmGet$chargeACardTermsUrl();
    public void realmSet$chargeACardTermsUrl(String value);
}
