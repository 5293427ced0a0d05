/*
 * Changes the company country. A confirmation dialog emits the chosen country, and a loading
 * indicator appears. The settings and country are then updated, and the account is refreshed. The
 * indicator hides once the chain completes or errors.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.datastore.model.synchronousUpdateSettings
import com.evmemex.invoice2goplus.R

internal class CountryChange(val outer: CompanySettingsList) : (String) -> Unit {
    override fun invoke(country: String) {
        outer.viewModel.showConfirmationDialog(
                StringInfo(R.string.settings_company_profile_change_country_dialog_title),
                StringInfo(R.string.settings_company_profile_change_country_dialog_body),
                StringInfo(R.string.settings_company_profile_change_country_dialog_confirm),
                CountryChangeEmitter(country))
                .doOnNext { outer.viewModel.showLoading() }
                .let {
                    // The dialog stream, with loading attached, is passed in whole;
                    // replaceSettings and changeCountry are given as callbacks for this helper to
                    // call.
                    synchronousUpdateSettings(it,
                            outer.presenter.settingsDao,
                            outer.presenter.apiManager,
                            { settings ->
                                outer.presenter.updateStrategy.replaceSettings(settings)
                            },
                            { outer.presenter.apiManager.changeCountry(it) })
                }
                .switchMap { outer.presenter.apiManager.updateAccount() }
                .doOnTerminate { outer.viewModel.hideLoading() }
                .subscribe(CountryChangeSuccess, CountryChangeError)
    }

}
