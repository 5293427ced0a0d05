/*
 * Pushes each view state onto the address field screen. The adapter gets the address list, and the
 * data binding gets the loading, permission, nearby and has-data flags.
 */
package com.evmemex.page

import android.view.View

internal class AddressFieldControllerRender(
    private val controller: AddressField.Controller
) : (AddressField.ViewState) -> Unit {
    override fun invoke(viewState: AddressField.ViewState) {
        controller.adapter.updateData(viewState.addresses)
        controller.dataBinding.setIsLoading(viewState.isLoading)
        controller.dataBinding.setHasPermission(viewState.hasPermission)
        controller.dataBinding.setIsNearby(viewState.isNearby)
        // An empty list, including no results and therefore no permission marker, sets has-data to
        // false.
        controller.dataBinding.setHasData(viewState.addresses.isNotEmpty())
        // Connectivity decides which one of the suggestion list and the offline message is
        // visible, never both.
        if (viewState.isConnected) {
            controller.dataBinding.suggestion.visibility = View.VISIBLE
            controller.dataBinding.offlineMessage.visibility = View.GONE
        } else {
            controller.dataBinding.suggestion.visibility = View.GONE
            controller.dataBinding.offlineMessage.visibility = View.VISIBLE
        }
    }
}
