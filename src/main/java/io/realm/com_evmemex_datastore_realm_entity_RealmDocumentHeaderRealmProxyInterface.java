/*
 * Declares Realm accessors for a document header's id, account id, type and state strings, created
 * and updated dates, and three schema-version strings.
 */
package io.realm;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmDocumentHeaderRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$accountId();
    public void realmSet$accountId(String value);
    public String realmGet$_type();
    public void realmSet$_type(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public Date realmGet$updatedDate();
    public void realmSet$updatedDate(Date value);
    public String realmGet$_state();
    public void realmSet$_state(String value);
    /**
     * schemaVersion, preferredSchemaVersion and originalSchemaVersion are three independent String
     * fields; nothing in these accessors keeps them in step, so any rule tying them together rests
     * with the code that calls the setters.
     */
    public String realmGet$schemaVersion();
    public void realmSet$schemaVersion(String value);
    public String realmGet$preferredSchemaVersion();
    public void realmSet$preferredSchemaVersion(String value);
    public String realmGet$originalSchemaVersion();
    public void realmSet$originalSchemaVersion(String value);
}
