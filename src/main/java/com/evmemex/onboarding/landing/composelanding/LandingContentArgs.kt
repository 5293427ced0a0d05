/*
 * Carries the view state plus the sign-up, login and carousel callbacks to the variant content.
 */
package com.evmemex.onboarding.landing.composelanding

data class LandingContentArgs(
    val viewState: ComposeLandingViewModel.ViewState,
    val onSignUpTapped: () -> Unit,
    val onLogInTapped: () -> Unit,
    val onCarouselSwiped: (pageIndex: Int) -> Unit,
)
