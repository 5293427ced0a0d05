/*
 * Extracts the clicked item as an attachment, dropping the Unit click value.
 */
package com.evmemex.document.actions

internal object AttachmentClickMapper : (Pair<PagerItem, Unit>) -> PagerItem.Attachment {
    /**
     * Any item that is not an attachment makes this cast throw ClassCastException.
     */
    override fun invoke(itemAndClick: Pair<PagerItem, Unit>): PagerItem.Attachment = itemAndClick.first as PagerItem.Attachment
}
