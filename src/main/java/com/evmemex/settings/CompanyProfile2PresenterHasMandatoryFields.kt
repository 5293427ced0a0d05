/*
 * Reports whether the company name, legal name and registered-address text are all non-blank.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.Settings

internal object CompanyProfile2PresenterHasMandatoryFields : Function1<Settings, Boolean> {

    override fun invoke(settings: Settings): Boolean {
        val companyInfo = settings.content.companyInfo
        // A missing legal info or address becomes an empty string through orEmpty, so it counts as
        // blank and makes the result false.
        return !companyInfo.companyName.isNullOrBlank()
                && !companyInfo.legalInfo?.legalName.orEmpty().isBlank()
                && !companyInfo.legalInfo?.address?.text.orEmpty().isBlank()
    }
}
