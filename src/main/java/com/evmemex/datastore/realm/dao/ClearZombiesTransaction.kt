/*
 * Finds every document that the DAO's query marks as zombie and sets that flag back to false.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.equalTo
import io.realm.Realm

internal class ClearZombiesTransaction(private val dao: RealmGenericDocumentDao<*, *>) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        dao.queryCreator(realm)
            .equalTo(RealmDocument::zombie, value = true)
            .findAll().forEach {
                // These are managed query results, so setting the field needs an open Realm write
                // transaction.
                it.zombie = false
            }
    }
}
