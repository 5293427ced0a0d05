/*
 * When invoked, sets the company name on a mutable company-info record to the captured string.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableCompanyInfo

private class CompanyProfile2PresenterBuildSettingsSetCompanyName(
    private val name: String
) : Function1<MutableCompanyInfo, Unit> {

    override fun invoke(info: MutableCompanyInfo) {
        info.companyName = name
    }
}
