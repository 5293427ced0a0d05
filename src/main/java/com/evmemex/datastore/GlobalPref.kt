package com.evmemex.datastore

import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.network.response.PreRegFeaturesResponse

/**
 * A type-safe definition of a global preference to be used with a key-value storage.
 * A global preference is not tied to particular user but it is common to the application.
 */
sealed class GlobalPref<T> private constructor(override val name: String, override val type: Class<T>, override val defaultValue: T? = null) : GlobalPrefInterface<T> {

    /**
     * The install referrer of the application.
     */
    object InstallReferrer : GlobalPref<String>("InstalReferrer", String::class.java, "")

    /**
     * Whether the application should register for push notifications.
     */
    object ShouldRegisterForPush : GlobalPref<Boolean>("ShouldRegisterForPush", Boolean::class.javaPrimitiveType!!, false)

    /**
     * The pre-registration features info.
     */
    object PreRegInfo : GlobalPref<PreRegFeaturesResponse>("PreRegInfo", PreRegFeaturesResponse::class.java, null)

    /**
     * The storage key is the email followed by ":trusted_device_info", so each email keeps its own
     * entry. As a data class, two instances with equal emails are equal.
     */
    data class TrustedDeviceInfo(val email: String) : GlobalPref<MfaTrustedDeviceResponse>(
        "$email:trusted_device_info", MfaTrustedDeviceResponse::class.java, null)
}
