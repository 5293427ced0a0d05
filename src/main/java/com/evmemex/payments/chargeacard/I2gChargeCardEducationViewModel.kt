/*
 * Backs the charge-card terms education screen tracked under CAC_TERMS_ADYEN_USERS, passing the
 * repository and navigation bus up to ChargeCardEducationViewModel. Each user action is reported
 * to the tracker first and then carried out.
 */
package com.evmemex.payments.chargeacard

import com.evmemex.deeplink.DeepLink
import com.evmemex.di.getDI
import com.evmemex.rx.Bus
import com.evmemex.tracking.ScreenName

/**
 * The defaults allow construction with no arguments, and the navigation bus is then taken from DI.
 */
class I2gChargeCardEducationViewModel(
    override val tracker: ChargeCardEducationTracker = ChargeCardEducationTracker(ScreenName.CAC_TERMS_ADYEN_USERS),
    chargeACardTermsAcceptanceRepository: ChargeACardTermsAcceptanceRepository = ChargeACardTermsAcceptanceRepositoryImpl(),
    navigationBus: Bus<Bus.Navigation.Event> = getDI().instanceFromType(null),
) : ChargeCardEducationViewModel(
    chargeACardTermsAcceptanceRepository = chargeACardTermsAcceptanceRepository,
    navigationBus = navigationBus,
) {
    /**
     * Logs the tips event, then hands the fixed FAQ_LINK address to DeepLink to execute.
     */
    fun openContentLink() {
        tracker.trackTips()
        DeepLink(FAQ_LINK).executeAction()
    }

    /**
     * Fills the parent's hook by tracking the terms link before the inherited
     * navigateToTermsAndConditions runs.
     */
    override fun openTermsAndCondition() {
        tracker.trackTermsLink()
        navigateToTermsAndConditions()
    }

    fun trackI2gCcpTermsScreenView() {
        tracker.trackScreenView()
    }

    private companion object {
        private const val FAQ_LINK = "https://support.example/hc/articles/12234899233805"
    }
}
