/*
 * A Realm query check that tells whether the DAO's documents hold more than one currency code. It
 * sorts them and reads only the two ends of the result.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.realm.sort
import io.realm.Realm

// Compares the currency of the first and last document in sort order.
internal class HasMultipleCurrenciesBlock(private val dao: RealmGenericDocumentDao<*, *>) : (Realm) -> Boolean {
    /**
     * An empty result yields two nulls, which compare equal, so this returns false. Rows that are
     * not a Document also cast to null.
     */
    override fun invoke(realm: Realm): Boolean =
        dao.queryCreator(realm)
            .sort(listOf(DaoSortField(HasMultipleCurrenciesSortingContent, HasMultipleCurrenciesSortingSettings, HasMultipleCurrenciesSortingCurrencyCode)))
            .findAll()
            .let { results -> results.firstOrNull() as? Document to results.lastOrNull() as? Document }
            .let { (first, last) ->
                first?.content?.settings?.currencyCode != last?.content?.settings?.currencyCode
            }
}
