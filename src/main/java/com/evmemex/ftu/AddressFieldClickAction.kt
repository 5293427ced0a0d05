/*
 * Wraps a click callback so the stored address is passed on only when the field is editable.
 */
package com.evmemex.ftu

private class AddressFieldClickAction(
    private val isReadOnly: Boolean,
    private val onAddressFieldClicked: (String) -> Unit,
    private val address: String
) : () -> Unit {

    override fun invoke() {
        if (!isReadOnly) {
            onAddressFieldClicked(address)
        }
    }
}
