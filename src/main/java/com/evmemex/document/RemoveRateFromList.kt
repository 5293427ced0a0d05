/*
 * Returns a new list without the rate whose uuid matches the given one.
 */
package com.evmemex.document

import com.evmemex.document.EditTaxDetails.Rate

import io.reactivex.functions.Function

internal object RemoveRateFromList : Function<Pair<Rate, List<Rate>>, List<Rate>> {
    override fun apply(pair: Pair<Rate, List<Rate>>): List<Rate> {
        val (rate, rates) = pair
        // The rate must be in the list: with no uuid match the index is -1 and the lookup throws.
        val index = rates.indexOfFirst { entity -> entity.uuid == rate.uuid }
        return rates - rates[index]
    }
}
