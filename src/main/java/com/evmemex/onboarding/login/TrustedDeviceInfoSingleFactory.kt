/*
 * Produces the stored trusted-device info for the view state's email as an Optional. When the
 * feature is allowed, it reads the global preference keyed by that email; otherwise it yields
 * absent at once without touching storage.
 */
package com.evmemex.onboarding.login

import com.evmemex.datastore.GlobalPref
import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.rx.Optional

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.Pair

class TrustedDeviceInfoSingleFactory(private val presenter: LoginPagePresenter, private val state: Pair<*, ViewState>) : (Boolean) -> SingleSource<out Optional<MfaTrustedDeviceResponse>> {
    override fun invoke(mfaTrustedDevicesAllowed: Boolean): SingleSource<out Optional<MfaTrustedDeviceResponse>> =
            if (mfaTrustedDevicesAllowed) {
                // The lookup may finish with no stored entry, and defaultIfEmpty turns that case
                // into absent so that toSingle still has a value to emit.
                presenter.globalPref
                        .get(GlobalPref.TrustedDeviceInfo(state.second.email))
                        .map(TrustedDeviceOptionalMapper::invoke)
                        .defaultIfEmpty(Optional.absent())
                        .toSingle()
            } else {
                Single.just(Optional.absent())
            }
}
