/*
 * UI prompts bind awaits: an add-client yes/no answer and the chosen receipt action.
 */
package com.evmemex.document

import io.reactivex.Observable

interface PaymentReceiptsViewModel {
    fun showAddClientDialog(): Observable<Boolean>
    fun showSendReceiptBottomSheet(): Observable<PaymentReceipts.ReceiptAction>
}
