package com.evmemex.onboarding.login

import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.rx.Optional

import kotlin.Pair
import kotlin.Triple

/**
 * Bundles the lookup result with state and param, both passed through unchanged, for the next step.
 */
class TrustedDeviceTripleMapper(private val state: Pair<*, ViewState>, private val param: Any?) : (Optional<MfaTrustedDeviceResponse>) -> Triple<Pair<*, ViewState>, Any?, Optional<MfaTrustedDeviceResponse>> {
    override fun invoke(mfaTrustedDeviceResponse: Optional<MfaTrustedDeviceResponse>): Triple<Pair<*, ViewState>, Any?, Optional<MfaTrustedDeviceResponse>> =
            Triple(state, param, mfaTrustedDeviceResponse)
}
