/*
 * Gson body for starting a micro-deposit link, sending publicToken as public_token.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class I2gMoneyInitiateMicroDepositRequest(
    @SerializedName("public_token") val publicToken: String
)
