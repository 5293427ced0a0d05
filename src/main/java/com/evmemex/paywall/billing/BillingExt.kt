/*
 * Resolves the store currency, blocking the caller, and falls back to the document preset currency
 * from settings when the store gives null or empty.
 */
package com.evmemex.paywall.billing

import com.evmemex.datastore.model.SettingsDao

fun BillingService.safeGetStoreCurrency(settingsDao: SettingsDao): String {
    val billingCurrency = getStoreCurrency().blockingGet().toNullable()
    if (billingCurrency.isNullOrEmpty()) {
        return settingsDao.getSettings(defaultIfNotFound = true).sync().result
            .content.documentPresetSettings.currencyCode.currencyCode
    }
    return billingCurrency
}
