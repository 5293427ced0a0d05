/*
 * Returns true when any client from the dao's query, after clients with empty totals are filtered
 * out, has more than one totals entry.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.realm.isNotEmpty
import io.realm.Realm

internal class HasMultipleCurrenciesQuery(private val dao: RealmClientDao) : (Realm) -> Boolean {
    override fun invoke(realm: Realm)
            = dao.queryCreator(realm)
            .isNotEmpty(Client::totals)
            .findAll()
            .any { it.totals.size > 1 }
}
