/*
 * Declares realmGet$ and realmSet$ accessor pairs for ten properties of the RealmCurrentPlan
 * model. Most are Strings; isAutorenewing is a boolean, expiry is a java.util.Date, and
 * _billingDetails holds a RealmBillingDetails object, which is why both are imported. A caller
 * holding only this interface can read or write each property through its pair, with the types
 * given here.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmBillingDetails;

import java.util.Date;

public interface com_evmemex_datastore_realm_entity_RealmCurrentPlanRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$isAutorenewing();
    public void realmSet$isAutorenewing(boolean value);
    public Date realmGet$expiry();
    public void realmSet$expiry(Date value);
    public String realmGet$propensity();
    public void realmSet$propensity(String value);
    public String realmGet$window();
    public void realmSet$window(String value);
    public String realmGet$planDurationUnit();
    public void realmSet$planDurationUnit(String value);
    public RealmBillingDetails realmGet$_billingDetails();
    public void realmSet$_billingDetails(RealmBillingDetails value);
    public String realmGet$subscriptionType();
    public void realmSet$subscriptionType(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
