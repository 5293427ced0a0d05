/*
 * Bundles the landing view state with the four tap callbacks so the landing composable gets them
 * as one argument.
 */
package com.evmemex.onboarding.landing.composelanding

data class SocialSignupLandingContentArgs(
    val viewState: ComposeLandingViewModel.ViewState,
    val onSignUpTapped: () -> Unit,
    val onLogInTapped: () -> Unit,
    val onGoogleSSOTapped: () -> Unit,
    val onAppleSSOTapped: () -> Unit,
)
