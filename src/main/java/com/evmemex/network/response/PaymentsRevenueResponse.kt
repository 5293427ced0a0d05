/*
 * Maps the response's "money_in" object onto a PaymentsRevenue value.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.PaymentsRevenue

data class PaymentsRevenueResponse (
    @SerializedName("money_in")
    val paymentsRevenue: PaymentsRevenue
)
