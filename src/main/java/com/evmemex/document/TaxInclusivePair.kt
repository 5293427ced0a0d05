/*
 * Drops the rate list from a tax, flag and rates triple, keeping the tax and its flag as a pair.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Tax
import com.evmemex.document.EditTaxDetails.Rate

import io.reactivex.functions.Function

internal object TaxInclusivePair : Function<Triple<Tax, Boolean, List<Rate>>, Pair<Tax, Boolean>> {
    override fun apply(data: Triple<Tax, Boolean, List<Rate>>): Pair<Tax, Boolean> = data.first to data.second
}
