/*
 * A callback that ignores its flag and returns the result of the view model's input validation.
 */
package com.evmemex.client

internal class EditClientPresenterBindSaveExitValidate(
    private val viewModel: EditClient.ViewModel
) : (Boolean) -> Boolean {

    override fun invoke(flag: Boolean): Boolean {
        return viewModel.validateInputs()
    }
}
