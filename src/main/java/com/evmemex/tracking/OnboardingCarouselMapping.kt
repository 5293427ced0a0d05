/*
 * Adds the carousel position when known, and marks the sign-up screen with a fixed screen
 * identifier.
 */
package com.evmemex.tracking

internal class OnboardingCarouselMapping(
    private val carouselPosition: Int?,
    private val isSignUpScreen: Boolean
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        carouselPosition?.let { properties["value_of_carousel_position"] = it }
        // When false, no screen identifier is written.
        if (isSignUpScreen) {
            properties["screen_identifier"] = "sign_up_screen"
        }
    }

}
