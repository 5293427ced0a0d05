/*
 * Gson request body that holds only a form type, with a factory whose form_type is fixed to
 * 1099-K.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class TaxFormYearsRequest(
    @SerializedName("form_type") private val formType: String
) {
    companion object {
        fun form1099K() = TaxFormYearsRequest("1099-K")
    }
}
