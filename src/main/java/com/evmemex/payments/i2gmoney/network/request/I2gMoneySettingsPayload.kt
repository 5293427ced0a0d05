/*
 * Gson request body that carries one boolean flag, serialized as enabled_by_user.
 */
package com.evmemex.payments.i2gmoney.network.request

import com.google.gson.annotations.SerializedName

data class I2gMoneySettingsPayload(
    @SerializedName("enabled_by_user") private val enabled: Boolean
)
