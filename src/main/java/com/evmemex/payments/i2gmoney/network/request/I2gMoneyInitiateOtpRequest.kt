/*
 * Gson body for starting phone OTP; the scope travels as a plain string.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class I2gMoneyInitiateOtpRequest(
    @SerializedName("customer_token_scope")
    val customerTokenScope: String
) {
    /**
     * Callers must pass source, because the request field is a String, not this enum.
     */
    enum class I2gMoneyCustomerTokenScope(val source: String) {
        BANK_LINKING("bank_linking"),
        MANUAL_TRANSFER("manual_transfer"),
        MICRO_DEPOSIT("micro_deposit")
    }
}
