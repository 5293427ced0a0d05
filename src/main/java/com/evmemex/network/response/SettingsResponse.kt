/*
 * Gson fills settings from the "settings" key; reading it before it is set throws.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Settings

/**
 * Reply to settings.
 */
class SettingsResponse {
    @SerializedName("settings")
    lateinit var settings: Settings
}
