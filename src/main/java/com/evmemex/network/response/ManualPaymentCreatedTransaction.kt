/*
 * Gson model of a manual payment's transaction id, empty if absent.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

class ManualPaymentCreatedTransaction {

    @SerializedName("transaction_id")
    var transactionId: String = ""
}
