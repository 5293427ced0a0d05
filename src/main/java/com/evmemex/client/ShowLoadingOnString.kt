/*
 * Shows the view model's loading indicator whenever a string arrives, ignoring its content.
 */
package com.evmemex.client

internal class ShowLoadingOnString(
    private val viewModel: ClientListViewModel
) : (String) -> Unit {

    override fun invoke(input: String) = viewModel.showLoading()
}
