/*
 * Builds PayPal settings from the company payment section nested inside the full settings content.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Settings
import com.evmemex.payments.paypal.common.data.PayPalSettings

object SettingsToPayPalSettingsMapper : (Settings) -> PayPalSettings {

    override fun invoke(settings: Settings): PayPalSettings {
        return PayPalSettings.from(settings.content.companySettings.payments)
    }
}
