/*
 * Registers one Compose navigation destination for the awareness screen and builds a controller
 * around it.
 */
package com.evmemex.payments.chargeacard.awareness

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph

object I2gCcpChargeACardAwarenessRoutes : ComposeNavGraph {

    private val deeplinkFeature: NavInterface by lazy {
        NavInterface.builder("i2g_ccp_cac_action_card_awareness")
            .build { I2gCcpChargeACardAwarenessScreen() }
    }

    /**
     * This is initialised when the object loads, and reading deeplinkFeature here forces the lazy
     * value at that point.
     */
    override val registeredNavInterfaces: List<NavInterface> = listOf(deeplinkFeature)

    /**
     * Passes the single awareness destination as the first argument and as the only entry of the
     * destination list.
     */
    fun getFeatureAwarenessController(): ComposeController =
        ComposeController.create(
            deeplinkFeature.destination,
            listOf(deeplinkFeature.destination),
        )
}
