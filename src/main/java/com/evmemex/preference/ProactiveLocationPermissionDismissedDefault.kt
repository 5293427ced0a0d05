package com.evmemex.preference

/**
 * Supplies false on every call; private, so only this file references it.
 */
private object ProactiveLocationPermissionDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
