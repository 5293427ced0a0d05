/*
 * Selects every RealmUnmatchedTransaction object in the given Realm, with no filter, as the base
 * query for the unmatched-transaction DAO.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmUnmatchedTransaction
import io.realm.Realm
import io.realm.RealmQuery

internal object UnmatchedTransactionQuery : (Realm) -> RealmQuery<RealmUnmatchedTransaction> {

    override fun invoke(realm: Realm): RealmQuery<RealmUnmatchedTransaction> {
        return realm.where(RealmUnmatchedTransaction::class.java)
    }

}
