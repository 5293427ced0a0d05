/*
 * Maps each rate to its duplicate flag, keeping order and size.
 */
package com.evmemex.document

import com.evmemex.document.EditTaxDetails.Rate

import io.reactivex.functions.Function

internal object DuplicateRateFlags : Function<List<Rate>, List<Boolean>> {
    override fun apply(t: List<Rate>): List<Boolean> = t.map { rate -> rate.isDuplicateRate }
}
