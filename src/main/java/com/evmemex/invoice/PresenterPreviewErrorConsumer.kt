/*
 * On each error it receives, posts a snackbar with the preview receipt error text on the
 * notification bus; the throwable itself is neither logged nor shown.
 */
package com.evmemex.invoice

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

object PresenterPreviewErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Bus.Notification.send(
            Bus.Notification.Event.Snackbar(
                text = StringInfo(R.string.transaction_send_preview_receipt_error)
            )
        )
    }

}
