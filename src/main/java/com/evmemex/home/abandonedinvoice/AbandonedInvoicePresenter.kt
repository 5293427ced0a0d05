/*
 * Turns the repository's stream of abandoned invoice lists into home events: an empty list becomes
 * Empty, otherwise a Card carrying the count and the first invoice's _id, so three invoices give a
 * count of 3. An upstream error emits Empty and then ends the stream, as onErrorReturnItem does in
 * RxJava. Every event then passes a tracking step that reports the card as presented once per run
 * of Card events; clicks are reported separately through trackClickEvent.
 */
package com.evmemex.home.abandonedinvoice

import com.evmemex.home.abandonedinvoice.data.AbandonedInvoiceData
import com.evmemex.home.abandonedinvoice.data.AbandonedInvoiceRepository
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeEvent.AbandonedInvoiceEvent.Action
import com.evmemex.home.ui.HomeEvent.AbandonedInvoiceEvent.Card
import com.evmemex.home.ui.HomeEvent.AbandonedInvoiceEvent.Empty

import io.reactivex.Observable

class AbandonedInvoicePresenter(
    private val repository: AbandonedInvoiceRepository = AbandonedInvoiceRepository(),
    private val tracker: AbandonedInvoiceTracker = AbandonedInvoiceTracker()
) {

    /**
     * Set by the first Card and cleared by Empty, so a card emitted repeatedly is tracked once
     * until it disappears.
     */
    private var hasTrackedPresented = false

    fun abandonedInvoiceEvents(): Observable<HomeEvent.AbandonedInvoiceEvent> = repository.abandonedInvoices
        .map { invoices ->
            val invoiceCount = invoices.size
            val event: HomeEvent.AbandonedInvoiceEvent = if (invoiceCount == 0) Empty else {
                Card(
                    AbandonedInvoiceData(
                        invoiceCount,
                        invoices.first()._id
                    )
                )
            }
            event
        }
        .onErrorReturnItem(Empty)
        .trackEventOnNext()

    private fun Observable<HomeEvent.AbandonedInvoiceEvent>.trackEventOnNext() = doOnNext { event ->
        when (event) {
            is Card -> if (!hasTrackedPresented) {
                hasTrackedPresented = true
                tracker.trackPresented(event.data.invoiceCount)
            }

            is Empty -> hasTrackedPresented = false

            is Action -> Unit
        }
    }

    fun trackClickEvent(data: AbandonedInvoiceData) {
        tracker.trackCardClick(data.invoiceCount)
    }
}
