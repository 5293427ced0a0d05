/*
 * A predicate that returns reachedFileAttachmentsLimit unchanged. AttachmentLimitNotReached
 * returns exactly the opposite value.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.reachedFileAttachmentsLimit

internal object HasReachedAttachmentLimit : (Document) -> Boolean {
    override fun invoke(document: Document) = document.reachedFileAttachmentsLimit()
}
