package com.evmemex.home

import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.cardPaymentsEnabled

/**
 * Combines the instant payouts flag with the card payments setting from the settings payments
 * section.
 */
internal object HomePresenterBindInstantPayoutsWithCardPayments
    : (Pair<Boolean, Settings>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Settings>): Boolean {
        val (instantPayoutsEnabled, settings) = pair

        // True only if both hold, so enabled payouts with card payments off gives false.
        return instantPayoutsEnabled && settings.content.companySettings.payments.cardPaymentsEnabled
    }
}
