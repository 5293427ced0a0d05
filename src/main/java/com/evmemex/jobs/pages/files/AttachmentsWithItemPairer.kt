/*
 * Pairs each incoming attachment list with the adapter item given at construction.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.widget.AdapterItem2

internal class AttachmentsWithItemPairer(
        private val item: AdapterItem2<Pair<MediaStoreImage?, Boolean>>
) : (List<JobPortalFileAttachments>) -> Pair<List<JobPortalFileAttachments>, AdapterItem2<Pair<MediaStoreImage?, Boolean>>> {
    /**
     * The list comes first and the item second, and the same item is reused on every call.
     */
    override fun invoke(attachments: List<JobPortalFileAttachments>) = attachments to item
}
