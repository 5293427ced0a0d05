/*
 * Stores the user's exit confirmation answer in shared state, then closes the dialog whatever the
 * answer was.
 */
package com.evmemex.ftu

import androidx.compose.runtime.MutableState

private class ExitConfirmationResultAction(
    private val exitConfirmed: MutableState<Boolean>,
    private val showConfirmationDialog: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        exitConfirmed.value = confirmed
        showConfirmationDialog.value = false
    }
}
