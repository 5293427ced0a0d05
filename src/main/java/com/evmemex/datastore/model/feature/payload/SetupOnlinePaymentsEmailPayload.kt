/*
 * Holds the Gson-parsed variant of an online-payments email experiment. The JSON variant string
 * maps onto one of three enum constants.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class SetupOnlinePaymentsEmailPayload(
    @SerializedName("variant") val variant: Variant
)
{
    enum class Variant
    {
        @SerializedName("invoice_payment_adoption") INVOICE_PAYMENT_ADOPTION,
        @SerializedName("control") CONTROL,
        @SerializedName("not_applicable") NOT_APPLICABLE
    }
}
