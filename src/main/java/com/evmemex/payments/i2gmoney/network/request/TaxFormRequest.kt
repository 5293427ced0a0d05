/*
 * Gson request body that names a tax form type and a year, with a factory that builds the 1099-K
 * request from a year string.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class TaxFormRequest(
    @SerializedName("form_type") val formType: String,
    @SerializedName("year") val year: Int
) {
    companion object {
        /**
         * The year string goes through toInt, so input such as "2021" becomes 2021 and non-numeric
         * text throws NumberFormatException.
         */
        fun create1099KFormRequest(year: String) =
            TaxFormRequest("1099-K", year.toInt())
    }
}
