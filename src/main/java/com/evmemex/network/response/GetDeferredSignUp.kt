/*
 * Holds a deferred sign-up flag, false when the JSON omits it.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class GetDeferredSignUp(
    @SerializedName("enabled")
    val enabled: Boolean = false
)
