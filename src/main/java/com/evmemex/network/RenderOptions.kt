/*
 * Four Gson-mapped booleans with snake_case keys, shared by every render payload: three
 * payment-method global switches and a flag turning off the pay-now link.
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

data class RenderOptions(
    @SerializedName("card_payments_globally_enabled")
    val cardPaymentsGloballyEnabled: Boolean,
    @SerializedName("paypal_ec_globally_enabled")
    val paypalEcGloballyEnabled: Boolean,
    @SerializedName("bank_transfer_globally_enabled")
    val bankTransferGloballyEnabled: Boolean,
    @SerializedName("disable_pay_now_link")
    val disablePayNowLink: Boolean
)
