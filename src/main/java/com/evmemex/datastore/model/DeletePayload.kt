/*
 * Holds a serializable pair of revision and local identifiers that Gson maps to snake_case JSON
 * keys; either one may be null.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeletePayload(
    @SerializedName("revision_id")
    val revisionId: String?,
    @SerializedName("local_id")
    val localId: String?
) : Serializable
