/*
 * Runs the view model's input validation on each content change and ignores the text it is given.
 */
package com.evmemex.page

internal class AddressFieldPresenterBindValidation(
    private val viewModel: AddressField.ViewModel
) : (String) -> Unit {

    override fun invoke(content: String) {
        viewModel.validateInputs()
    }
}
