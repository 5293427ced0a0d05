/*
 * Supplies the base query that the payments-revenue DAO is built with.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmPaymentsRevenue
import io.realm.Realm
import io.realm.RealmQuery

object PaymentsRevenueQueryCreator : (Realm) -> RealmQuery<RealmPaymentsRevenue> {
    /**
     * Returns an unfiltered query covering every RealmPaymentsRevenue row in the given realm.
     */
    override fun invoke(realm: Realm): RealmQuery<RealmPaymentsRevenue> =
        realm.where(RealmPaymentsRevenue::class.java)
}
