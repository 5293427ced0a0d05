/*
 * Adds the query term, offline flag and permission flag to a tracking extra-data map.
 */
package com.evmemex.page

import com.evmemex.tracking.InputIdentifier.ExtraData

internal class AddressFieldPresenterBindExtraData(
    private val address: String,
    private val connection: Boolean,
    private val permission: Boolean
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(receiver: MutableMap<String, Any>) {
        receiver[ExtraData.QUERY_TERM.trackingValue] = address
        // Offline is the inverse of connection, so a connected device records false.
        receiver[ExtraData.IS_OFFLINE.trackingValue] = !connection
        receiver[ExtraData.ACCEPT_LOC_PERMISSION.trackingValue] = permission
    }
}
