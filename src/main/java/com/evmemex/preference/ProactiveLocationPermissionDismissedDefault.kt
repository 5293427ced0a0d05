/*
 * Zero-argument function object that returns false on every invocation, holding no state.
 */
package com.evmemex.preference

internal object ProactiveLocationPermissionDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
