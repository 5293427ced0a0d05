/*
 * Keeps only the flag from an (invoice, flag) pair and pairs it with false in the userTrigger
 * slot.
 */
package com.evmemex.invoice

import com.evmemex.datastore.model.Invoice
import io.reactivex.functions.Function

internal object SecondWithFalseMapper : Function<Pair<Invoice, Boolean>, Pair<Boolean, Boolean>> {
    override fun apply(pair: Pair<Invoice, Boolean>): Pair<Boolean, Boolean> {
        return Pair(pair.second, false)
    }
}
