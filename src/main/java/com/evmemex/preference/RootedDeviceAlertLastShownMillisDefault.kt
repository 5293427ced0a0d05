/*
 * Stateless function object whose every invocation returns the Long value 0L.
 */
package com.evmemex.preference

internal object RootedDeviceAlertLastShownMillisDefault : () -> Long {
    override fun invoke(): Long = 0L
}
