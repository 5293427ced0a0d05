/*
 * Zero-argument function object that returns false on every invocation, holding no state.
 */
package com.evmemex.preference

internal object ReportsDashboardMultiCurrencyBannerDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
