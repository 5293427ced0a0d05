/*
 * Gson request body listing the document types to accept, under the document_types key.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName

data class AcceptLegalTermsRequest(
    @SerializedName("document_types")
    val documentTypes: List<String>
)
