/*
 * Declares getter and setter pairs for a document snippet: string identifiers, a deletion status,
 * a document number, a Date _modifiedDate and a boolean _isDirty. RealmJobsData holds lists of
 * this type for both its invoices and its estimates.
 */
package io.realm;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmJobsPortalDocumentSnippetRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_deleteStatus();
    public void realmSet$_deleteStatus(String value);
    public Date realmGet$_modifiedDate();
    public void realmSet$_modifiedDate(Date value);
    public boolean realmGet$_isDirty();
    public void realmSet$_isDirty(boolean value);
    public String realmGet$serverId();
    public void realmSet$serverId(String value);
    public String realmGet$revisionId();
    public void realmSet$revisionId(String value);
    public String realmGet$documentNumber();
    public void realmSet$documentNumber(String value);
    public String realmGet$localDocumentId();
    public void realmSet$localDocumentId(String value);
}
