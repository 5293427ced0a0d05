/*
 * Supplies the onboarding landing screen name each time it is invoked.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.tracking.ScreenName

internal object OnboardingScreenNameProvider : () -> ScreenName {
    override fun invoke() = ScreenName.ONBOARDING_LANDING
}
