/*
 * Reads and overwrites the clientSignature string of a MutableLabels in place, with no checks on
 * the value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutableClientSignatureProperty {
    fun get(labels: MutableLabels) = labels.clientSignature

    fun set(labels: MutableLabels, value: String) {
        labels.clientSignature = value
    }
}
