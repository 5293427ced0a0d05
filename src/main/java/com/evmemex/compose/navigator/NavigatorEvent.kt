/*
 * Either a route with navigation options to apply, or a single go-back event.
 */
package com.evmemex.compose.navigator

import androidx.navigation.NavOptionsBuilder

sealed class NavigatorEvent {
    data class Directions(val destination: String, val builder: NavOptionsBuilder.() -> Unit) :
        NavigatorEvent()

    object NavigateUp : NavigatorEvent()
}
