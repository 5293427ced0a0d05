/*
 * Reads whether trusted MFA devices are allowed from the PreRegFeaturesResponse features, treating
 * a missing flag as false.
 */
package com.evmemex.onboarding.login

import com.evmemex.network.response.PreRegFeaturesResponse

object TrustedDeviceAllowedMapper : (PreRegFeaturesResponse) -> Boolean {
    override operator fun invoke(preRegInfo: PreRegFeaturesResponse): Boolean = preRegInfo.features.mfaTrustedDevicesAllowed ?: false
}
