package com.evmemex.paywall.billing

import com.evmemex.datastore.model.SettingsDao

/**
 * Blocks the caller. A null or empty store currency falls back to the currency from
 * force-refreshed settings.
 */
fun BillingService.safeGetStoreCurrency(settingsDao: SettingsDao): String {
    val billingCurrency = getStoreCurrency().blockingGet().value
    if (billingCurrency.isNullOrEmpty()) {
        return settingsDao.getSettings().sync().result
            .content.documentPresetSettings.currencyCode.currencyCode
    }
    return billingCurrency
}
