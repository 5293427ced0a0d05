package com.evmemex.tracking.trackers

/**
 * Fills the map a tracker sends.
 */
typealias DataMapping = (MutableMap<String, Any>) -> Unit

/**
 * Runs the mapping on a fresh map and returns it with values typed as nullable, as the SDKs take
 * them.
 */
internal fun buildMapWithNullableValues(dataMapping: DataMapping): Map<String, Any?> =
    mutableMapOf<String, Any>().also(dataMapping)
