/*
 * Zero-argument Boolean function object whose every invocation yields false.
 */
package com.evmemex.preference

internal object CreditMemoListMultiCurrencyBannerDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
