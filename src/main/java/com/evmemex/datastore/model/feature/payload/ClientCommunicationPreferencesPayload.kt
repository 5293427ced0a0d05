/*
 * Gson-mapped set of three boolean flags, one per contact channel: email, phone and push.
 */
package com.evmemex.datastore.model.feature.payload

import com.google.gson.annotations.SerializedName

data class ClientCommunicationPreferencesPayload(
    @SerializedName("email")
    val email: Boolean,
    @SerializedName("phone")
    val phone: Boolean,
    @SerializedName("push")
    val push: Boolean
)
