/*
 * Declares Realm accessors for a links record: an id, four URL strings and a pDocument link to a
 * RealmDocument.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocument;

public interface com_evmemex_datastore_realm_entity_RealmDocumentLinksRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$portalUrl();
    public void realmSet$portalUrl(String value);
    public String realmGet$electronicPaymentUrl();
    public void realmSet$electronicPaymentUrl(String value);
    public String realmGet$notifyPaymentUrl();
    public void realmSet$notifyPaymentUrl(String value);
    public String realmGet$beaconUrl();
    public void realmSet$beaconUrl(String value);
    /**
     * pDocument is a single RealmDocument link rather than a list, so it names at most one
     * document.
     */
    public RealmDocument realmGet$pDocument();
    public void realmSet$pDocument(RealmDocument value);
}
