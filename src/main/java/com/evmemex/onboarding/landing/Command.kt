/*
 * Defines the landing screen's commands, covering navigation, tracking, data requests, carousel
 * position changes and the content to show, each implementing the app-wide Command type.
 */
package com.evmemex.onboarding.landing

import com.evmemex.widget.AdapterItem2

sealed class Command : com.evmemex.Command {

    object OpenSignUpPage : Command()

    object OpenLoginPage : Command()

    object TrackScreen : Command()

    object TrackPresented : Command()

    object GetData : Command()

    /**
     * Carries the full landing content; landingPageTestVariantV2 holds the variant string from
     * pre-registration info or the not-applicable value.
     */
    data class ShowData(
        val carouselData: List<CarouselItem>,
        val isConBuilderUnderCTA: Boolean,
        val headingFirstLine: CharSequence,
        val headingSecondLine: CharSequence,
        val ctaText: CharSequence,
        val landingPageTestVariantV2: String
    ) : Command()

    data class UpdateCurrentCarouselPosition(
        val position: Int
    ) : Command()

    data class CarouselSwiped(
        val position: Int
    ) : Command()

    data class UpdateAdapterData(
        val data: AdapterItem2<CarouselItem>
    ) : Command()
}
