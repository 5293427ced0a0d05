/*
 * Permits exit only when the caller allows it and the inputs validate. When canExit is false,
 * validation is skipped.
 */
package com.evmemex.page

internal class SaveExitConfirmation(
    private val viewModel: AddressField.ViewModel
) : (Boolean) -> Boolean {

    override fun invoke(canExit: Boolean): Boolean {
        return canExit && viewModel.validateInputs()
    }
}
