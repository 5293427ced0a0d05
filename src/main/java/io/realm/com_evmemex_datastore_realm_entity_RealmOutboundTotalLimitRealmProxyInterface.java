package io.realm;

/**
 * Accessor pairs for each persisted RealmOutboundTotalLimit field, implemented by RealmOutboundTotalLimit itself.
 */
public interface com_evmemex_datastore_realm_entity_RealmOutboundTotalLimitRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public long realmGet$daily();
    public void realmSet$daily(long value);
    public long realmGet$monthly();
    public void realmSet$monthly(long value);
}
