/*
 * Keeps one process-wide, weakly held result bridge per route string.
 */
package com.evmemex.compose.navigator

import com.evmemex.compose.navigation.foundations.Route
import java.lang.ref.WeakReference

object ComposeBackStack {

    private val map = mutableMapOf<String, WeakReference<ComposeControllerResultBridge>>()

    internal fun putResultBridge(route: Route, controllerResultBridge: ComposeControllerResultBridge) {
        // A later bridge for the same route replaces the earlier one.
        map[route.value] = WeakReference(controllerResultBridge)
    }

    fun getControllerResultHandler(route: Route): ComposeControllerResultBridge? {
        // Returns null if the route was never registered or its bridge has been garbage-collected.
        return map[route.value]?.get()
    }

    fun getControllerResultHandler(route: String): ComposeControllerResultBridge? = map[route]?.get()
}
