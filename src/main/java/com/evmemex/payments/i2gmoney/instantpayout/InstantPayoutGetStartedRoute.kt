/*
 * Registers one Compose screen in a navigation graph and builds the controller that hosts it.
 * getController takes that screen's destination as the start route, collects the destinations of
 * every registered interface (here just the same one), and packs both into a bundle from
 * ComposeController.createBundle, not for result. The controller then ties the page to the instant
 * transfer feature.
 */
package com.evmemex.payments.i2gmoney.instantpayout

import android.os.Bundle
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.datastore.model.Feature
import com.evmemex.growth.BlockupPage

/**
 * Navigation graph for the "Instant Payout Get Started" screen, with the controller that hosts it.
 */
object InstantPayoutGetStartedRoute : ComposeNavGraph {

    /**
     * Lazy, but registeredNavInterfaces below reads it while this object initialises, so it is
     * built at that point.
     */
    private val instantPayoutGetStartedScreen by lazy { NavInterface.builder("InstantPayoutGetStarted").build { InstantPayoutGetStartedScreen() } }

    override val registeredNavInterfaces: List<NavInterface> = listOf(instantPayoutGetStartedScreen)

    fun getController(): InstantPayoutGetStartedController {
        val firstDestination = instantPayoutGetStartedScreen.destination
        // Includes the start destination too, since the list maps every registered interface.
        val otherDestinations = registeredNavInterfaces.map { it.destination }
        return InstantPayoutGetStartedController(
            ComposeController.createBundle(
                startRoute = firstDestination,
                listOfDestinations = otherDestinations,
                isForResult = false
            )
        )
    }

    class InstantPayoutGetStartedController(args: Bundle) : ComposeController(args), BlockupPage {
        /**
         * Declares the INSTANT_TRANSFER feature with the WRITE toggle for this page.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(Feature.Name.INSTANT_TRANSFER to Feature.Toggle.WRITE)
    }
}
