/*
 * Returns a copy of the list with the entry sharing the given rate's uuid swapped for that rate,
 * keeping its position.
 */
package com.evmemex.document

import com.evmemex.document.EditTaxDetails.Rate

import io.reactivex.functions.Function

internal object ReplaceRateInList : Function<Pair<Rate, List<Rate>>, List<Rate>> {
    override fun apply(pair: Pair<Rate, List<Rate>>): List<Rate> {
        val (rate, rates) = pair
        // The uuid must be present; otherwise the index is -1 and the assignment throws.
        val index = rates.indexOfFirst { entity -> entity.uuid == rate.uuid }
        val updated = rates.toMutableList().apply { this[index] = rate }
        return updated.toList() // copy
    }
}
