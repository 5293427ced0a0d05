/*
 * Turns the client's mobile number from the view state into a tel URI, wrapped in an Optional, for
 * starting a call.
 */
package com.evmemex.client

import com.evmemex.deeplink.toTelUri
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.functions.Function

internal object MobileCallUriMapper : Function<ClientProfile.ViewState, Optional<String>> {
    override fun apply(state: ClientProfile.ViewState) = state.client.content.mobile.toTelUri().toOptional()
}
