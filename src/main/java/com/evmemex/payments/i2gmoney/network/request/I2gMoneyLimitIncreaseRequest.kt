/*
 * Gson limit-increase body that nests the daily and monthly payout limits, as JSON numbers, under
 * limits.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class I2gMoneyLimitIncreaseRequest(
    @SerializedName("limits")
    val limits: Limits
) {

    data class Limits(
        @SerializedName("daily_payout_limit")
        val dailyPayoutLimit: Long,
        @SerializedName("monthly_payout_limit")
        val monthlyPayoutLimit: Long
    )

}
