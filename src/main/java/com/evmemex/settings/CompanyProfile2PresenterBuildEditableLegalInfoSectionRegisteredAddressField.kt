package com.evmemex.settings

import com.bluelinelabs.conductor.Controller
import com.evmemex.StringInfo
import com.evmemex.address.AddressFieldData
import com.evmemex.datastore.model.Settings
import com.evmemex.page.AddressField

private class CompanyProfile2PresenterBuildEditableLegalInfoSectionRegisteredAddressField(
    private val registeredBusinessAddressTitle: StringInfo,
    private val settings: Settings,
    private val presenter: CompanyProfile2.Presenter
) : () -> Controller {

    override fun invoke(): Controller {
        // Opens the registered address, asking for its breakdown too; the request has no flag that
        // marks an address as registered.
        return AddressField.Controller.create(
            AddressFieldData.Values.Request(
                title = registeredBusinessAddressTitle,
                value = settings.content.companyInfo.legalInfo?.address?.text.orEmpty(),
                trackingScreenName = presenter.screenName,
                returnAddressBreakdown = true
            )
        )
    }
}
