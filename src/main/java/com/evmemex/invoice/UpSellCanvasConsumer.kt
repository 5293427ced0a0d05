package com.evmemex.invoice

import io.reactivex.functions.Consumer

internal class UpSellCanvasConsumer(
    private val presenter: InvoiceRecordTransaction.Presenter,
    private val sendReceipt: Boolean,
    private val userTrigger: Boolean
) : Consumer<Boolean> {
    /**
     * If sendReceipt is false or the change wasn't user-triggered, the up-sell never shows.
     */
    override fun accept(b: Boolean) {
        // The user turned receipts on without having access to them
        if (sendReceipt && !b && userTrigger) {
            presenter.paymentReceipts.triggerUpSellCanvas()
        }
    }
}
