/*
 * Builds the missing-info dialog text: an intro followed by one label for each required field that
 * is blank. Its three checks match HasMandatoryFields, so whenever that returns false, at least
 * one label follows the intro.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.isUsUser
import com.evmemex.invoice2goplus.R

internal object CompanyProfile2PresenterMissingInfoDescription : Function1<Settings, String> {

    override fun invoke(settings: Settings): String {
        val companyInfo = settings.content.companyInfo
        // Appends, after the intro text, one entry per blank required field, in the order
        // HasMandatoryFields checks them. Filled fields add nothing.
        return StringBuilder()
                .append(StringInfo(R.string.settings_company_exit_info_missing_dialog_description))
                .append(if (companyInfo.companyName.isNullOrBlank()) {
                    // Only the company-name label depends on region: US users get one wording and
                    // all others get the trading-name wording.
                    if (settings.content.companySettings.isUsUser) {
                        StringInfo(R.string.settings_company_name_v2_dialog)
                    } else {
                        StringInfo(R.string.settings_company_name_v2_trading_dialog)
                    }
                } else {
                    ""
                })
                .append(if (companyInfo.legalInfo?.legalName.orEmpty().isBlank()) {
                    // For example, if a US user has a blank company name and a blank address but
                    // has a legal name, the text is the intro, then the US name label, then the
                    // registered-address label.
                    StringInfo(R.string.settings_company_legal_info_business_name_dialog)
                } else {
                    ""
                })
                .append(if (companyInfo.legalInfo?.address?.text.orEmpty().isBlank()) {
                    StringInfo(R.string.settings_company_legal_info_business_registered_address_dialog)
                } else {
                    ""
                })
                .toString()
    }
}
