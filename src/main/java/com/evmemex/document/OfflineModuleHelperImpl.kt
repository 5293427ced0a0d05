/*
 * Implements the offline payments module's callbacks with the job queue, the navigation bus and
 * tracking conversion. Estimates are refreshed by running a job, invoices are opened through two
 * navigation events, and tracking objects are built from the document plus payment feature flags.
 */
package com.evmemex.document

import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.document.actions.DocumentActions
import com.evmemex.job.GetEstimateJob
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.payments.offline.OfflinePaymentsModuleHelper
import com.evmemex.rx.Bus
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.toTrackingObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OfflineModuleHelperImpl(
    private val jobManager: JobManager
) : OfflinePaymentsModuleHelper {

    /**
     * Runs a [GetEstimateJob] for the given local document on the IO dispatcher
     * and blocks until it completes.
     */
    override suspend fun updateEstimate(localDocumentId: String) = withContext(Dispatchers.IO) {
        // blockingAwait rethrows the Completable's error, so a failing job surfaces as an
        // exception from updateEstimate.
        jobManager.fancyAddRxJobInBackground(GetEstimateJob(localDocumentId)).blockingAwait()
    }

    override fun openInvoice(documentId: String) {
        with(Bus.Navigation) {
            // BACK is sent before the GoTo on the same bus, so the invoice screen is requested
            // after leaving the current one.
            send(Bus.Navigation.Event.BACK)
            send(Bus.Navigation.Event.GoTo(DocumentActions.Controller.create(documentId, DocumentType.INVOICE)))
        }
    }

    /**
     * The two flags passed on are read access to I2G_MONEY and to I2G_CCP, taken from the payment
     * request feature set.
     */
    override fun getTrackingObject(
        document: Document,
        settings: Settings,
        features: FeatureSet.DOC_PAYMENT_REQUEST
    ): TrackingObject.Document =
        document.toTrackingObject(
            settings,
            features.hasReadAccess(Feature.Name.I2G_MONEY),
            features.hasReadAccess(Feature.Name.I2G_CCP)
        )

}
