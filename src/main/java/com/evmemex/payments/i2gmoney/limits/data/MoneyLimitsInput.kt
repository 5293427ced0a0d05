/*
 * Wraps a whole-dollar amount and derives from it the validation flags, the value in cents and the
 * US-dollar display text.
 */
package com.evmemex.payments.i2gmoney.limits.data

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.min

data class MoneyLimitsInput(private val value: Long) {
    companion object {
        /**
         * Shared formatter with no decimal places, so a value of 1500 renders as "$1,500".
         */
        val FORMATTER = NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = 0 }
        val EMPTY = MoneyLimitsInput(0)
    }

    val isEmptyAmount: Boolean get() = value == 0L

    /**
     * The bound is inclusive, so exactly 10,000,000 already counts as too much.
     */
    val isMoreThanMaxAmount: Boolean get() = value >= 10_000_000L

    // Clamped so that the conversion to cents cannot overflow
    val valueInCent: Long get() = min(value, Long.MAX_VALUE / 100) * 100

    fun formattedValue(): String {
        return FORMATTER.format(value)
    }
}
