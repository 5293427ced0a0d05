/*
 * Adds the current nearby flag and the permission flag to a tracking map.
 */
package com.evmemex.page

import com.evmemex.tracking.InputIdentifier.ExtraData

internal class AddressFieldPresenterBindTrack(
    private val presenter: AddressField.Presenter,
    private val permission: Boolean
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        // The view state cache must already hold a value, or this throws on null.
        trackAction[ExtraData.NEARBY_ADDRESSES.trackingValue] = presenter.viewStateCache.value!!.isNearby
        trackAction[ExtraData.ACCEPT_LOC_PERMISSION.trackingValue] = permission
    }
}
