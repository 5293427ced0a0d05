/*
 * Pulls the company payment settings out of the full settings by following its content and company
 * settings.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Settings

object SettingsToCompanyPaymentsMapper : (Settings) -> CompanySettings.Payments {

    override fun invoke(settings: Settings): CompanySettings.Payments {
        return settings.content.companySettings.payments
    }
}
