/*
 * Logs an image processing failure through Timber, then posts a toast event on the notification
 * bus with the attachment import failure string.
 */
package com.evmemex.page

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import timber.log.Timber

private object ImageProcessingErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        Bus.Notification.send(
            Bus.Notification.Event.Toast(
                text = StringInfo(R.string.attachment_import_failed)
            )
        )
    }
}
