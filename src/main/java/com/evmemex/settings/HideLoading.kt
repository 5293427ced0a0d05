/*
 * Hides the view model's loading indicator each time it is invoked and ignores the Unit argument.
 */
package com.evmemex.settings

private class HideLoading(
    private val viewModel: CompanyProfile2.ViewModel
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.hideLoading()
    }
}
