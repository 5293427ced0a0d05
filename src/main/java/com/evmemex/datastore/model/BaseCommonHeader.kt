/*
 * Declares the header fields shared by entities: schema versions, sync state, account and dates.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import java.util.Date

interface BaseCommonHeader {
    val schemaVersion: String
    val preferredSchemaVersion: String?
    val state: State
    val accountId: String?
    val createdDate: Date
    val updatedDate: Date

    /**
     * Gson reads and writes these states as lowercase strings.
     */
    enum class State {
        @SerializedName("pending")
        PENDING,
        @SerializedName("synced")
        SYNCED,
        @SerializedName("deleted")
        DELETED
    }
}
