/*
 * Landing-screen view model that turns a nullable variant string into a LandingVariantV2 and
 * builds carousel and social sign-up screen data from it into one ViewState flow. Taps and swipes
 * call the repository's tracking methods and then emit a NavigationEvent into a separate state
 * flow. That flow keeps its last value, so the UI must call onNavigateToNextScreen after handling
 * an event to reset it to IDLE. Otherwise a new collector would get the old event again.
 */
package com.evmemex.onboarding.landing.composelanding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ComposeLandingViewModel(
    private val landingVariantValue: String?,
    private val repository: ComposeLandingPageRepository = ComposeLandingPageRepository()
) : ViewModel() {

    /**
     * A StateFlow drops an emission equal to its current value, so a second SIGNUP with no IDLE
     * reset in between reaches no collector.
     */
    private val _nextScreenEventFlow = MutableStateFlow(NavigationEvent.IDLE)
    val nextScreenEventFlow = _nextScreenEventFlow.asStateFlow()

    private val internalState = MutableStateFlow(ViewState())
    val state = internalState.asStateFlow()

    init {
        // The state is built inside a coroutine, so collectors may first see the default
        // ViewState, with an empty carousel and NO_H1, before this emission replaces it.
        viewModelScope.launch {
            val variant = LandingVariantV2.getLandingVariantFromValue(landingVariantValue)
            val carouselData =
                ComposeLandingCarouselData.getCarouselDataFromLandingVariant(variant)
            val screenData =
                SocialSignUpScreenData.getScreenDataFromLandingVariant(variant)

            internalState.emit(
                ViewState(
                    carouselData = carouselData,
                    landingPageTestVariant = variant,
                    socialSignupScreenData = screenData
                )
            )
        }
    }

    /**
     * Tracking sends the raw variant string, or an empty string when it is null, rather than the
     * resolved enum, along with the page last stored by carouselSwiped.
     */
    fun signupTapped() = viewModelScope.launch {
        repository.trackSignUpTapped(
            landingPageTestVariant = landingVariantValue ?: "",
            currentCarouselPosition = internalState.value.currentCarouselPage
        )
        _nextScreenEventFlow.emit(NavigationEvent.SIGNUP)
    }

    fun loginTapped() = viewModelScope.launch {
        repository.trackLoginTapped(
            landingPageTestVariant = landingVariantValue ?: "",
            currentCarouselPosition = internalState.value.currentCarouselPage
        )
        _nextScreenEventFlow.emit(NavigationEvent.LOGIN)
    }

    fun googleSSOTapped() = viewModelScope.launch {
        _nextScreenEventFlow.emit(NavigationEvent.SSO_GOOGLE)
    }

    fun appleSSOTapped() = viewModelScope.launch {
        _nextScreenEventFlow.emit(NavigationEvent.SSO_APPLE)
    }

    /**
     * Every swipe is tracked, but the state copy is only emitted when the page actually changes.
     */
    fun carouselSwiped(currentPage: Int) = viewModelScope.launch {
        repository.trackCarouselSwiped(landingVariantValue ?: "", currentPage)
        if (currentPage != internalState.value.currentCarouselPage) {
            internalState.emit(internalState.value.copy(currentCarouselPage = currentPage))
        }
    }

    fun onNavigateToNextScreen() = viewModelScope.launch {
        _nextScreenEventFlow.emit(NavigationEvent.IDLE)
    }

    fun trackScreenView() {
        repository.trackScreen()
    }

    fun trackScreenPresented() {
        repository.trackScreenPresented(landingVariantValue)
    }

    data class ViewState(
        val carouselData: List<LandingCarouselItem> = emptyList(),
        val landingPageTestVariant: LandingVariantV2 = LandingVariantV2.NO_H1,
        val socialSignupScreenData: SocialSignupScreenVariant = SocialSignUpScreenData.VARIANT_C,
        val currentCarouselPage: Int = 0
    )

    enum class NavigationEvent {
        IDLE,
        SIGNUP,
        LOGIN,
        SSO_GOOGLE,
        SSO_APPLE
    }

    /**
     * value is the string that getLandingVariantFromValue compares against the incoming variant.
     */
    enum class LandingVariantV2(val value: String) {
        NOT_APPLICABLE("not_applicable"),
        CC_TRIAL("cc_trial"),
        NO_H1("no_h1"),
        SOCIAL_SIGNUP_C("social_signup_c"),
        NEW_C1_UI_GRAPHICS("new_c1_ui_graphics")

        ;

        companion object {
            fun getLandingVariantFromValue(value: String?): LandingVariantV2 {
                // Null or unknown input, such as "abc", falls back to NO_H1, the same variant
                // ViewState uses by default.
                return values().find { it.value == value } ?: NO_H1
            }
        }
    }

    data class SocialSignupScreenVariant(
        @DrawableRes val backgroundImageResource: Int,
        @StringRes val h1StringResource: Int,
        @StringRes val h2StringResource: Int
    )

    data class LandingCarouselItem(
        @DrawableRes val backgroundImageResource: Int,
        @DrawableRes val foregroundImageResource: Int,
        @StringRes val captionStringResource: Int,
        val backgroundType: BackgroundType = BackgroundType.MIDDLE,
        val foregroundImageSize: Int = 0,
        val foregroundImageTopPadding: Int = 0,
        val carouselFlatBackgroundColorAlpha: Int = 255
    ) {
        enum class BackgroundType {
            START,
            MIDDLE,
            END
        }
    }
}
