/*
 * Document mutation that stores the inverse of the toggle, so enabled=true sets paypalEcDisabled
 * to false.
 */
package com.evmemex.payments

import com.evmemex.datastore.model.MutableDocument

class PaypalEcDisabledSetter(private val enabled: Boolean) : (MutableDocument) -> Unit {
    override fun invoke(doc: MutableDocument) {
        doc.content.settings.paypalEcDisabled = !enabled
    }
}
