/*
 * Reads and overwrites the paymentDetails string of a MutableLabels in place, with no checks on
 * the value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings.MutableRendering.MutableLabels

object MutablePaymentDetailsProperty {
    fun get(labels: MutableLabels) = labels.paymentDetails

    fun set(labels: MutableLabels, value: String) {
        labels.paymentDetails = value
    }
}
