/*
 * Wraps the "payments" object; reading payments before Gson assigns it throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings

class PaymentResponse {
    @SerializedName("payments")
    lateinit var payments: CompanySettings.Payments
}
