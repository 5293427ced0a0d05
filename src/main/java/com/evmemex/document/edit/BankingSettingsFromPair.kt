/*
 * Derives banking settings from the company payment settings in the pair's second element and
 * discards the Unit first element.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Settings
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings

internal object BankingSettingsFromPair : (Pair<Unit, Settings>) -> BankingSettings {
    override fun invoke(pair: Pair<Unit, Settings>): BankingSettings {
        val (_, settings) = pair
        return BankingSettings.from(settings.content.companySettings.payments)
    }
}
