/*
 * Maps each document type to its sent-screen tracking name.
 */
package com.evmemex.document.sentconfirmation

import com.evmemex.datastore.model.DocumentType
import com.evmemex.tracking.ScreenName

object DocumentSentConfirmationHelper {

    /**
     * There is no else branch, so this when is exhaustive and a new DocumentType value breaks
     * compilation until it is mapped.
     */
    fun trackingScreenNameFromDocType(docType: DocumentType) = when (docType) {
        DocumentType.INVOICE -> ScreenName.INVOICE_SENT_SCREEN
        DocumentType.ESTIMATE -> ScreenName.ESTIMATE_SENT_SCREEN
        DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_SENT_SCREEN
        DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_SENT_SCREEN
    }
}
