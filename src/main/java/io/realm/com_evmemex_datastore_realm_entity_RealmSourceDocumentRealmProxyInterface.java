/*
 * Declares getter and setter pairs for six string fields: _id, three referenced identifiers
 * (referencedRevisionId, referencedLocalId and referencedServerId), _type and triggeredBy.
 */
package io.realm;

public interface com_evmemex_datastore_realm_entity_RealmSourceDocumentRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$referencedRevisionId();
    public void realmSet$referencedRevisionId(String value);
    public String realmGet$referencedLocalId();
    public void realmSet$referencedLocalId(String value);
    public String realmGet$referencedServerId();
    public void realmSet$referencedServerId(String value);
    public String realmGet$_type();
    public void realmSet$_type(String value);
    public String realmGet$triggeredBy();
    public void realmSet$triggeredBy(String value);
}
