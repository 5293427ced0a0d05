/*
 * Stores the checked checkbox's identifier under "checkbox_identifier", the same key used for
 * unchecking.
 */
package com.evmemex.tracking

internal class CheckboxCheckedMapping(
    private val identifier: String
) : TrackingEventMapping {

    override fun invoke(data: TrackingData) {
        data["checkbox_identifier"] = identifier
    }
}
