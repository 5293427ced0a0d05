/*
 * Reads and overwrites the termsAndConditions string of a MutableLabels in place, with no checks
 * on the value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutableTermsAndConditionsProperty {
    fun get(labels: MutableLabels) = labels.termsAndConditions

    fun set(labels: MutableLabels, value: String) {
        labels.termsAndConditions = value
    }
}
