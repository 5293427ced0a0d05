/*
 * Gson body carrying one industry code string under the naics_code key.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class I2gMoneyIndustryCodeRequest(
    @SerializedName("naics_code") val naicsCode: String
)
