/*
 * Writes tracking data: the in-use tracking value, which is null when auth is null, and the
 * trusted-device flag only when that flag is known.
 */
package com.evmemex.mfa.verify

internal class AuthenticatorDataMapper(
    private val auth: ViewState.Authenticators?,
    private val enabledTrustedDevice: Boolean?
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map["authenticator"] = auth?.trackingValueInUse
        enabledTrustedDevice?.let {
            map["enabled_trusted_device"] = it
        }
    }
}
