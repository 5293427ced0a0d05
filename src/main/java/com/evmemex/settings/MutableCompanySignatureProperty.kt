/*
 * Reads and overwrites the companySignature string of a MutableLabels in place, with no checks on
 * the value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutableCompanySignatureProperty {
    fun get(labels: MutableLabels) = labels.companySignature

    fun set(labels: MutableLabels, value: String) {
        labels.companySignature = value
    }
}
