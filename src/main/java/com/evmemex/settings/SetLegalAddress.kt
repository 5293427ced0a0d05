/*
 * Replaces the legal info's address with a fresh legal address object that holds the given text,
 * vendor id and breakdown.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.LegalInfo
import com.evmemex.datastore.model.MutableLegalInfo

private class SetLegalAddress(
    private val newAddress: String?,
    private val vendorId: String,
    private val breakdown: AddressData.Breakdown?
) : (MutableLegalInfo) -> Unit {

    override fun invoke(mutateLegalInfo: MutableLegalInfo) {
        // The new object replaces any earlier address rather than editing it, and the cast lets
        // its fields be set.
        mutateLegalInfo.address = (LegalInfo.LegalAddressData.newInstance() as MutableLegalInfo.MutableLegalAddressData).apply {
            text = newAddress
            this.vendorId = this@SetLegalAddress.vendorId
            this.breakdown = this@SetLegalAddress.breakdown
        }
    }
}
