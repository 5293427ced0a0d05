/*
 * Builds the view deep link from the linked document's type and referenced server id, then
 * executes it at once.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.document.DocumentActionsDeepLinkHandler

internal val PresenterBindLinkedDocumentView = { linkedDocument: LinkedDocument ->
    DocumentActionsDeepLinkHandler.deeplinkForView(linkedDocument.type, linkedDocument.referencedServerId)
            .executeAction()
}
