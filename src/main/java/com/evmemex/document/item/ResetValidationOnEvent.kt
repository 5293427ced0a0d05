/*
 * Clears the view's validation state on every incoming event.
 */
package com.evmemex.document.item

class ResetValidationOnEvent(val viewModel: DocumentItemView): (Unit) -> Unit {
    override fun invoke(event: Unit) {
        viewModel.resetValidation()
    }
}
