/*
 * Pushes the deposit values of a view state into the controller's data binding, then has the view
 * model refresh the error text.
 */
package com.evmemex.document

import com.evmemex.datastore.model.isFixedAmount
import com.evmemex.datastore.model.isPercentageBased
import com.evmemex.document.EditDocumentPaymentRequest.ViewState
import kotlin.jvm.functions.Function1

internal class RenderValues (private val viewModel: ControllerViewModel) : Function1<ViewState, Unit> {
    override fun invoke(viewState: ViewState) {
        viewModel.controller.dataBinding.depositToggleState = viewState.deposit.toggleState
        viewModel.controller.dataBinding.typeValue = viewState.deposit.requestType
        // The toggle shows only when the request type is percentage based and the view state's
        // flag is set; a type that is not percentage based hides it whatever the flag says.
        viewModel.controller.dataBinding.depositToggleVisible = viewState.deposit.requestType.isPercentageBased
                && viewState.isDepositToggleVisible
        if (viewState.deposit.requestType.isFixedAmount) {
            viewModel.controller.dataBinding.percentageValue = viewState.deposit.percentage
        } else {
            viewModel.controller.dataBinding.amountValue = viewState.deposit.amount
        }
        viewModel.updateErrorText(viewState)
    }
}
