/*
 * Renders each state it receives by passing it to the view model unchanged.
 */
package com.evmemex.document.markaspaid

internal class MarkAsPaidRenderViewState(private val viewModel: MarkAsPaidControllerViewModel) : (MarkAsPaidState) -> Unit {
    override fun invoke(state: MarkAsPaidState) = viewModel.renderViewState(state)
}
