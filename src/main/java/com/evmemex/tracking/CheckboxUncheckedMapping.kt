/*
 * Stores the unchecked checkbox's identifier under "checkbox_identifier", the same key used for
 * checking.
 */
package com.evmemex.tracking

internal class CheckboxUncheckedMapping(
    private val identifier: String
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["checkbox_identifier"] = identifier
    }
}
