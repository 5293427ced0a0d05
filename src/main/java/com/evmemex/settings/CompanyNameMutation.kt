/*
 * Overwrites the company name on MutableCompanyInfo with the name captured at construction.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableCompanyInfo

internal class CompanyNameMutation(val companyName: String) : (MutableCompanyInfo) -> Unit {
    override fun invoke(info: MutableCompanyInfo) {
        info.companyName = companyName
    }
}
