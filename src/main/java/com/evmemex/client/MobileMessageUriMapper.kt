/*
 * Turns the client's mobile number from the view state into an sms URI, wrapped in an Optional,
 * for starting a message.
 */
package com.evmemex.client

import com.evmemex.deeplink.toSmsUri
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.functions.Function

internal object MobileMessageUriMapper : Function<ClientProfile.ViewState, Optional<String>> {
    override fun apply(state: ClientProfile.ViewState) = state.client.content.mobile.toSmsUri().toOptional()
}
