/*
 * Gson model of the reply to accepting legal terms: which document type and version, for which
 * account, and when.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class AcceptLegalTermsResponse(
    @SerializedName("accepted_date")
    val acceptedDate: String,
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("document_type")
    val documentType: String,
    @SerializedName("version")
    val version: String
)
