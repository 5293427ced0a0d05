/*
 * Shows the view model's loading indicator and ignores the Boolean argument.
 */
package com.evmemex.settings

private class ShowLoading(
    private val viewModel: CompanyProfile2.ViewModel
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        viewModel.showLoading()
    }
}
