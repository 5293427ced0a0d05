/*
 * Pairs each Boolean from the add-client dialog stream with the invoice given at construction,
 * Boolean first.
 */
package com.evmemex.invoice

import com.evmemex.datastore.model.Invoice
import io.reactivex.functions.Function

internal class AddClientActionPairMapper(
    private val invoice: Invoice
) : Function<Boolean, Pair<Boolean, Invoice>> {
    override fun apply(showAction: Boolean): Pair<Boolean, Invoice> {
        return Pair(showAction, invoice)
    }
}
