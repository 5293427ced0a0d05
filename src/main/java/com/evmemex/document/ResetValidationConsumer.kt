/*
 * Calls resetValidation on the view model once per Unit received.
 */
package com.evmemex.document

import com.evmemex.document.EditDocumentItem.ViewModel
import io.reactivex.functions.Consumer

class ResetValidationConsumer(val viewModel: ViewModel) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        viewModel.resetValidation()
    }
}
