/*
 * Joins a feature-allowed flag with a fixed money context and the company payment settings,
 * building the input that InstantPayoutSettingsSuccess destructures.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings

internal class InstantPayoutTriple(
        private val i2gMoney: I2gMoneyContext,
        private val settings: Settings) : (Boolean) -> Triple<Boolean, I2gMoneyContext, CompanySettings.Payments> {
    /**
     * Payments are read from settings on each call. For example, true gives Triple(true, i2gMoney,
     * payments).
     */
    override fun invoke(isFeatureAllowed: Boolean): Triple<Boolean, I2gMoneyContext, CompanySettings.Payments> =
            Triple(isFeatureAllowed, i2gMoney, settings.content.companySettings.payments)
}
