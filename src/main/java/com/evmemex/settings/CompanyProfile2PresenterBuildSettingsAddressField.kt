/*
 * Builds a page for the company's trading address, prefilled from settings and tagged with the
 * presenter's screen name for tracking.
 */
package com.evmemex.settings

import com.bluelinelabs.conductor.Controller
import com.evmemex.StringInfo
import com.evmemex.address.AddressFieldData
import com.evmemex.datastore.model.Settings
import com.evmemex.invoice2goplus.R
import com.evmemex.page.AddressField

private class CompanyProfile2PresenterBuildSettingsAddressField(
    private val settings: Settings,
    private val presenter: CompanyProfile2.Presenter
) : Function0<Controller> {

    /**
     * A null address becomes an empty string through orEmpty, so the page always gets a non-null
     * value.
     */
    override fun invoke(): Controller {
        // Unlike the registered-address field, this asks for no address breakdown.
        return AddressField.Controller.create(
            AddressFieldData.Values.Request(
                StringInfo(R.string.settings_company_address),
                settings.content.companyInfo.address.orEmpty(),
                presenter.screenName
            )
        )
    }
}
