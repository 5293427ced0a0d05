/*
 * For each Unit emission, posts a snackbar with the preview receipt success text on the
 * notification bus. It takes no flag and shows the message on every call.
 */
package com.evmemex.invoice

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer
import kotlin.Unit

object PresenterPreviewSuccessConsumer : Consumer<Unit> {

    override fun accept(unit: Unit) {
        Bus.Notification.send(
            Bus.Notification.Event.Snackbar(
                text = StringInfo(R.string.transaction_send_preview_receipt_success)
            )
        )
    }
}
