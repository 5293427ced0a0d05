/*
 * Renders the UI reaction to a prohibited-account event, either a two-button dialog or a one-shot
 * support contact request. The caller owns the event state, and this code only reports the dialog
 * choice and the support requests back through callbacks.
 */
package com.evmemex.payments.i2gmoney

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.evmemex.compose.common.dialogs.I2gAlertDialog
import com.evmemex.invoice2goplus.R

@Composable
internal fun ProhibitedAccountComposable(
    event: ComposeProhibitedAccountEvent,
    onContactSupport: (ComposeProhibitedAccountEvent) -> Unit,
    onProhibitedDialogAction: (Boolean) -> Unit
) {
    // Any event other than the three handled cases renders nothing.
    when (event) {
        ComposeProhibitedAccountEvent.ShowDialog -> {
            ProhibitedDialog(onProhibitedDialogAction)
        }
        ComposeProhibitedAccountEvent.Zendesk, is ComposeProhibitedAccountEvent.AdaChat -> {
            // The effect is keyed on the event, so the support callback runs once for each
            // distinct event rather than on every recomposition.
            LaunchedEffect(event) {
                onContactSupport(event)
            }
        }
        else -> {}
    }
}

@Composable
private fun ProhibitedDialog(closeAction: (Boolean) -> Unit) {
    // The Boolean that the alert dialog passes to its action is forwarded unchanged to the caller.
    I2gAlertDialog(title = stringResource(R.string.payment_prohibited_account_dialog_title),
        message = stringResource(R.string.payment_prohibited_account_dialog_message),
        positiveButton = stringResource(R.string.payment_prohibited_account_dialog_positive),
        negativeButton = stringResource(R.string.payment_prohibited_account_dialog_negative),
        action = closeAction)
}
