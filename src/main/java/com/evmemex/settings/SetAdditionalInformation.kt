/*
 * Returns a mutation that overwrites the company info's additional information with the value
 * fixed at construction.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableCompanyInfo

private class SetAdditionalInformation(private val additionalInformation: String) : (MutableCompanyInfo) -> Unit {

    override fun invoke(mutateCompanyInfo: MutableCompanyInfo) {
        mutateCompanyInfo.additionalInformation = additionalInformation
    }
}
