/*
 * Lists getter and setter pairs for a note's string _id, string content and Date _lastUpdated, the
 * same three columns the RealmJobNotes proxy reads and writes.
 */
package io.realm;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmJobNotesRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public Date realmGet$_lastUpdated();
    public void realmSet$_lastUpdated(Date value);
}
