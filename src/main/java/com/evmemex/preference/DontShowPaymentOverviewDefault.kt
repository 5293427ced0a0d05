/*
 * Zero-argument function object that returns the constant false on every call.
 */
package com.evmemex.preference

internal object DontShowPaymentOverviewDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
