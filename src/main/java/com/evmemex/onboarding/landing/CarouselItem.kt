/*
 * Holds the drawable and string resource ids for one landing carousel page, with a background type
 * that defaults to MIDDLE.
 */
package com.evmemex.onboarding.landing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evmemex.rebar.ui.widgets.landing.LandingCarouselItemData

data class CarouselItem(@DrawableRes val backgroundImageResource: Int,
                        @DrawableRes val foregroundImageResource: Int,
                        @StringRes val captionStringResource: Int,
                        val backgroundType: LandingCarouselItemData.BackgroundType = LandingCarouselItemData.BackgroundType.MIDDLE) {
    /**
     * The empty companion lets other code attach extension members to CarouselItem.
     */
    companion object
}
