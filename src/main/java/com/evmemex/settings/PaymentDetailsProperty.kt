/*
 * Returns the paymentDetails label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object PaymentDetailsProperty {
    fun get(labels: Labels) = labels.paymentDetails
}
