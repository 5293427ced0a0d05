/*
 * Sends a payment receipt preview email for an invoice and reports progress as
 * SendPreviewEmailResult items. It reads write access to payment receipts once and pairs it with
 * the connectivity stream. switchMap then picks one branch: an upsell deep link, a
 * Loading-then-outcome API call, or NoInternet.
 */
package com.evmemex.document.workflow

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.deeplink.DeepLink
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.request.PreviewTransaction
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.toPair
import com.evmemex.rx.withLatestFromWaitingFirst

import io.reactivex.Observable

class SendPreviewEmailAgent(
    private val featureDao: FeatureDao,
    private val apiManager: ApiManager,
    private val canvasDao: CanvasDao,
    private val rxNetwork: RxNetwork,
    private val rxSchedulers: RxSchedulers
) {

    fun execute(invoice: Invoice, previewTransaction: PreviewTransaction): Observable<SendPreviewEmailResult> {
        // Connectivity changes are delivered on the UI scheduler.
        val connection = rxNetwork
            .connectedChanges()
            .observeOn(rxSchedulers.ui())

        return hasReceiptsAccess()
            .withLatestFromWaitingFirst(connection, toPair())
            .switchMap { (hasAccess, isConnected) ->
                when {
                    // Access is checked before connectivity, so a user without access gets the
                    // upsell link even while offline.
                    hasAccess.not() -> {
                        triggerUpSellCanvas().map { deeplink -> SendPreviewEmailResult.NoAccess(deeplink) }
                    }
                    isConnected -> {
                        // API failures become an Error item instead of ending the stream, and
                        // Loading is emitted first so callers can show progress.
                        apiManager.sendPaymentReceiptPreview(invoice._id, previewTransaction)
                            .map<SendPreviewEmailResult> { SendPreviewEmailResult.Success }
                            .onErrorReturn { SendPreviewEmailResult.Error(it) }
                            .startWith(SendPreviewEmailResult.Loading)
                    }
                    else -> {
                        Observable.just(SendPreviewEmailResult.NoInternet)
                    }
                }
            }
    }

    private fun triggerUpSellCanvas(): Observable<DeepLink> {
        return canvasDao.getDeepLinkFor(Feature.Name.PAYMENT_RECEIPTS_SETTINGS)
    }

    private fun hasReceiptsAccess(): Observable<Boolean> {
        // Only the first stored result is read, so later changes to the feature are not observed.
        return featureDao.getByFeatureName(Feature.Name.PAYMENT_RECEIPTS).async()
            .map { it.result.hasWriteAccess }
            .take(1)
    }
}
