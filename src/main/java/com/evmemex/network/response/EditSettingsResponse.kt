/*
 * Holds the settings returned under updated_settings, with no base type or validation.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Settings

class EditSettingsResponse {
    @SerializedName("updated_settings")
    lateinit var updatedSettings: Settings
}
