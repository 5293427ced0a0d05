/*
 * Declares the getters and setters for the six RealmReference properties, through which the proxy
 * and the copy and insert methods read and write fields.
 */
package io.realm;

public interface com_evmemex_datastore_realm_entity_RealmReferenceRealmProxyInterface {
    boolean realmGet$_isDirty();
    void realmSet$_isDirty(boolean value);
    String realmGet$_id();
    void realmSet$_id(String value);
    String realmGet$referencedLocalId();
    void realmSet$referencedLocalId(String value);
    String realmGet$referencedServerId();
    void realmSet$referencedServerId(String value);
    String realmGet$referencedRevisionId();
    void realmSet$referencedRevisionId(String value);
    String realmGet$_type();
    void realmSet$_type(String value);
}
