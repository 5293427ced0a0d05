package com.evmemex.email

import androidx.core.os.bundleOf
import com.evmemex.clientcomms.composer.ComposerRoutes
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.datastore.model.DocumentType

/**
 * Opens the in-app email composer for one document; the screen reads the arguments back with
 * ComposerRoutes.parseDocumentId and parseDocumentType.
 */
object EmailComposer {
    object Controller {
        fun create(documentId: String, documentType: DocumentType) =
            ComposeController.create(
                ComposerRoutes.composerScreen.destination,
                listOf(ComposerRoutes.composerScreen.destination),
                bundleOf("document_id" to documentId, "document_type" to documentType)
            )
    }
}
