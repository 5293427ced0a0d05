/*
 * Null-tolerant helpers reading an AddressData's outcome and coordinates for map display.
 */
@file:JvmName("AddressDataExtKt")

package com.evmemex.datastore.model

import com.google.android.gms.maps.model.LatLng

/**
 * A null receiver gives null == SUCCESS, so the result is false.
 */
val AddressData?.shouldShowMap
    get() = this?.state == AddressData.State.SUCCESS

val AddressData?.isLocationInvalid
    get() = this?.state == AddressData.State.NO_MATCH

/**
 * Null if the receiver, position or coordinates is null.
 */
val AddressData?.latLng: LatLng?
    get() = this?.position?.coordinates?.let { LatLng(it.latitude, it.longitude) }
