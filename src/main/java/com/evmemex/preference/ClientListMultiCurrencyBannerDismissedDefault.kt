/*
 * Zero-argument Boolean function object that returns false on every call.
 */
package com.evmemex.preference

internal object ClientListMultiCurrencyBannerDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
