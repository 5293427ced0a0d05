package com.evmemex.preference

/**
 * Same shape as the invoice list banner default: stateless, always false.
 */
private object PurchaseOrderListMultiCurrencyBannerDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
