/*
 * Registers the single bank statements screen as a compose navigation graph and builds the
 * controller that starts on it. The route constant, the lazily built screen and the registered
 * list all refer to that one screen.
 */
package com.evmemex.settings.bankstatements

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph

object BankStatementsRoutes : ComposeNavGraph {

    private val bankStatementsScreen: NavInterface by lazy {
        NavInterface.builder(Route.BANK_STATEMENTS)
            .build {
                BankStatementsScreen()
            }
    }

    /**
     * Reading the screen here while the object initialises means the lazy value is built at that
     * point.
     */
    override val registeredNavInterfaces: List<NavInterface> = listOf(
        bankStatementsScreen
    )

    /**
     * A custom getter, so each read creates a new controller with back handling turned on.
     */
    val controller: ComposeController
        get() = ComposeController.create(
            startRoute = bankStatementsScreen.destination,
            registeredNavInterfaces.map { it.destination },
            composeBackHandlerEnabled = true
        )

    private object Route {
        const val BANK_STATEMENTS = "BankStatements"
    }
}
