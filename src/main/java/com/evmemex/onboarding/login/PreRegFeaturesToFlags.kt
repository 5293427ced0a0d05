/*
 * Converts pre-registration features into a flag triple in which each null feature counts as
 * false. MfaRequiredToVerifyEffect destructures the triple in this same order.
 */
package com.evmemex.onboarding.login

import com.evmemex.network.response.PreRegFeaturesResponse

object PreRegFeaturesToFlags : (PreRegFeaturesResponse) -> Triple<Boolean, Boolean, Boolean> {
    override fun invoke(response: PreRegFeaturesResponse) = with(response.features) {
        Triple(first = mfaTrustedDevicesAllowed ?: false,
                second = disableEmailFallback ?: false,
                third = mfaSelfServeReset ?: false)
    }
}
