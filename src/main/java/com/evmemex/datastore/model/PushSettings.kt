/*
 * Serializable push opt-in flag, read from JSON key isOptedIn, default false.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushSettings(
    @SerializedName("isOptedIn")
    val isOptedIn: Boolean = false
) : Serializable
