/*
 * Registers one Compose destination that renders AccessRestricted and supplies a controller that
 * opens on it. The lazily built screen is the only entry in registeredNavInterfaces. Each read of
 * controller builds a new bundle and a new controller instance.
 */
package com.evmemex.onboarding.login

import android.os.Bundle
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.controller.BaseController

object AccessRestrictedRoute : ComposeNavGraph {
    /**
     * Lazy initialization creates the screen once, so the list getter and the controller getter
     * share the same destination.
     */
    private val accessRestrictedScreen by lazy {
        NavInterface.builder("AccessRestrictedScreen").build {
            AccessRestricted()
        }
    }

    override val registeredNavInterfaces: List<NavInterface>
        get() = listOf(
            accessRestrictedScreen,
        )

    class AccessRestrictedController(bundle: Bundle? = null) : ComposeController(bundle) {
        // Returning false means this controller skips no page result.
        override fun shouldSkipPageResults(result: BaseController.PageResult<*>): Boolean = false
    }

    val controller: AccessRestrictedController
        get() {
            // The start destination and the full destination list both come from the same lazily
            // built screen.
            val arguments = ComposeController.createBundle(
                accessRestrictedScreen.destination,
                registeredNavInterfaces.map { it.destination },
                null,
                true,
                false,
            )
            return AccessRestrictedController(arguments)
        }
}
