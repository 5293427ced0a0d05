/*
 * Reads and overwrites the total string of a MutableLabels in place, with no checks on the value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutableTotalProperty {
    fun get(labels: MutableLabels) = labels.total

    fun set(labels: MutableLabels, value: String) {
        labels.total = value
    }
}
