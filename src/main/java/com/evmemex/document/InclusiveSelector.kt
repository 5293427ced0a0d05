/*
 * Maps a triple to the inclusive flag of its tax, ignoring the other two elements.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Tax
import io.reactivex.functions.Function

internal object InclusiveSelector : Function<Triple<Tax, Boolean, List<EditTaxDetails.Rate>>, Boolean> {
    override fun apply(t: Triple<Tax, Boolean, List<EditTaxDetails.Rate>>): Boolean {
        val tax = t.first
        return tax.inclusive
    }
}
