/*
 * Shows the confirmation dialog by setting its visibility state to true and changes nothing else.
 */
package com.evmemex.ftu

import androidx.compose.runtime.MutableState

private class ShowConfirmationDialogAction(
    private val showConfirmationDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showConfirmationDialog.value = true
    }
}
