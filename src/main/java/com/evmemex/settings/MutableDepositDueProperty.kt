/*
 * Reads and overwrites the depositDue string of a MutableLabels in place, with no checks on the
 * value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutableDepositDueProperty {
    fun get(labels: MutableLabels) = labels.depositDue

    fun set(labels: MutableLabels, value: String) {
        labels.depositDue = value
    }
}
