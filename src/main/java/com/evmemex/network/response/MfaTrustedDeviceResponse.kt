/*
 * Immutable Gson model pairing a trusted device id with its token.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class MfaTrustedDeviceResponse(
    @SerializedName("trustedDeviceId") val trustedDeviceId: String,
    @SerializedName("trustedDeviceToken") val trustedDeviceToken: String
)
