package com.evmemex.preference

/**
 * Stateless supplier of false; one singleton serves every caller.
 */
private object ReportsDashboardMultiCurrencyBannerDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
