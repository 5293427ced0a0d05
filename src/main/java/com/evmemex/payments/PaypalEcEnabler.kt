/*
 * Document mutation that sets paypalEcDisabled to false, whatever its current value.
 */
package com.evmemex.payments

import com.evmemex.datastore.model.MutableDocument

object PaypalEcEnabler : (MutableDocument) -> Unit {
    override fun invoke(doc: MutableDocument) {
        doc.content.settings.paypalEcDisabled = false
    }
}
