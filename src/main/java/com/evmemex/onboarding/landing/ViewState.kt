/*
 * Immutable state for the landing pages: carousel items, heading and call-to-action text, a test
 * variant name and the carousel position, each defaulting to empty or zero.
 */
package com.evmemex.onboarding.landing

data class ViewState(
    private val carouselData: List<CarouselItem>? = null,
    private val isConBuilderUnderCTA: Boolean = false,
    private val headingFirstLine: CharSequence = "",
    private val headingSecondLine: CharSequence = "",
    private val ctaText: CharSequence = "",
    val landingPageTestVariantV2 : String = "",
    val currentCarouselPosition : Int = 0

) : com.evmemex.ViewState
