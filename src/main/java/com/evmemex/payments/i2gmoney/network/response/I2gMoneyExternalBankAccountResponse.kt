/*
 * Gson wrapper whose single context key holds an I2gMoneyContextResponse.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName

data class I2gMoneyExternalBankAccountResponse(
    @SerializedName("context") val i2gMoneyContext: I2gMoneyContextResponse
)
