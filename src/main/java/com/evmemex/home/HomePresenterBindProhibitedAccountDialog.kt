package com.evmemex.home

/**
 * Asks the view model to show the prohibited account dialog, passing the presenter's
 * homeDialogTracking.
 */
internal class HomePresenterBindProhibitedAccountDialog(
    private val viewModel: Home.ViewModel,
    private val presenter: Home.Presenter
) : () -> Unit {
    override fun invoke() {
        viewModel.showProhibitedAccountDialog(presenter.homeDialogTracking)
    }
}
