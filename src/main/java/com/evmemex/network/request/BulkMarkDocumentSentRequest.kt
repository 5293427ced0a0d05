/*
 * Gson request body that sends document IDs under the JSON key documents.
 */
package com.evmemex.network.request

import com.google.gson.annotations.SerializedName

data class BulkMarkDocumentSentRequest(
        @SerializedName("documents")
        val documentIds: List<String>
)
