/*
 * Reads and overwrites the shipping string of a MutableLabels in place, with no checks on the
 * value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutableShippingProperty {
    fun get(labels: MutableLabels) = labels.shipping

    fun set(labels: MutableLabels, value: String) {
        labels.shipping = value
    }
}
