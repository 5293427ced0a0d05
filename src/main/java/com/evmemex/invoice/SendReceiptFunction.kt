/*
 * Takes a (sendReceipt, userTrigger) pair, asks for receipts access, and emits sendReceipt paired
 * with each access result, so the output's second slot holds access, not userTrigger.
 */
package com.evmemex.invoice

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SendReceiptFunction(
    private val presenter: InvoiceRecordTransaction.Presenter
) : Function<Pair<Boolean, Boolean>, Observable<Pair<Boolean, Boolean>>> {
    override fun apply(pair: Pair<Boolean, Boolean>): Observable<Pair<Boolean, Boolean>> {
        val sendReceipt = pair.first
        val userTrigger = pair.second
        // doOnNext runs before map, so the up-sell check sees each access value first.
        return presenter.paymentReceipts.hasReceiptsAccess()
            .doOnNext(UpSellCanvasConsumer(presenter, sendReceipt, userTrigger))
            .map(SendReceiptPairMapper(sendReceipt))
    }
}
