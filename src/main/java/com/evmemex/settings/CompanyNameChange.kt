/*
 * Saves an edited company name by passing a CompanyNameMutation to the update strategy.
 */
package com.evmemex.settings

import com.evmemex.datastore.asyncSubscribe

internal class CompanyNameChange(val outer: CompanySettingsList) : (String) -> Unit {
    override fun invoke(name: String) {
        outer.presenter.updateStrategy.mutateCompanyInfo(CompanyNameMutation(name)).asyncSubscribe()
    }

}
