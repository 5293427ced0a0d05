/*
 * Gson-mapped help-center payload whose phone support block may be absent; EMPTY is a shared
 * instance with no phone support.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

data class HelpCenterResponse(
        @SerializedName("phone_support") val phoneSupport: PhoneSupport? = null
) {
    companion object {
        val EMPTY = HelpCenterResponse(null)
    }
    data class PhoneSupport(
            @SerializedName("number") val number: String,
            @SerializedName("title") val title: String,
            @SerializedName("description") val description: String)
}
