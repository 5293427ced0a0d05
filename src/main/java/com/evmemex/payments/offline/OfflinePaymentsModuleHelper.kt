/*
 * Declares what offline payments code asks of its host: opening an invoice by id, refreshing an
 * estimate from a coroutine, and building optional tracking data for a document.
 */
package com.evmemex.payments.offline

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.tracking.TrackingObject

interface OfflinePaymentsModuleHelper {
    fun openInvoice(documentId: String)
    suspend fun updateEstimate(localDocumentId: String)

    fun getTrackingObject(
        document: Document,
        settings: Settings,
        features: FeatureSet.DOC_PAYMENT_REQUEST
    ): TrackingObject.Document?
}
