/*
 * Boolean function object whose every call returns the constant false.
 */
package com.evmemex.preference

internal object ExpenseMultiCurrencyBannerDismissedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
