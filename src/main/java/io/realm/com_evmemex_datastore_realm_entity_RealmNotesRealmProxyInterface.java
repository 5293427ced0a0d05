/*
 * Declares seven get/set pairs, one per persisted field, named realmGet$ and realmSet$ after the
 * field; six carry String values, which may be null, and useDefault carries a primitive boolean.
 */
package io.realm;

/**
 * Accessor pairs for each persisted RealmNotes field, implemented by RealmNotes itself.
 */
public interface com_evmemex_datastore_realm_entity_RealmNotesRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$creditMemo();
    public void realmSet$creditMemo(String value);
    public String realmGet$defaultNote();
    public void realmSet$defaultNote(String value);
    public String realmGet$estimate();
    public void realmSet$estimate(String value);
    public String realmGet$invoice();
    public void realmSet$invoice(String value);
    public String realmGet$purchaseOrder();
    public void realmSet$purchaseOrder(String value);
    /**
     * The only primitive pair here: a boolean cannot be null, unlike the String fields above.
     */
    public boolean realmGet$useDefault();
    public void realmSet$useDefault(boolean value);
}
