/*
 * Narrows a document query to records flagged as zombie that are also not deleted.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.entity.RealmDocument
import io.realm.RealmQuery

internal class ZombiesLambda<E : Document, ME : MutableDocument>(private val dao: RealmGenericDocumentDao<E, ME>) :
    Function1<RealmQuery<RealmDocument>, RealmQuery<RealmDocument>> {
    override fun invoke(query: RealmQuery<RealmDocument>): RealmQuery<RealmDocument> {
        // with(dao) brings the DAO's filterNotDeleted extension into scope for the query.
        return with(dao) {
            query.equalTo(
                RealmDocument::zombie,
                value = true
            ).filterNotDeleted()
        }
    }
}
