/*
 * Copies a document's local id, server id, revision id and document type onto a new
 * MutableLinkedDocument, so that the instance points back at that document.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.MutableLinkedDocument
import com.evmemex.datastore.model.docType

@Suppress("RemoveRedundantQualifierName")
internal class BilledReferenceInit(private val document: Document):
    (MutableLinkedDocument) -> Unit
{
    override fun invoke(newInstance: MutableLinkedDocument) {
        newInstance.referencedLocalId = document._id
        newInstance.referencedServerId = document.serverId
        newInstance.referencedRevisionId = document.revisionId
        newInstance.type = document.docType
    }
}
