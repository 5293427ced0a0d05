/*
 * Sends each received message to the notification bus as a snackbar event.
 */
package com.evmemex.trackedtime

import com.evmemex.rx.Bus

import io.reactivex.functions.Consumer

object SnackbarMessageConsumer : Consumer<CharSequence> {
    override fun accept(message: CharSequence) {
        // The duration is always 0.
        Bus.Notification.send(Bus.Notification.Event.Snackbar(message = message, duration = 0))
    }
}
