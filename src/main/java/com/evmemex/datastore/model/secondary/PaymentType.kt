/*
 * Payment kinds, each carrying its wire string twice: as nameValue and as the Gson SerializedName.
 * The two must be changed together, or JSON and nameValue will disagree.
 */
package com.evmemex.datastore.model.secondary

import com.google.gson.annotations.SerializedName

enum class PaymentType(
    val nameValue: String
) {
    @SerializedName("direct_transfer")
    DirectTransfer("direct_transfer"),

    @SerializedName("cash")
    Cash("cash"),

    @SerializedName("cheque")
    Cheque("cheque"),

    @SerializedName("other")
    Other("other");
}
