/*
 * Turns a document and two flags into a PreviewState. The legacy-signed-PDF flag is copied both
 * into the state and into the DocPreview item.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.hasLegacySignedPdf

internal object PreviewStateMapper :
    Function1<Triple<Document, Boolean, Boolean>, PreviewState> {
    override fun invoke(data: Triple<Document, Boolean, Boolean>): PreviewState {
        val (document, showAttachments, showPreviewButton) = data
        // With attachments shown, a document holding 2 file attachments yields 3 items: DocPreview
        // at index 0, then one Attachment per file in the same order. With attachments hidden, the
        // list is empty.
        val pagerItems = if (showAttachments) {
            ArrayList<PagerItem>().apply {
                add(PagerItem.DocPreview(document.hasLegacySignedPdf, showPreviewButton))
                document.content.fileAttachments.mapTo(this) {
                    PagerItem.Attachment(
                        it._id,
                        it.title.orEmpty(),
                        it.file.serverId,
                        it.file.mimeType,
                        it.file.size
                    )
                }
            }
        } else {
            emptyList()
        }

        // The first argument is -1 for every input.
        return PreviewState(
            -1,
            document.hasLegacySignedPdf,
            showPreviewButton,
            pagerItems
        )
    }
}
