/*
 * Reads the client's shipping address geo URI from the profile view state and wraps it in an
 * Optional for downstream stream steps.
 */
package com.evmemex.client

import com.evmemex.datastore.model.shippingAddressGeoUri
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.functions.Function

internal object ShippingAddressGeoUriMapper : Function<ClientProfile.ViewState, Optional<String>> {
    override fun apply(state: ClientProfile.ViewState): Optional<String> = state.client.shippingAddressGeoUri.toOptional()
}
