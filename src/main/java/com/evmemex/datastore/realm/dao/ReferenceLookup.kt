/*
 * Looks up a document through the DAO by server key, then by local id, and wraps the result in a
 * LinkedDocument built by ReferenceInit. It returns null instead when the match lacks a server or
 * revision id and empty references were not requested.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.LinkedDocument
import io.realm.Realm
import kotlin.jvm.internal.Ref

internal class ReferenceLookup(
    private val documentServerId: String?,
    private val dao: RealmGenericDocumentDao<*, *>,
    private val documentLocalId: String?,
    private val returnEmptyRefWhenNotFound: Boolean
):  (Realm) -> LinkedDocument?
    {
    override fun invoke(realm: Realm): LinkedDocument? {
        val document = Ref.ObjectRef<Document?>()
        if (documentServerId != null) {
            document.element = dao
                .getByServerKey(documentServerId)
                .sync()
                .result
        }
        // The local id is tried only when the server-key lookup found nothing, so a server match
        // always wins.
        if (document.element == null && documentLocalId != null) {
            document.element = dao
                .get(documentLocalId)
                .sync()
                .result
        }
        // A missing document also passes this test, because its ids read as null through the safe
        // calls.
        if (document.element?.serverId.isNullOrEmpty()
            || document.element?.revisionId.isNullOrEmpty()
        ) {
            if (!returnEmptyRefWhenNotFound) return null
        }

        return LinkedDocument.newInstance(ReferenceInit(document, documentLocalId, documentServerId))
    }
}
