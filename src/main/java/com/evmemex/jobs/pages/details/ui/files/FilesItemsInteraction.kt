/*
 * Turns taps on attachment rows of a job details list into typed event streams. Each method asks
 * the shared adapter for rows of one kind, listens for clicks on those rows' views, and keeps only
 * the second element of each emitted pair, so callers receive just the payload. File rows and
 * document rows have separate streams. Delete events come only from rows bound with the
 * attached-image layout, through the more button.
 */
package com.evmemex.jobs.pages.details.ui.files

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.datastore.model.jobs.JobsPortalDocumentSnippet
import com.evmemex.jobs.R
import com.evmemex.jobs.databinding.ItemJobsAttachedImageBinding
import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.files.JobsFileAttachment.DocumentAttachment
import com.evmemex.jobs.pages.details.feature.files.JobsFileAttachment.FileAttachment
import com.evmemex.rx.mapNotNull
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class FilesItemsInteraction(
    private val adapter: RxDataAdapter2<JobDetailsItems>
) {
    /**
     * Identifies a document to open by its local id, its server id, or both, together with its
     * type.
     */
    data class JobDocumentId(
        val localId: String?,
        val serverId: String?,
        val docType: DocumentType
    ) {
        /**
         * A document with neither id cannot be located, so it is not valid. For example, localId
         * null with serverId present is valid.
         */
        fun isValid() = localId != null || serverId != null
    }

    fun fileClicks(): Observable<JobPortalFileAttachments> {
        return adapter.eventsWithAdapterItem(
            { it.item is FileAttachment },
            {
                val attachmentItem = it.item as FileAttachment
                // Because of mapNotNull, a click on a row whose attachment item is null emits
                // nothing instead of a null.
                it.viewRoot.clicks().mapNotNull { attachmentItem.item }
            }
        ).map { it.second }
    }

    fun documentClicks(): Observable<JobDocumentId> {
        return adapter.eventsWithAdapterItem(
            { it.item is DocumentAttachment },
            {
                val attachmentItem = it.item as DocumentAttachment
                it.viewRoot.clicks().mapNotNull {
                    val documentId = JobDocumentId(
                        localId = attachmentItem.item.localDocumentId,
                        serverId = attachmentItem.item.serverId,
                        docType = attachmentItem.documentType
                    )
                    // A document with both ids null yields null here, and mapNotNull drops that
                    // click.
                    documentId.takeIf(JobDocumentId::isValid)
                }
            }
        ).map { it.second }
    }

    fun deleteFileClicks(): Observable<JobPortalFileAttachments> {
        return adapter.eventsWithAdapterItem(
            {
                val viewDelegate = it.viewDelegate

                // The casts in the next lambda depend on these three checks, so change both
                // together or a cast will fail.
                it.item is FileAttachment
                        && viewDelegate is ViewDelegate.ViewBinding
                        && viewDelegate.binding is ItemJobsAttachedImageBinding
            },
            {
                val attachmentItem = it.item as FileAttachment
                val viewDelegate: ViewDelegate.ViewBinding = it.viewDelegate as ViewDelegate.ViewBinding
                val binding: ItemJobsAttachedImageBinding = viewDelegate.binding as ItemJobsAttachedImageBinding

                // Listens on the more button for the delete menu id and maps each event to this
                // row's file attachment.
                binding.moreButton
                    .clicks(R.id.job_menu_item_delete)
                    .map { attachmentItem.item }
            }
        ).map { it.second }
    }

    fun deleteDocumentClicks(): Observable<Pair<JobsPortalDocumentSnippet, DocumentType>> {
        return adapter.eventsWithAdapterItem(
            {
                val viewDelegate = it.viewDelegate

                // This is the same guard as for file deletes, applied to document rows.
                it.item is DocumentAttachment
                        && viewDelegate is ViewDelegate.ViewBinding
                        && viewDelegate.binding is ItemJobsAttachedImageBinding
            },
            {
                val attachmentItem = it.item as DocumentAttachment
                val viewDelegate: ViewDelegate.ViewBinding = it.viewDelegate as ViewDelegate.ViewBinding
                val binding: ItemJobsAttachedImageBinding = viewDelegate.binding as ItemJobsAttachedImageBinding

                binding.moreButton
                    .clicks(R.id.job_menu_item_delete)
                    .map { attachmentItem.item to attachmentItem.documentType }
            }
        ).map { it.second }
    }
}
