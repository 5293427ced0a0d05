/*
 * Logs a stream error with Timber and posts it as a snackbar notification event on the bus.
 */
package com.evmemex.items

import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer
import timber.log.Timber

object NotifyErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        Bus.Notification.send(Bus.Notification.Event.Snackbar(throwable))
    }

}
