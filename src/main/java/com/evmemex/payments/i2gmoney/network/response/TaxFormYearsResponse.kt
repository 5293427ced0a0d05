/*
 * Gson body listing the integer years found under the JSON key years.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName

data class TaxFormYearsResponse(
    @SerializedName("years") val years: List<Int>
)
