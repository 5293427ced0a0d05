/*
 * Stores the whole identifier options list as one value; a null list adds no key.
 */
package com.evmemex.tracking

internal class TrackingActionTaskListPresentedMapping(
    private val identifierOptions: List<String>?
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(data: MutableMap<String, Any>) {
        identifierOptions?.let { data["list_identifier_options"] = it }
    }
}
