/*
 * Passes a flag-and-invoice pair when the flag is true; the invoice itself is never inspected.
 */
package com.evmemex.invoice

import com.evmemex.datastore.model.Invoice
import io.reactivex.functions.Predicate
import kotlin.Pair

object PresenterAddClientPredicate : Predicate<Pair<Boolean, Invoice>> {
    override fun test(t: Pair<Boolean, Invoice>): Boolean {
        return t.first
    }

}
