/*
 * Gson-mapped payload whose variant constants bind to hyphenated JSON strings, unlike the
 * underscored spellings in the other payload enums.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class EnableAccountDeletePayload(
    @SerializedName("variant")
    val variant: Variant
) {
    enum class Variant {
        @SerializedName("not-applicable") NOT_APPLICABLE,
        @SerializedName("control") CONTROL,
        @SerializedName("support-link") SUPPORT_LINK
    }
}
