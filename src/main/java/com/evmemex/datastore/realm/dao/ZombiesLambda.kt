package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.entity.RealmDocument
import io.realm.RealmQuery
import java.io.Serializable

internal class ZombiesLambda<E : Serializable?, ME>(private val dao: RealmGenericDocumentDao<E, ME>) :
    Function1<RealmQuery<RealmDocument>, RealmQuery<RealmDocument>> where ME : MutableEntity<E>?, ME : Entity<E> {
    /**
     * Keeps only documents flagged as zombie that filterNotDeleted also lets through.
     */
    override fun invoke(query: RealmQuery<RealmDocument>): RealmQuery<RealmDocument> {
        return dao.filterNotDeleted(
            query.equalTo(
                RealmDocument::zombie,
                value = true
            )
        )
    }
}
