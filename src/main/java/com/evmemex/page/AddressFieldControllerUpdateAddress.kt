/*
 * Writes the given address string into the field's data binding as its text.
 */
package com.evmemex.page

internal class AddressFieldControllerUpdateAddress(
    private val controller: AddressField.Controller
) : (String) -> Unit {
    override fun invoke(address: String) {
        controller.dataBinding.setText(address)
    }
}
