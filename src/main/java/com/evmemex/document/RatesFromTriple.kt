/*
 * Extracts the rate list, the third element, from a tax, flag and rates triple.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Tax
import com.evmemex.document.EditTaxDetails.Rate

import io.reactivex.functions.Function

internal object RatesFromTriple : Function<Triple<Tax, Boolean, List<Rate>>, List<Rate>> {
    override fun apply(data: Triple<Tax, Boolean, List<Rate>>): List<Rate> = data.third
}
