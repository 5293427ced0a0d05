/*
 * Declares getter and setter pairs for the four string fields _id, path, etag and xCachedKeys,
 * which the proxy copy routines read and write through this type.
 */
package io.realm;

public interface com_evmemex_datastore_realm_entity_RealmResponseMetadataRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$etag();
    public void realmSet$etag(String value);
    public String realmGet$xCachedKeys();
    public void realmSet$xCachedKeys(String value);
}
