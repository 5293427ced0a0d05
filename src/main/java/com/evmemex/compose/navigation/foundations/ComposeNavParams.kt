/*
 * Exposes the argument Bundle of a navigation back stack entry, or null if it has none.
 */
package com.evmemex.compose.navigation.foundations

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

data class ComposeNavParams(private val backStackEntry: NavBackStackEntry) {
    val argument: Bundle?
        get() = backStackEntry.arguments
}
