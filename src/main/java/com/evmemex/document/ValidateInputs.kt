/*
 * Maps a Unit trigger to the result of the view model's input validation.
 */
package com.evmemex.document

import io.reactivex.functions.Function

internal class ValidateInputs(private val viewModel: EditDocumentItem.ViewModel) : Function<Unit, Boolean> {

    override fun apply(t: Unit) = viewModel.validateInputs()

}
