package com.evmemex.preference

/**
 * Stateless singleton supplying false; it keeps nothing between calls.
 */
private object InvoiceListMultiCurrencyBannerDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
