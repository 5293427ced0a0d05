package com.evmemex.compose.navigator

import androidx.navigation.NavOptionsBuilder
import com.evmemex.compose.navigation.foundations.Route

/**
 * Interface to handle navigation events between Composable functions
 */
interface ComposeNavigator {
    fun navigateUp(): Boolean
    /**
     * By default the destination is launched single-top, so it is not stacked twice on top.
     */
    fun navigate(route: Route, builder: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }): Boolean
}
