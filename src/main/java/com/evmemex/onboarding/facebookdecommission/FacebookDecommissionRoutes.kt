/*
 * Registers the Facebook decommission route in a compose nav graph. It also builds a controller
 * that opens this route and returns a result.
 */
package com.evmemex.onboarding.facebookdecommission

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph

object FacebookDecommissionRoutes : ComposeNavGraph {
    /**
     * The lazy builder is first run when registeredNavInterfaces reads this value during the
     * object's initialization.
     */
    val facebookDecommission: NavInterface by lazy {
        NavInterface
            .builder("FacebookDecommission")
            .build { FacebookDecommissionCanvas() }
    }

    override val registeredNavInterfaces: List<NavInterface> = listOf(facebookDecommission)

    /**
     * This destination is both the starting point and the only entry of the controller's stack.
     */
    fun getFacebookCanvasController(): ComposeController {
        return ComposeController.createForResult(
            facebookDecommission.destination,
            listOf(facebookDecommission.destination),
        )
    }
}
