/*
 * Gson wrapper mapping the debit_card key onto the datastore's BankingDetails.DebitCard model.
 */
package com.evmemex.payments.i2gmoney.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.I2gMoneyContext

data class MoneyDebitCardResponse(
    @SerializedName("debit_card") val debitCard: I2gMoneyContext.BankingDetails.DebitCard
)
