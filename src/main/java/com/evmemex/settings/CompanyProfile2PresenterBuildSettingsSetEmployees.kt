/*
 * Stores the captured employee count, kept as a string, into a mutable company-info record.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableCompanyInfo

private class CompanyProfile2PresenterBuildSettingsSetEmployees(
    private val employees: String
) : Function1<MutableCompanyInfo, Unit> {

    override fun invoke(info: MutableCompanyInfo) {
        info.numOfEmployees = employees
    }
}
