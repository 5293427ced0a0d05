/*
 * Request body that sends a country under the JSON key "country".
 */
package com.evmemex.network

import com.google.gson.annotations.SerializedName

data class ChangeCountryPayload(@SerializedName("country") val country: String)
