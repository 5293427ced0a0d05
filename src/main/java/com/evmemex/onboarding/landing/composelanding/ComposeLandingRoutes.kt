/*
 * Builds a one-screen navigation graph for the compose landing page and passes the landing variant
 * string to it as a Bundle argument. getController stores the value under a private key, and the
 * screen builder reads it back with that same key. The screen gets null when the Bundle or the
 * entry is missing.
 */
package com.evmemex.onboarding.landing.composelanding

import android.os.Bundle

import androidx.core.os.bundleOf

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph

internal object ComposeLandingRoutes : ComposeNavGraph {
    /**
     * Built lazily on first access, either from registeredNavInterfaces or from getController.
     * Both then share this single instance.
     */
    private val composeLandingScreen by lazy {
        NavInterface
            .builder("compose_landing")
            .build { navParams ->
                val landingVariantValue = navParams.argument.parseLandingVariantValue()
                ComposeLandingScreen(landingVariantValue)
            }
    }

    override val registeredNavInterfaces: List<NavInterface> =
        listOf(
            composeLandingScreen,
        )

    /**
     * The landing screen is both the start destination and the only registered destination.
     */
    fun getController(landingVariantValue: String): ComposeController =
        ComposeController.create(
            composeLandingScreen.destination,
            registeredNavInterfaces.map { it.destination },
            arguments = bundleOf(LANDING_VARIANT_KEY to landingVariantValue),
        )

    private const val LANDING_VARIANT_KEY = "arg_landing_variant_value"

    /**
     * Safe-call on a nullable receiver, so a missing argument Bundle gives null instead of
     * throwing.
     */
    private fun Bundle?.parseLandingVariantValue(): String? =
        this?.getString(LANDING_VARIANT_KEY)
}
