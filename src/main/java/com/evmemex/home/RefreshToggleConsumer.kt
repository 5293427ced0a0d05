/*
 * Forwards each refresh flag to the view model's refresh UI toggle.
 */
package com.evmemex.home

class RefreshToggleConsumer(
    private val viewModel: Home.ViewModel
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        viewModel.toggleRefreshUi(refresh)
    }
}
