/*
 * Zero-argument Boolean function object that returns false each time it runs.
 */
package com.evmemex.preference

internal object EstimateListMultiCurrencyBannerDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
