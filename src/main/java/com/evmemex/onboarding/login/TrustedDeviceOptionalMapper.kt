/*
 * Wraps a trusted-device response in the rx Optional type through toOptional;
 * TrustedDeviceInfoSingleFactory uses it as a method reference when it maps the stored entry.
 */
package com.evmemex.onboarding.login

import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

object TrustedDeviceOptionalMapper : (MfaTrustedDeviceResponse) -> Optional<MfaTrustedDeviceResponse> {
    override fun invoke(mfaTrustedDeviceResponse: MfaTrustedDeviceResponse): Optional<MfaTrustedDeviceResponse> = mfaTrustedDeviceResponse.toOptional()
}
