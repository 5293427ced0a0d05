/*
 * Passes a flag-and-invoice pair when the flag is false, the exact opposite of
 * PresenterAddClientPredicate for the same pair.
 */
package com.evmemex.invoice

import com.evmemex.datastore.model.Invoice
import io.reactivex.functions.Predicate
import kotlin.Pair

object PresenterNotAddClientPredicate : Predicate<Pair<Boolean, Invoice>> {
    override fun test(t: Pair<Boolean, Invoice>): Boolean {
        return !t.first
    }

}
