/*
 * A predicate that returns the negation of reachedFileAttachmentsLimit. It always gives the
 * opposite answer to HasReachedAttachmentLimit.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.reachedFileAttachmentsLimit

internal object AttachmentLimitNotReached : (Document) -> Boolean {
    override fun invoke(document: Document) = !document.reachedFileAttachmentsLimit()
}
