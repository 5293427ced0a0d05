package com.evmemex.network

import com.google.gson.annotations.SerializedName

/**
 * Request body for registerForPush and unregisterForPush: the device's push token.
 */
data class RegisterForPushPayload(@SerializedName("token") val token: String)
