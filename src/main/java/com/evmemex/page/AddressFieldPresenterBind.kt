/*
 * Expands one input tuple of address, permission, connectivity and country into a stream of tuples
 * that also carry a location pair. With permission, it reads only the first location update and
 * emits true with no location, then false with that location, or false with no location if the
 * lookup errors. Without permission, it emits a single pair of false with no location.
 */
package com.evmemex.page

import com.google.android.gms.maps.model.LatLng
import com.evmemex.rx.Optional
import com.evmemex.rx.Quint
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class AddressFieldPresenterBind(
    private val viewModel: AddressField.ViewModel
) : (Quint<String, Boolean, Boolean, Boolean, Optional<String>>) -> ObservableSource<Quint<String, Boolean, Boolean, Pair<Boolean, Optional<LatLng>>, Optional<String>>> {
    override fun invoke(quint: Quint<String, Boolean, Boolean, Boolean, Optional<String>>): ObservableSource<Quint<String, Boolean, Boolean, Pair<Boolean, Optional<LatLng>>, Optional<String>>> {
        // The fourth input flag is ignored, and its slot in the output holds the location pair.
        val (address, hasPermission, isConnected, _, country) = quint
        val findLocation =
            if (hasPermission) {
                viewModel.locationChanges.take(1)
                    .map(AddressFieldPresenterBindLocation)
                    .onErrorReturnItem(false to Optional.absent<LatLng>())
                    .startWith(true to Optional.absent<LatLng>())
            } else {
                Observable.just(false to Optional.absent<LatLng>())
            }

        return findLocation
            .map(AddressFieldPresenterBindCombine(address, hasPermission, isConnected, country))
    }
}
