/*
 * Supplies the pages for the landing screen carousel by choosing one of two fixed four-item lists
 * according to the landing variant. Both lists are built once, when the object is first used. They
 * hold the same captions and the same START, MIDDLE, MIDDLE, END background types in the same
 * order. Only the images, the unnamed fifth argument and the flat background alpha differ between
 * them.
 */
package com.evmemex.onboarding.landing.composelanding

import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.landing.composelanding.ComposeLandingViewModel.LandingCarouselItem
import com.evmemex.onboarding.landing.composelanding.ComposeLandingViewModel.LandingVariantV2

internal object ComposeLandingCarouselData {
    /**
     * Default pages leave every parameter after backgroundType at the data class's defaults, so
     * they set neither the fifth value nor carouselFlatBackgroundColorAlpha.
     */
    private val defaultItems =
        listOf(
            LandingCarouselItem(
                backgroundImageResource = R.drawable.intro_carousel_0_eggplant_sans_mask,
                foregroundImageResource = R.drawable.intro_carousel_0_eggplant_mask,
                captionStringResource = R.string.landing_carousel_item_0,
                backgroundType = LandingCarouselItem.BackgroundType.START,
            ),
            LandingCarouselItem(
                backgroundImageResource = R.drawable.intro_carousel_1_tomato_sans_mask,
                foregroundImageResource = R.drawable.intro_carousel_1_tomato_mask,
                captionStringResource = R.string.landing_carousel_item_1,
                backgroundType = LandingCarouselItem.BackgroundType.MIDDLE,
            ),
            LandingCarouselItem(
                backgroundImageResource = R.drawable.intro_carousel_2_pear_sans_mask,
                foregroundImageResource = R.drawable.intro_carousel_2_pear_mask,
                captionStringResource = R.string.landing_carousel_item_2,
                backgroundType = LandingCarouselItem.BackgroundType.MIDDLE,
            ),
            LandingCarouselItem(
                backgroundImageResource = R.drawable.intro_carousel_3_orange_sans_mask,
                foregroundImageResource = R.drawable.intro_carousel_3_orange_mask,
                captionStringResource = R.string.landing_carousel_item_4,
                backgroundType = LandingCarouselItem.BackgroundType.END,
            ),
        )

    // Alternate graphics for the NEW_C1_UI_GRAPHICS variant
    private val newC1 =
        listOf(
            LandingCarouselItem(
                backgroundImageResource = R.drawable.intro_carousel_0_eggplant_gradient,
                foregroundImageResource = R.drawable.intro_carousel_0_eggplant_mask_gradient,
                captionStringResource = R.string.landing_carousel_item_0,
                backgroundType = LandingCarouselItem.BackgroundType.START,
                255,
                carouselFlatBackgroundColorAlpha = 128,
            ),
            LandingCarouselItem(
                backgroundImageResource = R.drawable.intro_carousel_1_tomato_gradient,
                foregroundImageResource = R.drawable.intro_carousel_1_tomato_mask_gradient,
                captionStringResource = R.string.landing_carousel_item_1,
                backgroundType = LandingCarouselItem.BackgroundType.MIDDLE,
                255,
                carouselFlatBackgroundColorAlpha = 182,
            ),
            LandingCarouselItem(
                backgroundImageResource = R.drawable.intro_carousel_2_pear_gradient,
                foregroundImageResource = R.drawable.intro_carousel_2_pear_mask_gradient,
                captionStringResource = R.string.landing_carousel_item_2,
                backgroundType = LandingCarouselItem.BackgroundType.MIDDLE,
                255,
                carouselFlatBackgroundColorAlpha = 171,
            ),
            LandingCarouselItem(
                backgroundImageResource = R.drawable.intro_carousel_3_orange_gradient,
                foregroundImageResource = R.drawable.intro_carousel_3_orange_mask_gradient,
                captionStringResource = R.string.landing_carousel_item_4,
                backgroundType = LandingCarouselItem.BackgroundType.END,
                200,
                carouselFlatBackgroundColorAlpha = 176,
            ),
        )

    /**
     * Returns one of the two stored lists, so repeated calls with the same variant give back the
     * same list instance. Each list is a read-only List.
     */
    fun getCarouselDataFromLandingVariant(landingVariant: LandingVariantV2): List<LandingCarouselItem> =
        when (landingVariant) {
            // Only NEW_C1_UI_GRAPHICS selects the alternate pages. Every other variant falls back
            // to defaultItems through the else branch, including any variant added to
            // LandingVariantV2 later.
            LandingVariantV2.NEW_C1_UI_GRAPHICS -> newC1
            else -> defaultItems
        }
}
