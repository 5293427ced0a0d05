/*
 * Declares BackgroundType, three values nested in an otherwise empty class.
 */
package com.evmemex.rebar.ui.widgets.landing

class LandingCarouselItemData {
    enum class BackgroundType {
        START,
        MIDDLE,
        END
    }
}
