/*
 * Holds the payments-as-default variant, which Gson parses from the lowercase string on each
 * constant. Four constants each pair set-up-account or get-started-invoicing with a new or
 * existing value screen. CONTROL and NOT_APPLICABLE are the other two, and Variant.isEnabled tells
 * the two groups apart.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class PaymentsAsDefaultPayload(
    @SerializedName("variant")
    val variant: Variant,
) {
    enum class Variant {
        @SerializedName("set_up_account_new_value_screen")
        SET_UP_ACCOUNT_NEW_VALUE_SCREEN,

        @SerializedName("set_up_account_existing_value_screen")
        SET_UP_ACCOUNT_EXISTING_VALUE_SCREEN,

        @SerializedName("get_started_invoicing_new_value_screen")
        GET_STARTED_INVOICING_NEW_VALUE_SCREEN,

        @SerializedName("get_started_invoicing_existing_value_screen")
        GET_STARTED_INVOICING_EXISTING_VALUE_SCREEN,

        @SerializedName("control")
        CONTROL,

        @SerializedName("not_applicable")
        NOT_APPLICABLE,
    }
}
