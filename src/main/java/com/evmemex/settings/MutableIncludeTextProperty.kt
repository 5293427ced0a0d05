/*
 * Reads and overwrites the includeText string of a MutableLabels in place, with no checks on the
 * value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutableIncludeTextProperty {
    fun get(labels: MutableLabels) = labels.includeText

    fun set(labels: MutableLabels, value: String) {
        labels.includeText = value
    }
}
