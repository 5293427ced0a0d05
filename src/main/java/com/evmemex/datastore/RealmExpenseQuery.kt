/*
 * Makes an unfiltered query over every stored RealmExpense object in the given Realm.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmExpense

import io.realm.Realm
import io.realm.RealmQuery

object RealmExpenseQuery : (Realm) -> RealmQuery<RealmExpense> {
    override fun invoke(realm: Realm): RealmQuery<RealmExpense> = realm.where(RealmExpense::class.java)
}
