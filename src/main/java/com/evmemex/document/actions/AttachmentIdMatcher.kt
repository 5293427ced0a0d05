/*
 * A predicate that is true when a mutable attachment's _id equals the pager item's entityId.
 * RemoveAttachmentMutation uses it to select attachments to delete.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.MutableDocument

internal class AttachmentIdMatcher(
    private val item: PagerItem.Attachment
) : (MutableDocument.MutableContent.MutableAttachment) -> Boolean {
    override fun invoke(attachment: MutableDocument.MutableContent.MutableAttachment) =
        attachment._id == item.entityId
}
