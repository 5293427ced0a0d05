/*
 * Wraps the view model's onSetupClicked as a no-argument callback, forwarding every call
 * unchanged.
 */
package com.evmemex.document.nextbestaction.stripedecommission

class NbaStripeDecommissionOnSetupClicked(
    private val viewModel: NbaStripeDecommissionViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onSetupClicked()
    }

}
