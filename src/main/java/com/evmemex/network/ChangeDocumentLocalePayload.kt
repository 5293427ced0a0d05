/*
 * Request body that sends a Locale under the JSON key "locale".
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class ChangeDocumentLocalePayload(
    @SerializedName("locale") val locale: Locale
)
