/*
 * Holds the background image and heading strings for the social sign-up landing screen, and maps a
 * landing variant to them.
 */
package com.evmemex.onboarding.landing.composelanding

import com.evmemex.invoice2goplus.R

object SocialSignUpScreenData {
    internal val VARIANT_C: ComposeLandingViewModel.SocialSignupScreenVariant =
        ComposeLandingViewModel.SocialSignupScreenVariant(
            backgroundImageResource = R.drawable.app_intro_test_3_swipe_3,
            h1StringResource = R.string.app_intro_test_3_title,
            h2StringResource = R.string.app_intro_simple_subtitle
        )

    /**
     * Every variant maps to VARIANT_C, SOCIAL_SIGNUP_C through its own branch and the rest through
     * else, so the function always returns that one set of resources.
     */
    fun getScreenDataFromLandingVariant(landingVariant: ComposeLandingViewModel.LandingVariantV2): ComposeLandingViewModel.SocialSignupScreenVariant {
        return when (landingVariant) {
            ComposeLandingViewModel.LandingVariantV2.SOCIAL_SIGNUP_C -> VARIANT_C
            else -> VARIANT_C
        }
    }
}
