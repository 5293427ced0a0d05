package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.equalTo
import io.realm.Realm

/**
 * Changing managed Realm objects needs an open write transaction from the caller.
 */
internal class ClearZombiesTransaction(private val dao: RealmGenericDocumentDao) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        dao.createQuery(realm)
            .equalTo(RealmDocument::zombie, true)
            .findAll().forEach {
                it.zombie = false
            }
    }
}
