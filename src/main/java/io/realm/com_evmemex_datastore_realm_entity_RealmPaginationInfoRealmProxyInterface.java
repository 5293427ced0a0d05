package io.realm;

/**
 * Accessor pairs for each persisted RealmPaginationInfo field, implemented by RealmPaginationInfo itself.
 */
public interface com_evmemex_datastore_realm_entity_RealmPaginationInfoRealmProxyInterface {
    public String realmGet$_entityType();
    public void realmSet$_entityType(String value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public boolean realmGet$neverFetched();
    public void realmSet$neverFetched(boolean value);
    public String realmGet$nextPageUrl();
    public void realmSet$nextPageUrl(String value);
}
