/*
 * RxJava predicate that passes a pair only when its second element, the tax, is non-null.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Tax
import io.reactivex.functions.Predicate

internal object HasTaxFilter : Predicate<Pair<List<Tax>, Tax?>> {
    override fun test(t: Pair<List<Tax>, Tax?>): Boolean {
        val tax = t.second
        return tax != null
    }
}
