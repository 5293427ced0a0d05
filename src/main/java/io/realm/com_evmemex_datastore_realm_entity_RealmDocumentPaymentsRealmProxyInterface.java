/*
 * Declares Realm accessors for a payments record that groups two RealmList collections, ordinary
 * transactions and deposit transactions, under one id, with a pDocument link to a RealmDocument.
 */
package io.realm;

import com.evmemex.datastore.realm.entity.RealmDocument;
import com.evmemex.datastore.realm.entity.RealmDocumentPaymentsDepositTransaction;
import com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction;

public interface com_evmemex_datastore_realm_entity_RealmDocumentPaymentsRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    /**
     * RealmDocumentPaymentsTransaction has its own settable pPayments link to
     * RealmDocumentPayments, and nothing in these accessors fills that link when a transaction is
     * added to this list, so the list and the link are set independently.
     */
    public RealmList<RealmDocumentPaymentsTransaction> realmGet$_transactions();
    public void realmSet$_transactions(RealmList<RealmDocumentPaymentsTransaction> value);
    public RealmList<RealmDocumentPaymentsDepositTransaction> realmGet$_depositTransactions();
    public void realmSet$_depositTransactions(RealmList<RealmDocumentPaymentsDepositTransaction> value);
    public RealmDocument realmGet$pDocument();
    public void realmSet$pDocument(RealmDocument value);
}
