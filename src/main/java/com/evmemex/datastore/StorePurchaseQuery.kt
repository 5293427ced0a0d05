/*
 * Gives the store-purchase DAO its base query: every RealmStorePurchase object in the given Realm,
 * with no filter applied.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmStorePurchase
import io.realm.Realm
import io.realm.RealmQuery

internal object StorePurchaseQuery : (Realm)->RealmQuery<RealmStorePurchase> {

    override fun invoke(realm: Realm): RealmQuery<RealmStorePurchase> {
        return realm.where(RealmStorePurchase::class.java)
    }

}
