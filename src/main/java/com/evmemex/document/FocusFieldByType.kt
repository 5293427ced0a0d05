/*
 * Moves focus to the deposit input that matches the view state's request type and selects its
 * text, so typing replaces the current value.
 */
package com.evmemex.document

import com.evmemex.Ui
import com.evmemex.datastore.model.Document
import com.evmemex.document.EditDocumentPaymentRequest.ViewState
import kotlin.jvm.functions.Function1

internal class FocusFieldByType(private val viewModel: ControllerViewModel) : Function1<ViewState, Unit> {
    override fun invoke(viewState: ViewState) {
        if (viewState.deposit.requestType == Document.Content.Deposit.Type.PERCENTAGE) {
            viewModel.controller.dataBinding.inputPercentage.editText.apply {
                requestFocus()
                Ui.post { selectAll() }
            }
        } else {
            viewModel.controller.dataBinding.inputFixed.editText.apply {
                requestFocus()
                Ui.post { selectAll() }
            }
        }
    }
}
