package com.evmemex.network

import com.google.gson.annotations.SerializedName

/**
 * taxYear is a plain Int; nothing here checks its range before serialization.
 */
data class ExportExpensesPayload(
    @SerializedName("tax_year")
    val taxYear: Int,

    @SerializedName("mail")
    val mail: ExportMail
)
