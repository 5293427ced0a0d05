/*
 * Declares realmGet$ and realmSet$ accessor pairs for eight String properties of the RealmCtaPlan
 * model, from _id through uri. Each pair reads and writes one property, so code that only sees
 * this interface can copy values without touching fields directly.
 */
package io.realm;

public interface com_evmemex_datastore_realm_entity_RealmCtaPlanRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$planUuid();
    public void realmSet$planUuid(String value);
    public String realmGet$durationUnit();
    public void realmSet$durationUnit(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$highlight();
    public void realmSet$highlight(String value);
    public String realmGet$pageTitle();
    public void realmSet$pageTitle(String value);
    public String realmGet$uri();
    public void realmSet$uri(String value);
}
