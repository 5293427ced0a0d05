/*
 * Merges the latest tax with its flag, the inclusive choice and the rate list into one ViewState.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Tax
import com.evmemex.document.EditTaxDetails.Rate
import com.evmemex.document.EditTaxDetails.ViewState

import io.reactivex.functions.Function3

class CombineTaxInputs : Function3<Pair<Tax, Boolean>, Boolean, List<Rate>, ViewState> {
    override fun apply(taxWithFlag: Pair<Tax, Boolean>, inclusive: Boolean, rates: List<Rate>): ViewState {
        val (tax, taxFlag) = taxWithFlag
        // True when at least one rate already carries a duplicate mark, such as those
        // MarkDuplicateRates sets; an empty list gives false.
        val isDuplicateRate = rates.firstOrNull { rate -> rate.isDuplicateRate } != null
        return ViewState(tax, inclusive, taxFlag, rates, isDuplicateRate)
    }
}
