/*
 * Ignores the incoming flag and returns the result of the view's validateInputs.
 */
package com.evmemex.document.item

class ValidateInputsOnSave(private val viewModel: DocumentItemView):(Boolean)->Boolean{
    override fun invoke(flag: Boolean): Boolean = viewModel.validateInputs()
}
