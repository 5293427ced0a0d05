/*
 * Fills a new linked document from a lookup result held in a shared Ref, falling back to the ids
 * the caller supplied when the lookup found nothing.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.MutableLinkedDocument
import com.evmemex.datastore.model.docType
import kotlin.jvm.internal.Ref

@Suppress("RemoveRedundantQualifierName")
internal class ReferenceInit(
    private val document: Ref.ObjectRef<Document?>,
    private val documentLocalId: String?,
    private val documentServerId: String?
):
    (MutableLinkedDocument) -> Unit
{
    override fun invoke(newInstance: MutableLinkedDocument) {
        // Each field prefers the found document. For example, with no document, local id "a" and
        // server id null, the result is referencedLocalId "a", referencedServerId null, an empty
        // revision and type INVOICE.
        newInstance.referencedLocalId = document.element?._id ?: documentLocalId
        newInstance.referencedServerId = document.element?.serverId ?: documentServerId
        newInstance.referencedRevisionId = document.element?.revisionId ?: ""
        newInstance.type =
            document.element?.let { document -> document.docType } ?: DocumentType.INVOICE
    }
}
