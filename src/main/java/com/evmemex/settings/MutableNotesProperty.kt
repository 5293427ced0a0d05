/*
 * Reads and overwrites the notes string of a MutableLabels in place, with no checks on the value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutableNotesProperty {
    fun get(labels: MutableLabels) = labels.notes

    fun set(labels: MutableLabels, value: String) {
        labels.notes = value
    }
}
