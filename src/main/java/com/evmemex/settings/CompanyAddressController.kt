/*
 * Supplies, on each call, an address field controller built from a request with the company
 * address label, the company address read from the settings, and the presenter's screen name.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Settings
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AddressField

internal class CompanyAddressController(val outer: CompanySettingsList, val settings: Settings) : () -> AddressField.Controller {
    override fun invoke(): AddressField.Controller =
            AddressField.Controller.create(
                    AddressField.Values.Request(
                            StringInfo(R.string.settings_company_address),
                            settings.content.companyInfo.address,
                            outer.presenter.screenName))
}
