/*
 * Turns a failed send into a snackbar on the notification bus: a generic error when hasConnection
 * is true, otherwise the no-connection message.
 */
package com.evmemex.document.email

import com.evmemex.StringInfo
import com.evmemex.rx.Bus

internal object ExecutionFailedSnackbar : (SendDocumentWorkflow.Result.ExecutionFailed) -> Unit {

    override fun invoke(failed: SendDocumentWorkflow.Result.ExecutionFailed) {
        val message = when {
            failed.hasConnection -> StringInfo(com.evmemex.datastore.R.string.generic_error)
            else -> StringInfo(com.zopim.android.sdk.R.string.no_connection_error_message)
        }
        val event = Bus.Notification.Event.Snackbar(message = message)
        Bus.Notification.send(event)
    }
}
