/*
 * Turns the client's website from the view state into a web URI, wrapped in an Optional, for
 * opening in a browser.
 */
package com.evmemex.client

import com.evmemex.deeplink.toWebUri
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.functions.Function

internal object WebUriMapper : Function<ClientProfile.ViewState, Optional<String>> {
    override fun apply(state: ClientProfile.ViewState) = state.client.content.website.toWebUri().toOptional()
}
