/*
 * Recomputes every rate's duplicate flag from scratch, so earlier marks never linger.
 */
package com.evmemex.document

import com.evmemex.document.EditTaxDetails.Rate

import io.reactivex.functions.Function

internal object MarkDuplicateRates : Function<List<Rate>, List<Rate>> {
    /**
     * A rate is a duplicate when another uuid shares its value: [5, 5, 7] flags the first two.
     */
    override fun apply(rates: List<Rate>): List<Rate> {

        // Mark duplicate rate as such
        return rates.map { rate ->
            rate.copy(isDuplicateRate = rates.firstOrNull { other ->
                other.rate == rate.rate && other.uuid != rate.uuid
            } != null)
        }
    }
}
