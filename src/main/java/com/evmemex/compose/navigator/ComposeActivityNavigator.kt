package com.evmemex.compose.navigator

import com.evmemex.compose.navigation.ComposeActivityStarter

/**
 * Interface to handle navigation events between class with Composable functions and Activities
 */
interface ComposeActivityNavigator {
    /**
     * Returns false when the start request could not be handed off.
     */
    fun startActivity(start: ComposeActivityStarter.() -> Unit): Boolean
}
