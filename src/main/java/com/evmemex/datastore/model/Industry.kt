/*
 * An industry option as a Gson-mapped key and value, plus a constant OTHER key.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

data class Industry(
    @SerializedName("key")
    val key: String,

    @SerializedName("value")
    val value: String
) {
    companion object {
        const val OTHER = "other"
    }
}
