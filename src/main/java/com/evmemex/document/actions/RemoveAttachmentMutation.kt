/*
 * Removes in place every file attachment whose _id matches the item's entityId. Duplicates are all
 * removed, and with no match the list is left unchanged.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.MutableDocument

internal class RemoveAttachmentMutation(
    private val item: PagerItem.Attachment
) : (MutableDocument) -> Unit {
    override fun invoke(mutableDocument: MutableDocument) {
        mutableDocument
            .content
            .fileAttachments
            .removeAll(AttachmentIdMatcher(item))
    }
}
