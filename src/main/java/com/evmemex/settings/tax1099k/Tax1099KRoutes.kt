/*
 * Defines the navigation graph for the 1099-K feature, with a single screen registered under the
 * route name "Tax1099K". getController builds a controller that starts at that screen, lists every
 * registered destination, and enables Compose back handling.
 */
package com.evmemex.settings.tax1099k

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph

object Tax1099KRoutes : ComposeNavGraph {
    private val tax1099KScreen: NavInterface by lazy {
        NavInterface.builder("Tax1099K").build { Tax1099KScreenRoute(it) }
    }

    override val registeredNavInterfaces: List<NavInterface> = listOf(tax1099KScreen)

    fun getController(): ComposeController =
        ComposeController.create(
            tax1099KScreen.destination,
            registeredNavInterfaces.map { it.destination },
            composeBackHandlerEnabled = true
        )
}
