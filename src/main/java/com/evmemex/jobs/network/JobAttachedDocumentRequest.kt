package com.evmemex.jobs.network

import com.google.gson.annotations.SerializedName

/**
 * Body of attachInvoices and attachEstimates: the server id of the document to attach to the job.
 */
data class JobAttachedDocumentRequest(
    @SerializedName("document_id")
    val documentId: String
)
