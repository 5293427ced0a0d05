/*
 * Function object that, given an open Realm, starts an unfiltered query over all stored
 * RealmDocumentPaymentsTransaction objects for the caller to refine or run.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmDocumentPaymentsTransaction
import io.realm.Realm
import io.realm.RealmQuery

object RealmDocumentPaymentsTransactionQuery : (Realm) -> RealmQuery<RealmDocumentPaymentsTransaction> {
    override fun invoke(realm: Realm): RealmQuery<RealmDocumentPaymentsTransaction> {
        return realm.where(RealmDocumentPaymentsTransaction::class.java)
    }
}
