/*
 * Gson-mapped pair that puts render options under "options" and a credit memo under "document".
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CreditMemo

data class RenderCreditMemoPayload(
    @SerializedName("options")
    val renderOptions: RenderOptions,
    @SerializedName("document")
    val document: CreditMemo
)
