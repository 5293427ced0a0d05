/*
 * For each Unit emission, shows a toast with the send-receipt success text, but only when built
 * with sendReceiptAction true; with false it does nothing. It mirrors
 * PresenterSendReceiptErrorConsumer, which shows its toast under the same condition.
 */
package com.evmemex.invoice

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer
import kotlin.Unit

class PresenterSendReceiptSuccessConsumer(
    private val sendReceiptAction: Boolean

) : Consumer<Unit> {

    override fun accept(unit: Unit) {
        if (sendReceiptAction) {
            Bus.Notification.send(
                Bus.Notification.Event.Toast(
                    text = StringInfo(R.string.transaction_send_receipt_success)
                )
            )
        }
    }

}
