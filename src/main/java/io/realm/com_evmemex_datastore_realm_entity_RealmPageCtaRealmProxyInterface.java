package io.realm;

/**
 * Accessor pairs for each persisted RealmPageCta field, implemented by RealmPageCta itself.
 */
public interface com_evmemex_datastore_realm_entity_RealmPageCtaRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$destinationDeepLink();
    public void realmSet$destinationDeepLink(String value);
    public String realmGet$pageName();
    public void realmSet$pageName(String value);
}
