/*
 * Marks instant payout onboarding as completed on the given settings, in place.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableSettings

object CompleteInstantPayoutOnboarding: ((MutableSettings) -> Unit) {
    override fun invoke(settings: MutableSettings) {
        // A null i2gMoney or instantPayout leaves the settings unchanged.
        settings.content.companySettings.payments.i2gMoney?.instantPayout?.let { instantPayout ->
            instantPayout.isOnboardingCompleted = true
        }
    }
}
