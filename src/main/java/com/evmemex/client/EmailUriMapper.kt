/*
 * Builds a mailto URI from the client's email address in the view state and wraps it in an
 * Optional.
 */
package com.evmemex.client

import com.evmemex.deeplink.toMailToUri
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.functions.Function

internal object EmailUriMapper : Function<ClientProfile.ViewState, Optional<String>> {
    override fun apply(state: ClientProfile.ViewState) = state.client.content.emailAddress.toMailToUri().toOptional()
}
