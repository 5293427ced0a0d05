/*
 * Holds payout limits as Long amounts, with daily and monthly values for both the totals and the
 * remaining limits, built by from out of the stored context's CCP payout limits. The total limits
 * are formatted as money text in the US locale's currency, whatever the device locale.
 */
package com.evmemex.payments.i2gmoney.ccp.data

import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.displayTextAsMoney
import java.util.Currency
import java.util.Locale

data class I2gCcpPayoutLimits(
    val totalLimits: Limit,
    private val remainingLimits: Limit
) {
    /**
     * Formatting goes through displayTextAsMoney with simpleFormat set to false, using the fixed
     * DEFAULT_CURRENCY.
     */
    fun totalDailyLimitsText() = totalLimits.daily.displayTextAsMoney(DEFAULT_CURRENCY, simpleFormat = false)

    fun totalMonthlyLimitsText() = totalLimits.monthly.displayTextAsMoney(DEFAULT_CURRENCY, simpleFormat = false)

    data class Limit(
        val daily: Long,
        val monthly: Long
    ) {
        companion object
    }

    companion object {
        private val DEFAULT_CURRENCY: Currency = Currency.getInstance(Locale.US)

        /**
         * A null limits object, or any null limit or field within it, becomes 0, so from never
         * returns null and a missing limit reads as zero.
         */
        fun from(payoutLimits: I2gMoneyContext.CcpDetails.CcpPayoutLimits?): I2gCcpPayoutLimits {
            return I2gCcpPayoutLimits(
                totalLimits = Limit(
                    daily = payoutLimits?.totalLimit?.daily ?: 0L,
                    monthly = payoutLimits?.totalLimit?.monthly ?: 0L
                ),
                remainingLimits = Limit(
                    daily = payoutLimits?.remainingLimit?.daily ?: 0L,
                    monthly = payoutLimits?.remainingLimit?.monthly ?: 0L
                )
            )
        }
    }
}
