package com.evmemex.page

import android.view.View

internal class AddressFieldControllerRender(
    private val controller: AddressField.Controller
) : (AddressField.ViewState) -> Unit {
    override fun invoke(it: AddressField.ViewState) {
        controller.adapter.updateData(it.addresses)
        controller.dataBinding.setIsLoading(it.isLoading)
        controller.dataBinding.setHasPermission(it.hasPermission)
        controller.dataBinding.setIsNearby(it.isNearby)
        // Follows the list itself, so an empty list reports no data even after loading ends.
        controller.dataBinding.setHasData(it.addresses.isNotEmpty())
        // Suggestions and the offline message are mutually exclusive, so exactly one of them is
        // visible.
        if (it.isConnected) {
            controller.dataBinding.suggestion.visibility = View.VISIBLE
            controller.dataBinding.offlineMessage.visibility = View.GONE
        } else {
            controller.dataBinding.suggestion.visibility = View.GONE
            controller.dataBinding.offlineMessage.visibility = View.VISIBLE
        }
    }
}
