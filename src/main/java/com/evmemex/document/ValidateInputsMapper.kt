/*
 * Ignores the incoming Boolean and returns the view model's validateInputs result, validating on
 * each emission.
 */
package com.evmemex.document

import com.evmemex.document.EditDocumentItem.ViewModel
import io.reactivex.functions.Function

class ValidateInputsMapper(val viewModel: ViewModel) : Function<Boolean, Boolean> {
    override fun apply(it: Boolean): Boolean {
        return viewModel.validateInputs()
    }
}
