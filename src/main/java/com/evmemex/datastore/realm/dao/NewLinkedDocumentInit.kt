/*
 * Initializer for a new linked document that records the local id and type and sets the server id
 * to "". That empty value counts as "not on the server" in AssignDocumentInitially's check.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.MutableLinkedDocument

internal class NewLinkedDocumentInit(
        private val localDocumentId: String?,
        private val documentType: DocumentType
) : (MutableLinkedDocument) -> Unit {

    override fun invoke(linkedDocument: MutableLinkedDocument) {
        linkedDocument.referencedLocalId = localDocumentId
        linkedDocument.referencedServerId = ""
        linkedDocument.type = documentType
    }
}
