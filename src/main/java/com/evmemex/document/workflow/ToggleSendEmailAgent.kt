/*
 * Decides whether an invoice's send-email toggle may change and reports the outcome as a stream of
 * ToggleSendEmailResult values. It reads the payment receipts feature once; without write access
 * it emits NoAccess with an upsell deep link. With access, turning the toggle on requires a
 * billing name and email. Partial invoices are first fetched through FetchDocumentWorkflow, with a
 * Loading value emitted before the outcome.
 */
package com.evmemex.document.workflow

import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.deeplink.DeepLink
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.uipattern.documentFetchingText
import io.reactivex.Observable

class ToggleSendEmailAgent(
    private val featureDao: FeatureDao,
    private val canvasDao: CanvasDao,
    private val fetchDocumentWorkflow: FetchDocumentWorkflow
) {

    fun execute(invoice: Invoice, value: Boolean): Observable<ToggleSendEmailResult> {
        // switchMap sees only one access value because hasReceiptsAccess takes just the first
        // emission.
        return hasReceiptsAccess().switchMap { hasAccess ->
            when (hasAccess) {
                false -> triggerUpSellCanvas().map { ToggleSendEmailResult.NoAccess(it) }
                true -> {
                    // fromCallable defers validation to subscription, so for partial invoices it
                    // runs only after the fetch completes.
                    Observable.fromCallable { validateToggle(invoice, value) }
                        .let { result ->
                            // Partial invoices have to be fetched in full before the result is emitted
                            if (invoice.isPartial) {
                                fetchDocumentWorkflow
                                    .execute(invoice)
                                    .andThen(result)
                                    .onErrorReturn { ToggleSendEmailResult.Error(it) }
                                    .startWith(ToggleSendEmailResult.Loading(invoice.docType.documentFetchingText))
                            } else {
                                result
                            }
                        }
                }
            }
        }
    }

    private fun validateToggle(invoice: Invoice, value: Boolean): ToggleSendEmailResult {
        // Skip validation if we are going to clear the value
        if (!value) {
            return ToggleSendEmailResult.Success(value)
        }

        // Name is checked before email, so an invoice missing both yields MissingBillingName;
        // whitespace-only values pass.
        if (invoice.content.billing.name.isNullOrEmpty()) {
            return ToggleSendEmailResult.Error(ToggleSendEmailResult.Error.MissingBillingName(invoice._id))
        }

        if (invoice.content.billing.email.isNullOrEmpty()) {
            return ToggleSendEmailResult.Error(ToggleSendEmailResult.Error.MissingBillingEmail(invoice._id))
        }

        return ToggleSendEmailResult.Success(value)
    }

    private fun triggerUpSellCanvas(): Observable<DeepLink> = canvasDao.getDeepLinkFor(Feature.Name.PAYMENT_RECEIPTS_SETTINGS)

    /**
     * take(1) makes the stream emit one access flag and then complete.
     */
    private fun hasReceiptsAccess(): Observable<Boolean> = featureDao.getByFeatureName(Feature.Name.PAYMENT_RECEIPTS).async()
        .map { it.result.hasWriteAccess }
        .take(1)
}
