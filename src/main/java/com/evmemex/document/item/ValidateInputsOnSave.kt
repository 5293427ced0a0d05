package com.evmemex.document.item

class ValidateInputsOnSave(private val viewModel: DocumentItemView):(Boolean)->Boolean{
    /**
     * Ignores the incoming flag; only validateInputs() decides the result.
     */
    override fun invoke(p1: Boolean): Boolean = viewModel.validateInputs()
}
