/*
 * Wraps a location in a pair whose first value is false, unlike the true pair that Bind emits
 * before any location arrives.
 */
package com.evmemex.page

import com.google.android.gms.maps.model.LatLng
import com.evmemex.rx.Optional

internal object AddressFieldPresenterBindLocation : (Optional<LatLng>) -> Pair<Boolean, Optional<LatLng>> {
    override fun invoke(location: Optional<LatLng>): Pair<Boolean, Optional<LatLng>> =
        false to location
}
