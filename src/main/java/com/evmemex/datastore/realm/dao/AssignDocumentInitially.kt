/*
 * Links a time to a new local document of the given type, unless its billed document is already
 * tied to a server document.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.datastore.model.MutableLinkedDocument
import com.evmemex.datastore.model.MutableTime

internal class AssignDocumentInitially(
        private val localDocumentId: String?,
        private val documentType: DocumentType
) : (MutableTime) -> Unit {

    override fun invoke(time: MutableTime) {
        // A null document, a null server id and an empty server id all pass, so a link made by
        // NewLinkedDocumentInit, whose server id is "", can be replaced.
        if (time.billedDocument?.referencedServerId.isNullOrEmpty())
            time.billedDocument = LinkedDocument.newInstance(
                    NewLinkedDocumentInit(localDocumentId, documentType)
            ) as MutableLinkedDocument
    }
}
