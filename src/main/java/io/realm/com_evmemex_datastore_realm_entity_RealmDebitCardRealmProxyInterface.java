/*
 * Declares realmGet$ and realmSet$ accessor pairs for eight properties of the RealmDebitCard
 * model. isActivationBannerDismissed is the only boolean; the others, including expirationDate and
 * lastFourDebitCardNumber, are plain Strings, so any date or number format is left to callers.
 */
package io.realm;

public interface com_evmemex_datastore_realm_entity_RealmDebitCardRealmProxyInterface {
    public boolean realmGet$isActivationBannerDismissed();
    public void realmSet$isActivationBannerDismissed(boolean value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$_type();
    public void realmSet$_type(String value);
    public String realmGet$_status();
    public void realmSet$_status(String value);
    public String realmGet$lastFourDebitCardNumber();
    public void realmSet$lastFourDebitCardNumber(String value);
    public String realmGet$expirationDate();
    public void realmSet$expirationDate(String value);
    public String realmGet$cardId();
    public void realmSet$cardId(String value);
    public String realmGet$supportContact();
    public void realmSet$supportContact(String value);
}
