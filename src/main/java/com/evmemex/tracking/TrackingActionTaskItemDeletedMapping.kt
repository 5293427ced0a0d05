/*
 * Records a deleted task item's list state always, and its list identifier only when one is given.
 */
package com.evmemex.tracking

internal class TrackingActionTaskItemDeletedMapping(
    private val identifier: String?,
    private val state: String
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(data: MutableMap<String, Any>) {
        identifier?.let { data["list_identifier"] = it }
        data["list_state"] = state
    }
}
