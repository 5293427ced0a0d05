/*
 * Wraps the view model's onDoLaterClicked as a no-argument callback, forwarding every call
 * unchanged.
 */
package com.evmemex.document.nextbestaction.stripedecommission

class NbaStripeDecommissionOnDoLaterClicked(
    private val viewModel: NbaStripeDecommissionViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onDoLaterClicked()
    }

}
