/*
 * Backs the updated-terms screen tracked under MIGRATED_STRIPE_CAC_USERS_UPDATED_TERMS, with the
 * same base class and constructor wiring as the I2g variant.
 */
package com.evmemex.payments.chargeacard

import com.evmemex.di.getDI
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName

class StripeMigrateChargeCardEducationViewModel(
    override val tracker: ChargeCardEducationTracker = ChargeCardEducationTracker(ScreenName.MIGRATED_STRIPE_CAC_USERS_UPDATED_TERMS),
    chargeACardTermsAcceptanceRepository: ChargeACardTermsAcceptanceRepository = ChargeACardTermsAcceptanceRepositoryImpl(),
    navigationBus: Bus<Bus.Navigation.Event> = getDI().instanceFromType(null)
) : ChargeCardEducationViewModel(
    chargeACardTermsAcceptanceRepository = chargeACardTermsAcceptanceRepository,
    navigationBus = navigationBus
) {
    /**
     * The terms button and the terms link both end in navigateToTermsAndConditions, and only the
     * tracked event differs, so the tracker can tell which control was tapped.
     */
    fun openTermsButtonLink() {
        tracker.trackTermsButton()
        navigateToTermsAndConditions()
    }

    override fun openTermsAndCondition() {
        tracker.trackTermsLink()
        navigateToTermsAndConditions()
    }

    fun trackI2gCcpUpdatedTermsScreenView() {
        tracker.trackScreenView()
    }

    private companion object
}
