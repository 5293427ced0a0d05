/*
 * Renders a ClientProfile view state onto the controller's binding, its toolbar title (billing
 * name, when a toolbar exists) and activity adapter.
 */
package com.evmemex.client

class ViewStateRenderer(private val viewModel: ControllerViewModel) : Function1<ClientProfile.ViewState, Unit> {
    override fun invoke(viewState: ClientProfile.ViewState) {
        viewModel.controller.dataBinding.setViewState(viewState)
        viewModel.controller.toolbar?.title = viewState.client.content.billingName
        viewModel.controller.adapter.updateData(viewState.activities)
    }
}
