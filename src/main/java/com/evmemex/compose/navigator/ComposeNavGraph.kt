package com.evmemex.compose.navigator

import com.evmemex.compose.navigation.foundations.NavInterface

/**
 * A bean to store globally all needed composable destination in the app
 */
interface ComposeNavGraph {

    /**
     * Order here sets the order of destinations() and findAllInterfaces().
     */
    val registeredNavInterfaces: List<NavInterface>

    /**
     * This method will return all destination stored
     */
    fun destinations() = registeredNavInterfaces.map { it.destination.value }

    /**
     * This method is in charge to find a list of NavInterface matching with given routes
     *
     * @param routes the routes to find
     * @return a list of NavInterface matching with given routes
     */
    fun findAllInterfaces(vararg routes: String): List<NavInterface> =
        registeredNavInterfaces.filter { it.destination.value in routes }
}
