/*
 * Reads and overwrites the paidText string of a MutableLabels in place, with no checks on the
 * value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutablePaidTextProperty {
    fun get(labels: MutableLabels) = labels.paidText

    fun set(labels: MutableLabels, value: String) {
        labels.paidText = value
    }
}
