/*
 * Pairs a selection of documents with the APPROVED estimate status, in the shape that
 * MarkStatusConfirmation takes as input.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Estimate

internal object ApprovedStatus : (Map<Int, Document>) -> Pair<Map<Int, Document>, Estimate.Status> {
    override fun invoke(selectedDocuments: Map<Int, Document>): Pair<Map<Int, Document>, Estimate.Status> {
        // The map passes through unchanged; only the status is added.
        return selectedDocuments to Estimate.Status.APPROVED
    }
}
