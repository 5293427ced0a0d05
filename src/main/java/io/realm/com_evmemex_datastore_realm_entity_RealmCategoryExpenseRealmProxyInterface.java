/*
 * Lists the accessor pairs a RealmCategoryExpense proxy implements: the string _id and the
 * _categories list of RealmStringPrimitive links.
 */
package io.realm;

import com.evmemex.datastore.realm.RealmStringPrimitive;

public interface com_evmemex_datastore_realm_entity_RealmCategoryExpenseRealmProxyInterface {

    public String realmGet$_id();
    public void realmSet$_id(String value);
    public RealmList<RealmStringPrimitive> realmGet$_categories();
    public void realmSet$_categories(RealmList<RealmStringPrimitive> value);
}
