/*
 * Declares nine get/set pairs, one per persisted field, named realmGet$ and realmSet$ after the
 * field and ordered by name with the underscore-prefixed fields first; every field but
 * effectiveDate is a String.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor pairs for each persisted RealmNotification field, implemented by RealmNotification itself.
 */
public interface com_evmemex_datastore_realm_entity_RealmNotificationRealmProxyInterface {
    public String realmGet$_deleteStatus();
    public void realmSet$_deleteStatus(String value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_state();
    public void realmSet$_state(String value);
    public String realmGet$actionUrl();
    public void realmSet$actionUrl(String value);
    public String realmGet$auxText();
    public void realmSet$auxText(String value);
    /**
     * The only pair not typed as String: the effective date travels as a java.util.Date.
     */
    public Date realmGet$effectiveDate();
    public void realmSet$effectiveDate(Date value);
    public String realmGet$mainText();
    public void realmSet$mainText(String value);
    public String realmGet$revisionId();
    public void realmSet$revisionId(String value);
    public String realmGet$serverId();
    public void realmSet$serverId(String value);
}
