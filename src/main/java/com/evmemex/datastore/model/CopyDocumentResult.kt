/*
 * Holds the updated source and the copied document from a copy response. Reading either field
 * before it is set throws.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

class CopyDocumentResult<Source: Document, Destination: Document> {
    @SerializedName("updated_source") lateinit var source: Source
    @SerializedName("copied_document") lateinit var destination: Destination
}
