/*
 * Shows a toast with the send-receipt error text for each error, but only if built with
 * sendReceiptAction true. With false the error is dropped: nothing is shown and nothing is logged.
 */
package com.evmemex.invoice

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

class PresenterSendReceiptErrorConsumer(
    private val sendReceiptAction: Boolean

) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (sendReceiptAction) {
            Bus.Notification.send(
                Bus.Notification.Event.Toast(
                    text = StringInfo(R.string.transaction_send_receipt_error)
                )
            )
        }
    }

}
