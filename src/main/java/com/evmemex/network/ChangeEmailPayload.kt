package com.evmemex.network

import com.google.gson.annotations.SerializedName

/**
 * Request body for changeEmail.
 */
data class ChangeEmailPayload(@SerializedName("email") val email: String)
