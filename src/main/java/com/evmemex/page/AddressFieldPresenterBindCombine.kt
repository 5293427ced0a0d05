/*
 * Rebuilds the five-part tuple around a location pair, putting address, permission, connectivity
 * and country back in their places and the pair in the fourth slot. Bind creates one instance per
 * input, so every location emission shares those four values.
 */
package com.evmemex.page

import com.google.android.gms.maps.model.LatLng
import com.evmemex.rx.Optional
import com.evmemex.rx.Quint

internal class AddressFieldPresenterBindCombine(
    private val address: String,
    private val hasPermission: Boolean,
    private val isConnected: Boolean,
    private val country: Optional<String>
) : (Pair<Boolean, Optional<LatLng>>) -> Quint<String, Boolean, Boolean, Pair<Boolean, Optional<LatLng>>, Optional<String>> {
    override fun invoke(location: Pair<Boolean, Optional<LatLng>>): Quint<String, Boolean, Boolean, Pair<Boolean, Optional<LatLng>>, Optional<String>> =
        Quint(address, hasPermission, isConnected, location, country)
}
