/*
 * Sets the company address text and turns a null address into an empty string.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableCompanyInfo

private class SetAddress(
    private val newAddress: String?,
    private val isChanged: Boolean
) : (MutableCompanyInfo) -> Unit {

    override fun invoke(mutateCompanyInfo: MutableCompanyInfo) {
        mutateCompanyInfo.address = newAddress.orEmpty()

        // When isChanged is true the structured addressData is cleared to null; otherwise it is
        // left as it was.
        if (isChanged) {
            mutateCompanyInfo.addressData = null
        }
    }
}
