/*
 * Supplies the four default sign-up carousel entries, each pairing an illustration, its background
 * and a caption, and marks each item of any carousel list with its background position.
 */
package com.evmemex.onboarding.signup

import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.landing.CarouselItem
import com.evmemex.rebar.ui.widgets.landing.LandingCarouselItemData.BackgroundType

val defaultCarouselData = listOf(
    CarouselItem(
        R.drawable.ic_explore_sign_up_2,
        R.drawable.ic_explore_sign_up_bg_2,
        R.string.landing_carousel_item_0
    ),
    CarouselItem(
        R.drawable.ic_explore_sign_up_4,
        R.drawable.ic_explore_sign_up_bg_4,
        R.string.landing_carousel_item_1
    ),
    CarouselItem(
        R.drawable.ic_explore_sign_up_6,
        R.drawable.ic_explore_sign_up_bg_6,
        R.string.landing_carousel_item_2
    ),
    CarouselItem(
        R.drawable.ic_explore_sign_up_8,
        R.drawable.ic_explore_sign_up_bg_8,
        R.string.landing_carousel_item_4
    )
)

fun List<CarouselItem>.formatCarouselData(): List<CarouselItem> {
    return mapIndexed { index, item ->
        when (index) {
            0 -> item.copy(backgroundType = BackgroundType.START)
            // With one item the 0 branch wins, so that item gets START, not END; with two items
            // they get START and END, and an empty list maps to an empty list.
            lastIndex -> item.copy(backgroundType = BackgroundType.END)
            else -> item.copy(backgroundType = BackgroundType.MIDDLE)
        }
    }
}
