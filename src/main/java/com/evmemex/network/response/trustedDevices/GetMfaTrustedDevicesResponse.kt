/*
 * Models a Gson-read list of MFA trusted devices, each carrying only its trusted_device_id string.
 */
package com.evmemex.network.response.trustedDevices

import com.google.gson.annotations.SerializedName

data class GetMfaTrustedDevicesResponse(
    @SerializedName("trusted_devices") val trustedDevices: List<TrustedDevice>
) {
    data class TrustedDevice(
        @SerializedName("trusted_device_id") val trustedDeviceId: String
    )
}
