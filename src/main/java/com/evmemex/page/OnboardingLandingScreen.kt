/*
 * Returns the fixed ONBOARDING_LANDING screen name every time it is invoked.
 */
package com.evmemex.page

import com.evmemex.tracking.ScreenName

internal object OnboardingLandingScreen : () -> ScreenName
{
    override fun invoke(): ScreenName = ScreenName.ONBOARDING_LANDING
}
