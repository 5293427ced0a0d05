package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Payable

/**
 * Reply to manualTransactions: the transaction as stored on the server, with its server id.
 */
class AddManualPaymentResponse {
    @SerializedName("transaction")
    lateinit var transaction: Payable.Payments.Transaction
}
