/*
 * Reads and overwrites the balanceDue string of a MutableLabels in place, with no checks on the
 * value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutableBalanceDueProperty {
    fun get(labels: MutableLabels) = labels.balanceDue

    fun set(labels: MutableLabels, value: String) {
        labels.balanceDue = value
    }
}
