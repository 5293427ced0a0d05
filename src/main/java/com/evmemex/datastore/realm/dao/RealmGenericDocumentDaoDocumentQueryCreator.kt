/*
 * Starts a query over RealmDocument objects in the given realm and narrows it with
 * filterDocumentType for the type fixed at construction.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.realm.entity.RealmDocument
import io.realm.Realm
import io.realm.RealmQuery

internal class RealmGenericDocumentDaoDocumentQueryCreator (private val documentType: DocumentType?) : (Realm) -> RealmQuery<RealmDocument> {
    override fun invoke(realm: Realm): RealmQuery<RealmDocument> =
        realm.where(RealmDocument::class.java).filterDocumentType(documentType)
}
