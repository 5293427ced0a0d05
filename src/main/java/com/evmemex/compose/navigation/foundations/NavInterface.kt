/*
 * Describes one composable destination by its route, its arguments and deep links, and the content
 * it draws from the entry's params. The companion's builder starts a NavInterfaceBuilder for a
 * route string.
 */
package com.evmemex.compose.navigation.foundations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.evmemex.compose.navigation.NavInterfaceBuilder

interface NavInterface {
    val destination: Route
    val arguments: List<NamedNavArgument>
    val deepLinks: List<NavDeepLink>
    @Composable
    fun Destination(params: ComposeNavParams)

    companion object {
        fun builder(route: String): NavInterfaceBuilder =
            NavInterfaceBuilder(route)
    }
}
