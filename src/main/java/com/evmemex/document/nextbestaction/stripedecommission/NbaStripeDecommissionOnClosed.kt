/*
 * Wraps the view model's onClosed as a plain no-argument callback.
 */
package com.evmemex.document.nextbestaction.stripedecommission

class NbaStripeDecommissionOnClosed(
    private val viewModel: NbaStripeDecommissionViewModel
) : () -> Unit {

    override fun invoke() = viewModel.onClosed()

}
