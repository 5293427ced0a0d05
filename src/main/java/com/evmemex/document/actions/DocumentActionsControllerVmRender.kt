/*
 * Draws one view state by running each section renderer of the view model in turn, refreshes the
 * app bar elevation after the content sections, and draws the info set last.
 */
package com.evmemex.document.actions

class DocumentActionsControllerVmRender(private val vm: DocumentActionsControllerVm, private val controller: DocumentActionsController) : (ViewState) -> Unit {
        override fun invoke(viewState: ViewState) {
            vm.renderTemplateError(viewState)
            vm.renderSummary(viewState)
            vm.renderMoreSection(viewState)
            vm.renderPaymentSection(viewState)
            vm.renderToolbar(viewState)
            vm.renderMarkAsSent(viewState)
            controller.updateAppBarElevation()
            vm.renderInfoSet(viewState)
        }
    }
