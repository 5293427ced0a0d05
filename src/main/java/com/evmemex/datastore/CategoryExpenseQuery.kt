/*
 * Query factory that starts an unfiltered query over all RealmCategoryExpense objects in the given
 * Realm.
 */
package com.evmemex.datastore

import com.evmemex.datastore.realm.entity.RealmCategoryExpense
import io.realm.Realm
import io.realm.RealmQuery

internal val CategoryExpenseQuery: (realm: Realm) -> RealmQuery<RealmCategoryExpense> = { realm ->
    realm.where(RealmCategoryExpense::class.java)
}
