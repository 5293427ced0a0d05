/*
 * Sends the message as a snackbar event on the notification bus, with duration 0.
 */
package com.evmemex.document

import com.evmemex.rx.Bus

internal object WarningMessageSnackbar : Function1<CharSequence, Unit> {

    override fun invoke(message: CharSequence) =
        Bus.Notification.send(Bus.Notification.Event.Snackbar(message = message, duration = 0))
}
