/*
 * Renders a view state by assigning it to the controller's data binding state.
 */
package com.evmemex.document.email

private class RenderStateAction(private val controller: InAppEmail.Controller) : (InAppEmail.ViewState) -> Unit {

    override fun invoke(viewState: InAppEmail.ViewState) {
        controller.dataBinding.state = viewState
    }
}
