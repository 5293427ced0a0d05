/*
 * Combines a trigger with the current inclusive flag and rates, dropping the Unit and returning
 * flag and rates as a pair.
 */
package com.evmemex.document

import com.evmemex.document.EditTaxDetails.Rate

import io.reactivex.functions.Function3

class WithLatestInclusiveAndRates : Function3<Unit, Boolean, List<Rate>, Pair<Boolean, List<Rate>>> {
    override fun apply(unit: Unit, inclusive: Boolean, rates: List<Rate>): Pair<Boolean, List<Rate>> {
        return inclusive to rates
    }
}
