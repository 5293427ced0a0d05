package com.evmemex.network.request

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Settings

/**
 * Payload for posting [Settings] back to the server.
 */
data class SettingsPayload(
        @SerializedName("settings") val settings: Settings
)
