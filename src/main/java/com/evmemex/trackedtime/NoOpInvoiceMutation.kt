/*
 * An invoice mutation that changes nothing, used when billing into an existing document.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.MutableInvoice

internal object NoOpInvoiceMutation : Function1<MutableInvoice, Unit> {
    override fun invoke(invoice: MutableInvoice) {}
}
