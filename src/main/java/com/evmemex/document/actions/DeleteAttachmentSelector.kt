/*
 * Extracts the attachment from a pager-item and click pair; a pager item that is not an Attachment
 * throws ClassCastException.
 */
package com.evmemex.document.actions

import kotlin.Pair
import kotlin.Unit

object DeleteAttachmentSelector : (Pair<PagerItem, Unit>) -> PagerItem.Attachment {
    override fun invoke(ev: Pair<PagerItem, Unit>): PagerItem.Attachment = ev.first as PagerItem.Attachment
}
