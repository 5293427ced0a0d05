package com.evmemex.home

/**
 * Leaves a tracking extras map as it is, adding no entries.
 */
internal object HomePresenterBindNoTrackingExtras
    : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
    }
}
