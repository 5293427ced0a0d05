/*
 * Renders a whole view state: the document, due date and the deposit's type, amount, percentage
 * and toggle state are copied into the controller's data binding. Then the toggle description,
 * toggle visibility and error text are set according to the document type.
 */
package com.evmemex.document

import com.evmemex.StringInfo
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.isPercentageBased
import com.evmemex.document.EditDocumentPaymentRequest.ViewState
import com.evmemex.invoice2goplus.R
import kotlin.jvm.functions.Function1

internal class RenderViewState(private val viewModel: ControllerViewModel) : Function1<ViewState, Unit> {
    override fun invoke(viewState: ViewState) {
        viewModel.controller.dataBinding.document = viewState.document
        viewModel.controller.dataBinding.typeValue = viewState.deposit.requestType
        viewModel.controller.dataBinding.amountValue = viewState.deposit.amount
        viewModel.controller.dataBinding.depositToggleState = viewState.deposit.toggleState
        viewModel.controller.dataBinding.percentageValue = viewState.deposit.percentage
        viewModel.controller.dataBinding.dueDateValue = viewState.dueDate

        // Invoices and estimates differ only in the toggle description; visibility needs both a
        // percentage-based type and the view state's flag.
        with(viewModel.controller.dataBinding) {
            when (viewState.document.docType) {
                DocumentType.INVOICE -> {
                    depositToggleText = StringInfo(R.string.invoice_deposit_toggle_description)
                    depositToggleVisible = viewState.deposit.requestType.isPercentageBased
                            && viewState.isDepositToggleVisible
                    viewModel.updateErrorText(viewState)
                }
                DocumentType.ESTIMATE -> {
                    depositToggleText = StringInfo(R.string.estimate_deposit_toggle_description)
                    depositToggleVisible = viewState.deposit.requestType.isPercentageBased
                            && viewState.isDepositToggleVisible
                    viewModel.updateErrorText(viewState)
                }
                else -> error("invalid docType")
            }
        }
    }
}
