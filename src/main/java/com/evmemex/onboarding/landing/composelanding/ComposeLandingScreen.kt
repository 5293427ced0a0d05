/*
 * Renders the onboarding landing screen in the layout picked by the landing test variant in the
 * view model's state, and turns the view model's next-screen event into a navigation bus message.
 * The screen collects state and the next-screen event as Compose state, so any change to either
 * recomposes it. Lifecycle create and start events call the view model's tracking methods. Taps
 * and swipes from the variant content call back into view-model handlers through the args objects,
 * and those handlers drive both the state and the next event.
 */
package com.evmemex.onboarding.landing.composelanding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.auth.SocialLoginInput
import com.evmemex.auth.SocialLoginType
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.onboarding.landing.composelanding.variantscreens.NoH1LandingContent
import com.evmemex.onboarding.landing.composelanding.variantscreens.SocialSignupLandingContent
import com.evmemex.onboarding.landing.composelanding.variantscreens.newc1noh1withnewgraphics.NewC1NoH1WithGraphicsLandingContent
import com.evmemex.onboarding.login.LoginPageController
import com.evmemex.onboarding.signup.SignUpPageController
import com.evmemex.rx.Bus

/**
 * If the caller passes no view model, one is obtained through a factory built from the landing
 * variant value, which may be null.
 */
@Composable
fun ComposeLandingScreen(
    landingVariantValue: String?,
    viewModel: ComposeLandingViewModel = viewModel(
        factory = ComposeLandingViewModelFactory(
            landingVariantValue = landingVariantValue
        )
    )
) {
    val state = viewModel.state.collectAsState()
    val navigateToNext = viewModel.nextScreenEventFlow.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current

    LifecycleEventsHelper(
        lifecycleOwner = lifecycleOwner,
        onCreate = viewModel::trackScreenPresented,
        onStart = viewModel::trackScreenView
    )

    // Navigation happens only once the event leaves IDLE. The effect is keyed on Unit, so it runs
    // once each time this branch enters composition.
    if (navigateToNext.value != ComposeLandingViewModel.NavigationEvent.IDLE) {
        LaunchedEffect(Unit) {
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    when (navigateToNext.value) {
                        ComposeLandingViewModel.NavigationEvent.SIGNUP -> SignUpPageController()
                        // The sign-up controller is created from the tag of the social login type,
                        // not from the input object itself.
                        ComposeLandingViewModel.NavigationEvent.SSO_GOOGLE -> SignUpPageController.create(SocialLoginInput(SocialLoginType.GOOGLE).type.tag)
                        ComposeLandingViewModel.NavigationEvent.SSO_APPLE -> SignUpPageController.create(SocialLoginInput(SocialLoginType.APPLE).type.tag)
                        else -> LoginPageController()
                    }
                )
            )
            // This is called only after the bus send, inside the same effect.
            viewModel.onNavigateToNextScreen()
        }
    }

    val landingContentArgs = LandingContentArgs(
        viewState = state.value,
        onSignUpTapped = viewModel::signupTapped,
        onLogInTapped = viewModel::loginTapped,
        onCarouselSwiped = viewModel::carouselSwiped
    )

    // The social variant's args carry the Google and Apple SSO callbacks and leave out the
    // carousel swipe callback that the other variants get.
    val socialSignUpScreenArgs = SocialSignupLandingContentArgs(
        viewState = state.value,
        onSignUpTapped = viewModel::signupTapped,
        onLogInTapped = viewModel::loginTapped,
        onGoogleSSOTapped = viewModel::googleSSOTapped,
        onAppleSSOTapped = viewModel::appleSSOTapped
    )

    // NO_H1 and any variant without its own branch both render NoH1LandingContent.
    return when (state.value.landingPageTestVariant) {
        ComposeLandingViewModel.LandingVariantV2.NO_H1 -> NoH1LandingContent(landingContentArgs)
        ComposeLandingViewModel.LandingVariantV2.NEW_C1_UI_GRAPHICS -> NewC1NoH1WithGraphicsLandingContent(
            landingContentArgs
        )

        ComposeLandingViewModel.LandingVariantV2.SOCIAL_SIGNUP_C -> SocialSignupLandingContent(
            args = socialSignUpScreenArgs
        )
        //Will fall back to current by default.
        else -> NoH1LandingContent(landingContentArgs)
    }
}
