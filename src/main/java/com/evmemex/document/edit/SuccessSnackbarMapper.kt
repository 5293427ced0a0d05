/*
 * Shows the given message as a snackbar by sending a notification event on the shared bus.
 */
package com.evmemex.document.edit

import com.evmemex.StringInfo
import com.evmemex.rx.Bus

internal object SuccessSnackbarMapper : (StringInfo) -> Unit {

    override fun invoke(stringInfo: StringInfo) {
        Bus.Notification.send(Bus.Notification.Event.Snackbar(message = stringInfo))
    }
}
